package util

import menu.ChatMenuItem

/**
 * Builds the rows of a button-list dialog (DialogManager.showButtonListDialog): a title and what a
 * tap on it does.
 */
object ButtonItemFactory {
    @JvmStatic
    fun createButtonItem(title: String, action: () -> Unit): ChatMenuItem {
        return ChatMenuItem(title) { action() }
    }
}
