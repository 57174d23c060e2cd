/*
 * Draws one topic name in the moment text in a fixed blue and, on tap, opens the topic page for
 * the entry at the same index in the moment's topic list, which must still hold that index.
 */
package com.galderia.su.ui.moment.act

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galderia.su.ui.moment.MomentEntity

internal class TopicClickSpan(
    private val activity: MomentDetailActivity,
    private val entity: MomentEntity,
    private val index: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        TopicMomentActivity.start(activity.mBind.nameText.context , entity.topicList!![index].id)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#FF28AAFF")
    }

}
