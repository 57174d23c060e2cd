/*
 * Shows the details of one VIP tier, chosen by the "tab" argument, and lets the user buy or give
 * that tier. onViewCreated reads the tier, sets up icons and calls loadMemberInfo. Its response
 * fills the fragment's UserMemberViewModel, starts the medal animation and picks the tip layout
 * through updateTips. updateTips also sets tipText and tipType, which the buy flow in
 * MemberActions reads for the confirmation text and the purchase request. MemberRightsViewModel,
 * obtained through getActivityViewModel, carries the user's current level, the last purchase text
 * and the rights list rebuilt before VipItemListFragment opens.
 */
package app.vip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.BR;
import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.data.bean.member.MemberBean;
import com.renlabex.live.data.bean.member.MemberRightBean;
import com.renlabex.live.data.bean.member.UserMemberBean;
import com.renlabex.live.data.bean.member.ValidityInfoBen;
import com.renlabex.live.ui.base.BaseFragment;
import com.renlabex.live.ui.base.DataBindingConfig;
import com.renlabex.live.utils.PAGUtil;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.ui.me.shopping.activity.GiveGoodsActivity;
import com.galderia.su.utils.ActivityNavigator;
import com.galderia.su.utils.ResourceImageUtil;

import java.util.Locale;

import app.binding.LiveRoomItemBinding3;
import app.lifecycle.ViewCallback;
import app.dialog.ChargeEnterRoomDialog;
import app.widget.DialogManager;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleObserver;
import app.viewmodel3.MemberRightsViewModel;
import app.viewmodel3.UserMemberViewModel;

/**
 * VIP会员详情
 */
public class MemberVipFragment extends BaseFragment {
  /**
   * Holds the loaded tier's texts, rights list and user member. Its repository issues both the
   * load and the purchase request.
   */
  private UserMemberViewModel memberViewModel;
  private MemberRightsViewModel activityViewModel;
  /**
   * The tier this fragment shows, read from the "tab" argument. It is the selected level for tips,
   * the purchase text, images and giving.
   */
  private int tabIndex;
  private String tipText;
  /**
   * Set by updateTips to 1, 2 or 3 and sent as the purchase type in onBuyClick.
   */
  public int tipType = 1;
  private LiveRoomItemBinding3 memberBinding;

  /**
   * Rights with hasRight 2 open nothing. Otherwise the shared list is cleared and refilled from
   * the loaded rights, leaving out every hasRight 2 entry, so it matches the latest load when the
   * list fragment opens.
   */
  private void showVipItemDialog(MemberRightBean bean, int clickedPos) {
    if (bean.getHasRight() == 2) {
      return;
    }
    activityViewModel.rights.clear();
    for (MemberRightBean mem : memberViewModel.rights) {
      if (mem.getHasRight() != 2) activityViewModel.rights.add(mem);
    }
    VipItemListFragment fragment1 = VipItemListFragment.newInstance(clickedPos);
    fragment1.show(getChildFragmentManager(), "vipitem");
  }

