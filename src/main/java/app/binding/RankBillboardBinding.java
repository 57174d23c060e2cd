/*
 * Abstract data binding that holds one marquee view. It inflates its layout through
 * ViewDataBinding.inflateInternal, using the application's default binding component unless a
 * component is passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.widget.marqueeview.MyMarqueeView;

public abstract class RankBillboardBinding extends ViewDataBinding {
    public final MyMarqueeView marqueeView;

    protected RankBillboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyMarqueeView marqueeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marqueeView = marqueeView;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent(), which is null when no default component has
     * been set.
     */
    public static RankBillboardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RankBillboardBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates delegate_home_page_rank_billboard and returns the binding for
        // it. It attaches the view to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.delegate_home_page_rank_billboard, root, attachToRoot, component);
    }
}
