/*
 * Starts a follow request for the recommended user's uid when the follow button is tapped, and
 * passes itself to FollowCallback so the callback can hide the stored follow layout on success.
 */
package com.galderia.su.ui.find.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.galderia.su.bean.response.FindBean;

import model.FollowModel;

class FollowClickListener implements View.OnClickListener {
    final FindBean.RecommendUserBean bean;
    final LinearLayout layout;

    FollowClickListener(FindListAdapter findListAdapter, FindBean.RecommendUserBean item, LinearLayout llFollow) {
        this.bean = item;
        this.layout = llFollow;
    }

    @Override
    public void onClick(View v) {
        FollowModel followModel = new FollowModel();
        // A new FollowModel is created on every tap, so repeated taps send repeated requests until
        // a success hides the button.
        followModel.follow(bean.getUid() + "", new FollowCallback(this));
    }
}
