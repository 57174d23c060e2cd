/*
 * Binds a mixed list of profile items into one shared row layout, choosing by item type which view
 * groups to show and which images, texts or nested list to fill. getItemViewType splits items into
 * full-row (1) and regular (0) kinds. When the list uses a GridLayoutManager,
 * onAttachedToRecyclerView turns those kinds into span sizes. onBindItem first hides every group,
 * then reveals and fills the ones for the item's type and wires click handlers. Each handler
 * passes the item, the tapped view and an integer code to mOnItemChildListener, only when one is
 * set, so the host screen decides what a tap does.
 */
package com.renlabex.live.ui.page.me

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.linkedaudio.channel.R
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.LiveApplication
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.galderia.su.utils.AvatarLoader
import app.binding.UserProfileBinding2
import utils.CollectionUtils

/**
 * isSelf is fixed for the adapter's lifetime and switches the CP and header rows between
 * own-profile and other-user behaviour.
 */
class UserInfoAdapter(context: Context, private val isSelf: Boolean) : BaseBindingAdapter<MeInfoItem, UserProfileBinding2>(
    context, R.layout.list_item_userinfo, object : DiffUtil.ItemCallback<MeInfoItem>() {
        override fun areItemsTheSame(oldItem: MeInfoItem, newItem: MeInfoItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Contents count as equal only when itemId, uid, itemType and imageUrl all match, so a
         * change limited to another field, such as receiveCount or supporters, is not seen as a
         * content change by this check.
         */
        override fun areContentsTheSame(oldItem: MeInfoItem, newItem: MeInfoItem): Boolean {
            return (oldItem.itemId == newItem.itemId
                    && oldItem.uid == newItem.uid
                    && oldItem.itemType == newItem.itemType
                    && oldItem.imageUrl == newItem.imageUrl)
        }
    }) {

    companion object {}

    // Five types map to kind 1, and every other type, TYPE_GIFT_RECEIVE for example, maps to kind
    // 0; no other value is returned.
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        var itemType = 0
        // these item types take the full row
        if (item.itemType == MeInfoItem.TYPE_SUPPORT
            || item.itemType == MeInfoItem.TYPE_PHOTO
            || item.itemType == MeInfoItem.TYPE_CPINFO
            || item.itemType == MeInfoItem.TYPE_HEADER
            || item.itemType == MeInfoItem.TYPE_IN_ROOM
        ) {
            itemType = 1
        }
        return itemType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Kind 1 items take 60 spans and kind 0 items take 15, so four regular items fill the
            // same width as one full-row item; the lookup is installed only for grid layouts and
            // other managers keep their default sizing.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    when (getItemViewType(position)) {
                        1 -> return 60
                        2 -> return 12
                        3 -> return 20
                        else -> return 15
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItem(binding: UserProfileBinding2, item: MeInfoItem, holder: RecyclerView.ViewHolder) {
        // Rows are reused for different item types, so every optional group is hidden before the
        // type branch reveals its own; without this a row last bound as a CP entry would keep its
        // content layout visible under a gift entry.
        binding.setUserInfo(item)
        binding.levelGroup.visibility = View.GONE
        binding.infoLayout.visibility = View.GONE
        binding.fansGroup.visibility = View.GONE
        binding.giftGroup.visibility = View.GONE
        binding.vipGroup.visibility = View.GONE
        binding.frameGroup.visibility = View.GONE
        binding.badgeGroup.visibility = View.GONE
        binding.followGroup.visibility = View.GONE
        binding.medalGroup.visibility = View.GONE
        binding.genderImage.visibility = View.GONE
        binding.statText11.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.decorLayout.visibility = View.GONE

        when (item.itemType) {
            MeInfoItem.TYPE_GIFT_RECEIVE -> {
                binding.frameGroup.visibility = View.VISIBLE
                binding.statText5.text = "x " + item.receiveCount
                loadImage(binding.ornamentImage1, item.imageUrl)
            }
            MeInfoItem.TYPE_SUPPORT -> {
                // All six avatar and rank views start hidden, and only the slots that have a
                // supporter are shown again below.
                binding.infoLayout.visibility = View.VISIBLE
                binding.ornamentImage6.visibility = View.GONE
                binding.ornamentImage9.visibility = View.GONE
                binding.ornamentImage5.visibility = View.GONE
                binding.ornamentImage8.visibility = View.GONE
                binding.ornamentImage7.visibility = View.GONE
                binding.ornamentImage10.visibility = View.GONE
                //送礼排行榜
                val supporters = item.supporters
                if (!CollectionUtils.isEmpty(supporters)) {
                    // At most three supporters are shown: a list of 5 shows 3, and a list of 2
                    // fills only the first two slots while the third stays hidden.
                    val count = if (supporters!!.size < 3) supporters.size else 3
                    for (i in 0 until count) {
                        // Each rank slot shows two views, an avatar loaded with the supporter's
                        // avatar URL and a companion view: slot 0 uses images 6 and 9, slot 1 uses
                        // 5 and 8, and slot 2 uses 7 and 10.
                        if (i == 0) {
                            binding.ornamentImage6.visibility = View.VISIBLE
                            binding.ornamentImage9.visibility = View.VISIBLE
                            AvatarLoader.loadImage(binding.ornamentImage6.context, supporters[i].avatar, binding.ornamentImage6, true)
                        } else if (i == 1) {
                            binding.ornamentImage5.visibility = View.VISIBLE
                            binding.ornamentImage8.visibility = View.VISIBLE
                            AvatarLoader.loadImage(binding.ornamentImage5.context, supporters[i].avatar, binding.ornamentImage5, true)
                        } else if (i == 2) {
                            binding.ornamentImage7.visibility = View.VISIBLE
                            binding.ornamentImage10.visibility = View.VISIBLE
                            AvatarLoader.loadImage(binding.ornamentImage7.context, supporters[i].avatar, binding.ornamentImage7, true)
                        }
                    }
                }
                // The click on the whole supporter row is wired even when the list is empty, and
                // it reports code -1.
                binding.ornamentImage4.setOnClickListener { v -> onSupporterListClick(v, item, binding) }
            }
            MeInfoItem.TYPE_MEDAL -> {
                binding.fansGroup.visibility = View.VISIBLE
                AvatarLoader.loadCenterCropWithPlaceholder(
                    binding.ornamentImage16.context,
                    item.imageUrl, binding.ornamentImage16,
                        R.drawable.ic_place_holder_square,R.drawable.ic_place_holder_square
                )
            }
            3 -> {
                binding.giftGroup.visibility = View.VISIBLE
                loadImage(binding.ornamentImage2, item.imageUrl)
            }
            MeInfoItem.TYPE_CAR -> {
                binding.vipGroup.visibility = View.VISIBLE
                loadImage(binding.verifyImage, item.imageUrl)
            }
            // 相册
            MeInfoItem.TYPE_PHOTO -> {
                val photos = item.photos
                LogUtil.debug("UserInfoAdapter", ": size=" + photos?.size)
                // A new horizontal photo adapter is created on every bind, so the nested list
                // always reflects the photos of the item currently bound.
                val photoAdapter = InfoPhotoAdapter()
                photoAdapter.setNewData(item.photos)
                photoAdapter.setOnItemClickListener { adapter, view, position -> onPhotoItemClick(view, item, binding, adapter, position) }
                binding.giftList.layoutManager = LinearLayoutManager(
                    binding.giftList.context, RecyclerView.HORIZONTAL, false
                )
                binding.giftList.adapter = photoAdapter
                binding.medalGroup.visibility = View.VISIBLE
            }
            //cp
            MeInfoItem.TYPE_CPINFO -> {
                binding.contentLayout.visibility = View.VISIBLE
                //背景图
                if (item.level == 1) {
                    binding.statusImage.setImageResource(R.mipmap.ic_cp_bg_01)
                } else if (item.level == 2) {
                    binding.statusImage.setImageResource(R.mipmap.ic_cp_bg_02)
                } else {
                    binding.statusImage.setImageResource(R.mipmap.ic_cp_bg_03)
                }
                // On one's own profile the badge view is shown and the day text is set only when
                // dateDiff is non-empty; for another user the badge is hidden and the day text is
                // always set.
                if (isSelf) {
                    binding.ornamentImage14.visibility = View.VISIBLE
                    binding.ornamentImage12.setImageResource(R.drawable.ic_place_holder_circle)
                    if (item.dateDiff!!.isNotEmpty()) {
                        binding.statText3.text = item.dateDiff + LiveApplication.getInstance().getString(R.string.day)
                    }
                } else {
                    // The crown view is shown only when remark is non-empty.
                    binding.crownImage.setVisibility(if (TextUtils.isEmpty(item.remark)) View.GONE else View.VISIBLE)
                    binding.statText3.text = item.dateDiff + LiveApplication.getInstance().getString(R.string.day)
                    binding.ornamentImage14.visibility = View.GONE
                }
                // The CP row wires three taps: the badge reports code 1 and the two slot images
                // report codes 3 and 4.
                binding.ornamentImage14.setOnClickListener { v -> onCpBadgeClick(v, item, binding) }
                binding.ornamentImage11.setOnClickListener { v -> onCpFirstClick(v, item, binding) }
                binding.ornamentImage12.setOnClickListener { v -> onCpSecondClick(v, item, binding) }
            }

            MeInfoItem.TYPE_IN_ROOM -> {
                binding.decorLayout.visibility = View.VISIBLE
                // For a targetUid of 1024 this shows "ID:1024".
                binding.nickText.text = "ID:" + item.targetUid
                binding.statText10.setOnClickListener { v -> onCpIdClick(v, item, binding) }
            }

            MeInfoItem.TYPE_HEADER -> {
                binding.levelGroup.visibility = View.VISIBLE
                binding.statText12.visibility = View.VISIBLE
                // For a count of 12 the header shows "(12)".
                binding.statText9.text = "(" + item.count + ")"
                // A null name is matched as an empty string against the localized section titles
                // below, so it takes whichever branch an equal title selects.
                val name = item.name ?: ""
                // The header's title picks its action view: photo and car actions are offered only
                // on one's own profile, medals for everyone, and another user's car header shows a
                // separate text button instead.
                if (name == mContext.getString(R.string.userinfo_photo)) {
                    if (isSelf) {
                        binding.genderImage.visibility = View.VISIBLE
                        binding.genderImage.setOnClickListener { v -> onPhotoClick(v, item, binding) }
                    }
                } else if (name == mContext.getString(R.string.goods_medal)) {
                    binding.genderImage.visibility = View.VISIBLE
                    binding.genderImage.setOnClickListener { v -> onMedalClick(v, item, binding) }
                } else if (name == mContext.getString(R.string.goods_car)) {
                    if (isSelf) {
                        binding.genderImage.visibility = View.VISIBLE
                        binding.genderImage.setOnClickListener { v -> onCarClick(v, item, binding) }
                    } else {
                        binding.statText11.visibility = View.VISIBLE
                        binding.statText11.setOnClickListener { v -> onCarButtonClick(v, item, binding) }
                    }
                } else if (name == mContext.getString(R.string.userinfo_give_gift)) {
                    // INVISIBLE keeps the action view's space in the layout while hiding it,
                    // unlike the GONE used in the reset above.
                    binding.genderImage.visibility = View.INVISIBLE
                }
            }
        }
    }

    // Every CP and ID handler passes position 0 and tells apart the tapped view only by the code
    // it sends.
    private fun onCpFirstClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.ornamentImage11, 3)
        }
    }

    private fun onCpSecondClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.ornamentImage12, 4)
        }
    }
    private fun onCpIdClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.statText10, 10)
        }
    }

    // Loads the URL with no animation into the given view, using that view's own context.
    private fun loadImage(imageView: ImageView, url: String?) {
        AvatarLoader.loadNoAnimation(imageView.context, url, imageView)
    }

    /**
     * 点击所有用户栏
     */
    private fun onSupporterListClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.ornamentImage4, -1)
        }
    }

    /**
     * 相册
     */
    private fun onPhotoClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.genderImage, 8)
        }
    }

    private fun onMedalClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.genderImage, 9)
        }
    }

    private fun onCarClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.genderImage, 7)
        }
    }

    // This sends the same code 7 as onCarClick, so the listener tells the two car actions apart
    // only by the view passed in.
    private fun onCarButtonClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.statText11, 7)
        }
    }

    // Reports code 8, the same code the photo header's action view sends.
    private fun onPhotoItemClick(v: View, item: MeInfoItem, binding: UserProfileBinding2, adapter: BaseQuickAdapter<*, *>, position: Int) {
        if (mOnItemChildListener != null) {
            // The tapped photo's URL is written into the item itself before dispatch, so the
            // listener reads it from item.imageUrl; the change stays on the item object, and that
            // field is one of those compared by areContentsTheSame.
            item.imageUrl = item.photos?.get(position)?.photoUrl
            mOnItemChildListener?.onItemChildClick(item, 0, binding.giftList, 8)
        }
    }

    private fun onCpBadgeClick(v: View, item: MeInfoItem, binding: UserProfileBinding2) {
        if (mOnItemChildListener != null) {
            mOnItemChildListener?.onItemChildClick(item, 0, binding.ornamentImage14, 1)
        }

    }


}
