/*
 * Lists the room's users from listUserAgoraBlock, showing each uid once, and sends
 * unBlockUserAgora with a row's uid and kickingId when a child view on that row is tapped. It is
 * opened through the companion start and reads the room from AvRoomDataManager rather than from
 * intent extras. onCreate binds the views, wires the adapter and then loads. Both requests create
 * the shared RoomBaseModel on first use and return without effect when there is no current room.
 * userList keeps the raw server list, which may hold repeated uids, while submitUserList builds a
 * fresh deduplicated copy for the adapter on every call.
 */
package com.galderia.su.room.meetroom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.room.model.RoomBaseModel
import com.torsabex.user.bean.UserInfo
import app.room.bg.RoomUserAdapter
import app.binding.StatusListBinding2
import utils.CollectionUtils

class MeetBroadDeblockActivity : BaseActivity() {
    private lateinit var mBinding: StatusListBinding2
    private lateinit var adapter: RoomUserAdapter
    private val tag = MeetBroadDeblockActivity::class.java.simpleName
    /**
     * Raw entries, possibly several per uid; the adapter only ever sees the deduplicated copy
     * built in submitUserList.
     */
    private var userList: MutableList<UserInfo> = ArrayList()

    companion object {
        fun start(context: Context?) {
            // No extras are attached, because the room comes from AvRoomDataManager.
            val starter = Intent(context, MeetBroadDeblockActivity::class.java)
            context?.startActivity(starter)
        }
    }

    /**
     * info receives the tapped row's kickingId and is passed to the model alongside uid.
     */
    private fun unblockUser(uid: Long, info: Long, position: Int) {
        if (model == null) {
            model = RoomBaseModel()
        }

        // Returning before showLoading means a missing room leaves no spinner showing.
        val currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        showLoading()

        model?.unBlockUserAgora(currentRoomInfo, uid, info,
                object : RxNetClient.ResponseCallback<ServiceResult<Any?>?>() {
                    override fun onError(e: Exception?) {
                        hideLoading()
                        ToastUtil.show(e?.message)
                    }

                    override fun onResponse(response: ServiceResult<Any?>?) {
                        hideLoading()
                        ToastUtil.show(response?.message)
                        if (response?.isSuccess == true) {
                            // position comes from the deduplicated adapter row, so the success
                            // path removes every entry with that uid from userList.
                            userList.removeAll { it.uid == uid }
                            // Rebuilds the adapter rows from the already filtered userList; for
                            // example, with uids [1, 2, 1], removing uid 1 leaves [2] and a single
                            // row.
                            submitUserList(null)
                        }
                    }
                })
    }

    override fun getBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_room_broad_deblock, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede init, which reads the views from mBinding.
        mBinding = binding as StatusListBinding2
        init()
        loadBlockedUsers()
    }

    override fun initViews() {}

    private fun init() {
        mBinding.ivStart.setOnClickListener { view: View -> onBackClick(view) }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Built with a second argument of true, unlike the one-argument form used in
        // MeetBroadCheckActivity.
        adapter = RoomUserAdapter(this, true)
        mBinding.recyclerView.adapter = adapter

        // position indexes the deduplicated list, not userList, so it cannot address userList
        // entries directly.
        adapter.setOnItemChildListener { info, position, view, viewId ->
            onUnblockItemChildClick(info, position, view, viewId)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onUnblockItemChildClick(info: UserInfo, position: Int, view: View, viewId: Int) {
        // Only the first entry per uid is displayed, so that entry's kickingId is the one sent.
        unblockUser(info.uid, info.kickingId, position)
    }

    private var model: RoomBaseModel? = null

    private fun hideLoading() {
        mBinding.statusLayout.hideLoading()
    }

    private fun showLoading() {
        mBinding.statusLayout.showLoading()
    }

    private fun loadBlockedUsers() {
        if (model == null) {
            model = RoomBaseModel()
        }

        val currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        showLoading()
        model?.listUserAgoraBlock(currentRoomInfo,
                object : RxNetClient.ResponseCallback<ServiceResult<List<UserInfo>>?>() {
                    override fun onError(e: Exception?) {
                        hideLoading()
                        ToastUtil.show(e?.message)
                    }

                    override fun onResponse(response: ServiceResult<List<UserInfo>>?) {
                        hideLoading()
                        // On failure the message is toasted and the previous rows stay in place.
                        if (response?.isSuccess == true) {
                            val data = response.data
                            submitUserList(data)
                        } else {
                            ToastUtil.show(response?.message)
                        }
                    }
                })
    }

    /**
     * A null or empty result keeps the previous userList, and the deduplicated rows are rebuilt
     * from it.
     */
    private fun submitUserList(list: List<UserInfo>?) {
        if (!CollectionUtils.isEmpty(list)) {
            userList.clear()
            userList.addAll(list!!)
        }

        // Show each user only once, keyed by uid
        val uniqueList: MutableList<UserInfo> = ArrayList()
        val seen: MutableSet<Long> = HashSet()

        // Keeps the first occurrence in userList order; for example, uids [5, 7, 5, 9] become rows
        // [5, 7, 9] using the first entry for 5.
        for (u in userList) {
            if (seen.add(u.uid)) {
                uniqueList.add(u)
            }
        }

        // A new list instance is built on every call, so the adapter always receives a list
        // distinct from the one it held before.
        adapter.submitList(uniqueList)
    }
}
