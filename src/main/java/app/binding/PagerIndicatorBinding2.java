/*
 * Holds the home page's banner image, ViewPager2, MagicIndicator, two RecyclerViews and an
 * empty-state stub. It also declares four bindable variables: a banner adapter typed as
 * HomeViewModel2, a click handler and two ListAdapters. The constructor stores each view once in a
 * final field.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renlabex.live.ui.page.home.HomeRoomFragment;
import com.galderia.su.ui.widget.magicindicator.MagicIndicator;

import app.viewmodel2.HomeViewModel2;

public abstract class PagerIndicatorBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final RecyclerView list;


    /**
     * The declared type is HomeViewModel2, whatever the field name suggests, so any code that sets
     * it must pass that type.
     */
    @Bindable
    protected HomeViewModel2 mBannerAdapter;

    @Bindable
    protected HomeRoomFragment.ClickHandler mClickHandler;

    @Bindable
    protected ListAdapter mTabAdapter;

    @Bindable
    protected ListAdapter mItemAdapter;

    /**
     * Declared after the bindable variables, but assigned right after list; the parameters run
     * banner, pager, indicator, list, secondList, emptyStub.
     */
    @NonNull
    public final RecyclerView secondList ;

    @NonNull
    public final ViewStubProxy emptyStub;

    protected PagerIndicatorBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView banner
        , ViewPager2 pager
        , MagicIndicator indicator
        , RecyclerView list
        , RecyclerView secondList
        , ViewStubProxy emptyStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.pager = pager;
        this.indicator = indicator;
        this.list = list;
        this.secondList = secondList;
        this.emptyStub = emptyStub;
    }
}
