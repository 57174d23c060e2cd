/*
 * Holds the user info page: a PAG view, a list, a SmartRefreshLayout, two SVGA views, an MP4 card
 * view and an empty-state stub. It also declares bindable slots for a list adapter, a
 * MeInfoViewModel presenter and a UserInfoActions click handler. The constructor stores every view
 * once in a final field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renlabex.live.ui.page.me.MeInfoViewModel;
import com.renlabex.live.ui.page.me.UserInfoFragment;
import com.renlabex.live.ui.widget.CusMP4ImageView;

import org.libpag.PAGView;

public abstract class UserInfoBinding2 extends ViewDataBinding {

    @NonNull
    public final PAGView pagView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both SVGA views share a type, so only their constructor order (giftAnimView before
     * avatarAnimView) tells them apart.
     */
    @NonNull
    public final SVGAImageView giftAnimView;

    @NonNull
    public final SVGAImageView avatarAnimView;

    @NonNull
    public final CusMP4ImageView cardView;


    @Bindable
    protected ListAdapter mListAdapter;

    @Bindable
    protected MeInfoViewModel  mPresenter;

    @Bindable
    protected UserInfoFragment.UserInfoActions   mClickHandler;

    /**
     * Unlike the other views, it carries no NonNull mark and is declared after the bindable
     * variables, but the constructor sets it like the rest.
     */
    public final ViewStubProxy emptyStub;

    protected UserInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , PAGView pagView
        , RecyclerView list
        , SmartRefreshLayout refreshLayout
        , SVGAImageView giftAnimView
        , SVGAImageView avatarAnimView
        , CusMP4ImageView cardView
        , ViewStubProxy emptyStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagView = pagView;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.giftAnimView = giftAnimView;
        this.avatarAnimView = avatarAnimView;
        this.cardView = cardView;
        this.emptyStub = emptyStub;
    }
}
