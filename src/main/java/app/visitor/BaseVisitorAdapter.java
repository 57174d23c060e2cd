/*
 * Base RecyclerView adapter that owns a growing list of visitor entries. Subclasses supply the
 * view holders and binding and read rows through getItem. addItems appends entries and clearItems
 * empties the list; both trigger a full refresh.
 */
package app.visitor;

import androidx.recyclerview.widget.RecyclerView;

import com.galderia.su.ui.me.visitors.bean.VisitorBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVisitorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>{

    private ArrayList<VisitorBean.DataBean.VisitorListBean> items = new ArrayList<>();

    public BaseVisitorAdapter() {
        // Turns on stable ids, which come from getItemId. Each entry's hashCode must stay fixed
        // while it is in the list.
        setHasStableIds(true);
    }

    public void addItems(List<VisitorBean.DataBean.VisitorListBean> items) {
        if (items != null) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Equal entries produce the same hashCode, so duplicates in the list share one id.
        return getItem(position).hashCode();
    }

    public VisitorBean.DataBean.VisitorListBean getItem(int position) {
        return items.get(position);
    }


}
