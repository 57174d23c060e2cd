/*
 * A view model that builds a sectioned game list for the UI, keeps a short history of opened games
 * in the shared store, and routes a tapped game to a web view or an in-app dialog. fetchGameList
 * uses the process-wide cached BeanGameList when one is present, and otherwise fetches it and
 * caches it. processGameListData then flattens that list into String section headers, each
 * followed by its games, and posts the result to gameListLiveData. saveClickRecord writes
 * RECENTLY_OPEN_GAME and processGameListData writes HOT_GAME_LIST, while getShortcutGames only
 * reads both keys. Hot games therefore show up in the shortcuts only after a list has been
 * processed.
 */
package com.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.linkedaudio.channel.R
import com.renlabex.framework.extentions.httpFlow
import com.renlabex.framework.extentions.isNotEmpty
import com.renlabex.framework.extentions.isNotEmptyList
import com.renlabex.framework.extentions.next
import com.renlabex.framework.util.util.ToastUtil
import com.renlabex.live.ui.base.BaseViewModel
import com.torsabex.bean.BeanGameInfo
import com.torsabex.bean.BeanGameList
import com.galderia.su.room.game.PoundEggDialog
import com.galderia.su.room.game.fruitDish.FruitDishDialog
import com.galderia.su.ui.web.WSWebViewActivity
import com.galderia.su.utils.ShareDataStore
import api.WsApiRepository
import com.renlabex.framework.util.liveeventbus.LiveEventBus

class GameVm : BaseViewModel() {

    /**
     * Items mix String section titles and BeanGameInfo entries, so consumers must check the type
     * of each element.
     */
    private val gameListLiveData = MutableLiveData<List<Any>>()

    /**
     * All four TypeToken subclasses carry the same List<BeanGameInfo> type, which Gson uses to
     * read the stored JSON.
     */
    class RecentGameListType : TypeToken<List<BeanGameInfo>>()
    class HotGameListType : TypeToken<List<BeanGameInfo>>()
    class RecentGameListSaveType : TypeToken<List<BeanGameInfo>>()
    class RecentGameListMergeType : TypeToken<List<BeanGameInfo>>()

    companion object {
        // This lives in the companion, so it outlives any single view model. Once it is set,
        // fetchGameList never calls the network again until it is set back to null.
        private var cachedGameList: BeanGameList? = null

        fun getCachedGameList(): BeanGameList? = cachedGameList

        fun setCachedGameList(list: BeanGameList?) {
            cachedGameList = list
        }
    }

    /**
     * Sections come in this order: recent games, then hot games only when there are no recent
     * ones, then leisure, then multiplayer. Example: two stored recent games that the server still
     * offers give [recent title, g1, g2, leisure title, ...] and no hot section. A null list posts
     * an empty list.
     */
    private fun processGameListData(list: BeanGameList?) {
        val dataList = ArrayList<Any>()
        list?.let {
            val json = ShareDataStore.getShareStore().getString("RECENTLY_OPEN_GAME", "[]")
            val local = Gson().fromJson<MutableList<BeanGameInfo>>(json, RecentGameListMergeType().type)
            val allNetDataGames = arrayListOf<BeanGameInfo>().apply {
                addAll(it.leisureGameList ?: arrayListOf())
                addAll(it.multiplayerGameList ?: arrayListOf())
            }
            // Drop recently opened games that the server no longer offers
            local.removeAll { localListItem -> allNetDataGames.none { serverItem -> serverItem.id == localListItem.id } }

            if (local.isNotEmptyList()) {
                dataList.add(StringUtils.getString(R.string.recently_play))
                dataList.addAll(local)
            }
            // dataList is empty here only when no recent game survived the filter above.
            if (dataList.isEmpty() && it.hotGameList.isNotEmptyList()) {
                dataList.add(StringUtils.getString(R.string.hot_game))
                dataList.addAll(it.hotGameList!!)
            }

            // Saves the hot list (a missing one as empty) for getShortcutGames, which reads it
            // without a fetch.
            val hotJson = Gson().toJson(it.hotGameList ?: arrayListOf<BeanGameInfo>())
            ShareDataStore.getShareStore().putString("HOT_GAME_LIST", hotJson)

            if (it.leisureGameList.isNotEmptyList()) {
                dataList.add(StringUtils.getString(R.string.room_game_t1))
                dataList.addAll(it.leisureGameList!!)
            }
            if (it.multiplayerGameList.isNotEmptyList()) {
                dataList.add(StringUtils.getString(R.string.room_game_t2))
                dataList.addAll(it.multiplayerGameList!!)
            }
        }
        gameListLiveData.setValue(dataList)
    }

