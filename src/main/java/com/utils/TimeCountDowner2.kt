/*
 * Counts down to an end time on a GlobalScope coroutine. Each second it calls tickCallback with
 * the elapsed and remaining milliseconds, and it calls finishCallback once the end time has
 * passed. The first tick runs at once, without an initial delay. The only thing that ends the loop
 * is the end time passing, and no job is kept that would allow it to be cancelled.
 */
package com.utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TimeCountDowner2(
    tickCallback: ((Long, Long) -> Unit)?,
    finishCallback: (() -> Unit)?
) {
    private var endTime = 0L
    private var startTime = 0L

    private var currentTime = 0L

    private var idle = true

    private var tickCallback: ((Long, Long) -> Unit)? = null
    private var finishCallback: (() -> Unit)? = null

    init {
        this.tickCallback = tickCallback
        this.finishCallback = finishCallback
    }

    fun getFinishCallback(): (() -> Unit)? {
        return finishCallback
    }

    fun getTickCallback(): ((Long, Long) -> Unit)? {
        return tickCallback
    }

    /**
     * Repeat calls while a loop runs only replace start and end. Example: end = now + 2500 gives
     * ticks with roughly 2500, 1500 and 500 remaining, then finish on the fourth pass.
     */
    fun startCountDown(start: Long, end: Long) {
        endTime = end
        startTime = start
        if (!idle) {
            return
        }
        idle = false
        GlobalScope.launch {
            while (true) {
                if (idle) {
                    if (finishCallback != null) {
                        finishCallback?.invoke()
                    }
                    break
                }
                currentTime = System.currentTimeMillis()
                if (endTime < currentTime) {
                    if (finishCallback != null) {
                        finishCallback?.invoke()
                    }
                    idle = true
                    break
                }
                if (tickCallback != null) {
                    // Callbacks run on the coroutine's Default-dispatcher thread, not on the main
                    // thread, and a null callback is skipped.
                    tickCallback?.invoke(currentTime - startTime, endTime - currentTime)
                }
                delay(1000L)
            }
        }
    }
}
