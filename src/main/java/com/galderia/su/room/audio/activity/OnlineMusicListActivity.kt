/*
 * Shows a paged list of online songs from the network, lets the user tick songs or select them
 * all, and passes the chosen ones to the player service as LocalMusicInfo entries. init reads the
 * player's cached online songs and then loads page 1. Each page response is merged with that
 * cache, so songs already in the player list keep their flag and local id. Selection changes go
 * through updateSelectButton, which recolors the add button and sets hasSelected and allSelected.
 * The screen closes when an IPlayerServiceClient onRefreshPlayerList event arrives.
 */
package com.galderia.su.room.audio.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import utils.CollectionUtils
import com.linkedaudio.channel.R
import com.renlabex.client.libcommon.net.rxnet.RxNetClient
import com.renlabex.framework.http_image.result.ServiceResult
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.LogUtil
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.UriProvider
import com.torsabex.player.IPlayerService
import com.torsabex.player.IPlayerServiceClient
import com.torsabex.player.bean.LocalMusicInfo
import com.torsabex.player.bean.MusicInfo
import com.torsabex.player.bean.MusicOnlineData
import app.binding.RefreshListBinding4 as ActivityOnlineMusicListBinding
import app.json.GsonUtils
import musiclist.MusicListAdapter
import app.device.CommonParams
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * 在线音乐列表
 */
class OnlineMusicListActivity : BaseActivity() {


    /**
     * Also marks the end of the data: a page with fewer than 50 items is treated as the last one.
     */
    private val pageSize = 50
    /**
     * One-based page number sent as pageNum. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private var page = 0
    /**
     * True when at least one song is ticked or already in the player list; onAddClick checks it.
     */
    private var hasSelected = false
    /**
     * Drives the select-all icon. toggleSelectAll flips it after applying it, and
     * updateSelectButton recomputes it from the list.
     */
    private var allSelected = false
    /**
     * Set once in init before the first request, because showMusics reads it for every page.
     */
    private lateinit var cacheMusics: List<LocalMusicInfo>
    private var adapter: MusicListAdapter? = null
    private val tag = OnlineMusicListActivity::class.java.simpleName

    private lateinit var mBinding: ActivityOnlineMusicListBinding

    companion object Starter {
        fun start(context: Activity, requestCode: Int) {
            val starter = Intent(context, OnlineMusicListActivity::class.java)
            context.startActivityForResult(starter, requestCode)
        }
    }

    override fun blackStatusBar(): Boolean = true

