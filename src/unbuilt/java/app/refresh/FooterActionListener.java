package app.refresh;

import refreshlayout.ItemHolder;

/**
 * Invoked with the ItemHolder of the footer whose action fired.
 */
public interface FooterActionListener {
    void onFooterAction(ItemHolder holder);
}
