/*
 * Shows a two-column grid of profile cards, either the user's own or the shop's, and lets the user
 * buy, renew or gift the card they tap. The showMyProperty flag picks which list is fetched. It is
 * read from the arguments in initParams, later changed by event-bus messages in initData, and each
 * change re-runs initListeners to fetch again. Tapping an item stores it in card and fills the
 * bottom panel, and both buttons then act on that stored card. Purchase results come back through
 * propertyVm.buyCardMessage, while balance and receiver name from the activity-scoped
 * MallViewModel decide how a gift is sent.
 */
package com.galderia.su.ui.me.shopping.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.MyInfoCardAdapter
import com.blankj.utilcode.util.StringUtils
import com.linkedaudio.channel.R
import com.vm.PropertyVm
import com.renlabex.framework.base.BaseFragment
import com.renlabex.framework.extentions.removeTextOverlay
import com.renlabex.framework.extentions.dpToPx
import com.renlabex.framework.extentions.orEmpty
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.extentions.setSafeClick
import com.renlabex.framework.extentions.showTextOverlay
import com.renlabex.framework.extentions.show
import com.renlabex.framework.extentions.toText
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.page.mall.BuyInfoCardSuccessDialog
import com.torsabex.auth.IAuthService
import com.torsabex.bean.BeanProfileCard
import com.torsabex.user.IUserService
import com.galderia.su.ui.me.shopping.activity.GiveGoodsActivity
import com.renlabex.framework.util.liveeventbus.LiveEventBus
import app.widget.DialogManager
import app.binding.MyRecyclerBinding
import xd.MallViewModel

