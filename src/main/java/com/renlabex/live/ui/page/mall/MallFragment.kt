/*
 * Shows a list of mount items from ApproachViewModel in a RecyclerView and switches between shop
 * mode and "my dress" mode as ShopMallActivity changes page. Tapping a row selects it, plays its
 * animation and fills the bottom price/action bar. Buy/renew goes through a confirm dialog, and
 * give opens GiveGoodsActivity. The row buttons toggle which owned item is in use. The fragment's
 * position fields and the adapter's previousPosition link the adapter callbacks to the view-model
 * observers, which edit the same list rows in place and notify only the changed rows.
 */
package com.renlabex.live.ui.page.mall

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MallBinding
import app.binding.MallItemBinding
import app.dialog.ChargeEnterRoomDialog
import app.viewmodel.RoomViewModel
import app.widget.DialogManager
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.LiveApplication
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.room.IRoomServiceClient
import com.galderia.su.ui.me.shopping.activity.GiveGoodsActivity
import com.galderia.su.ui.me.shopping.activity.ShopMallActivity
import com.galderia.su.utils.ActivityNavigator
import utils.CollectionUtils

class MallFragment : BaseFragment() {

    private lateinit var mallBinding: MallBinding

    /**
     * Lateinit and assigned in initData, so it must be set before getDataBindingConfig or any
     * observer reads it.
     */
    private lateinit var mallVm : ApproachViewModel

    private lateinit var adapter : MallAdapter

    /**
     * Activity-scoped view model from the application's provider, which stays null when there is
     * no context. Its mallItem carries the chosen item, and extraCount marks the action: 0 buy, 1
     * renew, 2 give.
     */
    private var mVm : RoomViewModel? = null

    private val tag = this::class.java.simpleName

    /**
     * True for the user's own mounts. It is passed to loadApproaches and read during row binding
     * to hide discount and price views.
     */
    private var myDress = false

    /**
     * Index of the highlighted row, or -1 when none.
     */
    private var selectedPosition = -1

    /**
     * Last tapped row, recorded even when it is already selected; the buyResult observer updates
     * this row.
     */
    private var clickedPosition = -1

    private var pageIndex = 1

    /**
     * Set by any row button tap; onPause then calls giveApproach(2).
     */
    private var pendingRefresh = false



    /**
     * Registered in onResume and removed in onStop; forwards each page switch to setMyDress.
     */
    private val shopMallListener = object : ShopMallActivity.MallPageListener {
        override fun onMallPageChanged(isMyPage: Boolean) {
            LogUtil.debug(tag,"type=${isMyPage}")
            setMyDress(isMyPage)

        }

    }


    companion object {
        /**
         * Stores the flag under "isMyDress", which onViewCreated reads back before the first load.
         */
        fun newInstance(isMyDress: Boolean): MallFragment {
            val fragment = MallFragment()
            val args = Bundle()
            args.putBoolean("isMyDress",isMyDress)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.fragment_mallk, mallVm
        ).addBindingParam(BR.proxy, ActionHandler())
    }

    override fun initData() {
        // Every later use of mVm is null-safe because this block yields null without a context.
        mVm = context?.let {
            val application = it.applicationContext as LiveApplication
            val viewModelProvider = application.getViewModelProvider(requireActivity())
            viewModelProvider.get(RoomViewModel::class.java)
        }
        mallVm = getFragmentViewModel(ApproachViewModel::class.java)


    }

    override fun onPause() {
        super.onPause()
        if(pendingRefresh){
            mallVm.giveApproach(2)
        }
    }


    override fun onResume() {
        super.onResume()
        // The host must be a ShopMallActivity or the cast throws. The current page is re-read so a
        // switch made while paused is applied; setMyDress ignores an unchanged value.
        if(activity!= null && isAdded){
            (activity as ShopMallActivity).addMallPageListener(shopMallListener)

            val isMyPage = (activity as ShopMallActivity).isMyPage()
            setMyDress(isMyPage)

        }

    }

    override fun onStop() {
        super.onStop()
        if(activity!= null && isAdded){
            (activity as ShopMallActivity).removeMallPageListener(shopMallListener)

        }
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        mallBinding = binding as MallBinding
        initAdapter()
        mallBinding.recyclerView.adapter = adapter
        observeViewModel()
        //这里默认未我的座驾
        arguments?.let {
            // Read before loadData so the first request uses the mode passed to newInstance.
            myDress = it.getBoolean("isMyDress",false)
        }
        //初始化
        loadData()
    }


