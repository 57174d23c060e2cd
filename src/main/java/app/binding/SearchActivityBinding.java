/*
 * Abstract binding for a search screen. It holds two EditTexts, five icon ImageViews, history and
 * result containers, a RecyclerView, a toolbar and several TextViews. The constructor stores each
 * view in a public final field. It also declares one variable, clickListener, whose setter is
 * abstract, so the concrete subclass stores the listener and decides how it reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.library_ui.widget.AppToolBar;

/**
 * ViewDataBinding 基类
 */
public abstract class SearchActivityBinding extends ViewDataBinding {

    /**
     * etKeyword and etInput are both EditTexts, so only their constructor position tells them
     * apart.
     */
    public final EditText etKeyword;

    public final EditText etInput;

    public final ImageView ivClear;

    public final ImageView ivBack;

    public final ImageView ivSearch;

    public final ImageView ivFilter;

    public final ImageView ivMore;

    public final LinearLayout llHistory;

    public final LinearLayout llResult;

    public final TextView tvEmpty;

    public final RecyclerView recyclerView;

    public final AppToolBar toolbar;

    public final TextView tvCancel;

    public final TextView tvTitle;

    public final TextView tvHint;

    public final TextView tvTab;

    public final TextView tvSort;

    public final TextView tvCount;

    /**
     * Protected so a subclass's setClickListener can write it and its bind pass can read it; it is
     * null until a listener is set.
     */
    protected View.OnClickListener clickListener;

    /**
     * Takes eighteen views in a fixed order, several of them sharing a type. A swapped argument
     * compiles but fills the wrong field.
     */
    protected SearchActivityBinding(Object bindingComponent, View root, int localFieldCount,
                                    EditText etKeyword, EditText etInput, ImageView ivClear, ImageView ivBack, ImageView ivSearch,
                                    ImageView ivFilter, ImageView ivMore, LinearLayout llHistory, LinearLayout llResult,
                                    TextView tvEmpty, RecyclerView recyclerView, AppToolBar toolbar, TextView tvCancel,
                                    TextView tvTitle, TextView tvHint, TextView tvTab, TextView tvSort, TextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.etKeyword = etKeyword;
        this.etInput = etInput;
        this.ivClear = ivClear;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivFilter = ivFilter;
        this.ivMore = ivMore;
        this.llHistory = llHistory;
        this.llResult = llResult;
        this.tvEmpty = tvEmpty;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.tvTab = tvTab;
        this.tvSort = tvSort;
        this.tvCount = tvCount;
    }

    /**
     * Abstract: each concrete binding must store the listener and schedule whatever rebind applies
     * it to the views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
