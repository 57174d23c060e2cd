package com.renlabex.live.ui.page.mall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.renlabex.live.LiveApplication;
import com.renlabex.live.ui.base.BaseDialogFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.utils.PAGUtil;
import com.renlabex.live.utils.SvgaUtil;
import com.galderia.su.utils.AvatarLoader;

import app.viewmodel.RoomViewModel;
import app.mall.MallViewModel;
import app.binding.MallItemBinding2;

/**
 * Success dialog for a purchase. The "from" argument picks one of three layouts: "number", "car",
 * or, for any other value, the current mall item.
 */
public class BuySuccessDialog extends BaseDialogFragment {


    private MallItemBinding2 binding18;
    private RoomViewModel purchaseViewModel;
    private MallViewModel viewModel2;
    private String from;


    /**
     * Any "from" other than "number" leaves numLevel unset, so onResume takes the mall-item path.
     */
    public static BuySuccessDialog newNumberInstance(String erBanNo, int level,String from) {
        BuySuccessDialog dialog = new BuySuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putString("erbanNo",erBanNo);
        bundle.putInt("numLevel",level);
        bundle.putString("from",from);
        dialog.setArguments(bundle);
        return  dialog;
    }

    public static BuySuccessDialog newCarInstance(String title,String headWearSvgaUrl,String headWearPagUrl,String headWearPicUrl,String headUrl, String duration, String from,int type) {
        BuySuccessDialog dialog = new BuySuccessDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("headWearSvgaUrl",headWearSvgaUrl);
        bundle.putString("headWearPagUrl",headWearPagUrl);
        bundle.putString("headWearPicUrl",headWearPicUrl);
        bundle.putString("headUrl",headUrl);
        bundle.putString("day",duration);
        bundle.putString("from",from);
        bundle.putInt("type",type);
        dialog.setArguments(bundle);
        return  dialog;
    }

    @Override
    protected DataBindingConfig getBindingConfig() {
        // DismissHandler is bound so the layout can call close().
        return new DataBindingConfig(R.layout.dialog_buy_number_success, viewModel2)
                .addBindingParam(5, new DismissHandler());
    }

