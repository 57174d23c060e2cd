package com.renlabex.live.ui.page.mall

import android.content.Intent
import app.widget.DialogManager
import com.renlabex.live.ui.page.member.MemberActivity

class MemberNavigateListener(private val fragment: MallFragment) : DialogManager.DialogCallback() {
    /**
     * Does nothing if the fragment is no longer attached when OK is pressed, since
     * Fragment.startActivity would throw.
     */
    override fun onOk() {
        if (!fragment.isAdded) return
        val intent = Intent(fragment.activity, MemberActivity::class.java)

        fragment.startActivity(intent)
    }

}
