/*
 * Four lifecycle callbacks every implementer must provide: create, resume, pause, destroy.
 */
package app.lifecycle

/**
 * 基本生命周期
 * */
interface ViewCallback {
    fun onCreate()

    fun onResume()

    fun onDestroy()

    fun onPause()
}
