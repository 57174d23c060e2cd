/*
 * Abstract binding with an icon, a relative container and a reason text. Subclasses implement
 * setReportInfo to decide how the ReportInfoBean held in mReportInfo reaches those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renlabex.live.ui.page.report.ReportInfoBean;

public abstract class ReportInfoBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RelativeLayout container;

  public final TextView reasonText;

  protected ReportInfoBean mReportInfo;

  /**
   * Stores only the views; mReportInfo is not set here and starts as null.
   */
  protected ReportInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RelativeLayout container, TextView reasonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.container = container;
    this.reasonText = reasonText;
  }

  public abstract void setReportInfo(ReportInfoBean reportInfo);
}
