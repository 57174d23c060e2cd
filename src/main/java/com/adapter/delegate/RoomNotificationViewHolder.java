/*
 * Binds one chat-room message to a recycled list row. convert first resets the row's shared
 * subviews, fills the sender header when the message carries a member, and then picks a renderer.
 * The renderer is chosen by the message route and, for custom attachments, by the attachment's
 * first code and sometimes its second code. Renderers either build spannable text in which image
 * spans cover placeholder words, or inflate a small layout or icon rows into one of the face
 * containers. A row click reaches onClick through the content view's tag and opens a member menu,
 * and some inflated buttons start network calls. mContext is refreshed on each convert and read by
 * all helpers and callbacks afterwards, so helpers assume a convert has already run.
 */
package com.adapter.delegate;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.framework.util.util.SpanUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.live.ui.page.activity.bean.RoomRecordBean;
import com.renlabex.live.ui.page.me.UserInfoActivity;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.attachmsg.RoomQueueMsgAttachment;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.gift.MultiGiftReceiveInfo;
import com.torsabex.im.avroom.IAVRoomServiceClient;
import com.torsabex.im.custom.bean.BurstGiftAttachment;
import com.torsabex.im.custom.bean.DiceAllMicAttachment;
import com.torsabex.im.custom.bean.Face3Attachment;
import com.torsabex.im.custom.bean.FaceAttachment;
import com.torsabex.im.custom.bean.FingerGuessingGameAttachment;
import com.torsabex.im.custom.bean.FruitSuperNotifyAttachment;
import com.torsabex.im.custom.bean.GiftAttachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.LotteryBoxAttachment;
import com.torsabex.im.custom.bean.MultiGiftAttachment;
import com.torsabex.im.custom.bean.RoomActionAttachment;
import com.torsabex.im.custom.bean.RoomGameCreateAttachment;
import com.torsabex.im.custom.bean.RoomImgAttachment;
import com.torsabex.im.custom.bean.RoomLuckyRateFreeAttachment;
import com.torsabex.im.custom.bean.RoomRankAttachment;
import com.torsabex.im.custom.bean.RoomRuleAttachment;
import com.torsabex.im.custom.bean.RoomTipAttachment;
import com.torsabex.im.custom.bean.RoomWholeGiftAttachment;
import com.torsabex.im.custom.bean.VipFaceAttachment;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.PkFingerGuessingGameInfo;
import com.torsabex.room.face.FaceInfo;
import com.torsabex.room.face.FaceReceiveInfo;
import com.torsabex.room.face.IFace3Service;
import com.torsabex.room.face.IFaceService;
import com.torsabex.room.face.IFaceVipService;
import com.torsabex.room.model.FingerGuessingGameModel;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.model.CountryFlagManager;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.me.clan.view.ClanActivity;
import com.galderia.su.ui.widget.ClanView;
import com.galderia.su.ui.widget.LevelView;
import com.galderia.su.ui.widget.VipTagView;
import com.galderia.su.utils.AvatarLoader;
import com.galderia.su.utils.UserLevelUtils;

import menu.ChatMenuBuilder;

import com.renlabex.framework.util.util.DensityUtil;

import dialog.FingerGuessingFailureDialog;
import dialog.FingerGuessingPkDialog;
import dialog.ImageDialogFragment;


import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import menu.ChatMenuItem;

import pl.droidsonroids.gif.GifImageView;

import app.member.FindPageRequest;

import io.reactivex.schedulers.Schedulers;

import span.ImageLoadingSpan;

import io.reactivex.SingleObserver;

/**
 * mContext and llMemberHead are the only per-row fields, and convert overwrites both on every
 * call. They therefore always describe the most recently bound row, which is also the row that any
 * later click listener or network callback will use.
 */
public class RoomNotificationViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, ChatRoomMessage> implements View.OnClickListener {
    private LinearLayout llMemberHead;
    /**
     * Comes from the bound holder in convert. Several listeners and callbacks cast it to
     * AppCompatActivity or BaseMvpActivity to reach a fragment manager or dialog manager, so those
     * paths need the row's context to be such an activity.
     */
    private Context mContext;
    /**
     * Created once per holder and used only by clickPkOperation to send the challenge request.
     */
    private FingerGuessingGameModel fingerGuessingGameModel = new FingerGuessingGameModel();

    public RoomNotificationViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    /**
     * Every reusable subview is reset before the route branch: visibility, text colour,
     * background, padding, listeners and container children. Rows are recycled and each branch
     * only touches the views it needs, so without the reset a previous message's faces, bubble or
     * padding would show through. Any route not matched below keeps only this reset state.
     */
    @Override
    public void convert(BaseViewHolder holder, ChatRoomMessage data, int position, boolean isScrolling) {
        // A null message returns before any view is touched, so the row keeps whatever the
        // previous bind left in it.
        if (data == null) {
            return;
        }
        // Must be assigned before any helper runs, because every helper inflates layouts or reads
        // resources through mContext.
        mContext = holder.getContext();

        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);
        // onClick reads the message back from this tag. Without the tag, the click handler returns
        // at its null check and no menu opens.
        llContent.setTag(data);
        llContent.setVisibility(View.VISIBLE);
        llContent.setOnClickListener(this);

        LinearLayout llFaceContainer = (LinearLayout) holder.getView(R.id.face_container);
        // The inflating helpers attach their layouts to this container. Clearing it here stops a
        // recycled row from stacking a new layout on top of the previous message's layout.
        llFaceContainer.removeAllViews();
        llFaceContainer.setVisibility(View.GONE);

        LinearLayout llMessageHead = (LinearLayout) holder.getView(R.id.ll_message_head);

        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        // Resets the bubble to white text on the default background. Branches that need another
        // colour or background set it after this point.
        tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
        tvContent.setBackgroundResource(R.drawable.bg_message_default_bubble);
        tvContent.setVisibility(View.VISIBLE);

        llMemberHead = (LinearLayout) holder.getView(R.id.ll_member_head);
        CircleImageView mAvatar = holder.getView(R.id.avatar);
        ImageView ivNew = holder.getView(R.id.iv_new);
        VipTagView ivMemberLevel = holder.getView(R.id.iv_member_level);
        LevelView levelWealth = holder.getView(R.id.level_wealth);
        LevelView levelCharm = holder.getView(R.id.level_charm);
        TextView tvNick = holder.getView(R.id.nickname);
        ImageView ivUserType = holder.getView(R.id.iv_user_type);

        ClanView tvClanView = holder.getView(R.id.clan_name);
        tvClanView.setVisibility(View.GONE);
        TextView tvMedalType = holder.getView(R.id.tv_medal_type);
        ImageView ivRank = holder.getView(R.id.iv_top_rank);

        TextView tvMessageContent = holder.getView(R.id.tv_message_content);
        // Restores the normal 15dp horizontal and 8dp vertical padding. setMemberLevelBg widens
        // the horizontal padding to dp_30 for VIP bubbles, and a recycled non-VIP row would
        // otherwise keep that wider padding.
        int padding = (int) tvMessageContent.getContext().getResources().getDimension(R.dimen.dp_15);
        int verticalPadding = (int) tvMessageContent.getContext().getResources().getDimension(R.dimen.dp_8);
        tvMessageContent.setPaddingRelative(padding, verticalPadding, padding, verticalPadding);

        LinearLayout llFaceContainerWithHeader = (LinearLayout) holder.getView(R.id.face_container_with_header);
        llFaceContainerWithHeader.setVisibility(View.GONE);

        ViewGroup rlImgContentLayout = (ViewGroup) holder.getView(R.id.img_content_layout);

        ImageView ivImgContent = (ImageView) holder.getView(R.id.iv_content);

        ProgressBar pbLoading = (ProgressBar) holder.getView(R.id.pb_loading);

        rlImgContentLayout.setVisibility(View.GONE);

        // A long press copies whatever tvMessageContent currently shows to the clipboard. Because
        // the listener is replaced on every bind, it always copies the text of the message now
        // bound.
        tvMessageContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (tvMessageContent.getText() != null) {
                    String msg = tvMessageContent.getText().toString();
                    // The clipboard write always happens. The confirmation toast appears only when
                    // ClipboardUtil.showClipToast() returns true.
                    ClipboardUtil.clipboardCopyText(mContext,
                            RenlaBexApplication.getAppContext().getString(R.string.message_copy), msg);

                    if (ClipboardUtil.showClipToast()) {
                        Toast.makeText(mContext, RenlaBexApplication.getAppContext().getString(R.string.message_copy), Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true consumes the long press, so a normal click event does not also
                // fire after it.
                return true;
            }
        });

