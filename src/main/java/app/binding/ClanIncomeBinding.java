/*
 * Binds a clan income screen in which four section layouts act as clickable tabs that report page
 * indexes to an IncomeHandler. The constructor locates all 27 views in one pass, clears their
 * binding tags, creates one ClickHandler per source ID and calls invalidateAll, which marks the
 * listener bit dirty. When executeBindings later runs, it attaches the click callbacks. onClick
 * reads mListener at click time, so a listener set after the first bind still receives clicks. The
 * dirty flags are read and written under the instance lock.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.clan.ClanViewModel;
import com.linkedaudio.channel.R;
import com.galderia.su.ui.me.clan.view.ClanIncomeActivity;

public class ClanIncomeBinding extends ClanIncomeBinding3
        implements ClickHandler.ClickCallback {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Maps each view ID to its slot in the array that mapBindings fills. Slots 0 to 4 (the root and
 * the four tab layouts) are not in the map and are found through their layout tags. The highest
 * slot is 26, which is why 27 is passed as the array size.
 */
private static final android.util.SparseIntArray sViewIdMap;
static {
    sViewIdMap = new SparseIntArray();
    sViewIdMap.put(R.id.toolbar, 5);
    sViewIdMap.put(R.id.ll_content, 6);
    sViewIdMap.put(R.id.todays_setting_right, 7);
    sViewIdMap.put(R.id.today_charm, 8);
    sViewIdMap.put(R.id.today_diamond, 9);
    sViewIdMap.put(R.id.today_mic_hour, 10);
    sViewIdMap.put(R.id.weeks_setting_right, 11);
    sViewIdMap.put(R.id.last_week_charm, 12);
    sViewIdMap.put(R.id.last_week_diamond, 13);
    sViewIdMap.put(R.id.last_week_mic_time, 14);
    sViewIdMap.put(R.id.last_week_mic_day, 15);
    sViewIdMap.put(R.id.months_setting_right, 16);
    sViewIdMap.put(R.id.this_month_charm, 17);
    sViewIdMap.put(R.id.this_month_diamond, 18);
    sViewIdMap.put(R.id.this_month_mic_time, 19);
    sViewIdMap.put(R.id.this_month_mic_day, 20);
    sViewIdMap.put(R.id.all_data_setting_right, 21);
    sViewIdMap.put(R.id.total_charm, 22);
    sViewIdMap.put(R.id.total_diamond, 23);
    sViewIdMap.put(R.id.total_mic_time, 24);
    sViewIdMap.put(R.id.total_mic_day, 25);
    sViewIdMap.put(R.id.tv_info, 26);
}
// views
@androidx.annotation.NonNull
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
@androidx.annotation.Nullable
private final android.view.View.OnClickListener mCallback4;
@androidx.annotation.Nullable
private final android.view.View.OnClickListener mCallback2;
@androidx.annotation.Nullable
private final android.view.View.OnClickListener mCallback3;
@androidx.annotation.Nullable
private final android.view.View.OnClickListener mCallback1;

public ClanIncomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27,
            sIncludes, sViewIdMap));
}
private ClanIncomeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
        Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[21]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (com.renlabex.library_ui.widget.AppToolBar) bindings[5]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[26]
        , (android.widget.ImageView) bindings[11]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root and the four tab layouts needed their tags only so mapBindings could find them, and
    // the tags are reset to null once the views are located.
    this.rootLayout.setTag(null);
    this.layout1.setTag(null);
    this.layout2.setTag(null);
    this.layout3.setTag(null);
    this.layout4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    mCallback3 = new ClickHandler(this, 3);
    mCallback1 = new ClickHandler(this, 1);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the only bit that executeBindings tests, so setting it is what gets the click
        // listeners attached.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
}

@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only two variable IDs are accepted. Any other returns false, so the caller can tell the
    // variable does not belong to this layout.
    if (24 == variableId) {
        setItem((ClanViewModel) variable);
    }
    else if (5 == variableId) {
        setListener((ClanIncomeActivity.IncomeHandler) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

public void setListener(@Nullable ClanIncomeActivity.IncomeHandler Listener) {
    this.mListener = Listener;
    // The 0x2 bit is not tested in executeBindings. The new listener takes effect because onClick
    // reads mListener on each click.
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
}
public void setItem(@Nullable ClanViewModel Item) {
    // Only stores the model in mHandler. Unlike setListener, it neither marks a dirty bit nor
    // requests a rebind.
    this.mHandler = Item;
}

@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change made during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The pairing is not in order: a click on layout1 fires source 4, which onClick turns into
        // page 0; layout2 gives page 3, layout3 gives page 1 and layout4 gives page 2.
        this.layout1.setOnClickListener(mCallback4);
        this.layout2.setOnClickListener(mCallback3);
        this.layout3.setOnClickListener(mCallback1);
        this.layout4.setOnClickListener(mCallback2);
    }
}

// each section tab forwards its page index to the listener
@Override
public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean listenerJavaLangObjectNull = false;
    // The listener is copied once, so the null check and the call use the same reference. With no
    // listener, the click is ignored.
    ClanIncomeActivity.IncomeHandler listener = mListener;
    listenerJavaLangObjectNull = (listener) != (null);

    switch(sourceId) {
        case 1: {
            if (listenerJavaLangObjectNull) {

                listener.onPageSelected(1);
            }
            break;
        }
        case 2: {
            if (listenerJavaLangObjectNull) {

                listener.onPageSelected(2);
            }
            break;
        }
        case 3: {
            if (listenerJavaLangObjectNull) {

                listener.onPageSelected(3);
            }
            break;
        }
        case 4: {
            if (listenerJavaLangObjectNull) {

                listener.onPageSelected(0);
            }
            break;
        }
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
}
