/*
 * Shows the invite reward totals above two swipeable pages, a benefit fragment and a record
 * fragment, held in a ViewPager2. start passes the invited count and gold as intent extras, and
 * onCreate writes them into the header once. The tab headers and the pager are kept in step from
 * both sides: a swipe reaches setTabSelected through the page callback, and a header click calls
 * it directly before moving the pager. The rules dialog depends on the config requested by
 * loadInviteConfig and does nothing until that config has arrived.
 */
package com.galderia.su.ui.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import app.binding.InviteRewardBinding as ActivityInviteRewardBinding
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.galderia.su.utils.NumberFormatUtils
import app.invite2.InviteBenefitFragment
import app.invite2.InviteRecordFragment
import pager.TabPagerAdapter

class InviteRewardActivity : BaseActivity() {
    private lateinit var mbinding: ActivityInviteRewardBinding
    private lateinit var viewModel: InviteViewModel

    companion object {
        /**
         * These extra keys must match the ones read in parseIntent.
         */
        fun start(context: Context,numP: Int,  benefit: Long) {
            val intent = Intent(context, InviteRewardActivity::class.java)
            intent.putExtra("NumP", numP)
            intent.putExtra("Benefit", benefit)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        viewModel = getActivityViewModel(InviteViewModel::class.java)
    }

    override fun getBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_invite_reward, viewModel)
            .addBindingParam(BR.proxy, TabClickHandler())
    }

    override fun blackStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = binding as ActivityInviteRewardBinding

        // This has to run after mbinding is assigned, because it writes into the bound views.
        parseIntent()
        init()
        setupViewPager()

        mbinding?.toolBar?.setOnBackBtnListener {
            closeActivity(it)
        }

        mbinding?.toolBar?.setOnRightImgBtnClickListener {
            showInviteRules()
        }
    }

    /**
     * 关闭Activity
     */
    private fun closeActivity(view: View){
        finish()
    }

    /**
     * 显示邀请规则
     */
    private fun showInviteRules(){
        // Nothing is shown if the config request has not finished yet.
        val config = viewModel.configLiveData.value
        if (config != null) {
            val inviteRewardDialog = InviteRewardDialog(this, config)
            inviteRewardDialog.show()
        }
    }


    private fun setupViewPager() {
        val fragments = arrayListOf<Fragment>(
            InviteBenefitFragment(),
            InviteRecordFragment()
        )
        val adapter = TabPagerAdapter(this, fragments)
        mbinding?.pager?.adapter = adapter

        // A limit of 2 keeps both fragments alive off screen, so switching tabs does not rebuild
        // them.
        mbinding?.pager?.setOffscreenPageLimit(2)

        // 监听页面切换
        mbinding?.pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This updates the headers when the user swipes, and also after setCurrentItem is
                // called from TabClickHandler.
                setTabSelected(position)
            }
        })
    }

    /**
     * 设置Tab选中状态
     */
    private fun setTabSelected(position: Int) {
        // Position 0 highlights tvRuleTitle; any other position highlights tvRewardTotal, which
        // covers the only other page, 1.
        if (position ==0){
            mbinding.tvRuleTitle.setBackgroundResource(R.drawable.bg_title_detail_on)
            mbinding.tvRewardTotal.setBackgroundResource(R.drawable.bg_title_detail_off)
        }else{
            mbinding.tvRewardTotal.setBackgroundResource(R.drawable.bg_title_detail_on)
            mbinding.tvRuleTitle.setBackgroundResource(R.drawable.bg_title_detail_off)
        }    
    
    }



    private fun init(){
        viewModel.loadInviteConfig()
    }

    private fun parseIntent() {
        if (intent != null) {
            val nump = intent.getIntExtra("NumP", 0)
            // Missing extras fall back to 0, so a launch without extras shows zero for both.
            val benefit = intent.getLongExtra("Benefit", 0)
            mbinding.tvTabTwo.text = nump.toString()
            // The count is shown as a raw integer, while the benefit goes through
            // NumberFormatUtils for its label.
            mbinding.tvTabOne.text = NumberFormatUtils.getLongFormatNumberLabel(benefit)
        }
    }

    inner class TabClickHandler {
         fun selectFirstTab() {
             // Tapping the tab that is already showing does nothing.
             if (mbinding?.pager?.currentItem == 0)return
            // 切换到第一个tab
            setTabSelected(0)
            // The smooth scroll fires onPageSelected, which calls setTabSelected again with the
            // same position and so leaves the same highlight.
            mbinding?.pager?.setCurrentItem(0, true)
        }
        
         fun selectSecondTab() {
            if (mbinding?.pager?.currentItem == 1)return

            // 切换到第二个tab
            setTabSelected(1)
            mbinding?.pager?.setCurrentItem(1, true)
        }
    }

 
}
