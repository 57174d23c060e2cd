/*
 * Shows a centered, cancelable dialog whose one wired control, ll_determine, passes taps to an
 * optional confirm listener. onCreateView inflates the layout and sizes the window to its content
 * with a transparent background. It then binds the view through ButterKnife and keeps the returned
 * Unbinder, which onDestroyView releases. A listener can be set at any time before the tap, and
 * with none set the tap is ignored.
 */
package com.galderia.su.ui.me.user.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linkedaudio.channel.R;
import com.galderia.su.base.fragment.BaseDialogFragment;

public class AlterAreaDialog extends BaseDialogFragment {
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The window's content frame is passed as parent so layout params resolve against it, but
        // attachToRoot is false because the dialog framework attaches the returned view itself.
        View contentView = inflater.inflate(R.layout.dialog_alter_area,
                (ViewGroup) window.findViewById(android.R.id.content), false);

        // Alpha 0 makes the window frame fully transparent, so only the layout's own background
        // and corners show.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCancelable(true);
        // Binding wires ll_determine to onViewClicked, and the Unbinder must be kept for
        // onDestroyView to detach it.
        unbinder = ButterKnife.bind(this, contentView);
        initViews();
        return contentView;
    }

    private void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ll_determine)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_determine:
                // The listener is optional, so a tap before setOnConfirmClickListener does
                // nothing.
                if (listener != null) {
                    listener.onClick();
                }
                break;
        }
    }

    public interface OnConfirmClickListener {
        void onClick();
    }

    private OnConfirmClickListener listener;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
