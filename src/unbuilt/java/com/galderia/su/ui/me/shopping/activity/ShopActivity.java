/*
 * Hosts a three-page shop: two ShopListFragment lists and a MePagerFragmentFactory page, switched
 * by swiping or by tapping three tab labels, with selectTab keeping labels, indicators and the
 * caption in step with the pager. Launch extras choose the starting page and are published to
 * ShopViewModel, and the current user's uid, read before the fragments are built, is passed into
 * each list. A second "me" mode, entered from the right title button or by pageType 2, hides that
 * button and tells registered TabListeners tab 4; back leaves the mode by telling them tab 0. Room
 * service events drive SVGA animations loaded from URLs over the car and headwear views.
 */
package com.galderia.su.ui.me.shopping.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renlabex.client.libcommon.base.BaseView;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.StringUtils2;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.auth.IAuthService;
import com.torsabex.room.IRoomServiceClient;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.presenter.shopping.SyviNexPresenter;
import com.galderia.su.utils.AvatarLoader;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mall.MePagerFragmentFactory;

import app.binding.ActivityShopBinding;

import app.presenter.CreatePresenter;

import viewmodel.ShopViewModel;

import adapter.ShopPagerAdapter;

import shoplist.ShopListFragment;

@CreatePresenter(SyviNexPresenter.class)
public class ShopActivity extends BaseMvpActivity<BaseView, SyviNexPresenter> implements BaseView, View.OnClickListener {

    public interface TabListener {
        void onTabChanged(int tab);
    }

    /**
     * Filled by loadUserInfo from the auth service; 0 means no current user and is then passed to
     * the list fragments as is.
     */
    private long uid;
    /**
     * Launch mode from the extras: 0 opens on page 1, 2 opens in me mode and marks the fragments
     * as in-room, and -1 when the extra is absent.
     */
    private int pageType;
    /**
     * True from the start of a car playback until the SVGA finishes or fails to decode; while
     * true, a new request shows a toast first.
     */
    private boolean playingCar = false;
    private ActivityShopBinding binding;
    private UserInfo userInfo;
    /**
     * Pager position last selected; onClick compares against it to ignore taps on the tab already
     * shown.
     */
    private int tabIndex;
    /**
     * Never changed in this class, so uid always comes from the auth service.
     */
    private boolean useAuthUid = true;

