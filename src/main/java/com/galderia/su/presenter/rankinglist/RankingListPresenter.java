package com.galderia.su.presenter.rankinglist;

import com.renlabex.client.libcommon.base.PresenterBinding;

/**
 * Presenter of a ranking tab, named by RankingListFragment's @CreatePresenter. The tab loads its
 * lists itself, so the presenter only holds the view.
 */
public class RankingListPresenter extends PresenterBinding<IRankingListView> {
}
