/*
 * Declares what the hot-rooms view is told: hot-room results, banners, and square chat data.
 * Square data has no matching failure callback.
 */
package com.galderia.su.presenter.index;

import com.renlabex.client.libcommon.base.BaseView;
import com.torsabex.home.BannerInfo;
import com.torsabex.home.HomeInfo;
import com.torsabex.im.custom.bean.PublicChatRoomAttachment;

import java.util.List;

public interface IIndexHeatView extends BaseView {
    void getHomeHotRoomSuccess(HomeInfo homeInfo);

    void getHomeHotRoomFail(Exception msg);

    void getHomeBannerSuccess(List<BannerInfo> bannerInfoList);

    void getHomeBannerFail(String msg);

    void getSquareData(List<PublicChatRoomAttachment> publicRoomAttachment);
}
