/*
 * Displays the outcome of a team PK from one BeanBrabeZaInfo. The win code picks the banner, the
 * first entry of each team's result list is shown as that team's top player, and both full lists
 * appear in reversed order in two RecyclerViews. Red data goes to the views suffixed Second and
 * blue data to those suffixed First. Setting up the views copies the record id into a
 * companion-object field, so getPkRecordId returns the id of the last result dialog whose views
 * were built, or 0 before any.
 */
package com.galderia.su.room.inroompk

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.adapter.BrabeZaResultAdapter
import com.linkedaudio.channel.R
import com.renlabex.framework.base.BaseDialogFragment
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.util.SvgaPlayerHelper
import com.torsabex.bean.BeanBrabeZaInfo
import app.binding.UserAvatarListBinding

class BrabeZaResultDialog(bean: BeanBrabeZaInfo) : BaseDialogFragment<UserAvatarListBinding>() {
    private lateinit var mRedAdapter: BrabeZaResultAdapter
    private lateinit var mBlueAdapter: BrabeZaResultAdapter
    private var brabeZaInfo: BeanBrabeZaInfo = bean


    override fun initParams() {
    }

    override fun initViews(
        view: View,
        dialog: BaseDialogFragment<UserAvatarListBinding>
    ) {
        // The id is stored before the binding check, so it is updated even when the binding is
        // null. A missing id becomes 0.
        pkRecordId=brabeZaInfo.pkRecordId.orZero()
        getBinding()?.run {
            val win = brabeZaInfo.win
            // Code 3 shows the draw background and hides the victory badge. Any other code shows
            // the badge: red for 1, blue for anything else.
            if (win == 3) {
                ivFirst.setImageResource(R.mipmap.ic_team_pk_result_bg_draw)
                ivFifth.visibility = View.GONE
            } else {
                ivFifth.visibility = View.VISIBLE
                ivFifth.setImageResource(if (win == 1) R.mipmap.ic_red_victory else R.mipmap.ic_blue_victory)
            }
            val redTop = brabeZaInfo.redUserResult?.firstOrNull()
            avatarRedTop.bind(redTop?.avatar, redTop?.headwearUrl, redTop?.headwearPagUrl, redTop?.headwearVggUrl)
            tvSecond.text = redTop?.nick
            rtvSecond.text = redTop?.score.toString()
            val blueTop = brabeZaInfo.blueUserResult?.firstOrNull()
            avatarBlueTop.bind(blueTop?.avatar, blueTop?.headwearUrl, blueTop?.headwearPagUrl, blueTop?.headwearVggUrl)
            tvFirst.text = blueTop?.nick
            rtvFirst.text = blueTop?.score.toString()
            // Only codes 1 and 2 start the flash animation over the winning side's top slot, so a
            // draw or an unknown code plays nothing.
            if (win == 1) {
                SvgaPlayerHelper.getInstance(context)
                    .playSvga(svgaSecond, "anim_team_pk_win_flash.svga", -1)
            } else {
                if (win == 2) {
                    SvgaPlayerHelper.getInstance(context)
                        .playSvga(svgaFirst, "anim_team_pk_win_flash.svga", -1)
                }
            }
            rvSecond.run {
                layoutManager = LinearLayoutManager(context)
                mRedAdapter = BrabeZaResultAdapter(context)
                // The red list is marked as the winner only when win is 1, and the blue list only
                // when win is 2, so in a draw neither list is marked.
                mRedAdapter.isWinner = win == 1
                // The list is shown in reverse order of the result
                brabeZaInfo.redUserResult?.toMutableList()?.apply {
                    this.reverse()
                }?.let {
                    // A copy is reversed, so the bean's own list keeps its order and its first
                    // item stays the top player shown above. A null list leaves the adapter with
                    // nothing submitted.
                    mRedAdapter.submitList(it)
                }
                adapter = mRedAdapter
            }
            rvFirst.run {
                layoutManager = LinearLayoutManager(context)
                mBlueAdapter = BrabeZaResultAdapter(context)
                mBlueAdapter.isWinner = win == 2
                brabeZaInfo.blueUserResult?.toMutableList()?.apply {
                    this.reverse()
                }?.let {
                    mBlueAdapter.submitList(it)
                }
                adapter = mBlueAdapter
            }
        }
    }

    override fun initListeners() {
    }

    override fun getLayoutId(): Int {
        // The full width ratio is set as a side effect of supplying the layout id, so the result
        // dialog spans the whole width.
        setWidthRatio(1.0f)
        return R.layout.dialog_team_pk_result
    }

    override fun initClick() {
        getBinding()?.run {
            ivClose.setSafeClick {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initData() {
    }
    companion object {
        // Record id of the most recently shown PK result
        private var pkRecordId :Long = 0L
        fun getPkRecordId ():Long{
            return pkRecordId
        }
    }
}
