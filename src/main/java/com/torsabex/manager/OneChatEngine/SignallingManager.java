/*
 * Drives one-to-one voice or video calls over the NIM signalling service, for both the calling and
 * the invited side, through a lazily built singleton. An outgoing call creates a channel, records
 * its id in the shared store and a local list, then invites the callee. Incoming signalling events
 * reach onlineEvent through the registered observer, which caches invitations by request id so
 * acceptInvited and rejectInvited can answer them later. Outcomes go back through two listener
 * lists: ISignallingListener for the caller, IbeInvitedListener for the invited side.
 * registerObserver(true) must be called before any invitation, acknowledgement, cancel or control
 * message is seen.
 */
package com.torsabex.manager.OneChatEngine;

import android.content.Context;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.ControlEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.renlabex.framework.util.util.SafeJson;
import com.galderia.su.utils.ShareDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SignallingManager implements IBaseSignalling{
    private static volatile SignallingManager mInstance;
    private static final Object SYNC_OBJECT = new Object();
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Request id of the last outgoing invitation, built in callHasId; closeChannel() cancels
     * rather than closes whenever it is set.
     */
    private volatile String requestId;
    /**
     * Channel info of received invitations keyed by request id; filled by onlineEvent, read by
     * acceptInvited and rejectInvited, emptied by releaseB.
     */
    private ConcurrentHashMap<String, ChannelBaseInfo> infos=new ConcurrentHashMap<>();
    /**
     * Callee of the last invitation the service accepted with 200; cancelInvited addresses the
     * cancel to it.
     */
    private String invitedUid;
    /**
     * Channel ids this side created, in creation order; cancelInvited and sendCusCtrl treat the
     * last one as the current call.
     */
    private ArrayList<String> ids=new ArrayList<>();
    /**
     * Hands each signalling event first to onlineEvent, then posts the same object on the default
     * EventBus.
     */
    private Observer<ChannelCommonEvent> onlineObserver=new Observer<ChannelCommonEvent>() {

        @Override
        public void onEvent(ChannelCommonEvent message) {
            SignallingManager.this.onlineEvent(message);
            EventBus.getDefault().post(message);
        }
    };
    // Listeners remove themselves while they are told (a popup dismissed, a call screen closed).
    private List<IbeInvitedListener> invitedlisteners=new CopyOnWriteArrayList<>();
    private List<ISignallingListener> iSignallingListeners=new CopyOnWriteArrayList<>();

    public void addInvitedListener(IbeInvitedListener ui){
        // Only reached if the list has become null, since both lists are created with the
        // instance.
        if (invitedlisteners == null) {
            invitedlisteners=new ArrayList<>();
        }
        invitedlisteners.add(ui);
    }

    public void addSignallingListener(ISignallingListener ui){
        if (iSignallingListeners == null) {
            iSignallingListeners=new ArrayList<>();
        }
        iSignallingListeners.add(ui);
    }

    public void removeListener(IbeInvitedListener ui){
        invitedlisteners.remove(ui);
        // Dropping an invited listener also empties the invitation cache, so later accept or
        // reject calls for earlier request ids return without acting.
        releaseB();
    }

    public void removeSignalListener(ISignallingListener ui){
        iSignallingListeners.remove(ui);
    }

    /**
     * Type tags for the JSON packs of jsonPack and parsePack: 1 marks a time value, 2 a record
     * string.
     */
    private final int TYPE_CUSTOMINFO_TIME=1;
    private final int TYPE_CUSTOMINFO_RECORD=2;

    @Override
    public void call(final String selfId, final String uid, final String record, final BaseOneChatEngine.VovMode mode, final Context context) {
        // A channel id stored in the shared store under the callee's uid is closed before a new
        // channel is created.
        String cId = ShareDataStore.getShareStore().decodeString(uid,"");
        if(!TextUtils.isEmpty(cId)){
            closeChannel(cId);
        }
        // Voice mode maps to an audio channel; every other mode maps to video.
        ChannelType ct = mode == BaseOneChatEngine.VovMode.ONE_CHAT_VOICE ? ChannelType.AUDIO:ChannelType.VIDEO;
        NIMClient.getService(SignallingService.class).create(ct, selfId, record).setCallback(new RequestCallbackWrapper<ChannelBaseInfo>() {
            @Override
            public void onResult(int code, ChannelBaseInfo channelBaseInfo, Throwable throwable) {
                // Code 200 records the channel and sends the invitation. A failure that still
                // carries channel info records that channel and closes it, then reports
                // callFail(true) without a code; a failure with no info reports callFail(true) and
                // the code.
                if(code == 200) {
                    idRecordAdd(channelBaseInfo.getChannelId(),context,selfId);
                    callHasId(channelBaseInfo.getChannelId(),selfId, uid, record, mode);
                }else if (channelBaseInfo != null){
                    idRecordAdd(channelBaseInfo.getChannelId(),context,selfId);
                    closeChannel(channelBaseInfo.getChannelId());
                    for (ISignallingListener listener : iSignallingListeners) {
                        if (listener!=null){
                            listener.callFail(true);
                        }
                    }
                }else{
                    for (ISignallingListener listener : iSignallingListeners) {
                        if (listener!=null){
                            listener.callFail(true);
                            listener.operationFailCode(code);
                        }
                    }
                }
            }
        });
    }

    private void callHasId(final String chanels,final String selfId, final String uid, String record, final BaseOneChatEngine.VovMode mode) {
        // For selfId "u1" at 1234 ms this gives "u11234"; it is kept so a later cancel can name
        // the same invitation.
        requestId=selfId+System.currentTimeMillis();
        // The record travels to the callee as custom info in a pack with type 2 and the record as
        // content.
        String s=jsonPack(TYPE_CUSTOMINFO_RECORD,record);
        InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(chanels, uid, requestId);
        inviteParamBuilder.customInfo(s);
        NIMClient.getService(SignallingService.class).invite(inviteParamBuilder).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void aVoid, Throwable throwable) {
                if(code == 200){
                    invitedUid=uid;
                    for (ISignallingListener listener : iSignallingListeners) {
                        if (listener!=null){
                            listener.callSuccess();
                        }
                    }
                }else{
                    // The channel just created is closed; once that close succeeds it is also
                    // removed from ids.
                    closeChannel(chanels);
                    for (ISignallingListener listener : iSignallingListeners) {
                        if (listener!=null){
                            // The flag is false only for codes 10407, 10201 and 10202 and true for
                            // every other failure; the raw code follows in operationFailCode.
                            listener.callFail(code!=10407 && code!=10201&& code!=10202);
                            listener.operationFailCode(code);
                        }
                    }
                }
            }
        });
    }

    /**
     * Double-checked lazy singleton: the volatile field lets the unlocked check see a fully built
     * instance, and the locked recheck stops two threads from each creating one.
     */
    public static SignallingManager get(){
        if(mInstance == null){
            synchronized (SYNC_OBJECT){
                if(mInstance == null){
                    mInstance = new SignallingManager();
                }
            }
        }
        return mInstance;
    }

    private void idRecordAdd(String cId, Context context, String mine){
        // The channel id is stored under the caller's own id and also appended to ids.
        ShareDataStore.getShareStore().encode(mine,cId);
        this.ids.add(cId);
    }

    private void idRecordRemove(String cId){
        this.ids.remove(cId);
    }

    public void registerObserver(boolean register) {
        // Passing false unregisters the same observer instance, so the field must stay the one
        // that was registered.
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(this.onlineObserver, register);
    }

    private String jsonPack(int type, Object content){
        // For time 5000 the pack holds type 1 and content 5000; parsePack reads it back.
        SafeJson safeJson = new SafeJson();
        safeJson.putInt("type", type);
        safeJson.putObject("content", content);
        return safeJson.toString();
    }

    private void releaseB(){
        infos.clear();
    }

    @Override
    public void acceptInvited(final String requestId) {
        // Unknown request ids return silently, including those dropped when releaseB cleared the
        // cache.
        ChannelBaseInfo info=infos.get(requestId);
        if (info==null)
            return;
        // The answer names the channel creator as inviter and reuses the inviter's request id.
        InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(info.getChannelId(),info.getCreatorAccountId(),requestId );
        long timeTag = System.currentTimeMillis();
        NIMClient.getService(SignallingService.class).acceptInviteAndJoin(inviteParamBuilder,timeTag).setCallback(new RequestCallbackWrapper<ChannelFullInfo>() {
            @Override
            public void onResult(int code, ChannelFullInfo channelFullInfo, Throwable throwable) {
                if(code == 200){
                    // On 200 each invited listener gets chatAccept; on any other code each gets
                    // the request id and the failure code.
                    for (IbeInvitedListener temp:invitedlisteners){
                        if (temp!=null)
                            temp.chatAccept(requestId);
                    }
                }else{
                    for (IbeInvitedListener temp:invitedlisteners){
                        if (temp!=null)
                            temp.operationFailCode(requestId,code);
                    }
                }
            }
        });
    }

    @Override
    public void cancelInvited(String requestId) {
        // Nothing is sent while no channel has been created.
        if(ids.isEmpty())
            return;
        final String channels=ids.get(ids.size()-1);
        // The invitation is identified by the last channel in ids, invitedUid and the stored
        // request id of the last outgoing call.
        InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(channels,invitedUid, this.requestId);
        NIMClient.getService(SignallingService.class).cancelInvite(inviteParamBuilder).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void aVoid, Throwable throwable) {
                // The channel is closed whether or not the cancel succeeds; only a successful
                // cancel reports chatHasCancel.
                if(code==200){
                    closeChannel(channels);
                    for (ISignallingListener listener : iSignallingListeners) {
                        if (listener!=null){
                            listener.chatHasCancel();
                        }
                    }
                }else{
                    closeChannel(channels);
                }
            }
        });
    }

    public void closeChannel(String channelId){
        // An empty id returns at once; a null id throws NullPointerException at this check.
        if (channelId.isEmpty())
            return;

        // On success the id leaves ids and listeners get closeSuc; failures and exceptions are
        // ignored, so the id then stays in ids.
        NIMClient.getService(SignallingService.class).close(channelId, true, "").setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                idRecordRemove(channelId);
                for (ISignallingListener listener : iSignallingListeners) {
                    if (listener!=null){
                        listener.closeSuc();
                    }
                }
            }

            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    public void closeChannel(){
        // With an outgoing request id set, closing means cancelling that invitation, which in turn
        // closes the last channel; otherwise every recorded channel is closed.
        if (requestId!=null&&!requestId.isEmpty()){
            cancelInvited(requestId);
        }else{
            for (String id:ids) {
                closeChannel(id);
            }
            // The list is emptied as soon as the closes are sent, not when their callbacks
            // succeed.
            ids.clear();
        }
    }

    @Override
    public void rejectInvited(final String requestId) {
        ChannelBaseInfo info=infos.get(requestId);
        // Same cache lookup as acceptInvited; unknown request ids are ignored.
        if (info==null)
            return;
        InviteParamBuilder inviteParamBuilder = new InviteParamBuilder(info.getChannelId(),info.getCreatorAccountId(), requestId);
        NIMClient.getService(SignallingService.class).rejectInvite(inviteParamBuilder).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void aVoid, Throwable throwable) {
                if(code==200){
                    // On 200 each invited listener gets chatReject; otherwise each gets the
                    // request id and the failure code.
                    for (IbeInvitedListener temp:invitedlisteners){
                        if (temp!=null)
                            temp.chatReject(requestId);
                    }
                }else{
                    for (IbeInvitedListener temp:invitedlisteners){
                        if (temp!=null)
                            temp.operationFailCode(requestId,code);
                    }
                }
            }
        });
    }

    public void sendCusCtrl(Long time){
        // Does nothing while no channel is recorded; otherwise the last channel in ids carries the
        // message.
        if(ids.isEmpty())
            return;
        final String channelId=ids.get(ids.size()-1);

        // The time is sent as a pack with type 1, which the receiver's onlineEvent turns back into
        // text.
        String s=jsonPack(TYPE_CUSTOMINFO_TIME,time);

        NIMClient.getService(SignallingService.class).sendControl(channelId, "", s).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void aVoid, Throwable throwable) {
                // Success is silent; only a non-200 code reaches the listeners.
                if (code!=200)
                for (ISignallingListener listener : iSignallingListeners) {
                    if (listener!=null)
                        listener.operationFailCode(code);
                }
            }
        });
    }

    @Override
    public void onlineEvent(ChannelCommonEvent event) {
        // Null events are ignored.
        if(event == null) return;
        ChannelBaseInfo info=event.getChannelBaseInfo();
        String chanelName=info.getChannelName();
        String chanelId=info.getChannelId();
        String customInfo = event.getCustomInfo();
        // This check stands apart from the chain below. A control event with custom info is
        // decoded by parsePack, e.g. a time pack of 5000 yields "5000", which is published as an
        // add-time ChatEvent and given to each signalling listener through reciveCusInfo.
        if( (event instanceof ControlEvent)  && customInfo !=null ){
            String time=parsePack(customInfo);
            ChatEvent chatEvent = new ChatEvent();
            chatEvent.setEvent(ChatEvent.CHAT_EVENT_ADD_TIME);
            chatEvent.setTime(time);
            ChatLinkEventManager.Companion.getInstance().getChatEventObservable().onNext(chatEvent);
            for (ISignallingListener temp : iSignallingListeners) {
                if (temp!=null)
                    temp.reciveCusInfo(time);
            }
        }
        // An invitation is only cached by its request id here, so acceptInvited or rejectInvited
        // can find its channel and creator; no listener is told in this branch.
        if(event instanceof InvitedEvent){
            InvitedEvent invitedEvent=(InvitedEvent) event;
            ChannelType cht=invitedEvent.getChannelBaseInfo().getType();
            BaseOneChatEngine.VovMode tempmode= BaseOneChatEngine.VovMode.ONE_CHAT_VOICE;
            String requestId=invitedEvent.getRequestId();
            String uid = info.getCreatorAccountId();
            String customInfoA=info.getChannelExt();
            infos.put(requestId,info);
        }
        if(event instanceof InviteAckEvent){
            InviteAckEvent ackEvent=(InviteAckEvent)event;

            // An ACCEPT acknowledgement reports chatSuccess; any other status is treated as a
            // rejection and reports callReject.
            if(ackEvent.getAckStatus() == InviteAckStatus.ACCEPT){
                for (ISignallingListener listener : iSignallingListeners) {
                    if (listener!=null){
                        listener.chatSuccess();
                    }
                }
            }else{
                for (ISignallingListener listener : iSignallingListeners) {
                    if (listener!=null){
                        listener.callReject();
                    }
                }
            }
        }else if(event instanceof UserJoinEvent ){

        }else if(event instanceof UserLeaveEvent ){

        }else if(event instanceof CanceledInviteEvent ){
            // Each invited listener receives the cancelled request id; the cached entry in infos
            // is left in place.
            for (IbeInvitedListener temp : invitedlisteners) {
                if (temp!=null)
                    temp.chatCancel(((CanceledInviteEvent) event).getRequestId());
            }

        }else if(event instanceof ChannelCloseEvent ){
        }
    }

    /**
     * Reverses jsonPack: type 2 returns the content string, type 1 returns the long content as
     * text, and any other or missing type returns an empty string.
     */
    public String parsePack(String objectList){
        SafeJson json = SafeJson.fromArgs(objectList);
        int index = json.getIntOrMinusOne("type");
        String content = "";
        if(index == TYPE_CUSTOMINFO_RECORD){
            content = json.getStringOrEmpty("content");
        }else if(index == TYPE_CUSTOMINFO_TIME){
            // A missing or non-numeric time comes back as "-1".
            long time=json.getLongOrMinusOne("content");
            content = String.valueOf(time);
        }
        return content;
    }
}
