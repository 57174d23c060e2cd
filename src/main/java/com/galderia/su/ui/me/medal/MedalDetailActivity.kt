/*
 * Shows one medal's details: it reads an id from the launching intent, asks MedalViewModel to load
 * that medal, and redraws the screen each time the view model's LiveData emits. Medals with source
 * 1 or 2 get a horizontal grade list, and tapping a grade shows its animation, progress and action
 * button. Other sources show the current grade with a list of records. The gears field counts
 * unlocked grades and is shared by the first render, grade taps and the activation result, while
 * ClickHandler, bound into the layout, either requests activation or opens the event page.
 */
package com.galderia.su.ui.me.medal

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import app.binding.MedalDetailBinding as ActivityMedalDetailBinding
import app.binding.CircleUserBinding
import com.renlabex.framework.util.util.DateUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.utils.PAGUtil
import com.renlabex.live.utils.SvgaUtil
import com.galderia.su.ui.me.medal.adapter.MedalGradeAdapter
import com.galderia.su.ui.me.medal.model.MedalAll
import com.galderia.su.ui.me.medal.model.MedalRecord
import com.galderia.su.ui.me.medal.model.MedalViewModel
import com.galderia.su.ui.web.WSWebViewActivity
import com.galderia.su.utils.AvatarLoader
import com.galderia.su.utils.NumberFormatUtils
import utils.CollectionUtils

class MedalDetailActivity : BaseActivity() {

