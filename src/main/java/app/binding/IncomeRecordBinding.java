/*
 * Finds the income record screen's child views under a RelativeLayout root and keeps them in
 * public final fields. bind is the only way to build an instance: it looks up each view by id in a
 * fixed order and returns a binding only when all seventeen are found. The first missing view ends
 * the search and throws a NullPointerException naming that id's resource name. Callers therefore
 * get either a fully populated binding or an exception.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.linkedaudio.channel.R;

public final class IncomeRecordBinding {
    /**
     * This is the view passed to bind, cast to RelativeLayout. If the root is some other type,
     * bind throws ClassCastException.
     */
    private final RelativeLayout rootView;

    public final RadioButton buImcomeTab;

    public final RadioButton buPayTab;

    public final ImageView ivGold;

    public final ImageView llBack;

    public final RelativeLayout llTitlebar;

    public final RadioButton rbTabAll;

    public final RadioButton rbTabDay;

    public final RadioButton rbTabWeek;

    public final RadioGroup rgRichCharmeTop;

    public final FrameLayout rlCenter;

    public final RelativeLayout rlCopper;

    public final RelativeLayout rlGold;

    public final RelativeLayout rlSilver;

    public final RelativeLayout rlTop;

    public final RecyclerView rvPayIncomeList;

    public final TextView tvNoData;

    public final RadioGroup userRank;

    /**
     * Private, so only bind calls it, and only after every view was found non-null; no field here
     * is ever null.
     */
    private IncomeRecordBinding(RelativeLayout rootView, RadioButton buImcomeTab,
            RadioButton buPayTab, ImageView ivGold, ImageView llBack, RelativeLayout llTitlebar,
            RadioButton rbTabAll, RadioButton rbTabDay, RadioButton rbTabWeek,
            RadioGroup rgRichCharmeTop, FrameLayout rlCenter, RelativeLayout rlCopper,
            RelativeLayout rlGold, RelativeLayout rlSilver, RelativeLayout rlTop,
            RecyclerView rvPayIncomeList, TextView tvNoData, RadioGroup userRank) {
        this.rootView = rootView;
        this.buImcomeTab = buImcomeTab;
        this.buPayTab = buPayTab;
        this.ivGold = ivGold;
        this.llBack = llBack;
        this.llTitlebar = llTitlebar;
        this.rbTabAll = rbTabAll;
        this.rbTabDay = rbTabDay;
        this.rbTabWeek = rbTabWeek;
        this.rgRichCharmeTop = rgRichCharmeTop;
        this.rlCenter = rlCenter;
        this.rlCopper = rlCopper;
        this.rlGold = rlGold;
        this.rlSilver = rlSilver;
        this.rlTop = rlTop;
        this.rvPayIncomeList = rvPayIncomeList;
        this.tvNoData = tvNoData;
        this.userRank = userRank;
    }

    public static IncomeRecordBinding bind(View rootView) {
        // id always holds the last id tried, so after a break it names the missing view.
        int id;
        // Any lookup that returns null breaks out of this labelled block, skipping the return
        // below and falling through to the throw.
        missingId: {
            id = R.id.bu_imcome_tab;
            // findChildViewById returns null when no descendant has the id. The cast throws
            // ClassCastException if the view with that id has another type.
            RadioButton buImcomeTab = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (buImcomeTab == null) {
                break missingId;
            }

            id = R.id.bu_pay_tab;
            RadioButton buPayTab = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (buPayTab == null) {
                break missingId;
            }

            id = R.id.iv_gold;
            ImageView ivGold = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGold == null) {
                break missingId;
            }

            id = R.id.ll_back;
            ImageView llBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.ll_titlebar;
            RelativeLayout llTitlebar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTitlebar == null) {
                break missingId;
            }

            id = R.id.rb_tab_all;
            RadioButton rbTabAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbTabAll == null) {
                break missingId;
            }

            id = R.id.rb_tab_day;
            RadioButton rbTabDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbTabDay == null) {
                break missingId;
            }

            id = R.id.rb_tab_week;
            RadioButton rbTabWeek = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbTabWeek == null) {
                break missingId;
            }

            id = R.id.rg_rich_charme_top;
            RadioGroup rgRichCharmeTop = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgRichCharmeTop == null) {
                break missingId;
            }

            id = R.id.rl_center;
            FrameLayout rlCenter = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCenter == null) {
                break missingId;
            }

            id = R.id.rl_copper;
            RelativeLayout rlCopper = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlCopper == null) {
                break missingId;
            }

            id = R.id.rl_gold;
            RelativeLayout rlGold = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlGold == null) {
                break missingId;
            }

            id = R.id.rl_silver;
            RelativeLayout rlSilver = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlSilver == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.rv_pay_income_list;
            RecyclerView rvPayIncomeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPayIncomeList == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.user_rank;
            RadioGroup userRank = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (userRank == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded, and the root is cast only at this
            // point.
            return new IncomeRecordBinding((RelativeLayout) rootView, buImcomeTab, buPayTab, ivGold,
                    llBack, llTitlebar, rbTabAll, rbTabDay, rbTabWeek, rgRichCharmeTop, rlCenter,
                    rlCopper, rlGold, rlSilver, rlTop, rvPayIncomeList, tvNoData, userRank);
        }
        // Turns the numeric id into its resource name for the message. For example, if rl_gold is
        // absent, the first eleven lookups pass and id still holds R.id.rl_gold here.
        String missingId = rootView.getResources().getResourceName(id);
        // No null is dereferenced; the exception is thrown on purpose so the caller sees which
        // view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
