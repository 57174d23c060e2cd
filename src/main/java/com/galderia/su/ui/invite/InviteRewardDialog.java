/*
 * Dialog that lists three invite reward conditions. Each condition is a localized template filled
 * with values from the InviteConfig, and the inserted values are coloured #FDF33D. onCreate
 * inflates the layout, binds the three TextViews, sets up the window and only then calls
 * showRewardTexts, which writes into those views. show and dismiss catch and print any exception
 * instead of letting it reach the caller.
 */
package com.galderia.su.ui.invite;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.torsabex.invite.InviteConfig;

/**
 * 邀请奖励条件说明弹窗
 */
public class InviteRewardDialog extends Dialog {

    private final String className = this.getClass().getSimpleName();

    private ImageView closeButton;
    private TextView condition1Text;
    private TextView condition2Text;
    private TextView condition3Text;
    /**
     * Supplies every amount and rate shown; it must be non-null by the time onCreate runs
     * showRewardTexts.
     */
    private InviteConfig inviteConfig;


    public InviteRewardDialog(Context context, InviteConfig config) {
        super(context, R.style.ErbanUserInfoDialog);
        this.inviteConfig = config;
    }



    private void showRewardTexts() {
        String rewardCondition1 = getContext().getString(R.string.invite_reward_condition1);
        // These are positions of "%s" in the unformatted template, so the spans below must shift
        // later positions by how much each earlier substitution grew or shrank.
        int index = rewardCondition1.indexOf("%s");
        int index2 = rewardCondition1.indexOf("%s", index + 2);
        int index3 = rewardCondition1.lastIndexOf("%s");

        // The same sub-template wraps each of the three gold amounts, so all three highlighted
        // pieces share one format.
        String curPut1 = String.format(getContext().getString(R.string.invite_reward_condition1_1), inviteConfig.getAwardGold());
        String curPut2 = String.format(getContext().getString(R.string.invite_reward_condition1_1), inviteConfig.getAwardGoldFirst());
        String curPut3 = String.format(getContext().getString(R.string.invite_reward_condition1_1), inviteConfig.getAwardGoldSecond());
        SpannableStringBuilder style = new SpannableStringBuilder(String.format(rewardCondition1,curPut1,curPut2,curPut3));
        // Each inserted value replaces the two characters of "%s", so each later placeholder moves
        // by (inserted length - 2). For the template "A%sB%sC%s" the indexes are 1, 4 and 7; with
        // curPut1 "100" and curPut2 "50", the spans are [1,4), [4+3-2, 4+3-2+2) = [5,7), and the
        // third starts at 7+(2-2)+(3-2) = 8. This matches "A100B50C..." exactly.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FDF33D")), index, index + curPut1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FDF33D")), index2 + curPut1.length() - 2, index2 + curPut1.length() + curPut2.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FDF33D")), index3 + curPut2.length() - 2 + curPut1.length() - 2, index3 + curPut2.length() - 2 + curPut1.length() - 2+curPut3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        condition1Text.setText(style);

        String rewardCondition2 = getContext().getString(R.string.invite_reward_condition2);
        int index_2 = rewardCondition2.indexOf("%s");
        String curPut1_2 = String.format(getContext().getString(R.string.invite_reward_condition2_1), inviteConfig.getAwardFirstRate());
        SpannableStringBuilder style2 = new SpannableStringBuilder(String.format(rewardCondition2,curPut1_2));
        // There is only one placeholder, so the span starts at its raw index with no shift.
        style2.setSpan(new ForegroundColorSpan(Color.parseColor("#FDF33D")), index_2, index_2 + curPut1_2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        condition2Text.setText(style2);

        String rewardCondition3 = getContext().getString(R.string.invite_reward_condition3);
        int index_3 = rewardCondition3.indexOf("%s");
        String curPut1_3 = String.format(getContext().getString(R.string.invite_reward_condition3_1), inviteConfig.getAwardRate());
        SpannableStringBuilder style3 = new SpannableStringBuilder(String.format(rewardCondition3,curPut1_3));
        style3.setSpan(new ForegroundColorSpan(Color.parseColor("#FDF33D")), index_3, index_3 + curPut1_3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        condition3Text.setText(style3);
    }

    private void onCloseClick(View v){
        dismiss();
    }

    @Override
    public void dismiss() {
        // A failing super.dismiss() is printed and swallowed, so the close button and outside
        // touches never throw.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_invite_info_dialog);
        condition1Text = findViewById(R.id.t1);
        condition2Text = findViewById(R.id.t2);
        condition3Text = findViewById(R.id.t3);
        closeButton = findViewById(R.id.iv_x);
        // The close button and the two cancel settings below are all ways to dismiss the dialog:
        // the button, the back key and a touch outside.
        closeButton.setOnClickListener(v -> onCloseClick(v));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            window.setWindowAnimations(R.style.ErbanCommonWindowAnimationStyle);
            // The dialog is full width and as tall as its content, centred, over a transparent
            // background.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showRewardTexts();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
