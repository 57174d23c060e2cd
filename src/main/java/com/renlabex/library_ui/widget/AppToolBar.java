/*
 * Builds the whole bar in code, with no layout file. A FrameLayout holds the back button at the
 * start, the title centred across the full width, and a horizontal row at the end with the title
 * button, the right button and the image button in that order. All sizes derive from one 48dp
 * height, and XML attributes only seed the texts. The two text buttons show or hide with their
 * text through setRightTitle until a caller overrides it.
 */
package com.renlabex.library_ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;

/**
 * The screens' title bar: a back button at the start, the title in the middle, and at the end a
 * text button (rightBtnTitle) and a second text button (rightTitle), each shown when it has a text.
 * The back button finishes the activity unless a listener is set.
 */
public class AppToolBar extends FrameLayout {

    private final ImageView backButton;
    private final TextView titleView;
    private final TextView rightBtn;
    private final TextView rightTitleBtn;
    /** Image button at the end, hidden until a screen shows it (a "more" menu, say). */
    public final ImageView ivRight;

    public AppToolBar(Context context) {
        this(context, null);
    }

    public AppToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 48dp to pixels for the current screen; at density 2.0 that is 96 px. It is used
        // as the minimum height, the square size of the back and image buttons, and the text
        // buttons' minimum height.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        backButton = new ImageView(context);
        backButton.setImageResource(R.drawable.ic_toolbar_back);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        // Default action only; setOnBackBtnListener replaces it. When the view's context is not
        // itself an Activity, the click does nothing.
        backButton.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(backButton, new LayoutParams(height, height, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout end = new LinearLayout(context);
        end.setGravity(Gravity.CENTER_VERTICAL);
        rightTitleBtn = newTextButton(context, height);
        rightBtn = newTextButton(context, height);
        end.addView(rightTitleBtn);
        end.addView(rightBtn);
        ivRight = new ImageView(context);
        ivRight.setImageResource(R.drawable.ic_toolbar_more);
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        // Starts hidden; only setOnRightImgBtnClickListener makes it visible.
        ivRight.setVisibility(GONE);
        end.addView(ivRight, new LinearLayout.LayoutParams(height, height));
        addView(end, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        // With null attrs, as from the one-argument constructor, each getString returns null, so
        // the title is empty and both text buttons stay hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppToolBar);
        setTitle(a.getString(R.styleable.AppToolBar_title));
        setRightTitle(rightTitleBtn, a.getString(R.styleable.AppToolBar_rightTitle));
        setRightTitle(rightBtn, a.getString(R.styleable.AppToolBar_rightBtnTitle));
        // The TypedArray is a pooled object and must be recycled after reading.
        a.recycle();
    }

    private static TextView newTextButton(Context context, int height) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setMinHeight(height);
        // Horizontal padding of a quarter of the height, 24 px on each side when the height is 96
        // px.
        button.setPadding(height / 4, 0, height / 4, 0);
        button.setTextColor(Color.BLACK);
        button.setVisibility(GONE);
        return button;
    }

    private static void setRightTitle(TextView button, CharSequence text) {
        button.setText(text);
        // Null or empty text hides the button so it takes no room in the end row; any text shows
        // it.
        button.setVisibility(text != null && text.length() > 0 ? VISIBLE : GONE);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        // a profile sets its title on each offset of its app bar, which lays the bar out again
        if (!TextUtils.equals(title, titleView.getText())) {
            titleView.setText(title);
        }
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setOnBackBtnListener(View.OnClickListener listener) {
        // Replaces the default finish, so the new listener must close the screen itself if that is
        // wanted.
        backButton.setOnClickListener(listener);
    }

    public void setOnRightBtnClickListener(View.OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }

    public void setRightBtnTitleColor(int color) {
        rightBtn.setTextColor(color);
    }

    public void setOnRightImgBtnClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        ivRight.setVisibility(VISIBLE);
    }

    public void setOnRightTitleClickListener(View.OnClickListener listener) {
        rightTitleBtn.setOnClickListener(listener);
    }

    public void setRightTitleBtnVisibility(int visibility) {
        // Overrides the text rule directly, so a button can be shown with no text or hidden with
        // text.
        rightTitleBtn.setVisibility(visibility);
    }

    public int getRightTitleBtnVisibility() {
        return rightTitleBtn.getVisibility();
    }

    /** The text button at the end, left of the right button (app:rightTitle). */
    public TextView getTvRightTitle() {
        return rightTitleBtn;
    }
}
