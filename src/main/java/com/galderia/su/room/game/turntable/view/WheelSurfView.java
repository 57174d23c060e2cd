/*
 * Builds a square turntable from a TurntableView wheel with an ImageView start button centred on
 * top of it. Button clicks and wheel events go to one TurntableCallback. spinTo rotates the wheel
 * and disables the button, and updateStartButton(true) enables it again. On the first measure pass
 * a one-time layout listener sizes the button to 0.33 of the width. That listener applies the
 * stored join state and starts the wheel's layout, so setJoinState must run before the first
 * layout to set the initial button image. setConfig copies only the non-zero WheelConfig fields
 * onto the wheel.
 */
package com.galderia.su.room.game.turntable.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.linkedaudio.channel.R;

import app.turntable.TurntableManager;
import turntable.TurntableCallback;
import turntable.TurntableView;

public class WheelSurfView extends RelativeLayout {
    private Context context;

    private TurntableView wheelView;

    private ImageView startButton;

    /**
     * The same callback is handed to the wheel in setRotateListener and is called on button
     * clicks.
     */
    private TurntableCallback rotateListener;

    /**
     * Read only once, in the first global layout, to choose the initial button image.
     */
    private boolean joinState;
    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }



    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // The styled attributes are obtained and recycled without reading any value; the raw
            // attrs are passed on to TurntableView.
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.WheelSurfView);
            a.recycle();
        }
        // The wheel is added before the button, so the button draws on top of it.
        wheelView = new TurntableView(context,attrs);
        LayoutParams voteParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        voteParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        wheelView.setLayoutParams(voteParams);
        addView(wheelView);


        startButton = new ImageView(context);
        // Initial size of 72x96 px; the first layout replaces it with a width-based size that
        // keeps this ratio. Example: width 900 gives 297 px wide and 297*96/72 = 396 px tall.
        LayoutParams btnParams = new LayoutParams(72, 96);
        btnParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        startButton.setLayoutParams(btnParams);
        addView(startButton);

        startButton.setOnClickListener(v -> onStartClick(v));;
    }

    private void onStartClick(View v) {
        if (rotateListener != null) {
            // The clicked button itself is passed, so the callback can act on that ImageView.
            rotateListener.onIconLoaded((ImageView) v);
        }
    }

    public void spinTo(int position, int time) {
        if (wheelView != null) {
            wheelView.rotateToPosition(position, time);
            // The button is disabled during the spin; re-enabling it is left to the caller through
            // updateStartButton(true).
            updateStartButton(false);
        }
    }

    public void setSegmentCount(int count) {
        if (wheelView == null) {
            return;
        }
        // requestLayout is needed for the wheel to lay out again with the new segment count.
        wheelView.setmTypeNum(count);
        wheelView.requestLayout();
    }




    public void updateStartButton(boolean isEnable) {

            // Enabling chooses the go or join image from the sponsor flag and clears the tag that
            // marks the disabled state.
            if (isEnable) {
                startButton.setImageResource(TurntableManager.getInstance().isSponsor() ? R.drawable.ic_turntable_go : R.drawable.ic_turntable_jone);
                startButton.setTag(null);
                startButton.setEnabled(true);
                return;
            }

            // The "enable" tag records that the button has already been disabled, so repeated
            // disable calls skip resetting the image.
            if (startButton.getTag() == null || !"enable".equals(startButton.getTag().toString())) {
                startButton.setTag("enable");
                startButton.setImageResource(R.drawable.ic_turntable_enable);
                startButton.setEnabled(false);
            }

    }

    /**
     * Makes sure the global-layout listener below is registered only on the first measure.
     */
    private boolean firstLayout = true;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        /**
         * 设置中间按钮为0.33的大小
         */
        final int width = getMeasuredWidth();
        // This exact width spec is passed as both width and height to super.onMeasure, so the
        // children are measured square.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (firstLayout) {
            firstLayout = !firstLayout;
            startButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @TargetApi(19)
                @Override
                public void onGlobalLayout() {

                    // The listener removes itself so the resize runs only once.
                    startButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    float buttonWidth = startButton.getMeasuredWidth();
                    float buttonHeight = startButton.getMeasuredHeight();
                    ViewGroup.LayoutParams params = startButton.getLayoutParams();
                    params.width = (int) (width * 0.33);

                    // The height scales by the button's measured aspect ratio, which comes from
                    // its initial 72x96 params.
                    params.height = (int) (width * 0.33 * buttonHeight / buttonWidth);

                    startButton.setLayoutParams(params);

                    updateStartButton(joinState);
                    // The wheel's layout starts only after the button has its final size.
                    wheelView.startLayout();
                }
            });
        }

        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * A chained builder for wheel settings; a field left at 0 counts as unset and is not applied
     * by setConfig.
     */
    public static final class WheelConfig {
        private int type = 0;

        private int minTimes = 0;

        /**
         * Number of prizes on the wheel.
         */
        private int typeNum = 0; // 奖品数量

        private int varTime = 0;

        private float textSize = 0;

        private int textColor = 0;

        public final WheelConfig setType(int type) {
            this.type = type;
            return this;
        }


        public final WheelConfig setMinTimes(int minTimes) {
            this.minTimes = minTimes;
            return this;
        }

        public final WheelConfig setTypeNum(int typeNum) {
            this.typeNum = typeNum;
            return this;
        }


        /**
         * Returns the same instance; there is no validation and no copy.
         */
        public final WheelConfig build() {
            return this;
        }
    }


    public void setConfig(WheelConfig config) {
        // Each field is forwarded only when non-zero, so 0 can never be set on the wheel this way.
        // textSize, textColor and varTime have no setters here, so they stay 0 and are skipped.
        if (config.minTimes != 0) {
            wheelView.setmMinTimes(config.minTimes);
        }
        if (config.textColor != 0) {
            wheelView.setmTextColor(config.textColor);
        }
        if (config.textSize != 0) {
            wheelView.setmTextSize(config.textSize);
        }
        if (config.type != 0) {
            wheelView.setmType(config.type);
        }
        if (config.varTime != 0) {
            wheelView.setmVarTime(config.varTime);
        }
        if (config.typeNum != 0) {
            wheelView.setmTypeNum(config.typeNum);
        }
    }

    public void setJoinState(boolean state) {
        this.joinState = state;
    }

    public  void setRotateListener(TurntableCallback rotateListener) {
        // The constructor always creates wheelView, so it is non-null here.
        this.wheelView .setRotateListener(rotateListener);
        this.rotateListener = rotateListener;
    }
}
