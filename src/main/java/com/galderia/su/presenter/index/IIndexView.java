/*
 * Declares the home index view's callbacks, with one success and one failure method per request:
 * tabs, hot rooms, banners, top banners, recommended banners and home icons. Each failure carries
 * a message string except getRecommendBannerFailure, which carries nothing.
 */
package com.galderia.su.presenter.index;

import com.renlabex.client.libcommon.base.BaseView;
import com.torsabex.home.BannerInfo;
import com.torsabex.home.HomeIcon;
import com.torsabex.home.HomeInfo;
import com.torsabex.home.TabInfo;

import java.util.List;

public interface IIndexView extends BaseView {
    void getHomeTabListSuccess(List<TabInfo> homeTabInfoList);

    void getHomeTabListFail(String msg);

    void getHomeHotRoomSuccess(HomeInfo homeInfo);

    void getHomeHotRoomFail(String msg);

    void getHomeBannerSuccess(List<BannerInfo> bannerInfoList);

    void getHomeBannerFail(String msg);

    void getHomeTopBannerSuccess(List<BannerInfo> bannerInfoList);

    void getHomeTopBannerFail(String message);

    void getRecommendBannerSuccess(List<BannerInfo> banners);

    void getRecommendBannerFailure();

    void setupHomeIconsSuccessView(List<HomeIcon> myHomeIconList);

    void setupHomeIconsFailView(String message);

}
