/*
 * Lets the room owner or an admin edit the room's play-rules text. The field is prefilled from
 * AvRoomDataManager's stored room rule, and tapping the toolbar's right title runs onSaveClick.
 * That method rejects empty text, needs a current room, picks the owner or admin update URL, shows
 * a progress dialog and hands the text to the presenter. The presenter answers through
 * onSaveRoomPlayTipSuccessView or onSaveRoomPlayTipFailView; both close the dialog, and only
 * success closes the screen.
 */
package com.galderia.su.room.meetroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.torsabex.UriProvider;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.presenter.RoomSettingPresenter;
import com.torsabex.room.view.IRoomSettingView;
import com.galderia.su.base.activity.BaseMvpActivity;

import app.presenter.CreatePresenter;

@CreatePresenter(RoomSettingPresenter.class)
public class MeetPlayTipActivity extends BaseMvpActivity<IRoomSettingView, RoomSettingPresenter> implements IRoomSettingView {


    private EditText playTipEdit;
    private AppToolBar toolBar;



    private void initViews() {
        playTipEdit = findViewById(R.id.et_room_play);
        // 获取房间玩法
        String roomRule = AvRoomDataManager.get().getRoomRule();
        // An empty stored rule leaves the layout's default content in place rather than setting
        // blank text.
        if (!TextUtils.isEmpty(roomRule))
            playTipEdit.setText(roomRule);
        toolBar = (AppToolBar) findViewById(com.netease.nim.uikit.R.id.toolbar);
        toolBar.setOnBackBtnListener(this::onBackClick);
        toolBar.setOnRightTitleClickListener(v -> onSaveClick());
    }

    /**
     * 点击返回按钮
     */
    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick() {
        String tip = playTipEdit.getText().toString();
        if (TextUtils.isEmpty(tip)) {
            toast("房间玩法不能为空");
            return;
        }

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }

        String reqUrl;
        // Owners and admins post to different endpoints. Any other user returns here silently, so
        // no progress dialog is left open with no callback to close it.
        if (AvRoomDataManager.get().isRoomOwner()) {
            reqUrl = UriProvider.updateRoomInfo();
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            reqUrl = UriProvider.updateByAdimin();
        } else {
            return;
        }
        // Whichever presenter callback fires dismisses this dialog.
        getDialogManager().showProgressDialog(this);
        getMvpPresenter().saveRoomPlayTip(tip, roomInfo, reqUrl);
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, MeetPlayTipActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_play_tip);
        initViews();
        getMvpPresenter().attachMvpView(this);
    }

    @Override
    public void onSaveRoomPlayTipFailView(String error) {
        if (getDialogManager() != null) {
            getDialogManager().dismissDialog();
        }
        toast(error);
    }

    @Override
    public void onSaveRoomPlayTipSuccessView() {
        if (getDialogManager() != null) {
            getDialogManager().dismissDialog();
        }
        toast(getString(R.string.room_save_success));
        finish();
    }
}
