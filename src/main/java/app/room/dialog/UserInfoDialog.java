/*
 * Shows a bottom-anchored profile card for the user targetUid and handles its clicks by view id:
 * open the profile, mention, copy the number, follow or unfollow, chat, send a gift and report.
 * onCreate registers the dialog with ServiceManager so that its @CoreEvent methods get praise and
 * user-info events until onDetachedFromWindow unregisters it. The dialog binds the cached UserInfo
 * first and binds again when onRequestUserInfo brings one for the same uid. The praised flag is
 * set later by onIsLiked, in reply to the isPraised request, and updated by onPraise and
 * onCanceledPraise; onClick reads it to choose between following and unfollowing.
 */
package app.room.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.utils.MediaDisplayHelper;
import com.renlabex.framework.service.CoreEvent;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.MyBaseUtils;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.live.ui.page.report.ReportActivity;
import com.renlabex.live.utils.PAGUtil;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.auth.IAuthService;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.praise.IPraiseClient;
import com.torsabex.praise.IPraiseService;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.IUserClient;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.model.CountryFlagManager;
import com.galderia.su.model.CountryInfo;
import com.galderia.su.ui.me.clan.view.ClanActivity;
import com.galderia.su.ui.me.wallet.activity.WalletActivity;
import com.yy.yyeva.util.ScaleType;

import org.libpag.PAGFile;

import org.greenrobot.eventbus.EventBus;
import app.binding.DialogUserInfoBinding;
import event.UserNickEvent;
import gift.GiftPanelDialog;

import androidx.core.content.ContextCompat;

public class UserInfoDialog extends Dialog implements View.OnClickListener {
     private DialogUserInfoBinding binding;
     /**
      * Fixed at construction; it is compared with selfUid to pick the own-profile layout and with
      * each incoming UserInfo uid to accept updates.
      */
     private long targetUid;
     /**
      * Null until the cache or onRequestUserInfo supplies it; the click handlers check it before
      * use.
      */
     private UserInfo userInfo;
     private long selfUid;
     /**
      * Reset from the user info on every bind, then adjusted by the follow events; an unfollow
      * never takes it below zero.
      */
     private long fansCount = 0;
     /**
      * False until onIsLiked answers, so a follow click before then sends praise rather than
      * cancelPraise.
      */
     private boolean praised = false;
     /**
      * The constructor's own context, used to start activities, build dialogs and read resources.
      */
     private Context context;

     public UserInfoDialog(Context context, long userId) {
          super(context, R.style.UserInfoBottomSheetDialog);
          this.context = context;
          this.targetUid = userId;
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          MyBaseUtils.INSTANCE.logBase("当前：UserInfoDialog");
          // Registration comes before the isPraised request further down, so the onIsLiked reply
          // can reach this instance.
          ServiceManager.register(this);
          binding = DialogUserInfoBinding.inflate(getLayoutInflater());
          setContentView(binding.getRoot());

          setCancelable(true);
          setCanceledOnTouchOutside(true);

          bindClickListeners();

          Window window = getWindow();
          if (window != null) {
               window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
               window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
               window.setWindowAnimations(R.style.myMedalstyle);
               window.setGravity(Gravity.BOTTOM);
          }
          setCanceledOnTouchOutside(true);

          // May return null, in which case bindUserInfo leaves the views unchanged until
          // onRequestUserInfo delivers a profile.
          userInfo = ServiceManager.getService(IUserService.class).getCacheUserInfoByUid(targetUid, true);
          selfUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
          // On the own profile, container2 shows while container3, imageView3 and imageView7 are
          // hidden; for anyone else the opposite applies and the follow state is requested.
          if (targetUid == selfUid) {
               binding.container2.setVisibility(View.VISIBLE);
               binding.container3.setVisibility(View.GONE);

               binding.imageView3.setVisibility(View.GONE);
               binding.imageView7.setVisibility(View.GONE);
          } else {
               binding.imageView3.setVisibility(View.VISIBLE);

               binding.container2.setVisibility(View.GONE);
               binding.container3.setVisibility(View.VISIBLE);

               binding.imageView7.setVisibility(View.VISIBLE);
               ServiceManager.getService(IPraiseService.class).isPraised(selfUid, targetUid);
          }
          bindUserInfo();

          // swallow touches so the content does not scroll
          binding.scrollView.setOnTouchListener((v, event) -> true);
     }

