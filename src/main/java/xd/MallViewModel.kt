package xd

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The shop's shared state: the user a purchase is given to when the shop was opened for someone
 * (ShopMallActivity.start with a uid and nick); unset, or -1, when the shop was opened for oneself.
 */
class MallViewModel : ViewModel() {

    val sendUid = MutableLiveData<Long>()

    val sendNick = MutableLiveData<String?>()

    /** The receiver's uid, under the name the info-card page reads it by. */
    val balanceLiveData: MutableLiveData<Long> get() = sendUid

    /** The receiver's nick, under the name the info-card page reads it by. */
    val receiverNameLiveData: MutableLiveData<String?> get() = sendNick
}
