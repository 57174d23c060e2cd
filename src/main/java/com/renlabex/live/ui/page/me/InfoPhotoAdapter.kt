/*
 * Binds each UserPhoto row of a quick-adapter list to the R.id.iv_photo view of the given layout,
 * which defaults to list_item_child_photo.
 */
package com.renlabex.live.ui.page.me

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.linkedaudio.channel.R
import com.blankj.utilcode.util.SizeUtils
import com.torsabex.user.bean.UserPhoto
import com.galderia.su.utils.AvatarLoader

class InfoPhotoAdapter(layoutId: Int = R.layout.list_item_child_photo) : BaseQuickAdapter<UserPhoto, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, photo: UserPhoto?) {

        // The corner radius is 4 dp converted to pixels, and a null photo passes a null URL to
        // AvatarLoader.
        AvatarLoader.loadRoundedCorners(
            mContext,
            photo?.photoUrl,
            holder.getView(R.id.iv_photo),
            SizeUtils.dp2px(4F)
        )
    }
}
