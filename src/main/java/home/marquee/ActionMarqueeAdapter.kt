/*
 * Builds one marquee card view per ActionDataBean by inflating a fresh layout and styling it from
 * item.type. Each call looks up the card's background, title, description and icon views by id and
 * fills all four from a single when-branch, so no view state carries over between items.
 */
package home.marquee

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.linkedaudio.channel.R
import com.widget.marqueeview.BaseMarqueeAdapter
import com.renlabex.live.data.bean.ActionDataBean

class ActionMarqueeAdapter(mContext: Context) :
    BaseMarqueeAdapter<ConstraintLayout, ActionDataBean>(mContext) {
    /**
     * Inflating with a null parent returns a detached view, so layout_* attributes on the XML root
     * do not become LayoutParams until the caller attaches it.
     */
    override fun createView(item: ActionDataBean): ConstraintLayout {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.marqueen_layout_home_action_item, null) as ConstraintLayout
        val bgAction = root.findViewById<ConstraintLayout>(R.id.bg_action)
        val tv = root.findViewById<TextView>(R.id.tv)
        val tvDes = root.findViewById<TextView>(R.id.tv_des)
        val iv = root.findViewById<ImageView>(R.id.iv)

        // Each branch sets all four views together, so background, title, description and icon
        // always belong to the same type; for example, type 2 gets bg_action_home_cp, the
        // home_action_2 strings and ic_action_cp.
        when (item.type) {
            1 -> {
                bgAction.setBackgroundResource(R.drawable.bg_action_home_pk)
                tv.text = context.getString(R.string.home_action_1)
                tvDes.text = context.getString(R.string.home_action_1_desc)
                iv.setImageResource(R.drawable.ic_action_pk)
            }
            2 -> {
                bgAction.setBackgroundResource(R.drawable.bg_action_home_cp)
                tv.text = context.getString(R.string.home_action_2)
                tvDes.text = context.getString(R.string.home_action_2_desc)
                iv.setImageResource(R.drawable.ic_action_cp)
            }
            3 -> {
                bgAction.setBackgroundResource(R.drawable.bg_action_home_weekstar)
                tv.text = context.getString(R.string.home_action_3)
                tvDes.text = context.getString(R.string.home_action_3_desc)
                iv.setImageResource(R.drawable.ic_action_weekstar)
            }
            // Unknown types fall back to the PK style
            else -> {
                // This branch repeats the type 1 resources exactly, so a type of 0 or 4 renders
                // identically to type 1.
                bgAction.setBackgroundResource(R.drawable.bg_action_home_pk)
                tv.text = context.getString(R.string.home_action_1)
                tvDes.text = context.getString(R.string.home_action_1_desc)
                iv.setImageResource(R.drawable.ic_action_pk)
            }
        }
        return root
    }
}
