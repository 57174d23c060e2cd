/*
 * Opens MomentPlayerActivity at the tapped picture index with request code 901, so the detail
 * screen receives its result.
 */
package com.galderia.su.ui.moment.act

import com.galderia.su.ui.moment.MomentEntity

class PicClickListener(
    val activity: MomentDetailActivity,
    val item: MomentEntity
): (Int) -> Unit{
    override fun invoke(position : Int) {
        MomentPlayerActivity.startForResult(activity, item, 901, position)
    }

}
