/*
 * Callback taking a checked state plus the fromFloatWindow flag that marks the source of the
 * change.
 */
package app.refresh;

public interface BoolStateListener {
    void onChanged(boolean fromFloatWindow, boolean isChecked);
}
