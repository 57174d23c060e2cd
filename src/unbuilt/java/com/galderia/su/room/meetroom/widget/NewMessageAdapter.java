/*
 * Chat-room messages are turned into list rows here. addData appends incoming messages and trims
 * the oldest once the backlog grows large. convert picks a layout by the message route, and for
 * "sendMessageReport" messages by the attachment's getFirst() code, then hands the row's views to
 * one build* helper. Helpers that show a sender call bindMemberInfo to fill the avatar, level,
 * medal, flag, rank and VIP header, and they rely on the memberHeadLayout field that convert sets
 * just before. Row taps come back through onClick via the view tag, and the finger-guessing and
 * activity rows start network calls whose results update dialogs or the row's button.
 */
package com.galderia.su.room.meetroom.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.BidiFormatter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.util.SpanUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.renlabex.framework.util.util.DateUtil;
import com.renlabex.live.ui.page.activity.bean.ActivityBean;
import com.renlabex.live.utils.ViewHelper;
import com.torsabex.auth.IAuthService;
import com.torsabex.bean.ChatRoomMessage;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.bean.attachmsg.RoomQueueMsgAttachment;
import com.torsabex.gift.GiftInfo;
import com.torsabex.gift.GiftReceiveInfo;
import com.torsabex.gift.IGiftService;
import com.torsabex.gift.MultiGiftReceiveInfo;
import com.torsabex.im.custom.bean.BurstGiftAttachment;
import com.torsabex.im.custom.bean.DiceAllMicAttachment;
import com.torsabex.im.custom.bean.FaceAttachment;
import com.torsabex.im.custom.bean.FingerGuessingGameAttachment;
import com.torsabex.im.custom.bean.GiftAttachment;
import com.torsabex.im.custom.bean.IMCustomAttachment;
import com.torsabex.im.custom.bean.LotteryBoxAttachment;
import com.torsabex.im.custom.bean.MultiGiftAttachment;
import com.torsabex.im.custom.bean.RoomActionAttachment;
import com.torsabex.im.custom.bean.RoomImgAttachment;
import com.torsabex.im.custom.bean.RoomLuckyAttachment;
import com.torsabex.im.custom.bean.RoomRankAttachment;
import com.torsabex.im.custom.bean.RoomRuleAttachment;
import com.torsabex.im.custom.bean.RoomTipAttachment;
import com.torsabex.im.custom.bean.RoomWholeGiftAttachment;
import com.torsabex.im.custom.bean.VipFaceAttachment;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.PkFingerGuessingGameInfo;
import com.torsabex.room.face.FaceInfo;
import com.torsabex.room.face.FaceReceiveInfo;
import com.torsabex.room.face.IFaceService;
import com.torsabex.room.face.IFaceVipService;
import com.torsabex.room.model.FingerGuessingGameModel;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import com.galderia.su.RenlaBexApplication;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.model.CountryFlagHelper;
import com.galderia.su.room.meetroom.widget.dialog.MoraGameParticipleDialog;
import com.galderia.su.room.meetroom.widget.dialog.ImagePreviewDialog;
import com.galderia.su.room.meetroom.widget.dialog.PkResultDialog;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.me.clan.view.ClanActivity;
import com.galderia.su.ui.widget.ClanView;
import com.galderia.su.ui.widget.LevelView;

import com.renlabex.framework.util.util.DensityUtil;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import menu.ChatMenuBuilder;

import io.reactivex.SingleObserver;

import com.galderia.su.utils.UserLevelUtils;
import com.galderia.su.utils.AvatarLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;


import pd.RoomActionApi;

import pl.droidsonroids.gif.GifImageView;

import span.ImageLoadingSpan;

import io.reactivex.schedulers.Schedulers;

import menu.ChatMenuItem;

/**
 * A single-layout adapter whose rows all inflate list_item_chatrrom_msg. It also acts as the click
 * listener for every row's content layout, so onClick must recover the message from the tapped
 * view's tag rather than from a position.
 */
public class NewMessageAdapter extends BaseQuickAdapter<ChatRoomMessage, BaseViewHolder> implements View.OnClickListener {

    /**
     * A single game model is shared by every finger-guessing row, and requestPkGuessing is the
     * only place that uses it.
     */
    private FingerGuessingGameModel gameModel = new FingerGuessingGameModel();

    /**
     * Reassigned at the start of every convert call to the header layout of the row being bound.
     * buildTextMessage, buildImageMessage, buildLotteryBox and the face branch of convert show or
     * hide it, so it only points at the right row while that convert call is running.
     */
    LinearLayout memberHeadLayout;

    /**
     * Package-private, so only code in this package creates the adapter. The base class inflates
     * the given row layout for every item.
     */
    NewMessageAdapter() {
        super(R.layout.list_item_chatrrom_msg);
    }

