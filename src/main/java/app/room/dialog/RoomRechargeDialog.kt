/*
 * A bottom-anchored purchase dialog that fetches a product list and banners from the server and
 * lets the user pick one product. It then creates an order and starts a Google Play purchase for
 * it. Server results go into the grid adapter and the banner, and the first product is selected.
 * The pay button sends the selected product to ApiRepository.createOrder. The returned record id
 * and amount go to GooglePayManager. Order failures and purchase outcomes both arrive at
 * onPayResult. selectedCharge is set by selectCharge and read again when the order is created and
 * the purchase starts.
 */
package app.room.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseDialogFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.UriProvider
import com.torsabex.home.BannerInfo
import com.torsabex.home.IHomeServiceClient
import com.torsabex.pay.bean.ChargeBean
import com.torsabex.pay.bean.ChargeInfoBean
import com.galderia.su.bean.response.OrderBean
import com.galderia.su.ui.me.wallet.adapter.RoomChargeAdapter
import com.galderia.su.ui.me.wallet.model.GooglePayManager
import com.galderia.su.utils.AvatarLoader
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BannerViewHolder
import app.binding.BannerPageBinding as DialogRoomRechargeBinding
import app.state.RefreshEvent
import api.ApiRepository
import app.device.CommonParams
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import utils.CollectionUtils
import org.greenrobot.eventbus.EventBus

/**
 * Implements PayCallback so GooglePayManager can report purchase outcomes to onPayResult; the
 * listener is added in onCreate and removed in onDestroyView.
 */
class RoomRechargeDialog : BaseDialogFragment(), GooglePayManager.PayCallback {

    companion object {
        @JvmStatic
        fun newInstance(): RoomRechargeDialog {
            return RoomRechargeDialog()
        }
    }

    private val tag = RoomRechargeDialog::class.java.simpleName
    private lateinit var mBind: DialogRoomRechargeBinding
    /**
     * Holds the order-creation subscription so onDestroyView can cancel it and its callbacks no
     * longer touch the dialog.
     */
    private var disposable: Disposable? = null
    /**
     * Product chosen by selectCharge; while it is null, requestGooglePay creates no order.
     */
    private var selectedCharge: ChargeBean? = null
    /**
     * Mirrors the position last passed to selectCharge and starts at 1 before any selection.
     */
    private var selectedIndex: Int = 1

