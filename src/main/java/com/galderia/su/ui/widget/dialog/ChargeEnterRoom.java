/*
 * Shows a full-width dialog with a tips text, a confirm button, an optional cancel button and an
 * optional tick-box row. Callers create it with newInstance, set texts and flags through one of
 * the three setters, then call show. onCreateView reads those fields once, so the setters must run
 * before the view is created. Clicks on the three controls all reach onViewClicked. It calls the
 * ConfirmListener on confirm and dismisses on cancel or confirm. On the tick it flips selected and
 * stores the choice through SpUtils under "select_type".
 */
package com.galderia.su.ui.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.SpUtils;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.base.fragment.BaseDialogFragment;

public class ChargeEnterRoom extends BaseDialogFragment {

    @BindView(R.id.iv_select_btn)
    ImageView ivSelectBtn;
    @BindView(R.id.ll_select_tips_container)
    LinearLayout llSelectTipsContainer;

    private String tipsText;
    @BindView(R.id.tv_charge_tips)
    TextView tvChargeTips;
    private String okText;
    @BindView(R.id.btn_chager_ok)
    TextView btOkText;
    @BindView(R.id.btn_chager_cancel)
    TextView btCancel;
    private Unbinder unbinder;
    private ConfirmListener confirmListener;
    /**
     * Defaults to false, so the cancel button stays visible unless setTipsAndCancelHidden passes
     * true.
     */
    private boolean hideCancel = false;
    /**
     * Only showTipsWithSelect sets this to true, and no setter resets it; while it is false the
     * tick row is GONE.
     */
    private boolean showTips;
    private boolean selected;

    @OnClick({R.id.btn_chager_cancel, R.id.btn_chager_ok, R.id.iv_select_btn})
    public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_chager_cancel:
        if (getDialog() != null && getShowsDialog()) {
          getDialog().dismiss();
        }
        break;
      case R.id.btn_chager_ok:
        if (confirmListener != null) {
          confirmListener.onConfirm();
        }
        // The listener runs before the dismiss. The fragment dismisses itself only while it is
        // shown as a dialog.
        if (getDialog() != null && getShowsDialog()) {
          dismiss();
        }
        break;
      case R.id.iv_select_btn:
        // Example: with selected false, a tap sets it to true, shows the select icon and stores
        // "select"; a second tap restores the plain icon and stores "no_select".
        selected = !selected;
        ivSelectBtn.setImageResource(selected ? R.mipmap.ic_chat_with_money_select : R.mipmap.ic_chat_with_money);
        // Remember the user's choice
        SpUtils.put(getContext(), "select_type", selected ? "select" : "no_select");
        break;
      default:
        break;
    }
  }

  private void updateSelectTips() {
        // Called only from onCreateView, so the selected value passed to showTipsWithSelect
        // decides the icon on first display.
        if (showTips) {
            llSelectTipsContainer.setVisibility(View.VISIBLE);
            ivSelectBtn.setImageResource(selected ? R.mipmap.ic_chat_with_money_select : R.mipmap.ic_chat_with_money);
        } else {
            llSelectTipsContainer.setVisibility(View.GONE);
        }
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
    this.confirmListener = confirmListener;
  }

  public static ChargeEnterRoom newInstance() {
    return new ChargeEnterRoom();
  }

  public void setTipsAndOkText(String tipsText, String okText) {
    this.tipsText = tipsText;
    this.okText = okText;
  }

        public void setTipsAndCancelHidden(String tipsText, String okText, boolean hidden) {
        this.tipsText = tipsText;
        this.okText = okText;
        this.hideCancel = hidden;
    }

    /**
     * Also replaces okText with a fixed string resource, overwriting any text set earlier by
     * setTipsAndOkText.
     */
    public void showTipsWithSelect(String tipsText, boolean selected) {
        this.tipsText = tipsText;
        this.selected = selected;
        this.showTips = true;
        this.okText = RenlaBexApplication.getAppContext().getString(R.string.room_send_gift_tips_011);
    }

  public interface ConfirmListener {
    void onConfirm();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Assumes the fragment is shown as a dialog, since getDialog() is dereferenced directly. The
    // transparent background means only the inflated layout draws, and the layout is stretched to
    // the full width.
    Window dialogWindow = getDialog().getWindow();
    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The content view supplies layout params, but attachToRoot is false because the fragment
    // attaches the returned view itself.
    View view = inflater.inflate(R.layout.dialog_charge_enter_room, (ViewGroup) dialogWindow.findViewById(android.R.id.content), false);
    // Binding must come before the setText calls, because it is what fills the view fields.
    unbinder = ButterKnife.bind(this, view);
    tvChargeTips.setText(tipsText);
    btOkText.setText(okText);
    btCancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);

        updateSelectTips();

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (null != unbinder)
      unbinder.unbind();
    // Clearing the listener stops a destroyed dialog from holding a reference to its caller.
    setConfirmListener(null);
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // Detach this fragment from the manager before showing it again
    manager.beginTransaction()
      .remove(this)
      .commitAllowingStateLoss();
    super.show(manager, tag);
  }
}
