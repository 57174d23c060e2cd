/*
 * Loads recommendation data and the current user's attention list, and follows or unfollows a
 * user, passing each outcome to the bound view. Every public method hands one AttentionModel a
 * request and an anonymous RxNetClient.ResponseCallback, and that callback sorts the result into a
 * Success or Fail view method. The recommend and attention-list requests use the current uid from
 * IAuthService, while follow and unfollow send the caller's userId instead. The failure payload
 * differs by method: rooms and users get an Exception, and the other methods get a String message.
 */
package com.galderia.su.presenter.index;

import android.util.Log;

import com.renlabex.client.libcommon.base.PresenterBinding;
import com.renlabex.client.libcommon.net.rxnet.RxNetClient;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.service.ServiceManager;
import com.torsabex.auth.IAuthService;
import com.torsabex.user.bean.AttentionInfo;
import com.torsabex.user.bean.RecommendAllInfo;

import java.util.List;

import attention.AttentionModel;

/**
 * Every callback checks getMvpView() for null before use, because a response can arrive after the
 * view has detached; the result is then dropped.
 */
public class IndexAttentionPresenter extends PresenterBinding<IIndexAttentionView> {
    /**
     * This one model is shared by every request this presenter makes. It is set in the
     * constructor, so no method here ever sees it null.
     */
    private AttentionModel attentionModel;

    /**
     * The field has no initializer, so the check always passes and each presenter builds its own
     * AttentionModel.
     */
    public IndexAttentionPresenter() {
        if (attentionModel == null) {
            attentionModel = new AttentionModel();
        }
    }

