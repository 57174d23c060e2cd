package ui.touch

import android.view.MotionEvent

/**
 * Receives touch events and state changes; every method has a default.
 */
interface TouchEventHandler {
    /**
     * @param ev MotionEvent
     * @return whether the event should be intercepted; false by default.
     */
    fun shouldInterceptTouch(ev: MotionEvent): Boolean {
        // Returning false lets events pass through unless an implementation overrides this.
        return false
    }

    /**
     * Called when the state changes. Does nothing by default.
     */
    fun onStateChanged(state: Int) {
    }
}
