/*
 * Binds the clan editing screen to a ClanViewModel and an EditClanActivity.ActionHandler. Three
 * EditTexts are two-way bound: executeBindings pushes the view model's LiveData strings into them,
 * and the inverse listeners write typed text back. Four LiveData fields are registered as
 * observable slots 0–3. When one changes, onFieldChange sets its dirty bit and a later
 * executeBindings refreshes only the matching views. Five click listeners are attached on the
 * first pass and route through onClick to whatever handler clanPresenter holds at click time.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.linkedaudio.channel.R;
import app.clan.ClanViewModel;

public class ClanEditBinding extends EditClanBinding implements ClickHandler.ClickCallback {

    /**
     * Views with an id but no binding expression go into slots 10–21. Slots 0–9 hold the views
     * that this class or its parent reads directly.
     */
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar,10);
        idToIndex.put(R.id.add_info,11);
        idToIndex.put(R.id.info_name,12);
        idToIndex.put(R.id.info_des,13);
        idToIndex.put(R.id.et_scroll,14);
        idToIndex.put(R.id.info_contact,15);
        idToIndex.put(R.id.info_area,16);
        idToIndex.put(R.id.tv_more,17);
        idToIndex.put(R.id.recycler_members,18);
        idToIndex.put(R.id.tv_btn,19);
        idToIndex.put(R.id.tv_create_gold,20);
        // This id comes from a different R class than the others but still lands in slot 21 of the
        // same array.
        idToIndex.put(com.galbetro.aes.R.id.info,21);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ImageView avatarView;
    // OnClickListener
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener addMemberClickListener;
    private final View.OnClickListener deleteClickListener;
    private final View.OnClickListener avatarClickListener;
    // Callbacks
    private InverseBindingListener nameCallback;
    private InverseBindingListener descCallback;
    private InverseBindingListener contactCallback;

    /**
     * Bits: 0x1 concatDetail, 0x2 remark, 0x4 unionNameCount and 0x8 unionName LiveData changed;
     * 0x10 view model set; 0x20 event handler set; 0x40 full invalidation. The field starts as all
     * ones, but the constructor's invalidateAll replaces that with 0x40.
     */
    private long dirtyFlags = -1L;

    public ClanEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Twenty-two slots cover the root, the views at 1–9 and the id-only views at 10–21 from
        // idToIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,22, (androidx.databinding.ViewDataBinding.IncludedLayouts)null,  ClanEditBinding.idToIndex));
    }
    private ClanEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching registration ids 0–3 used with
        // updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 4, (android.widget.TextView) bindings[11], (android.widget.EditText) bindings[6], (android.widget.EditText) bindings[4], (android.widget.EditText) bindings[3], (android.widget.ScrollView) bindings[14], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[12], (com.galderia.su.utils.CustomRoundAngleImageView) bindings[2], (android.widget.LinearLayout) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[18], (com.renlabex.library_ui.widget.AppToolBar) bindings[10], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[17], (android.widget.LinearLayout) bindings[8]);
        // The inverse listeners are installed as text watchers in executeBindings. This one reads
        // nameEdit and stores the text in concatDetail; if the view model or its LiveData is null,
        // the text is dropped.
        this.nameCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of clanViewModel.concatDetail
                String clanViewModelConcatDetailN =   TextViewBindingAdapter.getTextString(nameEdit);
                // clanViewModel
                ClanViewModel clanViewModel = ClanEditBinding.this.clanViewModel;
                // clanViewModel != null
                boolean jmeClanViewModel0 = (clanViewModel) != (null);
                // clanViewModel.concatDetail != null
                boolean jmeClanViewModelConcatDetail1 = false;
                // clanViewModel.concatDetail
                androidx.lifecycle.MutableLiveData<java.lang.String> clanViewModelConcatDetail = null;
                if (jmeClanViewModel0) {



                    clanViewModelConcatDetail = clanViewModel.getConcatDetail();

                    jmeClanViewModelConcatDetail1 = (clanViewModelConcatDetail) != (null);
                }
                if (jmeClanViewModelConcatDetail1) {



                    clanViewModelConcatDetail.setValue(clanViewModelConcatDetailN);
                }
            }
        };
        // Same pattern for introEdit, writing into remark.
        this.descCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of clanViewModel.remark
                String clanViewModelRemarkN =   TextViewBindingAdapter.getTextString(introEdit);
                // clanViewModel
                ClanViewModel clanViewModel = ClanEditBinding.this.clanViewModel;
                // clanViewModel != null
                boolean jmeClanViewModel0 = (clanViewModel) != (null);
                // clanViewModel.remark != null
                boolean jmeClanViewModelRemark1 = false;
                // clanViewModel.remark
                androidx.lifecycle.MutableLiveData<java.lang.String> clanViewModelRemark = null;
                if (jmeClanViewModel0) {



                    clanViewModelRemark = clanViewModel.getRemark();

                    jmeClanViewModelRemark1 = (clanViewModelRemark) != (null);
                }
                if (jmeClanViewModelRemark1) {



                    clanViewModelRemark.setValue(clanViewModelRemarkN);
                }
            }
        };
        // Same pattern for noticeEdit, writing into unionName.
        this.contactCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of clanViewModel.unionName
                String clanViewModelUnionNameN =   TextViewBindingAdapter.getTextString(noticeEdit);
                // clanViewModel
                ClanViewModel clanViewModel = ClanEditBinding.this.clanViewModel;
                // clanViewModel != null
                boolean jmeClanViewModel0 = (clanViewModel) != (null);
                // clanViewModel.unionName != null
                boolean jmeClanViewModelUnionName1 = false;
                // clanViewModel.unionName
                androidx.lifecycle.MutableLiveData<java.lang.String> clanViewModelUnionName = null;
                if (jmeClanViewModel0) {



                    clanViewModelUnionName = clanViewModel.getUnionName();

                    jmeClanViewModelUnionName1 = (clanViewModelUnionName) != (null);
                }
                if (jmeClanViewModelUnionName1) {



                    clanViewModelUnionName.setValue(clanViewModelUnionNameN);
                }
            }
        };

        // Clearing the tags that mapBindings used to find these views leaves View.setTag free for
        // other code.
        this.nameEdit.setTag(null);
        this.introEdit.setTag(null);
        this.noticeEdit.setTag(null);
        this.levelText.setTag(null);
        this.coverLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.saveText.setTag(null);
        this.hintText.setTag(null);
        this.footerLayout.setTag(null);
        // Marks the root as belonging to this binding, so binding lookups on the root view find
        // this object.
        this.setRootTag(root);
        // Each ClickHandler carries a number, and onClick's cases use the same numbers to decide
        // which handler method runs.
        this.confirmClickListener = new ClickHandler(this, 5);
        this.cancelClickListener = new ClickHandler(this, 4);
        this.addMemberClickListener = new ClickHandler(this, 2);
        this.deleteClickListener = new ClickHandler(this, 3);
        this.avatarClickListener = new ClickHandler(this, 1);
        // Sets only the 0x40 bit and schedules the first pass, which then attaches the listeners
        // and fills every text.
        this.invalidateAll();
    }

    /**
     * Variable id 24 is the view model and 5 the event handler, the same ids the setters pass to
     * notifyPropertyChanged. Any other id returns false, and an object of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((ClanViewModel) variable);
        }
        else if (5 == variableId) {
            setEventHandler((com.galderia.su.ui.me.clan.view.EditClanActivity.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 concatDetail, 1 remark, 2
     * unionNameCount, 3 unionName. A true result tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onDescChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onContactChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onAreaChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change a LiveData reports, sets a bit. Any other id is
     * ignored and returns false.
     */
    private boolean onNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ClanViewModelConcatDetail, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onDescChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ClanViewModelRemark, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, which executeBindings registers with unionNameCount, so its bit 0x4
     * refreshes hintText.
     */
    private boolean onContactChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ClanViewModelUnionNameCount, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 3, the unionName LiveData; bit 0x8 refreshes noticeEdit.
     */
    private boolean onAreaChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ClanViewModelUnionName, int fieldId) {
        switch(fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 matches no mask in executeBindings, so the pass it schedules changes no view. The
     * click listeners read clanPresenter when clicked and pick up the new handler without
     * rebinding.
     */
    public void setEventHandler(@Nullable com.galderia.su.ui.me.clan.view.EditClanActivity.ActionHandler EventHandler) {
        this.clanPresenter = EventHandler;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in every LiveData mask, so the next pass re-registers all four LiveData against
     * the new model and rewrites all four texts. A null model unregisters them and passes null as
     * each text.
     */
    public void setViewModel(@Nullable ClanViewModel ViewModel) {
        this.clanViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Cases match the numbers given to the ClickHandler listeners: 5 on coverLayout calls submit,
     * 1 on avatarView and 2 on levelText both call onAvatarClick, 3 on saveText calls
     * openCountryPicker, and 4 on footerLayout calls openMemberList. A null handler makes the
     * click a no-op.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reading the field once into a local keeps the null check and the call on the same
            // object, even if setEventHandler runs on another thread in between.
            case 5: {
                // localize variables for thread safety
                // clanPresenter != null
                boolean clanPresenterJavaLangObjectNull5 = false;
                // clanPresenter
                com.galderia.su.ui.me.clan.view.EditClanActivity.ActionHandler clanPresenter = this.clanPresenter;


                clanPresenterJavaLangObjectNull5 = (clanPresenter) != (null);
                if (clanPresenterJavaLangObjectNull5) {



                    clanPresenter.submit();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clanPresenter != null
                boolean clanPresenterJavaLangObjectNull2 = false;
                // clanPresenter
                com.galderia.su.ui.me.clan.view.EditClanActivity.ActionHandler clanPresenter = this.clanPresenter;


                clanPresenterJavaLangObjectNull2 = (clanPresenter) != (null);
                if (clanPresenterJavaLangObjectNull2) {



                    clanPresenter.onAvatarClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clanPresenter != null
                boolean clanPresenterJavaLangObjectNull4 = false;
                // clanPresenter
                com.galderia.su.ui.me.clan.view.EditClanActivity.ActionHandler clanPresenter = this.clanPresenter;


                clanPresenterJavaLangObjectNull4 = (clanPresenter) != (null);
                if (clanPresenterJavaLangObjectNull4) {



                    clanPresenter.openCountryPicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clanPresenter != null
                boolean clanPresenterJavaLangObjectNull1 = false;
                // clanPresenter
                com.galderia.su.ui.me.clan.view.EditClanActivity.ActionHandler clanPresenter = this.clanPresenter;


                clanPresenterJavaLangObjectNull1 = (clanPresenter) != (null);
                if (clanPresenterJavaLangObjectNull1) {



                    clanPresenter.onAvatarClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clanPresenter != null
                boolean clanPresenterJavaLangObjectNull3 = false;
                // clanPresenter
                com.galderia.su.ui.me.clan.view.EditClanActivity.ActionHandler clanPresenter = this.clanPresenter;


                clanPresenterJavaLangObjectNull3 = (clanPresenter) != (null);
                if (clanPresenterJavaLangObjectNull3) {



                    clanPresenter.openMemberList();
                }
                break;
            }
        }
    }
    /**
     * Flags are copied and reset under the lock, so a change arriving mid-pass sets fresh bits and
     * schedules another pass instead of being lost. Example: a remark update sets 0x2, which
     * passes only 0x5f and 0x52, so remark is re-read and only introEdit's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // clanViewModel
        ClanViewModel clanViewModel = ClanEditBinding.this.clanViewModel;
        // clanViewModel.concatDetail value
        java.lang.String clanViewModelConcatDetailF = null;
        // clanViewModel.remark value
        java.lang.String clanViewModelRemarkF = null;
        // clanViewModel.unionNameCount value
        java.lang.String clanViewModelUnionNameCountF = null;
        // clanViewModel.unionName value
        java.lang.String clanViewModelUnionNameF = null;

        // 0x5f is every bit except 0x20, so changing only the event handler skips all LiveData
        // reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            if ((dirtyFlags & 0x51L) != 0) {

                    // read clanViewModel != null ? clanViewModel.concatDetail : null
                    LiveData<java.lang.String> clanViewModelConcatDetail = ((clanViewModel) != (null)) ? (clanViewModel.getConcatDetail()) : (null);
                    // Re-registering slot 0 moves the observer to the current LiveData and drops
                    // the one from a previous view model; a null LiveData just removes it.
                    updateLiveDataRegistration(0, clanViewModelConcatDetail);

                    if ((clanViewModelConcatDetail) != (null)) {
                        // An unset LiveData yields null here, the same as a missing view model.
                        clanViewModelConcatDetailF = clanViewModelConcatDetail.getValue();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    // read clanViewModel != null ? clanViewModel.remark : null
                    LiveData<java.lang.String> clanViewModelRemark = ((clanViewModel) != (null)) ? (clanViewModel.getRemark()) : (null);
                    updateLiveDataRegistration(1, clanViewModelRemark);

                    if ((clanViewModelRemark) != (null)) {
                        clanViewModelRemarkF = clanViewModelRemark.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    // read clanViewModel != null ? clanViewModel.unionNameCount : null
                    LiveData<java.lang.String> clanViewModelUnionNameCount = ((clanViewModel) != (null)) ? (clanViewModel.getUnionNameCount()) : (null);
                    // unionNameCount uses slot 2 and feeds hintText rather than an EditText, so it
                    // has no inverse listener.
                    updateLiveDataRegistration(2, clanViewModelUnionNameCount);

                    if ((clanViewModelUnionNameCount) != (null)) {
                        clanViewModelUnionNameCountF = clanViewModelUnionNameCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    // read clanViewModel != null ? clanViewModel.unionName : null
                    LiveData<java.lang.String> clanViewModelUnionName = ((clanViewModel) != (null)) ? (clanViewModel.getUnionName()) : (null);
                    updateLiveDataRegistration(3, clanViewModelUnionName);

                    if ((clanViewModelUnionName) != (null)) {
                        clanViewModelUnionNameF = clanViewModelUnionName.getValue();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x51L) != 0) {



            // The adapter's setText leaves the view alone when the text already matches, so the
            // round trip from nameCallback does not rewrite the field or loop.
            TextViewBindingAdapter.setText(this.nameEdit, clanViewModelConcatDetailF);
        }
        // Listeners and text watchers are attached only on a full invalidation, which the
        // constructor triggers, because none depend on a variable.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameCallback);
            TextViewBindingAdapter.setTextWatcher(this.introEdit, null, null, null, this.descCallback);
            TextViewBindingAdapter.setTextWatcher(this.noticeEdit, null, null, null, this.contactCallback);
            this.levelText.setOnClickListener(this.addMemberClickListener);
            this.coverLayout.setOnClickListener(this.confirmClickListener);
            this.avatarView.setOnClickListener(this.avatarClickListener);
            this.saveText.setOnClickListener(this.deleteClickListener);
            this.footerLayout.setOnClickListener(this.cancelClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {



            TextViewBindingAdapter.setText(this.introEdit, clanViewModelRemarkF);
        }
        if ((dirtyFlags & 0x58L) != 0) {



            TextViewBindingAdapter.setText(this.noticeEdit, clanViewModelUnionNameF);
        }
        if ((dirtyFlags & 0x54L) != 0) {



            // hintText shows unionNameCount and is bound one way only.
            TextViewBindingAdapter.setText(this.hintText, clanViewModelUnionNameCountF);
        }
    }

    /**
     * Returns true while any bit is set, including 0x20 alone, which needs no view change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
