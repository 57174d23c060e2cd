/*
 * Builds the floating banner views for several kinds of world notifications. Each getter inflates
 * its layout against the current top activity, starts a PAG background from the bean's URL, loads
 * round images, fills in the text, and sends clicks to handleBannerClick. The recharge-king banner
 * plays a bundled PAG asset instead and has its own click rule. Apart from the constant
 * highlightColor there is no shared state. Callers need an activity in the foreground, because
 * inflation and click dialogs both use ActivityUtils.getTopActivity().
 */
package com.galderia.su.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.AvatarRichTextBinding
import app.binding.AvatarTextBinding
import app.binding.BannerCoinBinding
import app.binding.BannerGameWinBinding
import app.binding.BannerGiftBinding
import app.binding.BannerRechargeKingBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ActivityUtils
import com.renlabex.framework.extentions.isNotEmpty
import com.renlabex.framework.extentions.isNotNullOrZero
import com.renlabex.framework.extentions.isNullOrZero
import com.renlabex.framework.extentions.loadCircleImage
import com.renlabex.framework.extentions.orEmpty
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.extentions.toMillis
import com.renlabex.live.utils.PAGUtil
import com.torsabex.bean.BeanNewUserRechargeKingAttachment
import com.torsabex.bean.BeanWorldBannerAvatarRichText
import com.torsabex.bean.BeanWorldBannerAvatarText
import com.torsabex.bean.BeanWorldBannerCoin
import com.torsabex.bean.BeanWorldBannerGameWin
import com.torsabex.bean.BeanWorldBannerGift
import dialog.ConfirmDialog
import org.libpag.PAGFile

object BannerNotificationViewUtils {

    /**
     * Used only by the rich-text banner, for the nick and award-name spans.
     */
    private val highlightColor = Color.parseColor("#ffffcc30")