    /**
     * A failed request posts nothing and leaves the cache null, so a later call tries again.
     */
    fun fetchGameList() {
        val cached = getCachedGameList()
        if (cached != null) {
            processGameListData(cached)
            return
        }
        launchInViewModelScope {
            httpFlow { WsApiRepository.getGameList() }.next {
                if (it.isSuccess) {
                    setCachedGameList(it.data)
                    processGameListData(getCachedGameList())
                }
            }
        }
    }

    /**
     * Example: recent [A,B] and hot [B,C,D,E], all with navigate urls, give A,B,C,D, and E is cut
     * by the limit of four.
     */
    fun getShortcutGames(): List<BeanGameInfo> {
        val recentlyOpenGames = ShareDataStore.getShareStore().getString("RECENTLY_OPEN_GAME", "[]")
        val recentlyList = Gson().fromJson<List<BeanGameInfo>>(recentlyOpenGames, RecentGameListType().type)
        val hotJson = ShareDataStore.getShareStore().getString("HOT_GAME_LIST", "[]")
        val hotList = Gson().fromJson<List<BeanGameInfo>>(hotJson, HotGameListType().type)
        val data = arrayListOf<BeanGameInfo>().apply {
            addAll(recentlyList)
            addAll(hotList)
        }
        // Recent games first, duplicates by id removed, only games with a navigate url
        val list = data.distinctBy { it.id }.filter {
            it.gameNavigateUrl.isNotEmpty()
        }.toList()
        // minOf keeps subList in range when fewer than four games remain.
        return list.subList(0, minOf(list.size, 4))
    }

    fun getGameListLiveData(): MutableLiveData<List<Any>> = gameListLiveData

    /**
     * The click is recorded and broadcast on CLICK_GAME before dispatch. For gameType 1, sizeType
     * 1 or 2 posts a room-webview event and sizeType 3 opens the web view activity; for gameType
     * 2, gameUrl is used as a dialog name. Any other values are only recorded and broadcast.
     */
    fun onGameClick(item: BeanGameInfo) {
        saveClickRecord(item)
        LiveEventBus.get().with("CLICK_GAME").value = item
        if (item.gameType == 1) {
            when (item.sizeType) {
                1, 2 -> LiveEventBus.get().with("OPEN_ROOM_GAME_WEBVIEW").post(item)

                3 -> WSWebViewActivity.start(ActivityUtils.getTopActivity(), item.gameUrl, 1)
            }
        }
        if (item.gameType == 2) {
            openGameByName(item.gameUrl)
        }
    }

    fun openGameByName(gameName: String) {
        // The cast throws ClassCastException if the top activity is not an AppCompatActivity.
        val topActivity = ActivityUtils.getTopActivity() as AppCompatActivity
        val manger = topActivity.supportFragmentManager
        when (gameName) {
            "FruiPartyGame" -> {
                FruitDishDialog.newInstance().show(manger, "fruitParty")
            }
            "HitBalloonGame" -> {
                // The balloon and tree games share this dialog and differ only in gameType 1 or 2
                // and their tags.
                PoundEggDialog.newInstance().apply { gameType = 1 }.show(manger, "prizeClawSmall")
            }
            "GoldenTreeGame" -> {
                PoundEggDialog.newInstance().apply { gameType = 2 }.show(manger, "prizeClawBig")
            }
            else -> {
                // An unknown name shows a toast and opens nothing.
                ToastUtil.show("当前版本不支持该模式,请先升级到最新版本")
            }
        }
    }

    /**
     * Moves the clicked game to the front and drops any older entry with the same id. Example:
     * [A,B,C,D] clicking C gives [C,A,B,D], and clicking E gives [E,A,B,C] after trimming.
     */
    fun saveClickRecord(item: BeanGameInfo) {
        val recentlyOpenGames = ShareDataStore.getShareStore().getString("RECENTLY_OPEN_GAME", "[]")
        val list: MutableList<BeanGameInfo> = Gson().fromJson(recentlyOpenGames, RecentGameListSaveType().type)
        list.removeAll { it.id == item.id }
        list.add(0, item)
        // Keep only the four most recently opened games
        while (list.size > 4) {
            list.removeLast()
        }
        ShareDataStore.getShareStore().putString("RECENTLY_OPEN_GAME", Gson().toJson(list))
    }
}
