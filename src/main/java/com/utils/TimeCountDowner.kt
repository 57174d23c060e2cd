/*
 * Posts elapsed and remaining milliseconds to the event bus under its key, once per second, until
 * the end time passes or reset is called. The first post comes after a one-second delay. Calling
 * startCountDown while a loop runs only replaces start and end, which the loop reads on its next
 * tick.
 */
package com.utils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.renlabex.framework.util.liveeventbus.LiveEventBus

/**
 * @param key event bus key
 */
class TimeCountDowner(private val key: String) {
    private var endTime = 0L
    private var startTime = 0L

    private var currentTime = 0L

    /**
     * Prevents a second loop from launching, and is set back to true when the loop ends or on
     * reset.
     */
    private var idle = true

    private var job: Job? = null

    fun getKey() = key

    /**
     * Example: start 1000, end 11000, and a clock of 5000 at a tick posts Pair(4000, 6000).
     */
    fun startCountDown(start: Long, end: Long) {
        endTime = end
        startTime = start
        if (!idle) {
            return
        }
        idle = false
        job = GlobalScope.launch {
            if (idle) {
                return@launch
            }
            delay(1000L)
            while (true) {
                currentTime = System.currentTimeMillis()
                if (endTime < currentTime) {
                    idle = true
                    break
                }
                LiveEventBus.get().with(getKey()).post(
                    Pair(currentTime - startTime, endTime - currentTime)
                )
                if (idle) {
                    break
                }
                delay(1000L)
            }
        }
    }

    /**
     * 手动的重置
     */
    fun reset() {
        // With endTime at 0, a loop that reads it before cancellation takes effect sees it as
        // expired and exits.
        startTime = 0L
        endTime = 0L
        // A running loop is cancelled and stops.
        job?.cancel()
        job = null
        idle = true
    }
}
