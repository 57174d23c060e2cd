/*
 * Presenter for IAudioRecordView whose only action, exitRoom, forwards to its own AvRoomModel with
 * a null argument.
 */
package com.torsabex.audio;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.torsabex.room.model.AvRoomModel;

public class AudioRecordPresenter extends PresenterBinding<IAudioRecordView> {

    private final AvRoomModel mAvRoomModel = new AvRoomModel();

    public void exitRoom() {
        mAvRoomModel.exitRoom(null);
    }
}
