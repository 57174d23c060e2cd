/*
 * Connects twenty views of MoraGameStartDialog's layout to its fields when built, and sets all
 * twenty fields back to null in unbind. The lookups cover a confirm text, a count-limit text, a
 * record link, three frames with IDs fl_rock, fl_scissors and fl_paper, numbered sets 1 to 3 of
 * gift images, gift frames, money texts and count texts, a close icon and a RecyclerView.
 * Construction must come before the dialog reads any of these fields, and the dialog must not use
 * them after unbind.
 */
package com.galderia.su.room.meetroom.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linkedaudio.channel.R;

public class MoraGameStartDialog_ViewBinding implements Unbinder {
    private MoraGameStartDialog target;

    public MoraGameStartDialog_ViewBinding(MoraGameStartDialog target, View source) {
        this.target = target;

        // Lookups run in order and each one throws on a missing or wrongly typed view. So the
        // layout has to contain every one of these IDs with a matching type, or binding stops at
        // the first bad one.
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvCountLimitMax = Utils.findRequiredViewAsType(source, R.id.tv_count_limit_max, "field 'tvCountLimitMax'", TextView.class);
        target.tvFingerGuessingGameRecord = Utils.findRequiredViewAsType(source, R.id.tv_finger_guessing_game_record, "field 'tvFingerGuessingGameRecord'", TextView.class);
        target.flRock = Utils.findRequiredViewAsType(source, R.id.fl_rock, "field 'flRock'", FrameLayout.class);
        target.flScissors = Utils.findRequiredViewAsType(source, R.id.fl_scissors, "field 'flScissors'", FrameLayout.class);
        target.flPaper = Utils.findRequiredViewAsType(source, R.id.fl_paper, "field 'flPaper'", FrameLayout.class);
        // These IDs come in parallel sets numbered 1 to 3: an image, a frame, a money text and a
        // count text for each number.
        target.ivGift1 = Utils.findRequiredViewAsType(source, R.id.iv_gift1, "field 'ivGift1'", ImageView.class);
        target.ivGift2 = Utils.findRequiredViewAsType(source, R.id.iv_gift2, "field 'ivGift2'", ImageView.class);
        target.ivGift3 = Utils.findRequiredViewAsType(source, R.id.iv_gift3, "field 'ivGift3'", ImageView.class);
        target.flGift1 = Utils.findRequiredViewAsType(source, R.id.fl_gift1, "field 'flGift1'", FrameLayout.class);
        target.flGift2 = Utils.findRequiredViewAsType(source, R.id.fl_gift2, "field 'flGift2'", FrameLayout.class);
        target.flGift3 = Utils.findRequiredViewAsType(source, R.id.fl_gift3, "field 'flGift3'", FrameLayout.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
        target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // The view with ID ll_probability is cast to RecyclerView, so the layout must declare a
        // RecyclerView or a subclass under that ID.
        target.recyclerViewProbability = Utils.findRequiredViewAsType(source, R.id.ll_probability, "field 'recyclerViewProbability'", RecyclerView.class);
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
        target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", TextView.class);
    }

    @Override
    public void unbind() {
        MoraGameStartDialog target = this.target;
        // Stops a repeated unbind with an exception instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is cleared here, so this dialog object no longer holds the view
        // tree. Any field added to the constructor needs a matching line here.
        target.tvConfirm = null;
        target.tvCountLimitMax = null;
        target.tvFingerGuessingGameRecord = null;
        target.flRock = null;
        target.flScissors = null;
        target.flPaper = null;
        target.ivGift1 = null;
        target.ivGift2 = null;
        target.ivGift3 = null;
        target.flGift1 = null;
        target.flGift2 = null;
        target.flGift3 = null;
        target.tvMoney1 = null;
        target.tvMoney2 = null;
        target.tvMoney3 = null;
        target.ivClose = null;
        target.recyclerViewProbability = null;
        target.tvCount1 = null;
        target.tvCount2 = null;
        target.tvCount3 = null;
    }
}
