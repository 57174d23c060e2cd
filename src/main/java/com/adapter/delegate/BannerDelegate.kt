/*
 * Renders the home-page banner row as a BannerViewPager whose pages each show a PAG animation, an
 * SVGA animation or a static picture. onBind rebuilds the pager's whole setup on each bind: it
 * ties the pager to the host activity's lifecycle, sets spacing, indicator colours and timing, and
 * then calls create with the row's banner list. Page taps are not handled here; they are forwarded
 * to the home service client as an "onAutoJump" event carrying the tapped BannerInfo.
 */
package com.adapter.delegate

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.opensource.svgaplayer.SVGAImageView
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.data.bean.BannerDelegateBean
import com.renlabex.live.ui.widget.CusPAGImageView
import com.renlabex.live.utils.PAGUtil
import com.renlabex.live.utils.SvgaUtil
import com.torsabex.home.BannerInfo
import com.torsabex.home.IHomeServiceClient
import com.galderia.su.utils.AvatarLoader
import com.zhpan.bannerview.BannerViewHolder
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import app.binding.DelegateHomePageBannerBinding

class BannerDelegate :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, BannerDelegate.ItemVH> {
    class ItemVH(val binding: DelegateHomePageBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH(
            DelegateHomePageBannerBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun onBind(holder: ItemVH, position: Int, item: Any?) {
        if (item == null) return
        // The item for this view type must be a BannerDelegateBean; any other type throws on this
        // cast.
        val bannerData = item as BannerDelegateBean
        val binding = holder.binding

        val strtHomeBanner = "#ffffff"
        val endHomeBanner = "#d6cefe"
        binding.banner.apply {
            // The view's context must be an AppCompatActivity, or this cast fails. Pages scroll in
            // 500 ms and auto-play every 3000 ms, and the indicator uses the two colours above. A
            // tap looks up the BannerInfo by position in the pager's own data, which is the list
            // passed to create.
            this.setLifecycleRegistry((binding.root.context as AppCompatActivity).lifecycle)
                .setPageMargin(ScreenUtil.dip2px(5f))
                .setIndicatorSliderColor(Color.parseColor(strtHomeBanner), Color.parseColor(endHomeBanner))
                .setScrollDuration(500)
                .setInterval(3000)
                .setAdapter(object : BaseBannerAdapter<BannerInfo>() {
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.banner_index_page_item
                    }

                    override fun bindData(
                        holder: BannerViewHolder<BannerInfo>, data: BannerInfo, position: Int, pageSize: Int
                    ) {

                        holder.itemView.apply {
                            var ivBanner = findViewById<ImageView>(R.id.iv)
                            var ivPag = findViewById<CusPAGImageView>(R.id.iv_pag)
                            val ivSvga = findViewById<SVGAImageView>(R.id.iv_svga)

                            // Both animated views start hidden because page views are reused; only
                            // the branch below that wins makes one of them visible again.
                            ivPag.isVisible = false
                            ivSvga.isVisible = false

                            // PAG comes first, then SVGA, then the static picture, so a banner
                            // that has both a PAG and an SVGA source plays only the PAG.
                            when {
                                !TextUtils.isEmpty(data.bannerPag) -> {
                                    ivBanner.isVisible = false
                                    ivPag.isVisible = true
                                    PAGUtil.instance.showPag(ivPag, data.bannerPag)
                                }

                                !TextUtils.isEmpty(data.bannerSvga) -> {
                                    ivBanner.isVisible = false
                                    ivSvga.isVisible = true
                                    SvgaUtil.playSvga(ivSvga, data.bannerSvga, null, 1, 0, null, true)
                                }

                                else -> {
                                    // The picture must be shown again here, because an animated
                                    // page that used this view earlier may have hidden it; the
                                    // placeholder drawable is passed along with the picture
                                    // source.
                                    ivBanner.isVisible = true
                                    AvatarLoader.loadCenterCrop(
                                        ivBanner.context,
                                        data.bannerPic,
                                        ivBanner,
                                        R.drawable.ic_place_holder_banner
                                    )
                                }
                            }
                        }
                    }
                }).setOnPageClickListener { _, position ->
                    ServiceManager.sendEvent(IHomeServiceClient::class.java, "onAutoJump", binding.banner.data[position])
                }
                .create(bannerData.banners)
        }
    }
}
