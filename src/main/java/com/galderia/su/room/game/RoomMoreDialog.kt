/*
 * Shows a bottom-anchored, full-width dialog with a grid of room function items chosen by the
 * user's role in the current room. initViews reads the arguments, works out the role from owner
 * and admin checks, and sets up the grid. initListeners asks the ViewModel for the items of that
 * role, and initParams pushes every list it emits into the adapter. The role must be set before
 * initListeners runs, or the default role is used. initData listens for a bus event that closes
 * the dialog.
 */
package com.galderia.su.room.game

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import com.adapter.GameListAdapter
import com.linkedaudio.channel.R
import com.vm.RoomVm
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.service.ServiceManager
import com.torsabex.auth.IAuthService
import com.torsabex.manager.AvRoomDataManager
import com.galderia.su.room.model.BeanRoomFunItem
import app.binding.ListLayoutBinding
import app.room.extras.StatusCodes

class RoomMoreDialog : BaseDialogFragment<ListLayoutBinding>() {
    /**
     * Filled from the "roomIfLock" argument. It is 0 when the key is missing and null when the
     * dialog has no arguments.
     */
    private var roomLock: Int? = 0
    private val adapter = GameListAdapter()

    // 用户在房间中的角色
    private var userRole: Int = StatusCodes.DISABLED_VALUE

    /**
     * The ViewModel is created lazily and scoped to this fragment, so it lasts as long as this
     * dialog instance.
     */
    private val viewModel by viewModels<RoomVm>()

    init {
        setCancelable2(true)
        setWidthRatio(1f)
        setBottomGravity(true)
        setDimAmount(0f)
    }

    override fun getLayoutId() = R.layout.dialog_room_more

    fun initOthers() {}

    private fun onDismissBroadcast(event: Any?) {
        // The state-loss variant lets the broadcast close the dialog even after its state has been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun initViews(view: View, dialog: BaseDialogFragment<ListLayoutBinding>) {
        roomLock = arguments?.getInt("roomIfLock", 0)

        // 根据房主/管理员身份确定用户角色
        val uid =
            ServiceManager.get(IAuthService::class.java).currentUid.toString()
        // The owner check comes first, so a uid that is both owner and admin gets DEFAULT_VALUE. A
        // uid that is neither keeps DISABLED_VALUE.
        if (AvRoomDataManager.get().isRoomOwner(uid)) { // 房主
            userRole = StatusCodes.DEFAULT_VALUE
        } else if (AvRoomDataManager.get().isRoomAdmin(uid)) { // 管理员
            userRole = StatusCodes.ENABLED_VALUE
        }

        setupRecyclerView()
    }

    override fun initListeners() {
        // 按用户角色加载功能 Item
        viewModel.loadFunItems(userRole)
    }

    private fun setupRecyclerView() {
        binding?.recycler?.let { recyclerView ->
            val layoutManager =  GridLayoutManager(recyclerView.context, 20).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val item = adapter.getItem(position)
                        return when {
                            item is String -> 20
                            // A null type fails this test and falls through to the 5-span case.
                            item is BeanRoomFunItem && item.type.let { it != null && it == 0 } -> 4
                            item is BeanRoomFunItem -> 5
                            else -> 20
                        }
                    }
                }
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

    override fun initData() {
        // Any payload on this event closes the dialog. The observer is tied to this fragment's
        // lifecycle.
        LiveEventBus.get().with("DISMISS_ROOM_MORE_DIALOG").observe(this, Observer {
            this.onDismissBroadcast(it)
        })
    }

    override fun initParams() {
        viewModel.funItems.observe(this, Observer {
            adapter.submitList(it)
            // Forces a full rebind after each submitted list.
            adapter.notifyDataSetChanged()
        })
    }
}
