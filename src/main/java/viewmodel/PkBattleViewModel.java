package viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.renlabex.live.data.bean.room.RoomPkInfoBean;
import com.renlabex.live.ui.base.BaseViewModel;
import com.renlabex.live.ui.page.room.pk.RoomPkRepository;
import com.renlabex.framework.http_image.result.ServiceResult;

/**
 * The room's running room-against-room PK, shared by the PK popup, the PK dialog and the team PK
 * dialog of one activity. The bindings read it under their own names (energy, title, bannerUrl).
 */
public class PkBattleViewModel extends BaseViewModel {
    private final MutableLiveData<RoomPkInfoBean> pkInfo = new MutableLiveData<>();
    private final MutableLiveData<Integer> pkProgress = new MutableLiveData<>();
    private final MutableLiveData<String> pkCountdown = new MutableLiveData<>();
    private final MutableLiveData<String> giftUrl = new MutableLiveData<>();
    private final MutableLiveData<String> clickRoomUid = new MutableLiveData<>();
    private final MutableLiveData<ServiceResult<Object>> acceptResult = new MutableLiveData<>();
    private final RoomPkRepository repository = new RoomPkRepository(getExceptionLiveData());

    public MutableLiveData<RoomPkInfoBean> getPkInfo() {
        return pkInfo;
    }

    /** The running PK, or null when no room-against-room PK runs. */
    public MutableLiveData<RoomPkInfoBean> getRoomPkInfo() {
        return pkInfo;
    }

    /** The creator's share of the scores, 0 to 100. */
    public MutableLiveData<Integer> getPkProgress() {
        return pkProgress;
    }

    public MutableLiveData<Integer> getProgress() {
        return pkProgress;
    }

    public MutableLiveData<Integer> getEnergy() {
        return pkProgress;
    }

    public MutableLiveData<String> getPkCountdown() {
        return pkCountdown;
    }

    public MutableLiveData<String> getCountdown() {
        return pkCountdown;
    }

    public MutableLiveData<String> getTitle() {
        return pkCountdown;
    }

    public MutableLiveData<String> getGiftUrl() {
        return giftUrl;
    }

    public MutableLiveData<String> getBannerUrl() {
        return giftUrl;
    }

    /** The uid of the user clicked in the PK view. */
    public MutableLiveData<String> getClickRoomUid() {
        return clickRoomUid;
    }

    public MutableLiveData<String> getPkUid() {
        return clickRoomUid;
    }

    public void setPkTarget(String uid) {
        clickRoomUid.setValue(uid);
    }

    public MutableLiveData<ServiceResult<Object>> getAcceptResult() {
        return acceptResult;
    }

    public void acceptPk(RoomPkInfoBean info) {
        repository.acceptPk(acceptResult, info);
    }
}
