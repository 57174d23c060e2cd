package com.torsabex.room.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.torsabex.room.view.IAvRoomView;

/**
 * Presenter of the room screen.
 */
public class AvRoomPresenter extends PresenterBinding<IAvRoomView> {
}
