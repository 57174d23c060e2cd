package com.galderia.su.presenter.rankinglist;

import com.torsabex.bean.RankingInfo;

import java.util.List;

/**
 * The view of one ranking tab (RankingListFragment).
 */
public interface IRankingListView {

    void setupFailView(String errorMsg);

    void setupSuccessView(List<RankingInfo> rankInfoList);
}