    private ShopPagerAdapter pagerAdapter;
    /**
     * Guarded by synchronizing on the set itself; being a HashSet, it holds each listener once
     * even if added twice.
     */
    private HashSet<TabListener> listeners = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras fall back to -1 when the activity is opened through the no-argument start,
        // which then matches neither pageType branch below.
        long sendUid = getIntent().getLongExtra("sendUid", -1);
        pageType = getIntent().getIntExtra("pageType", -1);
        String nick = getIntent().getStringExtra("sendNick");
        ShopViewModel viewUserModel = getViewModel(ShopViewModel.class);
        viewUserModel.sendNick.setValue(nick);
        viewUserModel.sendUid.setValue(sendUid);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_car);

        findViews();
        // Must run before createFragments: uid is only set here and the fragments receive it at
        // creation, so swapping the order would hand them 0.
        loadUserInfo();

        pagerAdapter = new ShopPagerAdapter(this, createFragments());
        binding.viewPager.setAdapter(pagerAdapter);
        // Swipes route through selectTab so labels, indicators and caption follow the visible
        // page.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not
        // recreate fragments.
        binding.viewPager.setOffscreenPageLimit(3);

        if (pageType == 0) {
            // tabIndex is still 0 here, so the headwear click passes its guard and moves the pager
            // to page 1.
            onClick(binding.headwearList);
        } else if (pageType == 2) {

            showMeTab();
        }
    }

    /**
     * Each of indexes 0 to 2 highlights one label and shows its indicator; index 3 greys all three
     * labels, hides every indicator and only changes the caption; any other value just records the
     * index.
     */
    private void selectTab(int tab) {
        tabIndex = tab;
        if (tab == 0) {
            binding.carList.setTextColor(getResources().getColor(R.color.color_333333));
            binding.headwearList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.intoList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.carIndicator.setVisibility(View.VISIBLE);
            binding.intoIndicator.setVisibility(View.GONE);
            binding.headwearIndicator.setVisibility(View.GONE);

            binding.tvTabType.setText(R.string.tab_type_car);
        } else if (tab == 1) {
            binding.headwearList.setTextColor(getResources().getColor(R.color.color_333333));
            binding.carList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.intoList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.carIndicator.setVisibility(View.GONE);
            binding.intoIndicator.setVisibility(View.GONE);
            binding.headwearIndicator.setVisibility(View.VISIBLE);

            binding.tvTabType.setText(R.string.tab_type_hear);
        } else if (tab == 2) {
            binding.intoList.setTextColor(getResources().getColor(R.color.color_333333));
            binding.headwearList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.carList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.carIndicator.setVisibility(View.GONE);
            binding.intoIndicator.setVisibility(View.VISIBLE);
            binding.headwearIndicator.setVisibility(View.GONE);

            binding.tvTabType.setText(R.string.tab_type_into);
        } else if (tab == 3) {
            binding.headwearList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.carList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.intoList.setTextColor(getResources().getColor(com.netease.nim.uikit.R.color.color_999999));
            binding.carIndicator.setVisibility(View.GONE);
            binding.intoIndicator.setVisibility(View.GONE);
            binding.headwearIndicator.setVisibility(View.GONE);

            binding.tvTabType.setText(R.string.tab_type_num);
        }
    }


    private void findViews() {
        binding.titleBar.setOnBackBtnListener(this::onBackButtonClicked);
        binding.titleBar.setOnRightTitleClickListener(this::onRightTitleClicked);
        binding.carList.setOnClickListener(this);
        binding.headwearList.setOnClickListener(this);
        binding.intoList.setOnClickListener(this);

        initSvgaView();

    }

    /**
     * When a car is already playing, type 1 and type 2 pick different toasts; a non-empty URL with
     * the SVGA view present then sets playingCar and starts playback.
     */
    private void playCarAnim(String url, int type) throws Exception {

        if (playingCar) {
            if (type == 1) {
                ToastUtil.show(getString(R.string.txt_dress_up_car_try));
            } else if (type == 2) {
                ToastUtil.show(getString(R.string.show_into_tips));
            }
        }
        if (StringUtils2.isNotEmpty(url) && binding.svgaCar != null) {
            playingCar = true;
            playSvga(url, binding.svgaCar);
        }
    }

    /**
     * A hidden right title button means me mode is on, since showMeTab hides it. Outside pageType
     * 2, back then leaves me mode: listeners get tab 0, the button and mall title return, and the
     * screen stays. Otherwise a system back goes to super and the title-bar back finishes.
     * Example: pageType 0, tap the right title, one back restores the mall, a second back closes.
     */
    private void handleBack(boolean system) {
        if (binding.titleBar.getRightTitleBtnVisibility() != View.VISIBLE &&
                pageType != 2) {
            notifyListeners(0);
            binding.titleBar.setRightTitleBtnVisibility(View.VISIBLE);
            binding.titleBar.setTitle(getString(R.string.me_mall));
        } else {
            if (system)
                super.onBackPressed();
            else
                finish();
        }
    }

    @Override
    public void onBackPressed() {
        handleBack(true);
    }

    private void onBackButtonClicked(View view) {
        handleBack(false);
    }

    private void onRightTitleClicked() {
        showMeTab();
    }

    @Override
    public void onClick(View view) {
        // Each case returns early when its tab is current, otherwise records the index, moves the
        // pager and restyles; the third tab first hides and clears the car animation view.
        switch (view.getId()) {
            case R.id.car_list:
                if (tabIndex == 0) return;
                tabIndex = 0;
                binding.viewPager.setCurrentItem(0);
                selectTab(tabIndex);
                break;
            case R.id.headwear_list:
                if (tabIndex == 1) return;
                tabIndex = 1;
                binding.viewPager.setCurrentItem(1);
                selectTab(tabIndex);
                break;
            case R.id.into_list:
                if (tabIndex == 2) return;
                binding.svgaCar.setVisibility(View.GONE);
                binding.svgaCar.clearAnimation();
                tabIndex = 2;
                binding.viewPager.setCurrentItem(2);
                selectTab(tabIndex);
                break;
        }

    }

    /**
     * The three extras are read back in onCreate under these same keys.
     */
    public static void start(Context context, long uid, int pageType, String nick) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("sendUid", uid);
        intent.putExtra("pageType", pageType);
        intent.putExtra("sendNick", nick);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShopActivity.class);
        context.startActivity(intent);
    }


    /**
     * With useAuthUid the uid is the logged-in user's; uid 0 stops here, leaving userInfo null and
     * the avatar unloaded.
     */
    private void loadUserInfo() {
        if (useAuthUid) {
            uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        }
        if (uid == 0) {
            return;
        }
        userInfo = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(uid, true);
        loadAvatar();
    }


    /**
     * Enters me mode on page 0: the car animation is hidden, the right title button disappears,
     * which handleBack reads as the mode flag, and listeners are told tab 4.
     */
    private void showMeTab() {
        binding.svgaCar.setVisibility(View.GONE);
        binding.svgaCar.clearAnimation();
        tabIndex = 0;
        binding.viewPager.setCurrentItem(0);
        selectTab(tabIndex);
        binding.titleBar.setRightTitleBtnVisibility(View.GONE);
        notifyListeners(4);
        binding.titleBar.setTitle(getString(R.string.home_tab_me));
    }

    /**
     * Skips loading when the user or avatar URL is missing, leaving the view as the layout defines
     * it.
     */
    private void loadAvatar() {
        if (userInfo != null && !StringUtil.isEmpty(userInfo.getAvatar())) {
            AvatarLoader.loadWithPlaceholder(binding.ivAvatar.getContext(), userInfo.getAvatar(), binding.ivAvatar, R.drawable.icon_default_square);
        }
    }

    /**
     * List order fixes the page index: 0 is ShopListFragment type 1, 1 is type 0, 2 is the me
     * pager page; pageType 2 marks all three as in-room.
     */
    public List<Fragment> createFragments() {
        boolean inRoom = pageType == 2;
        List<Fragment> tabs = new ArrayList<Fragment>();
        tabs.add(ShopListFragment.newInstance(1, useAuthUid, uid, inRoom));
        tabs.add(ShopListFragment.newInstance(0, useAuthUid, uid, inRoom));
        tabs.add(MePagerFragmentFactory.newInstance(inRoom));
        return tabs;
    }


    public void addListener(TabListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(TabListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * Copies the set under the lock and calls listeners outside it, so a listener may add or
     * remove itself during onTabChanged without a ConcurrentModificationException and without
     * holding the lock.
     */
    public void notifyListeners(int tab) {
        HashSet<TabListener> clone;
        synchronized (listeners) {
            clone = (HashSet<TabListener>) listeners.clone();
        }
        for (TabListener listener : clone) {
            listener.onTabChanged(tab);
        }
    }

    /**
     * Car animations play once and clear when stopped; onFinished resets playingCar and hides the
     * view, so the next car request plays without the busy toast.
     */
    private void initSvgaView() {
        binding.svgaCar.setVisibility(SVGAImageView.GONE);
        binding.svgaCar.setClearsAfterStop(true);
        binding.svgaCar.setLoops(1);
        binding.svgaCar.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                playingCar = false;
                binding.svgaCar.setVisibility(SVGAImageView.GONE);
                binding.svgaCar.clearAnimation();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * A new parser is made each call and decodes asynchronously; a malformed URL throws from the
     * URL constructor and is caught below. A decode error resets playingCar whichever view was
     * targeted, and on success the view is shown and faded in over 800 ms.
     */
    private void playSvga(String url, SVGAImageView svgaImageView) {
        SVGAParser parser = new SVGAParser(this);
        try {
            parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    playingCar = false;
                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                    svgaImageView.setVisibility(SVGAImageView.VISIBLE);

                    ObjectAnimator animator = ObjectAnimator.ofFloat(svgaImageView, "alpha", 0.0f, 2.0f).setDuration(800);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Room service event; any exception from playCarAnim is printed and not passed on to the
     * caller.
     */
    @CoreEvent(coreClientClass = IRoomServiceClient.class)
    public void showCarAnim(String url, int type) {
        try {
            playCarAnim(url, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty SVGA URL takes priority and hides the static image; otherwise a non-empty
     * thumbnail is shown and the SVGA view hidden, and with both empty nothing changes.
     */
    @CoreEvent(coreClientClass = IRoomServiceClient.class)
    public void showHeadWear(String thumbUrl, String svgaUrl) {
        if (!TextUtils.isEmpty(svgaUrl)) {
            binding.ivHeadwear.setVisibility(View.GONE);
            playSvga(svgaUrl, binding.svgaHeadwear);
        } else {
            if (StringUtil.isEmpty(thumbUrl)) return;
            binding.ivHeadwear.setVisibility(View.VISIBLE);
            binding.svgaHeadwear.setVisibility(View.GONE);
            AvatarLoader.loadDefault(binding.ivHeadwear.getContext(), thumbUrl,
                    binding.ivHeadwear);
        }
    }
}
