/*
 * Base fragment that inflates a data-binding layout for getLayoutId() and calls setup hooks, which
 * every subclass must implement. onCreateView stores the binding before onViewCreated runs, so
 * every hook can read it.
 */
package com.renlabex.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<VB> : Fragment() {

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "当前Fragment：${javaClass.simpleName}"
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
        // VB must match the binding generated for getLayoutId(). The cast is unchecked, so a
        // mismatch only appears where binding is used.
        binding = viewBinding as VB

        // The root is returned unattached, and the fragment manager adds it to container itself.
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order here differs from the dialog and activity bases: observers are registered
        // before listeners, and both come after initData.
        initViews()
        initParams()
        initData()
        initObservers()
        initListeners()
        view.post { onViewReady() }
    }

    /**
     * 视图加载完成
     */
    fun onViewReady() {}
}
