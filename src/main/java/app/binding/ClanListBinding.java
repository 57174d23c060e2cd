/*
 * Holds direct references to the views of a clan list screen, from the toolbar and search box to
 * the refreshable list, empty state and progress bar, for a concrete data-binding subclass to
 * supply. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores every view it receives. The protected click handler field starts as
 * null and is left for subclasses to set.
 */
package app.binding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.me.clan.view.ClanListActivity;

public abstract class ClanListBinding extends ViewDataBinding {

    // ==================== 布局中的 View 引用 ====================

    public final AppToolBar toolbar;

    public final TextView tvTitle;

    public final ImageView ivBack;

    public final EditText etSearch;

    public final SmartRefreshLayout refreshLayout;

    public final RecyclerView recyclerList;

    public final LinearLayout llContent;

    public final RelativeLayout rlEmpty;

    public final TextView tvEmpty;

    public final ProgressBar progressBar;

    // ==================== 点击事件处理器 ====================

    protected ClanListActivity.ClickHandler listener;

    /**
     * The parameters come in a different order from the field declarations and are matched by
     * name, so a subclass must pass the views in this parameter order, not in field order;
     * swapping two views of the same type still compiles.
     */
    protected ClanListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvTitle,
            ImageView ivBack,
            ProgressBar progressBar,
            RelativeLayout rlEmpty,
            RecyclerView recyclerList,
            SmartRefreshLayout refreshLayout,
            EditText etSearch,
            LinearLayout llContent,
            AppToolBar toolbar,
            TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);

        this.tvTitle = tvTitle;
        this.ivBack = ivBack;
        this.progressBar = progressBar;
        this.rlEmpty = rlEmpty;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.etSearch = etSearch;
        this.llContent = llContent;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }
}