    /**
     * The current uid is sent as its decimal string. Success and server failure are told apart by
     * isSuccess(); a null response also ends in userRecommendAllFail, with a fixed message.
     */
    public void getRecommendAll() {
        attentionModel.getRecommendAll(ServiceManager.getService(IAuthService.class).getCurrentUid() + "",
                new RxNetClient.ResponseCallback<ServiceResult<RecommendAllInfo>>() {
                    @Override
                    public void onError(Exception e) {
                        // getMessage() can be null, so the view may get a null message.
                        if (getMvpView() != null) {
                            getMvpView().userRecommendAllFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<RecommendAllInfo> response) {
                        // Three outcomes: success, a server-reported failure with the server's
                        // message, or a null response with a fixed message.
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getMvpView() != null) {
                                    // The whole ServiceResult is passed on, not just its data, so
                                    // the view unwraps the RecommendAllInfo itself.
                                    getMvpView().userRecommendAllSuccess(response);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    // The message comes from the server and can differ from one
                                    // failure to the next, unlike the fixed text used for a null
                                    // response below.
                                    getMvpView().userRecommendAllFail(response.getMessage());
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().userRecommendAllFail("数据异常！");
                            }
                        }
                    }
                });
    }

    /**
     * recommendType is forwarded without a range check. Unlike getRecommendAll, failures reach the
     * view as an Exception.
     */
    public void getRecommendRooms(int recommendType) {
        // This logs at error level on every call, with the value as a string, so a call with 2
        // logs "2".
        Log.e("recommendType=======>>", recommendType + "");
        // The uid is concatenated with "" to become its decimal string, so uid 1024 is sent as
        // "1024", followed by recommendType unchanged.
        attentionModel.getRecommendRooms(ServiceManager.getService(IAuthService.class).getCurrentUid() + "", recommendType,
                new RxNetClient.ResponseCallback<ServiceResult<List<RecommendAllInfo.RecommendRoomsBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            // A transport error is passed on as the original Exception, so its
                            // type and cause stay intact.
                            getMvpView().getRecommendRoomsFail(e);
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<List<RecommendAllInfo.RecommendRoomsBean>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getMvpView() != null) {
                                    getMvpView().getRecommendRoomsSuccess(response);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    // The server message is wrapped in a new Exception so the view
                                    // handles transport and server failures through one type.
                                    getMvpView().getRecommendRoomsFail(new Exception(response.getMessage()));
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                // This Exception is created here with no cause, so its stack trace
                                // points at this callback and not at the network layer.
                                getMvpView().getRecommendRoomsFail(new Exception("数据异常！"));
                            }
                        }
                    }
                });


    }

    /**
     * Same flow as getRecommendRooms, reporting through the recommend-users callbacks.
     */
    public void getRecommendUsers(int recommendType) {
        // This builds the same uid string as getRecommendRooms, and recommendType is forwarded
        // without a check.
        attentionModel.getRecommendUsers(ServiceManager.getService(IAuthService.class).getCurrentUid() + "", recommendType,
                new RxNetClient.ResponseCallback<ServiceResult<List<RecommendAllInfo.RecommendUsersBean>>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            // As with rooms, the original Exception is passed through and not
                            // reduced to its message.
                            getMvpView().getRecommendUsersFail(e);
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<List<RecommendAllInfo.RecommendUsersBean>> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getMvpView() != null) {
                                    // The view gets the full ServiceResult wrapping the List of
                                    // users and must read the list from it.
                                    getMvpView().getRecommendUsersSuccess(response);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().getRecommendUsersFail(new Exception(response.getMessage()));
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().getRecommendUsersFail(new Exception("数据异常！"));
                            }
                        }
                    }
                });


    }

    /**
     * type and pageNum are forwarded unchanged; this presenter keeps no paging state.
     */
    public void getRoomAttentionByUid(int type, int pageNum) {
        // The request sends the current uid string, then type and pageNum, so a caller loading
        // page 2 passes pageNum 2 itself.
        attentionModel.getRoomAttentionByUid(ServiceManager.getService(IAuthService.class).getCurrentUid() + "", type, pageNum,
                new RxNetClient.ResponseCallback<ServiceResult<AttentionInfo>>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            // Unlike the rooms and users methods, this one reduces the exception
                            // to getMessage(), which may be null.
                            getMvpView().getRoomAttentionListFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult<AttentionInfo> response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getMvpView() != null) {
                                    // A successful page arrives as the full
                                    // ServiceResult<AttentionInfo>, and the view has no way to
                                    // tell which page it was except from its own call.
                                    getMvpView().getRoomAttentionListSuccess(response);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().getRoomAttentionListFail(response.getMessage());
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().getRoomAttentionListFail("数据异常！");
                            }
                        }
                    }
                });


    }

    /**
     * userId is the target user, not the current one. position is not sent; it only comes back
     * through userAttentionSuccess.
     */
    public void userAttention(String userId, int position) {
        // userId is passed as given, with no null or empty check and no lookup of the current uid.
        attentionModel.userAttention(userId,
                new RxNetClient.ResponseCallback<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            // The view gets only the message string, so the position of the failed
                            // item is not reported here.
                            getMvpView().userAttentionFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        if (response != null) {
                            // Only isSuccess() is read; any response body is ignored.
                            if (response.isSuccess()) {
                                if (getMvpView() != null) {
                                    // position is the userAttention parameter, captured by the
                                    // anonymous callback and returned unchanged, so a follow
                                    // started at 4 reports 4.
                                    getMvpView().userAttentionSuccess(position);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    // A server-side refusal reports only its message, just like
                                    // the transport error above.
                                    getMvpView().userAttentionFail(response.getMessage());
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                // The fixed text reaches the view as a String here, not wrapped in
                                // an Exception.
                                getMvpView().userAttentionFail("数据异常！");
                            }
                        }
                    }
                });


    }

    /**
     * Mirror of userAttention, ending in the userNoAttention callbacks.
     */
    public void userNoAttention(String userId, int position) {
        // This sends the same target userId as userAttention, but through the model's
        // userNoAttention request.
        attentionModel.userNoAttention(userId,
                new RxNetClient.ResponseCallback<ServiceResult>() {
                    @Override
                    public void onError(Exception e) {
                        if (getMvpView() != null) {
                            // A failure reaches the view as a message only, possibly null, with no
                            // position.
                            getMvpView().userNoAttentionFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ServiceResult response) {
                        if (response != null) {
                            if (response.isSuccess()) {
                                if (getMvpView() != null) {
                                    // As in userAttention, the captured position comes back
                                    // unchanged so the result matches the item it was started
                                    // from.
                                    getMvpView().userNoAttentionSuccess(position);
                                }
                            } else {
                                if (getMvpView() != null) {
                                    // Only the server's message is forwarded, and the response
                                    // body is not read.
                                    getMvpView().userNoAttentionFail(response.getMessage());
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                // A null response gives the same fixed message used by the other
                                // String-based failure callbacks.
                                getMvpView().userNoAttentionFail("数据异常！");
                            }
                        }
                    }
                });


    }




}
