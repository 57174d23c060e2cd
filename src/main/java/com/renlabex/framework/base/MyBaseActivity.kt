/*
 * Base activity that wraps its context through LanguageUtils, sets a data-binding layout as its
 * content and then runs subclass setup hooks. onCreate builds the binding before any hook runs, so
 * every hook can read binding. onViewReady is posted to the root view so it runs after onCreate
 * returns.
 */
package com.renlabex.framework.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.BarUtils
import com.renlabex.framework.util.util.LanguageUtils

/**
 * activity基类
 * 泛型VB：视图viewBinding
 */
abstract class MyBaseActivity<VB> : AppCompatActivity() {

    /** 上下文*/
    protected val context: Context by lazy { this }

    protected val activity by lazy { this }

    /** 视图viewBinding */
    // Read by subclasses as a property; Java reads it through getBinding().
    @get:JvmName("binding")
    var binding: VB? = null
        private set
    fun getBinding(): VB? {
        return binding
    }

    abstract fun getLayoutId(): Int

    abstract fun initParams()

    abstract fun initViews()

    abstract fun initListeners()

    abstract fun initObservers()

    abstract fun initData()

    /**
     * 视图加载完成
     */
    fun onViewReady() {}

    /** 设置状态栏后 resetStatusBar() */
    fun setupStatusBar() {
        // This clears the status bar color first (0 is an ARGB value with zero alpha) and then
        // switches the bar to light mode.
        resetStatusBar()
        BarUtils.setStatusBarLightMode(this, true)
    }

    fun resetStatusBar() {
        BarUtils.setStatusBarColor(this, 0)
    }


    override fun attachBaseContext(newBase: Context?) {
        // attachBaseContext runs before onCreate, so resource lookups and layout inflation already
        // see the wrapped context.
        super.attachBaseContext(LanguageUtils.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "当前Activity：${javaClass.simpleName}"
        //获取ViewBinding
        val viewBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId())
        //绑定生命周期
        viewBinding.lifecycleOwner = this
        binding = viewBinding as VB

        // Unlike in the fragment bases, listeners and observers are set up here before initParams
        // and initData.
        initViews()
        initListeners()
        initObservers()
        initParams()
        initData()

        viewBinding.root.post { onViewReady() }
    }

}
