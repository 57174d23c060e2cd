/*
 * Keeps the current room's member list for its view. requestChatMemberV4 fetches a page from the
 * server, while the two update methods hand the shown list and a changed account to
 * HomePartyUserListModel and pass the reworked list back. Every answer carries the page it belongs
 * to, and each is dropped once the view has gone.
 */
package com.torsabex.room.presenter;

import com.galderia.su.room.model.FetchRoomMembersModel;
import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.UriProvider;
import com.torsabex.auth.IAuthService;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.OnlineChatMemberv2;
import com.torsabex.room.bean.RoomInfo;
import com.torsabex.room.model.HomePartyUserListModel;
import com.torsabex.room.view.IHomePartyUserListView;

import java.util.List;
import java.util.Map;

import app.device.CommonParams;

/**
 * The current room's member list: pages of it, and members whose seat or manager role changed.
 */
public class HomePartyUserListPresenter extends PresenterBinding<IHomePartyUserListView> {

    /**
     * One model per presenter; the model reworks the list and the presenter only routes its
     * results to the view.
     */
    private final HomePartyUserListModel model = new HomePartyUserListModel();

    /** Fetches the page of members; page goes back to the view with the answer. */
    public void requestChatMemberV4(final int page) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Outside a room nothing is requested and the view is not told.
        if (roomInfo == null) {
            return;
        }
        IAuthService authService = ServiceManager.getService(IAuthService.class);
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("uid", String.valueOf(authService.getCurrentUid()));
        params.put("ticket", authService.getTicket());
        params.put("roomId", String.valueOf(roomInfo.getRoomId()));
        // The page is sent as given and handed back to the view on success and on failure, so the
        // view can tell which page an answer belongs to.
        params.put("page", String.valueOf(page));
        RxNetClient.getInstance().request(UriProvider.fetchRoomMembersAllV4(), params, new RxNetClient.ResponseCallback<ServiceResult<FetchRoomMembersModel>>() {
            @Override
            public void onResponse(ServiceResult<FetchRoomMembersModel> response) {
                if (getMvpView() == null) {
                    return;
                }
                if (response != null && response.isSuccess()) {
                    getMvpView().onRequestChatMemberV4Success(response, page);
                } else {
                    // A null response is reported with an empty message.
                    getMvpView().onRequestChatMemberV4Fail(response == null ? "" : response.getMessage(), page);
                }
            }

            @Override
            public void onError(Exception e) {
                if (getMvpView() != null) {
                    getMvpView().onRequestChatMemberV4Fail(e.getMessage(), page);
                }
            }
        });
    }

    /** account became (or stopped being, removed = true) a manager: the list is updated. */
    public void onUpdateMemberManager(String account, List<OnlineChatMemberv2> members, boolean removed, final int page) {
        // The model's answer arrives as users or as an error; when users is null nothing is passed
        // on, so a failed update leaves the view as it was.
        model.onUpdateMemberManagerv2(account, removed, members).subscribe((users, error) -> {
            if (users != null && getMvpView() != null) {
                getMvpView().onMemberInSuccess(users, page);
            }
        });
    }

    /** account went up on (onMic) or down from a seat: the list is updated. */
    public void onMemberDownUpMic(String account, boolean onMic, List<OnlineChatMemberv2> members, final int page) {
        // Same pattern as onUpdateMemberManager, but the reworked list goes to
        // updateDownUpMicSuccess.
        model.onMemberDownUpMic(account, onMic, members).subscribe((users, error) -> {
            if (users != null && getMvpView() != null) {
                getMvpView().updateDownUpMicSuccess(users, page);
            }
        });
    }
}