class ProfileCardFragment : BaseFragment<MyRecyclerBinding>() {
    companion object {
        /**
         * The flag is stored under "showMyProperty", which initParams reads with requireArguments,
         * so an instance built without this factory throws there.
         */
        fun newInstance(showMyProperty: Boolean): ProfileCardFragment {
            val fragment = ProfileCardFragment()
            val args = Bundle()
            args.putBoolean("showMyProperty", showMyProperty)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept mutable because the shop event messages switch between own and shop cards after
     * creation.
     */
    private var showMyProperty = false
    val adapter = MyInfoCardAdapter()
    val propertyVm by viewModels<PropertyVm>()
    /**
     * Scoped to the host activity, so its balance and receiver name are shared with whatever else
     * in that activity sets them.
     */
    val shopVm by activityViewModels<MallViewModel>()
    /**
     * The item last tapped, null until the first click; the buy and gift handlers and the purchase
     * observer all read it.
     */
    var card:BeanProfileCard? =null

    override fun getLayoutId(): Int = R.layout.fragment_my_info_card

    /**
     * This loads data rather than wiring listeners; the event observers and the purchase observer
     * call it again to refresh the grid.
     */
    override fun initListeners() {
        if (showMyProperty){
            propertyVm.fetchMyProfileCardList()
        }else{
            propertyVm.fetchProfileCardList()
        }
    }

    override fun initViews() {
        binding?.apply {
            recycler.layoutManager = GridLayoutManager(context, 2)
            recycler.adapter = adapter
            // With two spans, positions 0 and 1 form the first row, so only that row gets a 12dp
            // gap above it.
            recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val itemPosition = parent.getChildAdapterPosition(view)
                    if (itemPosition < 2) {
                        outRect.top = 12.dpToPx()
                    }
                }
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        binding?.button2?.setSafeClick {
            buyOrGift()
        }
        binding?.button1?.setSafeClick {
            // isPurse of 0 means not yet owned, giving "buy" wording; any other value, null
            // included, gives "renew".
            val isBuy=(card?.isPurse==0)
            val txt=getString(R.string.shop_ensure_buy_03) + " ${if (isBuy) getString(R.string.shop_buy) else getString(R.string.shop_renew)} ${card!!.showName} ${StringUtils.getString(R.string.profile_card)}"
            DialogManager(context).showConfirmDialog(
                txt,
                true,
                1,
                object : DialogManager.DialogCallback() {
                    override fun onOk() {
                        // A missing cardId falls back to 0; the outcome is handled by the
                        // buyCardMessage observer in initParams.
                        propertyVm.buyCard(card?.cardId.orZero())
                    }
                }
            )
        }
        adapter.onItemClick = { item ->
            binding?.apply {
                item?.let {
                    this@ProfileCardFragment.card = item
                    // Leaves 70dp under the grid for the container panel shown next; the cast
                    // requires the recycler's parent to use FrameLayout params.
                    recycler.layoutParams?.let { params ->
                        (params as FrameLayout.LayoutParams).bottomMargin = 70.dpToPx()
                    }
                    this@ProfileCardFragment.binding?.container?.show()
                    val discount = it.discountGold.orZero() != 0
                    // For example, finalPrice 100 and effectiveTime 7 give "100 / 7" followed by
                    // the day string.
                    textView1.text= "${it.finalPrice} / ${it.effectiveTime.toText()}${resources.getString(R.string.shop_day)}"
                    imageView.visibility= if(discount) View.VISIBLE else View.GONE
                    // Buttons appear only when allowPurse is exactly true, so a null value hides
                    // them and shows textView2 instead.
                    button2.visibility= if (it.allowPurse==true) View.VISIBLE else View.GONE
                    button1.visibility= if (it.allowPurse==true) View.VISIBLE else View.GONE
                    when(it.isPurse){
                        0->{
                            button1.setText(R.string.shop_buy)
                        }else->{
                        button1.setText(R.string.shop_renew)
                        }
                    }
                    textView2.visibility= if (it.allowPurse==true) View.GONE else View.VISIBLE
                    // Type 3 gets the VIP tip; every other type gets the general tip.
                    textView2.text= when(it.type){
                        3-> resources.getString(R.string.shop_vip_tips)
                        else-> resources.getString(R.string.shop_tips)
                    }
                }
            }
        }
    }

    /**
     * Does nothing without a selected card. With a positive balance and a non-empty receiver name
     * it confirms and sends the card directly, passing the balance. Otherwise it opens
     * GiveGoodsActivity with the card's media and the current user's avatar.
     */
    private fun buyOrGift() {
        (card ?: return).apply {
            val balance= shopVm.balanceLiveData.value.orZero()
            val receiverName= shopVm.receiverNameLiveData.value.orEmpty()
            if (balance>0&&!TextUtils.isEmpty(receiverName)){
                DialogManager(context).showConfirmDialog(
                    getString(R.string.shop_ensure_buy_01) + showName + getString(R.string.shop_ensure_buy_02)+receiverName+" ？",
                    true,
                    1,
                    object : DialogManager.DialogCallback() {
                        override fun onOk() {
                            propertyVm.sendCard(this@ProfileCardFragment.card!!.cardId!!,balance)
                        }
                    }
                )
            }else{
                // If no cached info exists for the current uid, the method returns without opening
                // anything.
                val userInfo = ServiceManager.get(IUserService::class.java)
                    .getCacheUserInfoByUid(ServiceManager.get(IAuthService::class.java).currentUid, true)
                    ?: return
                Intent(context, GiveGoodsActivity::class.java).apply {
                    putExtra("carName", showName)
                    putExtra("goodsId", cardId.toString())
                    putExtra("title", getString(R.string.send_success))
                    putExtra("headWearPagUrl", pagUrl)
                    putExtra("headWearPicUrl", shopUrl)
                    putExtra("mp4Url", vapUrl)
                    putExtra("effectiveTime", effectiveTime)
                    putExtra("headUrl", userInfo.avatar)
                    putExtra("from", "INFO_CARD")
                    putExtra("type", 4)
                }.let {
                    startActivity(it)
                }
            }
        }
    }

    override fun initData() {
        // Each of the three keys triggers a fetch; the two shop keys first set which list is
        // fetched.
        LiveEventBus.get().with("ON_PROFILE_CARD_WEARING_CHANGE").observe(this) {initListeners()}
        LiveEventBus.get().with("SHOW_MY_PROPERTY_IN_SHOP").observe(this) {showMyProperty=true;initListeners()}
        LiveEventBus.get().with("SHOW_MALL_PROPERTY_IN_SHOP").observe(this) {showMyProperty=false;initListeners()}
    }

    override fun initParams() {
        showMyProperty = requireArguments().getBoolean("showMyProperty")
        // A null or empty list only shows the overlay and does not submit, so the adapter keeps
        // any items it already had.
        propertyVm.profileCards.observe(this){ list ->
            if (list.isNullOrEmpty()){
                binding?.root?.showTextOverlay("Coming soon")
            }else{
                binding?.root.removeTextOverlay()
                adapter.submitList(list)
            }
        }
        propertyVm.buyCardMessage.observe(this){
            // Runs only when a card is selected: it shows the success dialog with that card's
            // media, refreshes the user's info and reloads the list.
            card?.run {
                BuyInfoCardSuccessDialog.newInstance(StringUtils.getString(R.string.shop_buy_success), shopUrl,null, pagUrl,vapUrl, effectiveTime).show(childFragmentManager,"")
                ServiceManager.get(IUserService::class.java).requestUserInfo(ServiceManager.get(IAuthService::class.java).currentUid)
                initListeners()
            }
        }
    }

}
