/*
 * Shows the VIP membership pages as five swipeable tabs, titled VIP1 to VIP5, where each page is a
 * MemberVipFragment for levels 1 through 5. An optional "viplevel" extra holds a zero-based page
 * index that picks the first page shown. The layout's proxy callbacks handle going back and
 * opening the help page.
 */
package com.renlabex.live.ui.page.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.linkedaudio.channel.R;
import com.linkedaudio.channel.BR;
import com.renlabex.live.ui.base.BaseActivity;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.torsabex.UriProvider;
import com.galderia.su.ui.web.WSWebViewActivity;
import com.galderia.su.utils.ResourceImageUtil;

import app.viewmodel3.MemberRightsViewModel;
import app.vip.MemberVipFragment;
import app.binding.MemberTabBinding;

public class MemberActivity extends BaseActivity {

    private MemberTabBinding mBinding;
    private MemberRightsViewModel viewModel;

    @Override
    protected DataBindingConfig getBindingConfig() {
        return new DataBindingConfig(R.layout.activity_member, viewModel)
                .addBindingParam(BR.proxy, new MemberCallbacks());
    }

    @Override
    protected void initViews() {
        viewModel = getViewModel(MemberRightsViewModel.class);
    }

    /**
     * Converts a zero-based tab position to a one-based label, e.g. position 0 becomes "VIP1".
     */
    private static void setTabTitle(TabLayout.Tab tab, int para) {

        tab.setText("VIP" + (para + 1));

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MemberActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到指定等级
     * @param level 等级（1-5）
     */
    public static void startWithLevel(Context context, int level) {
        // Levels outside 1 to 5 start nothing. A valid level is stored zero-based, e.g. level 3
        // becomes extra 2, which selects the third tab.
        if (level < 1 || level > 5) return;
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("viplevel", level - 1);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (MemberTabBinding) getBinding();

        ResourceImageUtil.setImageByName(mBinding.shareImage.getContext(),"ic_back_brown","drawable",mBinding.shareImage);

        TabLayoutMediator mediator = new TabLayoutMediator(
                mBinding.tabLayout, mBinding.viewPager, true,
                (tab, position) -> setTabTitle(tab, position)
        );

        // The page count of 5 and the position + 1 level must match the range that startWithLevel
        // accepts.
        mBinding.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 5;
            }

            @Override
            public Fragment createFragment(int position) {
                return MemberVipFragment.newInstance(position + 1);
            }
        });

        // The adapter has to be set before attach(), because TabLayoutMediator throws if the
        // ViewPager2 has no adapter when it attaches.
        mediator.attach();

        Intent intent = getIntent();
        if (intent !=null) {
            // Without the extra the index defaults to 0, which opens the VIP1 page.
            int level = intent.getIntExtra("viplevel",0);
            mBinding.viewPager.setCurrentItem(level);
        }

    }

    public class MemberCallbacks {
        public void onBackClick() {
            MemberActivity.this.finish();
        }

        public void onQuestionClick() {
            // Opens the help page in the in-app web view; its address is the base web URL plus a
            // fixed path.
            WSWebViewActivity.start(MemberActivity.this, UriProvider.JAVA_WEB_URL + "/vip/question.html");
        }
    }
}
