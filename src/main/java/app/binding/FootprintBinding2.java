/*
 * Keeps seven LiveData string fields of a RoomActivityViewModel and the release form's views in
 * step in both directions. When a registered LiveData changes, the framework calls onFieldChange,
 * which routes the slot to a handler that sets that slot's bit and returns true so that a rebind
 * is requested. executeBindings then takes and clears the bits under the lock and rewrites only
 * the views whose bits are set. Edits come back through the InverseBindingListener fields, which
 * call setValue on the matching LiveData. Clicks reach onClick with a source id and are forwarded
 * to the handler stored in activityHandler.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.magic.RoomActivityViewModel;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.page.activity.ReleaseActivityActivity;

/**
 * Two-way binding for the release form. Six text views track LiveData fields of
 * RoomActivityViewModel and write edits back. modeText is display only. Five views forward clicks
 * to the activity's ClickHandler.
 */
public class FootprintBinding2 extends ReleaseActivityBinding implements ClickHandler.ClickCallback {
    /**
     * Only slots 12 to 14 get id entries here, yet the constructor reads every slot from 0 to 14
     * of the array mapBindings returns.
     */
    private static final SparseIntArray idIndexes = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Receives onClickFourth (source id 4, onPhotoClick) on the setup pass.
     */
    private final RelativeLayout footerLayout;
    /**
     * Shows model.nameText (slot 2) and writes edits back through titleTextWatcher.
     */
    private final TextView titleView;
    /**
     * Shows model.coverUrl (slot 0) and writes edits back through subtitleTextWatcher.
     */
    private final TextView subtitleView;
    /**
     * Receives onClickFifth (source id 2, onDateClick) on the setup pass.
     */
    private final LinearLayout firstLinearLayout;
    /**
     * Receives onClickSecond (source id 3, onDurationClick) on the setup pass.
     */
    private final LinearLayout secondLinearLayout;
    // Each watcher pushes the edited text back into its view model field.
    private InverseBindingListener firstTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The view model is read at edit time, not at attach time. If it or model.imageUrl is null,
            // the edit is dropped. noticeInput pairs with model.imageUrl, which executeBindings() reads back in slot 5,
            // bit 0x20.
            String imageUrlModel = TextViewBindingAdapter.getTextString(noticeInput);
            RoomActivityViewModel model = viewModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            androidx.lifecycle.MutableLiveData<String> modelR = null;
            if (modelJavaLangObjectNull) {
                modelR = model.imageUrl;
            }

