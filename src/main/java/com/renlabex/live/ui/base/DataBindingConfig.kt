/*
 * Holds a layout id, an optional view model and extra binding variables keyed by id, which
 * BaseFragment.onCreateView applies.
 */
package com.renlabex.live.ui.base

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * DataBinding config
 *
 */
class DataBindingConfig(val layoutId: Int, val viewModel: ViewModel?) {
    private val bindingVariables = SparseArray<Any>()
    fun addBindingParam(variableId: Int, obj: Any?): DataBindingConfig {
        // The first non-null value per id wins; later calls are ignored.
        if (bindingVariables[variableId] == null) {
            bindingVariables.put(variableId, obj)
        }
        return this
    }

    val bindingParams: SparseArray<Any>
        get() = bindingVariables
}
