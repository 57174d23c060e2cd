/*
 * Joins both listener interfaces, so one implementer gets onRefresh routed to onFooterAction and
 * onLoadMore routed to onHeaderAction.
 */
package app.refresh;

public interface RefreshCallbacks extends FooterActionListener, HeaderActionListener {
}
