/*
 * Shows a full-screen result overlay for a matched pair. showDateResult fills each side's avatar
 * and name from the room's mic seats, sums the pair's charm to pick one of four SVGA files, and
 * passes its URL to loadAndPlayEffect, which downloads and plays it once. When parsing completes,
 * the background fades in and a countdown starts: a Timer posts a message each second to
 * countdownHandler, which reveals the pair details at 3 and at 0 hides everything and calls
 * DateGiftEffectListener. Tapping the countdown text, or a parse error, ends it early through the
 * same listener.
 */
package com.galderia.su.room.meetroom.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.renlabex.framework.service.ServiceManager;
import com.renlabex.framework.util.config.BasicConfig;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.torsabex.bean.RoomCharmInfo;
import com.torsabex.bean.RoomQueueInfo;
import com.torsabex.gift.DateResultInfo;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.user.IUserService;
import com.torsabex.user.bean.UserInfo;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.utils.AvatarLoader;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GiftDateResultView extends RelativeLayout implements SVGACallback, View.OnClickListener {

    private SVGAImageView svgaImage;
    public View bgView;

    private DrawableTextView timeText, nowText, whoText;
    public DrawableTextView saveText;
    private CircleImageView leftAvatar, rightAvatar;
    private TextView leftName, rightName;
    private LinearLayout leftLayout, rightLayout;

    public interface DateGiftEffectListener {
        void onEffectFinished();
    }

    public GiftDateResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_gift_date_result_view, this, true);

        svgaImage = findViewById(R.id.date_svga_imageview);
        svgaImage.setScaleType(ImageView.ScaleType.FIT_XY);
        svgaImage.setCallback(this);
        // Together with one loop, the last frame stays on screen after stopAnimation(), until
        // stopAnimation(true) clears it.
        svgaImage.setClearsAfterStop(false);
        svgaImage.setLoops(1);
        bgView = findViewById(R.id.date_svga_imageview_bg);

        timeText = findViewById(R.id.date_result_time);
        timeText.setVisibility(View.GONE);
        timeText.setOnClickListener(this);
        nowText = findViewById(R.id.date_result_now);
        whoText = findViewById(R.id.date_result_who);
        saveText = findViewById(R.id.date_result_save);
        leftAvatar = findViewById(R.id.date_result_left_iv);
        rightAvatar = findViewById(R.id.date_result_right_iv);
        leftName = findViewById(R.id.date_result_left_tv);
        rightName = findViewById(R.id.date_result_right_tv);

        leftLayout = findViewById(R.id.date_result_left);
        rightLayout = findViewById(R.id.date_result_right);

        nowText.setVisibility(View.GONE);
        whoText.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);

        leftLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);

        // The whole overlay stays hidden until loadAndPlayEffect shows it.
        setVisibility(View.GONE);
    }

    /**
     * Shared by startCountdown, the handler, onClick and onDetachedFromWindow; each new countdown
     * replaces the timer and its task.
     */
    private Timer countdownTimer;
    private TimerTask countdownTask;
    private int countdown;

    private void startCountdown() {
        timeText.setVisibility(View.VISIBLE);
        timeText.setText("10s");
        if (countdownTimer != null) {
            // Cancels a previous countdown so two timers never decrement the shared counter.
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so it only posts a message; the view
                // changes happen in the handler on the thread that created this view.
                countdownHandler.sendEmptyMessage(1);
            }
        };
        // With the first tick at delay 0, the label reads 5s at once, then 4s; at 3, about 2 s in,
        // the pair details appear, and at 0, about 5 s in, the overlay closes.
        countdown = 6;
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdown--;
                if (countdown == 0) {
                    // Stops further ticks so the finish steps run once.
                    countdownTimer.cancel();
                    svgaImage.stopAnimation(true);
                    effectListener.onEffectFinished();
                    setVisibility(View.GONE);

                    leftLayout.setVisibility(View.GONE);
                    rightLayout.setVisibility(View.GONE);
                    nowText.setVisibility(View.GONE);
                    whoText.setVisibility(View.GONE);
                    timeText.setVisibility(View.GONE);


                }

                if (countdown == 3) {

                    leftLayout.setVisibility(View.VISIBLE);
                    rightLayout.setVisibility(View.VISIBLE);
                    nowText.setVisibility(View.VISIBLE);
                    whoText.setVisibility(View.VISIBLE);
                    timeText.setVisibility(View.VISIBLE);
                }

                // Keeps the label from showing a negative value.
                if (countdown >= 0) {
                    timeText.setText(countdown + "s");
                }

            }
        }
    };

    @Override
    public void onFinished() {
        // Called after the single loop ends: hides the background and countdown text, but the
        // overlay itself stays until the countdown reaches 0 or the text is tapped.
        svgaImage.stopAnimation();
        bgView.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
    }

    @Override
    public void onStep(int frameIndex, double percentage) {
    }

    @Override
    public void onRepeat() {
    }

    @Override
    public void onPause() {

    }

    public void loadAndPlayEffect(String url) throws Exception {
        // 显示礼物特效并播放动画的代码
        svgaImage.setVisibility(VISIBLE);
        timeText.setVisibility(View.GONE);
        SVGAParser parser = new SVGAParser(getContext());
        // The overlay shows at once, while the file is still downloading; the countdown waits for
        // the parse.
        setVisibility(View.VISIBLE);

        try {
            URL parseUrl = new URL(url);

            // Decoding is asynchronous; the result comes back through onComplete or onError.
            parser.decodeFromURL(parseUrl, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImage.setImageDrawable(drawable);
                    svgaImage.startAnimation();

                    bgView.setVisibility(VISIBLE);

                    // Fades the background in over 800 ms.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(bgView, "alpha", 0.f, 2f).setDuration(800);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();

                    startCountdown();
                }

                @Override
                public void onError() {
                    // Without the effect there is nothing to count down: the overlay ends at once,
                    // as when the countdown reaches 0.
                    effectListener.onEffectFinished();
                    setVisibility(View.GONE);
                }
            });

        } catch (MalformedURLException e) {
            // A malformed URL is only printed: the overlay stays visible, and neither the
            // countdown nor the listener runs.
            e.printStackTrace();
        }

    }


    private DateGiftEffectListener effectListener;

    /**
     * Must be set before an effect plays, since the countdown end, the tap and onError call it
     * without a null check.
     */
    public void setDateGiftEffectListener(DateGiftEffectListener listener) {
        effectListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // 释放动画和计时器的相关资源
        if (svgaImage != null) {
            svgaImage.clearAnimation();
        }

        if (bgView != null) {
            bgView.clearAnimation();
        }

        // Stops ticks after detach so the handler gets no more messages from this timer.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {

        // Tapping the countdown ends the effect early, as reaching 0 does.
        if (v.getId() == R.id.date_result_time) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            svgaImage.stopAnimation(true);
            effectListener.onEffectFinished();
            timeText.setVisibility(View.GONE);
            setVisibility(View.GONE);
        }
    }

    public void showDateResult(DateResultInfo dateResultInfo) throws Exception {

        // The left side shows the member at the result's own mic position, the right side the
        // lover's; an empty seat leaves that side unchanged.
        RoomQueueInfo leftInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(dateResultInfo.getMicPosition());
        if (leftInfo != null && leftInfo.mChatRoomMember != null) {
            AvatarLoader.loadDefault(BasicConfig.INSTANCE.getAppContext(), leftInfo.mChatRoomMember.getAvatar(), leftAvatar);
            leftName.setText(leftInfo.mChatRoomMember.getNick());
        }

        RoomQueueInfo rightInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(dateResultInfo.getLoverMicPosition());
        if (rightInfo != null && rightInfo.mChatRoomMember != null) {
            AvatarLoader.loadDefault(BasicConfig.INSTANCE.getAppContext(), rightInfo.mChatRoomMember.getAvatar(), rightAvatar);
            rightName.setText(rightInfo.mChatRoomMember.getNick());
        }

        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            IUserService service = ServiceManager.getService(IUserService.class);
            // The room owner's cached user info supplies the ID number in the caption.
            UserInfo userInfo = service.getCacheUserInfoByUid(AvRoomDataManager.get().mCurrentRoomInfo.getUid());
            whoText.setText("我们在Vela相亲交友房ID:" + userInfo.getErbanNo() + "\n相知相遇，牵手成功");
        }

        Map<String, RoomCharmInfo> map = AvRoomDataManager.get().getmMicCharmInfo();

        // Charm entries are keyed by uid as a decimal string, so the uid is concatenated onto ""
        // for the lookup.
        RoomCharmInfo myCharmInfo = map.get("" + dateResultInfo.getUid());
        RoomCharmInfo loveCharmInfo = AvRoomDataManager.get().getmMicCharmInfo().get("" + dateResultInfo.getLoverUid());
        // Sum of both charm values; a missing entry counts as 0.
        int slideCharm = 0;

        String svgaUrl = "";

        if (myCharmInfo != null) {
            slideCharm += myCharmInfo.getValue();
        }
        if (loveCharmInfo != null) {
            slideCharm += loveCharmInfo.getValue();
        }

        // Tiers: below 5200, 5200 to 13139, 13140 to 51999, and 52000 up. For example 3000 + 4000
        // = 7000 picks the second file; a negative sum matches no branch and leaves svgaUrl empty.
        if (slideCharm >= 0 && slideCharm < 100 * 52) {
            svgaUrl = "https://res.cdn.example/date/dateSucess1.svga";
        } else if (slideCharm >= 100 * 52 && slideCharm < 13140) {
            svgaUrl = "https://res.cdn.example/date/dateSucess2.svga";
        } else if (slideCharm >= 13140 && slideCharm < 100 * 52 * 10) {
            svgaUrl = "https://res.cdn.example/date/dateSucess3.svga";
        } else if (slideCharm >= 100 * 52 * 10) {
            svgaUrl = "https://res.cdn.example/date/dateSucess4.svga";
        }
        loadAndPlayEffect(svgaUrl);
    }
}
