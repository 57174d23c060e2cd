/*
 * A process-wide singleton that keeps a selected user id. It reads the current room's id and uid
 * from AvRoomDataManager.
 */
package brabeza

import androidx.lifecycle.MutableLiveData
import com.renlabex.framework.extentions.orZero
import com.torsabex.bean.BeanBrabeZaInfo
import com.torsabex.manager.AvRoomDataManager

object BrabeZaStore {
    private var selectedUid: Long = 0L
    val brabeZaInfo: MutableLiveData<BeanBrabeZaInfo> = MutableLiveData()

    fun getRoomId(): Long {
        return AvRoomDataManager.get().mCurrentRoomInfo?.roomId ?: 0L
    }

    fun getEffectiveUid(): Long {
        // 0 means nothing is selected, e.g. selectedUid 0 with room uid 42 returns 42. With no
        // current room, it returns 0.
        return if (selectedUid.orZero() == 0L) (AvRoomDataManager.get().mCurrentRoomInfo?.uid
            ?: 0L) else selectedUid
    }

    fun setSelectedUid(selectedUid: Long) {
        this.selectedUid = selectedUid
    }
}
