/*
 * Opens a two-page pager of WaitMsgFragment pages for one clan and lets the two title texts switch
 * between them. The ClanData comes in as a serializable extra under "DATA". The ClanViewModel is
 * created in initViews and read by getBindingConfig, so initViews must run before the binding
 * config is built, or the lateinit read throws. onCreate then casts the built binding to
 * ToolbarPagerBinding. Clearing is requested only when the clan shows unread messages, and the
 * view model's list result decides between setting RESULT_OK and showing a toast.
 */
package com.galderia.su.ui.me.clan.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.linkedaudio.channel.R
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.ui.me.clan.ClanData
import app.binding.ToolbarPagerBinding
import app.clan.ClanViewModel
import pager.TabPagerAdapter

/**
 * The clan owner's messages: join applications and exit requests, one tab each. Opening it clears
 * the unread count, and the caller hears of that through RESULT_OK (request 999).
 */
class ClanMsgActivity : BaseActivity() {
    private lateinit var viewModel: ClanViewModel
    private lateinit var mBind: ToolbarPagerBinding
    private lateinit var clanData: ClanData

    override fun getBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_clan_msg, viewModel)

    override fun initViews() {
        viewModel = getViewModel(ClanViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = binding as ToolbarPagerBinding
        // The extra must be present and be a ClanData, or the cast throws; start is the method
        // that puts it there.
        clanData = intent.getSerializableExtra("DATA") as ClanData
        mBind.wsToolbar.setTitle(getString(R.string.clan_menu_messages))
        mBind.wsToolbar.setOnBackBtnListener { finish() }
        mBind.titleText.text = getString(R.string.clan_msg_apply)
        mBind.tvTitle.text = getString(R.string.clan_msg_exit)
        // Page 0 is the defaultType list and page 1 the secondType list, matching the indexes the
        // two click handlers below select.
        mBind.wsViewpager.adapter = TabPagerAdapter(this, listOf(
            WaitMsgFragment.newInstance(WaitMsgFragment.defaultType, clanData.id),
            WaitMsgFragment.newInstance(WaitMsgFragment.secondType, clanData.id)))
        mBind.titleText.setOnClickListener { mBind.wsViewpager.currentItem = 0 }
        mBind.tvTitle.setOnClickListener { mBind.wsViewpager.currentItem = 1 }
        // A result with resultType 200 sets the activity result to OK. Any other result shows its
        // data as a toast only if the data is non-null; a null one is ignored.
        viewModel.listLiveData.observe(this) { result ->
            if (result.resultType == 200) {
                setResult(Activity.RESULT_OK)
            } else if (result.data != null) {
                ToastUtil.show(result.data.toString())
            }
        }
        // With an unreadCount of 0 no clear request is sent, so nothing here reaches the RESULT_OK
        // path.
        if (clanData.unreadCount > 0) {
            viewModel.clearMessages(clanData.id.toString())
        }
    }

    companion object {
        fun start(context: Context, data: ClanData) {
            val intent = Intent(context, ClanMsgActivity::class.java)
            intent.putExtra("DATA", data)
            // Only an Activity can receive a result, so any other context starts the page plainly
            // and request code 999 goes unused.
            if (context is Activity) {
                context.startActivityForResult(intent, 999)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
