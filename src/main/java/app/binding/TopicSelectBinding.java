/*
 * Declares an abstract data-binding base for a topic selection dialog layout. It holds nine views
 * as public final fields, assigned once in the constructor, and a protected DialogActions
 * reference for subclasses. The constructor passes the component, root and local field count to
 * ViewDataBinding before storing the views. Parameter order differs from field order, so callers
 * must follow the parameter list.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galderia.su.ui.moment.TopicSelecDialog;

public abstract class TopicSelectBinding extends ViewDataBinding {
    public final TextView textView;

    public final EditText editText;

    public final ImageView imageView;

    public final SmartRefreshLayout refreshLayout;

    public final LinearLayout linearLayout;

    public final FlexboxLayout flexTags;

    public final RecyclerView recyclerView;

    public final RelativeLayout relativeLayout;

    public final Group group;

    /**
     * Protected and unassigned in this class, so it stays null unless a subclass stores a value.
     */
    protected TopicSelecDialog.DialogActions topicSelect;

    protected TopicSelectBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FlexboxLayout flexTags, ImageView imageView,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            EditText editText, TextView textView, RelativeLayout relativeLayout,
            LinearLayout linearLayout, Group group) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flexTags = flexTags;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.editText = editText;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.group = group;
    }

    /**
     * Each concrete binding decides how a new DialogActions value is stored and rebound.
     */
    public abstract void setTopicSelect(TopicSelecDialog.DialogActions topicSelect);

}
