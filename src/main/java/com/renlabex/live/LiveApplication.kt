/*
 * Serves as the app's Application and as its ViewModelStoreOwner, so ViewModels obtained through
 * getViewModelProvider are kept in one app-wide store instead of a per-screen one. onCreate must
 * run first: it sets the static instance behind getAppContext and getInstance, and it creates the
 * store that viewModelStore reads.
 */
package com.renlabex.live

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.renlabex.live.utils.SvgaUtil
import com.renlabex.framework.util.LogUtil

open class LiveApplication : Application(), ViewModelStoreOwner {
    private var appViewModelStore: ViewModelStore? = null
    /**
     * Throws NullPointerException if read before onCreate has created the store.
     */
    override val viewModelStore: ViewModelStore
        get() = appViewModelStore!!
    private var viewModelFactory: ViewModelProvider.Factory? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // 初始化 viewModelStore
        appViewModelStore = ViewModelStore()
        // 初始化svga
        SvgaUtil.doNothing()
        LogUtil.init(this)
    }

    companion object {
        private var instance: LiveApplication? = null

        fun getAppContext(): Context {
            // Fails with UninitializedPropertyAccessException until onCreate has run.
            return instance ?: throw UninitializedPropertyAccessException("liveApplication")
        }

        /** The same application context, under the name the profile pages call. */
        fun getInstance(): Context = getAppContext()
    }


    private fun getRequiredApplication(activity: Activity): Application {
        return activity.application
            ?: throw IllegalStateException(
                "Your activity/fragment is not yet attached to "
                        + "Application. You can't request ViewModel before onCreate call."
            )
    }

    private fun getViewModelFactory(activity: Activity): ViewModelProvider.Factory {
        val application = getRequiredApplication(activity)
        // Created once, so later calls reuse the same AndroidViewModelFactory, even when they pass
        // a different activity.
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        }
        return viewModelFactory!!
    }

    fun getViewModelProvider(activity: Activity): ViewModelProvider {
        // Casting the application context throws ClassCastException if the running Application is
        // another class; ViewModels land in the app-wide store, so they outlive the activity.
        return ViewModelProvider((activity.applicationContext as LiveApplication),(activity.applicationContext as LiveApplication).getViewModelFactory(activity))
    }
}