    private fun initAdapter() {
        adapter = MallAdapter(context)


        // 点击座驾按钮
        adapter.setOnItemClickListener { item , position ->
            adapter.playCarAnim(item)
            // Every tap plays the animation and records clickedPosition; re-tapping the selected
            // row stops here without re-notifying.
            clickedPosition = position
            if (position == selectedPosition) return@setOnItemClickListener

            // Example: with row 2 selected, tapping row 5 sets row 5 selected, clears row 2,
            // notifies both, and makes selectedPosition 5. Setting selectedApproach drives the
            // bottom-bar observer. If the list is null, nothing changes.
            mallVm.approachList.value?.let {list ->

                list[position].isSelected = true
                // The bounds check keeps an index from an older, longer list from overrunning a
                // reloaded one.
                if (selectedPosition != -1 && selectedPosition < list.size) {
                    list[selectedPosition].isSelected = false
                    adapter.notifyItemChanged(selectedPosition)
                }
                adapter.notifyItemChanged(position)
                selectedPosition = position
                mallVm.selectedApproach.value = item
                mallVm.loadingLiveData.value = true
            }

        }



        // Type 0 comes from ivSixth and type 1 from ivFifth. Example: if row 3 was last in use and
        // row 6's button is tapped, previousPosition is 3, so row 6 gets purse 2 and row 3 falls
        // back to 1. giftApproach holds the item in use and is cleared on type 1.
        adapter.setOnItemChildListener { item, position, view, type ->
            pendingRefresh = true
            if (type == 0) {
                mallVm.approachList.value?.let { list ->
                    mallVm.giftApproach.value = item
                    //更新adapter
                    // 1 未拥有  2  已拥有
                    list[position].purse = 2
                    if (adapter.previousPosition != -1 && adapter.previousPosition < list.size && adapter.previousPosition != position) {
                        list[adapter.previousPosition].purse = 1
                        adapter.notifyItemChanged(adapter.previousPosition)
                    }
                    adapter.notifyItemChanged(position)


                }
            } else {
                mallVm.approachList.value?.let { list ->
                    list[position].purse = 1
                    adapter.notifyItemChanged(position)
                    mallVm.giftApproach.value = null
                }
            }

        }
    }


    /**
     * Returns when the mode is unchanged, which avoids a duplicate reload from onResume, or when
     * the fragment is detached; otherwise it switches mode and reloads from page 1.
     */
    private fun setMyDress(isMyDress: Boolean) {

        if(isMyDress == myDress) return

        if(activity == null || !isAdded) return

        myDress = isMyDress

        loadData()
    }


    //tab 切换刷新
    private fun loadData() {
        // Whatever status arrives, the statusLiveData observer hides this progress bar.
        showProgressBar()
        mallVm.loadApproaches(1,myDress)
    }


