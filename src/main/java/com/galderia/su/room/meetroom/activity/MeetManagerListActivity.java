/*
 * Loads the room's admins through RoomManagerPresenter and removes one through the same presenter
 * after a confirm dialog. A loading state shows first; the list, the empty state or the network
 * error follows. Both queries pass PAGE_SIZE and 0. A removal edits the adapter's list in place,
 * so the screen drops the admin without reloading.
 */
package com.galderia.su.room.meetroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linkedaudio.channel.R;
import com.torsabex.bean.IMChatRoomMember;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.presenter.RoomManagerPresenter;
import com.torsabex.room.view.IRoomManagerView;
import com.galderia.su.base.activity.BaseMvpActivity;
import com.galderia.su.room.meetroom.adapter.RoomBlackAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.presenter.CreatePresenter;
import app.widget.DialogManager;

/**
 * Lists the room's admins (from the room settings) and lets the owner remove one after confirming.
 */
@CreatePresenter(RoomManagerPresenter.class)
public class MeetManagerListActivity extends BaseMvpActivity<IRoomManagerView, RoomManagerPresenter>
        implements IRoomManagerView, RoomBlackAdapter.OnRemoveListener {

    private static final int PAGE_SIZE = 50;

    private RoomBlackAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeetManagerListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_manager_list);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new RoomBlackAdapter(R.layout.list_item_room_black);
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_manager_back).setOnClickListener(v -> finish());
        showLoading();
        // The result comes back through queryManagerListSuccess or queryManagerListFail.
        getPresenter().queryManagerList(PAGE_SIZE, 0);
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retry for the network error state; it repeats the first load.
        return view -> {
            showLoading();
            getPresenter().queryManagerList(PAGE_SIZE, 0);
        };
    }

    @Override
    public void onRemove(IMChatRoomMember member) {
        getDialogManager().showConfirmDialog(getString(R.string.remove_manager_tips, member.getNick()), true, 1,
                new DialogManager.ConfirmDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        // The room is read when OK is pressed; if none is held by then, nothing is
                        // sent.
                        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                        if (roomInfo != null) {
                            // false is the removal request here; the reply comes back through
                            // markManagerListSuccess or markManagerListFail.
                            getPresenter().markManagerList(roomInfo.getRoomId(), member.getAccount(), false);
                        }
                    }
                });
    }

    @Override
    public void queryManagerListSuccess(List<IMChatRoomMember> members) {
        // The loading state is cleared before either the empty state or the list is shown.
        hideStatus();
        if (members == null || members.isEmpty()) {
            showNoData(getString(R.string.empty_manager_list));
        } else {
            adapter.setNewData(members);
        }
    }

    @Override
    public void queryManagerListFail() {
        showNetworkErr();
    }

    @Override
    public void markManagerListSuccess(String account) {
        List<IMChatRoomMember> members = adapter.getData();
        // The adapter's own list is edited through its iterator, so every entry with that account
        // is removed from the list the adapter shows. Objects.equals also matches null accounts.
        for (Iterator<IMChatRoomMember> it = members.iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next().getAccount(), account)) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
        // Removing the last admin switches to the empty state.
        if (members.isEmpty()) {
            showNoData(getString(R.string.empty_manager_list));
        }
        toast(getString(R.string.operate_success));
    }

    @Override
    public void markManagerListFail(String error) {
        // The error text from the presenter is shown as it is.
        toast(error);
    }
}