     private void bindClickListeners() {
          binding.imageView1.setOnClickListener(this);
          binding.container2.setOnClickListener(this);
          binding.avatarDecoration.setOnClickListener(this);
          binding.imageView7.setOnClickListener(this);
          binding.imageView5.setOnClickListener(this);
          binding.imageView3.setOnClickListener(this);
          binding.imageView4.setOnClickListener(this);
          binding.imageView8.setOnClickListener(this);
          binding.imageView6.setOnClickListener(this);
     }

     private void onClanClick(View view){
          // This listener is attached only when unionId is non-zero, so userInfo is not null here.
          ClanActivity.Companion.start(binding.clanView.getContext(), userInfo.getUnionId());
     }
     private void copyErbanNo() {
          // With no profile loaded, a toast is shown and nothing is copied.
          if (userInfo == null) {
               ToastUtil.show(context.getString(R.string.invite_friend_tips_016));
               return;
          }
          long erbanNo = userInfo.getErbanNo();
          // The number is copied as decimal text, for example 123456 becomes "123456"; the toast
          // appears only when showClipToast returns true.
          ClipboardUtil.clipboardCopyText(context, context.getString(R.string.invite_friend_tips_017), String.valueOf(erbanNo));
          if (ClipboardUtil.showClipToast()) {
               ToastUtil.show(context.getString(R.string.invite_friend_tips_017));
          }
     }

     /**
      * Picks the card background. A custom card from the user's own URLs wins; otherwise the
      * member level chooses a bundled image or animation, and levels below 1 leave the views as
      * they are.
      */
     private void showVipCard(int vipLevel) {
          binding.pagImage.setScaleMode(1);
          binding.mp4Image.setScaleType(ScaleType.CENTER_CROP);
          // A true result means the helper has already displayed one of the given card URLs, so
          // the level-based fallback is skipped.
          if (MediaDisplayHelper.INSTANCE.showMediaDelegate(binding.imageView9, null,binding.pagImage, binding.mp4Image,  userInfo.getInfoCardUrl(), null,  userInfo.getPagInfoCardUrl(), userInfo.getVapInfoCardUrl())) {
               return;
          }
          if (vipLevel < 1) return;
          if (vipLevel < 5) {
               // The drawable is found by name, so level 3 looks up "vip_card_info3" in the app
               // package.
               int cardId = context.getResources().getIdentifier("vip_card_info" + vipLevel,
                       "drawable", context.getPackageName());
               binding.pagImage.setVisibility(View.GONE);
               binding.imageView9.setVisibility(View.VISIBLE);
               binding.imageView9.setImageResource(cardId);
          } else {
               // Every level of 5 or more shares one bundled PAG animation, shown in place of the
               // static image.
               binding.pagImage.setVisibility(View.VISIBLE);
               binding.imageView9.setVisibility(View.GONE);
               PAGFile pagFile = PAGFile.Load(binding.pagImage.getContext().getAssets(), "vip_card_info5.pag");
               binding.pagImage.setScaleMode(1);
               PAGUtil.Companion.getInstance().playImagePag(pagFile, binding.pagImage, 0, null, false);
          }
     }

