/*
 * Base for data-bound fragments: onCreate fetches the shared RoomViewModel and runs initData
 * before any view exists, then onCreateView asks getDataBindingConfig for a layout and variables,
 * inflates the binding and keeps an optional loading ProgressBar from it. Each onCreateAnimation
 * call posts a delayed lazy load through one Handler shared by all instances, and dispatchLazyLoad
 * calls onLazyLoad at most once per instance. Error and no-content views come from ViewStubs in
 * the subclass layout, are inflated on first use and afterwards only toggled. Every view reference
 * is dropped in onDestroyView, so a recreated view starts again from the stubs.
 */
package com.renlabex.live.ui.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.LiveApplication
import com.galderia.su.base.activity.BaseMvpActivity
import app.widget.DialogManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import io.reactivex.disposables.Disposable
import app.viewmodel.RoomViewModel

/**
 * Subclasses supply the layout and initData; the base owns the binding, lazy loading, the status
 * views and ServiceManager registration, which lasts from onAttach, or from a recreated view, to
 * onDestroyView.
 */
abstract class BaseFragment: Fragment() {

    /**
     * Set in onAttach by casting the context, so a host that is not an AppCompatActivity throws
     * ClassCastException there; onCreate and getActivityViewModel dereference it with !! and so
     * require onAttach to have run. Inside this class the name refers to this field, while
     * getActivity() reads the fragment's current host.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Non-null only from onCreateView until onDestroyView; showErrorOrNoContent and
     * showNoContentView dereference it with !!, so they must be called while the view exists.
     */
    var binding: ViewDataBinding? = null
        private set

    /**
     * Created on first use by getFragmentViewModel and reused, so ViewModels from it live in this
     * fragment's own store.
     */
    private var fragmentViewModelProvider: ViewModelProvider? = null

    /**
     * Created on first use by getActivityViewModel from the host activity, so its ViewModels are
     * shared with anything else using that activity's store.
     */
    private var activityViewModelProvider: ViewModelProvider? = null

    /**
     * Set to true by the first dispatchLazyLoad and never reset, not even when the view is
     * destroyed and recreated.
     */
    private var dataLoaded: Boolean = false

    /**
     * Inflated from their ViewStubs on first use and kept for toggling; cleared in onDestroyView
     * because a new view has fresh stubs.
     */
    private var noContentView: View? = null
    private var errorView: View? = null
    /**
     * Taken from the layout's loading_progress view only if that view is a ProgressBar; otherwise
     * it stays null and showProgressBar and hideProgressBar change nothing.
     */
    private var progressBar: ProgressBar? = null

