/*
 * Abstract binding for the home-page billboard layout: it holds its icon, marquee and content
 * views as final fields the constructor sets once, and its static inflate methods pass the layout
 * resource to ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import com.widget.marqueeview.MyMarqueeView;

public abstract class BillboardBinding extends ViewDataBinding {

  public final ImageView ivIcon;

  public final MyMarqueeView marqueeView;

  public final TextView tvContent;

  protected BillboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, MyMarqueeView marqueeView, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.marqueeView = marqueeView;
    this.tvContent = tvContent;
  }

  public static BillboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers without a custom
    // DataBindingComponent can use this overload; both overloads end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillboardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BillboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.delegate_home_page_billboard, root, attachToRoot, component);
  }
}
