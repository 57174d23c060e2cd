/*
 * Voice-only screen for a one-to-one call. It shares the activity's OneChatViewModel, asks it to
 * load the peer's user info, and hides the content group once loading emits true.
 */
package com.renlabex.live.ui.page.onechat

import android.os.Bundle
import android.view.View
import com.linkedaudio.channel.R
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.ui.base.BaseFragment
import com.renlabex.live.ui.base.DataBindingConfig
import app.binding.OneChatBinding2

class VoiceFragment : BaseFragment() {
    private val TAG = VoiceFragment::class.java.simpleName
    /**
     * Assigned in initData and read by getDataBindingConfig, so that call throws if it runs first.
     */
    lateinit var oneChatVM: OneChatViewModel
    var voiceBinding: OneChatBinding2? = null
        private set

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_voice, oneChatVM)
    }

    override fun initData() {
        oneChatVM = getActivityViewModel(OneChatViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casts the base binding. Later code uses voiceBinding!!, so it depends on this
        // assignment.
        voiceBinding = binding as OneChatBinding2
        loadOneChatData()
        observeLinkState()
    }

    private fun loadOneChatData() {
        oneChatVM.loadUserInfo()
    }

    private fun observeLinkState() {
        // Tied to the view lifecycle. Null or false leaves the group unchanged, and nothing here
        // makes it visible again.
        oneChatVM.loading.observe(viewLifecycleOwner) { isLinking ->
            LogUtil.info(TAG,"linkeIng=$isLinking")
            if (isLinking != null && isLinking) {
                voiceBinding!!.contentGroup.visibility = View.INVISIBLE
            }
        }
    }

}
