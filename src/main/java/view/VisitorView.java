package view;

import com.galderia.su.ui.me.visitors.bean.VisitorBean;

/**
 * The visitors screen as its presenter sees it: one page of visitors, or the reason it failed.
 */
public interface VisitorView {

    void showVisitors(VisitorBean visitorBean);

    void onLoadFailed(String error);
}
