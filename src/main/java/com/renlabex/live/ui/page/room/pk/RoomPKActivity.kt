/*
 * Hosts the PK screens. start launches it with a plain intent, initViews fetches the
 * activity-scoped PkViewModel that the layout binds, and onCreate looks up the navigation
 * controller of main_fragment_host.
 */
package com.renlabex.live.ui.page.room.pk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.Navigation
import com.linkedaudio.channel.R
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig

/**
 * Room PK Battle Activity
 */
class RoomPKActivity : BaseActivity() {

    /**
     * lateinit, so initViews must assign it before getBindingConfig reads it.
     */
    lateinit var pkVM: PkViewModel

    companion object {
        fun start(context: Context) {
            Intent(context, RoomPKActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_room_pk, pkVM)
    }

    override fun initViews() {
        pkVM = getActivityViewModel(PkViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Navigation.findNavController(this, R.id.main_fragment_host)
    }
}
