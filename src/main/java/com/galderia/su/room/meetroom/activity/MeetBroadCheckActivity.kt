/*
 * Shows the users of the current room in a list loaded by listUserAgora, and sends blockUserAgora
 * for a row's uid when a child view on that row is tapped. onCreate binds the views, wires the
 * adapter's child-click listener and then starts the load. Both requests create the shared
 * RoomBaseModel on first use, and they return without effect when AvRoomDataManager has no current
 * room. userList is the single backing list: a load replaces it, a successful request drops the
 * tapped position, and each change is handed back to the adapter. Tapping the title opens
 * MeetBroadDeblockActivity.
 */
package com.galderia.su.room.meetroom.activity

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
import app.binding.StatusListBinding
import utils.CollectionUtils

class MeetBroadCheckActivity : BaseActivity() {
    private lateinit var mBinding: StatusListBinding
    private lateinit var adapter: RoomUserAdapter
    private val tag = MeetBroadCheckActivity::class.java.simpleName
    /**
     * Backing list handed to the adapter as-is, so adapter row positions index directly into it.
     */
    private var userList: MutableList<UserInfo> = ArrayList()

    companion object

    /**
     * position is the tapped adapter row, and it is removed from userList only when the response
     * reports success.
     */
    private fun unblockUser(uid: Long, position: Int) {
        // Created by whichever request runs first, then reused by both through the model field.
        if (model == null) {
            model = RoomBaseModel()
        }

        // Returning here comes before showLoading, so a missing room never leaves the loading
        // state visible.
        val currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        showLoading()

        model?.blockUserAgora(currentRoomInfo, uid,
                object : RxNetClient.ResponseCallback<ServiceResult<Any?>?>() {
                    override fun onError(e: Exception?) {
                        hideLoading()
                        ToastUtil.show(e?.message)
                    }

                    override fun onResponse(response: ServiceResult<Any?>?) {
                        hideLoading()
                        ToastUtil.show(response?.message)
                        // The message is toasted whether or not the call succeeded; a null or
                        // unsuccessful response leaves the list untouched.
                        if (response?.isSuccess == true) {
                            userList.removeAt(position)
                            adapter.submitList(userList)
                        }
                    }
                })
    }

    override fun getBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_room_broad_check, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede init, which reads mBinding for every click listener and the RecyclerView.
        mBinding = binding as StatusListBinding
        init()
        // Runs after init because submitUserList uses the lateinit adapter created there.
        loadBlockedUsers()
    }

    override fun initViews() {}

    private fun init() {
        mBinding.mIvLeft.setOnClickListener { view: View -> onBackClick(view) }
        mBinding.mTvTitle.setOnClickListener { view: View -> onDeblockClick(view) }

        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        adapter = RoomUserAdapter(this)
        mBinding.mRvList.adapter = adapter

        // Any child view click triggers the request, since viewId is not checked on the way to
        // unblockUser.
        adapter.setOnItemChildListener { info, position, view, viewId ->
            onBlockItemChildClick(info, position, view, viewId)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onDeblockClick(view: View) {
        MeetBroadDeblockActivity.start(this)
    }

    private fun onBlockItemChildClick(info: UserInfo, position: Int, view: View, viewId: Int) {
        unblockUser(info.uid, position)
    }

    /**
     * Nullable so both request methods can create it lazily on first use.
     */
    private var model: RoomBaseModel? = null

    private fun hideLoading() {
        mBinding.mStatusLayout.hideLoading()
    }

    private fun showLoading() {
        mBinding.mStatusLayout.showLoading()
    }

    private fun loadBlockedUsers() {
        if (model == null) {
            model = RoomBaseModel()
        }

        val currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        showLoading()
        model?.listUserAgora(currentRoomInfo,
                object : RxNetClient.ResponseCallback<ServiceResult<List<UserInfo>>?>() {
                    override fun onError(e: Exception?) {
                        hideLoading()
                        ToastUtil.show(e?.message)
                    }

                    override fun onResponse(response: ServiceResult<List<UserInfo>>?) {
                        hideLoading()
                        // Failure only toasts, and the list keeps whatever it showed before.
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
     * A null or empty result does not clear userList: if it holds 3 users and the server returns
     * none, those 3 are submitted again.
     */
    private fun submitUserList(list: List<UserInfo>?) {
        if (!CollectionUtils.isEmpty(list)) {
            userList.clear()
            userList.addAll(list!!)
        }
        adapter.submitList(userList)
    }
}
