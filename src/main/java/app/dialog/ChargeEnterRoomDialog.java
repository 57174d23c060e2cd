/*
 * Shows a confirmation dialog whose tip text and OK-button label come from values stored by
 * setTitleAndContent or setData before the view exists, plus an optional selectable tips row.
 * onCreateView inflates the layout, copies those values into the views and then calls updateViews,
 * which sets this dialog as the click handler for all three click targets. The OK button notifies
 * the ConfirmListener and then closes the dialog. Cancel closes it without notifying. The select
 * image toggles a flag and saves it under the key select_type.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.binding.ChargeSelectBinding;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.SpUtils;
import com.galderia.su.base.fragment.BaseDialogFragment;

public class ChargeEnterRoomDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Called only from the OK branch of onClick. It is cleared in onDestroy so the dialog stops
     * holding the caller's listener.
     */
    private ConfirmListener listener;
    private String title, content;
    private boolean hideConfirm;
    /**
     * Read only by updateViews. When false, the tips row is gone and the selected state is not
     * drawn.
     */
    private boolean showSelector;
    private boolean selected;

    private ChargeSelectBinding binding;

    /**
     * Runs from onCreateView after binding is assigned, so it cannot run earlier. It must also run
     * for any button clicks to reach onClick.
     */
    private void updateViews() {
        if (showSelector) {
            binding.tipsLayout.setVisibility(android.view.View.VISIBLE);
            binding.selectImage.setImageResource(selected ? R.mipmap.ic_chat_with_money_select : R.mipmap.ic_chat_with_money);
        } else {
            binding.tipsLayout.setVisibility(View.GONE);
        }
        binding.okButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.selectImage.setOnClickListener(this);

    }

    public static ChargeEnterRoomDialog newInstance() {
        ChargeEnterRoomDialog dialog = new ChargeEnterRoomDialog();
        return dialog;
    }

    /**
     * 设置监听
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Call before the dialog's view is created, because onCreateView reads these fields once.
     * Title goes to the tips text and content becomes the OK button's label.
     */
    public void setTitleAndContent(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Same as setTitleAndContent, plus hideConfirm. When hideConfirm is true, onCreateView hides
     * the cancel button and leaves OK visible.
     */
    public void setData(String title, String content, boolean hideConfirm) {
        this.title = title;
        this.content = content;
        this.hideConfirm = hideConfirm;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chager_ok:
                if (listener != null) {
                    listener.onConfirm();
                }
                // The dialog is dismissed after onConfirm returns, so the callback runs while the
                // dialog is still showing.
                this.dismiss();
                break;
            case R.id.btn_chager_cancel:
                getDialog().dismiss();
                break;
            case R.id.iv_select_btn:
                // Flips the state and saves it as select or no_select right away. The saved value
                // follows every tap, even if the dialog is then cancelled.
                selected = !selected;
                binding.selectImage.setImageResource(selected ? R.mipmap.ic_chat_with_money_select : R.mipmap.ic_chat_with_money);
                SpUtils.putString(getContext(), "select_type", selected ? "select" : "no_select");
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_charge_enter_room, (ViewGroup) window.findViewById(android.R.id.content), false);
        binding = ChargeSelectBinding.bind(view);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.chargeTipsText.setText(title);
        binding.okButton.setText(content);
        binding.cancelButton.setVisibility(hideConfirm ? View.GONE : View.VISIBLE);
        updateViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        setListener(null);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
