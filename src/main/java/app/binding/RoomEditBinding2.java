/*
 * Keeps the room-edit screen and a RoomEditViewModel in step in both directions. executeBindings
 * reads ten LiveData values from the presenter, one of them through its tab-list model. It
 * registers this binding as their observer and pushes each value into a text view or, for the tab
 * list, into the RecyclerView with the current ListAdapter. Four text watchers write user edits
 * back into MutableLiveData on the presenter. One long of dirty bits ties these paths together:
 * LiveData callbacks, setters and invalidateAll set bits, and executeBindings reads and clears
 * them to choose which reads and view writes run.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;
import roomedit.RoomEditViewModel;
import app.member.RoomViewModel;
import com.linkedaudio.channel.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.roomEdit.RoomEditActivity;
import com.renlabex.live.ui.widget.ImgTxtButton;
import com.torsabex.home.TabInfo;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds the room-edit layout to a RoomEditViewModel, a RoomEditActivity.ClickHandler and a
 * ListAdapter. It observes ten LiveData fields and routes eight click listeners through
 * handleClick by integer id.
 */
public class RoomEditBinding2 extends RoomEditBinding implements ClickHandler.ClickCallback {
    /**
     * Slots 18 to 29 are for views that have ids but no binding expressions. mapBindings places
     * them in the array so the constructor can pass them to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dtv_room_edit_top, 18);
        sViewsWithIds.put(R.id.tv_room_name, 19);
        sViewsWithIds.put(R.id.tv_room_notice, 20);
        sViewsWithIds.put(R.id.tv_room_reminder, 21);
        sViewsWithIds.put(R.id.tv_room_class, 22);
        sViewsWithIds.put(R.id.hr_class, 23);
        sViewsWithIds.put(R.id.type_layout, 24);
        sViewsWithIds.put(R.id.tv_room_mode, 25);
        sViewsWithIds.put(R.id.tv_room_theme, 26);
        sViewsWithIds.put(R.id.iv_room_theme, 27);
        sViewsWithIds.put(R.id.iv_room_theme_svga, 28);
        sViewsWithIds.put(R.id.icon_play, 29);
    }
    /**
     * The root plus four bound views that the superclass has no field for, taken from slots 0, 2,
     * 4, 6 and 8.
     */
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final DrawableTextView mboundView4;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback22;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback26;
    /**
     * Two-way path for roomName: every text change copies the text into presenter.getRoomName().
     * The LiveData then reports a change, bit 0x2 is set, and setText writes the same text back.
     * TextViewBindingAdapter.setText skips that write when the text is unchanged, so the cycle
     * stops after one round. The same holds when a binding write fires this watcher.
     */
    private InverseBindingListener idEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.roomName
            String callBackNotNull = TextViewBindingAdapter.getTextString(roomName);
            // localize variables for thread safety
            // roomActivityViewModel
            RoomEditViewModel roomActivityViewModel = mPresenter;
            // roomActivityViewModel != null
            boolean roomActivityViewModelJavaLangObjectNull = false;
            // presenter.roomName
            MutableLiveData<String> presenterRoomName = null;
            // presenter.roomName != null
            boolean presenterRoomNameJavaLangObjectNull = false;



