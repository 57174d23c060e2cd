/*
 * Wraps one root view and caches findViewById results by id in a SparseArray, so later lookups of
 * an id that was found skip the hierarchy search.
 */
package viewholder;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
    private SparseArray<View> views;
    private View view;

    private ViewHolder(View view) {
        this.view = view;
        views = new SparseArray<>();
    }

    public static ViewHolder wrap(View view) {
        return new ViewHolder(view);
    }

    public View getView() {
        return view;
    }

    // 通过控件的Id获取对于的控件，如果没有则加入views
    public <T extends View> T findView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = view.findViewById(viewId);
            views.put(viewId, v);
        }
        // Unchecked cast: asking for the wrong T fails with ClassCastException at the caller's
        // assignment.
        return (T) v;
    }
}
