/*
 * Holds a snapshot of one row's bean, preview url, media type, select state, position and picture
 * url, all taken when the row is bound. On a tap it passes them, along with the clicked view, to
 * CarAdapter.dispatchClick. The fields are final, so these values only change when the row is
 * rebound and gets a new listener.
 */
package com.galderia.su.ui.me.shopping.adapter;

import android.view.View;

import com.torsabex.user.bean.SyviNexBean;

public final class CarItemClickListener implements View.OnClickListener {
    public final CarAdapter adapter;
    public final SyviNexBean bean;
    public final String mediaUrl;
    public final int mediaType;
    public final int selectState;
    public final int position;
    public final String picUrl;

    public CarItemClickListener(CarAdapter adapter, SyviNexBean bean,
                                String mediaUrl, int mediaType,
                                int selectState, int position,
                                String picUrl) {
        this.adapter = adapter;
        this.bean = bean;
        this.mediaUrl = mediaUrl;
        this.mediaType = mediaType;
        this.selectState = selectState;
        this.position = position;
        this.picUrl = picUrl;
    }

    @Override
    public final void onClick(View view) {
        CarAdapter.dispatchClick(
                adapter,
                bean,
                mediaUrl,
                mediaType,
                selectState,
                position,
                picUrl,
                view
        );
    }
}
