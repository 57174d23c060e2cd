/*
 * Shows member rights as a banner inside a dialog, opened at a requested page. newInstance stores
 * INDEX, and initView fetches the activity-scoped MemberRightsViewModel. loadData styles the
 * window, takes the binding and calls initBanner. initBanner configures a manually swiped,
 * non-looping banner and attaches MemberBannerAdapter, whose button dismisses the dialog. It then
 * feeds viewModel.rights to the banner and moves to the stored index.
 */
package app.vip;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.live.ui.base.BaseDialogFragment;
import com.renlabex.live.ui.base.DataBindingConfig;

import app.binding.BannerBinding;
import app.viewmodel3.MemberRightsViewModel;

public class VipItemListFragment  extends BaseDialogFragment {
    /**
     * Activity-scoped, so the banner shows the rights list the activity already holds.
     */
    private MemberRightsViewModel viewModel;
    private BannerBinding binding;
    private void initBanner() {
        Bundle bundle = getArguments();
        int index = 0;
        // The index is 0 when there are no arguments or INDEX is missing.
        if(bundle != null)index = bundle.getInt("INDEX",0);
        // No looping, no auto-play and no indicator, so the user moves between pages only by
        // swiping.
        binding.banner
                .setRoundCorner(ScreenUtil.dip2px(10))
                .setPageStyle(8, 0.85f)
                .setRevealWidth(ScreenUtil.dip2px(40))
                .setCanLoop(false)
                .setAutoPlay(false)
                .setIndicatorVisibility(View.GONE);
        MemberBannerAdapter adapter = new MemberBannerAdapter(getContext());
        // A button tap in any page closes this dialog.
        adapter.setOnButtonClickListener(this::dismiss);
        binding.banner.setLifecycleRegistry(getLifecycle())
                .setScrollDuration(500)
                .setAdapter(adapter)
                .create(viewModel.rights);
        // Runs after create, so the page being indexed is already built.
        binding.banner.setCurrentItem(index,false);

    }

    public static VipItemListFragment newInstance(int index) {
        VipItemListFragment fragment = new VipItemListFragment();
        Bundle args = new Bundle();
        args.putInt("INDEX", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_vip_item_list,viewModel);
    }

    @Override
    protected void loadData() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        // initBanner reads binding.banner and viewModel.rights, so binding must be assigned first.
        binding = (BannerBinding) getBinding();
        initBanner();
    }

    @Override
    protected void initView() {
        viewModel = getActivityViewModel(MemberRightsViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates; setup happens in initView and loadData.
        super.onCreate(savedInstanceState);

    }
}
