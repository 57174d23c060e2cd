/*
 * Attaches an inflated loading overlay to a container view and tracks it in a map. Each key joins
 * the container's context hash and the container's own hash with "|". showLoadingView drops any
 * earlier overlay for the same container before it stores and adds a new one, so each key maps to
 * at most one overlay. removeLoadingView detaches the overlay and forgets it. A lifecycle
 * callback, registered on first use of the object, removes map entries for a destroyed activity
 * without detaching their views.
 */
package com.renlabex.framework.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resourceids.LoadingIds
import app.resourceids.TextResIds
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.renlabex.framework.extentions.isNotEmpty
import java.util.HashMap

object LoadingOverlayUtils {

    /**
     * For example, context hash 12345 and container hash 678 give the key "12345|678".
     */
    private val loadingViews: HashMap<String, View> = hashMapOf()

    fun getLoadingViews(): HashMap<String, View> = loadingViews

    /**
     * This runs once, on first access to the object, and only onActivityDestroyed does any work.
     */
    init {
        Utils.getApp()
            .registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

                }

                override fun onActivityStarted(activity: Activity) {

                }

                override fun onActivityResumed(activity: Activity) {

                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

                }

                override fun onActivityDestroyed(activity: Activity) {
                    // drop the loading views registered for the destroyed activity
                    getLoadingViews().filter {
                        // The trailing "|" keeps activity hash 12 from matching keys that begin
                        // with "123". filter returns a new map, so removing entries from the
                        // original during forEach does not disturb the iteration.
                        it.key.startsWith("${activity.hashCode()}|")
                    }.forEach {
                        getLoadingViews().remove(it.key)
                    }
                }
            })
    }

    fun removeLoadingView(targetView: View?){
        if(targetView==null) return
        // This must build the same key as showLoadingView, or the stored overlay is not found.
        val key = "${targetView.context.hashCode()}|${targetView.hashCode()}"
        val loadingView = loadingViews[key]
        if (loadingView!=null) {
            loadingViews.remove(key);
            // The entry is removed from the map even when the overlay was never attached to a
            // parent.
            if (loadingView.parent==null)return;
            (loadingView.parent as ViewGroup).removeView(loadingView);
        }
    }

    fun showLoadingView(targetView: View?, msg: String?) {
        if (targetView == null) return
        // It is inflated without a root, so nothing is attached until addView runs below.
        val loadingView = LayoutInflater.from(targetView.context).inflate(
            LoadingIds.firstDrawableResId,
            null,
            false
        )
        // When msg is not empty, it replaces the text that the inflated layout shows by default.
        if (msg.isNotEmpty()) {
            loadingView.findViewById<TextView>(TextResIds.loadingText).text = msg
        }
        val key = "${targetView.context.hashCode()}|${targetView.hashCode()}"
        // Removing first replaces an overlay that was already shown on this container instead of
        // stacking a second one.
        removeLoadingView(targetView)
        // The overlay is stored before the type check, so it is kept in the map even in the else
        // branch, where it is not attached.
        loadingViews[key] = loadingView
        if (targetView is LinearLayout) {
            targetView.addView(loadingView)
        } else if (targetView is FrameLayout) {
            targetView.addView(loadingView)
        } else if (targetView is RelativeLayout) {
            targetView.addView(loadingView)
        } else if (targetView is ConstraintLayout) {
            targetView.addView(loadingView)
        } else {
            // For other container types the overlay is not attached, and ToastUtils.showShort is called
            // with the overlay's class name.
            ToastUtils.showShort(loadingView::class.java.simpleName)
        }
    }

}