    private fun observeViewModel() {

        //页面加载状态
        mallVm.statusLiveData.observe(viewLifecycleOwner) {
            // 200 means loaded, and 100 means empty and shows the empty state; any other code only
            // hides the progress.
            if (it == 200) {
                hideProgressBar()
            } else if (it == 100) {
                hideProgressBar()
                showEmptyState()
            } else {
                hideProgressBar()
            }
        }

        //错误异常
        mallVm.exceptionLiveData.observe(viewLifecycleOwner) { it ->
            LogUtil.info("TAG"," errorLiveData it: ${it}")
            // requestType 1000 shows an error with a retry that calls loadData, and 3000 rolls
            // pageIndex back by one.
            when(it.requestType){
                1000 -> {
                    showFetchError {
                        loadData()
                    }
                }


                3000 -> {
                    pageIndex -=1

                }

                else -> {
                    //默认
                    pageIndex
                }
            }

        }

        // 监听选中的座驾
        mallVm.selectedApproach.observe(viewLifecycleOwner) { vip ->
            mallBinding.priceText.visibility = View.GONE
            // priceText is hidden before the null check, so a null selection leaves it hidden.
            // Sellable items show a renew label when isPurse is non-zero and a buy label
            // otherwise. Unsellable items hide the action group and show a tip chosen by whether
            // type is 2.
            vip ?: return@observe
            if (vip.isAllowPurse) {
                mallBinding.giveButton.text =
                    if (vip.isPurse != 0) getString(R.string.shop_renew) else getString(R.string.shop_buy)
                mallBinding.contentGroup.visibility = View.VISIBLE
            } else {
                if (vip.type == 2) {
                    mallBinding.priceText.visibility = View.VISIBLE
                    mallBinding.contentGroup.visibility = View.GONE
                    mallBinding.priceText.text = getString(R.string.mall_into_tips_01)
                } else {
                    mallBinding.priceText.visibility = View.VISIBLE
                    mallBinding.contentGroup.visibility = View.GONE
                    mallBinding.priceText.text = getString(R.string.mall_into_tips_02)
                }
            }
            // Example: currentPrice 300 and effectiveTime 30 give "300 / 30" followed by the day
            // string.
            mallBinding.titleText.text =
                vip.currentPrice.toString() + " / " + vip.effectiveTime + getString(R.string.day)
        }


        // 购买、续费,丶赠送成功
        mallVm.buyResult.observe(viewLifecycleOwner) {
            // Dismisses the loading shown by BuyConfirmListener.onOk before the null check, so a
            // null result still clears it.
            dialogManager.hideLoading()
            it ?: return@observe
            val buyDialog = BuySuccessDialog()
            buyDialog.show(childFragmentManager,"numberBuy")
            val approachDate = it.approachDate
            mallVm.approachList.value?.let { list ->
                //更新adapter


                if (clickedPosition > -1 && clickedPosition < list.size) {
                    list[clickedPosition].purse = 1
                    list[clickedPosition].daysRemaining = approachDate.toString()
                    list[clickedPosition].isSelected = true
                    adapter.notifyItemChanged(clickedPosition)
                }
            }

        }


        mallVm.errorLiveData.observe(viewLifecycleOwner) {
            // Code 1333 offers a member-page prompt, 2103 opens a recharge dialog whose button
            // opens the wallet, and any other code shows a toast.
            dialogManager.hideLoading()
            it ?: return@observe

            when (it.errorCode) {


                1333 -> {
                    dialogManager.showConfirm(
                        it.errorMessage,
                        true,
                        1,
                        MemberNavigateListener(this)
                    )


                }

                2103 -> {
                    val dialog = ChargeEnterRoomDialog.newInstance()
                    dialog.show(requireActivity().supportFragmentManager, "chargeEnterRoom")
                    dialog.setTitleAndContent(
                        getString(R.string.charm_gold_tips),
                        getString(R.string.recharge)

                    )


                    dialog.setListener {
                        ActivityNavigator.openWallet(context)
                    }


                }

                else -> {
                    ToastUtil.show(it.errorMessage)
                }
            }
        }


        // 观察 approachList 变化
        mallVm.approachList.observe(viewLifecycleOwner) { list ->
            if (!CollectionUtils.isEmpty(list)) {
                // A null or empty list is not submitted, so the rows already shown stay.
                adapter.submitList(list)
            }

        }


    }



    /**
     * Bound to the layout as the proxy variable to handle the buy and give actions.
     */
    inner class ActionHandler {
        fun onBuy() {

            // Does nothing when no item is selected. isPurse 1 or 2 counts as renew (extraCount 1)
            // and anything else as buy (0). When mVm is null, only the confirm dialog appears.
            mVm?.mallItem?.value = mallVm.selectedApproach.value
            val item = mallVm.selectedApproach.value
            var msg = ""

            item?.let {
                if (item.isPurse == 1 || item.isPurse == 2) {
                    msg = getString(R.string.shop_renew)
                    mVm?.mallItem?.value?.extraCount = 1
                } else {
                    msg = getString(R.string.shop_buy)
                    mVm?.mallItem?.value?.extraCount = 0
                }
                LogUtil.info(tag, ": mallInfo=" + mVm?.mallItem?.value?.toString())


                dialogManager.showConfirm(
                    getString(R.string.buy_vips_01) + msg + item.approachName + "?",
                    true,
                    1,
                    BuyConfirmListener(msg)
                )

            }

        }


        /**
         * Cancel shows a toast. OK shows loading and starts the purchase, whose buyResult or
         * errorLiveData observer later hides the loading.
         */
        inner class BuyConfirmListener(private val text: String) : DialogManager.DialogCallback() {
            override fun onCancel() {
                ToastUtil.show(getString(R.string.cancel) + text)
            }

            override fun onOk() {
                dialogManager.showLoading(context,getString(R.string.loading_toast_02))
                mallVm.buySelectedApproach()
            }
        }

        /**
         * The intent carries no extras, so the item and the give action (extraCount 2) are passed
         * only through mVm.mallItem.
         */
        fun onGive() {
            mVm?.mallItem?.value = mallVm.selectedApproach.value
            mVm?.mallItem?.value?.extraCount = 2

            val intent = Intent(context,GiveGoodsActivity::class.java)

            context?.startActivity(intent)
        }
    }



