package com.torsabex.home.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.torsabex.home.view.IMainView;
import com.torsabex.room.model.AvRoomModel;

/**
 * Presenter of the main screen: leaves the room the user is in.
 */
public class MainPresenter extends PresenterBinding<IMainView> {

    private final AvRoomModel mAvRoomModel = new AvRoomModel();

    public void exitRoom() {
        mAvRoomModel.exitRoom(null);
    }
}
