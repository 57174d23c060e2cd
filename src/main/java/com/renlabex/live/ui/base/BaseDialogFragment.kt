/*
 * A base dialog fragment that builds its view from a data-binding layout chosen by the subclass
 * and switches between loading, error and content states. onAttach stores the host activity.
 * onCreate runs initView and then fetches the shared RoomViewModel. onCreateView inflates the
 * layout from getBindingConfig, binds its variables and looks up the optional progress bar.
 * onStart calls loadData, and onDestroyView drops every view reference. The error or empty-state
 * layout is inflated from a ViewStub the first time it is needed and reused after that.
 */
package com.renlabex.live.ui.base

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.live.LiveApplication
import com.galderia.su.base.activity.BaseMvpActivity
import app.viewmodel.RoomViewModel
import app.widget.DialogManager

abstract class BaseDialogFragment : AppCompatDialogFragment() {
    lateinit var mActivity: AppCompatActivity
    private lateinit var viewModel: RoomViewModel
    private var binding: ViewDataBinding? = null
    private var loadingProgress: ProgressBar? = null
    private var errorView: View? = null
    private var contentView: View? = null

    private var fragmentViewModelProvider: ViewModelProvider? = null
    private var activityViewModelProvider: ViewModelProvider? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity or this cast throws ClassCastException;
        // getActivityViewModel relies on this field, so calling it before attach throws
        // UninitializedPropertyAccessException.
        mActivity = context as AppCompatActivity
    }

    fun getBinding(): ViewDataBinding? {
        return binding
    }

    /**
     * 确保DialogFragment绑定的ViewModel和DialogFragment的生命周期一致
     *
     * @param modelClass 所绑定的ViewModel的Class
     * @param <T>        所绑定的ViewModel
     * @return ViewModel
    </T> */
    protected fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        // The provider is created once and cached, so repeated calls for the same class return the
        // same instance until the fragment's ViewModelStore is cleared.
        if (fragmentViewModelProvider == null) {
            fragmentViewModelProvider = ViewModelProvider(this)
        }
        return fragmentViewModelProvider!!.get(modelClass)
    }

    /**
     * 确保DialogFragment绑定的ViewModel和宿主Activity的生命周期一致
     *
     * @param modelClass 所绑定的ViewModel的Class
     * @param <T>        所绑定的ViewModel
     * @return ViewModel
    </T> */
    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (activityViewModelProvider == null) {
            activityViewModelProvider = ViewModelProvider(mActivity)
        }
        return activityViewModelProvider!!.get(modelClass)
    }

    protected abstract fun initView()
    protected abstract fun getBindingConfig(): DataBindingConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs before onCreateView, so the binding does not exist yet and getBinding
        // still returns null here.
        initView()
        // Requires the application object to be a LiveApplication; otherwise the cast throws.
        viewModel = (mActivity.applicationContext as LiveApplication).getViewModelProvider(mActivity)[RoomViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val bindingConfig = getBindingConfig()
        val layoutId = bindingConfig.layoutId
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        val mBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        // Makes LiveData-backed binding expressions follow this fragment's lifecycle.
        mBinding.lifecycleOwner = this
        //通用变量
        mBinding.setVariable(BR.vm, bindingConfig.viewModel)
        //绑定其他变量
        val bindingParams = bindingConfig.bindingParams
        // The extra parameters are read by index with keyAt and valueAt, so each key is used as a
        // binding variable id, set alongside BR.vm.
        for (i in 0 until bindingParams.size()) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        binding = mBinding
        val loadingView = mBinding.root.findViewById<View>(R.id.loading_progress)
        // Layouts without a loading_progress ProgressBar leave this null, so showLoading and
        // hideLoadingProgress then do nothing to it.
        if (loadingView != null && loadingView is ProgressBar) {
            loadingProgress = loadingView
        }
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadingProgress = null
        // Unbinding and clearing the references stops the fragment from holding the destroyed view
        // hierarchy while the instance lives on, for example on the back stack.
        binding?.unbind()
        binding = null
        errorView = null
        contentView = null
        loadingProgress = null
    }

    /**
     * 获取 BaseMvpActivity
     */
    val mvpActivity: BaseMvpActivity<*, *>?
        get() = activity as BaseMvpActivity<*, *>?

    /**
     * 获取 BaseActivity
     */
    val baseActivity: BaseActivity?
        get() = activity as BaseActivity?

    protected val dialogManager: DialogManager
        get() = if (activity is BaseMvpActivity<*, *>) {
            // Throws if the activity is detached or its dialogManager is null; an activity of
            // neither type fails the cast in baseActivity.
            mvpActivity!!.dialogManager!!
        } else {
            baseActivity!!.dialogManager!!
        }

    protected abstract fun loadData()
    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back from the background loads data again; subclasses
        // must tolerate repeated calls.
        loadData()
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // The dialog is added as a normal fragment transaction on the back stack, so Back pops it;
        // commit throws IllegalStateException if the host has already saved its state.
        val transaction = fragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.add(this, tag).addToBackStack(null)
        transaction.commit()
    }

    open fun showLoading() {
        loadingProgress?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        contentView?.visibility = View.GONE
    }

    /** Hides the loading and state views, leaving the content shown. */
    fun showContent() {
        loadingProgress?.visibility = View.GONE
        errorView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }

    fun hideLoadingProgress() {
        loadingProgress?.visibility = View.GONE
    }

    /**
     * 网络出错提示
     *
     */
    protected fun showNetworkError(listener: View.OnClickListener?) {
        // Shows the error icon, both tip texts and the refresh button wired to the listener.
        showStateView(R.mipmap.ic_fetch_data_error, getString(R.string.fetch_data_error_tips_01), true, getString(R.string.fetch_data_error_tips_02), true, true, listener)
    }

    /**
     * 显示状态view
     *
     * @param iconId           图标
     * @param title            标题
     * @param isShowTitle      是否显示标题
     * @param desc             描述
     * @param isShowDesc       是否显示描述
     * @param isShowRefreshBtn 是否显示刷新按钮
     * @param listener         刷新按钮响应事件
     */
    protected fun showStateView(@DrawableRes iconId: Int, title: String?, isShowTitle: Boolean, desc: String?, isShowDesc: Boolean,
                                isShowRefreshBtn: Boolean, listener: View.OnClickListener?) {
        // Once the error view has been inflated, later calls make it visible again and apply the
        // icon, texts and listener passed in.
        if (errorView != null) {
            errorView!!.visibility = View.VISIBLE
        }
        // Needs the view to exist, since binding is null outside onCreateView to onDestroyView; on
        // the first call this id resolves to the ViewStub itself.
        val view = binding!!.root.findViewById<View>(R.id.vs_error_or_no_data_container)
        // If there is no stub under this id and nothing was inflated earlier, the call does
        // nothing.
        if (view is ViewStub || errorView != null) {
            // A ViewStub can be inflated only once, because it removes itself from its parent;
            // later calls skip this and reuse errorView.
            if (view is ViewStub) errorView = view.inflate()
            errorView?.run {
                val icon: ImageView = findViewById(R.id.noContentImage)
                val textTitle: TextView = findViewById(R.id.tv_error_tips)
                val textDesc: TextView = findViewById(R.id.tv_no_data_tips)
                val btnRefresh: TextView = findViewById(R.id.btn_refresh)
                icon.setImageResource(iconId)
                // The title shows only when it is non-empty and its flag is true; showEmptyView
                // passes null and false, so the title stays hidden.
                if (TextUtils.isEmpty(title) || !isShowTitle) {
                    textTitle.visibility = View.GONE
                } else {
                    textTitle.visibility = View.VISIBLE
                    textTitle.text = title
                }
                if (TextUtils.isEmpty(desc) || !isShowDesc) {
                    textDesc.visibility = View.GONE
                } else {
                    textDesc.visibility = View.VISIBLE
                    textDesc.text = desc
                }
                // The listener is set only when the button is shown; a hidden button keeps
                // whatever listener an earlier call gave it.
                if (isShowRefreshBtn) {
                    btnRefresh.visibility = View.VISIBLE
                    btnRefresh.setOnClickListener(listener)
                } else {
                    btnRefresh.visibility = View.GONE
                }
            }


        }
    }

    /**
     * 显示空数据状态
     */
    protected fun showEmptyView() {
        // Shows only the empty icon and description, with no title and no refresh button.
        showStateView(R.mipmap.ic_fetch_data_empty, null, false, getString(R.string.fetch_data_empty_tips), true, false, null)
    }
}