    /**
     * These are static fields, so the last fragment to create its view sets the labels for every
     * ClassicsHeader and ClassicsFooter. It runs in onViewCreated, where getString has an attached
     * context.
     */
    private fun setRefreshTexts() {
        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.ry_upllup) //上拉加载更多（脚）
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.ry_footer_release) // 释放加载更多（脚）
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.ry_loadding) //正在加载...(脚)
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.ry_refreshing) //正在刷新中...(脚)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.ry_footer_finish) //加载完成(脚)
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.ry_footer_failed) //加载失败(脚)
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.ry_all_load) //全部加载完成（脚）

        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.ry_pull_down) //下拉刷新(头)
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.ry_refreshing) //正在刷新...（头）
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.ry_loadding) //正在加载（头）
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.ry_release) //释放即可刷新（头）
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.ry_header_finish) //刷新完成（头）
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.ry_header_failed) //刷新失败（头）
        ClassicsHeader.REFRESH_HEADER_UPDATE = getString(R.string.ry_header_last_time) //最后更新（头）
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AppCompatActivity
        ServiceManager.addClient(this)
    }

    var sharedViewModel: RoomViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from LiveApplication.getViewModelProvider keyed on the host
        // activity, so which instance is shared is decided there; it is assigned before initData
        // so subclasses can read sharedViewModel in initData.
        val application = activity!!.applicationContext as LiveApplication
        sharedViewModel = application.getViewModelProvider(activity!!).get(RoomViewModel::class.java)
        // initData runs in onCreate, before onCreateView, so binding is still null at this point.
        initData()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Posted on every call, 280 ms later; dataLoaded turns every post after the first into a
        // no-op.
        handler.postDelayed({ dispatchLazyLoad(this) }, 280L)
        return super.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The config is requested again on every view creation, so a subclass may return a new one
        // each time.
        val bindingConfig: DataBindingConfig = getDataBindingConfig()
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, bindingConfig.layoutId, container, false)
        // LiveData read by the layout is observed with the fragment itself as lifecycle owner.
        binding.setLifecycleOwner(this)
        if (bindingConfig.viewModel != null) {
            // binding variable id of the page view model
            binding.setVariable(BR.vm, bindingConfig.viewModel)
        }
        val bindingParams = bindingConfig.bindingParams
        // Copies each extra variable by index; SparseArray keeps keys in ascending order, so with
        // two params setVariable runs twice in key order, and a param under the same id as BR.vm
        // replaces the view model set above.
        var i = 0
        val size = bindingParams.size()
        while (i < size) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            i++
        }
        // Stored before returning so onViewCreated and the status-view helpers can reach the root.
        this.binding = binding
        return binding.root.apply {
            val progressView = findViewById<View>(R.id.loading_progress)
            if (progressView is ProgressBar) {
                progressBar = progressView
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ServiceManager.removeClient(this)
        //只取消自身的订阅
        if (disposable != null && !disposable?.isDisposed()!!) {
            disposable?.dispose()
        }
        // Copied to a local so the mutable nullable property can be smart-cast.
        val binding = binding
        if (binding != null) {
            binding.unbind()
        }
        // Clearing these means the next onCreateView, ProgressBar lookup and ViewStub inflation
        // start from the new view.
        this.binding = null
        errorView = null
        noContentView = null
        progressBar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addClient ignores a client already added, so this only restores one removed by
        // onDestroyView.
        ServiceManager.addClient(this)
        setRefreshTexts()
    }

    fun getBaseMvpActivity(): BaseMvpActivity<*, *>? {
        // A nullable cast: it gives null when the fragment is detached and throws
        // ClassCastException if the host is some other activity type.
        return getActivity() as BaseMvpActivity<*, *>?
    }

    fun getBaseActivity(): BaseActivity? {
        // Same as getBaseMvpActivity, for BaseActivity hosts.
        return getActivity() as BaseActivity?
    }

    protected abstract fun initData()

    protected abstract fun getDataBindingConfig(): DataBindingConfig

    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = ViewModelProvider(activity!!)
        }
        return activityViewModelProvider!!.get(modelClass)
    }

    protected fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider = ViewModelProvider(this)
        }
        return fragmentViewModelProvider!!.get(modelClass)
    }

    private fun dispatchLazyLoad(baseFragment: BaseFragment) {
        // Checks the flag on the fragment passed in and sets it on this one; the only caller
        // passes this, so both are the same instance.
        if (baseFragment.dataLoaded) return
        dataLoaded = true
        baseFragment.onLazyLoad()
    }

    /**
     * Empty by default; subclasses override it for work to run once, 280 ms after an
     * onCreateAnimation call.
     */
    protected open fun onLazyLoad() {
    }

    protected fun getNavController(): NavController {
        // Throws IllegalStateException when the fragment is not hosted under a NavHostFragment.
        return NavHostFragment.findNavController(this)
    }

    protected fun showFetchError(onClickListener: View.OnClickListener?) {
        // Uses the fetch-error image with both tip lines shown and the retry button wired to the
        // given listener.
        showErrorOrNoContent(R.mipmap.ic_fetch_data_error,
            getString(R.string.fetch_data_error_tips_01), true,
            getString(R.string.fetch_data_error_tips_02), true, true, onClickListener)
    }

    /**
     * create fetch data error or empty view
     *
     * @param imageRes             image resId
     * @param errorTips            error tips
     * @param showErrorTips        show error tips
     * @param noDataTips           no data tips
     * @param showNoDataTips       show no data tips
     * @param showRetry            show retry button
     * @param onClickListener      retry button click envent
     */
    protected fun showErrorOrNoContent(@DrawableRes imageRes: Int,
                                       errorTips: String,
                                       showErrorTips: Boolean,
                                       noDataTips: String,
                                       showNoDataTips: Boolean,
                                       showRetry: Boolean,
                                       onClickListener: View.OnClickListener?) {
        // Already inflated: it is only made visible again and rebound with the new arguments.
        // noContentView is left as it is, whereas showNoContentView hides errorView first.
        if (errorView != null) {
            errorView!!.visibility = View.VISIBLE
            bindErrorOrNoContent(imageRes, errorTips, showErrorTips, noDataTips, showNoDataTips, showRetry, onClickListener)
            return
        }
        // After ViewStub.inflate the stub is removed from the hierarchy, so this lookup finds a
        // ViewStub only the first time; if the layout has no such stub, nothing is shown and
        // nothing is bound.
        val viewStub = binding!!.root.findViewById<View>(R.id.vs_error_or_no_data_container)
        if (viewStub is ViewStub) {
            errorView = viewStub.inflate()
            bindErrorOrNoContent(imageRes, errorTips, showErrorTips, noDataTips, showNoDataTips, showRetry, onClickListener)
        }
    }

    protected fun showNoContentView() {
        // The error view is hidden first so only one status view shows.
        if (errorView != null) errorView!!.visibility = View.GONE
        if (noContentView != null) {
            noContentView!!.visibility = View.VISIBLE
            return
        }
        // Same stub handling as showErrorOrNoContent; the no-content view gets no image, text or
        // listener here.
        val viewStub = binding!!.root.findViewById<View>(R.id.vs_no_content_container)
        if (viewStub is ViewStub) {
            noContentView = viewStub.inflate()
        }
    }

    fun hideStatusViews() {
        // The progress bar is left untouched.
        if (noContentView != null) noContentView!!.visibility = View.GONE
        if (errorView != null) errorView!!.visibility = View.GONE
    }

    private fun bindErrorOrNoContent(@DrawableRes imageRes: Int,
                                     errorTips: String,
                                     showErrorTips: Boolean,
                                     noDataTips: String,
                                     showNoDataTips: Boolean,
                                     showRetry: Boolean,
                                     onClickListener: View.OnClickListener?) {
        // The inflated error layout must contain all four ids; a missing one leaves a null view
        // and the calls below throw.
        val ivNo = errorView!!.findViewById<ImageView>(R.id.noContentImage)
        val tvErrorTips = errorView!!.findViewById<TextView>(R.id.tv_error_tips)
        val tvNoDataTips = errorView!!.findViewById<TextView>(R.id.tv_no_data_tips)
        val btnTryAgin = errorView!!.findViewById<TextView>(R.id.btn_refresh)
        ivNo.setImageResource(imageRes)
        // A tip line shows only when its text is non-empty and its flag is true; for example
        // showEmptyState passes "" with false, so the error line is GONE and only the no-data line
        // shows.
        if (!TextUtils.isEmpty(errorTips) && showErrorTips) {
            tvErrorTips.visibility = View.VISIBLE
            tvErrorTips.text = errorTips
        } else {
            tvErrorTips.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(noDataTips) && showNoDataTips) {
            tvNoDataTips.visibility = View.VISIBLE
            tvNoDataTips.text = noDataTips
        } else {
            tvNoDataTips.visibility = View.GONE
        }
        // Hiding the button does not clear a listener set by an earlier call.
        if (showRetry) {
            btnTryAgin.visibility = View.VISIBLE
            btnTryAgin.setOnClickListener(onClickListener)
        } else {
            btnTryAgin.visibility = View.GONE
        }
    }

    fun showProgressBar() {
        // Logs the current reference, which is null when the layout has no loading_progress
        // ProgressBar.
        LogUtil.info("BaseFragment", "progressBar: $progressBar")
        progressBar?.visibility = View.VISIBLE
        // Showing progress also hides any error or no-content view.
        hideStatusViews()
    }

    fun hideProgressBar() {
        progressBar?.visibility = View.GONE
    }

    protected val dialogManager: DialogManager
        get() = if (getActivity() is BaseMvpActivity<*,*>) {
            getBaseMvpActivity()!!.getDialogManager()!!
        } else getBaseActivity()!!.getDialogManager()!!


    /**
     * 显示无数据
     */
    protected fun showEmptyState() {
        // Empty-data image, only the no-data tip, no retry button.
        showErrorOrNoContent(R.mipmap.ic_fetch_data_empty,
            "", false, getString(R.string.fetch_data_empty_tips), true, false, null)
    }

    /**
     * 显示无数据-灰色
     */
    protected fun showEmptyGreyState() {
        // Like showEmptyState but with the grey empty image.
        showErrorOrNoContent(R.mipmap.icon_content_empty_grey,
            "", false, getString(R.string.fetch_data_empty_tips), true, false, null)
    }

    fun showNoDataIcon(@DrawableRes imageRes: Int, onClickListener: View.OnClickListener?){
        // Retry is on, so the button shows even when the listener is null.
        showErrorOrNoContent(imageRes,
            "", false, getString(R.string.fetch_data_empty_tips), true, true, onClickListener)
    }


    /**
     * With no arguments, both tips and the retry button are hidden, leaving just the empty image.
     * The default strings are read with getString at call time, which needs an attached context.
     */
    fun showNetworkErrorOrNoDataContent(@DrawableRes imageRes: Int = R.mipmap.ic_fetch_data_empty,
                                                errorTips: String = getString(R.string.fetch_data_error_tips_01),
                                                showErrorTips: Boolean = false,
                                                noDataTips: String = getString(R.string.fetch_data_empty_tips),
                                                showNoDataTips: Boolean = false,
                                                showRetry: Boolean = false, onClickListener: View.OnClickListener? = null){
        showErrorOrNoContent(imageRes,
            errorTips, showErrorTips, noDataTips, showNoDataTips, showRetry, onClickListener)
    }

    fun showNoDataContentIconSelf(@DrawableRes imageRes: Int = R.mipmap.icon_content_empty_grey, onClickListener: View.OnClickListener? = null){
        // Grey image by default; goes through showNoDataIcon, so the retry button is always shown.
        showNoDataIcon(imageRes, onClickListener)
    }

    protected fun showToast(msg: String?) {
        ToastUtil.showToast(null, msg, 0)
    }


    companion object {

        /**
         * One Handler for all instances, created with no looper argument, so its posts run on the
         * looper of the thread that initializes BaseFragment.
         */
        private val handler = Handler()
    }

    @JvmField
    var disposable: Disposable?=null

}