  /**
   * 创建实例.
   */
  public static MemberVipFragment newInstance(int tab) {
    // onViewCreated reads these arguments back, so the fragment is expected to be created through
    // this method.
    MemberVipFragment fragment = new MemberVipFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("tab", tab);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void setRecordVisible(boolean visible) {
    memberBinding.groupEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Avatar and level get the plain drawables, while gender and badge get mirrored versions of the
   * same two drawables.
   */
  private void initIcons() {
    ResourceImageUtil.setImageByName(memberBinding.ivAvatar.getContext(), "ic_vip_leaf", "drawable", memberBinding.ivAvatar);
    ResourceImageUtil.setMirroredImageByName(memberBinding.ivGender.getContext(), "ic_vip_leaf", "drawable", memberBinding.ivGender);
    ResourceImageUtil.setImageByName(memberBinding.ivLevel.getContext(), "ic_vip_line_star", "drawable", memberBinding.ivLevel);
    ResourceImageUtil.setMirroredImageByName(memberBinding.ivBadge.getContext(), "ic_vip_line_star", "drawable", memberBinding.ivBadge);
    ViewHelper.setVerticalGradient(memberBinding.tvOne, Color.parseColor(""), Color.parseColor(""));
  }

  private void applyTipColor(TextView textView) {
    ViewHelper.setHorizontalGradient(textView, Color.parseColor(""), Color.parseColor(""));
  }

  /**
   * Picks one of three layouts from the user's current level and the shown tier, and sets tipText
   * and tipType. Equal levels show the bottom layout with type 2. A higher current level shows the
   * content layout with tip 07 and keeps type 1. Otherwise the middle layout shows tipText: type 3
   * when the current level is above 0, type 1 when it is 0 or less. For example, current 3 on tier
   * 5 gives type 3, and current 0 on tier 5 gives type 1.
   */
  private void updateTips(int currentLevel, int selectedLevel) {
    tipText = getString(R.string.vip_buy_tips_01);
    tipType = 1;
    if (currentLevel == selectedLevel) {
      tipText = getString(R.string.vip_buy_tips_02);
      tipType = 2;
      memberBinding.layoutBottom.setVisibility(View.VISIBLE);
      memberBinding.layoutMiddle.setVisibility(View.GONE);
      memberBinding.layoutContent.setVisibility(View.GONE);
      applyTipColor(memberBinding.tvFour);
      return;
    } else if (currentLevel < selectedLevel && currentLevel > 0) {
      tipText = getString(R.string.vip_buy_tips_03);
      tipType = 3;
    } else if (currentLevel > selectedLevel) {
      // Holds the purchase text stored by onBuyClick. If none is stored, tvTwo keeps its previous
      // text.
      String member = activityViewModel.tipText.getValue();
      tipText = getString(R.string.vip_buy_tips_07);
      if (!TextUtils.isEmpty(member)) {
        memberBinding.tvTwo.setText(member);
      }
      memberBinding.layoutBottom.setVisibility(View.GONE);
      memberBinding.layoutMiddle.setVisibility(View.GONE);
      memberBinding.layoutContent.setVisibility(View.VISIBLE);
      applyTipColor(memberBinding.tvFive);
      return;
    }
    // Only the two middle-layout cases reach here, since the other cases return early.
    memberBinding.layoutBottom.setVisibility(View.GONE);
    memberBinding.layoutMiddle.setVisibility(View.VISIBLE);
    memberBinding.layoutContent.setVisibility(View.GONE);
    memberBinding.tvThree.setText(tipText);
    applyTipColor(memberBinding.tvSix);
  }

  /**
   * Images are chosen by tier number; for example, tier 3 uses ic_line_vip3 for the cover and
   * ic_vip3_member for the still image. The URL is also stored in the shared nameText.
   */
  private void playMedalAnimation(String pagUrl) {
    ViewHelper.setImageByName(memberBinding.ivCover, "drawable", "ic_line_vip" + tabIndex);
    activityViewModel.nameText.setValue(pagUrl);
    PAGUtil.Companion.getInstance().showPag(memberBinding.pagImage, pagUrl, 0, new ViewCallback() {
      @Override
      public void onCreate() {

      }

      @Override
      public void onResume() {
        // The callback's onResume replaces the animation view with the static tier image, and
        // onDestroy switches them back.
        memberBinding.ivLive.setVisibility(View.VISIBLE);
        memberBinding.pagImage.setVisibility(View.GONE);
        ViewHelper.setImageByName(memberBinding.ivLive, "drawable", "ic_vip" + tabIndex + "_member");
      }

      @Override
      public void onPause() {
      }

      @Override
      public void onDestroy() {
        memberBinding.ivLive.setVisibility(View.INVISIBLE);
        memberBinding.pagImage.setVisibility(View.VISIBLE);
      }
    }, false);
  }

  /**
   * 加载会员信息
   */
  public void loadMemberInfo(int level) {
    // The progress bar stays up until a response arrives. It is hidden on success, empty data and
    // error alike.
    setRecordVisible(false);
    showProgressBar();
    // The request runs on the io scheduler and its result is handled on the main thread, where
    // views and LiveData can be updated.
    memberViewModel.repository.queryMemberLevel("" + level).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ServiceResult<MemberBean>>() {
      @Override
      public void onSuccess(ServiceResult<MemberBean> result) {
        // The payload is decrypted in place before isSuccess and getData are read.
        result.decryptEnvelope(new TypeToken<ServiceResult<MemberBean>>() {
        }.getType());
        if (result.isSuccess() && result.getData() != null) {
          if (result.getData().getMemberGetRecord() != null) {
            String validTime = TimeUtil.getDateFormat(result.getData().getMemberGetRecord().getValidTime());
            memberViewModel.expireText.setValue(validTime);
          }
          memberViewModel.subtitleText.setValue("" + result.getData().getRightCount());
          // Shows held rights over total rights, for example "3/8". subtitleText keeps only the
          // held count, which is later passed on as rightNum and copied into buttonText.
          memberViewModel.titleText.setValue(result.getData().getRightCount() + "/" + result.getData().memberRight.size());
          // Replaces the list instead of appending to it, so a reload leaves no stale rights.
          memberViewModel.rights.clear();
          memberViewModel.rights.addAll(result.getData().memberRight);
          UserMemberBean userMember = result.getData().getUserMember();
          memberViewModel.userMember.setValue(userMember);
          memberViewModel.nameText.setValue(userMember.getGold() + "/");
          memberViewModel.levelText.setValue(userMember.getValidTime() + getString(R.string.vip_buy_tips_05));
          setRecordVisible(true);
          playMedalAnimation(result.getData().getPagMedalUrl());
          // The level is also kept in the shared levelValue so onResume can redo the tips later.
          int currentLevel = result.getData().getUserLevel();
          updateTips(currentLevel, level);
          activityViewModel.levelValue.setValue(currentLevel);
        } else {
          // 数据为空
          showEmptyState();
        }
        hideProgressBar();
      }

      @Override
      public void onError(Throwable e) {
        hideProgressBar();
        // Retrying reloads the same level.
        showFetchError(view -> retry(level, view)); // 数据异常
      }

      @Override
      public void onSubscribe(Disposable d) {
        // Writes an inherited field that keeps only the latest subscription; the purchase request
        // overwrites it too.
        disposable = d;
      }

      private void retry(int level, View view) {
        loadMemberInfo(level);
      }
    });
  }

  @Override
  protected DataBindingConfig getDataBindingConfig() {
    // memberViewModel is passed into the config here, so initData must already have set it.
    MemberRightAdapter adapter = new MemberRightAdapter(getContext());
    adapter.setOnItemClickListener((MemberRightAdapter.ItemClickListener) (bean, position) -> showVipItemDialog(bean, position));
    return new DataBindingConfig(R.layout.fragment_member, memberViewModel).addBindingParam(BR.proxy, new MemberActions()).addBindingParam(14, adapter);
  }

  @Override
  protected void initData() {
    memberViewModel = getFragmentViewModel(UserMemberViewModel.class);
    activityViewModel = getActivityViewModel(MemberRightsViewModel.class);
  }

  @Override
  public void onResume() {
    super.onResume();
    // countValue becomes this tier, so the check passes only when the stored level is non-zero and
    // tabIndex is not 0. For example, stored level 2 on tier 4 gives type 3. levelValue must hold
    // a value, since it is unboxed.
    activityViewModel.countValue.setValue(tabIndex);
    if (activityViewModel.levelValue.getValue().intValue() != 0 && activityViewModel.countValue.getValue().intValue() != 0) {
      updateTips(activityViewModel.levelValue.getValue(), tabIndex);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    tabIndex = bundle.getInt("tab");
    memberBinding = (LiveRoomItemBinding3) getBinding();
    initIcons();
    loadMemberInfo(tabIndex);
  }

  public class MemberActions {

    /**
     * 购买VIP等级
     */
    public void onBuyClick() {
      // Buying needs a loaded member; taps before a successful load are ignored.
      UserMemberBean member = memberViewModel.userMember.getValue();
      if (member == null) return;
      // The confirmation text uses the lower-cased tipText set by updateTips.
      String content = getString(R.string.buy_vips_01) + " " + tipText.toLowerCase(Locale.ENGLISH) + " VIP" + tabIndex + " " + getString(R.string.send_vip_tips);
      getDialogManager().showConfirmDialog(content, true, 2, new DialogManager.DialogCallback() {
        @Override
        public void onCancel() {
          super.onCancel();
        }

        @Override
        public void onOk() {
          getDialogManager().showLoading(getContext(), getString(R.string.loading_toast_02));
          // Sends the member id and the tipType from updateTips. Loading is dismissed in every
          // success branch and on error.
          memberViewModel.repository.buyMember("" + member.getId(), "" + tipType, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ServiceResult<ValidityInfoBen>>() {
            @Override
            public void onSuccess(ServiceResult<ValidityInfoBen> result) {
              result.decryptEnvelope(new TypeToken<ServiceResult<ValidityInfoBen>>() {
              }.getType());
              if (result.isSuccess()) {
                // The new level and this tier go to the shared view model. The stored purchase
                // text is what updateTips later shows in tvTwo when the level is above the shown
                // tier.
                int level = result.getData().getMemberLevel();
                activityViewModel.levelValue.setValue(level);
                activityViewModel.countValue.setValue(tabIndex);
                String validTime = TimeUtil.getDateFormat(result.getData().getValidTime());
                activityViewModel.tipText.setValue(MemberVipFragment.this.getString(R.string.buy_vips_03) + validTime);
                memberViewModel.expireText.setValue(validTime);
                activityViewModel.buttonText.setValue(memberViewModel.subtitleText.getValue());
                activityViewModel.subtitleText.setValue(memberBinding.tvThree.getText().toString() + MemberVipFragment.this.getString(R.string.buy_vips_04));
                VipBuySuccessFragment dialog1 = new VipBuySuccessFragment();
                dialog1.show(MemberVipFragment.this.getChildFragmentManager(), "buy");
                // Tips are redone only when the new level is at most this tier. Then the local
                // user info is updated and fresh user info is requested for the current uid.
                if (level <= tabIndex) updateTips(level, tabIndex);
                UserInfo userInfo = getSharedViewModel().userInfo.getValue();
                if (userInfo != null) userInfo.setMemberLevel(tabIndex);
                long uid = ServiceManager.getService(IAuthService.class).getCurrentUid();
                ServiceManager.getService(IUserService.class).requestUserInfo(uid);
              } else if (result.getCode() == 2103 && getActivity() != null && isAdded()) {
                ChargeEnterRoomDialog dialog = ChargeEnterRoomDialog.newInstance();
                dialog.show(getActivity().getSupportFragmentManager(), "chargeEnterRoom");
                dialog.setTitleAndContent(MemberVipFragment.this.getString(R.string.charm_gold_tips), MemberVipFragment.this.getString(R.string.recharge));
                dialog.setListener(this::openWallet);
              } else {
                if (!TextUtils.isEmpty(result.getMessage())) {
                  ToastUtil.showToast(result.getMessage());
                  // Code 1340 redoes the tips as if the level were 0, so tier 4 gets type 1 and
                  // the middle layout. This check runs only when the server sent a message.
                  if (result.getCode() == 1340) updateTips(0, tabIndex);
                }
              }
              getDialogManager().dismissLoading();
            }

            private void openWallet() {
              ActivityNavigator.openWallet(MemberVipFragment.this.getContext());
            }

            @Override
            public void onError(Throwable e) {
              getDialogManager().dismissLoading();
              ToastUtil.showToast(MemberVipFragment.this.getString(R.string.buy_fail));
            }

            @Override
            public void onSubscribe(Disposable d) {
              disposable = d;
            }
          });
        }
      });

    }

    /**
     * 赠送会员
     */
    public void onGiveClick() {
      // Like buying, giving needs a loaded member. The tier, member id and held-rights count go to
      // GiveGoodsActivity as extras.
      UserMemberBean userMember = memberViewModel.userMember.getValue();
      if (userMember == null) return;
      Intent intent = new Intent(getContext(), GiveGoodsActivity.class);
      intent.putExtra("", getString(R.string.ensure_vip_member) + "VIP" + tabIndex + getString(R.string.member));
      intent.putExtra("goodsId", "" + userMember.getId());
      intent.putExtra("type", tabIndex);
      intent.putExtra("rightNum", memberViewModel.subtitleText.getValue());
      intent.putExtra("from", "vip");
      getContext().startActivity(intent);
    }
  }
}
