/*
 * Abstract binding base for a category detail layout. It stores ten views as public final fields:
 * a progress bar, a card, a list, two tab bars, three texts and two stub proxies. It also declares
 * four protected variable slots for a presenter, a category view model, a list adapter and an
 * empty view. The subclass inflates and casts the views, and its setters fill the variable slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryDetailBaseBinding extends ViewDataBinding {

    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.google.android.material.tabs.TabLayout secondTabLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView countText;
    public final androidx.databinding.ViewStubProxy contentStub;
    public final androidx.databinding.ViewStubProxy statusStub;
	/**
	 * The four variable fields have no setter in this class and start null; only code in this
	 * package or a subclass can assign them.
	 */
	protected app.mall.number.MallNumberFragment.NumberActions presenter;
	protected app.mall.viewmodel.CategoryViewModel viewModel;
	protected androidx.recyclerview.widget.ListAdapter adapter;
	protected android.view.View emptyView;

    protected CategoryDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.google.android.material.tabs.TabLayout secondTabLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView countText
        , androidx.databinding.ViewStubProxy contentStub
        , androidx.databinding.ViewStubProxy statusStub
        ) {
        // localFieldCount is passed through unchanged. It is the number of observable slots the
        // concrete binding will register.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.secondTabLayout = secondTabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.contentStub = contentStub;
        this.statusStub = statusStub;
    }

}
