/*
 * Shows a success dialog after a VIP purchase and shares MemberRightsViewModel with the host
 * activity. newInstance packs the level, rightNum and title, and onViewCreated copies them into
 * the view model's LiveData. onResume reads the level and nameText and sets the VIP tag. It then
 * plays a PAG effect when nameText is non-empty, or shows a level-specific drawable otherwise. The
 * layout gets a CloseHandler as its proxy binding parameter so it can dismiss the dialog.
 */
package app.vip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.base.BaseDialogFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.utils.PAGUtil;
import com.renlabex.live.utils.ViewHelper;

import app.binding.ProfileBadgeBinding;
import app.lifecycle.ViewCallback;
import app.viewmodel3.MemberRightsViewModel;

public class VipBuySuccessFragment  extends BaseDialogFragment {
    /**
     * Activity-scoped, so values written here are shared with the activity and with other
     * fragments that use the same model.
     */
    private MemberRightsViewModel viewModel;
    private ProfileBadgeBinding binding;

    /**
     * An inner class, so close() dismisses the enclosing dialog.
     */
    public class CloseHandler {
        public void close() {
            dismiss();
        }
    }

    public static VipBuySuccessFragment newInstance(int vipLevel,String rightNum,String title) {
        VipBuySuccessFragment fragment = new VipBuySuccessFragment();
        Bundle args = new Bundle();
        args.putInt("vipLevel",vipLevel);
        args.putString("rightNum",rightNum);
        args.putString("title",title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DataBindingConfig getBindingConfig() {
        // Exposes CloseHandler to the layout under BR.proxy.
        return new DataBindingConfig(R.layout.fragment_vip_buy_success, viewModel)
                .addBindingParam(BR.proxy, new CloseHandler());
    }



    @Override
    protected void loadData() {
        // The window is checked for null, because the dialog may not exist yet when this runs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

    }

    @Override
    protected void initView() {
        // The view model comes from the activity scope, not the fragment scope.
        viewModel = getActivityViewModel(MemberRightsViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // countValue is unboxed to int here, so a null value throws; onViewCreated sets it only
        // when arguments exist.
        int vipLevel = viewModel.countValue.getValue();
        String pagWord = viewModel.nameText.getValue();
        binding.vipTag.setVipTag(vipLevel);
        if(!TextUtils.isEmpty(pagWord)) {
            // onResume of the callback swaps the effect for the static level image, and onDestroy
            // swaps it back.
            PAGUtil.Companion.getInstance().showPag(binding.effectView, pagWord, 0, new ViewCallback() {
                @Override
                public void onCreate() {

                }

                @Override
                public void onResume() {
                    binding.avatarImage.setVisibility(View.VISIBLE);
                    binding.effectView.setVisibility(View.GONE);
                    // Example: level 3 resolves the drawable named "ic_vip3_member".
                    ViewHelper.setImageByName(binding.avatarImage,"drawable",
                            "ic_vip"+vipLevel +"_member");
                }

                @Override
                public void onDestroy() {
                    binding.avatarImage.setVisibility(View.INVISIBLE);
                    binding.effectView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPause() {

                }
            },false);
        } else {
            // With no effect name, the static level image is shown at once.
            binding.effectView.setVisibility(View.GONE);
            ViewHelper.setImageByName(binding.avatarImage,"drawable",
                    "ic_vip"+vipLevel+"_member");
            binding.avatarImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cast to ProfileBadgeBinding, so fragment_vip_buy_success must produce that binding type.
        binding = (ProfileBadgeBinding)getBinding();
        if(getArguments() != null) {
            Bundle bundle = getArguments();
            // rightNum is stored in buttonText and title in subtitleText; the level goes to
            // countValue, which onResume reads.
            viewModel.countValue.setValue(bundle.getInt("vipLevel"));
            viewModel.buttonText.setValue(bundle.getString("rightNum"));
            viewModel.subtitleText.setValue(bundle.getString("title"));
        }
    }
}
