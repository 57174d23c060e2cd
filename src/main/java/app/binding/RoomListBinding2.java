/*
 * Abstract data-binding holder for a room list with a header image, a progress bar, a RecyclerView
 * and a view stub for an empty state. It also has protected adapter, listener, view model and
 * empty-view fields for a subclass to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;

import com.renlabex.live.ui.page.home.CountryRoomListFragment;

import app.viewmodel2.HomeViewModel;

public abstract class RoomListBinding2   extends ViewDataBinding {
    protected ListAdapter mAdapter;
    protected CountryRoomListFragment.RoomListHandler mListener;
    protected HomeViewModel mPresenter;
    protected View mEmptyView;
    public final android.widget.ImageView headerImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final ViewStubProxy emptyStub;
    public final android.widget.ProgressBar loadingView;


    /**
     * Parameter order differs from field order: loadingView comes second and recyclerView third.
     * Callers must follow this signature, not the field list.
     */
    protected RoomListBinding2(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView headerImage
        , android.widget.ProgressBar loadingView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , ViewStubProxy emptyStub
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.emptyStub = emptyStub;
        this.loadingView = loadingView;
    }
}