    /**
     * 座驾列表适配器
     */
     inner class MallAdapter(context: Context?) :
        BaseBindingAdapter<ApproachItem, MallItemBinding>(
            context,
            R.layout.layout_mall_item,
            object : DiffUtil.ItemCallback<ApproachItem>() {
                /**
                 * Because every pair counts as the same item with changed content, each submitted
                 * list rebinds rows position by position.
                 */
                override fun areItemsTheSame(
                    oldItem: ApproachItem,
                    newItem: ApproachItem
                ): Boolean {
                    return true
                }

                override fun areContentsTheSame(
                    oldItem: ApproachItem,
                    newItem: ApproachItem
                ): Boolean {
                    // 这里简单默认不同，可根据需求修改
                    return false
                }
            }
        ) {

        // Holds the currentPosition captured at the last ivSixth tap; the fragment reads it to
        // reset the row that was in use before.
        var previousPosition = -1
            private set
        // Set while binding a row whose isPurse is 2, and again on each ivSixth tap.
        private var currentPosition = -1



        /**
         * 绑定条目数据、控件，并同时设置其点击事件
         */
        override fun onBindItem(
            binding: MallItemBinding,
            item: ApproachItem,
            holder: RecyclerView.ViewHolder
        ) {
            binding.setItem(item)

            // Discount views show only in shop mode for discounted items. tvFifth uses INVISIBLE
            // rather than GONE, so it keeps its space in my-dress mode.
            if (item.hasDiscount) {
                if (myDress) {
                    binding.ivFirst.visibility = View.GONE
                    binding.tvFourth.visibility = View.GONE

                }else{
                    binding.ivFirst.visibility = View.VISIBLE
                    binding.tvFourth.visibility = View.VISIBLE

                }
            } else {
                binding.ivFirst.visibility = View.GONE
                binding.tvFourth.visibility = View.GONE
            }
            binding.tvFifth.visibility = if (myDress) View.INVISIBLE else View.VISIBLE

            // Assigning flags replaces any other paint flags on tvFourth with strike-through only.
            binding.tvFourth.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG


            if (item.isSelected) {
                binding.layoutRoot.setBackgroundResource(R.drawable.bg_8561ff_corner16_empty)

            } else {
                binding.layoutRoot.setBackgroundResource(R.drawable.bg_shop_item)
            }
            // 1为我的座驾 未拥有   2 为我的座驾 已拥有

            if (item.isPurse == 0) {
                // isPurse 0 hides both buttons, 1 shows only ivSixth, and 2 shows only ivFifth and
                // records the row in currentPosition.
                binding.ivSixth.visibility = View.GONE
                binding.ivFifth.visibility = View.GONE
            } else if (item.isPurse == 1) {
                binding.ivFifth.visibility = View.GONE
                binding.ivSixth.visibility = View.VISIBLE
            } else if (item.isPurse == 2) {
                binding.ivFifth.visibility = View.VISIBLE
                binding.ivSixth.visibility = View.GONE

                currentPosition = holder.bindingAdapterPosition
            }



            // Positions are read from the holder at tap time, not bind time, so they follow later
            // moves.
            binding.ivSixth.setOnClickListener { v ->
                previousPosition = currentPosition
                currentPosition = holder.bindingAdapterPosition
                mOnItemChildListener?.onItemChildClick(item, currentPosition, v, 0)
            }
            binding.ivFifth.setOnClickListener { v ->
                mOnItemChildListener?.onItemChildClick(item, holder.bindingAdapterPosition, v, 1)
            }


        }

         // The outer check needs a non-empty vggUrl or a usable PAG file. The source is then
         // chosen as PAG (type 2), then VAP MP4 (type 3), then SVGA (type 1). An item with only a
         // VAP URL and an empty vggUrl plays nothing.
         fun playCarAnim(item: ApproachItem) {

             if (!TextUtils.isEmpty(item.vggUrl) || item.isHasPagPic && !TextUtils.isEmpty(item.pagUrl)) {

                 val bgUrl: String?
                 val mountType: Int

                    if (item.isHasPagPic && !TextUtils.isEmpty(item.pagUrl)) {
                        bgUrl = item.pagUrl
                        mountType = 2  // PAG 动画
                    } else if (item.isHasVapPic && !TextUtils.isEmpty(item.vapUrl)) {
                        bgUrl = item.vapUrl
                        mountType =3  // MP4 动画
                    } else {
                        bgUrl = item.vggUrl
                        mountType = 1  // SVGA 动画
                    }


                // The chosen URL and type are sent to the room service client's showCarAnim along
                // with a constant 2.
                ServiceManager.callService(
                    IRoomServiceClient::class.java,
                    "showCarAnim",
                    bgUrl,
                    mountType,
                    2
                )


            }
        }

    }



}
