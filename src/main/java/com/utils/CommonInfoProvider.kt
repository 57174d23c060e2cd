/*
 * Groups static accessors that forward to other stores and services for the current room, user id,
 * profile info and a shared MMKV instance. It keeps no state of its own, so each call reads its
 * source afresh.
 */
package com.utils

import com.tencent.mmkv.MMKV
import com.renlabex.framework.extentions.orZero
import com.renlabex.framework.service.ServiceManager
import com.renlabex.framework.util.util.LanguageUtils
import com.torsabex.auth.IAuthService
import com.torsabex.bean.BeanBrabeZaInfo
import com.torsabex.manager.AvRoomDataManager
import com.torsabex.room.bean.RoomInfo
import com.galderia.su.utils.ShareDataStore
import brabeza.BrabeZaStore

object CommonInfoProvider {
    fun getUserToken(): String? {

        return LanguageUtils.getLanguageCode()
    }

    fun getCurrentRoomInfo(): RoomInfo? {
        return AvRoomDataManager.get().mCurrentRoomInfo
    }

    /**
     * Reads the uid from the store, whereas getCurrentUid2 asks the auth service registered in
     * ServiceManager.
     */
    fun getUserId(): Long {
        return BrabeZaStore.getEffectiveUid()
    }

    fun getBrabeZaInfo(): BeanBrabeZaInfo? {
        // Returns the holder's value at the moment of the call; later updates are not reflected in
        // it.
        return BrabeZaStore.brabeZaInfo.value
    }

    fun getMmkv(): MMKV? {
        return ShareDataStore.getShareStore()
    }

    fun getCurrentUid2(): Long {
        return ServiceManager.getService(IAuthService::class.java).getCurrentUid().orZero()
    }
}
