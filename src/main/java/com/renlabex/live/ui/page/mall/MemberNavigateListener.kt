package com.renlabex.live.ui.page.mall

import android.content.Intent
import app.widget.DialogManager
import com.renlabex.live.ui.page.member.MemberActivity

class MemberNavigateListener(private val fragment: MallFragment) : DialogManager.DialogCallback() {
    /**
     * Fragment.startActivity throws if the fragment is no longer attached when OK is pressed.
     */
    override fun onOk() {
        val intent = Intent(fragment.activity, MemberActivity::class.java)

        fragment.startActivity(intent)
    }

}
