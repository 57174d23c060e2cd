/*
 * Dialog that shows member-right details from MemberRightsViewModel, bound through data binding
 * with a proxy whose close() dismisses the dialog. getBindingConfig passes the viewModel field as
 * it stands, so the layout receives it only if initView has already run.
 */
package app.vip;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.live.ui.base.BaseDialogFragment;
import com.renlabex.live.ui.base.DataBindingConfig;

import app.binding.EffectItemBinding;
import app.viewmodel3.MemberRightsViewModel;

public class VipItemDialog extends BaseDialogFragment{

    private MemberRightsViewModel viewModel;
    private EffectItemBinding itemBinding;

    @Override
    protected DataBindingConfig getBindingConfig() {

        return new DataBindingConfig(R.layout.fragment_vip_item, viewModel)
                .addBindingParam(BR.proxy, new DismissAction());
    }

    @Override
    protected void loadData() {
        //重新设置弹窗的宽高
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Gives the window a transparent background and a fixed width of 256 dp converted
                // to pixels, with the height wrapping the content.
                window.setLayout(ScreenUtil.dip2px(256.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    protected void initView() {
        viewModel = getActivityViewModel(MemberRightsViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each time the dialog returns to the foreground the effect group
        // is hidden and the first icon is shown.
        itemBinding = (EffectItemBinding) getBinding();
        itemBinding.groupEffect.setVisibility(View.GONE);
        itemBinding.ivIconOne.setVisibility(View.VISIBLE);

    }

    public class DismissAction {
        public void close() {
            dismiss();
        }
    }
}