            if ((modelJavaLangObjectNull) && (modelR != null)) {
                // setValue is LiveData's main-thread setter. The write fires the slot's observer,
                // which marks the slot dirty for the next pass. TextViewBindingAdapter.setText
                // leaves a view alone when its text already matches, so echoing the same value
                // back does not loop.
                modelR.setValue(imageUrlModel);
            }
        }
    };
    /**
     * nameInput pairs with model.remarkText, slot 3, bit 0x8.
     */
    private InverseBindingListener secondTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String remarkTextModel = TextViewBindingAdapter.getTextString(nameInput);
            // The view model is read into a local once, so the null check and the field read see
            // the same instance.
            RoomActivityViewModel model = viewModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            androidx.lifecycle.MutableLiveData<String> modelQ = null;
            if (modelJavaLangObjectNull) {
                modelQ = model.remarkText;
            }

            if ((modelJavaLangObjectNull) && (modelQ != null)) {
                modelQ.setValue(remarkTextModel);
            }
        }
    };
    /**
     * titleView pairs with model.nameText, slot 2, bit 0x4.
     */
    private InverseBindingListener titleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameTextDataModel = TextViewBindingAdapter.getTextString(titleView);
            RoomActivityViewModel model = viewModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            androidx.lifecycle.MutableLiveData<String> modelW = null;
            if (modelJavaLangObjectNull) {
                modelW = model.nameText;
            }

            if ((modelJavaLangObjectNull) && (modelW != null)) {
                modelW.setValue(nameTextDataModel);
            }

        }
    };
    /**
     * subtitleView pairs with model.coverUrl, slot 0, bit 0x1.
     */
    private InverseBindingListener subtitleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String coverUrlDataModel = TextViewBindingAdapter.getTextString(subtitleView);
            RoomActivityViewModel model = viewModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            androidx.lifecycle.MutableLiveData<String> modelX = null;
            if (modelJavaLangObjectNull) {
                modelX = model.coverUrl;
            }

            if ((modelJavaLangObjectNull) && (modelX != null)) {
                modelX.setValue(coverUrlDataModel);
            }
        }
    };
    /**
     * classLabel pairs with model.ticketText, slot 4, bit 0x10.
     */
    private InverseBindingListener fifthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String ticketTextModel = TextViewBindingAdapter.getTextString(classLabel);
            RoomActivityViewModel model = viewModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            androidx.lifecycle.MutableLiveData<String> modelU = null;
            if (modelJavaLangObjectNull) {
                modelU = model.ticketText;
            }

            if ((modelJavaLangObjectNull) && (modelU != null)) {
                modelU.setValue(ticketTextModel);
            }

        }
    };
    /**
     * reminderText pairs with model.uidText, slot 6, bit 0x40.
     */
    private InverseBindingListener sixthTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String uidTextModel = TextViewBindingAdapter.getTextString(reminderText);
            RoomActivityViewModel model = viewModel;
            boolean modelJavaLangObjectNull = (model) != (null);
            androidx.lifecycle.MutableLiveData<String> modelV = null;
            if (modelJavaLangObjectNull) {
                modelV = model.uidText;
            }

            if ((modelJavaLangObjectNull) && (modelV != null)) {
                modelV.setValue(uidTextModel);
            }
        }
    };
    /**
     * Bits 0x1 to 0x40 are observed slots 0 to 6, 0x80 the view model, 0x100 the listener, 0x200
     * the setup pass. Starting at -1L sets every bit, so hasPendingBindings() reports pending before the first
     * pass.
     */
    private long dirtyFlags = -1L;

    static {
        idIndexes.put(R.id.tv_footprint_title, 12);
        idIndexes.put(R.id.iv_add, 13);
        idIndexes.put(R.id.iv_pic, 14);
    }

    /**
     * Each listener is a ClickHandler built with this binding as its callback and a fixed source
     * id. The ids are First 5, Second 3, Third 1, Fourth 4 and Fifth 2, and onClick switches on
     * them.
     */
    private final android.view.View.OnClickListener onClickFirst;
    private final android.view.View.OnClickListener onClickSecond;
    private final android.view.View.OnClickListener onClickThird;
    private final android.view.View.OnClickListener onClickFourth;
    private final android.view.View.OnClickListener onClickFifth;

    public FootprintBinding2(DataBindingComponent bindingComponent, View root) {
        // 15 is the slot count, covering indexes 0 to 14 that the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, idIndexes));
    }

    private boolean onFourthFieldChange(androidx.lifecycle.MutableLiveData<String> fourthLinearLayoutDatamText, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other id returns false and schedules nothing.
        // The view itself changes only on the next executeBindings() pass.
        if (fieldId == 0) {
            // The same monitor guards the read and clear in executeBindings, so a bit set here is
            // either taken by a running pass or kept for the next one.
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            // Returning true makes the framework request a rebind.
            return true;
        }
        return false;
    }

    /**
     * Handles slot 5, model.imageUrl, by setting 0x20, which drives the noticeInput text block.
     */
    private boolean onFifthFieldChange(androidx.lifecycle.MutableLiveData<String> fifthLinearLayoutDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, model.uidText, by setting 0x40, which drives the reminderText text block.
     */
    private boolean onSixthFieldChange(androidx.lifecycle.MutableLiveData<String> sixthLinearLayoutDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3, model.remarkText, by setting 0x8, which drives the nameInput text block.
     */
    private boolean onDetailFieldChange(androidx.lifecycle.MutableLiveData<String> secondLinearLayoutDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0, model.coverUrl, by setting 0x1, which drives the subtitleView text block.
     */
    private boolean onTitleFieldChange(androidx.lifecycle.MutableLiveData<String> firstLinearLayoutDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2, model.nameText, by setting 0x4, which drives the titleView text block.
     */
    private boolean onSubtitleFieldChange(androidx.lifecycle.MutableLiveData<String> firstLinearLayoutDataSubText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1, model.descriptionText, by setting 0x2, which drives the modeText text block.
     */
    private boolean onNameFieldChange(androidx.lifecycle.MutableLiveData<String> thirdLinearLayoutDataText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those given to updateLiveDataRegistration in executeBindings(). Slot n sets bit 1 <<
        // n, e.g. slot 5 (model.imageUrl) sets 0x20.
        switch (localFieldId) {
            case 0:
                return onTitleFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onNameFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onSubtitleFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onDetailFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onFourthFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onFifthFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onSixthFieldChange((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 6 changes nothing and requests no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 24 and 5 are the same ids the setters pass to notifyPropertyChanged. Any other id leaves
        // everything unchanged and returns false, and a value of the wrong type fails at the cast.
        if (24 == variableId) {
            setViewModel((RoomActivityViewModel) value);
        } else if (5 == variableId) {
            setListener((com.renlabex.live.ui.page.activity.ReleaseActivityActivity.ClickHandler) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        ReleaseActivityActivity.ClickHandler activityHandler = null;
        // A sourceId outside 1 to 5 matches no case and calls nothing.
        switch (sourceId) {
            case 1: {
                // The handler is read at click time, so a click before setListener is dropped and
                // later clicks reach the newest handler.
                activityHandler = this.activityHandler;

                boolean activityHandlerJavaLangObjectNull = (activityHandler) != (null);
                if (activityHandlerJavaLangObjectNull) {
                    activityHandler.onClose();
                }
                break;
            }
            // Id 2 comes from firstLinearLayout through onClickFifth.
            case 2: {
                activityHandler = this.activityHandler;

                boolean activityHandlerJavaLangObjectNull = (activityHandler) != (null);
                if (activityHandlerJavaLangObjectNull) {
                    activityHandler.onDateClick();
                }
                break;
            }
            // Id 3 comes from secondLinearLayout through onClickSecond.
            case 3: {
                activityHandler = this.activityHandler;

                boolean activityHandlerJavaLangObjectNull = (activityHandler) != (null);
                if (activityHandlerJavaLangObjectNull) {
                    activityHandler.onDurationClick();
                }
                break;
            }
            // Id 4 comes from footerLayout through onClickFourth.
            case 4: {
                activityHandler = this.activityHandler;

                boolean activityHandlerJavaLangObjectNull = (activityHandler) != (null);
                if (activityHandlerJavaLangObjectNull) {
                    activityHandler.onPhotoClick();
                }
                break;
            }
            // Id 5 comes from modeText through onClickFirst.
            case 5: {
                activityHandler = this.activityHandler;

                boolean activityHandlerJavaLangObjectNull = (activityHandler) != (null);
                if (activityHandlerJavaLangObjectNull) {
                    activityHandler.onSubmitClick();
                }
                break;
            }
        }
    }

    public void setListener(com.renlabex.live.ui.page.activity.ReleaseActivityActivity.ClickHandler Listener) {
        // Only bit 0x100 changes. No block in executeBindings() updates views for it, since clicks read
        // activityHandler directly.
        this.activityHandler = Listener;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        // Tells property-change callbacks registered on this binding that the listener variable
        // changed.
        notifyPropertyChanged(5);
        // The pass still runs and clears 0x100, so hasPendingBindings() returns to false.
        super.requestRebind();
    }

    public void setViewModel(RoomActivityViewModel ViewModel) {
        // The model is stored before the bit is set, so any pass that sees 0x80 reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x80 is part of every slot mask, so the next pass re-registers all seven slots
            // against the new model. For example, swapping models moves the slot 3 observer from
            // the old remarkText to the new one and rewrites nameInput.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change arriving mid-pass sets a
        // fresh bit that stays pending for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once per pass. A setViewModel during the pass takes effect on the
        // next pass through its own 0x80 bit.
        RoomActivityViewModel model = viewModel;
        String coverUrlDataModel = null;
        String descriptionTextModel = null;
        String nameTextDataModel = null;
        String remarkTextModel = null;
        String ticketTextModel = null;
        String uidTextModel = null;
        String imageUrlModel = null;
        // 0x2ff covers bits 0x1 to 0x80 plus 0x200. 0x100 is left out, so a listener-only change
        // skips every read.
        if ((dirtyFlags & 0x2ffL) != 0) {

            // Each block's mask is its slot bit or 0x80 or 0x200. For example, 0x281 is 0x1 for
            // slot 0 plus the model bit plus the setup bit.
            if ((dirtyFlags & 0x281L) != 0) {

                    LiveData<String> coverUrlData = null;
                    if (model != null) {
                        coverUrlData = model.coverUrl;
                    }
                    // Registration replaces whatever slot 0 held, and a null argument drops the
                    // old observer. LiveData is observed only once a lifecycle owner has been set
                    // on the binding; without one, model changes never reach onFieldChange.
                    updateLiveDataRegistration(0, coverUrlData);


                    if (coverUrlData != null) {
                        // getValue is null while the LiveData holds no value yet, and the view
                        // then gets null text.
                        coverUrlDataModel = coverUrlData.getValue();
                    }
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    LiveData<String> descriptionText = null;
                    if (model != null) {
                        descriptionText = model.descriptionText;
                    }
                    // model.descriptionText feeds modeText, which has no watcher, so this slot is one way.
                    updateLiveDataRegistration(1, descriptionText);


                    if (descriptionText != null) {
                        descriptionTextModel = descriptionText.getValue();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    LiveData<String> nameTextData = null;
                    if (model != null) {
                        nameTextData = model.nameText;
                    }
                    updateLiveDataRegistration(2, nameTextData);


                    if (nameTextData != null) {
                        nameTextDataModel = nameTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    LiveData<String> remarkTextData = null;
                    if (model != null) {
                        remarkTextData = model.remarkText;

                    }
                    updateLiveDataRegistration(3, remarkTextData);

                    if (remarkTextData != null) {
                        remarkTextModel = remarkTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    LiveData<String> ticketTextData = null;
                    if (model != null) {
                        ticketTextData = model.ticketText;

                    }
                    updateLiveDataRegistration(4, ticketTextData);

                    if (ticketTextData != null) {
                        ticketTextModel = ticketTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    LiveData<String> imageUrlData = null;
                    if (model != null) {
                        imageUrlData = model.imageUrl;

                    }
                    updateLiveDataRegistration(5, imageUrlData);

                    if (imageUrlData != null) {
                        imageUrlModel = imageUrlData.getValue();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    LiveData<String> uidTextData = null;
                    if (model != null) {
                        uidTextData = model.uidText;

                    }
                    updateLiveDataRegistration(6, uidTextData);

                    if (uidTextData != null) {
                        uidTextModel = uidTextData.getValue();
                    }
            }
        }
        // Runs before the setup block, so on the first pass noticeInput's text is in place before
        // firstTextWatcher is attached.
        if ((dirtyFlags & 0x2a0L) != 0) {
            TextViewBindingAdapter.setText(this.noticeInput, imageUrlModel);
        }
        // Listeners and text watchers are attached only on the first full binding pass.
        if ((dirtyFlags & 0x200L) != 0) {
            // With null before, on and after callbacks, only the inverse listener is attached, and
            // it is notified after each text change.
            TextViewBindingAdapter.setTextWatcher(this.noticeInput, null, null, null, firstTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, secondTextWatcher);
            // Wires the click path: classIcon has id 1 (onClose), modeText id 5 (onSubmitClick),
            // footerLayout id 4 (onPhotoClick), firstLinearLayout id 2 (onDateClick) and
            // secondLinearLayout id 3 (onDurationClick).
            this.classIcon.setOnClickListener(onClickThird);
            this.modeText.setOnClickListener(onClickFirst);
            this.footerLayout.setOnClickListener(onClickFourth);
            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null, titleTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.subtitleView, null, null, null, subtitleTextWatcher);
            this.firstLinearLayout.setOnClickListener(onClickFifth);
            this.secondLinearLayout.setOnClickListener(onClickSecond);
            TextViewBindingAdapter.setTextWatcher(this.classLabel, null, null, null, fifthTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.reminderText, null, null, null, sixthTextWatcher);
        }
        // From here each view is set only when its own slot bit, the model bit or the setup bit is
        // present. For example, a remarkText change leaves only 0x8, so only nameInput is
        // rewritten.
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, remarkTextModel);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.modeText, descriptionTextModel);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, nameTextDataModel);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, coverUrlDataModel);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.classLabel, ticketTextModel);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            TextViewBindingAdapter.setText(this.reminderText, uidTextModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit counts as pending, including 0x100 from setListener alone.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, and loses nothing by it. 0x200 is in every mask, so the
            // next pass re-reads all seven slots, rewrites every view and attaches the watchers
            // and click listeners again.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    private FootprintBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match slots 0 to 6 in executeBindings(). Arguments follow the
        // ReleaseActivityBinding constructor, not slot order.
        super(bindingComponent, root, 7
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[9]
        );
        // Clears the tag on each mapped view before setRootTag ties the root view to this binding.
        this.noticeInput.setTag(null);
        this.nameInput.setTag(null);
        this.classIcon.setTag(null);
        this.modeText.setTag(null);
        // Views with no superclass field are cast from the remaining slots 0, 10, 3, 5, 6 and 8.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (android.widget.RelativeLayout) bindings[10];
        this.footerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[5];
        this.subtitleView.setTag(null);
        this.firstLinearLayout = (android.widget.LinearLayout) bindings[6];
        this.firstLinearLayout.setTag(null);
        this.secondLinearLayout = (android.widget.LinearLayout) bindings[8];
        this.secondLinearLayout.setTag(null);
        this.classLabel.setTag(null);
        this.reminderText.setTag(null);
        setRootTag(root);
        // The listeners are created after super returns, so this binding is fully built as their
        // callback. The ids given here are the case numbers in onClick.
        this.onClickFirst = new ClickHandler(this, 5);
        this.onClickSecond = new ClickHandler(this, 3);
        this.onClickThird = new ClickHandler(this, 1);
        this.onClickFourth = new ClickHandler(this, 4);
        this.onClickFifth = new ClickHandler(this, 2);
        // Last step, after every view and ClickHandler is assigned, because the pass it requests
        // uses them all. It also replaces the initial -1L with 0x200.
        invalidateAll();
    }
}
