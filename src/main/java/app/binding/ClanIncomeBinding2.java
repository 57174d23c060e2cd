/*
 * Abstract data-binding holder for an income list screen with a search box, a refreshable list, a
 * progress bar and an empty area. The constructor takes twelve views in a fixed order and keeps
 * each on a final public field. The getters below return five of those same view objects under
 * other names, so callers may use either form. mClickHandler and mPresenter are left for a
 * subclass to fill.
 */
package app.binding;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.binding.callback.ClickHandler;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.clan.ClanViewModel;
import com.galderia.su.ui.me.clan.view.IncomeTotalActivity;

public abstract class ClanIncomeBinding2   extends ViewDataBinding {
    /**
     * Nothing in this class assigns the handler or the view model, so both stay null unless a
     * subclass sets them.
     */
    protected IncomeTotalActivity.ClickHandler mClickHandler;
    protected ClanViewModel mPresenter;
    public final android.widget.TextView countText;
    public final android.widget.ImageView faceIcon;
    public final android.widget.LinearLayout llBankInfo;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.RelativeLayout relativeLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.EditText searchEdit;
    public final android.widget.LinearLayout searchLayout;
    public final com.renlabex.library_ui.widget.AppToolBar toolbar;
    public final android.widget.TextView totalText;
    public final android.widget.TextView typeText;


    /**
     * Parameter order matches field order one to one, so a subclass must keep this sequence.
     * Swapping two views of the same type, such as the two LinearLayouts or any of the TextViews,
     * compiles but stores the wrong view.
     */
    protected ClanIncomeBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView countText
        , android.widget.ImageView faceIcon
        , android.widget.LinearLayout llBankInfo
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout relativeLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.EditText searchEdit
        , android.widget.LinearLayout searchLayout
        , com.renlabex.library_ui.widget.AppToolBar toolbar
        , android.widget.TextView totalText
        , android.widget.TextView typeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.faceIcon = faceIcon;
        this.llBankInfo = llBankInfo;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.searchEdit = searchEdit;
        this.searchLayout = searchLayout;
        this.toolbar = toolbar;
        this.totalText = totalText;
        this.typeText = typeText;
    }

    // The names the screens read these views by.
    public android.widget.RelativeLayout getEmptyLayout() {
        // Returns the relativeLayout field itself rather than a copy. These getters hold no state
        // of their own, so a view reached through a getter is the same object as the one in the
        // field.
        return relativeLayout;
    }

    public androidx.recyclerview.widget.RecyclerView getListView() {
        return recyclerView;
    }

    public android.widget.EditText getSearchInput() {
        return searchEdit;
    }

    public android.widget.ImageView getAvatarView() {
        return faceIcon;
    }

    public android.widget.ProgressBar getLoadingBar() {
        return progressBar;
    }
}
