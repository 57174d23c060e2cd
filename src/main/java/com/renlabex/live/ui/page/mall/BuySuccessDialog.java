/*
 * Shows the result screen after a mall purchase or gift, in one of three modes chosen by the
 * "from" argument: a number level badge ("number"), a worn item with avatar or a picture item
 * ("car"), or a mall item taken from the room view model (any other value). The factory methods
 * put their values in arguments, and onViewCreated copies them into the shared MallViewModel.
 * onResume then reads that view model back and shows or hides each view. The view models must be
 * set by initView before onViewCreated and onResume use them.
 */
package com.renlabex.live.ui.page.mall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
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

public class BuySuccessDialog extends BaseDialogFragment {


    private MallItemBinding2 mBinding;
    private RoomViewModel purchaseViewModel;
    private MallViewModel viewModel;
    private String from;


    /**
     * Builds the dialog for the "number" mode, storing the number, its level and the source tag
     * under the keys that onViewCreated reads back.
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

    /**
     * Builds the dialog for the "car" mode; duration is stored under the key "day", and type picks
     * the layout in onResume (0 shows the worn item over the avatar, 1 shows only the picture).
     */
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

    /**
     * Binds the layout to the mall view model and exposes a DismissHandler as the layout variable
     * proxy, so the layout can close the dialog through proxy.close().
     */
    @Override
    protected DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.dialog_buy_number_success, viewModel)
                .addBindingParam(BR.proxy, new DismissHandler());
    }

    @Override
    protected void loadData() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background, so only the layout's own drawing shows around the
                // content.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * purchaseViewModel comes from the application's provider keyed by the activity and supplies
     * the mall item for the fallback mode; viewModel holds every value the layout and onResume
     * read.
     */
    @Override
    protected void initView() {
        purchaseViewModel = ((LiveApplication) getContext().getApplicationContext()).getViewModelProvider(getActivity()).get(RoomViewModel.class);
        viewModel = getActivityViewModel(MallViewModel.class);
    }

    /**
     * Resets numLevel to -1 because that value sends the fallback branch in onResume to the mall
     * item; a level left over from an earlier "number" dialog would otherwise show a badge again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.numLevel.setValue(-1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hidden first so that only the PAG branch below can show it.
        mBinding.pagView.setVisibility(View.GONE);

        if ("number".equals(from)) {
            mBinding.groupLayout.setVisibility(View.VISIBLE);
            // The level is unboxed here, so numLevel must hold a value; onViewCreated sets it in
            // this mode.
            int number = viewModel.numLevel.getValue();
            // Looks up a mipmap by name, e.g. level 3 gives "ic_id_erban_level_03"; getIdentifier
            // returns 0 when no such resource exists.
            @SuppressLint("DiscouragedApi") int drawId = getResources().getIdentifier("ic_id_erban_level_0" + number, "mipmap", getContext().getPackageName());
            mBinding.iconFive.setImageResource(drawId);
            mBinding.svgaView.setVisibility(View.GONE);
            mBinding.iconTwo.setVisibility(View.GONE);
            mBinding.iconThree.setVisibility(View.GONE);
            mBinding.priceView.setVisibility(View.GONE);
            mBinding.iconOne.setVisibility(View.GONE);
        } else if ("car".equals(from)) {
            mBinding.groupLayout.setVisibility(View.GONE);
            // Type 0 shows a worn item over the user's avatar; type 1 shows only the item picture.
            if (viewModel.type.getValue() == 0) {
                String headWearSvgaUrl = viewModel.svgaUrl.getValue();
                String headWearPagUrl = viewModel.pagUrl.getValue();
                String headWearPicUrl = viewModel.picUrl.getValue();
                // Picks one animation or image source in the order SVGA, then PAG, then static
                // picture; e.g. with both an SVGA and a PAG URL set, only the SVGA plays.
                if (!TextUtils.isEmpty(headWearSvgaUrl)) {
                    mBinding.iconThree.setVisibility(View.GONE);
                    mBinding.pagView.setVisibility(View.GONE);
                    SvgaUtil.INSTANCE.playSvga(mBinding.svgaView, headWearSvgaUrl, null, 0, 999, null, false);
                }else if (!StringUtil.isEmpty(headWearPagUrl)) {
                    mBinding.pagView.setVisibility(View.VISIBLE);
                    mBinding.iconThree.setVisibility(View.GONE);
                    mBinding.svgaView.setVisibility(View.GONE);
                    PAGUtil.Companion.getInstance().showPag(mBinding.pagView,headWearPagUrl,0, null, false);
                } else if (!StringUtil.isEmpty(headWearPicUrl)) {
                    mBinding.iconThree.setVisibility(View.VISIBLE);
                    mBinding.svgaView.setVisibility(View.GONE);
                    AvatarLoader.loadDefault(mBinding.iconThree.getContext(), headWearPicUrl, mBinding.iconThree);
                }
                // The avatar is loaded on every type 0 path, whichever item source was found
                // above.
                AvatarLoader.loadImage(mBinding.iconTwo.getContext(), viewModel.headUrl.getValue(), mBinding.iconTwo, true);
                mBinding.iconTwo.setVisibility(View.VISIBLE);
                mBinding.iconOne.setVisibility(View.GONE);
                // The price row is shown only when a duration was passed in; an empty or null
                // duration hides it.
                if (TextUtils.isEmpty(viewModel.duration.getValue())) {
                    mBinding.priceView.setVisibility(View.GONE);
                } else {
                    mBinding.priceView.setVisibility(View.VISIBLE);
                }
            } else if (viewModel.type.getValue() == 1) {
                mBinding.iconOne.setVisibility(View.VISIBLE);
                Glide.with(mBinding.iconOne.getContext()).load(viewModel.picUrl.getValue()).placeholder(R.drawable.ic_place_holder_banner).into(mBinding.iconOne);

                mBinding.svgaView.setVisibility(View.GONE);
                mBinding.iconTwo.setVisibility(View.GONE);
                mBinding.iconThree.setVisibility(View.GONE);
                if (TextUtils.isEmpty(viewModel.duration.getValue())) {
                    mBinding.priceView.setVisibility(View.GONE);
                } else {
                    mBinding.priceView.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // With no "from" match, -1 (set by onDestroyView) selects the mall item stored in the
            // room view model; any other level shows the number badge as in the "number" branch.
            if (viewModel.numLevel.getValue() == -1) {
                ApproachItem data = purchaseViewModel.mallItem.getValue();

                mBinding.groupLayout.setVisibility(View.GONE);
                mBinding.svgaView.setVisibility(View.GONE);
                mBinding.iconTwo.setVisibility(View.GONE);
                mBinding.iconThree.setVisibility(View.GONE);
                mBinding.iconOne.setVisibility(View.VISIBLE);

                // The duration falls back to "0" when there is no item, and it is set before the
                // null return so the layout still has a value.
                viewModel.duration.setValue(data !=null ? data.getEffectiveTime() : "0");
                if (data == null) {
                    return;
                }
                Glide.with(mBinding.iconOne.getContext()).load(data.getPicUrl()).placeholder(R.drawable.ic_place_holder_banner).into(mBinding.iconOne);

                // extraCount picks the title: 2 gives the send text, 0 the buy text, and any other
                // value the renew text.
                if (data.getExtraCount() == 2) {
                    viewModel.title.setValue(getString(R.string.send_success));
                }else if (data.getExtraCount() == 0) {
                    viewModel.title.setValue(getString(R.string.shop_buy_success));
                }else {
                    viewModel.title.setValue(getString(R.string.shop_renew_success));
                }

            } else {
                mBinding.groupLayout.setVisibility(View.VISIBLE);
                int number = viewModel.numLevel.getValue();
                @SuppressLint("DiscouragedApi") int drawId = getResources().getIdentifier("ic_id_erban_level_0" + number, "mipmap", getContext().getPackageName());
                mBinding.iconFive.setImageResource(drawId);
                mBinding.svgaView.setVisibility(View.GONE);
                mBinding.iconTwo.setVisibility(View.GONE);
                mBinding.iconThree.setVisibility(View.GONE);
                mBinding.priceView.setVisibility(View.GONE);
                mBinding.iconOne.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getBinding is cast to the layout's binding class; the mBinding fields used in onResume
        // depend on this assignment.
        mBinding = (MallItemBinding2) getBinding();
        if (getArguments() != null) {
            Bundle bundle =  getArguments();
            from = bundle.getString("from");
            // The "number" mode always uses the send-success title. Bundle.getInt returns 0 when
            // the key is missing.
            if ("number".equals(from)) {
                int numLevel = bundle.getInt("numLevel");
                viewModel.numLevel.setValue(numLevel);

                String erbanNo =  bundle.getString("erbanNo");
                viewModel.erbanNo.setValue(erbanNo);
                viewModel.title.setValue(getString(R.string.send_success));
            } else if ("car".equals(from)) {

                String headWearName =  bundle.getString("title");
                viewModel.title.setValue(headWearName);
                String headWearPic = bundle.getString("headWearPicUrl");
                viewModel.picUrl.setValue(headWearPic);
                viewModel.svgaUrl.setValue(bundle.getString("headWearSvgaUrl"));
                viewModel.pagUrl.setValue(bundle.getString("headWearPagUrl"));

                String headerIconPic = bundle.getString("headUrl");
                viewModel.headUrl.setValue(headerIconPic);
                String duration = bundle.getString("day");
                viewModel.duration.setValue(duration);
                int carType = bundle.getInt("type");
                viewModel.type.setValue(carType);
            }
        }



    }

    /**
     * Called from the layout through the proxy variable; close() dismisses this dialog.
     */
    public class DismissHandler {
        public void close() {
            dismiss();
        }
    }
}
