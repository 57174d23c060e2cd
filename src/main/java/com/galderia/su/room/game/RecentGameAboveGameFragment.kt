/*
 * Shows a horizontal strip of shortcut games above the game area. When the views are set up, the
 * strip gets a horizontal layout manager, a spacing decoration and an adapter filled once from
 * GameVm's shortcut list. Nothing is observed afterwards, so the strip keeps the list it got at
 * setup.
 */
package com.galderia.su.room.game

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.RecentGameAboveGameAdapter
import com.blankj.utilcode.util.SizeUtils
import com.linkedaudio.channel.R
import com.vm.GameVm
import com.renlabex.framework.base.BaseFragment
import app.binding.SingleListBinding

class RecentGameAboveGameFragment : BaseFragment<SingleListBinding>() {
    private lateinit var adapter: RecentGameAboveGameAdapter

    /**
     * Only left offsets are set, so items sit 4dp apart with no leading gap before the first one.
     */
    class SpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            position: Int,
            parent: RecyclerView
        ) {
            // 4dp gap before every item except the first
            outRect.left = if (position == 0) 0 else SizeUtils.dp2px(4.0f)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recent_games_above_game
    }

    override fun initObservers() {
        // 不需要响应式数据监听
    }


    /**
     * The layout manager and decoration must be attached to the list before items arrive, so the
     * first layout already uses the horizontal spacing.
     */
    override fun initViews() {
        binding?.apply {
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            list.addItemDecoration(SpacingDecoration())
            adapter = RecentGameAboveGameAdapter(requireContext())
            // A fresh GameVm is built just to read the shortcut list once; it is not tied to this
            // fragment's lifecycle.
            adapter.submitList(GameVm().getShortcutGames())
            list.adapter = adapter
        }
    }

    override fun initParams() {

    }

    override fun initData() {

    }

    override fun initListeners() {

    }

}
