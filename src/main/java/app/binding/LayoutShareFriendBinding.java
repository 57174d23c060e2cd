/*
 * Abstract data binding for a layout that combines an avatar image, a RecyclerView inside a
 * SwipeRefreshLayout, a StatusLayout and a container. The protected constructor stores the five
 * views that a subclass passes in. The inflate methods go through ViewDataBinding.inflateInternal
 * with layout_share_friend, and the three-argument form supplies DataBindingUtil's default
 * component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.common.widget.StatusLayout;

public abstract class LayoutShareFriendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final StatusLayout statusLayout;

    /**
     * Parameters run avatar, list, refreshLayout, statusLayout, container, which differs from
     * field declaration order. A subclass must follow this order when it passes the views.
     */
    protected LayoutShareFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView avatar, RecyclerView list, SwipeRefreshLayout refreshLayout,
                                       StatusLayout statusLayout, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.statusLayout = statusLayout;
        this.container = container;
    }

    @NonNull
    public static LayoutShareFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged, so with true and a non-null root the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutShareFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding generated for layout_share_friend extends this class;
        // otherwise it throws ClassCastException.
        return (LayoutShareFriendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_friend, root, attachToRoot, component);
    }
}
