/*
 * Edits the current room's topic. On open, the two fields are filled from the room that
 * AvRoomDataManager holds, and the toolbar's right title saves them through RoomSettingPresenter.
 * The save takes the owner's path or the admin's path, chosen by AvRoomDataManager.isRoomOwner().
 * The presenter answers through the IRoomSettingView callbacks, which close the progress dialog
 * the save opened.
 */
package com.galderia.su.room.meetroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.presenter.RoomSettingPresenter;
import com.torsabex.room.view.IRoomSettingView;
import com.galderia.su.base.activity.BaseMvpActivity;

import app.presenter.CreatePresenter;
import butterknife.ButterKnife;

/**
 * Screen for the room's topic, opened by the owner or an admin: the title is kept as the room's
 * description and the content as its notice, as RoomTopicDialog shows them.
 */
@CreatePresenter(RoomSettingPresenter.class)
public class MeetTopicActivity extends BaseMvpActivity<IRoomSettingView, RoomSettingPresenter> implements IRoomSettingView {

    AppToolBar titleBar;
    EditText edtTopicTitle;
    EditText edtTopicContent;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeetTopicActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.room_topic_edit);
        ButterKnife.bind(this);
        // The view is attached before any toolbar listener is set, so every save started later has
        // a view for the presenter's answer.
        getMvpPresenter().attachMvpView(this);
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // With no current room the fields stay empty, so a save stops at the empty-title check
        // before any request.
        if (roomInfo != null) {
            edtTopicTitle.setText(roomInfo.getRoomDesc());
            edtTopicContent.setText(roomInfo.getRoomNotice());
        }
        titleBar.setOnBackBtnListener(v -> finish());
        titleBar.setOnRightTitleClickListener(v -> onSaveClick());
    }

    private void onSaveClick() {
        String title = edtTopicTitle.getText().toString();
        String content = edtTopicContent.getText().toString();
        // Only the title is required; an empty content is still sent, as an empty string.
        if (TextUtils.isEmpty(title)) {
            toast(getString(R.string.empty_topic));
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        // Only updateRoomInfoSuccess or updateRoomInfoFail close this dialog, so each path after
        // it hands the request to the presenter.
        getDialogManager().showProgressDialog(this);
        if (AvRoomDataManager.get().isRoomOwner()) {
            // The content goes in the second argument slot and the title in the fourth. Both
            // branches also resend the room's current gift effect and gift card switches.
            getMvpPresenter().updateRoomInfo(null, content, null, title, -1, null,
                    roomInfo.getGiftEffectSwitch(), roomInfo.getGiftCardSwitch());
        } else {
            // The admin's update names the room by the room info's uid.
            getMvpPresenter().updateByAdmin(roomInfo.getUid(), null, content, null, title, -1, null,
                    roomInfo.getGiftEffectSwitch(), roomInfo.getGiftCardSwitch());
        }
    }

    @Override
    public void updateRoomInfoSuccess(RoomInfo roomInfo) {
        getDialogManager().dismissDialog();
        toast(getString(R.string.room_save_success));
        // The screen closes only on success; on failure it stays open with the typed text.
        finish();
    }

    @Override
    public void updateRoomInfoFail(String error) {
        getDialogManager().dismissDialog();
        toast(error);
    }
}
