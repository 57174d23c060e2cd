package app.refresh;

import refreshlayout.ItemHolder;

/**
 * Invoked with the ItemHolder of the header whose action fired.
 */
public interface HeaderActionListener {
    void onHeaderAction(ItemHolder holder);
}
