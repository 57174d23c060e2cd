/*
 * Tracks open activities as weak references on a stack, plus a counter that pushActivity
 * increments and removeActivity decrements on every call. getTopActivity and removeActivity first
 * drop entries whose activity was collected. hasActivities reads only the counter, so it reflects
 * the push and remove calls made rather than the entries still alive.
 */
package app.activity

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * 页面管理
 */
object ActivityStackManager {
    private var activityCount = 0

    /**
     * Weak references let a collected activity leave a cleared entry instead of being held in
     * memory; the last element is the most recent push.
     */
    private val activityStack: Stack<WeakReference<Activity>> = Stack()
    private val tag = "ActivityStackManager"
    private fun pruneClearedActivities() {
        val iterator = activityStack.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove()
            }
        }
    }

    fun pushActivity(activity: Activity) {
        this.activityCount++
        activity.let {
            activityStack.add(WeakReference(it))
        }
    }

    fun getTopActivity(): Activity? {
        pruneClearedActivities()
        return if (activityStack.isNotEmpty()) {
            return activityStack.lastElement().get()
        } else {
            null
        }
    }

    fun hasActivities(): Boolean {
        return activityCount > 0
    }

    fun removeActivity(activity: Activity) {
        this.activityCount--
        activity.let {
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                val current = iterator.next().get()
                if (current == null) {
                    iterator.remove()
                } else if (current == activity) {
                    iterator.remove()
                }
            }
        }
    }
}
