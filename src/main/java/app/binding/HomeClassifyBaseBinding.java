/*
 * Abstract binding base for a home classify layout. It stores a collapsing app bar, a background
 * image, a SmartRefreshLayout, three RecyclerViews and a status stub as public final fields. It
 * also declares protected variable slots for a click proxy, a home view model and one ListAdapter
 * for each list. The subclass supplies the views from its inflated layout and assigns the
 * variables; this constructor only records the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeClassifyBaseBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
    public final android.widget.ImageView backgroundImage;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView categoryRecycler;
    public final androidx.recyclerview.widget.RecyclerView roomRecycler;
    public final androidx.recyclerview.widget.RecyclerView bannerRecycler;
    public final androidx.databinding.ViewStubProxy statusStub;
	/**
	 * These five variable fields start null and have no setter in this class, so any binding logic
	 * that reads them lives in a subclass.
	 */
	protected com.renlabex.live.ui.page.home.HomeClassifyFragment.ClickProxy clickProxy;
	protected app.viewmodel2.HomeViewModel2 viewModel;
	protected androidx.recyclerview.widget.ListAdapter categoryAdapter;
	protected androidx.recyclerview.widget.ListAdapter roomAdapter;
	protected androidx.recyclerview.widget.ListAdapter bannerAdapter;

    protected HomeClassifyBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
        , android.widget.ImageView backgroundImage
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView categoryRecycler
        , androidx.recyclerview.widget.RecyclerView roomRecycler
        , androidx.recyclerview.widget.RecyclerView bannerRecycler
        , androidx.databinding.ViewStubProxy statusStub
        ) {
        // localFieldCount is forwarded as is, so the subclass decides how many observable slots it
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.backgroundImage = backgroundImage;
        this.refreshLayout = refreshLayout;
        this.categoryRecycler = categoryRecycler;
        this.roomRecycler = roomRecycler;
        this.bannerRecycler = bannerRecycler;
        this.statusStub = statusStub;
    }

}
