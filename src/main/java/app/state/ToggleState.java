/*
 * Holds one boolean flag, set at construction, with no setter afterwards.
 */
package app.state;

public class ToggleState {
  private boolean enabled;

  public ToggleState(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return enabled;
  }
}
