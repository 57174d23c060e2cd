/*
 * Shows the player service's list and follows its changes. onCreate binds the list and the volume
 * bar to IPlayerService. The two @CoreEvent methods rebuild the view through refreshList; they are
 * received because the activity registers with ServiceManager in onCreate and unregisters in
 * onDestroy. Clicks arrive from the layout through the binding's proxy parameter and are matched
 * against binding views in onClick.
 */
package com.galderia.su.room.audio.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RoomMusicBinding
import app.player.ui.PlayerListAdapter
import com.galderia.su.utils.AvatarLoader
import com.linkedaudio.channel.BR
import com.linkedaudio.channel.R
import com.renlabex.framework.service.CoreEvent
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseActivity
import com.renlabex.live.ui.base.DataBindingConfig
import com.torsabex.player.IPlayerService
import com.torsabex.player.IPlayerServiceClient
import com.torsabex.player.bean.LocalMusicInfo

/**
 * The room's music list: the songs of the player list (a tap plays one, the cross deletes it), play
 * or pause, next, the music volume, and the way to add songs from the online list.
 */
class AddMusicListActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mBinding: RoomMusicBinding
    private lateinit var adapter: PlayerListAdapter

    companion object {
        private const val REQUEST_ONLINE_MUSIC = 1

        @JvmStatic
        fun start(context: Context, imageBg: String?) {
            // "imageBg" is optional; when it is null or empty, musicIcon keeps its layout image.
            val starter = android.content.Intent(context, AddMusicListActivity::class.java)
            starter.putExtra("imageBg", imageBg)
            context.startActivity(starter)
        }
    }

    override fun getBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.activity_add_music_list, null).addBindingParam(BR.proxy, this)

    override fun initViews() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceManager.register(this)
        // binding is built by BaseActivity from getBindingConfig and cast to the layout's binding
        // class.
        mBinding = binding as RoomMusicBinding
        val imageBg = intent.getStringExtra("imageBg")
        if (!TextUtils.isEmpty(imageBg)) {
            AvatarLoader.loadNoAnimation(this, imageBg, mBinding.musicIcon)
        }
        adapter = PlayerListAdapter(this)
        mBinding.memberList.layoutManager = LinearLayoutManager(this)
        mBinding.memberList.adapter = adapter
        val playerService = ServiceManager.getService(IPlayerService::class.java)
        // The bar starts at the service's current volume.
        mBinding.seekBar.progress = playerService.currentVolume
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user change the volume, so setting progress in code never
                // calls seekVolume.
                if (fromUser) playerService.seekVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        refreshList(playerService.playerListMusicInfos)
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.unregister(this)
    }

    override fun onClick(v: View) {
        val playerService = ServiceManager.getService(IPlayerService::class.java)
        when (v) {
            mBinding.cameraIcon -> finish()
            mBinding.shareIcon -> OnlineMusicListActivity.start(this, REQUEST_ONLINE_MUSIC)
            // State 1 leads to pause, 2 to play(null), and any other state to playNext, whose
            // result code is then checked.
            mBinding.micIcon -> when (playerService.state) {
                1 -> playerService.pause()
                2 -> playerService.play(null)
                else -> showPlayResult(playerService.playNext())
            }
            // Always skips to the next song and reports a failure the same way.
            mBinding.giftIcon -> showPlayResult(playerService.playNext())
        }
    }

    private fun showPlayResult(playState: Int) {
        // -3 gets its own message and any other negative code the generic failure. Zero or
        // positive shows nothing; for example, -1 shows player_music_fail.
        if (playState == -3) {
            ToastUtil.show(getString(R.string.player_not_music))
        } else if (playState < 0) {
            ToastUtil.show(getString(R.string.player_music_fail))
        }
    }

    private fun refreshList(musics: List<LocalMusicInfo>?) {
        // The whole list is replaced and redrawn on every call.
        adapter.setMusicList(musics)
        adapter.notifyDataSetChanged()
        // bottomLayout shows only when the list is null or empty.
        mBinding.bottomLayout.visibility = if (musics.isNullOrEmpty()) View.VISIBLE else View.GONE
        // The title follows the service's current song, and is empty when there is none or it has
        // no name.
        mBinding.titleText.text = ServiceManager.getService(IPlayerService::class.java).current?.songName ?: ""
    }

    @CoreEvent(coreClientClass = IPlayerServiceClient::class)
    fun onRefreshPlayerList(musics: List<LocalMusicInfo>?) {
        refreshList(musics)
    }

    @CoreEvent(coreClientClass = IPlayerServiceClient::class)
    fun onCurrentMusicUpdate(info: LocalMusicInfo?) {
        // The passed info is ignored: the full list is read again so the list and the title both
        // come from the service.
        refreshList(ServiceManager.getService(IPlayerService::class.java).playerListMusicInfos)
    }
}
