/*
 * Shows a bottom-anchored dialog about the current room, with three swipeable tabs and an optional
 * web page overlay. onCreateView sizes the window, inflates the binding and calls initViews, which
 * wires the buttons and builds the tabs from the room in AvRoomDataManager. show(url) later
 * creates a WebView and sets loadState to 1; loadPage then adds query parameters, loads the URL
 * and attaches the view, and initWebView configures settings, the script bridge and the clients.
 * releaseWebView tears the overlay down on back click, on scheduleHideLoading and on view
 * destruction, and chat events reach the page through the bridge.
 */
package app.roominfo

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.LanguageUtils
import com.renlabex.framework.util.util.LogUtil
import com.renlabex.live.ui.page.report.ReportActivity
import com.torsabex.auth.IAuthService
import com.torsabex.home.TabInfo
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.redpacket.bean.WebViewInfo
import com.torsabex.room.bean.RoomInfo
import com.torsabex.user.IUserService
import com.galderia.su.base.fragment.BaseDialogFragment
import com.galderia.su.ui.moment.fragment.MineMomentFragment

import app.state.JsBridge

import app.activity2.UserActivityListFragment

import com.galderia.su.ui.widget.magicindicator.ViewPagerHelper

import org.greenrobot.eventbus.ThreadMode

import app.tabs.TabNavigatorAdapter

import app.binding.TabPagerBinding

import org.greenrobot.eventbus.Subscribe

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import message.ChatMessageEvent

/**
 * show(url) reads binding, so it may only be called after onCreateView has run for this instance.
 */
class RoomMoreInfoDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): RoomMoreInfoDialog {
            return RoomMoreInfoDialog()
        }
    }

    private class WebTitleChromeClient internal constructor() : WebChromeClient() {
        override fun onReceivedTitle(webView: WebView, title: String) {
            super.onReceivedTitle(webView, title)
        }
    }

    /**
     * Filled from the page's shareInfo() result after each page load; a parse error leaves the
     * earlier value in place.
     */
    private var webViewInfo: WebViewInfo? = null
    private val tag = RoomMoreInfoDialog::class.java.simpleName
    private lateinit var binding: TabPagerBinding
    /**
     * Created in show and cleared by releaseWebView, so scheduleHideLoading posts work only while
     * an overlay session exists.
     */
    private var handler: Handler? = null
    private var jsBridge: JsBridge? = null
    /**
     * 1 while the overlay is opened by show, 0 after hideLoading; it reaches JsBridge only once,
     * when initWebView builds the bridge.
     */
    private var loadState = 0

    /**
     * Non-null only between show and releaseWebView; loadPage and initWebView return early while
     * it is null.
     */
    private var webView: WebView? = null

    private fun hideLoading() {
        loadState = 0
        binding.leftLayout.visibility = View.GONE
    }

    private fun initViews() {
        binding.iconThree.setOnClickListener { view -> onCloseClick(view) }
        // With no current room, only the close button is wired; report, title and tabs stay unset.
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        binding.iconTwo.setOnClickListener { view -> onReportClick(roomInfo, view) }
        // The report button is hidden when the viewer's uid equals the room's uid.
        binding.iconTwo.visibility = if (ServiceManager.getService(IAuthService::class.java).currentUid == roomInfo.uid) View.GONE else View.VISIBLE
        // Uses only the cached user; if none is cached the nick is null and the title shows no
        // text.
        binding.titleView.text = ServiceManager.getService(IUserService::class.java).getCacheUserInfoByUid(roomInfo.uid)?.nick
        initTabs(roomInfo.getUid())
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onReportClick(roomInfo: RoomInfo, view: View?) {
        ReportActivity.startReport(binding.iconTwo.context, roomInfo.getUid().toString() + "")
        dismiss()
    }

    /**
     * Tab ids 1 to 3 line up with pager positions 0 to 2, so a click on tab i moves the pager to
     * item i, and ViewPagerHelper keeps the indicator in step when the user swipes.
     */
    private fun initTabs(roomUid: Long) {
        val titles = ArrayList<TabInfo>()
        titles.add(TabInfo(1, getString(R.string.info_owner_room)))
        titles.add(TabInfo(2, getString(R.string.action_1)))
        titles.add(TabInfo(3, getString(R.string.user_moment)))
        val tabNavigatorAdapter = TabNavigatorAdapter(
            requireContext(),
            titles, 0
        )
        tabNavigatorAdapter.setOnTabClickListener { position -> selectTab(position) }
        tabNavigatorAdapter.setTextSize(16)
        tabNavigatorAdapter.setMinScale(1.0F)
        tabNavigatorAdapter.setNormalColor(R.color.color_8C8C8C)
        tabNavigatorAdapter.setSelectedColor(R.color.color_333333)
        tabNavigatorAdapter.setIndicatorColor(R.color.color_8561ff)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(tabNavigatorAdapter)
        binding.indicator.setNavigator(commonNavigator)
        binding.pager.setAdapter(object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Must stay equal to the number of TabInfo entries added above, or tabs and pages
                // fall out of step.
                return 3
            }

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        RoomInfoFragment()
                    }
                    1 -> {
                        UserActivityListFragment.newInstance(roomUid)
                    }
                    else -> {
                        // The third page gets both the room's uid and the viewer's uid.
                        MineMomentFragment.newInstance(roomUid, ServiceManager.getService(IAuthService::class.java).currentUid)
                    }
                }
            }
        })
        // With three pages, a limit of 2 keeps every page alive once it has been created.
        binding.pager.setOffscreenPageLimit(2)
        ViewPagerHelper.bind(binding.indicator, binding.pager)
    }

    private fun selectTab(position: Int) {
        binding.pager.setCurrentItem(position)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webView = webView
        if (webView == null) {
            return
        }
        val settings = webView.getSettings()
        settings.setDomStorageEnabled(true)
        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        settings.setAllowFileAccess(true)
        settings.setJavaScriptEnabled(true)
        settings.setUseWideViewPort(true)
        settings.setBlockNetworkImage(false)
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        // The bridge receives the loadState current at this moment, which is 1 when reached
        // through show.
        jsBridge = JsBridge(webView, this, 0)
        jsBridge!!.setLoadState(loadState)
        // Page scripts reach the bridge under the name androidJsObj.
        webView.addJavascriptInterface(jsBridge!!, "androidJsObj")
        webView.setWebViewClient(object : WebViewClient() {
            // Example: a raw result "{\"a\":1}" loses its backslashes to become "{"a":1}", then
            // its leading and trailing quotes, leaving {"a":1} for Gson to parse into WebViewInfo.
            private fun parseShareInfo(room: RoomMoreInfoDialog, value: String) {
                LogUtil.printChunked("onReceiveValue11", "" + room.webViewInfo)
                if (!StringUtil.isEmpty(value) || value != "null") {
                    // The script result arrives JSON-escaped and wrapped in quotes
                    var value = value.replace("\\", "")
                    if (value.indexOf("\"") == 0) {
                        value = value.substring(1, value.length)
                    }
                    if (value.lastIndexOf("\"") == value.length - 1) {
                        value = value.substring(0, value.length - 1)
                    }
                    try {
                        room.webViewInfo = Gson()
                            .fromJson(value, WebViewInfo::class.java)
                        LogUtil.printChunked("onReceiveValue", "" + room.webViewInfo)
                    } catch (e: JsonSyntaxException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onPageFinished(webView: WebView, url: String) {
                try {
                    // Reads the dialog's field, not the parameter; if the overlay was released
                    // first, the exception is caught and logged below.
                    val webView = this@RoomMoreInfoDialog.webView
                    webView!!.evaluateJavascript("shareInfo()") {
                        value: String -> parseShareInfo(
                    this@RoomMoreInfoDialog,
                        value
                    )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.printChunked("onReceiveValue11Exception", "" + webViewInfo + "   " + e)
                }
                super.onPageFinished(webView, url)
            }

            // Lets the user choose: the positive button proceeds, the negative button cancels, and
            // releasing the back key cancels and closes the prompt.
            override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
                val builder = AlertDialog.Builder(activity!!)
                builder.setMessage(getString(R.string.ssl_fail_toast))
                builder.setPositiveButton(
                    getString(R.string.go_on),
                    DialogInterface.OnClickListener { _, _ -> sslErrorHandler.proceed() })
                builder.setNegativeButton(
                    getString(R.string.cancel),
                    DialogInterface.OnClickListener { _, _ -> sslErrorHandler.cancel() })
                builder.setOnKeyListener(object : DialogInterface.OnKeyListener {
                    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent): Boolean {
                        if (keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            sslErrorHandler.cancel()
                            dialogInterface!!.dismiss()
                            return true
                        }
                        return false
                    }
                })
                val alertDialog = builder.create()
                alertDialog.show()
                // getButton returns null until the dialog has been shown, so the colours are set
                // after show().
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }
        })
        webView.setWebChromeClient(WebTitleChromeClient())
        val userAgentString = webView.getSettings().getUserAgentString()
        // The suffix is joined to the existing agent string with no separator.
        webView.getSettings().setUserAgentString(userAgentString + "hawaApp")
    }

    /**
     * Safe to call repeatedly: a second call finds webView null and only clears the frame again.
     * The view leaves frameLayout before it is destroyed.
     */
    private fun releaseWebView() {
        if (handler != null) {
            handler = null
        }
        binding.frameLayout.removeAllViews()
        val webView = webView
        if (webView != null) {
            webView.removeAllViews()
            webView.destroy()
            this.webView = null
        }
    }

    private fun loadPage(url: String) {
        if (webView == null) {
            return
        }
        var url = url
        if (!url.contains("language=")) {
            url += (if (url.contains("?")) "&language=" else "?language=") + LanguageUtils.getLanguageCode()
        }
        if (!url.contains("uid=")) {
            url += (if (url.contains("?")) "&uid=" else "?uid=") + ServiceManager.getService(IAuthService::class.java).currentUid
        }
        val webView = webView
        webView!!.loadUrl(url)
        // The view is attached after loadUrl, and initWebView then configures it.
        binding.frameLayout.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        initWebView()
    }

    private fun onBackClick(view: View) {
        releaseWebView()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Assumes the dialog and its window already exist when the view is created.
        val window = dialog!!.window!!
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_room_more_info,
            window.findViewById<ViewGroup>(android.R.id.content),
            false
        )
        setCancelable(true)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Height is the screen height minus 198dp in pixels; for example, a 2000px screen at
        // density 3 gives 2000 − 594 = 1406px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(requireContext()) - ScreenUtil.dip2px(198F))
        window.setGravity(Gravity.BOTTOM)
        initViews()
        return binding.root
    }

    /**
     * hideLoading is posted to run one millisecond later, but releaseWebView runs at once. If show
     * was never called, handler is null and only the release happens.
     */
    fun scheduleHideLoading() {
        handler?.postDelayed({ hideLoading() }, 1)
        releaseWebView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseWebView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WebMsgEvent(chatMessageEvent: ChatMessageEvent) {
        LogUtil.traceChunked(tag, "onRecvMessage\uff1a" + chatMessageEvent.message)
        jsBridge?.dispatchMessage(chatMessageEvent.message)
    }

    fun show(url: String) {
        // A no-argument Handler binds to the calling thread's looper, so the delayed hideLoading
        // runs on that thread.
        handler = Handler()
        binding.leftLayout.visibility = View.VISIBLE
        // The back icon only releases the web view.
        binding.iconOne.setOnClickListener { view -> onBackClick(view) }
        binding.subtitleView.text = getString(R.string.introduce_room_level)
        webView = WebView(requireContext())
        loadState = 1
        loadPage(url)
    }
}