    @Override
    protected void loadData() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A colour of 0 is fully transparent, so only the layout's own drawing shows
                // around the content.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    protected void initView() {
        // Taken from the application-level provider, so it holds the mall item chosen on the
        // calling screen.
        purchaseViewModel = ((LiveApplication) getContext().getApplicationContext()).getViewModelProvider(getActivity()).get(RoomViewModel.class);
        // Activity-scoped, so its values outlive this dialog and are shared with the activity's
        // other screens.
        viewModel2 = getActivityViewModel(MallViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model outlives the dialog. Resetting to -1 makes the next dialog show the mall
        // item rather than the number layout left over from this one.
        viewModel2.numLevel.setValue(-1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden on every resume; only the PAG case below shows it again.
        binding18.pagView.setVisibility(View.GONE);

        if ("number".equals(from)) {
            binding18.groupLayout.setVisibility(View.VISIBLE);
            int number = viewModel2.numLevel.getValue();
            // Builds a resource name such as "ic_id_erban_level_03" for level 3. getIdentifier
            // returns 0 when no such mipmap exists.
            @SuppressLint("DiscouragedApi") int drawId = getResources().getIdentifier("ic_id_erban_level_0" + number, "mipmap", getContext().getPackageName());
            binding18.iconFive.setImageResource(drawId);
            binding18.svgaView.setVisibility(View.GONE);
            binding18.iconTwo.setVisibility(View.GONE);
            binding18.iconThree.setVisibility(View.GONE);
            binding18.priceView.setVisibility(View.GONE);
            binding18.iconOne.setVisibility(View.GONE);
        } else if ("car".equals(from)) {
            binding18.groupLayout.setVisibility(View.GONE);
            // Type 0 shows the wear over the user's avatar; type 1 shows a single picture.
            if (viewModel2.type.getValue() == 0) {
                String headWearSvgaUrl = viewModel2.svgaUrl.getValue();
                String headWearPagUrl = viewModel2.pagUrl.getValue();
                String headWearPicUrl = viewModel2.picUrl.getValue();
                // Only the first non-empty source is used: SVGA, then PAG, then the static
                // picture.
                if (!TextUtils.isEmpty(headWearSvgaUrl)) {
                    binding18.iconThree.setVisibility(View.GONE);
                    binding18.pagView.setVisibility(View.GONE);
                    SvgaUtil.INSTANCE.playSvga(binding18.svgaView, headWearSvgaUrl, null, 0, 999, null, false);
                }else if (!StringUtil.isEmpty(headWearPagUrl)) {
                    binding18.pagView.setVisibility(View.VISIBLE);
                    binding18.iconThree.setVisibility(View.GONE);
                    binding18.svgaView.setVisibility(View.GONE);
                    PAGUtil.Companion.getInstance().showPag(binding18.pagView,headWearPagUrl,0, null, false);
                } else if (!StringUtil.isEmpty(headWearPicUrl)) {
                    binding18.iconThree.setVisibility(View.VISIBLE);
                    binding18.svgaView.setVisibility(View.GONE);
                    AvatarLoader.loadDefault(binding18.iconThree.getContext(), headWearPicUrl, binding18.iconThree);
                }
                AvatarLoader.loadImage(binding18.iconTwo.getContext(), viewModel2.headUrl.getValue(), binding18.iconTwo, true);
                binding18.iconTwo.setVisibility(View.VISIBLE);
                binding18.iconOne.setVisibility(View.GONE);
                // The duration row is shown only when a duration was passed.
                if (TextUtils.isEmpty(viewModel2.duration.getValue())) {
                    binding18.priceView.setVisibility(View.GONE);
                } else {
                    binding18.priceView.setVisibility(View.VISIBLE);
                }
            } else if (viewModel2.type.getValue() == 1) {
                binding18.iconOne.setVisibility(View.VISIBLE);
                Glide.with(binding18.iconOne.getContext()).load(viewModel2.picUrl.getValue()).placeholder(R.drawable.ic_place_holder_banner).into(binding18.iconOne);

                binding18.svgaView.setVisibility(View.GONE);
                binding18.iconTwo.setVisibility(View.GONE);
                binding18.iconThree.setVisibility(View.GONE);
                if (TextUtils.isEmpty(viewModel2.duration.getValue())) {
                    binding18.priceView.setVisibility(View.GONE);
                } else {
                    binding18.priceView.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // -1 is the reset value from onDestroyView and marks that no number level was set.
            if (viewModel2.numLevel.getValue() == -1) {
                ApproachItem data = purchaseViewModel.mallItem.getValue();

                binding18.groupLayout.setVisibility(View.GONE);
                binding18.svgaView.setVisibility(View.GONE);
                binding18.iconTwo.setVisibility(View.GONE);
                binding18.iconThree.setVisibility(View.GONE);
                binding18.iconOne.setVisibility(View.VISIBLE);

                // Falls back to "0" when there is no current mall item.
                viewModel2.duration.setValue(data !=null ? data.getEffectiveTime() : "0");
                if (data == null) {
                    return;
                }
                Glide.with(binding18.iconOne.getContext()).load(data.getPicUrl()).placeholder(R.drawable.ic_place_holder_banner).into(binding18.iconOne);

                // buyType 2 is a gift, 0 is a purchase, and any other value is treated as a
                // renewal.
                if (data.getExtraCount() == 2) {
                    viewModel2.title.setValue(getString(R.string.send_success));
                }else if (data.getExtraCount() == 0) {
                    viewModel2.title.setValue(getString(R.string.shop_buy_success));
                }else {
                    viewModel2.title.setValue(getString(R.string.shop_renew_success));
                }

            } else {
                binding18.groupLayout.setVisibility(View.VISIBLE);
                int number = viewModel2.numLevel.getValue();
                @SuppressLint("DiscouragedApi") int drawId = getResources().getIdentifier("ic_id_erban_level_0" + number, "mipmap", getContext().getPackageName());
                binding18.iconFive.setImageResource(drawId);
                binding18.svgaView.setVisibility(View.GONE);
                binding18.iconTwo.setVisibility(View.GONE);
                binding18.iconThree.setVisibility(View.GONE);
                binding18.priceView.setVisibility(View.GONE);
                binding18.iconOne.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding18 = (MallItemBinding2) getBinding();
        // Copies the arguments into the view model before onResume reads them. Without arguments,
        // "from" stays null and the mall-item path is used.
        if (getArguments() != null) {
            Bundle bundle =  getArguments();
            from = bundle.getString("from");
            if ("number".equals(from)) {
                int numLevel = bundle.getInt("numLevel");
                viewModel2.numLevel.setValue(numLevel);

                String erbanNo =  bundle.getString("erbanNo");
                viewModel2.erbanNo.setValue(erbanNo);
                viewModel2.title.setValue(getString(R.string.send_success));
            } else if ("car".equals(from)) {

                String headWearName =  bundle.getString("title");
                viewModel2.title.setValue(headWearName);
                String headWearPic = bundle.getString("headWearPicUrl");
                viewModel2.picUrl.setValue(headWearPic);
                viewModel2.svgaUrl.setValue(bundle.getString("headWearSvgaUrl"));
                viewModel2.pagUrl.setValue(bundle.getString("headWearPagUrl"));

                String headerIconPic = bundle.getString("headUrl");
                viewModel2.headUrl.setValue(headerIconPic);
                String duration = bundle.getString("day");
                viewModel2.duration.setValue(duration);
                // getInt gives 0 when "type" is absent, which selects the avatar layout.
                int carType = bundle.getInt("type");
                viewModel2.type.setValue(carType);
            }
        }



    }

    public class DismissHandler {
        public void close() {
            dismiss();
        }
    }
}
