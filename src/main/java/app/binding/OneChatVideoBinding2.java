/*
 * Mirrors the avatar and nick of a UserInfo LiveData, obtained from the view model, into two image
 * and two text views, and wires three text views to click callbacks. The dirty word tracks four
 * causes: 0x1 when the observed LiveData changes, 0x2 for a new view model, 0x4 for a new handler
 * and 0x8 for a full invalidate. A new view model or a LiveData change leads through
 * executeBindings to a fresh read. The listeners are attached only on a full invalidate, and each
 * click looks up the current handler when it fires.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.linkedaudio.channel.R;

/**
 * Binds a user's avatar and nick from OneChatViewModel to four views and routes three clicks to a
 * VideoFragmentClickHandler.
 */
public class OneChatVideoBinding2 extends OneChatVideoBinding implements ClickHandler.ClickCallback {

    /**
     * Ids for views this binding never writes to. Slots 1 to 7 are located by tag instead, and
     * slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_2, 8);
        sViewsWithIds.put(R.id.tv_info, 9);
        sViewsWithIds.put(R.id.group_left, 10);
        sViewsWithIds.put(R.id.sv_1, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.recyclerGift, 13);
    }

    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public OneChatVideoBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // 14 slots: the root, seven tagged views and six id-only views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private OneChatVideoBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which executeBindings uses for the
        // UserInfo LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags of the seven tagged views once they are found.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.closeImage.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
            // Each ClickHandler is built with this object and a source id, and ids 1, 2 and 3 are
            // exactly the cases onClick switches on. A new listener therefore needs both a new id
            // here and a matching case.
            mCallback1 = new ClickHandler(this, 1);
            mCallback3 = new ClickHandler(this, 3);
            mCallback2 = new ClickHandler(this, 2);
                invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed field; any other slot reports no change.
            return onUserInfoChanged((androidx.lifecycle.MutableLiveData<com.torsabex.user.bean.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onUserInfoChanged(androidx.lifecycle.MutableLiveData<com.torsabex.user.bean.UserInfo> UserInfo, int fieldId) {
        // Only fieldId 0 marks flag 0x1 and returns true, which tells the base class the binding
        // must be refreshed. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 24 carries the view model and id 5 the click handler; any other id returns false.
            if (24 == variableId) {
                setViewModel((com.renlabex.live.ui.page.onechat.OneChatViewModel) variable);
            }
            else if (5 == variableId) {
                setHandler((com.renlabex.live.ui.page.onechat.VideoFragment.VideoFragmentClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHandler(com.renlabex.live.ui.page.onechat.VideoFragment.VideoFragmentClickHandler Handler) {
        this.mVideoCallback = Handler;
        synchronized (this) {
            // Flag 0x4 lies outside both checks in executeBindings, so a new handler changes no
            // view; onClick picks it up on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(com.renlabex.live.ui.page.onechat.OneChatViewModel ViewModel) {
        this.mChatPresenter = ViewModel;
        synchronized (this) {
            // Marks 0x2 so the next pass re-reads getUserInfo and re-registers the observer on
            // whatever LiveData it returns.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 leads to onSwitchClick, 3 to onQualityClick and 2 to onUserInfoClick; an
        // unknown id falls through with no call.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.renlabex.live.ui.page.onechat.VideoFragment.VideoFragmentClickHandler videoCallback = this.mVideoCallback;
                // videoCallback != null
                boolean videoCallbackJavaLangObjectNull = false;

                videoCallbackJavaLangObjectNull = (videoCallback) != (null);
                if (videoCallbackJavaLangObjectNull) {

                    videoCallback.onSwitchClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.renlabex.live.ui.page.onechat.VideoFragment.VideoFragmentClickHandler videoCallback = this.mVideoCallback;
                // videoCallback != null
                boolean videoCallbackJavaLangObjectNull = false;

                videoCallbackJavaLangObjectNull = (videoCallback) != (null);
                if (videoCallbackJavaLangObjectNull) {

                    videoCallback.onQualityClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.renlabex.live.ui.page.onechat.VideoFragment.VideoFragmentClickHandler videoCallback = this.mVideoCallback;
                // videoCallback != null
                boolean videoCallbackJavaLangObjectNull = false;

                videoCallbackJavaLangObjectNull = (videoCallback) != (null);
                if (videoCallbackJavaLangObjectNull) {

                    videoCallback.onUserInfoClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.torsabex.user.bean.UserInfo> chatPresenterUserInfoGetValue = null;
        java.lang.String userInfoAvatar = null;
        com.torsabex.user.bean.UserInfo userInfo = null;
        com.renlabex.live.ui.page.onechat.OneChatViewModel chatPresenter = this.mChatPresenter;
        java.lang.String userInfoNick = null;

        // Mask 0xb is 0x1, 0x2 and 0x8 together. For example, after setViewModel (0x2) the check
        // passes, the LiveData is fetched and registered, and its current value supplies avatar
        // and nick. After setHandler alone (0x4), this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {

                if (chatPresenter != null) {
                    // read chatPresenter.getUserInfo()
                    chatPresenterUserInfoGetValue = chatPresenter.getUserInfo();
                }
            // Registers slot 0 on the fetched LiveData, replacing the earlier observer. With a
            // null view model it is called with null, so no LiveData stays observed.
            updateLiveDataRegistration(0, chatPresenterUserInfoGetValue);

                if (chatPresenterUserInfoGetValue != null) {
                    // read chatPresenter.getUserInfo().getValue()
                    userInfo = chatPresenterUserInfoGetValue.getValue();
                }

                // A null LiveData value leaves avatar and nick null, and those nulls still reach
                // the views below.
                if (userInfo != null) {
                    // read UserInfo.avatar
                    userInfoAvatar = userInfo.getAvatar();
                    // read UserInfo.nick
                    userInfoNick = userInfo.getNick();
                }
        }
        // Only a full invalidate attaches the listeners: titleText gets id 1, subtitleText id 2
        // and nameText id 3.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(mCallback1);
            this.subtitleText.setOnClickListener(mCallback2);
            this.nameText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same avatar goes to two image views, and the same nick goes to two text views.
            app.binding.adapter.ImageBindingAdapters.loadRoundAvatar(this.avatarImage, userInfoAvatar);
            app.binding.adapter.ImageBindingAdapters.loadRoundAvatar(this.closeImage, userInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, userInfoNick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, userInfoNick);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x8 alone, which passes both the 0xb check and the 0x8 check, so one pass both
            // reads data and attaches listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    /* flag mapping
        flag 0 (0x1L): UserInfo
        flag 1 (0x2L): chatPresenter
        flag 2 (0x4L): videoCallback
        flag 3 (0x8L): null
    flag mapping end*/
}