            // A null presenter or a null LiveData drops the edit. Nothing is queued for later.
            roomActivityViewModelJavaLangObjectNull = (roomActivityViewModel) != (null);
            if (roomActivityViewModelJavaLangObjectNull) {




                presenterRoomName = roomActivityViewModel.getRoomName();

                presenterRoomNameJavaLangObjectNull = (presenterRoomName) != (null);
                if (presenterRoomNameJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. Text watchers fire there, so
                    // the write-back is allowed.
                    presenterRoomName.setValue(callBackNotNull);
                }
            }
        }
    };
    /**
     * Same inverse pattern for etRoomReminder, writing into presenter.getPlayInfo(). The change
     * comes back through local field 8 and bit 0x100.
     */
    private InverseBindingListener classEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.roomRoomFlow
            String callBackNotNull = TextViewBindingAdapter.getTextString(etRoomReminder);
            // localize variables for thread safety
            // roomActivityViewModel
            RoomEditViewModel roomActivityViewModel = mPresenter;
            // roomActivityViewModel != null
            boolean roomActivityViewModelJavaLangObjectNull = false;
            // presenter.roomRoomFlow
            MutableLiveData<String> presenterRoomRoomFlow = null;
            // presenter.roomRoomFlow != null
            boolean presenterRoomRoomFlowJavaLangObjectNull = false;



            roomActivityViewModelJavaLangObjectNull = (roomActivityViewModel) != (null);
            if (roomActivityViewModelJavaLangObjectNull) {




                presenterRoomRoomFlow = roomActivityViewModel.getPlayInfo();

                presenterRoomRoomFlowJavaLangObjectNull = (presenterRoomRoomFlow) != (null);
                if (presenterRoomRoomFlowJavaLangObjectNull) {




                    presenterRoomRoomFlow.setValue(callBackNotNull);
                }
            }
        }
    };
    /**
     * Inverse path for etRoomNotice into presenter.getRoomNotice(). Its changes come back through
     * local field 7 and bit 0x80.
     */
    private InverseBindingListener titleEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.roomIntroduction
            String callBackNotNull = TextViewBindingAdapter.getTextString(etRoomNotice);
            // localize variables for thread safety
            // presenter.roomIntroduction != null
            boolean presenterRoomIntroductionJavaLangObjectNull1 = false;
            // presenter
            RoomEditViewModel presenter1 = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull1 = false;
            // presenter.roomIntroduction
            MutableLiveData<String> presenterRoomIntroduction = null;



            presenterJavaLangObjectNull1 = (presenter1) != (null);
            if (presenterJavaLangObjectNull1) {




                presenterRoomIntroduction = presenter1.getRoomNotice();

                presenterRoomIntroductionJavaLangObjectNull1 = (presenterRoomIntroduction) != (null);
                if (presenterRoomIntroductionJavaLangObjectNull1) {




                    presenterRoomIntroduction.setValue(callBackNotNull);
                }
            }
        }
    };
    /**
     * Inverse path for mboundView8 into presenter.getTagName(). It fires on any text change of
     * that view, including writes made from local field 6 under bit 0x40, and those are ended by
     * the equal-text check.
     */
    private InverseBindingListener themeTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of presenter.roomInvite
            String callBackNotNull = TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // presenter.roomInvite
            MutableLiveData<String> presenterRoomInvite = null;
            // presenter.roomInvite != null
            boolean presenterRoomInviteJavaLangObjectNull = false;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;
            // presenter
            RoomEditViewModel presenter1 = mPresenter;



            presenterJavaLangObjectNull = (presenter1) != (null);
            if (presenterJavaLangObjectNull) {




                presenterRoomInvite = presenter1.getTagName();

                presenterRoomInviteJavaLangObjectNull = (presenterRoomInvite) != (null);
                if (presenterRoomInviteJavaLangObjectNull) {




                    presenterRoomInvite.setValue(callBackNotNull);
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x200 are local fields 0 to 9, 0x400 is the presenter, 0x800 the adapter, 0x1000
     * the click handler and 0x2000 a full rebind from invalidateAll. The -1 start value is
     * overwritten by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RoomEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: slots 0 to 17 hold the root and the tagged views, and slots 18 to 29 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private RoomEditBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of LiveData local fields, ids 0 to 9, used by onFieldChange and
        // updateLiveDataRegistration. It must change whenever a slot is added or removed there.
        super(bindingComponent, root, 10
            , (ImageView) bindings[18]
            , (EditText) bindings[7]
            , (EditText) bindings[9]
            , (HorizontalScrollView) bindings[23]
            , (ImageView) bindings[29]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (GifImageView) bindings[27]
            , (SVGAImageView) bindings[28]
            , (EditText) bindings[5]
            , (RecyclerView) bindings[15]
            , (TextView) bindings[22]
            , (TextView) bindings[17]
            , (TextView) bindings[25]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[10]
            , (TextView) bindings[26]
            , (ImgTxtButton) bindings[12]
            , (LinearLayout) bindings[24]
            , (ImgTxtButton) bindings[11]
            , (ImgTxtButton) bindings[14]
            , (ImgTxtButton) bindings[13]
            , (LinearLayout) bindings[16]
            );
        this.roomName.setTag(null);
        this.etRoomNotice.setTag(null);
        this.giftIcon.setTag(null);
        this.badgeIcon.setTag(null);
        // These views receive bindings but have no superclass field, so this class keeps them.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (DrawableTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.etRoomReminder.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.deleteButton.setTag(null);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ClickHandler(this, 3);
        mCallback24 = new ClickHandler(this, 8);
        mCallback21 = new ClickHandler(this, 5);
        mCallback20 = new ClickHandler(this, 4);
        mCallback23 = new ClickHandler(this, 7);
        mCallback26 = new ClickHandler(this, 1);
        mCallback22 = new ClickHandler(this, 6);
        mCallback25 = new ClickHandler(this, 2);
        // Sets only 0x2000. Every mask in executeBindings contains it, so the first pass reads all
        // ten LiveData values and also attaches the watchers and click listeners.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing pending bits instead of OR-ing loses nothing, since 0x2000 alone already
            // selects every block.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the field, even when only 0x1000 is set and
            // the pass would change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 24, 5 and 21 return false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (24 == variableId) {
            setPresenter((RoomEditViewModel) variable);
        }
        else if (5 == variableId) {
            setActivity((RoomEditActivity.ClickHandler) variable);
        }
        else if (21 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable RoomEditViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x400 is in every LiveData read mask. A new presenter therefore rereads all ten
            // values and moves each registration onto its LiveData. With null, every text is set
            // to null and the list is bound with a null list.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setActivity(@Nullable RoomEditActivity.ClickHandler Activity) {
        this.mClickHandler = Activity;
        synchronized(this) {
            // 0x1000 lies outside 0x2fff, so changing the handler alone rebinds no view. onClick
            // uses the new handler on the next click.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setAdapter(@Nullable ListAdapter Adapter) {
        this.mListAdapter = Adapter;
        synchronized(this) {
            // 0x800 appears only in the tab-list mask 0x2c08. For example, with flags 0x800 the
            // pass rereads the tab list and calls bindRecyclerList with the new adapter, leaving
            // every text view alone.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration. Ids
        // outside 0 to 9 return false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterRoomTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangePresenterRoomName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangePresenterRoomLongLevel((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangePresenterRoomTabList((MutableLiveData<List<TabInfo>>) object, fieldId);
            case 4 :
                return onChangePresenterRoomNotice((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangePresenterRoomTheme((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangePresenterRoomInvite((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangePresenterRoomIntroduction((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangePresenterRoomRoomFlow((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangePresenterRoomRoomAnouce((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds getRoomNameCount(). LiveData reports changes with fieldId 0, and the true
     * result makes the base class request a rebind in which bit 0x1 refreshes mboundView6.
     */
    private boolean onChangePresenterRoomTitle(MutableLiveData<String> presenterRoomTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, getRoomName(): bit 0x2 refreshes roomName, the same view whose inverse listener
     * writes into this LiveData.
     */
    private boolean onChangePresenterRoomName(MutableLiveData<String> presenterRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, getCoverLabel(): bit 0x4 refreshes mboundView4.
     */
    private boolean onChangePresenterRoomLongLevel(MutableLiveData<String> presenterRoomLongLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the tab list from getTabListModel().getTabsResult(): bit 0x8 runs bindRecyclerList
     * again.
     */
    private boolean onChangePresenterRoomTabList(MutableLiveData<List<TabInfo>> presenterRoomTabList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, getRoomNoticeCount(): bit 0x10 refreshes labelText.
     */
    private boolean onChangePresenterRoomNotice(MutableLiveData<String> presenterRoomNotice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, getTitleText(): bit 0x20 refreshes mboundView2.
     */
    private boolean onChangePresenterRoomTheme(MutableLiveData<String> presenterRoomTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, getTagName(): bit 0x40 refreshes mboundView8.
     */
    private boolean onChangePresenterRoomInvite(MutableLiveData<String> presenterRoomInvite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, getRoomNotice(): bit 0x80 refreshes etRoomNotice.
     */
    private boolean onChangePresenterRoomIntroduction(MutableLiveData<String> presenterRoomIntroduction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, getPlayInfo(): bit 0x100 refreshes etRoomReminder.
     */
    private boolean onChangePresenterRoomRoomFlow(MutableLiveData<String> presenterRoomRoomFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, getSaveLabel(): bit 0x200 refreshes subtitleText.
     */
    private boolean onChangePresenterRoomRoomAnouce(MutableLiveData<String> presenterRoomRoomAnouce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a LiveData change arriving mid-pass sets a fresh
        // bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter and adapter are read once, so the whole pass works against one pair even
        // if a setter swaps them meanwhile.
        RoomEditViewModel presenter = this.mPresenter;
        ListAdapter listAdapter = this.mListAdapter;
        // presenter.roomTitle
        java.lang.String presenterRoomTitle = null;
        // presenter.roomName
        java.lang.String presenterRoomName = null;
        // presenter.roomLongLevel
        java.lang.String presenterRoomLongLevel = null;
        // presenter.tabListModel.tabList
        List<TabInfo> presenterTabList = null;
        // presenter.roomNotice
        java.lang.String presenterRoomNotice = null;
        // presenter.roomTheme
        java.lang.String presenterRoomTheme = null;
        // presenter.roomInvite
        java.lang.String presenterRoomInvite = null;
        // presenter.roomIntroduction
        java.lang.String presenterRoomIntroduction = null;
        // presenter.roomRoomFlow
        java.lang.String presenterRoomRoomFlow = null;
        // presenter.roomRoomAnouce
        java.lang.String presenterRoomRoomAnouce = null;

        // 0x2fff is every bit except 0x1000, so a pass caused only by setActivity skips all reads.
        if ((dirtyFlags & 0x2fffL) != 0) {


            // Each mask is the field's own bit plus 0x400 for the presenter and 0x2000 for a full
            // rebind. For example, 0x2401 = 0x2000 | 0x400 | 0x1.
            if ((dirtyFlags & 0x2401L) != 0) {
                LiveData<String> presenterRoomTitleData = null;
                if (presenter != null) {
                    // read presenter.roomTitle
                    presenterRoomTitleData = presenter.getRoomNameCount();
                }
                // Registers this binding on the LiveData now in slot 0 and drops any earlier
                // registration there. A null presenter passes null, which unregisters the slot and
                // leaves the value null.
                updateLiveDataRegistration(0, presenterRoomTitleData);
                if (presenterRoomTitleData != null) {
                    presenterRoomTitle = presenterRoomTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x2402L) != 0) {
                LiveData<String> presenterRoomNameData = null;
                if (presenter != null) {
                    // read presenter.roomName
                    presenterRoomNameData = presenter.getRoomName();
                }
                updateLiveDataRegistration(1, presenterRoomNameData);
                if (presenterRoomNameData != null) {
                    presenterRoomName = presenterRoomNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                LiveData<String> presenterRoomLongLevelData = null;
                if (presenter != null) {
                    // read presenter.roomLongLevel
                    presenterRoomLongLevelData = presenter.getCoverLabel();
                }
                updateLiveDataRegistration(2, presenterRoomLongLevelData);
                if (presenterRoomLongLevelData != null) {
                    presenterRoomLongLevel = presenterRoomLongLevelData.getValue();
                }
            }
            // This mask also carries 0x800 because the list is always bound together with the
            // adapter.
            if ((dirtyFlags & 0x2c08L) != 0) {
                RoomViewModel presenterTabListModel = null;
                if (presenter != null) {
                    // read presenter.tabListModel
                    presenterTabListModel = presenter.getTabListModel();
                }
                // A null tab-list model gives a null registration and a null list, the same as a
                // missing presenter.
                LiveData<List<TabInfo>> presenterTabListData = null;
                if (presenterTabListModel != null) {
                    // read presenter.tabListModel.tabList
                    presenterTabListData = presenterTabListModel.getTabsResult();
                }
                updateLiveDataRegistration(3, presenterTabListData);
                if (presenterTabListData != null) {
                    presenterTabList = presenterTabListData.getValue();
                }
            }
            if ((dirtyFlags & 0x2410L) != 0) {
                LiveData<String> presenterRoomNoticeData = null;
                if (presenter != null) {
                    // read presenter.roomNotice
                    presenterRoomNoticeData = presenter.getRoomNoticeCount();
                }
                updateLiveDataRegistration(4, presenterRoomNoticeData);
                if (presenterRoomNoticeData != null) {
                    presenterRoomNotice = presenterRoomNoticeData.getValue();
                }
            }
            if ((dirtyFlags & 0x2420L) != 0) {
                LiveData<String> presenterRoomThemeData = null;
                if (presenter != null) {
                    // read presenter.roomTheme
                    presenterRoomThemeData = presenter.getTitleText();
                }
                updateLiveDataRegistration(5, presenterRoomThemeData);
                if (presenterRoomThemeData != null) {
                    presenterRoomTheme = presenterRoomThemeData.getValue();
                }
            }
            if ((dirtyFlags & 0x2440L) != 0) {
                LiveData<String> presenterRoomInviteData = null;
                if (presenter != null) {
                    // read presenter.roomInvite
                    presenterRoomInviteData = presenter.getTagName();
                }
                updateLiveDataRegistration(6, presenterRoomInviteData);
                if (presenterRoomInviteData != null) {
                    presenterRoomInvite = presenterRoomInviteData.getValue();
                }
            }
            if ((dirtyFlags & 0x2480L) != 0) {
                LiveData<String> presenterRoomIntroductionData = null;
                if (presenter != null) {
                    // read presenter.roomIntroduction
                    presenterRoomIntroductionData = presenter.getRoomNotice();
                }
                updateLiveDataRegistration(7, presenterRoomIntroductionData);
                if (presenterRoomIntroductionData != null) {
                    presenterRoomIntroduction = presenterRoomIntroductionData.getValue();
                }
            }
            if ((dirtyFlags & 0x2500L) != 0) {
                LiveData<String> presenterRoomRoomFlowData = null;
                if (presenter != null) {
                    // read presenter.roomRoomFlow
                    presenterRoomRoomFlowData = presenter.getPlayInfo();
                }
                updateLiveDataRegistration(8, presenterRoomRoomFlowData);
                if (presenterRoomRoomFlowData != null) {
                    presenterRoomRoomFlow = presenterRoomRoomFlowData.getValue();
                }
            }
            if ((dirtyFlags & 0x2600L) != 0) {
                LiveData<String> presenterRoomRoomAnouceData = null;
                if (presenter != null) {
                    // read presenter.roomRoomAnouce
                    presenterRoomRoomAnouceData = presenter.getSaveLabel();
                }
                updateLiveDataRegistration(9, presenterRoomRoomAnouceData);
                if (presenterRoomRoomAnouceData != null) {
                    presenterRoomRoomAnouce = presenterRoomRoomAnouceData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2402L) != 0) {

            // View writes use the same masks as the reads above, so a view is written only in a
            // pass that reread its value.
            TextViewBindingAdapter.setText(this.roomName, presenterRoomName);
        }
        // Watchers and listeners are attached only on a full rebind. They need no refresh when the
        // presenter or handler changes, because the inverse listeners and onClick read mPresenter
        // and mClickHandler when they fire.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Only the InverseBindingListener is supplied. The three nulls leave the before, on
            // and after text-change hooks empty.
            TextViewBindingAdapter.setTextWatcher(this.roomName, null, null, null, idEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRoomNotice, null, null, null, titleEditandroidTextAttrChanged);
            // Listener ids: badgeIcon 1, giftIcon 2, cancelButton 3, saveButton 4, deleteButton 5,
            // confirmButton 6, bottomContainer 7, subtitleText 8. They match the cases in onClick.
            this.giftIcon.setOnClickListener(mCallback25);
            this.badgeIcon.setOnClickListener(mCallback26);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, themeTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRoomReminder, null, null, null, classEditandroidTextAttrChanged);
            this.subtitleText.setOnClickListener(mCallback24);
            this.saveButton.setOnClickListener(mCallback20);
            this.cancelButton.setOnClickListener(mCallback19);
            this.confirmButton.setOnClickListener(mCallback22);
            this.deleteButton.setOnClickListener(mCallback21);
            this.bottomContainer.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x2480L) != 0) {

            TextViewBindingAdapter.setText(this.etRoomNotice, presenterRoomIntroduction);
        }
        if ((dirtyFlags & 0x2420L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, presenterRoomTheme);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, presenterRoomLongLevel);
        }
        if ((dirtyFlags & 0x2401L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, presenterRoomTitle);
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, presenterRoomInvite);
        }
        if ((dirtyFlags & 0x2500L) != 0) {

            TextViewBindingAdapter.setText(this.etRoomReminder, presenterRoomRoomFlow);
        }
        if ((dirtyFlags & 0x2c08L) != 0) {

            // Runs when the list, the presenter or the adapter changes, always with the adapter
            // current for this pass. A null list is passed through as is.
            RecyclerViewBindingAdapters.bindRecyclerList(this.recyclerView, listAdapter, presenterTabList, false, false);
        }
        if ((dirtyFlags & 0x2600L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, presenterRoomRoomAnouce);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, presenterRoomNotice);
        }
    }
    @Override
    public final void onClick(int targetId, View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        RoomEditActivity.ClickHandler clickHandler = this.mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // The handler was copied once, so the check and the call use the same reference. A null
        // handler or an id outside 1 to 8 makes the click do nothing. Ids 3, 5, 4 and 6 all call
        // onRoomTypeSelected, with the fixed arguments 3, 4, 6 and 5 respectively.
        switch(targetId) {
            case 3: {
        
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onRoomTypeSelected(3);
                }
            }
            break;
            case 8: {
        
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Id 8 is subtitleText, the view bound to getSaveLabel().
                    clickHandler.onSubmit();
                }
            }
            break;
            case 5: {
        
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onRoomTypeSelected(4);
                }
            }
            break;
            case 4: {
        
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onRoomTypeSelected(6);
                }
            }
            break;
            case 7: {
        
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Id 7 is bottomContainer.
                    clickHandler.onBackgroundClick();
                }
            }
            break;
            case 6: {
        
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onRoomTypeSelected(5);
                }
            }
            break;
            case 1: {
        
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Id 1 is badgeIcon.
                    clickHandler.onCloseClick();
                }
            }
            break;
            case 2: {
        
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Id 2 is giftIcon.
                    clickHandler.onAvatarClick();
                }
            }
            break;
        }
    }
}
