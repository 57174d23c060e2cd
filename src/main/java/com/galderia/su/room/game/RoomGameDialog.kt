/*
 * Bottom-anchored, full-width dialog that lists room games in a four-column grid with full-width
 * section titles. Creating it through newInstance stores the lock flag in its arguments. During
 * view setup it reads that flag back and works out the caller's room role. The listener step asks
 * GameVm to fetch the list, and the observer step pushes each result into the adapter. A
 * DISMISS_GAME_LIST_DIALOG event on LiveEventBus closes the dialog from elsewhere.
 */
package com.galderia.su.room.game

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.adapter.GameListAdapter
import com.linkedaudio.channel.R
import com.vm.GameVm
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.service.ServiceManager
import com.torsabex.auth.IAuthService
import com.torsabex.manager.AvRoomDataManager
import app.binding.ContainerBinding as DialogRoomGameBinding
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import role.RoomRole

class RoomGameDialog : BaseDialogFragment<DialogRoomGameBinding>() {
    private val gameAdapter = GameListAdapter()
    private val gameVm: GameVm by viewModels()
    private var roomIfLock: Int? = 0
    /**
     * Stays member unless initViews finds the current uid to be an owner or admin.
     */
    private var roleLevel: Int = RoomRole.member

    init {
        setCancelable2(true)
        setWidthRatio(1f)
        setBottomGravity(true)
        setDimAmount(0f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_game
    }

    override fun initViews(view: View, dialog: BaseDialogFragment<DialogRoomGameBinding>) {
        // Yields 0 when the key is absent and null only when there are no arguments at all.
        roomIfLock = arguments?.getInt("roomIfLock", 0)

        val uid = ServiceManager.getService(IAuthService::class.java).currentUid.toString()
        // Owner is checked first, so a uid that is both owner and admin ends up as owner.
        if (AvRoomDataManager.get().isRoomOwner(uid)) {
            roleLevel = RoomRole.owner
        } else if (AvRoomDataManager.get().isRoomAdmin(uid)) {
            roleLevel = RoomRole.admin
        }

        setupGridSpan()
    }

    override fun initListeners() {
        // The fetch starts here, and the result arrives through the LiveData observed in
        // initObservers.
        gameVm.fetchGameList()
    }

    override fun initClick() {
        binding!!.fragmentContainer.setOnClickListener {
            dismiss()
        }
        binding?.viewBlankClose?.setSafeClick {
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        LiveEventBus.get()
            .with("DISMISS_GAME_LIST_DIALOG")
            .observe(this) {
                dismissAllowingStateLoss()
            }
    }

    override fun initObservers() {
        gameVm.getGameListLiveData().observe(this) {
            gameAdapter.submitList(it)
            // The adapter is re-attached on every emission; binding!! assumes the view still
            // exists when data arrives.
            binding!!.recyclerView.adapter = gameAdapter
            gameAdapter.notifyDataSetChanged()
        }
    }

    private fun setupGridSpan() {
        val layoutManager = binding!!.recyclerView.layoutManager
        // Spans are only configured when the layout already provides a GridLayoutManager; any
        // other manager is left untouched.
        if (layoutManager is GridLayoutManager) {
            layoutManager.apply {
                spanCount = 4
                // section titles (String items) take the full row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With items [String title, game, game], position 0 spans all 4 columns
                        // and positions 1 and 2 take 1 each.
                        return if (gameAdapter.getItem(position) is String) 4 else 1
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(roomIfLock: Int): RoomGameDialog {
            val dialog = RoomGameDialog()
            val bundle = Bundle()
            bundle.putInt("roomIfLock", roomIfLock)
            dialog.arguments = bundle
            return dialog
        }
    }
}
