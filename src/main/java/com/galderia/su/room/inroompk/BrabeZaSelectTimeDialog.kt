/*
 * Shows a full-width bottom dialog with a three-column grid of PK duration strings and buttons
 * that prepare, start, cancel, end or restart a PK through BrabeZaVm. initListeners fetches the
 * room config, and its observer refills the grid and chooses which buttons are visible from
 * pkStatus. Any emission from the prepare, cancel, start or end state closes the dialog. The
 * chosen duration lives only in the adapter's selectedPos, which both start buttons read.
 */
package com.galderia.su.room.inroompk

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.InRoomPkSelectTimeAdapter
import com.blankj.utilcode.util.SizeUtils
import com.linkedaudio.channel.R
import com.utils.CommonInfoProvider
import com.vm.BrabeZaVm
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.extentions.setSafeClick
import app.binding.BrabeZaBinding
import viewmodel.PkBattleViewModel

class BrabeZaSelectTimeDialog : BaseDialogFragment<BrabeZaBinding>() {

    /**
     * Built with a plain constructor, so this instance belongs to this dialog alone rather than
     * being shared through a ViewModelProvider.
     */
    private val brabeZaVm : BrabeZaVm = BrabeZaVm()
    /**
     * Created in setupRecycler from initViews, so the lateinit throws if initClick or updateUi
     * reach it before initViews has run.
     */
    private lateinit var mAdapter: InRoomPkSelectTimeAdapter
    private var viewModel: PkBattleViewModel? = null
    private var roomUid : Long = 0L

    override fun getLayoutId(): Int {
        setBottomGravity(true)
        setWidthRatio(1f)
        return R.layout.dialog_team_pk_select_time
    }

    override fun initData() {

    }

    override fun initObservers() {
        brabeZaVm.getRoomPkConfig().observe(this) {
            updateUi()
        }
        brabeZaVm.getPreparePkState().observe(this) {
            dismissAllowingStateLoss()
        }
        brabeZaVm.getCancelPrepareState().observe(this) {
            dismissAllowingStateLoss()
        }
        brabeZaVm.getStartPkState().observe(this) {
            dismissAllowingStateLoss()
        }
        brabeZaVm.getEndPkState().observe(this) {
            dismissAllowingStateLoss()
        }
    }

    override fun initViews(view: View, dialog: BaseDialogFragment<BrabeZaBinding>) {
        setupRecycler()
        // Falls back to 0 when there is no host activity or the intent lacks the extra.
        roomUid = activity?.intent?.getLongExtra("ROOM_UID", 0L) ?: 0L
        brabeZaVm.setPkSessionId(roomUid)

        // Initialize shared ViewModel
        activity?.let { viewModel = ViewModelProvider(it).get(PkBattleViewModel::class.java) }
    }

    override fun initClick() {
        mAdapter.setOnItemClickListener { time, position ->
            onTimeSelected(time, position)
        }
        getBinding()?.run {
            ivQna.setSafeClick {
                val bean = brabeZaVm.getRoomPkConfig().value
                val dialog = BrabeZaQnaDialog(
                    bean?.criticalStartSecond,
                    bean?.criticalEndSecond,
                    bean?.kingSupportConfigValue,
                    bean?.scoreRate,
                )
                dialog.show(childFragmentManager, "")
            }
            ivClose.setSafeClick {
                dismissAllowingStateLoss()
            }
            // Sends the duration at selectedPos from the last submitted list, along with the
            // activity-wide PK info.
            tvStartPkMode.setSafeClick {
                brabeZaVm.preparePk(
                    mAdapter.currentList[mAdapter.selectedPos],
                    viewModel?.roomPkInfo?.value
                )
            }
            tvStartPk.setSafeClick {
                brabeZaVm.startPk(
                    mAdapter.currentList[mAdapter.selectedPos],
                )
            }
            tvCancelPrepare.setSafeClick {
                brabeZaVm.cancelPrepare()
            }
            tvEndPk.setSafeClick {
                brabeZaVm.endPk()
            }
            tvRestart.setSafeClick {
                // Restart reuses the stored pkDuration rather than the grid selection, sending "0"
                // when no info is stored, and passes no PK info.
                val info = CommonInfoProvider.getBrabeZaInfo()
                brabeZaVm.preparePk(info?.pkDuration.orZero().toString(), null)
            }
            tvEndOnRestartDialog.setSafeClick {
                brabeZaVm.endPk()
            }
        }
    }

    override fun initListeners() {
        brabeZaVm.fetchRoomBrabeZaConfig()
    }

    private fun setupRecycler() {
        getBinding()?.rvMembers?.run {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(ItemSpacingDecoration())
            mAdapter = InRoomPkSelectTimeAdapter(context)
            adapter = mAdapter
        }
    }

    /**
     * A tap is ignored while pkStatus is 2; with no config loaded yet, the tap is accepted.
     */
    private fun onTimeSelected(time: String, position: Int) {
        brabeZaVm.getRoomPkConfig().value?.run {
            if (pkStatus == 2) {
                return
            }
        }
        mAdapter.selectedPos = position
        mAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateUi() {
        // For example, time ["5","10","15"] with pkDuration 10 selects index 1; a pkDuration of 20
        // or 0 leaves the previous selection unchanged.
        val bean=brabeZaVm.getRoomPkConfig().value?:return
        if (bean.pkDuration>0){
            val index = bean.time.indexOf(bean.pkDuration.toString())
            if (index >= 0) mAdapter.selectedPos = index
        }
        mAdapter.submitList(bean.time)
        getBinding()?.run {
            // Status 0 shows start-mode, 1 shows start and cancel, 2 shows end, and 3 shows
            // restart and end; any other value hides all six.
            tvStartPkMode.setVisibility(if (bean.pkStatus==0) View.VISIBLE else View.GONE)
            tvStartPk.setVisibility(if (bean.pkStatus==1) View.VISIBLE else View.GONE)
            tvCancelPrepare.setVisibility(if (bean.pkStatus==1) View.VISIBLE else View.GONE)
            tvEndPk.setVisibility(if (bean.pkStatus==2) View.VISIBLE else View.GONE)
            tvRestart.setVisibility(if (bean.pkStatus==3) View.VISIBLE else View.GONE)
            tvEndOnRestartDialog.setVisibility(if (bean.pkStatus==3) View.VISIBLE else View.GONE)
        }
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Both sides get SizeUtils.dp2px(8f), so neighbouring cells sit twice that apart.
            outRect.left = SizeUtils.dp2px(8f)
            outRect.right = SizeUtils.dp2px(8f)
            // Top and bottom each get 6dp, so rows sit 12dp apart.
            outRect.top = SizeUtils.dp2px(6f)
            outRect.bottom = SizeUtils.dp2px(6f)
        }
    }
}