        // The header is filled only when the message carries a member, because showHeader reads
        // avatar, levels, clan and rank data straight from that member.
        IMChatRoomMember member = data.getImChatRoomMember();
        if (member != null) {
            llMemberHead.setVisibility(View.VISIBLE);
            showHeader(mAvatar, ivMemberLevel, levelWealth, levelCharm, tvClanView, tvMedalType, ivUserType, ivRank, tvNick, tvMessageContent, ivNew, member);
        } else {
            llMemberHead.setVisibility(View.GONE);
        }
        // Routes are compared case-insensitively, so a route of "chatroomtip" matches here as
        // well.
        if ("ChatRoomTip".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setTextColor(Color.parseColor(""));
            tvContent.setText(data.getContent());
        } else if ("sendTextReport".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            tvMessageContent.setVisibility(View.VISIBLE);
            setMsgText(data, tvMessageContent);
        } else if ("chatRoomMemberIn".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            setComeMsgSimple(data, tvContent);
        } else if ("sendGiftTips".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            setActionGift(llFaceContainer, tvContent, data.getContent());
        } else if ("ChatRoomWinPkTip".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setTextColor(mContext.getResources().getColor(R.color.white));
            tvContent.setText(data.getContent());
        } else if ("sendMessageReport".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
            IMCustomAttachment attachment = data.getAttachment();
            if (attachment.getFirst() == 2) {
                setMsgRoomTip(tvContent, (RoomTipAttachment) attachment);
            } else if (attachment.getFirst() == 3) {
                llMessageHead.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                GiftAttachment giftAttachment = (GiftAttachment) attachment;
                setGiftMsgText(data, giftAttachment, tvContent);
            } else if (attachment.getFirst() == 12 ||
                    attachment.getFirst() == 112) {
                llMessageHead.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                setMultiGiftMsgText(data, attachment, tvContent);
            } else if (attachment.getFirst() == 9 ||
                    attachment.getFirst() == 159 ||
                    attachment.getFirst() == 161 ||
                    attachment.getFirst() == 109) {
                llMessageHead.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                // The experience level and the new-user flag are passed on, but the face renderers
                // only log the level.
                int expLevel = data.getAttachment().getExperLevel();
                boolean isNewUser = false;
                if (data.getImChatRoomMember() != null) {
                    isNewUser = data.getImChatRoomMember().isIs_new_user();
                }
                tvMessageContent.setVisibility(View.GONE);
                llFaceContainerWithHeader.setVisibility(View.VISIBLE);
                llFaceContainer.setVisibility(View.GONE);
                // With no member, or with member level 0, the face bubble uses the default
                // background. Otherwise it gets the level-specific VIP bubble and its wider
                // padding.
                if (member == null || member.getMemberLevel() == 0) {
                    llFaceContainerWithHeader.setBackgroundResource(R.drawable.bg_message_default_bubble);
                } else {
                    setMemberLevelBg(llFaceContainerWithHeader, member.getMemberLevel());
                }
                if (attachment instanceof FaceAttachment) {
                    setMsgFace(llFaceContainerWithHeader, tvContent, (FaceAttachment) attachment, expLevel, isNewUser);
                } else if (attachment instanceof VipFaceAttachment) {
                    setMsgVipFace(llFaceContainerWithHeader, tvContent, (VipFaceAttachment) attachment, expLevel, isNewUser);
                } else if (attachment instanceof Face3Attachment) {
                    setMsg3Face(llFaceContainerWithHeader, tvContent, (Face3Attachment) attachment, expLevel, isNewUser);
                } else if (attachment instanceof DiceAllMicAttachment) {
                    setMsgFaceDiceMic(llFaceContainerWithHeader, tvContent, (DiceAllMicAttachment) attachment, expLevel);
                }
            } else if (attachment.getFirst() == 15) {
                tvContent.setVisibility(View.GONE);
            } else if (attachment.getFirst() == 16) {
                llMessageHead.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.VISIBLE);
                // The LotteryBoxAttachment cast runs before the call, so setLotteryInfoText's own
                // null check only catches a null attachment.
                setLotteryInfoText(data, (LotteryBoxAttachment) attachment, tvMessageContent);
            } else if (attachment.getFirst() == 4) {
                // Rule text is drawn only when the attachment really is a RoomRuleAttachment. Any
                // other class with code 4 leaves the reset bubble as it is.
                if (attachment instanceof RoomRuleAttachment) {
                    tvContent.setTextColor(mContext.getResources().getColor(R.color.room_rule_color));
                    tvContent.setText(((RoomRuleAttachment) attachment).getRule());
                }
            } else if (attachment.getFirst() == 31) {
                setBurstGift(tvContent, (BurstGiftAttachment) attachment);
            } else if (attachment.getFirst() == 8) {
                // The queue message's second code selects the wording that setSystemMsg appends.
                RoomQueueMsgAttachment roomQueueMsgAttachment = (RoomQueueMsgAttachment) attachment;
                int second = roomQueueMsgAttachment.getSecond();
                setSystemMsg(second, roomQueueMsgAttachment, tvContent);
            } else if (attachment.getFirst() == 122) {
                // Code 122 is cast to FruitSuperNotifyAttachment inside setGameInfoNotify.
                setGameInfoNotify(llFaceContainer, tvContent, attachment);
            }else if (attachment.getFirst() == 34) {
                if (attachment.getSecond() == 1) {
                    setStartFingerGuessingGame(llFaceContainer, tvContent, attachment);
                }else if (attachment.getSecond() == 2){
                    setWinFingerGuessingGame(llFaceContainer, tvContent, attachment);
                }else if (attachment.getSecond() == 3){
                    setDeuceFingerGuessingGame(llFaceContainer, tvContent, attachment);
                }
            } else if (attachment.getFirst() == 85) {
                setActionEvent(llFaceContainer, tvContent, attachment);
            } else if (attachment.getFirst() == 95) {
                RoomImgAttachment customAttachment = (RoomImgAttachment) attachment;
                llMessageHead.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.GONE);
                // Only the image area is shown for code 95. Both text views are hidden, and the
                // header row stays visible.
                rlImgContentLayout.setVisibility(View.VISIBLE);
                setImgMsg(ivImgContent, pbLoading, customAttachment);
            } else if (attachment.getFirst() == 124) {
                // lucky rate free notify
                setLuckyRateFreeNotify(llFaceContainer, tvContent, attachment);
            } else if (attachment.getFirst() == 104) {
                // The nick is cut to 9 characters plus "...": "abcdefghijkl" becomes
                // "abcdefghi...". Rank 3 is formatted as "TOP3". getNick() must be non-null here.
                RoomRankAttachment customAttachment = (RoomRankAttachment) attachment;
                tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_3DE9FF));
                String nickNew = customAttachment.getNick();
                if (nickNew.length() > 9) {
                    nickNew = nickNew.substring(0, 9) + "...";
                }
                String str = String.format(tvContent.getContext().getString(R.string.room_rank_msg), nickNew, "TOP" + customAttachment.getRank());
                tvContent.setText(str);
                tvContent.setBackgroundResource(R.drawable.bg_message_default_bubble);
            } else if (attachment.getFirst() == 106) {
                llMessageHead.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.VISIBLE);
                // The game-creation notice uses the simple bubble. A click on it is handled in
                // onClick, which starts the game instead of opening a menu.
                setCreateGameMsg(data, attachment, tvContent);
            }
        }
    }

    /**
     * Renders code 122 as an inflated card with avatar, nick and an info line in which the gold
     * amount is highlighted. The container is stretched to full width for this card, and the
     * simple bubble is hidden.
     */
    private void setGameInfoNotify(LinearLayout llContainer, TextView tvContent, IMCustomAttachment attachment) {
        llContainer.removeAllViews();
        // 设置宽度为match_parent
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llContainer.setLayoutParams(layoutParams);
        llContainer.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);

        FruitSuperNotifyAttachment notifyAttachment = (FruitSuperNotifyAttachment)attachment;
        // With a non-null root, inflate attaches the layout to llContainer and returns llContainer
        // itself. The findViewById calls below therefore search the whole container, which was
        // cleared just above.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_game_info_room_message, llContainer);
        ImageView ivAv = v.findViewById(R.id.iv_av);
        ImageView ivIcon = v.findViewById(R.id.iv_icon);
        TextView tvNick = v.findViewById(R.id.tv_nick);
        TextView tvInfo = v.findViewById(R.id.tv_info);
        long uid = notifyAttachment.getUid();
        // The uid is copied into a local variable so the lambda captures a fixed value. Tapping
        // the avatar opens that user's profile.
        ivAv.setOnClickListener(view->UserInfoActivity.start(mContext,uid));
        AvatarLoader.loadCircle(mContext,notifyAttachment.getAvatar(),ivAv,R.drawable.ic_place_holder_circle);
        tvNick.setText(notifyAttachment.getNick());
        String first;
        // Second code 1221 selects the pool wording, and every other second code selects the rank
        // wording.
        if (notifyAttachment.getSecond() == 1221) {
            first = tvInfo.getContext().getString(R.string.notify_msg_game_pool);
        }else {
            first = tvInfo.getContext().getString(R.string.notify_msg_game_rank);
        }
        int index = first.indexOf("");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(String.format(first,notifyAttachment.getGold()));
        // Both spans cover as many characters as the gold value has digits. For a gold value of
        // 1500, four characters get the FFF288 colour and a 14dp size, because the
        // AbsoluteSizeSpan is built with dip set to true.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvInfo.getContext(), R.color.color_FFF288)),
                index, index+(notifyAttachment.getGold()+"").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true),
                index, index+(notifyAttachment.getGold()+"").length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvInfo.setText(spannableString);
    }

    /**
     * Renders code 124 as an inflated full-width card: avatar with a profile click, nick limited
     * through ViewHelper, gift picture, gift count and lucky rate. The simple bubble is hidden.
     */
    private void setLuckyRateFreeNotify(LinearLayout llContainer, TextView tvContent, IMCustomAttachment attachment) {
        llContainer.removeAllViews();
        // 设置宽度为match_parent
        ViewGroup.LayoutParams layoutParams = llContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        llContainer.setLayoutParams(layoutParams);
        llContainer.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        RoomLuckyRateFreeAttachment luckyRateFreeAttachment = (RoomLuckyRateFreeAttachment)attachment;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_lucky_rate_free_room_message, llContainer);
        ImageView ivAv = v.findViewById(R.id.iv_avatar);
        ImageView ivIcon = v.findViewById(R.id.iv_g);
        TextView tvNick = v.findViewById(R.id.nick);
        TextView tvNum = v.findViewById(R.id.tv_x);
        TextView tvRate = v.findViewById(R.id.tv_rate);
        long uid = luckyRateFreeAttachment.getUid();
        ivAv.setOnClickListener(view->UserInfoActivity.start(mContext,uid));
        AvatarLoader.loadCircle(mContext,luckyRateFreeAttachment.getAvatar(),ivAv,R.drawable.ic_place_holder_circle);
        // ViewHelper.setTextWithMaxWidth receives 80 as its width limit for the nick.
        ViewHelper.setTextWithMaxWidth(tvNick,luckyRateFreeAttachment.getNick(),80);
        AvatarLoader.loadWithPlaceholder(ivIcon.getContext(), luckyRateFreeAttachment.getPicUrl(), ivIcon, R.drawable.ic_place_holder_circle);
        tvNum.setText(luckyRateFreeAttachment.getGiftNum()+"");
        // The Impact font is read from the app's assets on every bind. Typeface.createFromAsset
        // throws if "font_impact.ttf" is not packaged in the assets.
        Typeface impactFont = Typeface.createFromAsset(tvRate.getResources().getAssets(), "font_impact.ttf");
        tvRate.setTypeface(impactFont);
        tvRate.setText(luckyRateFreeAttachment.getLuckyRate()+"");
    }

    /**
     * Shows the square placeholder first, so a recycled row does not display the previous picture
     * while the new one loads. GIFs go through the progress loader, and ivImgContent must then be
     * a GifImageView for the cast to succeed.
     */
    private void setImgMsg(ImageView ivImgContent, ProgressBar pbLoading, IMCustomAttachment attachment) {
        RoomImgAttachment customAttachment = (RoomImgAttachment) attachment;
        ivImgContent.setImageResource(R.drawable.ic_place_holder_square);
        ivImgContent.setVisibility(View.VISIBLE);
        boolean isGif = customAttachment.isGif();
        if (isGif) {
            AvatarLoader.loadGifWithProgress(ivImgContent.getContext(), customAttachment.getImgUrl(), (GifImageView) ivImgContent, pbLoading);
        } else {
            AvatarLoader.loadNoAnimation(ivImgContent.getContext(), customAttachment.getImgUrl(), ivImgContent);
        }
        // A tap opens the full image in ImageDialogFragment with the same URL and GIF flag.
        // mContext must be an AppCompatActivity to supply the fragment manager.
        ivImgContent.setOnClickListener((view) -> ImageDialogFragment.newInstance(customAttachment.getImgUrl(), isGif).show(((AppCompatActivity) mContext).getSupportFragmentManager(), ""));
    }

    /**
     * Fills the shared game layout with the start state: gift count visible, opponent name hidden,
     * and a challenge button wired to clickPkOperation.
     */
    private void setStartFingerGuessingGame(LinearLayout llContainer, TextView tvContent, IMCustomAttachment attachment) {
        FingerGuessingGameAttachment customAttachment = (FingerGuessingGameAttachment)attachment;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_start_finger_guessing_game, llContainer);
        LevelView expLevel = v.findViewById(R.id.level_view);
        TextView tvState = v.findViewById(R.id.tv_state);
        TextView tvCount = v.findViewById(R.id.tv_count);
        tvState.setText(R.string.room_msg_tips_03);
        TextView tvOppositeName = v.findViewById(R.id.tv_opposite_name);
        ImageView ivUserHead = v.findViewById(R.id.iv_user_head);
        ImageView ivGift = v.findViewById(R.id.iv_gift);
        TextView tvName = v.findViewById(R.id.tv_name);
        TextView tvStartPk = v.findViewById(R.id.tv_start_pk);
        tvStartPk.setOnClickListener(view->clickPkOperation(customAttachment));
        tvCount.setText(customAttachment.getGiftNum()+"");
        tvOppositeName.setVisibility(View.GONE);
        tvCount.setVisibility(View.VISIBLE);
        // The challenge button is hidden when the game's uid equals the logged-in uid, so users
        // are never offered a challenge against their own game.
        if (customAttachment.getUid() == ServiceManager.getService(IAuthService.class).getCurrentUid()){
            tvStartPk.setVisibility(View.GONE);
        }else {
            tvStartPk.setVisibility(View.VISIBLE);
        }
        tvContent.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
        expLevel.setExperLevel(customAttachment.getExperienceLevel());
        AvatarLoader.loadCircle(mContext,customAttachment.getAvatar(),ivUserHead,R.drawable.ic_place_holder_circle);
        tvName.setText(subName(customAttachment));
        // The gift picture is loaded with the circular loader and the circle placeholder, the same
        // way as the avatar.
        AvatarLoader.loadCircle(mContext,customAttachment.getGiftUrl(),ivGift,R.drawable.ic_place_holder_circle);
    }

    /**
     * Cuts the attachment nick to 6 characters plus "...": "abcdefgh" becomes "abcdef...", while a
     * 6-character nick is returned unchanged. getNick() must be non-null.
     */
    private String subName(FingerGuessingGameAttachment customAttachment) {
        String nick = customAttachment.getNick();
        if (nick.length() > 6) {
            nick = nick.substring(0, 6) + "...";
        }
        return nick;
    }

    /**
     * Same layout as the start card, but in the win state: it shows the opponent's nick and the
     * gift count, and the challenge button is always hidden.
     */
    private void setWinFingerGuessingGame(LinearLayout llContainer, TextView tvContent, IMCustomAttachment attachment) {
        FingerGuessingGameAttachment customAttachment = (FingerGuessingGameAttachment)attachment;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_start_finger_guessing_game, llContainer);
        LevelView expLevel = v.findViewById(R.id.level_view);
        TextView tvState = v.findViewById(R.id.tv_state);
        tvState.setText(R.string.room_msg_tips_02);
        TextView tvOppositeName = v.findViewById(R.id.tv_opposite_name);
        TextView tvCount = v.findViewById(R.id.tv_count);
        tvOppositeName.setText(customAttachment.getOpponentNick());
        ImageView ivUserHead = v.findViewById(R.id.iv_user_head);
        ImageView ivGift = v.findViewById(R.id.iv_gift);
        TextView tvName = v.findViewById(R.id.tv_name);
        TextView tvStartPk = v.findViewById(R.id.tv_start_pk);
        tvContent.setVisibility(View.GONE);
        tvCount.setText(customAttachment.getGiftNum()+"");
        tvCount.setVisibility(View.VISIBLE);
        llContainer.setVisibility(View.VISIBLE);
        tvOppositeName.setVisibility(View.VISIBLE);
        tvStartPk.setVisibility(View.GONE);
        expLevel.setExperLevel(customAttachment.getExperienceLevel());
        AvatarLoader.loadCircle(mContext,customAttachment.getAvatar(),ivUserHead,R.drawable.ic_place_holder_circle);
        tvName.setText(subName(customAttachment));
        AvatarLoader.loadCircle(mContext,customAttachment.getGiftUrl(),ivGift,R.drawable.ic_place_holder_circle);
    }

    /**
     * Draw state of the same layout: the opponent's nick is shown, while the count, gift icon and
     * challenge button are all hidden.
     */
    private void setDeuceFingerGuessingGame(LinearLayout llContainer, TextView tvContent, IMCustomAttachment attachment) {
        FingerGuessingGameAttachment customAttachment = (FingerGuessingGameAttachment)attachment;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_start_finger_guessing_game, llContainer);
        LevelView expLevel = v.findViewById(R.id.level_view);
        TextView tvState = v.findViewById(R.id.tv_state);
        tvState.setText(R.string.room_msg_tips_01);
        TextView tvOppositeName = v.findViewById(R.id.tv_opposite_name);
        ImageView ivUserHead = v.findViewById(R.id.iv_user_head);
        TextView tvCount = v.findViewById(R.id.tv_count);
        ImageView ivGift = v.findViewById(R.id.iv_gift);
        TextView tvName = v.findViewById(R.id.tv_name);
        TextView tvStartPk = v.findViewById(R.id.tv_start_pk);
        tvOppositeName.setText(customAttachment.getOpponentNick());
        tvContent.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
        ivGift.setVisibility(View.GONE);
        tvOppositeName.setVisibility(View.VISIBLE);
        tvStartPk.setVisibility(View.GONE);
        expLevel.setExperLevel(customAttachment.getExperienceLevel());
        AvatarLoader.loadCircle(mContext,customAttachment.getAvatar(),ivUserHead,R.drawable.ic_place_holder_circle);
        tvName.setText(subName(customAttachment));
        // The gift image still loads into ivGift, even though ivGift was hidden above.
        AvatarLoader.loadCircle(mContext,customAttachment.getGiftUrl(),ivGift,R.drawable.ic_place_holder_circle);
    }

    /**
     * Sends a challenge for this game's record id, with 1 as the second argument. On success with
     * data, it opens FingerGuessingPkDialog with the result under the key "key". On failure with a
     * server message, it shows FingerGuessingFailureDialog and a toast of that message. Every
     * other failure falls back to the generic tips_04 toast.
     */
    private void clickPkOperation(FingerGuessingGameAttachment customAttachment) {
        fingerGuessingGameModel.pkFingerGuessingGame(customAttachment.getRecordId(),1,new RxNetClient.ResponseCallback<ServiceResult<PkFingerGuessingGameInfo>>() {
            @Override
            public void onError(Exception e) {
                // Only non-empty exception messages reach a toast. A null exception, or one with
                // an empty message, is dropped without any feedback.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showToast(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<PkFingerGuessingGameInfo> serviceResult) {
                // A null result is turned into the generic error through onError, so the user
                // still sees a toast.
                if (serviceResult == null) {
                    onError(new Exception(mContext.getString(R.string.room_msg_tips_04)));
                    return;
                }
                if (serviceResult.isSuccess() && serviceResult.getData() != null){
                    FingerGuessingPkDialog fingerGuessingPkDialog = new FingerGuessingPkDialog();
                    Bundle bundle = new Bundle();
                    // The dialog receives the result data through its arguments bundle.
                    // PkFingerGuessingGameInfo must therefore be Serializable for putSerializable
                    // to accept it.
                    bundle.putSerializable("key",serviceResult.getData());
                    fingerGuessingPkDialog.setArguments(bundle);
                    fingerGuessingPkDialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(),"");
                }else if (!TextUtils.isEmpty(serviceResult.getMessage())){
                    FingerGuessingFailureDialog fingerGuessingFailureDialog = new FingerGuessingFailureDialog();
                    fingerGuessingFailureDialog.show(((AppCompatActivity)mContext).getSupportFragmentManager(),"");
                    // Both the failure dialog and the message toast are shown for this case.
                    onError(new Exception(serviceResult.getMessage()));
                }else {
                    onError(new Exception(mContext.getString(R.string.room_msg_tips_04)));
                }
            }
        });
    }

    /**
     * Renders code 85 as an event card: start time, title, background image and a subscribe
     * button. The button is shown only when attention is 2 and the start time is still in the
     * future.
     */
    private void setActionEvent(LinearLayout llContainer, TextView tvContent, IMCustomAttachment attachment) {
        RoomActionAttachment customAttachment = (RoomActionAttachment) attachment;
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_msg_room_view_action, llContainer);

        RoundedImageView bgImage = v.findViewById(R.id.bg_image);
        TextView tvTime = v.findViewById(R.id.tv_time);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvOp = v.findViewById(R.id.tv_op);

        // A null start time shows an empty time. Otherwise the millisecond value is formatted as
        // "yyyy-MM-dd HH:mm".
        tvTime.setText(customAttachment.getStartTime() == null ? "" : DateUtil.format(customAttachment.getStartTime(), "yyyy-MM-dd HH:mm"));
        tvTitle.setText(customAttachment.getTitle());
        AvatarLoader.loadNoAnimation(bgImage.getContext(), customAttachment.getImage(), bgImage);
        tvContent.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
        tvOp.setText(tvOp.getContext().getString(R.string.action_status_1));
        if (customAttachment.getAttention() == 2) {
            tvOp.setBackgroundResource(R.drawable.bg_bfcbf8_gradient_corner19);
            tvOp.setTextColor(Color.parseColor(""));
        } else {
            tvOp.setVisibility(View.GONE);
        }
        // Once the start time is at or before the current time in milliseconds, the button is
        // hidden whatever the attention value is.
        if (customAttachment.getStartTime() != null && customAttachment.getStartTime() <= System.currentTimeMillis()) {
            tvOp.setVisibility(View.GONE);
        }
        // The tap only acts while attention is 2. Inside that branch the ternary always yields 1,
        // so the request always sends 1 as its second argument.
        tvOp.setOnClickListener(view -> {
            if (customAttachment.getAttention() == 2) {
                new FindPageRequest().fetchActivityRank(customAttachment.getId(),
                        customAttachment.getAttention() == 2 ? 1 : 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<ServiceResult<RoomRecordBean>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onSuccess(ServiceResult<RoomRecordBean> result) {
                                // decryptEnvelope runs with the full ServiceResult<RoomRecordBean>
                                // type token before isSuccess is read.
                                result.decryptEnvelope(new TypeToken<ServiceResult<RoomRecordBean>>() {
                                }.getType());


                                if (result.isSuccess()) {
                                    // On success the attachment object itself is switched from 2
                                    // to 1 and the button is hidden. Binding the same message
                                    // again later therefore keeps the button hidden.
                                    customAttachment.setAttention(customAttachment.getAttention() == 2 ? 1 : 2);
                                    if (customAttachment.getAttention() == 1) {
                                        tvOp.setVisibility(View.GONE);
                                    } else {
                                        tvOp.setBackgroundResource(R.drawable.bg_bfcbf8_gradient_corner19);
                                        tvOp.setTextColor(Color.parseColor(""));
                                    }
                                    ToastUtil.showToast(mContext, mContext.getString(R.string.subscription_success));
                                } else {
                                    ToastUtil.showToast(mContext, result.getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any transport error shows the generic loading-error toast, and
                                // the attention value is left unchanged.
                                ToastUtil.showToast(mContext, mContext.getString(R.string.loading_error_tips));
                            }
                        });

            }
        });
    }

    /**
     * Inflates the send-gift tip into the container and hides the simple bubble. The content
     * string is parsed as a base-10 integer, and a null or non-numeric string falls back to 590.
     */
    private void setActionGift(LinearLayout llContainer, TextView tvContent, String msg) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_msg_tips_send_gift, llContainer);
        TextView tvTips = v.findViewById(R.id.tv_tips);
        TextView tvSend = v.findViewById(R.id.tv_send);
        int giftId;
        try {
            giftId = Integer.parseInt(msg, 10);
        } catch (NumberFormatException e) {
            // 使用默认值处理异常情况
            giftId = 590;
        }
        tvContent.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
        // The lambda needs an effectively final copy, because giftId is assigned in two places.
        int finalGiftId = giftId;
        tvSend.setOnClickListener(view -> {
            // A tap calls the room service's "sendGiftByGiftId" method by name, passing the parsed
            // id.
            ServiceManager.callService(IAVRoomServiceClient.class, "sendGiftByGiftId", finalGiftId);
        });
    }

    /**
     * Inflates the team result card and writes one line into it. getWin() equal to 1 names the red
     * team, and any other value names the blue team. The team name and the MVP nick are drawn in
     * EDCA45, and the joining text in white.
     */
    private void setActionBrabeZaMvp(LinearLayout llContainer, ChatRoomMessage data) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_pk_mvp_room_notification, llContainer);
        llContainer.setVisibility(View.VISIBLE);
        TextView tvBrabeZaMvp = view.findViewById(R.id.tvBrabeZaMvp);
        SpannableStringBuilder subStringBuilder = new SpanUtils()
                .append(StringUtils.getString(R.string.congraduations_on_the_winning_team))
                .setForegroundColor(Color.WHITE)
                .append(StringUtils.getString(data.getWin() == 1 ? R.string.red_team : R.string.blue_team))
                .setForegroundColor(Color.parseColor("#EDCA45"))
                .append(", "+StringUtils.getString(R.string.mvp_user)+": ")
                .setForegroundColor(Color.WHITE)
                .append(data.getMvpNickname())
                .setForegroundColor(Color.parseColor("#EDCA45"))
                .create();
        tvBrabeZaMvp.setText(subStringBuilder);
    }

    /**
     * Appends an 18-character "avatar_placeholder" word, which is why start is the length minus
     * 18. The ImageLoadingSpan covers exactly that word, drawn as a square of
     * room_level_icon_height, and two spaces separate it from what follows.
     */
    private void setAvatar(SpannableStringBuilder spannableStringBuilder, String avatar, TextView tvContent) {
        // the placeholder text is covered by the avatar image span
        spannableStringBuilder.append("avatar_placeholder");
        int start = spannableStringBuilder.toString().length() - 18;
        int end = spannableStringBuilder.toString().length();
        ImageLoadingSpan imageLoadingSpan = new ImageLoadingSpan(mContext, avatar, tvContent, true);
        imageLoadingSpan.setWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.room_level_icon_height));
        imageLoadingSpan.setHeight(mContext.getResources().getDimensionPixelOffset(R.dimen.room_level_icon_height));
        spannableStringBuilder.setSpan(imageLoadingSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("  ");
    }

    /**
     * Splits the medal string on ";" and adds one image span per entry, each followed by a space.
     * "a;b" becomes two square medalType_icon_width icons. A null or empty string returns early
     * and leaves tvMedal untouched.
     */
    private void setMedalType(SpannableStringBuilder spannableStringBuilder, String medalImgStr, TextView tvMedal) {
        if (TextUtils.isEmpty(medalImgStr)) {
            return;
        }
        String[] medals = medalImgStr.split(";");
        for (int i = 0; i < medals.length; i++) {
            spannableStringBuilder.append("avatar_placeholder");
            // Each span covers only the placeholder word just appended, because 18 is the length
            // of "avatar_placeholder".
            int start = spannableStringBuilder.toString().length() - 18;
            int end = spannableStringBuilder.toString().length();
            ImageLoadingSpan medalSpan = new ImageLoadingSpan(tvMedal.getContext(), medals[i], tvMedal, true);
            medalSpan.setWidth(tvMedal.getContext().getResources().getDimensionPixelOffset(R.dimen.medalType_icon_width));
            medalSpan.setHeight(tvMedal.getContext().getResources().getDimensionPixelOffset(R.dimen.medalType_icon_width));
            spannableStringBuilder.setSpan(medalSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" ");
        }
        tvMedal.setVisibility(View.VISIBLE);
        tvMedal.setText(spannableStringBuilder);
    }

    /**
     * Builds a coloured system line. A role label is chosen as owner first, then admin, otherwise
     * empty. The common prefix is drawn in 0x8AFFFFFF, which is white at alpha 138 of 255, about
     * 54 percent.
     */
    private void setSystemMsg(int second, RoomQueueMsgAttachment customAttachment, TextView tvContent) {
        String account = customAttachment.getUid();
        String role = "";
        if (AvRoomDataManager.get().isRoomOwner(account)) {
            role = mContext.getString(R.string.room_msg_tips_05);
        } else if (AvRoomDataManager.get().isRoomAdmin(account)) {
            role = mContext.getString(R.string.room_msg_tips_06);
        }

        List<HashMap<String, Object>> list = new CopyOnWriteArrayList<>();

        list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_07), 0x8AFFFFFF));
        // Second codes 153 to 158 each append the role in opaque white, followed by their own tip
        // text. Any other code shows only the prefix.
        if (second == 155) {
            list.add(SpanUtil.create(role, 0xFFFFFFFF));
            list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_08), 0x8AFFFFFF));
        } else if (second == 156) {
            list.add(SpanUtil.create(role, 0xFFFFFFFF));
            list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_09), 0x8AFFFFFF));
        } else if (second == 157) {
            list.add(SpanUtil.create(role, 0xFFFFFFFF));
            list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_10), 0x8AFFFFFF));
        } else if (second == 158) {
            list.add(SpanUtil.create(role, 0xFFFFFFFF));
            list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_11), 0x8AFFFFFF));
        } else if (second == 154) {
            list.add(SpanUtil.create(role, 0xFFFFFFFF));
            list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_12), 0x8AFFFFFF));
        } else if (second == 153) {
            list.add(SpanUtil.create(role, 0xFFFFFFFF));
            list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_13), 0x8AFFFFFF));
        }
        // SpanUtil.join turns the list of text and colour pairs into the final styled text.
        tvContent.setText(SpanUtil.join(list));

    }

    /**
     * Builds seven segments that alternate white and ffd800 yellow: tips_14, nick, tips_15, sender
     * nick, tips_16, gift name, and then the gift count in white.
     */
    private void setBurstGift(TextView tvContent, BurstGiftAttachment customAttachment) {
        List<HashMap<String, Object>> list = new CopyOnWriteArrayList<>();
        list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_14), 0xffffffff));
        list.add(SpanUtil.create(customAttachment.getNick(), 0xffffd800));
        list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_15), 0xffffffff));
        list.add(SpanUtil.create(customAttachment.getSendNick(), 0xffffd800));
        list.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_16), 0xffffffff));
        list.add(SpanUtil.create("" + customAttachment.getGiftName() + "", 0xffffd800));
        list.add(SpanUtil.create(customAttachment.getGiftNum() + "", 0xffffffff));
        tvContent.setText(SpanUtil.join(list));
    }


    /**
     * Entry line for a member. Without a member it falls back to the tips_33 string as nick, with
     * VIP level 0.
     */
    private void setComeMsgSimple(ChatRoomMessage data, TextView tvContent) {
        IMChatRoomMember chatRoomMember = data.getImChatRoomMember();
        String nick = mContext.getString(R.string.room_fetch_gift_tips_33);
        int vip = 0;
        if (chatRoomMember != null) {
            nick = chatRoomMember.getNick();
            vip = chatRoomMember.getMemberLevel();
        }
        tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF9594A2));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A VIP entrant gets an icon span over the 8-character word "vipt_num", hence the minus 8,
        // and a FFCC00 nick. Anyone else gets a white nick with no icon.
        if (UserLevelUtils.isVip(vip)) {
            stringBuilder.append("vipt_num");
            stringBuilder.setSpan(new ImageLoadingSpan(mContext, R.mipmap.ic_vip, tvContent), stringBuilder.toString().length() - 8, stringBuilder.toString().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append("  ");
            // Nicks longer than 12 characters are cut to 12 plus "...". A 15-character nick
            // therefore becomes 15 characters: 12 kept and three dots.
            if(nick.length()>12) {
                nick = nick.substring(0,12)+"...";
            }
            stringBuilder.append(nick);
            // The colour span covers the last nick.length() characters, which is the nick just
            // appended, dots included.
            stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFCC00)), stringBuilder.length() - nick.length(),
                    stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(" ");
        } else {
            if(nick.length()>12) {
                nick = nick.substring(0,12)+"...";
            }
            stringBuilder.append(nick);
            stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_white)), stringBuilder.length() - nick.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(" ");
        }
        stringBuilder.append(mContext.getString(R.string.room_entry_tip_not_car));
        tvContent.setText(stringBuilder);
        tvContent.setBackgroundResource(R.drawable.bg_000000_corner8_alph30);
    }

    /**
     * Lottery line. The nick is used only when the message has no member and the attachment nick
     * is non-null; otherwise the line starts with an empty nick.
     */
    private void setLotteryInfoText(ChatRoomMessage data, LotteryBoxAttachment attachment, TextView tvContent) {
        IMChatRoomMember chatRoomMember = data.getImChatRoomMember();
        if (attachment == null) {
            return;
        }
        String nick = "";
        if (chatRoomMember == null&&attachment.getNick()!=null) {
            nick = attachment.getNick();
        }
        String text = nick + RenlaBexApplication.getAppContext().getString(R.string.room_fetch_gift) + "" +
                attachment.getGiftName() + "" + attachment.getGoldPrice() +
                mContext.getString(R.string.room_fetch_gift_tips_32) + "";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        ForegroundColorSpan numColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.room_tip_color));
        stringBuilder.append(attachment.getCount() + "");
        // The tip colour runs from nick.length() to the end. With nick "Ann", everything from
        // index 3 onward is coloured, including the appended count.
        stringBuilder.setSpan(numColor, nick.length(), stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(stringBuilder);

        // A member with a non-zero level gets the VIP bubble. Every other case gets the default
        // bubble.
        if (chatRoomMember!=null&&chatRoomMember.getMemberLevel() != 0) {
            setMemberLevelBg(tvContent, chatRoomMember.getMemberLevel());
        } else {
            tvContent.setBackgroundResource(R.drawable.bg_message_default_bubble);
        }
    }


    /**
     * Single-gift line: sender avatar, sender nick, gift_to_text, receiver nick, a gift picture
     * and the count. It returns without touching the bubble when the receive info is missing or
     * the gift id is not known to IGiftService.
     */
    private void setGiftMsgText(ChatRoomMessage data, GiftAttachment giftAttachment, TextView tvContent) {
        IMChatRoomMember chatRoomMember = data.getImChatRoomMember();
        GiftReceiveInfo giftReceiveInfo = giftAttachment.getGiftRecieveInfo();
        if (giftReceiveInfo == null) {
            return;
        }

        GiftInfo giftInfo = ServiceManager.getService(IGiftService.class).findGiftInfoById(giftReceiveInfo.getGiftId());
        if (giftInfo == null) {
            return;
        }

        String nick = mContext.getString(R.string.room_fetch_gift_tips_33);
        if (chatRoomMember != null) {
            nick = chatRoomMember.getNick();
        }

        tvContent.setTextColor(mContext.getResources().getColor(R.color.color_FFCD00));
        String text = RenlaBexApplication.getAppContext().getString(R.string.gift_to_text);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Both icon sizes are converted from dp with ScreenUtil: 30dp for the avatar and 35dp for
        // the gift.
        int spSize = ScreenUtil.dip2px(30f);

        stringBuilder.append("avatar_placeholder");
        int start = stringBuilder.toString().length() - 18;
        int end = stringBuilder.toString().length();

        // A message without a member passes an empty avatar URL to the span.
        ImageLoadingSpan imageLoadingSpan = new ImageLoadingSpan(mContext, chatRoomMember != null ? chatRoomMember.getAvatar() : "", tvContent, true);
        imageLoadingSpan.setWidth(spSize);
        imageLoadingSpan.setHeight(spSize);
        stringBuilder.setSpan(imageLoadingSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("  ");

        // startNick and endNick are measured around the append. The colour span therefore covers
        // exactly what was added, including any directional marks that unicodeWrap inserts around
        // the cut nick.
        int startNick = stringBuilder.toString().length();
        // A nick longer than 5 characters is cut to 5 plus "..." and bidi-wrapped, so that
        // right-to-left names do not reorder the surrounding text.
        if(nick.length()> 5) {
            String nickSub = nick.substring(0, 5) + "...";
            stringBuilder.append(BidiFormatter.getInstance().unicodeWrap(nickSub));
        }else {
            stringBuilder.append(nick);
        }
        int endNick = stringBuilder.toString().length();

        stringBuilder.append("  ");
        stringBuilder.append(text);
        stringBuilder.append("  ");

        int startUserNick = stringBuilder.toString().length();
        // getTargetNick() must be non-null. It is cut and wrapped the same way as the sender nick.
        if(giftReceiveInfo.getTargetNick().length()>5) {
            String nickSub = giftReceiveInfo.getTargetNick().substring(0, 5) + "...";
            stringBuilder.append(BidiFormatter.getInstance().unicodeWrap(nickSub));
        }else {
            stringBuilder.append(giftReceiveInfo.getTargetNick());
        }
        int endUserNick = stringBuilder.toString().length();

        stringBuilder.append("  ");

        stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3DE9FF)), startNick, endNick, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3DE9FF)), startUserNick, endUserNick, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("gift_placeholder");
        ImageLoadingSpan giftSpan = new ImageLoadingSpan(mContext, giftInfo.getGiftUrl(), tvContent);
        giftSpan.setWidth(ScreenUtil.dip2px(35f));
        giftSpan.setHeight(ScreenUtil.dip2px(35f));
        // 16 is the length of "gift_placeholder", so the gift span covers exactly that word.
        stringBuilder.setSpan(giftSpan, stringBuilder.toString().length() - 16, stringBuilder.toString().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append("  ");
        String giftNum = giftReceiveInfo.getGiftNum() + "";
        // The count is bidi-wrapped so that its digits keep their position next to the gift icon
        // in right-to-left text.
        stringBuilder.append(BidiFormatter.getInstance().unicodeWrap(giftNum));

        tvContent.setText(stringBuilder);
        tvContent.setBackgroundResource(R.drawable.bg_message_default_bubble);
    }

    /**
     * Multi-gift line. Code 12 reads a MultiGiftAttachment with gift_to_all, and code 112 reads a
     * RoomWholeGiftAttachment with gift_to_all_in_room. It returns early when no receive info is
     * found or the gift id is unknown.
     */
    private void setMultiGiftMsgText(ChatRoomMessage data, IMCustomAttachment attachment, TextView tvContent) {
        IMChatRoomMember chatRoomMember = data.getImChatRoomMember();
        MultiGiftReceiveInfo multiGiftReceiveInfo = null;
        String text = RenlaBexApplication.getAppContext().getString(R.string.gift_to_all);
        if (attachment.getFirst() == 12) {
            MultiGiftAttachment giftAttachment = (MultiGiftAttachment) attachment;
            multiGiftReceiveInfo = giftAttachment.getMultiGiftRecieveInfo();
        } else if (attachment.getFirst() == 112) {
            RoomWholeGiftAttachment giftAttachment = (RoomWholeGiftAttachment) attachment;
            text = RenlaBexApplication.getAppContext().getString(R.string.gift_to_all_in_room);
            multiGiftReceiveInfo = giftAttachment.getMultiGiftRecieveInfo();
        }
        if (multiGiftReceiveInfo == null) {
            return;
        }

        GiftInfo giftInfo = ServiceManager.getService(IGiftService.class).findGiftInfoById(multiGiftReceiveInfo.getGiftId());
        if (giftInfo == null) {
            return;
        }

        String nick = mContext.getString(R.string.room_fetch_gift_tips_33);
        if (chatRoomMember != null) {
            nick = chatRoomMember.getNick();
        }

        tvContent.setTextColor(mContext.getResources().getColor(R.color.color_FFCD00));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        int spSize = ScreenUtil.dip2px(30f);

        // The layout matches setGiftMsgText but has no receiver nick: avatar, sender nick, label,
        // gift picture, count.
        stringBuilder.append("avatar_placeholder");
        int start = stringBuilder.toString().length() - 18;
        int end = stringBuilder.toString().length();

        ImageLoadingSpan imageLoadingSpan = new ImageLoadingSpan(mContext, chatRoomMember != null ? chatRoomMember.getAvatar() : "", tvContent, true);
        imageLoadingSpan.setWidth(spSize);
        imageLoadingSpan.setHeight(spSize);
        stringBuilder.setSpan(imageLoadingSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("  ");

        int startNick = stringBuilder.toString().length();
        if(nick.length()>5) {
            String nickSub = nick.substring(0, 5) + "...";
            stringBuilder.append(BidiFormatter.getInstance().unicodeWrap(nickSub));
        }else {
            stringBuilder.append(nick);
        }
        int endNick = stringBuilder.toString().length();

        stringBuilder.append("  ");
        stringBuilder.append(text);
        stringBuilder.append("  ");

        stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3DE9FF)), startNick, endNick, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("gift_placeholder");
        ImageLoadingSpan giftSpan = new ImageLoadingSpan(mContext, giftInfo.getGiftUrl(), tvContent);
        giftSpan.setWidth(ScreenUtil.dip2px(35f));
        giftSpan.setHeight(ScreenUtil.dip2px(35f));
        stringBuilder.setSpan(giftSpan, stringBuilder.toString().length() - 16, stringBuilder.toString().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append("  ");
        String giftNum = multiGiftReceiveInfo.getGiftNum() + "";
        stringBuilder.append(BidiFormatter.getInstance().unicodeWrap(giftNum));

        tvContent.setText(stringBuilder);
        tvContent.setBackgroundResource(R.drawable.bg_message_default_bubble);
    }

    /**
     * Game-creation line: a 30dp avatar, the nick cut to 9 characters plus "...", the creation
     * text and a game icon. The icon span covers the 8-character word "gift_num", hence the minus
     * 8.
     */
    private void setCreateGameMsg(ChatRoomMessage data, IMCustomAttachment attachment, TextView tvContent) {
        RoomGameCreateAttachment createGameAttachment = (RoomGameCreateAttachment) attachment;
        tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.color_3DE9FF));
        String nickNew = createGameAttachment.getNick();
        if (nickNew.length() > 9) {
            nickNew = nickNew.substring(0, 9) + "...";
        }
        SpannableStringBuilder tempStringBuilder = new SpannableStringBuilder();
        int spSize = ScreenUtil.dip2px(30f);

        tempStringBuilder.append("avatar_placeholder");
        int start = tempStringBuilder.toString().length() - 18;
        int end = tempStringBuilder.toString().length();

        ImageLoadingSpan imageLoadingSpan = new ImageLoadingSpan(mContext, createGameAttachment.getAvatar(), tvContent, true);
        imageLoadingSpan.setWidth(spSize);
        imageLoadingSpan.setHeight(spSize);
        tempStringBuilder.setSpan(imageLoadingSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        tempStringBuilder.append("  ");
        tempStringBuilder.append(nickNew+"");
        tempStringBuilder.append(tvContent.getContext().getString(R.string.room_game_create_msg));
        tempStringBuilder.append("  ");
        tempStringBuilder.append("gift_num");
        ImageLoadingSpan gameCreateSpan = new ImageLoadingSpan(mContext, R.mipmap.ic_game_create, tvContent);
        tempStringBuilder.setSpan(gameCreateSpan, tempStringBuilder.toString().length() - 8, tempStringBuilder.toString().length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.setText(tempStringBuilder);
        tvContent.setBackgroundResource(R.drawable.bg_message_default_bubble);
    }

    /**
     * Puts the raw content into the text view. No member, or member level 0, gets the default
     * bubble; any other level gets the VIP bubble with its wider padding.
     */
    private void setMsgText(ChatRoomMessage data, TextView tvContent) {
        IMChatRoomMember chatRoomMember = data.getImChatRoomMember();

        tvContent.setText(data.getContent());
        if (chatRoomMember == null || chatRoomMember.getMemberLevel() == 0) {
            tvContent.setBackgroundResource(R.drawable.bg_message_default_bubble);
        } else {
            setMemberLevelBg(tvContent, chatRoomMember.getMemberLevel());
        }
    }


    /**
     * Draws one horizontal row of face icons for each receive info and appends the rows to the
     * container. An info with no result indexes, or with a face id unknown to IFaceService, is
     * skipped. getResultIndexes() must be non-null.
     */
    private void setMsgFace(LinearLayout llFaceContainer, TextView tvContent,
                            FaceAttachment attachment, int exp, boolean isNewUser) {
        llFaceContainer.removeAllViews();
        llFaceContainer.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        LogUtil.info("setMsgFace", "" + exp);

        List<FaceReceiveInfo> mFaceReceiveInfos = attachment.getFaceReceiveInfos();
        for (int index = 0; index < mFaceReceiveInfos.size(); index++) {
            FaceReceiveInfo info = mFaceReceiveInfos.get(index);
            FaceInfo faceInfo = ServiceManager.getService(IFaceService.class).findFaceInfoById(info.getFaceId());
            if (info.getResultIndexes().size() <= 0 || faceInfo == null) {
                continue;
            }
            LinearLayout horizontalLayout = new LinearLayout(mContext);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER_VERTICAL;

            int margins = DensityUtil.dp2px(mContext, 5.0f);
            List<Integer> resultIndexes = info.getResultIndexes();
            // Adds one icon per result index, and getFacePath turns that index into the image URL.
            // The default icon is 30dp square and centred inside.
            for (Integer congratulation : resultIndexes) {
                ImageView iconImage = new ImageView(mContext);
                iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(mContext, 30.0), DensityUtil.dp2px(mContext, 30.0));
                iconParams.gravity = Gravity.CENTER_VERTICAL;
                // Face 23 with more than one result uses smaller 22dp cropped icons with 5dp
                // margins, except on the start side. Face 24 aligns its image to the start with
                // 5dp top and bottom margins.
                if (faceInfo.getId() == 23 && info.getResultIndexes().size() > 1) {
                    iconParams = new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(mContext, 22.0),
                            DensityUtil.dp2px(mContext, 22.0));
                    iconParams.setMargins(0, margins, margins, margins);
                    iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (faceInfo.getId() == 24) {
                    iconImage.setScaleType(ImageView.ScaleType.FIT_START);
                    iconParams.setMargins(0, margins, 0, margins);
                }
                iconImage.setLayoutParams(iconParams);
                horizontalLayout.addView(iconImage);
                String imgUrl = faceInfo.getFacePath(congratulation);
                AvatarLoader.loadNoAnimation(mContext, imgUrl, iconImage);
            }
            llFaceContainer.addView(horizontalLayout);
        }
    }

    /**
     * Same row building as setMsgFace, but faces are looked up through IFaceVipService and every
     * icon keeps the plain 30dp size.
     */
    private void setMsgVipFace(LinearLayout llFaceContainer, TextView tvContent,
                               VipFaceAttachment attachment, int exp, boolean isNewUser) {
        llFaceContainer.removeAllViews();
        llFaceContainer.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        LogUtil.info("setMsgFace", "" + exp);

        List<FaceReceiveInfo> mFaceReceiveInfos = attachment.getFaceReceiveInfos();
        for (int i = 0; i < mFaceReceiveInfos.size(); i++) {
            FaceReceiveInfo info = mFaceReceiveInfos.get(i);
            FaceInfo faceInfo = ServiceManager.getService(IFaceVipService.class).findFaceInfoById(info.getFaceId());
            if (info.getResultIndexes().size() <= 0 || faceInfo == null) {
                continue;
            }
            LinearLayout horizontalLayout = new LinearLayout(mContext);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER_VERTICAL;

            int margins = DensityUtil.dp2px(mContext, 5.0f);
            List<Integer> resultIndexes = info.getResultIndexes();
            for (Integer congratulation : resultIndexes) {
                ImageView iconImage = new ImageView(mContext);
                iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(mContext, 30.0), DensityUtil.dp2px(mContext, 30.0));
                iconParams.gravity = Gravity.CENTER_VERTICAL;
                iconImage.setLayoutParams(iconParams);
                horizontalLayout.addView(iconImage);
                String imgUrl = faceInfo.getFacePath(congratulation);
                AvatarLoader.loadNoAnimation(mContext, imgUrl, iconImage);
            }
            llFaceContainer.addView(horizontalLayout);
        }
    }

    /**
     * Same as the VIP variant, but faces are looked up through IFace3Service.
     */
    private void setMsg3Face(LinearLayout llFaceContainer, TextView tvContent,
                             Face3Attachment attachment, int exp, boolean isNewUser) {
        llFaceContainer.removeAllViews();
        llFaceContainer.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        LogUtil.info("setMsgFace", "" + exp);

        List<FaceReceiveInfo> mFaceReceiveInfos = attachment.getFaceReceiveInfos();
        for (int i = 0; i < mFaceReceiveInfos.size(); i++) {
            FaceReceiveInfo info = mFaceReceiveInfos.get(i);
            FaceInfo faceInfo = ServiceManager.getService(IFace3Service.class).findFaceInfoById(info.getFaceId());
            if (info.getResultIndexes().size() <= 0 || faceInfo == null) {
                continue;
            }
            LinearLayout horizontalLayout = new LinearLayout(mContext);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER_VERTICAL;

            int margins = DensityUtil.dp2px(mContext, 5.0f);
            List<Integer> resultIndexes = info.getResultIndexes();
            for (Integer congratulation : resultIndexes) {
                ImageView iconImage = new ImageView(mContext);
                iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(mContext, 30.0), DensityUtil.dp2px(mContext, 30.0));
                iconParams.gravity = Gravity.CENTER_VERTICAL;
                iconImage.setLayoutParams(iconParams);
                horizontalLayout.addView(iconImage);
                String imgUrl = faceInfo.getFacePath(congratulation);
                AvatarLoader.loadNoAnimation(mContext, imgUrl, iconImage);
            }
            llFaceContainer.addView(horizontalLayout);
        }
    }

    /**
     * Dice-for-all-mics variant. Each player's icon row is preceded by a row holding that player's
     * nick, except for results belonging to the logged-in uid, which show icons only.
     */
    private void setMsgFaceDiceMic(LinearLayout llFaceContainer, TextView tvContent,
                                   DiceAllMicAttachment attachment, int exp) {
        llFaceContainer.removeAllViews();
        llFaceContainer.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.GONE);
        long myUid = ServiceManager.getService(IAuthService.class).getCurrentUid();
        LogUtil.info("setMsgFace", "" + exp);

        List<FaceReceiveInfo> mFaceReceiveInfos = attachment.getFaceReceiveInfos();
        for (int i = 0; i < mFaceReceiveInfos.size(); i++) {
            FaceReceiveInfo info = mFaceReceiveInfos.get(i);
            FaceInfo faceInfo = ServiceManager.getService(IFaceService.class).findFaceInfoById(info.getFaceId());
            if (info.getResultIndexes().size() <= 0 || faceInfo == null) {
                continue;
            }
            if (info.getUid() != myUid) {
                ViewGroup content = new LinearLayout(mContext);
                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                contentParams.gravity = Gravity.CENTER_VERTICAL;

                TextView tvNick = new TextView(mContext);
                tvNick.setTextColor(mContext.getResources().getColor(R.color.white));
               String nick = info.getNick();
           // An empty or null nick becomes "", so the label is blank rather than showing "null".
           if (TextUtils.isEmpty(nick)){
               nick = "";
           }
                tvNick.setTextSize(12);
                tvNick.setText(nick);
                tvNick.setSingleLine(true);
                // The nick label gets a 5dp start margin and a 15dp end margin, and is limited to
                // 12sp on one line.
                contentParams.setMarginStart(ScreenUtil.dip2px(5));
                contentParams.setMarginEnd(ScreenUtil.dip2px(15));
                content.addView(tvNick, contentParams);
                llFaceContainer.addView(content);
            }
            LinearLayout horizontalLayout = new LinearLayout(mContext);
            horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.gravity = Gravity.CENTER_VERTICAL;

            int margins = DensityUtil.dp2px(mContext, 5.0f);
            List<Integer> resultIndexes = info.getResultIndexes();
            for (Integer congratulation : resultIndexes) {
                ImageView iconImage = new ImageView(mContext);
                iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                        DensityUtil.dp2px(mContext, 30.0), DensityUtil.dp2px(mContext, 30.0));
                iconParams.gravity = Gravity.CENTER_VERTICAL;
                // Only face 24 changes the icon: it is aligned to the start with vertical margins.
                // Face 23 keeps the default size here.
                if (faceInfo.getId() == 24) {
                    iconImage.setScaleType(ImageView.ScaleType.FIT_START);
                    iconParams.setMargins(0, margins, 0, margins);
                }
                iconImage.setLayoutParams(iconParams);
                horizontalLayout.addView(iconImage);
                String imgUrl = faceInfo.getFacePath(congratulation);
                AvatarLoader.loadNoAnimation(mContext, imgUrl, iconImage);
            }
            llFaceContainer.addView(horizontalLayout);
        }
    }

    /**
     * Room tip line. An empty nick is replaced on the attachment itself by a single space. Second
     * codes 21 and 22 build the text from the nick, and any other code leaves the text empty.
     */
    private void setMsgRoomTip(TextView tvContent, RoomTipAttachment attachment) {
        if (StringUtil.isEmpty(attachment.getNick())) {
            attachment.setNick(" ");
        }
        String str = "";
        if (attachment.getSecond() == 21) {
            str = attachment.getNick() + "";
        } else if (attachment.getSecond() == 22) {
            str = attachment.getNick() + "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        ForegroundColorSpan borderColor = new ForegroundColorSpan(
                mContext.getResources().getColor(R.color.common_color_11_transparent_54));
        // The length check keeps the span inside the text. For second code 30 with nick "Bo", the
        // text is empty and shorter than 2, so no span is set.
        if (!TextUtils.isEmpty(attachment.getNick()) && attachment.getNick().length() <= spannableStringBuilder.length()) {
            spannableStringBuilder.setSpan(borderColor, 0, attachment.getNick().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(spannableStringBuilder);
    }

    /**
     * Fills the header row from the member: nick, new-user badge, avatar, wealth and charm levels,
     * clan, medals, user-type icon, rank badge and VIP tag. convert only calls it with a non-null
     * member.
     */
    private void showHeader(CircleImageView mAvatar, VipTagView ivMemberLevel,
                            LevelView levelWealth, LevelView levelCharm,
                            ClanView tvClanView, TextView tvMedal,
                            ImageView ivUserType, ImageView ivRank,
                            TextView tvNick, TextView tvMessageContent, ImageView ivNew, IMChatRoomMember member) {
        String nick = mContext.getString(R.string.room_fetch_gift_tips_33);
        int exp = 0;
        int charm = 0;
        boolean isNewUser = false;
        // Without a member, the levels come from the cached login user, or are -1 for both when
        // nothing is cached.
        if (member == null) {
            UserInfo userInfo = ServiceManager.getService(IUserService.class).getCacheLoginUserInfo();
            if (userInfo != null) {
                exp = userInfo.getExperLevel();
                charm = userInfo.getCharmLevel();
            } else {
                exp = -1;
                charm = -1;
            }
        } else {
            nick = member.getNick();
            exp = member.getExperLevel();
            charm = member.getCharmLevel();
            isNewUser = member.isIs_new_user();
        }
        ivNew.setVisibility(isNewUser ? View.VISIBLE : View.GONE);
        tvNick.setText(nick);
        AvatarLoader.loadCircle(mAvatar.getContext(), member.getAvatar(), mAvatar, R.drawable.ic_place_holder_circle);
        levelWealth.setExperLevel(exp);
        levelCharm.setCharmLevel(charm);
        // Clan name, level and a click that opens the clan page are set only for a non-zero union
        // id.
        if (member.getUnionId() != 0) {
            tvClanView.setClanName(member.getUnionName());
            tvClanView.setClanLevel(member.getUnionLevel());
            tvClanView.setOnClickListener(v -> ClanActivity.Companion.start(tvClanView.getContext(), member.getUnionId()));
        }
        // A null medal string hides the medal view. Any other string is turned into medal spans by
        // ViewHelper.
        if (member.getMedalImgStr() == null){
            tvMedal.setVisibility(View.GONE);
        }else {
            tvMedal.setVisibility(View.VISIBLE);
            ViewHelper.setMedalSpans(tvMedal,member.getMedalImgStr());
        }
        // Only def_user values 2 to 11 show a user-type icon, and CountryFlagManager picks it from
        // the country code and that value.
        if (member.getDef_user() > 1 && member.getDef_user() < 12) {
            ivUserType.setImageResource(CountryFlagManager.getUserTypeIcon(mContext, member.getCountryCode(), member.getDef_user()));
            ivUserType.setVisibility(View.VISIBLE);
        } else {
            ivUserType.setVisibility(View.GONE);
        }

        // Rank tag "1" looks up a drawable by name, so ranking 2 loads "ic_room_1_2". Tag "3"
        // shows the fixed hot icon, and any other tag hides the badge.
        if ("1".equals(member.getRankTag())){
            Resources resources = mContext.getResources();
            String packageName = mContext.getPackageName();
            String resourceName = "ic_room_1_" + member.getRanking();
            int drawableId = resources.getIdentifier(resourceName, "drawable",packageName);
            ivRank.setImageResource(drawableId);
            ivRank.setVisibility(View.VISIBLE);
        }else if ("3".equals(member.getRankTag())){
            ivRank.setImageResource(R.drawable.ic_hot_3);
            ivRank.setVisibility(View.VISIBLE);
        }else {
            ivRank.setVisibility(View.GONE);
        }

        // Level 0 means a white nick and no VIP tag. Any other level colours the nick FFC059 and
        // shows the tag for that level.
        if (member.getMemberLevel() == 0) {
            tvNick.setTextColor(mContext.getResources().getColor(R.color.white));
            ivMemberLevel.setVisibility(View.GONE);
        } else {
            tvNick.setTextColor(mContext.getResources().getColor(R.color.color_FFC059));
            ivMemberLevel.setVisibility(View.VISIBLE);
            ivMemberLevel.setVipTag(member.getMemberLevel());
        }
    }


    /**
     * Opens the member menu for the tapped row. The message comes from the tag set in convert, and
     * tip messages are ignored.
     */
    @Override
    public void onClick(View v) {
        ChatRoomMessage data = (ChatRoomMessage) v.getTag();
        if (data == null){
            return;
        }
        if ("ChatRoomTip".equalsIgnoreCase(data.getRoute())) {
            return;
        }

        String account = "";
        String nick = "";
        String avatar = "";
        // For custom attachments, the account comes from the rank attachment (code 104), the tip
        // attachment (code 2), or the message member (codes 3 and 12). Every other code leaves the
        // account empty, so no menu opens.
        if ("sendMessageReport".equalsIgnoreCase(data.getRoute())) {
            IMCustomAttachment attachment = data.getAttachment();
            // A tap on a game-creation message calls the room service's "startGameLudo" method by
            // name, with no arguments.
            if (attachment.getFirst() == 106) {
                // account stays empty, so the menu is not shown below
                ServiceManager.callService(IAVRoomServiceClient.class, "startGameLudo");
            }
            if (attachment.getFirst() == 104) {
                RoomRankAttachment roomRankAttachment = (RoomRankAttachment) attachment;
                // The numeric uid is turned into the account string by concatenation.
                account = roomRankAttachment.getUid()+"";
                nick = roomRankAttachment.getNick();
            } else if (attachment.getFirst() == 2) {
                RoomTipAttachment roomTipAttachment = (RoomTipAttachment) attachment;
                account = roomTipAttachment.getUid()+"";
                nick = roomTipAttachment.getNick();
            } else if (attachment.getFirst() == 3 ||
                    attachment.getFirst() == 12) {
                if (data.getImChatRoomMember() != null) {
                    account = data.getImChatRoomMember().getAccount();
                    nick = data.getImChatRoomMember().getNick();
                    avatar = data.getImChatRoomMember().getAvatar();
                }
            }
        } else {
            if (data.getImChatRoomMember() != null) {
                account = data.getImChatRoomMember().getAccount();
                nick = data.getImChatRoomMember().getNick();
                avatar = data.getImChatRoomMember().getAvatar();
            }
        }
        // An empty account logs and stops here, before any menu is built.
        if (TextUtils.isEmpty(account)) {
            Log.e("account====>>", "null");
            return;
        }

        List<ChatMenuItem> list = new CopyOnWriteArrayList<>();
        // The menu is built from the account, nick, avatar and the message member. A null list
        // returns without showing anything.
        List<ChatMenuItem> menuItems = ChatMenuBuilder.buildMemberMenus(mContext, account, nick, avatar, true,data.getImChatRoomMember());
        if (menuItems == null) {
            return;
        }
        list.addAll(menuItems);
        ((BaseMvpActivity) mContext).getDialogManager().showMenu(list, mContext.getString(R.string.loading_cancel));
    }

    /**
     * Appends the 8-character word "gift_num" and covers exactly that word with an image span of
     * the given drawable resource.
     */
    public void setGiftNum(SpannableStringBuilder spannableStringBuilder, TextView tvContent, int res) {
        spannableStringBuilder.append("gift_num");
        int start = spannableStringBuilder.toString().length() - 8;
        int end = spannableStringBuilder.toString().length();
        ImageLoadingSpan giftNumSpan = new ImageLoadingSpan(mContext, res, tvContent);
        spannableStringBuilder.setSpan(giftNumSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * VIP bubble for any view: the padding becomes dp_30 horizontal and dp_8 vertical, and the
     * background is looked up by name. Level 3 resolves "message_bubbles_vip3". convert resets
     * tvMessageContent's padding on every bind because of this change.
     */
    public void setMemberLevelBg(View tvContent, int memberLevel) {
        int padding = (int) tvContent.getContext().getResources().getDimension(R.dimen.dp_30);
        int verticalPadding = (int) tvContent.getContext().getResources().getDimension(R.dimen.dp_8);
        tvContent.setPaddingRelative(padding, verticalPadding, padding, verticalPadding);
        tvContent.setBackgroundResource(mContext.getResources().getIdentifier("message_bubbles_vip" + memberLevel,
                "drawable", mContext.getPackageName()));
    }
}
