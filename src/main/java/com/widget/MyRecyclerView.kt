/*
 * RecyclerView whose item animations are turned off at construction by clearing its item animator.
 */
package com.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView(context: Context, attributeSet: AttributeSet?): RecyclerView(context, attributeSet) {

    init {
        itemAnimator = null
    }
}
