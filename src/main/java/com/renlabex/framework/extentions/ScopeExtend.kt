/*
 * Coroutine launch helpers: the activity-based launchers start a block in that activity's
 * lifecycleScope on the named dispatcher, so the block is cancelled when the activity is
 * destroyed. GlobalScopeIO runs a plain block on IO with no lifecycle tie. withMain switches a
 * suspending caller onto the main thread.
 */
package com.renlabex.framework.extentions

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun GlobalScopeIO(block: () -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        block.invoke()
    }
}

// Launches in the activity's lifecycle scope; the context must be an AppCompatActivity.
private fun launchWithActivity(
    context: Context?,
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit
) {
    // A null context skips the launch silently; a non-null context that is not an
    // AppCompatActivity throws at the cast.
    context ?: return
    (context as AppCompatActivity).lifecycleScope.launch(
        context = dispatcher,
        start = CoroutineStart.DEFAULT,
        block = block
    )
}

fun launchDefault(context: Context?, block: suspend CoroutineScope.() -> Unit) {
    launchWithActivity(context, Dispatchers.Default, block)
}

fun launchIO(context: Context?, block: suspend CoroutineScope.() -> Unit) {
    launchWithActivity(context, Dispatchers.IO, block)
}

fun launchMain(context: Context?, block: suspend CoroutineScope.() -> Unit) {
    launchWithActivity(context, Dispatchers.Main, block)
}

suspend fun withMain(block: suspend CoroutineScope.() -> Unit) {
    withContext(Dispatchers.Main, block)
}
