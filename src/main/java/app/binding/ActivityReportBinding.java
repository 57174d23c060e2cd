/*
 * Binds the report screen's views to a ReportViewModel, two list adapters and an action handler.
 * Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and pushes only the affected values into the views. Each
 * LiveData is tracked under a local field id 0–3, which onFieldChange maps back to a dirty bit.
 * Edits in etContent and tvCoin flow the other way through two inverse listeners into the view
 * model, and clicks on ivClose and btnAction go through onClick to the handler that is current at
 * click time.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapter.RecyclerViewBindingAdapters;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.DrawableTextView;
import com.renlabex.live.ui.page.report.ReportActivity;
import com.renlabex.live.ui.page.report.ReportInfoBean;
import com.renlabex.live.ui.page.report.ReportViewModel;

import java.util.List;

public class ActivityReportBinding extends ReportContentBinding implements ClickHandler.ClickCallback {

    /**
     * Maps layout ids to slots in the bindings array for views with no bound value. Slots 0–6 are
     * not in this table, and they are exactly the views whose tags the constructor clears.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.tv_footprint_title, 7);
        VIEW_IDS.put(R.id.tv_report_type, 8);
        VIEW_IDS.put(R.id.v1, 9);
        VIEW_IDS.put(R.id.tv_report_content, 10);
        VIEW_IDS.put(R.id.tv_photo_tips, 11);
        VIEW_IDS.put(R.id.v_tips, 12);
        VIEW_IDS.put(R.id.tv_report_tips, 13);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * Kept here because the superclass constructor is not given slot 4. It receives the word-count
     * text and has its own inverse listener.
     */
    private final TextView tvCoin;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 (source id 1) is attached to ivClose and mCallback2 (source id 2) to btnAction.
     * onClick switches on these ids.
     */
    private final View.OnClickListener mCallback2;

    public ActivityReportBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 14 slots, one for each index 0–13 used by VIEW_IDS and by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }
    private ActivityReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the local field ids 0–3 shared by onFieldChange and the
        // updateLiveDataRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (DrawableTextView) bindings[6]
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[12]
            );
        this.btnAction.setTag(null);
        this.etContent.setTag(null);
        this.ivClose.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCoin = (TextView) bindings[4];
        this.tvCoin.setTag(null);
        this.rvFirst.setTag(null);
        this.rvSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Seeds bit 0x100, so the first executeBindings attaches the listeners and fills every
        // view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the registrations in executeBindings: 0 is report types, 1 is
        // hint text, 2 is word-count text and 3 is image paths. Any other id returns false, so
        // nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeReasonReportTypes((MutableLiveData<List<ReportInfoBean>>) object, fieldId);
            case 1 :
                return onChangeReasonReason((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeReasonCoin((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeReasonTags((MutableLiveData<List<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReasonReportTypes(MutableLiveData<List<ReportInfoBean>> ReasonReportTypes, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks the binding dirty. Bit 0x1 is caught
        // only by the 0x161 mask, so rvFirst alone is rebound.
        if (fieldId == 0) {
            // executeBindings reads and resets the flags under this same lock, so a bit set here
            // cannot be lost between that read and the reset.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReasonReason(MutableLiveData<String> ReasonReason, int fieldId) {
        // Bit 0x2 is caught by the 0x122 mask, so a hint-text change rewrites etContent only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReasonCoin(MutableLiveData<String> ReasonCoin, int fieldId) {
        // Bit 0x4 is caught by the 0x124 mask, so a word-count change rewrites tvCoin only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReasonTags(MutableLiveData<List<String>> ReasonTags, int fieldId) {
        // Bit 0x8 is caught by the 0x138 mask, so an image-path change rebinds rvSecond only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Each accepted id is the same id its setter passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller the variable was not taken.
        boolean variableSet = true;
        if (16 == variableId) {
            setHistoryAdapter((ListAdapter) variable);
        }
        else if (24 == variableId) {
            setReason((ReportViewModel) variable);
        }
        else if (1 == variableId) {
            setAdapter((ListAdapter) variable);
        }
        else if (5 == variableId) {
            setHandler((ReportActivity.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setAdapter(ListAdapter Adapter) {
        this.leftAdapter = Adapter;
        synchronized(this) {
            // Bit 0x40 appears only in the 0x161 mask, so a new adapter rebinds rvFirst with the
            // current report types and touches nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setHandler(ReportActivity.ActionHandler Handler) {
        this.callback = Handler;
        synchronized(this) {
            // Bit 0x80 is in none of the masks used by executeBindings. The new handler still
            // takes effect because onClick reads callback at click time.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setHistoryAdapter(ListAdapter HistoryAdapter) {
        this.rightAdapter = HistoryAdapter;
        synchronized(this) {
            // Bit 0x10 appears only in the 0x138 mask, so a new history adapter rebinds rvSecond
            // alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setReason(ReportViewModel Reason) {
        this.presenter = Reason;
        synchronized(this) {
            // Bit 0x20 is in all four value masks. A new view model therefore re-fetches and
            // re-registers every LiveData and refreshes all four views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // handler != null
        boolean androidDatabindingAdapterViewViewcallbackHandlerNull = false;
        // handler
        ReportActivity.ActionHandler handler = callback;

        // callback is read once into handler, so the null check and the call below use the same
        // handler even if setHandler runs in between.
        androidDatabindingAdapterViewViewcallbackHandlerNull = (handler) != (null);
        // Source id 1 comes from ivClose and calls onBack; source id 2 comes from btnAction and
        // calls submit. With no handler set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // handler != null
                if (androidDatabindingAdapterViewViewcallbackHandlerNull) {
                    handler.onBack();
                }
                break;
            }
            case 2: {
                // handler != null
                if (androidDatabindingAdapterViewViewcallbackHandlerNull) {
                    handler.submit();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // variables.
        ListAdapter historyAdapter = rightAdapter;
        ReportViewModel reason = presenter;
        ListAdapter adapter = leftAdapter;
        // tags list changed, or the view model / history adapter changed
        long tagsDirty = 0x138L & dirtyFlags;
        List<ReportInfoBean> reasonReportTypesValue;
        String reasonReason1;
        String reasonCoin1;
        List<String> reasonTagsValue;

        // 0x17f covers every bit except 0x80, so a change to the handler alone skips all LiveData
        // lookups. Values that are not fetched stay null, but the view updates below are skipped
        // by the same masks. For example, dirtyFlags 0x40 enters only the 0x161 branch.
        if ((dirtyFlags & 0x17fL) != 0L) {
            if ((dirtyFlags & 0x161L) != 0L) {
                LiveData<List<ReportInfoBean>> reasonReportTypes;
                if (reason != null) {
                    reasonReportTypes = reason.getReportTypes();
                } else {
                    reasonReportTypes = null;
                }
                // Registering under id 0 routes later value changes to onFieldChange(0, ...).
                // Registering again on every pass follows a swapped view model to its new
                // LiveData.
                updateLiveDataRegistration(0, reasonReportTypes);
                if (reasonReportTypes != null) {
                    reasonReportTypesValue = reasonReportTypes.getValue();
                } else {
                    reasonReportTypesValue = null;
                }
            } else {
                reasonReportTypesValue = null;
            }
            if ((dirtyFlags & 0x122L) != 0L) {
                LiveData<String> reasonReason;
                if (reason != null) {
                    reasonReason = reason.getHintText();
                } else {
                    reasonReason = null;
                }
                // Registered under id 1, which onFieldChange maps to bit 0x2.
                updateLiveDataRegistration(1, reasonReason);
                if (reasonReason != null) {
                    reasonReason1 = reasonReason.getValue();
                } else {
                    reasonReason1 = null;
                }
            } else {
                reasonReason1 = null;
            }
            if ((dirtyFlags & 0x124L) != 0L) {
                LiveData<String> reasonCoin;
                if (reason != null) {
                    reasonCoin = reason.getWordCountText();
                } else {
                    reasonCoin = null;
                }
                // Registered under id 2, which onFieldChange maps to bit 0x4.
                updateLiveDataRegistration(2, reasonCoin);
                if (reasonCoin != null) {
                    reasonCoin1 = reasonCoin.getValue();
                } else {
                    reasonCoin1 = null;
                }
            } else {
                reasonCoin1 = null;
            }
            if (tagsDirty != 0L) {
                LiveData<List<String>> reasonTags;
                if (reason != null) {
                    reasonTags = reason.getImagePaths();
                } else {
                    reasonTags = null;
                }
                // Registered under id 3, which onFieldChange maps to bit 0x8.
                updateLiveDataRegistration(3, reasonTags);
                if (reasonTags != null) {
                    reasonTagsValue = reasonTags.getValue();
                } else {
                    reasonTagsValue = null;
                }
            } else {
                reasonTagsValue = null;
            }
        } else {
            reasonTagsValue = null;
            reasonReportTypesValue = null;
            reasonReason1 = null;
            reasonCoin1 = null;
        }
        // report types changed, or the view model / adapter changed
        long reportTypesDirty = dirtyFlags & 0x161L;
        // 0x100 is set only by invalidateAll(): listeners are attached once
        if ((dirtyFlags & 0x100L) != 0L) {
            this.btnAction.setOnClickListener(mCallback2);
            // The inverse listener pushes every edit of etContent back into reason.getHintText(),
            // which makes the text two-way.
            TextViewBindingAdapter.setTextWatcher(this.etContent, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mReasonEtContentandroidTextA);
            this.ivClose.setOnClickListener(mCallback1);
            // tvCoin's inverse listener writes into getWordCountText, so text changes on this view
            // reach the view model the same way etContent's do.
            TextViewBindingAdapter.setTextWatcher(this.tvCoin, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mTimeTitleViewandroidTextA);
        }
        if ((dirtyFlags & 0x122L) != 0L) {
            // Runs for bit 0x2, 0x20 or 0x100. When there is no view model, the value passed here
            // is null.
            TextViewBindingAdapter.setText(this.etContent, reasonReason1);
        }
        if ((dirtyFlags & 0x124L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCoin, reasonCoin1);
        }
        if (reportTypesDirty != 0L) {
            // Both lists are bound with the same two false flags. A null adapter or null list is
            // handed to RecyclerViewBindingAdapters as is.
            RecyclerViewBindingAdapters.bindRecyclerList(this.rvFirst, adapter, reasonReportTypesValue, false, false);
        }
        if (tagsDirty != 0L) {
            RecyclerViewBindingAdapters.bindRecyclerList(this.rvSecond, historyAdapter, reasonTagsValue, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked. Zero means the last executeBindings
            // consumed every change.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites the flags instead of ORing into them. 0x100 alone is enough because
            // every mask in executeBindings includes it, so all views and listeners are refreshed.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    private InverseBindingListener mReasonEtContentandroidTextA = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of component.reason: writes the edited text back into the view model
            String eTTextString = TextViewBindingAdapter.getTextString(etContent);
            ReportViewModel reason = presenter;
            // With no view model, or a null LiveData, the edit stays only in the view.
            if (reason != null) {
                MutableLiveData<String> eTTextString1 = reason.getHintText();
                if (eTTextString1 != null) {
                    eTTextString1.setValue(eTTextString);
                }
            }
        }
    };
    /**
     * Same as above for the coin: tvCoin edits go to reason.getWordCountText().
     */
    private InverseBindingListener mTimeTitleViewandroidTextA = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of component.coin: writes the edited text back into the view model
            String tVTextString = TextViewBindingAdapter.getTextString(tvCoin);
            ReportViewModel reason = presenter;
            if (reason != null) {
                MutableLiveData<String> tVTextString1 = reason.getWordCountText();
                if (tVTextString1 != null) {
                    tVTextString1.setValue(tVTextString);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
