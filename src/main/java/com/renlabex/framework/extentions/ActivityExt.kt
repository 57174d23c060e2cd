/*
 * Returns the Context as a live AppCompatActivity, or null when absent, finishing or destroyed.
 */
package com.renlabex.framework.extentions

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

fun Context?.getValidActivity(): AppCompatActivity? =
    if (this == null) {
        null
    } else {
        (this as AppCompatActivity).takeUnless {
            isFinishing || isDestroyed
        }
    }
