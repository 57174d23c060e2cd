/*
 * A centered dialog for typing a broadcast message of up to 60 characters, showing the user's gold
 * balance and the broadcast cost read from config. After the view is created it asks IPayService
 * for the current user's wallet. The answer arrives through a ServiceManager event in
 * onGetWalletInfo, which needs the registration done in onCreate. The send-text control opens
 * RoomRechargeDialog as a child dialog. The confirm button hands non-empty text to the
 * SubmitCallback set through setCallback and then closes.
 */
package app.room.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.linkedaudio.channel.R
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.live.ui.base.BaseDialogFragment
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.auth.IAuthService
import com.torsabex.pay.IPayService
import com.torsabex.pay.IPayServiceClient
import com.torsabex.pay.bean.WalletInfo
import com.torsabex.user.VersionsService
import com.galderia.su.utils.NumberFormatUtils
import app.binding.InputBarBinding as DialogRoomWholeNotifyBinding

class WholeNotifyDialog : BaseDialogFragment() {

    /**
     * Receives the typed message when the right button is pressed with non-empty input.
     */
    interface SubmitCallback {
        fun submit(text: String)
    }

    companion object {
        @JvmStatic
        fun newInstance(): WholeNotifyDialog = WholeNotifyDialog()
    }

    private val tag = WholeNotifyDialog::class.java.simpleName
    private lateinit var mBind: DialogRoomWholeNotifyBinding
    /**
     * May stay null; submit is then skipped, but the dialog still dismisses.
     */
    private var callback: SubmitCallback? = null

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.dialog_room_whole_notify, null)
    }

    /**
     * Full width, content height, centered, with a transparent window background.
     */
    override fun loadData() {
        val window = dialog?.window
        val attributes = window?.attributes
        window?.attributes = attributes
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Fragment_dialog_style)
        ServiceManager.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here ends wallet events once the view, and so mBind, is gone.
        ServiceManager.unregister(this)
        // Dropping the callback ensures the dialog no longer holds the caller's object after the
        // view is destroyed.
        callback = null
    }

    /**
     * Delivered by ServiceManager for IPayServiceClient events. A null wallet is ignored;
     * otherwise goldNum is formatted by NumberFormatUtils and shown in hintText.
     */
    @CoreEvent(coreClientClass = IPayServiceClient::class)
    fun onGetWalletInfo(walletInfo: WalletInfo?) {
        if (walletInfo != null) {
            val text = NumberFormatUtils.formatIntegerNumber(walletInfo.goldNum)
            mBind.hintText.setText(text)
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val attributes = window?.attributes
        // Keeps the dim flag set but with a fully transparent dim
        attributes?.dimAmount = 0f
        attributes?.let { item -> item.flags = item.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        window?.attributes = attributes
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBind = getBinding() as DialogRoomWholeNotifyBinding

        setupInput()
        setupTextLimit()

        // The wallet request is asynchronous; its result comes back through onGetWalletInfo.
        val uid = ServiceManager.getService(IAuthService::class.java).getCurrentUid()
        ServiceManager.getService(IPayService::class.java).getWalletInfo(uid)
    }

    fun setCallback(callback: SubmitCallback?) {
        this.callback = callback
    }

    private fun setupInput() {
        // The cost comes from the serviceBroadcastCost config entry and is inserted into the
        // hint's format string.
        val cost = ServiceManager.getService(VersionsService::class.java).configData
            .getInt("serviceBroadcastCost")
        mBind.inputEdit.setHint(String.format(getString(R.string.info_notify_whole), cost))

        mBind.inputEdit.setFocusableInTouchMode(true)
        mBind.inputEdit.requestFocus()

        // Opens the keyboard shortly after the input has been focused
        val inputManager = mBind.inputEdit.context.getSystemService(InputMethodManager::class.java)
        mBind.inputEdit.postDelayed({
            inputManager?.showSoftInput(mBind.inputEdit, InputMethodManager.SHOW_IMPLICIT)
        }, 80)

        // Opening the recharge dialog through childFragmentManager ties its lifetime to this
        // dialog.
        mBind.sendText.setOnClickListener {
            val rechargeDialog = RoomRechargeDialog.newInstance()
            rechargeDialog.show(childFragmentManager, "recharge")
        }
        mBind.leftButton.setOnClickListener { dismiss() }
        mBind.rightButton.setOnClickListener {
            val text = mBind.inputEdit.getText().toString()
            // Empty input leaves the dialog open; text of only spaces is not empty and is
            // submitted.
            if (!TextUtils.isEmpty(text)) {
                callback?.submit(text)
                dismiss()
            }
        }
    }

    /**
     * LengthFilter caps the input at 60 characters, and the counter is rewritten after every
     * change. Pasting 75 characters keeps the first 60 and shows "60/60".
     */
    private fun setupTextLimit() {
        val maxLength = 60
        // Sets the counter before any edit, since afterTextChanged has not yet fired.
        mBind.counterText.setText("0/$maxLength")
        mBind.inputEdit.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength)))
        mBind.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                mBind.counterText.setText("$length/$maxLength")
            }
        })
    }
}
