/*
 * Base view model with three LiveData channels for a page fetch: the result wrapper, a numeric
 * status and the ApiException. Subclasses post to them and start coroutines through
 * launchInViewModelScope.
 */
package com.renlabex.live.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renlabex.live.http.ApiException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.net.ApiResult

open class BaseViewModel : ViewModel() {

    /**
     * fetch result liveData
     */
    val listLiveData = MutableLiveData<ApiResult<Any>>()

    /**
     * fetch data state liveData
     */
    val statusLiveData = MutableLiveData<Int>()
    /**
     * exception info liveData
     */
    val exceptionLiveData = MutableLiveData<ApiException>()

    /**
     * launch and run in viewModelScope
     */
    protected fun launchInViewModelScope(context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit): Job {
        // Runs in viewModelScope, so the job is cancelled when the ViewModel is cleared; context
        // and start pass straight to launch.
        return viewModelScope.launch(context, start, block)
    }
}
