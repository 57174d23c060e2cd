/*
 * Base dialog fragment that inflates a data-binding layout, sizes and dims its window, and runs
 * subclass setup hooks. The chained setters store dimAmount, cancelable, bottomGravity and
 * widthRatio in plain fields, and onStart later copies them into the window attributes.
 * onCreateView inflates getLayoutId() and keeps the result in binding; onViewCreated then calls
 * the init hooks in a fixed order and posts onViewReady. These settings live in fields, not in
 * arguments, so a fragment that the system recreates starts again from the defaults.
 */
package com.renlabex.framework.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ScreenUtils
import app.resourceids.MiscResIds

abstract class BaseDialogFragment<VB> : AppCompatDialogFragment() {

    private var widthRatio: Float = 0.8f
    private var heightRatio: Float = 0f
    private var dimAmount: Float = 0.5f
    private var cancelable: Boolean = true
    private var bottomGravity: Boolean = false

    /** 视图viewBinding */
    // Read by subclasses as a property; Java reads it through getBinding().
    @get:JvmName("binding")
    var binding: VB? = null
        private set
    /**
     * The JvmName renames the property getter to binding() on the JVM, so it does not clash with
     * this explicit getBinding().
     */
    fun getBinding(): VB? {
        return binding
    }

    /** 设置背景透明度 0f- 1f */
    fun setDimAmount(_dimAmount: Float): BaseDialogFragment<VB> {
        dimAmount = _dimAmount
        return this
    }

    /** 设置是否可以触摸外部区域关闭 */
    fun setCancelable2(_cancelable: Boolean): BaseDialogFragment<VB> {
        // The value is kept until onStart passes it to setCancelable, so a change made while the
        // dialog is shown applies from the next onStart.
        this.cancelable = _cancelable
        return this
    }

    /** 设置是否几乎底部显示 */
    fun setBottomGravity(_bottomGravity: Boolean): BaseDialogFragment<VB> {
        this.bottomGravity = _bottomGravity
        return this
    }

    /**
     * The width is a fraction of ScreenUtils.getScreenWidth(), truncated to an int; e.g. 1080 × 0.8 = 864.
     */
    fun setWidthRatio(_widthRatio: Float): BaseDialogFragment<VB> {
        this.widthRatio = _widthRatio
        return this
    }

    abstract fun getLayoutId(): Int

    open fun initParams() {}

    abstract fun initViews(view: View, dialog: BaseDialogFragment<VB>)

    abstract fun initListeners()

    open fun initObservers() {}

    /** Click handlers of the dialog's views; set after the listeners. */
    open fun initClick() {}

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "当前Dialog：${javaClass.simpleName}"
        // setStyle only affects a dialog that has not been created yet, so it runs here, before
        // the dialog is built; STYLE_NO_TITLE drops the title area.
        setStyle(
            STYLE_NO_TITLE,
            MiscResIds.firstMiscResId
        )
    }

    /**
     * 开始使用ViewBinding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        //获取ViewBinding
        val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            getLayoutId(),
            container,
            false
        )
        //绑定生命周期
        viewBinding.lifecycleOwner = this
        // VB must be the binding class generated for getLayoutId(). The cast is unchecked, so a
        // mismatch only shows up where a subclass uses binding.
        binding = viewBinding as VB
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window only exists once the dialog has been created, so sizing waits for
        // onStart and is done again on every start.
        dialog!!.let {
            val window = it.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.dimAmount = dimAmount
                if (bottomGravity) {
                    // Without bottomGravity the window keeps the gravity it already has.
                    layoutParams.gravity = Gravity.BOTTOM
                }
                layoutParams.width = (ScreenUtils.getScreenWidth() * widthRatio).toInt()
                // Only ratios strictly between 0 and 1 set the height; 0 or 1 and above leave it
                // unchanged, e.g. ScreenUtils.getScreenHeight() 2000 × 0.5 = 1000.
                if (heightRatio > 0f && heightRatio < 1f) {
                    layoutParams.height = (ScreenUtils.getScreenHeight() * heightRatio).toInt()
                }
                // Assigning the edited attributes back is what makes the window apply the new
                // values.
                window.attributes = layoutParams
            }
            setCancelable(cancelable)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first and receives this fragment, so the later hooks can rely on views
        // that are already set up.
        initViews(view, this)
        initParams()
        initData()
        initListeners()
        initObservers()
        initClick()

        // Posting to the view queues onViewReady to run after onViewCreated has returned.
        view.post { onViewReady() }
    }

    /**
     * 视图加载完成
     */
    fun onViewReady() {}

    companion object
}
