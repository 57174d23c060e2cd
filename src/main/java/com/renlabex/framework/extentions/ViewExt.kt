/*
 * View helpers that set visibility on possibly null views, attach debounced click listeners
 * through ClickUtils, and show or remove a text loading overlay through LoadingOverlayUtils.
 */
package com.renlabex.framework.extentions

import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.renlabex.framework.util.LoadingOverlayUtils

fun View?.hide() {
    // GONE frees the view's layout space, whereas INVISIBLE keeps it.
    this?.visibility = View.GONE
}

fun View?.removeTextOverlay() {
    LoadingOverlayUtils.removeLoadingView(this)
}

fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * Replaces any click listener set earlier; clicks arrive through the onDebouncingClick override of ClickUtils.OnDebouncingClickListener.
 */
fun View.setSafeClick(action: () -> Unit) {
    // The ClickUtils default debounce window drops repeat taps that arrive too soon.
    val safeListener: ClickUtils.OnDebouncingClickListener = object : ClickUtils.OnDebouncingClickListener() {
        override fun onDebouncingClick(v: View) {
            action.invoke()
        }
    }
    setOnClickListener(safeListener)
}

fun View.showTextOverlay(text: String?) {
    LoadingOverlayUtils.showLoadingView(this, text)
}

fun View?.show() {
    this?.visibility = View.VISIBLE
}
