/*
 * Abstract binding for a loading list screen, made of a progress bar, a RecyclerView and a
 * ViewStubProxy for an empty view. It also has four protected slots that subclasses fill when
 * their variables are set.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HotRoomAdapter;
import app.viewmodel2.HomeViewModel;
import com.renlabex.live.ui.page.home.CountryRoomListFragment;

public abstract class LoadingListBinding extends androidx.databinding.ViewDataBinding {

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ViewStubProxy emptyViewStub;

    /**
     * None of these slots is read or written here; each starts as null.
     */
    protected HomeViewModel mViewModel;
    protected HotRoomAdapter mEmptyViewModel;
    protected CountryRoomListFragment.RoomListHandler mHomeFragmentViewModel;
    protected View mRootView;

    /**
     * The ViewStubProxy arrives already wrapped, so this class only stores it.
     */
    protected LoadingListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , ViewStubProxy emptyViewStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyViewStub = emptyViewStub;
    }

}