     /**
      * Runs from onCreate and again on each matching onRequestUserInfo, so it must tolerate being
      * called repeatedly; with a null profile it does nothing.
      */
     private void bindUserInfo() {
          if (userInfo != null) {
               MyBaseUtils.INSTANCE.logBase("新人王："+ userInfo.getNewChargeKing());
               CountryInfo countryInfo = CountryFlagManager.getInstance().getCountryInfo(getContext(), userInfo.getCountryCode());
               binding.imageView2.setImageResource(countryInfo.getCountryIcon());

               // Only gender 1 gets the first badge; 0 and any other value get the second.
               if (userInfo.getGender() == 1) {
                    binding.textView1.setBackgroundResource(R.drawable.ic_gender_1);
               } else {
                    binding.textView1.setBackgroundResource(R.drawable.ic_gender_2);
               }
               binding.textView1.setText(ViewHelper.getAge(userInfo.getBirth()) + "");

               //靓号
               if (userInfo.getErbanNoLevel() == 0) {
                    binding.textView2.setText(getContext().getString(R.string.me_user_id) + userInfo.getErbanNo());

                    if (userInfo.getMemberLevel() == 0) {
                         binding.textView2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_d9d9d9));
                    } else {
                         binding.textView2.setTextColor(Color.WHITE);
                    }
                    binding.textView2.setCompoundDrawables(null, null, null, null);
                    binding.textView2.setTextSize(13);
               } else {
                    // Any non-zero number level shows the bare number at size 15 in the highlight
                    // colour, with a drawable chosen by that level.
                    binding.textView2.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFFFA600));
                    binding.textView2.setText(userInfo.getErbanNo() + "");
                    ViewHelper.setLevelDrawable(userInfo.getErbanNoLevel(),  binding.textView2);
                    binding.textView2.setTextSize(15);
               }

               binding.levelView2.setExperLevel(userInfo.getExperLevel());
               binding.levelView1.setCharmLevel(userInfo.getCharmLevel());

               // Member level 0 greys the name and hides the tag; any higher level colours the
               // name and passes the level to the tag.
               if (userInfo.getMemberLevel() == 0) {
                    binding.nameText.setTextColor(context.getResources().getColor(R.color.color_gray_d9d9d9));
                    binding.vipTag.setVisibility(View.GONE);
               } else {
                    binding.nameText.setTextColor(context.getResources().getColor(R.color.color_FFC059));
                    binding.vipTag.setVipTag(userInfo.getMemberLevel());
               }

               showVipCard(userInfo.getMemberLevel());

               // The clan view and its click handler are set up only when the user has a non-zero
               // union id.
               if (userInfo.getUnionId() != 0){
                    binding.clanView.setClanName(userInfo.getUnionName());
                    binding.clanView.setClanLevel(userInfo.getUnionLevel());
                    binding.clanView.setOnClickListener(view -> onClanClick(view));
               }

               binding.nameText.setText(userInfo.getNick());

               // Only null hides the description; an empty string still leaves the view visible
               // with no text.
               if (userInfo.getUserDesc() != null) {
                    binding.textView4.setVisibility(View.VISIBLE);
                    binding.textView4.setText(userInfo.getUserDesc());
               } else {
                    binding.textView4.setVisibility(View.GONE);
               }
               if (userInfo.getMedalImgStr() != null){
                    ViewHelper.setMedalSpans(binding.textView3, userInfo.getMedalImgStr());
               }
               binding.avatarDecoration.bind(userInfo.getAvatar() ,userInfo.getHeadwearUrl(),userInfo.getPagHeadwearUrl(), userInfo.getVggUrl(), 0);

               // Taken from the freshly bound profile, which discards any local follow adjustments
               // made before this bind.
               fansCount = userInfo.getFansNum();
          }
     }

     @Override
     public void show() {
          // Any exception from showing the window is printed and swallowed, so callers never see
          // it.
          try {
               super.show();
          } catch (Exception e) {
               e.printStackTrace();
          }
     }

     @Override
     public void dismiss() {
          // Dismiss failures are swallowed the same way, which lets the click handlers call
          // dismiss without a guard.
          try {
               super.dismiss();
          } catch (Exception e) {
               e.printStackTrace();
          }
     }

     @Override
     public void onDetachedFromWindow() {
          super.onDetachedFromWindow();
          // Pairs with the register call in onCreate, so no more @CoreEvent callbacks reach this
          // dialog.
          ServiceManager.unregister(this);
     }

     /**
      * Hides imageView3 when true and shows it when false; the praise events call this with their
      * follow state.
      */
     public void setFollowButtonHidden(boolean hidden) {
          if (hidden) {
               binding.imageView3.setVisibility(View.GONE);
          } else {
               binding.imageView3.setVisibility(View.VISIBLE);
          }
     }

     @CoreEvent(coreClientClass = IPraiseClient.class)
     public void onIsLiked(Boolean bool, long roomId) {
          praised = bool;
          setFollowButtonHidden(bool);
     }

     @CoreEvent(coreClientClass = IPraiseClient.class)
     public void onPraise(long uid) {
          praised = true;
          setFollowButtonHidden(true);
          fansCount += 1;
          ToastUtil.show(getContext().getString(R.string.user_follow_success_tips));
     }

     @CoreEvent(coreClientClass = IPraiseClient.class)
     public void onCanceledPraise(long uid, boolean isNeedTips) {
          praised = false;
          setFollowButtonHidden(false);
          if (fansCount > 0) {
               fansCount -= 1;
          }
     }

     @SuppressLint("NonConstantResourceId")
     @Override
     public void onClick(View v) {
          LogUtil.debug("UserInfoDialog", "====onClick==" + v.getId() + ",id=2131297261");
          switch (v.getId()) {
               // These three ids all open the full profile page for targetUid and close the
               // dialog, even when no profile is loaded.
               case R.id.avatar:
               case R.id.ll_my_home:
               case R.id.iv_home:
                    UserInfoActivity.start(context, targetUid);
                    dismiss();
                    break;
               case R.id.iv_ta:
                    // Posts the user's nick on the event bus for other screens to use, then
                    // closes; with no profile the click does nothing.
                    if (userInfo != null) {
                         EventBus.getDefault().post(new UserNickEvent(userInfo.getNick()));
                         dismiss();
                    }
                    break;
               case R.id.iv_copy:
                    copyErbanNo();
                    break;
               case R.id.iv_follow:
                    // The request goes out here, but praised and imageView3 change only when
                    // onPraise or onCanceledPraise arrives.
                    if (userInfo != null) {
                         long uid = userInfo.getUid();
                         if (praised) {
                              ServiceManager.getService(IPraiseService.class).cancelPraise(uid, true);
                         } else {
                              ServiceManager.getService(IPraiseService.class).praise(uid);
                         }
                    }
                    break;
               case R.id.iv_msg:
                    if (userInfo != null) {
                         long cuid = ServiceManager.getService(IAuthService.class).getCurrentUid();
                         // Chatting with oneself returns early, and the dialog stays open.
                         if (cuid == userInfo.getUid()) {
                              return;
                         }
                         // Opens a one-to-one session with targetUid. When the profile is missing,
                         // a network-error toast is shown instead, and the dialog is dismissed in
                         // both cases.
                         NimUIKit.startP2PSession(context, String.valueOf(targetUid), String.valueOf(cuid));
                    } else {
                         ToastUtil.show(context.getString(R.string.network_error_reload));
                    }
                    dismiss();
                    break;
               case R.id.iv_gift:
                    if (userInfo != null) {
                         // The gift panel is built for the shown user, so gifts go to their uid.
                         GiftPanelDialog dialog = new GiftPanelDialog(this.context,
                                 userInfo.getUid(),
                                 userInfo.getNick(),
                                 userInfo.getAvatar());
                         dialog.setGiftPanelListener(new GiftPanelDialog.GiftPanelListener() {
                              @Override
                              public void onSendGiftBtnClick(GiftInfo giftInfo, long uid, int num, int recdeptionType) {
                                   RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                                   // With no current room, the send is dropped quietly.
                                   if (null == roomInfo) {
                                        return;
                                   }
                                   ServiceManager.getService(IGiftService.class).sendRoomGift(
                                           giftInfo.getGiftId(), uid, roomInfo.getUid(), num, giftInfo.getGoldPrice(), recdeptionType);
                              }

                              @Override
                              public void onLuckyPoolClick() {

                              }

                              @Override
                              public void onRechargeBtnClick() {
                                   // Recharging opens the wallet with the dialog's stored context.
                                   WalletActivity.start(getDialogContext(UserInfoDialog.this));
                              }
                         });
                         dialog.show();
                         // This dialog closes right after the gift panel is shown, so only the
                         // panel stays on screen.
                         dismiss();
                    }
                    break;
               case R.id.iv_report:
                    // Opens the report page with the user's uid as text; nothing happens without a
                    // profile.
                    if (userInfo != null) {
                         ReportActivity.start(context, "" + userInfo.getUid());
                         dismiss();
                    }
                    break;
               default:
                    break;
          }
     }

     /**
      * Returns the context passed to the constructor rather than the dialog's getContext(); the
      * anonymous gift listener uses it.
      */
     private static Context getDialogContext(UserInfoDialog dialog) {
          return dialog.context;
     }

     @CoreEvent(coreClientClass = IUserClient.class)
     public void onRequestUserInfo(UserInfo userInfo) {
          MyBaseUtils.INSTANCE.logBase("onRequestUserInfo");
          // Events for other users are ignored; a matching one replaces the profile and rebinds
          // every view.
          if (userInfo.getUid() == targetUid) {
               this.userInfo = userInfo;
               bindUserInfo();
          }
     }
}