    @Override
    public void addData(Collection<? extends ChatRoomMessage> newData) {
        // A list that was empty before the add gets a full refresh rather than a ranged insert, so
        // the first batch is drawn in one pass.
        boolean isNotify = mData.size() == 0;
        mData.addAll(newData);
        try {
            // The list is capped: once the total passes 1500, the first 500 (oldest) messages are
            // dropped. For example, 1480 held plus 30 new gives 1510, and removing 500 leaves
            // 1010; every position shifts, so a full refresh is forced.
            if (mData.size() > 1500) {
                // The subList is a live view of mData, so it is copied first. removeAll then
                // deletes by equality from the copy, which means any later message equal to one of
                // those 500 is removed too.
                List<ChatRoomMessage> remove = new CopyOnWriteArrayList<>(mData.subList(0, 500));
                mData.removeAll(remove);
                isNotify = true;
            }
        } catch (Exception e) {
            // A failed trim is only logged, and the notify below still runs with whatever mData
            // now holds.
            e.printStackTrace();
            LogUtil.w("messageView", " add data limit fail = " + e.getMessage());
        }
        if (isNotify) {
            notifyDataSetChanged();
        } else {
            // New items are counted from the end and offset by the header views. For example, 10
            // held plus 3 added with one header gives a start of 13 - 3 + 1 = 11 and a count of 3.
            notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the ChatRoomMessage that convert stored on the content layout, so a view
        // bound by some other path has no tag and the tap is ignored.
        ChatRoomMessage message = (ChatRoomMessage) v.getTag();
        if (message == null) {
            return;
        }
        // System tip rows have no sender, so tapping them opens nothing.
        if ("ChatRoomTip".equalsIgnoreCase(message.getRoute()))
            return;
        String account = "";
        String nick = "";
        String avatar = "";
        // For custom messages the sender comes from different places by code: 104 (rank) and 2
        // (room tip) carry uid and nick in the attachment and no avatar, while 3 and 12 (gifts)
        // use the attached member. Any other code leaves the account empty and ends at the check
        // below.
        if ("sendMessageReport".equalsIgnoreCase(message.getRoute())) {
            IMCustomAttachment attachment = message.getAttachment();
            if (attachment.getFirst() == 104) {
                RoomRankAttachment roomTipAttachment = (RoomRankAttachment) attachment;
                account = roomTipAttachment.getUid() + "";
                nick = ((RoomRankAttachment) attachment).getNick();
            } else if (attachment.getFirst() == 2) {
                RoomTipAttachment roomTipAttachment = (RoomTipAttachment) attachment;
                account = roomTipAttachment.getUid() + "";
                nick = ((RoomTipAttachment) attachment).getNick();
            } else if (attachment.getFirst() == 3 || attachment.getFirst() == 12) {
                if (message.getImChatRoomMember() != null) {
                    account = message.getImChatRoomMember().getAccount();
                    nick = message.getImChatRoomMember().getNick();
                    avatar = message.getImChatRoomMember().getAvatar();
                }
            }
        } else if (message.getImChatRoomMember() != null) {
            account = message.getImChatRoomMember().getAccount();
            nick = message.getImChatRoomMember().getNick();
            avatar = message.getImChatRoomMember().getAvatar();
        }
        // Every path that found no account stops here, so the menu is only built for an identified
        // user.
        if (TextUtils.isEmpty(account)) {
            Log.e("account====>>", "null");
            return;
        }
        List<ChatMenuItem> chatMenuItems = new CopyOnWriteArrayList<>();
        // The menu builder gets the account, nick, avatar and member, with true as the fifth
        // argument. A null result means no menu applies, and no dialog is shown.
        List<ChatMenuItem> menuItems = ChatMenuBuilder.buildMemberMenus(mContext, account, nick, avatar, true, message.getImChatRoomMember());
        if (menuItems == null) {
            return;
        }
        // The items are copied into a fresh list before the dialog takes them. The cast on the
        // next line requires the adapter's context to be a BaseMvpActivity, or a
        // ClassCastException follows.
        chatMenuItems.addAll(menuItems);
        ((BaseMvpActivity) mContext).getDialogManager().showMenuDialog(chatMenuItems, mContext.getString(R.string.loading_cancel));
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRoomMessage data) {
        // Rows are recycled, so before any branch runs the code below resets every view that some
        // branch may change. Those views are the face containers, clan view, image area, text
        // colour, default bubble, click listener and visibilities. Without this reset a text row
        // could keep a previous row's images or colours.
        if (data == null) return;
        TextView messageTextView = helper.getView(R.id.tv_content);
        LinearLayout layoutView = helper.getView(R.id.ll_content);
        LinearLayout llMessageHead = helper.getView(R.id.ll_message_head);
        memberHeadLayout = helper.getView(R.id.ll_member_head);
        LinearLayout faceContainerHeader = helper.getView(R.id.face_container_with_header);
        faceContainerHeader.setVisibility(View.GONE);
        CircleImageView ivAvatar = helper.getView(com.netease.nim.uikit.R.id.avatar);
        ImageView ivUserMemberLevel = helper.getView(R.id.iv_user_memberlevel);
        LevelView levelView = helper.getView(R.id.level_exper_view);
        ClanView clanView = helper.getView(R.id.clan_name);
        clanView.setVisibility(View.GONE);
        TextView tvMedalType = helper.getView(R.id.tv_medal_type);
        ImageView mIvCountry = helper.getView(R.id.iv_user_type);
        ImageView ivTopRank = helper.getView(R.id.iv_top_rank);
        TextView nickname = helper.getView(R.id.nickname);
        TextView tvMessageContent = helper.getView(R.id.tv_message_content);
        ViewGroup imgContentLayout = helper.getView(R.id.img_content_layout);
        ImageView ivContent = helper.getView(R.id.iv_content);
        ProgressBar progressBar = helper.getView(R.id.pb_loading);
        imgContentLayout.setVisibility(View.GONE);
        messageTextView.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.white));
        messageTextView.setBackgroundResource(R.drawable.bg_message_default_bubble);
        layoutView.setOnClickListener(this);
        // The long-press listener is set on each bind and copies whatever text the content view
        // holds at press time to the clipboard. It uses the same string resource for the clip
        // label and the toast, and returning true marks the press as handled.
        tvMessageContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (tvMessageContent.getText() != null) {
                    String text = tvMessageContent.getText().toString();
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText(RenlaBexApplication.getContext().getString(R.string.message_copy), text));
                    Toast.makeText(mContext, RenlaBexApplication.getContext().getString(R.string.message_copy), Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
        // Stored so that onClick can recover this message when the row is tapped.
        layoutView.setTag(data);
        LinearLayout faceContainer = helper.getView(R.id.face_container);
        faceContainer.setVisibility(View.GONE);
        // The plain face container may hold views inflated by a finger-guessing or activity row
        // bound earlier, so it is emptied on every bind.
        faceContainer.removeAllViews();
        messageTextView.setVisibility(View.VISIBLE);
        layoutView.setVisibility(View.VISIBLE);
        // Route strings are compared case-insensitively. Tip and PK-win rows hide the sender
        // header and show only the content text, tips in yellow and PK results in white.
        if ("ChatRoomTip".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.color_FFCD00));
            messageTextView.setText(data.getContent());
        } else if ("sendTextReport".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.VISIBLE);
            messageTextView.setVisibility(View.GONE);
            tvMessageContent.setVisibility(View.VISIBLE);
            buildTextMessage(data, ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, tvMessageContent);
        } else if ("chatRoomMemberIn".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            messageTextView.setVisibility(View.VISIBLE);
            // 进入房间消息
            buildMemberEnter(data, messageTextView);
        } else if ("ChatRoomWinPkTip".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            messageTextView.setVisibility(View.VISIBLE);
            messageTextView.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.white));
            messageTextView.setText(data.getContent());
        } else if ("sendMessageReport".equalsIgnoreCase(data.getRoute())) {
            llMessageHead.setVisibility(View.GONE);
            messageTextView.setVisibility(View.VISIBLE);
            IMCustomAttachment attachment = data.getAttachment();
            if (attachment.getFirst() == 2) {
                buildRoomTip(messageTextView, (RoomTipAttachment) attachment);
            } else if (attachment.getFirst() == 3) {
                llMessageHead.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.GONE);
                messageTextView.setVisibility(View.VISIBLE);
                buildGiftMessage(data, (GiftAttachment) attachment, ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, messageTextView);
            } else if (attachment.getFirst() == 12
                    || attachment.getFirst() == 112) {
                llMessageHead.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.GONE);
                messageTextView.setVisibility(View.VISIBLE);
                buildMultiGift(data, attachment, ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, messageTextView);
            } else if (attachment.getFirst() == 16) {
                llMessageHead.setVisibility(View.VISIBLE);
                messageTextView.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.VISIBLE);
                buildLotteryBox(data, (LotteryBoxAttachment) attachment, ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, tvMessageContent);
            } else if (attachment.getFirst() == 15) {
                messageTextView.setVisibility(View.GONE);
            } else if (attachment.getFirst() == 4) {
                // Code 4 only writes text when the attachment really is a rule attachment;
                // otherwise the text view keeps the colour and bubble set in the reset above.
                if (attachment instanceof RoomRuleAttachment) {
                    messageTextView.setTextColor(mContext.getResources().getColor(R.color.room_rule_color));
                    messageTextView.setText(((RoomRuleAttachment) attachment).getRule());
                }
            } else if (attachment.getFirst() == 31) {
                buildBurstGift(messageTextView, (BurstGiftAttachment) attachment);
            } else if (attachment.getFirst() == 8) {
                buildQueueMsg(attachment.getSecond(), (RoomQueueMsgAttachment) attachment, messageTextView);
            } else if (attachment.getFirst() == 34) {
                if (attachment.getSecond() == 1) {
                    buildGuessingStartOwner(faceContainer, messageTextView, attachment);
                } else if (attachment.getSecond() == 2) {
                    buildGuessingResult(faceContainer, messageTextView, attachment);
                } else if (attachment.getSecond() == 3) {
                    buildGuessingStart(faceContainer, messageTextView, attachment);
                }
            } else if (attachment.getFirst() == 85) {
                buildActionView(faceContainer, messageTextView, attachment);
            } else if (attachment.getFirst() == 95) {
                // 图片消息
                RoomImgAttachment imgAttachment = (RoomImgAttachment) attachment;
                llMessageHead.setVisibility(View.VISIBLE);
                messageTextView.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.GONE);
                imgContentLayout.setVisibility(View.VISIBLE);
                buildImageMessage(data, ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, tvMessageContent, ivContent, progressBar, imgAttachment);
            } else if (attachment.getFirst() == 96) {
                // The nick and the lucky rate, as a string, are formatted into room_lucky_msg and
                // shown on the yellow bubble.
                RoomLuckyAttachment luckyAttachment = (RoomLuckyAttachment) attachment;
                messageTextView.setTextColor(Color.parseColor(""));
                messageTextView.setText(String.format(messageTextView.getContext().getString(R.string.room_lucky_msg), luckyAttachment.getNick(), String.valueOf(luckyAttachment.getLuckyRate())));
                messageTextView.setBackgroundResource(R.drawable.bg_message_yellow_bubble);
            } else if (attachment.getFirst() == 104) {
                RoomRankAttachment rankAttachment = (RoomRankAttachment) attachment;
                messageTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_3DE9FF));
                String name = rankAttachment.getNick();
                // Names longer than 9 characters are cut to 9 plus "...", so a 12-character name
                // shows its first 9 characters. The rank is written as "TOP" followed by the
                // number, for example "TOP3".
                if (name.length() > 9) {
                    name = name.substring(0, 9) + "...";
                }
                messageTextView.setText(String.format(messageTextView.getContext().getString(R.string.room_rank_msg), name, "TOP" + rankAttachment.getRank()));
                messageTextView.setBackgroundResource(R.drawable.bg_message_default_bubble);
            } else if (attachment.getFirst() == 9
                    || attachment.getFirst() == 159
                    || attachment.getFirst() == 109) {
                // Stays -1 only when the attachment is null; otherwise the attachment's level is
                // used. The value is passed on to the face builders, which log it.
                int experLevel = -1;
                if (data.getAttachment() instanceof IMCustomAttachment) {
                    experLevel = data.getAttachment().getExperLevel();
                }
                boolean isNewUser = false;
                if (data.getImChatRoomMember() != null) {
                    isNewUser = data.getImChatRoomMember().isIs_new_user();
                }
                // Face, VIP-face and dice rows draw their images inside faceContainerHeader, which
                // sits under the sender header, instead of in the plain face container.
                llMessageHead.setVisibility(View.VISIBLE);
                messageTextView.setVisibility(View.GONE);
                faceContainerHeader.setVisibility(View.VISIBLE);
                faceContainer.setVisibility(View.GONE);
                tvMessageContent.setVisibility(View.GONE);
                IMChatRoomMember member = data.getImChatRoomMember();
                if (member != null) {
                    memberHeadLayout.setVisibility(View.VISIBLE);
                    bindMemberInfo(ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, tvMessageContent, member);
                } else {
                    memberHeadLayout.setVisibility(View.GONE);
                }
                // With no member or a member level of 0 the default bubble is used. Otherwise a
                // drawable is looked up by name, for example level 3 looks up "messenge_vip3".
                if (member == null || member.getMemberLevel() == 0) {
                    faceContainerHeader.setBackgroundResource(R.drawable.bg_message_default_bubble);
                } else {
                    setVipBackground(faceContainerHeader, "messenge_vip" + member.getMemberLevel());
                }
                // Only these three attachment classes fill the header container; any other class
                // under these codes leaves it visible and empty.
                if (attachment instanceof FaceAttachment) {
                    buildFaceMessage(faceContainerHeader, messageTextView, (FaceAttachment) attachment, experLevel, isNewUser);
                } else if (attachment instanceof VipFaceAttachment) {
                    buildVipFace(faceContainerHeader, messageTextView, (VipFaceAttachment) attachment, experLevel, isNewUser);
                } else if (attachment instanceof DiceAllMicAttachment) {
                    buildDiceAllMic(faceContainerHeader, messageTextView, (DiceAllMicAttachment) attachment, experLevel);
                }
            }
        }
    }

    private void buildTextMessage(ChatRoomMessage message, CircleImageView ivAvatar, ImageView ivUserMemberLevel, LevelView levelView, ClanView clanView,
                                  TextView tvMedalType, ImageView mIvCountry, ImageView ivTopRank, TextView nickname, TextView tvMessageContent) {
        // With no member attached the header row is hidden, and only the text bubble remains.
        IMChatRoomMember member = message.getImChatRoomMember();
        if (member != null) {
            memberHeadLayout.setVisibility(View.VISIBLE);
            bindMemberInfo(ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, tvMessageContent, member);
        } else {
            memberHeadLayout.setVisibility(View.GONE);
        }
        // The text is set after bindMemberInfo, which receives this same view but does not write
        // its text.
        tvMessageContent.setText(message.getContent());
        // The bubble follows the sender's member level, in the same way as the face rows in
        // convert.
        if (member == null || member.getMemberLevel() == 0) {
            tvMessageContent.setBackgroundResource(R.drawable.bg_message_default_bubble);
        } else {
            setVipBackground(tvMessageContent, "messenge_vip" + member.getMemberLevel());
        }
    }

    private void buildImageMessage(ChatRoomMessage message, CircleImageView ivAvatar, ImageView ivUserMemberLevel, LevelView levelView, ClanView clanView,
                                   TextView tvMedalType, ImageView mIvCountry, ImageView ivTopRank, TextView nickname, TextView tvMessageContent, ImageView ivContent, ProgressBar pbLoading, IMCustomAttachment attachment) {
        IMChatRoomMember member = message.getImChatRoomMember();
        if (member != null) {
            memberHeadLayout.setVisibility(View.VISIBLE);
            bindMemberInfo(ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, tvMessageContent, member);
        } else {
            memberHeadLayout.setVisibility(View.GONE);
        }
        //处理图片消息
        RoomImgAttachment imgAttachment = (RoomImgAttachment) attachment;
        // The placeholder is set before loading so a recycled row does not show the previous image
        // while the new one downloads.
        ivContent.setImageResource(R.drawable.icon_default_square);
        ivContent.setVisibility(View.VISIBLE);
        boolean isGif = imgAttachment.isGif();
        if (isGif) {
            // GIF loading needs the content view to be a GifImageView, so the cast throws if the
            // layout's iv_content is a plain ImageView. The progress bar is handed to the loader
            // only on this path.
            AvatarLoader.loadGifWithProgress(ivContent.getContext(), imgAttachment.getImgUrl(), (GifImageView) ivContent, pbLoading);
        } else {
            AvatarLoader.loadDefault(ivContent.getContext(), imgAttachment.getImgUrl(), ivContent);
        }
        // The preview receives the same URL and GIF flag that were used to load the thumbnail.
        ivContent.setOnClickListener(v -> openImagePreview(imgAttachment, isGif, v));
    }

    private void openImagePreview(RoomImgAttachment imgAttachment, boolean isGif, View view) {
        // Shows a full-screen preview with an empty fragment tag. The adapter's context must be an
        // AppCompatActivity to reach its fragment manager.
        ImagePreviewDialog.newInstance(imgAttachment.getImgUrl(), isGif).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
    }

    private void buildMemberEnter(ChatRoomMessage message, TextView messageTextView) {
        String content;
        IMChatRoomMember member = message.getImChatRoomMember();
        // The fallback name string is used when the message has no member, and the level then
        // stays 0, so the non-VIP layout is chosen.
        content = mContext.getString(R.string.room_fetch_gift_tips_33);
        int memberLevel = 0;
        if (member != null) {
            content = member.getNick();
            memberLevel = member.getMemberLevel();
        }
        messageTextView.setTextColor(ContextCompat.getColor(mContext, com.netease.nim.uikit.R.color.color_FF9594A2));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Non-VIP names are cut to 12 characters plus "..." and coloured white. Because the span
        // starts at length minus the name's length, measured after the append, it covers exactly
        // the name.
        if (!UserLevelUtils.isVip(memberLevel)) {
            if (content.length() > 12) {
                content = content.substring(0, 12) + "...";
            }
            builder.append(content);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_white)), builder.length() - content.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        } else {
            // An 8-character placeholder is appended, and the VIP icon span replaces exactly those
            // 8 characters: with an empty builder the span runs from 0 to 8. The two spaces then
            // separate the icon from the yellow name.
            builder.append("vipt_num");
            ImageLoadingSpan imageSpan = new ImageLoadingSpan(mContext, R.mipmap.ic_vip, messageTextView);
            builder.setSpan(imageSpan, builder.toString().length() - 8, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("  ");
            if (content.length() > 12) {
                content = content.substring(0, 12) + "...";
            }
            builder.append(content);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FFCC00)), builder.length() - content.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        // The entry text follows the name in every case, and the whole line sits on a translucent
        // rounded background rather than the default bubble.
        builder.append(mContext.getString(R.string.room_entry_tip_not_car));
        messageTextView.setText(builder);
        messageTextView.setBackgroundResource(R.drawable.bg_000000_corner16_alph30);
    }

    private void buildRoomTip(TextView messageTextView, RoomTipAttachment roomTipAttachment) {
        String content = "";
        // An empty nick is replaced with a single space on the attachment itself, so the change
        // stays on the message object and is seen again when the row is rebound.
        if (StringUtil.isEmpty(roomTipAttachment.getNick())) {
            roomTipAttachment.setNick(" ");
        }

        // Only second codes 21 and 22 produce text, and both show only the nick; any other code
        // leaves the content empty.
        if (roomTipAttachment.getSecond() == 21) {
            content = roomTipAttachment.getNick() + "";
        }

        if (roomTipAttachment.getSecond() == 22) {
            content = roomTipAttachment.getNick() + "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_color_11_transparent_54));
        // The colour span is applied only when the nick fits inside the built text. With empty
        // content and a nick of " " the length 1 is greater than 0, so no span is set.
        if (!TextUtils.isEmpty(roomTipAttachment.getNick()) && roomTipAttachment.getNick().length() <= builder.length()) {
            builder.setSpan(span, 0, roomTipAttachment.getNick().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        messageTextView.setText(builder);
    }

    private void buildGiftMessage(ChatRoomMessage message, GiftAttachment attachment, CircleImageView ivAvatar, ImageView ivUserMemberLevel, LevelView levelView, ClanView clanView,
                                  TextView tvMedalType, ImageView mIvCountry, ImageView ivTopRank, TextView nickname, TextView messageTextView) {
        IMChatRoomMember member = message.getImChatRoomMember();
        // Missing receive info, or a gift id the gift service cannot resolve, stops the build
        // before any text is written.
        GiftReceiveInfo giftRecieveInfo = attachment.getGiftRecieveInfo();
        if (giftRecieveInfo == null) {
            return;
        }
        GiftInfo giftInfo = ServiceManager.getBean(IGiftService.class).findGiftInfoById(giftRecieveInfo.getGiftId());
        if (giftInfo == null) {
            return;
        }
        String content = mContext.getString(R.string.room_fetch_gift_tips_33);
        if (member != null) {
            content = member.getNick();
        }
        messageTextView.setTextColor(mContext.getResources()
                .getColor(com.netease.nim.uikit.R.color.color_FFCD00));
        String string = RenlaBexApplication.getContext().getString(R.string.gift_to_text);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int width = ScreenUtil.dip2px(30);
        // "avatar_placeholder" is 18 characters, which is why the span below starts at length
        // minus 18; changing the placeholder text means changing that number too. The span draws
        // the sender avatar at 30dp and is created with true as its last argument, and with no
        // member the URL passed is empty.
        builder.append("avatar_placeholder");
        ImageLoadingSpan avatarSpan = new ImageLoadingSpan(mContext, member != null ? member.getAvatar() : "", messageTextView, true);
        avatarSpan.setWidth(width);
        avatarSpan.setHeight(width);
        builder.setSpan(avatarSpan, builder.toString().length() - 18, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("  ");
        // Span boundaries are read from the builder after each append rather than computed,
        // because unicodeWrap can add direction marks. For example, after the 18-character
        // placeholder and two spaces the start is 20, and a nick such as "Alexander" becomes
        // "Alexa..." plus any marks.
        int startLength1 = builder.toString().length();
        if (content.length() > 5) {
            content = content.substring(0, 5) + "...";
            builder.append(BidiFormatter.getInstance().unicodeWrap(content));
        } else {
            builder.append(content);
        }
        int endLength1 = builder.toString().length();
        builder.append("  ");
        builder.append(string);
        builder.append("  ");
        int startLength2 = builder.toString().length();
        // The recipient nick is cut to 5 characters plus "..." in the same way, and only cut names
        // are bidi-wrapped; names of 5 characters or fewer are appended as they are.
        if (giftRecieveInfo.getTargetNick().length() > 5) {
            String targetNick = giftRecieveInfo.getTargetNick().substring(0, 5) + "...";
            builder.append(BidiFormatter.getInstance().unicodeWrap(targetNick));
        } else {
            builder.append(giftRecieveInfo.getTargetNick());
        }
        int endLength2 = builder.toString().length();
        builder.append("  ");
        // Both nick ranges are coloured after the text is built; the connecting text between them
        // keeps the yellow set on the view.
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3DE9FF)), startLength1, endLength1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3DE9FF)), startLength2, endLength2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // "gift_placeholder" is 16 characters, matching the minus 16 below. The gift icon is drawn
        // at 35dp, slightly larger than the avatar.
        builder.append("gift_placeholder");
        ImageLoadingSpan giftSpan = new ImageLoadingSpan(mContext, giftInfo.getGiftUrl(), messageTextView);
        int giftWidth = ScreenUtil.dip2px(35);
        giftSpan.setWidth(giftWidth);
        giftSpan.setHeight(giftWidth);
        builder.setSpan(giftSpan, builder.toString().length() - 16, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("  ");
        // The count is bidi-wrapped so the number stays next to the gift icon in right-to-left
        // text.
        String num = giftRecieveInfo.getGiftNum() + "";
        builder.append(BidiFormatter.getInstance().unicodeWrap(num));
        messageTextView.setText(builder);
        messageTextView.setBackgroundResource(R.drawable.bg_message_default_bubble);
    }


    private void buildMultiGift(ChatRoomMessage message, IMCustomAttachment attachment, CircleImageView ivAvatar, ImageView ivUserMemberLevel, LevelView levelView, ClanView clanView,
                                TextView tvMedalType, ImageView mIvCountry, ImageView ivTopRank, TextView nickname, TextView messageTextView) {
        IMChatRoomMember member = message.getImChatRoomMember();
        // The recipient text defaults to gift_to_all for code 12 and switches to
        // gift_to_all_in_room for 112. Any other code leaves the receive info null, and the method
        // returns without writing anything.
        String extTargetUid = RenlaBexApplication.getContext().getString(R.string.gift_to_all);
        MultiGiftReceiveInfo giftRecieveInfo = null;
        if (attachment.getFirst() == 12) {
            giftRecieveInfo = ((MultiGiftAttachment) attachment).getMultiGiftRecieveInfo();
        } else if (attachment.getFirst() == 112) {
            giftRecieveInfo = ((RoomWholeGiftAttachment) attachment).getMultiGiftRecieveInfo();
            extTargetUid = RenlaBexApplication.getContext().getString(R.string.gift_to_all_in_room);
        }
        if (giftRecieveInfo == null) {
            return;
        }
        GiftInfo giftInfo = ServiceManager.getBean(IGiftService.class).findGiftInfoById(giftRecieveInfo.getGiftId());
        if (giftInfo == null) {
            return;
        }
        String content = mContext.getString(R.string.room_fetch_gift_tips_33);
        if (member != null) {
            content = member.getNick();
        }
        messageTextView.setTextColor(mContext.getResources()
                .getColor(com.netease.nim.uikit.R.color.color_FFCD00));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int width = ScreenUtil.dip2px(30);
        builder.append("avatar_placeholder");
        ImageLoadingSpan avatarSpan = new ImageLoadingSpan(mContext, member != null ? member.getAvatar() : "", messageTextView, true);
        avatarSpan.setWidth(width);
        avatarSpan.setHeight(width);
        // The same 18-character avatar placeholder arithmetic as in buildGiftMessage applies here,
        // and only the sender range is coloured because the recipient is fixed text.
        builder.setSpan(avatarSpan, builder.toString().length() - 18, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("  ");
        int startLength1 = builder.toString().length();
        if (content.length() > 5) {
            content = content.substring(0, 5) + "...";
            builder.append(BidiFormatter.getInstance().unicodeWrap(content));
        } else {
            builder.append(content);
        }
        int endLength1 = builder.toString().length();
        builder.append("  ");
        builder.append(extTargetUid);
        builder.append("  ");
        builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_3DE9FF)), startLength1, endLength1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("gift_placeholder");
        ImageLoadingSpan giftSpan = new ImageLoadingSpan(mContext, giftInfo.getGiftUrl(), messageTextView);
        int giftWidth = ScreenUtil.dip2px(35);
        giftSpan.setWidth(giftWidth);
        giftSpan.setHeight(giftWidth);
        // The 16-character gift placeholder and 35dp icon match buildGiftMessage, and the count
        // follows after two spaces.
        builder.setSpan(giftSpan, builder.toString().length() - 16, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("  ");
        String num = giftRecieveInfo.getGiftNum() + "";
        builder.append(BidiFormatter.getInstance().unicodeWrap(num));
        messageTextView.setText(builder);
        messageTextView.setBackgroundResource(R.drawable.bg_message_default_bubble);
    }

    private void buildLotteryBox(ChatRoomMessage message, LotteryBoxAttachment attachment, CircleImageView ivAvatar, ImageView ivUserMemberLevel, LevelView levelView, ClanView clanView,
                                 TextView tvMedalType, ImageView mIvCountry, ImageView ivTopRank, TextView nickname, TextView messageTextView) {
        IMChatRoomMember member = message.getImChatRoomMember();
        // The content stays empty whenever a member exists, because the name then shows in the
        // header row; only messages without a member put the attachment's nick at the start of the
        // text.
        String content = "";
        if (attachment == null) {
            return;
        }
        if (member != null) {
            memberHeadLayout.setVisibility(View.VISIBLE);
            // This passes the content text view where bindMemberInfo expects tvMessageContent; it
            // is the same view that convert passed in.
            bindMemberInfo(ivAvatar, ivUserMemberLevel, levelView, clanView, tvMedalType, mIvCountry, ivTopRank, nickname, messageTextView, member);
        } else {
            if (attachment.getNick() != null) {
                content = attachment.getNick();
            }
            memberHeadLayout.setVisibility(View.GONE);
        }
        // The prize line is made of the prefix nick, the fetch text, the gift name, the gold price
        // and the closing text, joined with empty strings as separators.
        String str = content + RenlaBexApplication.getContext().getString(R.string.room_fetch_gift) + "" +
                attachment.getGiftName() + "" + attachment.getGoldPrice() + mContext.getString(R.string.room_fetch_gift_tips_32) + "";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.room_tip_color));
        str = attachment.getCount() + "";
        builder.append(str);
        // Everything after the nick, including the count appended just above, gets the tip colour.
        // For example, the nick "Ann" leaves characters 0 to 2 in the default colour and starts
        // the span at 3.
        builder.setSpan(span, content.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTextView.setText(builder);
        // The bubble follows the member level as in the other sender rows; with no member the
        // default bubble is used.
        if (member == null || member.getMemberLevel() == 0) {
            messageTextView.setBackgroundResource(R.drawable.bg_message_default_bubble);
        } else {
            setVipBackground(messageTextView, "messenge_vip" + member.getMemberLevel());
        }
    }

    private void buildFaceMessage(LinearLayout container, TextView messageTextView, FaceAttachment attachment, int experLevel, boolean isAvatarFrame) {
        // The container is cleared first because the same header container may already hold rows
        // from a previous binding.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
        LogUtil.d("setMsgFace", experLevel + "");
        List<FaceReceiveInfo> faceReceiveInfoList = attachment.getFaceReceiveInfos();
        // Each receive entry becomes one horizontal row, but only when it has at least one result
        // and its face id resolves in the face service; otherwise the entry is skipped silently.
        for (int j = 0; j < faceReceiveInfoList.size(); j++) {
            FaceReceiveInfo faceReceiveInfo = faceReceiveInfoList.get(j);
            FaceInfo faceInfo = ServiceManager.getBean(IFaceService.class).findFaceInfoById(faceReceiveInfo.getFaceId());
            if (faceReceiveInfo.getResultIndexes().size() > 0 && faceInfo != null) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                int padding = DensityUtil.dp2px(mContext, 5.0F);
                // One image is added per result index, loaded from the face's path for that index.
                // The default size is 30dp, centred and scaled to fit inside.
                for (Integer index : faceReceiveInfo.getResultIndexes()) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 30.0), DensityUtil.dp2px(mContext, 30.0));
                    imageParam.gravity = Gravity.CENTER_VERTICAL;
                    // Face 23 with two or more results switches to smaller 22dp cropped images
                    // with margins on the top, right and bottom. A single result keeps the default
                    // 30dp size.
                    if (faceInfo.getId() == 23) {
                        if (faceReceiveInfo.getResultIndexes().size() > 1) {
                            imageParam = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 22.0), DensityUtil.dp2px(mContext, 22.0));
                            imageParam.setMargins(0, padding, padding, padding);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    } else if (faceInfo.getId() == 24) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_START);
                        imageParam.setMargins(0, padding, 0, padding);
                    }
                    imageView.setLayoutParams(imageParam);
                    linearLayout.addView(imageView);
                    AvatarLoader.loadDefault(mContext, faceInfo.getFacePath(index), imageView);
                }
                container.addView(linearLayout);
            }
        }
    }

    private void buildDiceAllMic(LinearLayout container, TextView messageTextView, DiceAllMicAttachment attachment, int experLevel) {
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
        // The current user's uid decides below which entries get a name label.
        long uid = ServiceManager.getBean(IAuthService.class).getCurrentUid();
        LogUtil.d("setMsgFace", experLevel + "");
        List<FaceReceiveInfo> faceReceiveInfoList = attachment.getFaceReceiveInfos();
        for (int j = 0; j < faceReceiveInfoList.size(); j++) {
            FaceReceiveInfo faceReceiveInfo = faceReceiveInfoList.get(j);
            FaceInfo faceInfo = ServiceManager.getBean(IFaceService.class).findFaceInfoById(faceReceiveInfo.getFaceId());
            if (faceReceiveInfo.getResultIndexes().size() > 0 && faceInfo != null) {
                // Entries from other users first get their own row holding a 12sp single-line
                // nick, with 5dp and 15dp start and end margins. The current user's dice are shown
                // without a label, and an empty nick shows as blank text.
                if (faceReceiveInfo.getUid() != uid) {
                    LinearLayout linearLayout = new LinearLayout(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                    TextView textView = new TextView(mContext);
                    textView.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.white));
                    String nick = faceReceiveInfo.getNick();
                    if (TextUtils.isEmpty(nick)) {
                        nick = "";
                    }
                    textView.setTextSize(12);
                    textView.setText(nick);
                    textView.setSingleLine(true);
                    layoutParams.setMarginStart(ScreenUtil.dip2px(5));
                    layoutParams.setMarginEnd(ScreenUtil.dip2px(15));
                    linearLayout.addView(textView, layoutParams);
                    container.addView(linearLayout);
                }
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                int padding = DensityUtil.dp2px(mContext, 5.0F);
                // Dice images are always 30dp, and only face 24 gets the start-aligned scaling
                // with vertical margins; face 23 has no special case here.
                for (Integer index : faceReceiveInfo.getResultIndexes()) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 30.0), DensityUtil.dp2px(mContext, 30.0));
                    imageParam.gravity = Gravity.CENTER_VERTICAL;
                    if (faceInfo.getId() == 24) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_START);
                        imageParam.setMargins(0, padding, 0, padding);
                    }
                    imageView.setLayoutParams(imageParam);
                    linearLayout.addView(imageView);
                    AvatarLoader.loadDefault(mContext, faceInfo.getFacePath(index), imageView);
                }
                container.addView(linearLayout);
            }
        }
    }

    private void buildVipFace(LinearLayout container, TextView messageTextView, VipFaceAttachment attachment, int experLevel, boolean isavatarFrame) {
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
        LogUtil.d("setMsgFace", experLevel + "");
        List<FaceReceiveInfo> faceReceiveInfoList = attachment.getFaceReceiveInfos();
        for (int j = 0; j < faceReceiveInfoList.size(); j++) {
            FaceReceiveInfo faceReceiveInfo = faceReceiveInfoList.get(j);
            // VIP faces are looked up in the VIP face service rather than the regular one, and
            // every image uses the plain 30dp centred layout with no id-specific sizing.
            FaceInfo faceInfo = ServiceManager.getBean(IFaceVipService.class).findFaceInfoById(faceReceiveInfo.getFaceId());
            if (faceReceiveInfo.getResultIndexes().size() > 0 && faceInfo != null) {
                LinearLayout linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                int padding = DensityUtil.dp2px(mContext, 5.0F);
                for (Integer index : faceReceiveInfo.getResultIndexes()) {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(DensityUtil.dp2px(mContext, 30.0), DensityUtil.dp2px(mContext, 30.0));
                    imageParam.gravity = Gravity.CENTER_VERTICAL;
                    imageView.setLayoutParams(imageParam);
                    linearLayout.addView(imageView);
                    AvatarLoader.loadDefault(mContext, faceInfo.getFacePath(index), imageView);
                }
                container.addView(linearLayout);
            }
        }
    }

    private void buildGuessingStart(LinearLayout container, TextView messageTextView, IMCustomAttachment attachment) {
        FingerGuessingGameAttachment fingerAttachment = (FingerGuessingGameAttachment) attachment;
        // Passing the container as the parent attaches the inflated layout to it, so the returned
        // view is the container itself and the findViewById calls search it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_start_finger_guessing_game, container);
        LevelView levelView = view.findViewById(R.id.level_view);
        TextView tvStateTips = view.findViewById(R.id.tv_state);
        // The start notice shows the opponent's name and hides the count, gift icon and join
        // button.
        tvStateTips.setText(R.string.room_msg_tips_01);
        TextView tvName = view.findViewById(R.id.tv_opposite_name);
        TextView tvCount = view.findViewById(R.id.tv_count);
        tvName.setText(fingerAttachment.getOpponentNick());
        ImageView ivHead = view.findViewById(R.id.iv_user_head);
        ImageView ivGift = view.findViewById(com.netease.nim.uikit.R.id.iv_gift);
        TextView tvNick = view.findViewById(R.id.tv_name);
        TextView tvJoinBattle = view.findViewById(R.id.tv_start_pk);
        messageTextView.setVisibility(View.GONE);
        tvCount.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        ivGift.setVisibility(View.GONE);
        tvName.setVisibility(View.VISIBLE);
        tvJoinBattle.setVisibility(View.GONE);
        levelView.setExperLevel(fingerAttachment.getExperienceLevel());
        AvatarLoader.loadWithPlaceholder(mContext, fingerAttachment.getAvatar(), ivHead, R.drawable.icon_default_circle);
        tvNick.setText(truncateNick(fingerAttachment));
        // The gift image is still loaded into the hidden view, so it is ready if the view is shown
        // later.
        AvatarLoader.loadWithPlaceholder(mContext, fingerAttachment.getGiftUrl(), ivGift, R.drawable.icon_default_circle);
    }

    private void buildGuessingStartOwner(LinearLayout container, TextView messageTextView, IMCustomAttachment attachment) {
        FingerGuessingGameAttachment fingerAttachment = (FingerGuessingGameAttachment) attachment;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_start_finger_guessing_game, container);
        LevelView levelView = view.findViewById(R.id.level_view);
        TextView tvState = view.findViewById(R.id.tv_state);
        TextView tvCount = view.findViewById(R.id.tv_count);
        tvState.setText(R.string.room_msg_tips_03);
        TextView tvName = view.findViewById(R.id.tv_opposite_name);
        ImageView ivHead = view.findViewById(R.id.iv_user_head);
        ImageView ivGift = view.findViewById(com.netease.nim.uikit.R.id.iv_gift);
        TextView tvNick = view.findViewById(R.id.tv_name);
        TextView tvJoinBattle = view.findViewById(R.id.tv_start_pk);
        // Tapping join requests a PK against this challenge's record id.
        tvJoinBattle.setOnClickListener((view1 -> onPkClick(fingerAttachment, view1)));
        tvCount.setText(fingerAttachment.getGiftNum() + "");
        tvName.setVisibility(View.GONE);
        tvCount.setVisibility(View.VISIBLE);
        // The join button is hidden when the challenge was posted by the current user, since a
        // user does not join their own challenge.
        if (fingerAttachment.getUid() == ServiceManager.getBean(IAuthService.class).getCurrentUid()) {
            tvJoinBattle.setVisibility(View.GONE);
        } else {
            tvJoinBattle.setVisibility(View.VISIBLE);
        }

        messageTextView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);

        levelView.setExperLevel(fingerAttachment.getExperienceLevel());
        AvatarLoader.loadWithPlaceholder(mContext, fingerAttachment.getAvatar(), ivHead, R.drawable.icon_default_circle);
        tvNick.setText(truncateNick(fingerAttachment));
        AvatarLoader.loadWithPlaceholder(mContext, fingerAttachment.getGiftUrl(), ivGift, R.drawable.icon_default_circle);
    }

    private String truncateNick(FingerGuessingGameAttachment fingerGuessingGameAttachment) {
        String nick = fingerGuessingGameAttachment.getNick();
        // Nicks longer than 6 characters are cut to 6 plus "...". For example, "Maximilian"
        // becomes "Maximi...".
        if (nick.length() > 6)
            nick = nick.substring(0, 6) + "...";
        return nick;
    }

    private void buildGuessingResult(LinearLayout container, TextView messageTextView, IMCustomAttachment attachment) {
        FingerGuessingGameAttachment fingerAttachment = (FingerGuessingGameAttachment) attachment;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_start_finger_guessing_game, container);
        LevelView levelView = view.findViewById(R.id.level_view);
        TextView tvState = view.findViewById(R.id.tv_state);
        // The result row shows both the opponent's name and the gift count, and never the join
        // button.
        tvState.setText(R.string.room_msg_tips_02);
        TextView tvName = view.findViewById(R.id.tv_opposite_name);
        TextView tvCount = view.findViewById(R.id.tv_count);
        tvName.setText(fingerAttachment.getOpponentNick());
        ImageView ivHead = view.findViewById(R.id.iv_user_head);
        ImageView ivGift = view.findViewById(com.netease.nim.uikit.R.id.iv_gift);
        TextView tvNick = view.findViewById(R.id.tv_name);
        TextView tvJoinBattle = view.findViewById(R.id.tv_start_pk);

        messageTextView.setVisibility(View.GONE);
        tvCount.setText(fingerAttachment.getGiftNum() + "");
        tvCount.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);
        tvJoinBattle.setVisibility(View.GONE);

        levelView.setExperLevel(fingerAttachment.getExperienceLevel());
        AvatarLoader.loadWithPlaceholder(mContext, fingerAttachment.getAvatar(), ivHead, R.drawable.icon_default_circle);
        tvNick.setText(truncateNick(fingerAttachment));
        AvatarLoader.loadWithPlaceholder(mContext, fingerAttachment.getGiftUrl(), ivGift, R.drawable.icon_default_circle);
    }

    private void buildActionView(LinearLayout container, TextView messageTextView, IMCustomAttachment attachment) {
        RoomActionAttachment actionAttachment = (RoomActionAttachment) attachment;
        // As with the guessing rows, the layout is attached to the container that convert emptied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_msg_room_view_action, container);
        ImageView ivHead = (RoundedImageView) view.findViewById(R.id.bg_image);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvNick = view.findViewById(com.netease.nim.uikit.R.id.tv_title);
        TextView tvJoinBattle = view.findViewById(R.id.tv_op);
        // A null start time shows an empty time; otherwise the epoch milliseconds are formatted as
        // year-month-day hours:minutes.
        tvTime.setText(actionAttachment.getStartTime() == null ? "" : DateUtil.format(actionAttachment.getStartTime().longValue(), "yyyy-MM-dd HH:mm"));
        tvNick.setText(actionAttachment.getTitle());
        AvatarLoader.loadDefault(ivHead.getContext(), actionAttachment.getImage(), ivHead);

        messageTextView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);

        tvJoinBattle.setText(tvJoinBattle.getContext().getString(R.string.action_status_1));
        // Attention value 2 shows the styled subscribe button, and any other value hides it.
        if (actionAttachment.getAttention() == 2) {
            //未关注
            tvJoinBattle.setBackgroundResource(R.drawable.bg_bfcbf8_gradient_corner19);
            tvJoinBattle.setTextColor(Color.parseColor(""));
        } else {
            tvJoinBattle.setVisibility(View.GONE);
        }
        // Activities that have already started hide the button even when the user is not
        // subscribed. The listener below is still attached, but toggleAttention does nothing
        // unless attention is 2.
        if (actionAttachment.getStartTime() != null && actionAttachment.getStartTime() <= System.currentTimeMillis()) {
            tvJoinBattle.setVisibility(View.GONE);
        }
        tvJoinBattle.setOnClickListener((view1 -> toggleAttention(actionAttachment, tvJoinBattle, view1)));
    }

    private void buildBurstGift(TextView tvContent, BurstGiftAttachment giftAttachment) {
        List<HashMap<String, Object>> content = new CopyOnWriteArrayList<>();
        // The segments alternate plain white text with the highlighted colour on the nick, sender
        // nick and gift name, and the gift count comes last in white.
        content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_14), Color.WHITE));
        content.add(SpanUtil.create(giftAttachment.getNick(), 0xffffd800));
        content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_15), Color.WHITE));
        content.add(SpanUtil.create(giftAttachment.getSendNick(), 0xffffd800));
        content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_16), Color.WHITE));
        content.add(SpanUtil.create(giftAttachment.getGiftName() + "", 0xffffd800));
        content.add(SpanUtil.create(giftAttachment.getGiftNum() + "", Color.WHITE));
        tvContent.setText(SpanUtil.join(content));
    }

    private void buildQueueMsg(int second, RoomQueueMsgAttachment queueMsgAttachment, TextView tvContent) {
        String uid = queueMsgAttachment.getUid();
        String role = "";
        // The role label is the owner text, the admin text, or empty for other users; the owner
        // check runs first.
        if (AvRoomDataManager.get().isRoomOwner(uid)) {
            role = mContext.getString(R.string.room_msg_tips_05);
        } else if (AvRoomDataManager.get().isRoomAdmin(uid)) {
            role = mContext.getString(R.string.room_msg_tips_06);
        }
        List<HashMap<String, Object>> content = new CopyOnWriteArrayList<>();
        // The prefix is always shown. Second codes 153 to 158 each add the role and a matching
        // action text, and any other code leaves only the prefix.
        content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_07), 0x8AFFFFFF));
        if (second == 155) {
            content.add(SpanUtil.create(role, Color.WHITE));
            content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_08), 0x8AFFFFFF));
        } else if (second == 156) {
            content.add(SpanUtil.create(role, Color.WHITE));
            content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_09), 0x8AFFFFFF));
        } else if (second == 157) {
            content.add(SpanUtil.create(role, Color.WHITE));
            content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_10), 0x8AFFFFFF));
        } else if (second == 158) {
            content.add(SpanUtil.create(role, Color.WHITE));
            content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_11), 0x8AFFFFFF));
        } else if (second == 154) {
            content.add(SpanUtil.create(role, Color.WHITE));
            content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_12), 0x8AFFFFFF));
        } else if (second == 153) {
            content.add(SpanUtil.create(role, Color.WHITE));
            content.add(SpanUtil.create(mContext.getString(R.string.room_msg_tips_13), 0x8AFFFFFF));
        }
        tvContent.setText(SpanUtil.join(content));
    }

    private void requestPkGuessing(FingerGuessingGameAttachment fingerAttachment) {
        // The game's record id is sent with 1 as the second argument. The callback below shows a
        // participle dialog on success and reports failures with a toast.
        gameModel.pkFingerGuessingGame(fingerAttachment.getRecordId(), 1, new RxNetClient.ResponseCallback<ServiceResult<PkFingerGuessingGameInfo>>() {
            @Override
            public void onError(Exception e) {
                // Errors with no message are dropped without a toast.
                if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void onResponse(ServiceResult<PkFingerGuessingGameInfo> response) {
                if (response == null) {
                    // A null response is reported with the generic failure text.
                    onError(new Exception(mContext.getString(R.string.room_msg_tips_04)));
                    return;
                }

                // Success with data opens the participle dialog with that data under the key
                // "key". The adapter's context must be an AppCompatActivity for this and the
                // dialog below.
                if (response.isSuccess() && response.getData() != null) {
                    MoraGameParticipleDialog dialog = new MoraGameParticipleDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key", response.getData());
                    dialog.setArguments(bundle);
                    dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                } else if (!TextUtils.isEmpty(response.getMessage())) {
                    new PkResultDialog().show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                    onError(new Exception(response.getMessage()));
                } else {
                    onError(new Exception(mContext.getString(R.string.room_msg_tips_04)));
                }
            }
        });
    }

    private void onPkClick(FingerGuessingGameAttachment fingerAttachment, View view) {
        requestPkGuessing(fingerAttachment);
    }

    private void toggleAttention(RoomActionAttachment actionAttachment, TextView tvJoinBattle, View view1) {
        // Only unsubscribed activities (attention 2) send a request, so the value sent is always
        // 1.
        if (actionAttachment.getAttention() != 2) {
            return;
        }
        RoomActionApi accountApi = new RoomActionApi();
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // the button can be changed.
        accountApi.setAttention(actionAttachment.getId(), actionAttachment.getAttention() == 2 ? 1 : 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ServiceResult<ActivityBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ServiceResult<ActivityBean> result) {
                        // On success the local attention value is flipped. Once it is 1 the button
                        // is hidden; the other branch restores the subscribe style.
                        if (result.isSuccess()) {
                            actionAttachment.setAttention(actionAttachment.getAttention() == 2 ? 1 : 2);
                            if (actionAttachment.getAttention() == 1) {
                                tvJoinBattle.setVisibility(View.GONE);
                            } else {
                                tvJoinBattle.setBackgroundResource(R.drawable.bg_bfcbf8_gradient_corner19);
                                tvJoinBattle.setTextColor(Color.parseColor(""));
                            }
                            // The success toast uses the subscription string; a failed result
                            // shows the server's message instead.
                            ToastUtil.show(mContext, mContext.getString(R.string.subscription_success));
                        } else {
                            ToastUtil.show(mContext, result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport error shows the generic loading-error text.
                        ToastUtil.show(mContext, mContext.getString(R.string.loading_error_tips));
                    }
                });
    }

    private static void openClan(ClanView clanView, IMChatRoomMember chatRoomMember, View view) {
        // Opens the clan screen for the member's union id, using the clan view's own context.
        ClanActivity.Companion.start(clanView.getContext(), chatRoomMember.getUnionId());
    }

    private void bindMemberInfo(CircleImageView ivAvatar, ImageView ivUserMemberLevel, LevelView levelView, ClanView clanView,
                                TextView tvMedalType, ImageView mIvCountry, ImageView ivTopRank, TextView nickname, TextView tvMessageContent, IMChatRoomMember member) {
        // The fallback name and a level of -1 are only used when the member is null; in that case
        // the level comes from the cached login user, if there is one.
        String content = mContext.getString(R.string.room_fetch_gift_tips_33);
        int experLevel = -1;
        if (member == null) {
            UserInfo userInfo = ServiceManager.getBean(IUserService.class).getCacheLoginUserInfo();
            if (userInfo != null) {
                experLevel = userInfo.getExperLevel();
            }
        } else {
            content = member.getNick();
            experLevel = member.getExperLevel();
        }
        nickname.setText(content);
        AvatarLoader.loadWithPlaceholder(ivAvatar.getContext(), member.getAvatar(), ivAvatar, R.drawable.icon_default_circle);
        //体验等级大于0才展示
        if (experLevel > 0) {
            levelView.setVisibility(View.VISIBLE);
        } else {
            levelView.setVisibility(View.GONE);
        }
        levelView.setExperLevel(experLevel);

        // A union id of 0 means no clan. Otherwise the name, level and click-through are set; the
        // visibility stays as convert left it.
        if (member.getUnionId() != 0) {
            clanView.setClanName(member.getUnionName());
            clanView.setClanLevel(member.getUnionLevel());
            clanView.setOnClickListener(view -> openClan(clanView, member, view));
        }

        // The medal view is hidden first and shown again only when the member has a medal string,
        // which ViewHelper turns into spans.
        tvMedalType.setVisibility(View.GONE);
        if (member.getMedalImgStr() == null) {
            tvMedalType.setVisibility(View.GONE);
        } else {
            tvMedalType.setVisibility(View.VISIBLE);
            ViewHelper.setMedalSpans(tvMedalType, member.getMedalImgStr());
        }

        // The flag is shown only when def_user is between 2 and 11 inclusive. For example, 1 or 12
        // hide it, while 5 shows the flag chosen from the country code and def_user.
        if (member.getDef_user() <= 1 || member.getDef_user() >= 12) {
            mIvCountry.setVisibility(View.GONE);
        } else {
            mIvCountry.setImageResource(CountryFlagHelper.getFlagRes(mContext, member.getCountryCode(), member.getDef_user()));
            mIvCountry.setVisibility(View.VISIBLE);
        }

        // Rank tag "1" looks up a drawable by ranking, so ranking 2 looks up "ic_room_1_2". Tag
        // "3" uses the fixed hot icon, and any other tag hides the view.
        if ("1".equals(member.getRankTag())) {
            ivTopRank.setImageResource(mContext.getResources().getIdentifier("ic_room_1_" + member.getRanking(), "drawable", mContext.getPackageName()));
            ivTopRank.setVisibility(View.VISIBLE);
        } else if ("3".equals(member.getRankTag())) {
            ivTopRank.setImageResource(R.drawable.ic_hot_3);
            ivTopRank.setVisibility(View.VISIBLE);
        } else {
            ivTopRank.setVisibility(View.GONE);
        }
        // Member level 0 gets a white nickname and no VIP icon. Higher levels get a gold nickname
        // and the mipmap "ic_vip_" plus the level, for example "ic_vip_4".
        if (member.getMemberLevel() == 0) {
            nickname.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.white));
            ivUserMemberLevel.setVisibility(View.GONE);
        } else {
            nickname.setTextColor(mContext.getResources().getColor(com.netease.nim.uikit.R.color.color_FFC059));
            ivUserMemberLevel.setVisibility(View.VISIBLE);
            setVipIcon(ivUserMemberLevel, "ic_vip_" + member.getMemberLevel());
        }
    }

    public void setVipBackground(View view, String vipName) {
        // The drawable is found by name at run time. A name with no matching resource resolves to
        // id 0, and the background is then cleared rather than an error being raised.
        view.setBackgroundResource(mContext.getResources().getIdentifier(vipName, "drawable", mContext.getPackageName()));
    }

    public void setVipIcon(ImageView imageView, String vipName) {
        // The icon is looked up by name among mipmaps rather than drawables. An unknown name
        // resolves to id 0, and the view then shows no image.
        imageView.setImageResource(mContext.getResources().getIdentifier(vipName, "mipmap", mContext.getPackageName()));
    }
}
