/*
 * Holds the views of the open-box dialog layout, a FrameLayout root and one SVGAImageView found by
 * id. inflate creates the layout and passes it to bind, which fails at once when the animation
 * view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class OpenJewelBoxDialogBinding {
  private final FrameLayout rootView;

  public final SVGAImageView svgaOpenBox;

  private OpenJewelBoxDialogBinding(FrameLayout rootView, SVGAImageView svgaOpenBox) {
    this.rootView = rootView;
    this.svgaOpenBox = svgaOpenBox;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static OpenJewelBoxDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OpenJewelBoxDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_open_jewel_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OpenJewelBoxDialogBinding bind(View rootView) {
    SVGAImageView svgaOpenBox = ViewBindings.findChildViewById(rootView, R.id.svga_open_box);
    if (svgaOpenBox == null) {
      // The message carries the missing view's resource name. A root that is not a FrameLayout
      // fails afterward with ClassCastException.
      String missingId = rootView.getResources().getResourceName(R.id.svga_open_box);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new OpenJewelBoxDialogBinding((FrameLayout) rootView, svgaOpenBox);
  }
}
