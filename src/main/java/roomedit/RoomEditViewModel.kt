package roomedit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.member.RoomViewModel
import com.galderia.su.RenlaBexApplication
import com.linkedaudio.channel.R

/**
 * The fields of the room create/edit page (activity_edit_room); the room requests themselves run
 * through roomViewModel. The page starts in create mode; RoomEditActivity switches the labels to
 * edit mode for a room owner.
 */
class RoomEditViewModel : ViewModel() {
    val roomViewModel = RoomViewModel()

    val roomName = MutableLiveData<String>()
    val roomNotice = MutableLiveData<String>()
    val playInfo = MutableLiveData<String>()
    val roomAvatar = MutableLiveData<String>()
    val backPic = MutableLiveData<String>()
    val roomType = MutableLiveData<Int>()
    val tagId = MutableLiveData<String>()
    val tagName = MutableLiveData<String>()

    val roomNameCount = MutableLiveData<String>()
    val roomNoticeCount = MutableLiveData<String>()
    val playInfoCount = MutableLiveData<String>()

    val titleText = MutableLiveData<String>()
    val coverLabel = MutableLiveData<String>()
    val saveLabel = MutableLiveData<String>()

    init {
        val context = RenlaBexApplication.getAppContext()
        titleText.value = context.getString(R.string.create_room_title)
        coverLabel.value = context.getString(R.string.upload_room_cover)
        saveLabel.value = context.getString(R.string.create_room_action)
    }

    /** The tag list that the page's tag row shows. */
    fun getTabListModel(): RoomViewModel = roomViewModel
}
