/*
 * Keeps a RoomSettingViewModel and a RoomSettingController alive with this ViewModel, both fixed
 * at construction.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.member.RoomSettingController
import app.room.extras.RoomSettingViewModel

class SecondaryViewModel : ViewModel() {
    val adHolder = RoomSettingViewModel()
    val stateHolder = RoomSettingController()
}