    // Opens the user's info when a uid is set, otherwise asks to enter the room, otherwise opens the activity URL.
    private fun handleBannerClick(
        roomUid: Long?,
        uid: Long?,
        actUrl: String?
    ) {
        // Branch order sets the priority: a bean carrying both uid and roomUid opens the profile,
        // never the room. If uid and roomUid are null or zero and actUrl is empty, the click does
        // nothing.
        when {
            uid.isNotNullOrZero() -> {
                ActivityNavigator.openUserInfo(uid)
            }

            roomUid.isNotNullOrZero() -> {
                // The dialog is bound to whatever activity is on top when the banner is clicked,
                // not to the context the banner was inflated with.
                val confirmDialog = ConfirmDialog(ActivityUtils.getTopActivity())
                confirmDialog.setListener(
                    object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm() {
                            // Dismissing before navigating keeps the dialog from staying attached
                            // to the activity being left.
                            confirmDialog.dismiss()
                            ActivityNavigator.openMeetRoom((roomUid))
                        }

                        override fun onCancel() {
                            confirmDialog.dismiss()
                        }
                    }
                ).show()
            }

            actUrl.isNotEmpty() -> {
                ActivityNavigator.openWebView(actUrl)
            }
        }
    }

    /**
     * The banner is returned before it is attached, so the postDelayed runnable waits in the
     * view's queue and requests focus 3.toMillis() after it is posted or attached.
     */
    private fun setTextAndFocus(view: TextView, text: String) {
        view.text = text
        view.postDelayed({
            view.requestFocus()
        }, 3.toMillis())
    }

    @SuppressLint("SetTextI18n")
    fun getCoinBannerView(bean: BeanWorldBannerCoin): View {
        val binding = BannerCoinBinding.inflate(LayoutInflater.from(ActivityUtils.getTopActivity()))

        // A null pagBgUrl becomes an empty string rather than skipping the call, so showPag is
        // always invoked.
        PAGUtil.instance
            .showPag(binding.pagView, bean.pagBgUrl.orEmpty(), 0, null, true)

        binding.imageView.loadCircleImage(bean.avatar)
        binding.badgeView.loadCircleImage(bean.iconUrl)

        // contentForShow is passed to a non-null String parameter, so this banner type requires it
        // to be set.
        setTextAndFocus(binding.titleView, bean.contentForShow)
        // Produces a multiplier label, for example gold 500 gives "x500".
        binding.subtitleView.text = "x" + bean.gold

        binding.root.setSafeClick { handleBannerClick(bean.roomUid, bean.uid, bean.actUrl) }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun getGameWinBannerView(bean: BeanWorldBannerGameWin): View {
        val binding = BannerGameWinBinding.inflate(LayoutInflater.from(ActivityUtils.getTopActivity()))

        // Unlike the coin banner, this one shows no title text and no badge icon.
        PAGUtil.instance.showPag(binding.effectView, bean.pagBgUrl.orEmpty(), 0, null, true)

        binding.gameImage.loadCircleImage(bean.avatar)
        binding.winValueText.text = "x" + bean.gold

        binding.root.setSafeClick { handleBannerClick(bean.roomUid, bean.uid, bean.actUrl) }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun getAvatarRichTextBannerView(bean: BeanWorldBannerAvatarRichText): View {
        val binding = AvatarRichTextBinding.inflate(LayoutInflater.from(ActivityUtils.getTopActivity()))

        PAGUtil.instance.showPag(binding.pagEffect, bean.pagBgUrl.orEmpty(), 0, null, true)

        binding.rivAvatar.loadCircleImage(bean.avatar)

        // Builds three colored spans in one text: nick in the highlight color, content in white
        // padded with a space on each side, and awardName highlighted again. For nick "A", content
        // "won" and award "B", the result is "A won B" with A and B highlighted. Every part falls
        // back to an empty string when null.
        binding.tvText.text = SpanUtils.with(binding.tvText)
            .append(bean.nick.orEmpty()).setForegroundColor(highlightColor)
            .append(" ${bean.contentForShow.orEmpty()} ").setForegroundColor(Color.WHITE)
            .append(bean.awardName.orEmpty()).setForegroundColor(highlightColor)
            .create()

        // This repeats the delayed focus request from setTextAndFocus inline, because the text
        // here is a span rather than a plain String.
        binding.tvText.postDelayed({
            binding.tvText.requestFocus()
        }, 3.toMillis())

        binding.root.setSafeClick {
            handleBannerClick(bean.roomUid, bean.uid, bean.actUrl)
        }

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun getAvatarTextBannerView(bean: BeanWorldBannerAvatarText): View {
        val binding = AvatarTextBinding.inflate(LayoutInflater.from(ActivityUtils.getTopActivity()))

        PAGUtil.instance
            .showPag(binding.mPagAvatar, bean.pagBgUrl.orEmpty(), 0, null, true)

        binding.mIvAvatar.loadCircleImage(bean.avatar)

        setTextAndFocus(binding.mTvText, bean.contentForShow)

        binding.root.setSafeClick {
            handleBannerClick(bean.roomUid, bean.uid, bean.actUrl)
        }
        return binding.root
    }

    /**
     * There is no SuppressLint here because no string concatenation is set on a view.
     */
    fun getGiftBannerView(bean: BeanWorldBannerGift): View {
        val binding = BannerGiftBinding.inflate(LayoutInflater.from(ActivityUtils.getTopActivity()))

        PAGUtil.instance.showPag(binding.pagView, bean.pagBgUrl.orEmpty(), 0, null, true)

        binding.imageAvatar.loadCircleImage(bean.avatar)

        setTextAndFocus(binding.textGiftName, bean.contentForShow)

        binding.imageBadge.loadCircleImage(bean.iconUrl)

        binding.root.setSafeClick {
            handleBannerClick(bean.roomUid, bean.uid, bean.actUrl)
        }
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun getNewUserRechargeKingView(bean: BeanNewUserRechargeKingAttachment): View {

        val binding = BannerRechargeKingBinding.inflate(LayoutInflater.from(ActivityUtils.getTopActivity()))

        setTextAndFocus(binding.textView, bean.contentForShow)

        binding.imageView.loadCircleImage(bean.avatar)

        // The animation comes from the app's assets rather than a URL. The !! below throws if the
        // asset cannot be loaded.
        val file = PAGFile.Load(ActivityUtils.getTopActivity().assets, "anim_new_user_recharge_king_banner.pag")
        PAGUtil.instance.playPag(file!!, binding.pagView)


        binding.root.setSafeClick {
            // This click rule differs from handleBannerClick: roomUid is checked first, the uid is
            // passed on even when null or zero, and actUrl is never used.
            if (bean.roomUid.isNullOrZero()) {
                ActivityNavigator.openUserInfo(bean.uid)
            } else {
                // This is the same confirm-then-enter flow as in handleBannerClick, using the
                // bean's roomUid.
                val confirmDialog = ConfirmDialog(ActivityUtils.getTopActivity())
                confirmDialog.setListener(
                    object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm() {
                            confirmDialog.dismiss()
                            ActivityNavigator.openMeetRoom(bean.roomUid)
                        }

                        override fun onCancel() {
                            confirmDialog.dismiss()
                        }
                    }
                ).show()
            }
        }
        return binding.root
    }

}
