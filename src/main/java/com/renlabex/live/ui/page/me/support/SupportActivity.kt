/*
 * Shows the ranked list of supporters for the user whose id arrives in the launching intent. start
 * puts the id in the intent, onCreate reads it, shows a progress bar, asks SupportViewModel to
 * load the list and then observes its status and exception LiveData. getBindingConfig hands the
 * layout the view model, a list adapter and a CloseHandler. Each adapter row takes its rank icon,
 * rank number and avatar border from its position, and shows age and avatar frame only when the
 * signed-in uid equals userId.
 */
package com.renlabex.live.ui.page.me.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.UserInfoItemBinding
import com.linkedaudio.channel.R
import com.linkedaudio.channel.BR
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.live.data.bean.UserInfoBean
import com.renlabex.live.http.ApiException
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.BaseBindingAdapter
import com.renlabex.live.ui.base.DataBindingConfig
import com.renlabex.live.ui.page.me.UserInfoActivity
import com.renlabex.live.utils.ImageLoadUtils
import com.renlabex.live.utils.ViewHelper
import com.torsabex.auth.IAuthService
import viewmodel.SupportViewModel

class SupportActivity : BaseActivity() {
    /**
     * Set in initViews; every use goes through ?., so calls made while it is null do nothing.
     */
    private var viewModel: SupportViewModel? = null
    private var userId: Long = 0

    companion object {
        /**
         * The id goes under the "userId" key, which onCreate reads back.
         */
        fun start(context: Context, userId: Long) {
            val intent = Intent(context, SupportActivity::class.java)
            intent.putExtra("userId", userId)
            context.startActivity(intent)
        }
    }

    override fun getBindingConfig(): DataBindingConfig {
        val supportListAdapter = SupportListAdapter(this).apply {
            // A tapped row opens UserInfoActivity for that row's uid, under the same "userId" key.
            setOnItemClickListener { item, _ ->
                val intent = Intent(this@SupportActivity, UserInfoActivity::class.java)
                intent.putExtra("userId", item.uid)
                startActivity(intent)
            }
        }
        // Binding variable 1 receives the adapter and BR.proxy the CloseHandler, so the layout can
        // reach both.
        return DataBindingConfig(R.layout.activity_support_list, viewModel)
            .addBindingParam(1, supportListAdapter)
            .addBindingParam(BR.proxy, CloseHandler())

    }

    override fun initViews() {
        viewModel = getViewModel(SupportViewModel::class.java)
    }

    override fun blackStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields 0, and loadSupportList is then called with 0.
        userId = intent?.getLongExtra("userId", 0)!!
        showProgressBar()
        viewModel?.loadSupportList(userId)
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel?.statusLiveData?.observe(this) {
            LogUtil.info("TAG", "resultLiveData it: $it")
            // Every status hides the progress bar; only 100 also shows the empty-data view.
            when {
                it == 200 -> {
                    hideProgressBar()
                }
                it == 100 -> {
                    hideProgressBar()
                    showEmptyData()
                }
                else -> hideProgressBar()
            }
        }
        viewModel?.exceptionLiveData?.observe(this) {
            LogUtil.info("TAG", " errorLiveData it: $it")
            // The retry action shows the progress bar again and reloads with the same userId.
            showFetchDataError {
                showProgressBar()
                viewModel?.loadSupportList(userId)
            }
        }
    }

    inner class SupportListAdapter(
        context: Context,

        ) : BaseBindingAdapter<UserInfoBean, UserInfoItemBinding>(
        context,
        R.layout.layout_support_list_item, object : DiffUtil.ItemCallback<UserInfoBean>() {
            /**
             * Rows match only when the whole beans are equal; contents then count as unchanged
             * while uid and goldNum agree.
             */
            override fun areItemsTheSame(oldItem: UserInfoBean, newItem: UserInfoBean): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: UserInfoBean,
                newItem: UserInfoBean
            ): Boolean {
                return oldItem?.uid == newItem?.uid && oldItem?.goldNum == newItem?.goldNum
            }
        }
    ) {
        override fun onBindItem(
            binding: UserInfoItemBinding,
            item: UserInfoBean,
            holder: RecyclerView.ViewHolder
        ) {
            binding.setUserInfo(item)
            // The icon name is built from the 1-based rank, so position 0 asks for
            // "ic_support_list_1".
            ViewHelper.setMipmapByName(
                binding.ivSupportRank,
                "ic_support_list_${holder.absoluteAdapterPosition + 1}"
            )
            binding.tvId.text = "${holder.absoluteAdapterPosition + 1}"
            //自己展示年龄性别
            if (ServiceManager.getService<IAuthService>(IAuthService::class.java).currentUid != userId) {
                // Both branches set visibility because recycled rows keep whatever state their
                // previous item left.
                binding.tvAge.visibility = View.GONE
                binding.ivAvatarFrame.visibility = View.GONE
            } else {
                binding.tvAge.visibility = View.VISIBLE
                binding.ivAvatarFrame.visibility = View.VISIBLE
            }
            //第一，二，三名加描边
            if (holder.absoluteAdapterPosition == 0) {
                // The first three ranks get a 2dp border, each in its own color.
                ImageLoadUtils.loadRoundedImage(
                    binding.ivUserAvatar.context, binding.ivUserAvatar,
                    item.avatar, ViewHelper.dpToPxSystem(2f), R.color.color_FFFFCD56
                )
            } else if (holder.absoluteAdapterPosition == 1) {
                ImageLoadUtils.loadRoundedImage(
                    binding.ivUserAvatar.context, binding.ivUserAvatar,
                    item.avatar, ViewHelper.dpToPxSystem(2f), R.color.color_FFAED6EC
                )
            } else if (holder.absoluteAdapterPosition == 2) {
                ImageLoadUtils.loadRoundedImage(
                    binding.ivUserAvatar.context, binding.ivUserAvatar,
                    item.avatar, ViewHelper.dpToPxSystem(2f), R.color.color_FFD99867
                )
            } else {
                // From position 3 on, the avatar is loaded without a border.
                ImageLoadUtils.loadImage(
                    binding.ivUserAvatar.context,
                    item.avatar ?: "",
                    binding.ivUserAvatar, true
                )
            }
            // In this row's binding (UserRankItemBinding) tvNickname is the tv_age view; tvAge shows
            // the gold and tvSign the nickname.
            //修改性别背景色
            binding.tvNickname.setBackgroundResource(
                when (item.gender) {
                    // Only gender 1 gets ic_gender_1; any other value falls through to
                    // ic_gender_2.
                    1 -> {
                        R.drawable.ic_gender_1
                    }
                    else -> {
                        R.drawable.ic_gender_2
                    }
                }
            )
            //获取当前年龄
            binding.tvNickname.text = "${ViewHelper.getAge(item.birth)}"
        }
    }
    /**
     * Finishes this activity when the layout calls close through the proxy binding.
     */
    inner class CloseHandler {
        fun close() {
            finish()
        }
    }
}