    companion object {
        /**
         * The id goes under the "ID" extra; loadMedal closes the screen again when it is below 1.
         */
        fun start(context: Context, id: Int) {
            val intent = Intent(context, MedalDetailActivity::class.java)
            intent.putExtra("ID", id)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivityMedalDetailBinding
    private lateinit var viewModel: MedalViewModel
    /**
     * Kept so the retry callback in observeViewModel can reload the same medal.
     */
    private var medalId = 0
    private var gradeAdapter: MedalGradeAdapter? = null
    /**
     * Grade index p counts as unlocked when gears >= p + 1, so gears = 2 unlocks positions 0 and
     * 1.
     */
    private var gears = 0

    override fun getBindingConfig(): DataBindingConfig {
        // viewModel is lateinit, so it must already be assigned in initViews when this runs, or
        // the access throws.
        return DataBindingConfig(R.layout.activity_medal_detail, viewModel)
            .addBindingParam(BR.proxy, ClickHandler())
    }

    override fun initViews() {
        viewModel = getActivityViewModel(MedalViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = getBinding() as ActivityMedalDetailBinding
        // The observers are attached before loadMedal starts the request that feeds them.
        observeViewModel()
        loadMedal()
    }

    private fun observeViewModel() {
        viewModel.medalAllData.observe(this) {
            // Null data, or a medal with no gearsParams, shows the error view, and its retry
            // reloads the same id.
            if (it != null && it.medalDetail.gearsParams != null) {
                hideEmptyAndErrorViews()
                updateMedalUi(it)
            } else {
                showFetchDataError {
                    viewModel.loadMedalAll(medalId.toString())
                }
            }
        }
        // Result of an activation request started by onActivateClick; the loading dialog is
        // dismissed whether or not a medal came back.
        viewModel.singleMedal.observe(this) {
            dialogManager.dismissLoading()
            if (it != null) {
                // Takes the unlocked count from the response and redraws the grade list so the
                // newly unlocked grade shows, then locks the button as activated.
                gears = it.gears ?: 0
                gradeAdapter?.setUnlockedPosition(gears)
                gradeAdapter?.notifyDataSetChanged()
                mBinding.statusText.isEnabled = false
                mBinding.statusText.setBackgroundResource(R.drawable.bg_979899_corner20)
                mBinding.statusText.text = getString(R.string.has_activation)
            }

        }
    }

    private fun updateMedalUi(medalAll: MedalAll) {
        val medal = medalAll.medalDetail
        val type = medal.medalSource
        // Sources 1 and 2 show the grade list, all others show the record list
        if (type == 1 || type == 2) {
            mBinding.contentLayout.setBackgroundResource(R.drawable.medal_bg)
            mBinding.medalImage.setImageResource(R.drawable.ic_medal_base1)
            mBinding.medalGroup.visibility = View.VISIBLE
            mBinding.medalList.visibility = View.GONE
            (mBinding.countText.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                ScreenUtil.dip2px(30f)
            mBinding.wallList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            gradeAdapter = MedalGradeAdapter()
            // The adapter gets the unlocked count before it is attached, so the first draw already
            // marks unlocked grades.
            gears = medal.gears ?: 0
            gradeAdapter?.setUnlockedPosition(gears)
            mBinding.wallList.adapter = gradeAdapter
            if (!CollectionUtils.isEmpty(medal.gearsParams))
                gradeAdapter?.setNewData(medal.gearsParams)
            gradeAdapter?.setOnItemClickListener { _, _, pos -> updateGearDetail(pos) }
            // Opens on the first locked grade, clamped to the last one: gears = 3 with 5 grades
            // gives index 3, and gears = 7 gives 4. An empty list gives -1, but updateGearDetail
            // returns before indexing.
            updateGearDetail(Math.min(gears, (medal.gearsParams?.size ?: 0) - 1))
        } else {
            mBinding.contentLayout.setBackgroundResource(R.drawable.medal_bg2)
            mBinding.medalImage.setImageResource(R.drawable.ic_medal_base2)
            mBinding.countText.setTextColor(Color.parseColor("#FFF0D8"))
            mBinding.nameText.setTextColor(Color.parseColor("#C99660"))
            mBinding.medalGroup.visibility = View.GONE
            mBinding.medalList.visibility = View.VISIBLE
            (mBinding.countText.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                -ScreenUtil.dip2px(30f)
            updateCurrentGearDetail()
        }

    }

    /**
     * Reads the medal from the view model's current value, not from a parameter, so it also serves
     * clicks on the grade list.
     */
    private fun updateGearDetail(position: Int) {
        val medalAll = viewModel.medalAllData.value ?: return
        val medal = medalAll.medalDetail ?: return
        val gearsParamsList = medal.gearsParams
        if (CollectionUtils.isEmpty(gearsParamsList)) return
        val gearsParams = gearsParamsList?.get(position) ?: return

        // A PAG animation wins over SVGA; when a grade has neither URL, both animation views keep
        // their previous state.
        if (!TextUtils.isEmpty(gearsParams.pagUrl)) {
            mBinding.medalPag.visibility = View.VISIBLE
            mBinding.medalSvga.visibility = View.GONE
            PAGUtil.instance.showPag(mBinding.medalPag, gearsParams.pagUrl)
        } else if (!TextUtils.isEmpty(gearsParams.vggUrl)) {
            mBinding.medalPag.visibility = View.GONE
            mBinding.medalSvga.visibility = View.VISIBLE
            SvgaUtil.playSvga(mBinding.medalSvga, gearsParams.vggUrl, null, 0, -1,null,false)
        }
        val gross = medal.gross ?: 0

        mBinding.countText.text = gearsParams.getName()
        mBinding.nameText.text = gearsParams.getDesc()
        mBinding.loadingBar.max = gearsParams.upgradeCondition
        mBinding.loadingBar.progress = medal.gross ?: 0
        mBinding.levelText.text = NumberFormatUtils.getTotalCountNumberLabel(gearsParams.upgradeCondition)
        // Floored at zero so a met goal reads as nothing left: condition 1000 with gross 300 gives
        // 700, and with gross 1200 gives 0.
        val needValue = Math.max((gearsParams.upgradeCondition - (medal.gross ?: 0)), 0)
        mBinding.descText.text = getString(R.string.has_need) + NumberFormatUtils.getTotalCountNumberLabel(needValue)
        // Only source 1 changes the enabled state below; for other sources the button keeps its
        // state and just reads as a link to the activity.
        mBinding.statusText.text = if ((medal.medalSource == 1)) getString(R.string.activation) else  getString(R.string.view_the_activities)
        if (medal.medalSource == 1) {
            // Enabled only when the goal is met and this grade is still locked: with gears = 2,
            // position 2 is offered once gross reaches its condition.
            if (gross >= gearsParams.upgradeCondition && this.gears < (position + 1)) {
                mBinding.statusText.isEnabled = true
                mBinding.statusText.setBackgroundResource(R.drawable.bg_8f31ff_gradient_corner20)
                mBinding.statusText.text = getString(R.string.activation)
            } else {
                mBinding.statusText.isEnabled = false
                mBinding.statusText.setBackgroundResource(R.drawable.bg_979899_corner20)
                if (this.gears >= (position + 1)) mBinding.statusText.text = getString(R.string.has_activation)
                else mBinding.statusText.text = getString(R.string.activation)
            }
        }
    }

    /**
     * Record-list variant of updateGearDetail; it picks the grade with the same clamp, but from
     * medal.gears rather than the gears field.
     */
    private fun updateCurrentGearDetail() {
        val medalAll = viewModel.medalAllData.value ?: return
        val medal = medalAll.medalDetail ?: return
        val gearsParamsList = medal.gearsParams
        if (CollectionUtils.isEmpty(gearsParamsList)) return
        val gears = medal.gears ?: 0
        val position =  Math.min(gears, (medal.gearsParams?.size ?: 0) - 1)
        val gearsParams = gearsParamsList?.get(position) ?: return

        if (!TextUtils.isEmpty(gearsParams.pagUrl)) {
            mBinding.medalPag.visibility = View.VISIBLE
            mBinding.medalSvga.visibility = View.GONE
            PAGUtil.instance.showPag(mBinding.medalPag, gearsParams.pagUrl)
        } else if (!TextUtils.isEmpty(gearsParams.vggUrl)) {
            mBinding.medalPag.visibility = View.GONE
            mBinding.medalSvga.visibility = View.VISIBLE
            SvgaUtil.playSvga(mBinding.medalSvga, gearsParams.vggUrl, null, 0, -1,null,false)
        }
        mBinding.countText.text = gearsParams.getName()
        mBinding.nameText.text = gearsParams.getDesc()
        // The action text is hidden until at least one grade is unlocked.
        mBinding.actionText.visibility = if (gears <= 0) View.GONE else View.VISIBLE
        //加载列表
        val recordList = viewModel.medalAllData.value?.recordList?: return
        mBinding.medalList.layoutManager = LinearLayoutManager(this)
        // Each call builds a new adapter instead of reusing the old one.
        val mAdapter = MedalRecordAdapter(this)
        mBinding.medalList.adapter = mAdapter
        mAdapter.submitList(recordList)
    }

    private fun onBackClick(v: View) {
        this.finish()
    }

    private fun loadMedal() {
        mBinding.toolBar.setOnBackBtnListener { onBackClick(it) }
        // A missing extra reads as 0, which the check below treats as invalid and closes the
        // screen.
        medalId = intent.getIntExtra("ID", 0)
        if (medalId < 1) {
            finish()
            return
        }
        viewModel.loadMedalAll(medalId.toString())
    }

    inner class ClickHandler {
        /**
         * For source 1 it shows a loading dialog and asks for activation; the singleMedal observer
         * dismisses the dialog and updates the button. Other sources open skipUrl only while
         * activityStatus is 1, passing an empty string when skipUrl is null, and otherwise show a
         * toast that the activity has ended.
         */
        fun onActivateClick() {
            val medalAll = viewModel.medalAllData.value ?: return
            val medal = medalAll.medalDetail ?: return
            if (medal.medalSource == 1) {
                dialogManager.showLoading(this@MedalDetailActivity, getString(R.string.loading_toast_02))
                viewModel.loadMedal(medal.medalId.toString())
            } else {
                val status = medal.activityStatus
                if (status != null && status == 1) {
                    WSWebViewActivity.start(this@MedalDetailActivity, medal.skipUrl ?: "")
                } else {
                    ToastUtil.show(getString(R.string.activity_ends))
                }
            }
        }
    }

    /**
     * Lists the medal records, with diffing handled by the base adapter through the callback
     * below.
     */
    class MedalRecordAdapter(private val context: Context):
        BaseBindingAdapter<MedalRecord, CircleUserBinding>(
            context,
            R.layout.record_medal_list_item,
            object : DiffUtil.ItemCallback<MedalRecord>() {
                override fun areItemsTheSame(oldItem: MedalRecord, newItem: MedalRecord): Boolean {
                    // A record is identified by uid together with erbanNo.
                    return oldItem.uid == newItem.uid && oldItem.erbanNo == newItem.erbanNo
                }
                override fun areContentsTheSame(oldItem: MedalRecord, newItem: MedalRecord): Boolean {
                    // It compares the same fields as identity, so a change that only affects nick,
                    // avatar or updateTime does not count as a change in contents.
                    return oldItem.uid == newItem.uid && oldItem.erbanNo == newItem.erbanNo
                }
            }
        ) {
        // The layout's view names do not match what they show here: the nickname goes into
        // levelView and the formatted updateTime into nameView.
        override fun onBindItem(binding: CircleUserBinding, item: MedalRecord, holder: RecyclerView.ViewHolder) {
            AvatarLoader.loadImage(binding.avatarView.context, item.avatar, binding.avatarView, true)
            binding.levelView.text = item.nick
            binding.descView.text = "ID:${item.erbanNo})"
            binding.nameView.text = DateUtil.formatDate(item.updateTime, "yyyy-MM-dd HH:mm")
        }

    }
}
