/*
 * Holds the current user, room and mall approach item as LiveData, so observers are updated when
 * any of them is set.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlabex.live.ui.page.mall.ApproachItem;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.user.bean.UserInfo;

public class RoomViewModel extends ViewModel {
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public MutableLiveData<RoomInfo> roomInfo = new MutableLiveData<>();
    public MutableLiveData<ApproachItem> mallItem = new MutableLiveData<>();
}
