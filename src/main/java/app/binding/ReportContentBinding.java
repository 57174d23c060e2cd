/*
 * Abstract binding for a report screen with two RecyclerViews, an EditText, five TextViews, two
 * plain Views, a close image and a DrawableTextView action button. Besides the view references, it
 * declares protected slots for an ActionHandler callback, a ReportViewModel and two ListAdapters.
 * The constructor leaves those slots unset and nothing here assigns them, so a subclass supplies
 * their values.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.report.ReportActivity;
import com.renlabex.live.ui.page.report.ReportViewModel;

public abstract class ReportContentBinding extends ViewDataBinding {
  public final DrawableTextView btnAction;

  protected ReportActivity.ActionHandler callback;

  public final EditText etContent;

  public final ImageView ivClose;

  /**
   * leftAdapter and rightAdapter are typed as ListAdapter, so their contents can be replaced
   * through submitList.
   */
  protected ListAdapter leftAdapter;

  protected ReportViewModel presenter;

  protected ListAdapter rightAdapter;

  public final RecyclerView rvFirst;

  public final RecyclerView rvSecond;

  public final TextView tvFifth;

  public final TextView tvFirst;

  public final TextView tvFourth;

  public final TextView tvSecond;

  public final TextView tvThird;

  public final View viewFirst;

  public final View viewSecond;

  /**
   * Stores each view in the matching public final field after the ViewDataBinding setup.
   */
  protected ReportContentBinding(Object bindingComponent, View root, int localFieldCount, DrawableTextView btnAction, EditText etContent, ImageView ivClose, RecyclerView rvFirst, RecyclerView rvSecond, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth, View viewFirst, View viewSecond) {
    super(bindingComponent, root, localFieldCount);
    this.btnAction = btnAction;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }
}
