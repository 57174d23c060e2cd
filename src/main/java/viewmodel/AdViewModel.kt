/*
 * Keeps a RedBagDialogViewModel and a RoomSettingController alive with this ViewModel; adHolder
 * can be replaced only inside the class.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.member.RoomSettingController
import app.room.extras.RedBagDialogViewModel

class AdViewModel : ViewModel() {
    var adHolder = RedBagDialogViewModel()
        private set
    val stateHolder = RoomSettingController()
}
