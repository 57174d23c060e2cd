package com.torsabex.room.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.torsabex.room.view.IHomePartyView;

/**
 * Presenter of the party room's content.
 */
public class HomePartyPresenter extends PresenterBinding<IHomePartyView> {
}
