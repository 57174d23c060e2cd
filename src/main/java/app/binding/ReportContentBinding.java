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

/**
 * Abstract binding for the report page. Nothing in this class assigns callback, the two adapters
 * or presenter, so a subclass has to set them.
 */
public abstract class ReportContentBinding extends ViewDataBinding {
  public final DrawableTextView btnAction;

  protected ReportActivity.ActionHandler callback;

  public final EditText etContent;

  public final ImageView ivClose;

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
   * Views arrive as action button, edit field, close image, two lists, five texts, then two plain
   * views. Both RecyclerViews and all texts share a type, so a swapped pair still compiles.
   */
  protected ReportContentBinding(Object paramObject, View paramView, int paramInt, DrawableTextView paramDrawableTextView, EditText paramEditText, ImageView paramImageView, RecyclerView paramRecyclerView1, RecyclerView paramRecyclerView2, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, View paramView1, View paramView2) {
    super(paramObject, paramView, paramInt);
    this.btnAction = paramDrawableTextView;
    this.etContent = paramEditText;
    this.ivClose = paramImageView;
    this.rvFirst = paramRecyclerView1;
    this.rvSecond = paramRecyclerView2;
    this.tvFirst = paramTextView1;
    this.tvSecond = paramTextView2;
    this.tvThird = paramTextView3;
    this.tvFourth = paramTextView4;
    this.tvFifth = paramTextView5;
    this.viewFirst = paramView1;
    this.viewSecond = paramView2;
  }
}