    override fun getBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_online_music_list, null)

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the CoreEvent handler below receive events; onDestroy undoes it.
        ServiceManager.register(this)
        mBinding = binding as ActivityOnlineMusicListBinding

        // init must run first: it creates the adapter, and until then
        // adapter?.setOnSelectedChanged in initListeners would do nothing.
        init()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.unregister(this)
    }

    @CoreEvent(coreClientClass = IPlayerServiceClient::class)
    fun onRefreshPlayerList(musics: List<LocalMusicInfo>?) {
        // Closes the screen whatever the argument is, including null.
        finish()
    }


    /**
     * 添加到播放列表
     */
    private fun addSelectedToPlayerList() {
        val localPlayerList = ArrayList<LocalMusicInfo>()
        // Songs already in the player list are sent along with the newly ticked ones. The method
        // returns early if the adapter or its list is null.
        val musicSelectList = adapter?.musicList?.filter { it.isInPlayerList || it.tagSel }
            ?: return
        if (CollectionUtils.isEmpty(musicSelectList)) return

        musicSelectList.forEach {
            val musicInfo = LocalMusicInfo()
            musicInfo.localId = it.keyId
            musicInfo.songId = it.id
            // The single author is wrapped in a one-element list before it is serialized to JSON.
            musicInfo.artistNamesJson = GsonUtils.toJson(listOf(it.musicAuthor))
            musicInfo.songName = it.musicName
            musicInfo.duration = it.musicTime
            musicInfo.remoteUri = it.musicUrl
            // Only remoteUri is filled; the local uri is left empty.
            musicInfo.localUri = ""
            localPlayerList.add(musicInfo)
        }

        ServiceManager.getService(IPlayerService::class.java)
            .addOnlineMusicToPlayerList(localPlayerList)
    }

    /**
     * 全选/取消
     */
    private fun toggleSelectAll() {
        val musics = adapter?.musicList ?: return
        if (CollectionUtils.isEmpty(musics)) return
        // Songs without a keyId get index plus the current time, so they differ within one call.
        // For example, time 1000 and index 3 give 1003.
        val currentTimeMillis = System.currentTimeMillis()
        musics.forEachIndexed { index, music ->
            if (!music.isInPlayerList) {
                // Uses the value before the flip, so the first tap ticks every song and the second
                // tap clears them.
                music.tagSel = !allSelected
                if (music.keyId == 0L) music.keyId = index + currentTimeMillis
            }
        }
        adapter?.notifyDataSetChanged()
        allSelected = !allSelected
        updateSelectIcon()
    }

    /**
     * 更新添加按钮可点击状态
     */
    private fun updateSelectButton() {
        val musics = adapter?.musicList ?: return
        if (CollectionUtils.isEmpty(musics)) return
        // Includes songs already in the player list, so they count toward both hasSelected and
        // allSelected.
        val selectUnPlayList = musics.filter { it.isInPlayerList || it.tagSel }
        if (selectUnPlayList.isNotEmpty()) {
            hasSelected = true
            mBinding.titleText.setBackgroundResource(R.drawable.bg_8561ff_corner50)
            mBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white))

            // For example, 10 songs with 3 in the player list and 7 ticked make allSelected true.
            allSelected = selectUnPlayList.size == musics.size
            updateSelectIcon()
        } else {
            hasSelected = false
            mBinding.titleText.setBackgroundResource(R.drawable.bg_f6f9f7_corner50)
            mBinding.titleText.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
        }
    }

    private fun initListeners() {
        mBinding.leftIcon.setOnClickListener { v -> onBackClick(v) }

        mBinding.rightIcon.setOnClickListener { v -> onSelectAllClick(v) }

        mBinding.titleText.setOnClickListener { v -> onAddClick(v) }

        mBinding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        adapter?.setOnSelectedChanged { onListChanged() }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSelectAllClick(view: View) {
        toggleSelectAll()
    }

    private fun onAddClick(view: View) {
        // Does nothing until something is selected.
        if (hasSelected || allSelected) addSelectedToPlayerList()
    }

    private fun onLoadMore(v: RefreshLayout) {
        // The page is raised before the request; a failed load-more lowers it again in
        // notifyLoadFinished.
        page++
        loadMusics(true)
    }

    /**
     * Passed to the error view. It reloads as a fresh load, which replaces the list rather than
     * appending to it.
     */
    private fun onRetry(v: View) {
        loadMusics(false)
    }

    private fun onListChanged() {
        updateSelectButton()
    }

    private fun updateSelectIcon() {
        mBinding.rightIcon.setImageResource(
            if (allSelected) R.mipmap.ic_purple_point
            else R.mipmap.ic_empty_point
        )
    }

    private fun init() {
        cacheMusics = ServiceManager.getService(IPlayerService::class.java).requestOnlineMusics()

        adapter = MusicListAdapter(this)
        mBinding.listView.layoutManager = LinearLayoutManager(this)
        mBinding.listView.adapter = adapter
        page = 1
        loadMusics(false)
    }

    private fun loadMusics(loadMore: Boolean) {
        val params = CommonParams.getDefaultParams()
        params["pageNum"] = page.toString()
        params["pageSize"] = pageSize.toString()
        // On both failure paths (a network error, or a null or unsuccessful result) the loading
        // dialog is hidden and state -1 is reported.
        RxNetClient.getInstance().request(UriProvider.onlineMusic(), params,
            object : RxNetClient.ResponseCallback<ServiceResult<MusicOnlineData>>() {
                override fun onError(e: Exception) {
                    dialogManager.hideLoading()
                    LogUtil.debug(tag, "net fail=>>${e.message}")
                    notifyLoadFinished(loadMore, -1)
                }

                override fun onResponse(response: ServiceResult<MusicOnlineData>?) {
                    if (response != null && response.isSuccess) {
                        showMusics(response.data, loadMore)
                    } else {
                        dialogManager.hideLoading()
                        ToastUtil.show(response?.message)
                        notifyLoadFinished(loadMore, -1)
                    }
                }
            })
    }

    private fun showMusics(musicOnlineData: MusicOnlineData?, loadMore: Boolean) {
        if (musicOnlineData == null) {
            dialogManager.hideLoading()
            return
        }

        val musics = musicOnlineData.list
        // The header shows the server's total count, not just the number of songs loaded so far.
        mBinding.emptyText.text = getString(R.string.music_add_online) + "(${musicOnlineData.count})"

        if (CollectionUtils.isEmpty(musics)) {
            notifyLoadFinished(loadMore, -1)
            dialogManager.hideLoading()
            return
        }

        // A full page of 50 gives state 0, meaning more pages may exist; 30 songs give state 1,
        // meaning no more data.
        notifyLoadFinished(loadMore, if (musics.size >= pageSize) 0 else 1)

        for (index in musics.indices) {
            val localMusic =
                cacheMusics.firstOrNull { platformMusic -> musics[index].id == platformMusic.songId }
            localMusic?.let {
                musics[index].isInPlayerList = it.isInPlayerList
                musics[index].keyId = it.localId
            }
        }

        // Load-more appends the page; a fresh load replaces the whole list.
        if (loadMore) adapter?.addAll(musics) else adapter?.setList(musics)
        adapter?.notifyDataSetChanged()

        // Recomputes the button state, because the merged songs may already be in the player list.
        updateSelectButton()
        dialogManager.hideLoading()
    }

    /**
     * State codes: -1 means failure, 0 means more pages may follow, 1 means this was the last
     * page.
     */
    private fun notifyLoadFinished(loadMore: Boolean, state: Int) {
        hideEmptyAndErrorViews()
        if (loadMore) {
            when (state) {
                -1 -> {
                    // Undoes the increment from onLoadMore, so the next pull asks for the same
                    // page again.
                    page--
                    mBinding.refreshLayout.finishLoadMore(false)
                }
                0 -> mBinding.refreshLayout.finishLoadMore()
                1 -> mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else {
            // A fresh load always resets to page 1; only a failure shows the retry view.
            page = 1
            if (state < 0) showFetchDataError(View.OnClickListener { onRetry(it) })
        }
    }

}