    private lateinit var mChargeAdapter: RoomChargeAdapter

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_room_recharge, null)
    }

    /**
     * Makes the window full width and as tall as its content, pinned to the bottom, with a
     * transparent background so only the layout's own shapes show.
     */
    override fun loadData() {
        val window = dialog?.window
        val attributes = window?.attributes
        window?.attributes = attributes
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun initView() {
    }

    override fun showLoading() {
        // getString and activity need an attached fragment, so nothing is shown once the dialog
        // has been removed.
        if (isAdded) {
            dialogManager.showLoading(activity, getString(R.string.loading_toast_02))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Fragment_dialog_style)
        // Registers with both the payment manager and ServiceManager, so purchase results and
        // service events reach this instance.
        GooglePayManager.getInstance().addListener(this)
        ServiceManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A pending createOrder request is cancelled here, so its onSuccess cannot run
        // dialogManager calls after the view is gone.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        GooglePayManager.getInstance().removeListener(this)
        dialogManager.dismissLoading()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val attributes = window?.attributes
        // Keeps the dim flag set but with a fully transparent dim
        attributes?.dimAmount = 0.0f
        attributes?.let { item -> item.flags = item.flags or
                WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        // The changed attributes are assigned back so the window applies the zero dim amount and
        // the dim flag.
        window?.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBind = getBinding() as DialogRoomRechargeBinding
        loadCharges()
        initViews()
    }

    override fun hideLoading() {
        // Dismisses only when attached and a loading indicator is actually showing.
        if (isAdded && dialogManager.isShowing) {
            dialogManager.dismissLoading()
        }
    }

    /**
     * Nothing happens when the bean or its product list is null. With an empty list the adapter
     * keeps its old data, the banner and billing flag are still updated, and selectCharge(0)
     * returns early if the adapter is empty.
     */
    private fun handleChargeInfo(bean: ChargeInfoBean?) {
        if (bean != null && bean.prodList != null) {
            if (bean.prodList.size > 0) {
                mChargeAdapter.setNewData(bean.prodList)
            }
            updateBanner(bean.getBanner())
            // Billing is switched on only after a product list has been received.
            GooglePayManager.getInstance().billingEnabled = true
            selectCharge(0)
        }
    }

    private fun showToast(message: String?) {
        ToastUtil.show(message)
    }

    private fun initViews() {
        val active = Color.parseColor("#ffffff")
        val inactive = Color.parseColor("#d6cefe")

        // Binding the banner to the fragment lifecycle lets it stop and resume auto-scrolling with
        // the dialog.
        mBind.banner.setLifecycleRegistry(lifecycle)
            .setPageMargin(ScreenUtil.dip2px(5f))
            .setScrollDuration(500)
            .setIndicatorSliderColor(active, inactive)
            .setAdapter(object : BaseBannerAdapter<BannerInfo>() {
                override fun getLayoutId(viewType: Int): Int = R.layout.banner_page_item

                override fun bindData(holder: BannerViewHolder<BannerInfo>, item: BannerInfo, position: Int, pageSize: Int) {
                    val imageView = holder.itemView as ImageView
                    AvatarLoader.loadCenterCrop(imageView.context, item.bannerPic, imageView, R.drawable.ic_place_holder_banner)
                }
            })
            .setOnPageClickListener { _, position ->
                val banner = mBind.banner.data[position] as BannerInfo
                ServiceManager.notifyClients(IHomeServiceClient::class.java, "onAutoJump", banner)
            }
            .create()

        // Products are laid out three per row, so seven products fill three rows with one item in
        // the last.
        mBind.itemList.layoutManager = GridLayoutManager(mBind.itemList.context, 3)
        mChargeAdapter = RoomChargeAdapter()
        mBind.itemList.adapter = mChargeAdapter

        mChargeAdapter.setOnItemClickListener { _, _, position ->
            selectCharge(position)
        }

        // firstText acts as the pay button.
        mBind.firstText.setOnClickListener {
            requestGooglePay()
        }

        // Tapping the content frame closes the dialog.
        mBind.contentFrame.setOnClickListener {
            dismiss()
        }
    }

    private fun loadCharges() {
        val params = CommonParams.getDefaultParams()
        // Adds channelType set to "5" to the default request parameters.
        params["channelType"] = "5"
        RxNetClient.getInstance().request(UriProvider.getChargeList(), params, object : RxNetClient.ResponseCallback<ServiceResult<ChargeInfoBean>>() {
            override fun onError(e: Exception) {
                showToast(e.message)
            }

            override fun onResponse(response: ServiceResult<ChargeInfoBean>?) {
                // Only a non-null successful response with data is handled. A success without data
                // is ignored silently, and a null response shows "data error".
                if (response != null && response.isSuccess()) {
                    response.data?.let {
                        handleChargeInfo(it)
                    }
                } else {
                    val msg = if (response == null) "data error" else response.message
                    showToast(msg)
                }
            }
        })
    }

    /**
     * Expects a position inside the adapter data; with empty data it returns at once and the
     * previous selection stays. Example: position 2 of four items clears isSelected on items 0, 1
     * and 3, sets it on item 2, and redraws the whole grid.
     */
    private fun selectCharge(position: Int) {
        val items = mChargeAdapter.getData()
        if (CollectionUtils.isEmpty(items)) return

        selectedCharge = items[position]
        selectedIndex = position

        // Only the chosen product stays marked as selected
        for (i in items.indices) {
            items[i].isSelected = position == i
        }
        // Every item's flag may have changed, so the whole list is redrawn rather than one row.
        mChargeAdapter.notifyDataSetChanged()

        // The labels show the product's prodName3 followed by "/" and "$ " followed by money2,
        // e.g. money2 4.99 gives "$ 4.99".
        mBind.thirdText.text = "${selectedCharge?.prodName3}/"
        mBind.secondText.text = "$ ${selectedCharge?.money2}"

        updatePayButton(selectedCharge != null)
    }

    /**
     * Only the background changes; the click listener stays attached in both states.
     */
    private fun updatePayButton(enabled: Boolean) {
        if (enabled) {
            mBind.firstText.setBackgroundResource(R.drawable.bg_corner18_gradient_cd6cff)
        } else {
            mBind.firstText.setBackgroundResource(R.drawable.bg_66000000_corner16)
        }
    }

    /**
     * An empty banner list hides the banner entirely; otherwise the pages are replaced with the
     * new list.
     */
    private fun updateBanner(banners: List<BannerInfo>) {
        val isEmpty = CollectionUtils.isEmpty(banners)
        if (isEmpty) {
            mBind.banner.setVisibility(View.GONE)
        } else {
            mBind.banner.setVisibility(View.VISIBLE)
            mBind.banner.refreshData(banners)
        }
    }

    // Creates the order on the server first, then hands it over to the payment channel
    private fun createOrder(payType: String) {
        // The loading indicator is dismissed in both onSuccess and onError.
        dialogManager.showLoading(activity, getString(R.string.loading_toast_02))
        val apiRepo = ApiRepository.getInstance()
        // selectedCharge must be non-null here, as requestGooglePay checks. The request runs on
        // the io scheduler and its result is delivered on the main thread so the callbacks can
        // touch views.
        apiRepo.createOrder(selectedCharge!!.chargeProdId, payType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ServiceResult<OrderBean>> {
                override fun onSuccess(response: ServiceResult<OrderBean>) {
                    dialogManager.dismissLoading()
                    // The TypeToken captures the full generic type for decryptEnvelope, which runs
                    // before isSuccess and data are read.
                    val type = object : TypeToken<ServiceResult<OrderBean>>() {}.type
                    response.decryptEnvelope(type)
                    if (response.isSuccess()) {
                        val chargeRecordId = response.data.chargeRecordId
                        // The server's chargeRecordId is passed on as the bill number, together
                        // with the order amount.
                        startPay(payType, chargeRecordId, response.data.amount2)
                    } else {
                        // Server-side order failures go through the same onPayResult path as
                        // purchase outcomes.
                        onPayResult(response.code, response.errorMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    dialogManager.dismissLoading()
                    val message = getString(R.string.fetch_goodId_fail)
                    // Any transport error is reported with code -1 and a fixed string instead of
                    // the exception text.
                    onPayResult(-1, message)
                }

                override fun onSubscribe(d: Disposable) {
                    this@RoomRechargeDialog.disposable = d
                }
            })
    }

    private fun startPay(payType: String, billNo: String, amount2: Double) {
        // Only "GooglePay" starts a purchase; any other payType does nothing.
        if (payType == "GooglePay") {
            GooglePayManager.getInstance().startPurchase(selectedCharge!!.chargeProdId, activity, billNo, amount2)
        }
    }

    private fun requestGooglePay() {
        if (selectedCharge != null) {
            createOrder("GooglePay")
        }
    }

    /**
     * Receives both order-creation failures and GooglePayManager results. When the dialog is
     * attached, msg is always shown as a warning. Code 202085 additionally posts
     * RefreshEvent(false) and a success toast.
     */
    override fun onPayResult(code: Int, msg: String) {
        LogUtil.info(tag, "onPayState: code:$code$msg")
        if (isAdded()) {
            ToastUtil.showWarning(msg)
            if (code == 202085) {
                EventBus.getDefault().post(RefreshEvent(false))
                showToast(getString(R.string.operate_success))
            }
        }
    }
}
