/*
 * Binds the moment-editing screen. It maps the layout's views into an array by index, hands them
 * to the superclass, shows the view model's input-count text in tvPublish and forwards taps on
 * four views to the edit callback. Pending work is tracked in the dirtyFlags bitmask: the
 * input-count LiveData observer sets 0x1, setViewModel sets 0x2, setEditCallback sets 0x4 and
 * invalidateAll sets 0x8, and each setter then requests a rebind. executeBindings takes and clears
 * the mask under the lock, re-applies only the parts whose bits are set, then runs the bindings of
 * any view stubs that have been inflated.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LiveData;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.moment.EditMomentActivity;
import com.galderia.su.ui.moment.MomentViewModel;


public class EditMomentBinding extends EditMomentActivityBinding implements ClickHandler.ClickCallback {
    /**
     * Maps the id of each view that has no binding expression to its slot in the bindings array.
     * mapBindings uses it to place, for example, the toolbar at index 6 and the progress stub at
     * index 22.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts at -1, with all bits set, so everything counts as pending until the constructor's
     * invalidateAll replaces it with 0x8. Every read and write of this field is inside
     * synchronized (this).
     */
    private long dirtyFlags = -1L;

    /**
     * The four listeners carry ids 1 to 4 back to onClick. They are built once in the constructor
     * and attached in executeBindings when bit 0x8 is set.
     */
    private final View.OnClickListener clickListener1;

    private final View.OnClickListener clickListener2;

    private final View.OnClickListener clickListener3;

    private final View.OnClickListener clickListener4;

    /**
     * The layout's root view, taken from index 0 of the bindings array.
     */
    private final ConstraintLayout rootLayout;

    static {
        viewIds.put(R.id.toolbar, 6);
        viewIds.put(R.id.et_layout, 7);
        viewIds.put(R.id.et, 8);
        viewIds.put(R.id.media_layout, 9);
        viewIds.put(R.id.stub_voice, 10);
        viewIds.put(R.id.stub_video, 11);
        viewIds.put(R.id.stub_pic, 12);
        viewIds.put(R.id.bottom_media, 13);
        viewIds.put(R.id.layoutPlayAudio, 14);
        viewIds.put(R.id.audio_bg, 15);
        viewIds.put(R.id.audio_rl, 16);
        viewIds.put(R.id.timer, 17);
        viewIds.put(R.id.iv_voice_bg, 18);
        viewIds.put(R.id.timer_tip, 19);
        viewIds.put(R.id.audio_abandon, 20);
        viewIds.put(R.id.audio_enter, 21);
        viewIds.put(R.id.stub_progress, 22);
    }

    /**
     * Scans root for 23 views (indices 0 to 22) and passes the filled array to the private
     * constructor.
     */
    public EditMomentBinding(DataBindingComponent component, View root) {
        this(component, root,
                ViewDataBinding.mapBindings(component, root, 23, null, viewIds));
    }

    private EditMomentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds the input-count LiveData.
        // Indices 1 to 5 are not in viewIds, so mapBindings finds those views by their binding
        // tags. The four ViewStubs are wrapped in ViewStubProxy so their layouts can be reached
        // once inflated.
        super(component, root, 1
                , (android.widget.ImageView) bindings[20]
                , (android.view.View) bindings[15]
                , (android.widget.ImageView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.EditText) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[9]
                , (com.renlabex.live.ui.widget.ImgTxtButton) bindings[3]
                , new ViewStubProxy((android.view.ViewStub) bindings[12])
                , new ViewStubProxy((android.view.ViewStub) bindings[22])
                , new ViewStubProxy((android.view.ViewStub) bindings[11])
                , new ViewStubProxy((android.view.ViewStub) bindings[10])
                , (android.widget.Chronometer) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (com.renlabex.library_ui.widget.AppToolBar) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (com.renlabex.live.ui.widget.ImgTxtButton) bindings[4]
                , (com.renlabex.live.ui.widget.ImgTxtButton) bindings[5]
        );

        // Clears the binding tags that mapBindings relied on, now that the views are held in
        // fields.
        this.tvPublish.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnLocation.setTag(null);

        // Each stub proxy records this binding as its parent, which lets executeBindings run the
        // bindings of the inflated stub.
        this.ivPhoto.setContainingBinding(this);

        this.ivVideo.setContainingBinding(this);

        this.ivTag.setContainingBinding(this);

        this.ivEmoji.setContainingBinding(this);
        this.tvSend.setTag(null);
        this.btnVoice.setTag(null);
        this.btnDraft.setTag(null);

        // Ties this binding to the root view so the binding can later be found from that view.
        setRootTag(root);

        // Listener ids match the cases in onClick, as wired in executeBindings: 1 is tvSend to
        // onTopicClick, 2 is btnLocation to onPhotoClick, 3 is btnVoice to onVideoClick, and 4 is
        // btnDraft to onVoiceClick.
        this.clickListener2 = new ClickHandler(this, 2);

        this.clickListener4 = new ClickHandler(this, 4);

        this.clickListener3 = new ClickHandler(this, 3);

        this.clickListener1 = new ClickHandler(this, 1);

        // Sets dirtyFlags to 0x8 and requests the first rebind, which attaches the listeners and
        // reads the input count.
        invalidateAll();

    }

    /**
     * The second argument is the fieldId passed on by onFieldChange. Only 0 marks bit 0x1 and
     * returns true, which asks for a rebind. Any other value returns false and changes nothing.
     */
    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> object, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Only slot 0 is observed, so any other slot returns false.
        switch (localFieldId) {

            case 0: {
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Returns true for the two ids handled here, 24 for the view model and 5 for the edit
        // callback, and false for any other id without storing the value.
        if (24 == variableId) {
            setViewModel((MomentViewModel) value);
        } else if (5 == variableId) {
            setEditCallback((com.galderia.su.ui.moment.EditMomentActivity.ClickActions) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEditCallback(EditMomentActivity.ClickActions imageClick) {

        // onClick reads this field at the moment of each tap, so a new callback takes effect on
        // the next tap without rewiring any listener.
        this.clickHandler = imageClick;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setViewModel(MomentViewModel viewModel) {

        // Bit 0x2 is inside the 0xb mask, so the next pass reads the input-count LiveData from the
        // new model and moves the slot-0 observer to it. A null model leaves the text null.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    // sourceId identifies which of the four click listeners fired
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {

        // Each case reads clickHandler at tap time and does nothing when it is null. A sourceId
        // outside 1 to 4 matches no case and does nothing.
        switch (sourceId) {

            case 2: {

                EditMomentActivity.ClickActions clickHandlerJavaLangObjectNull = this.clickHandler;

                boolean clickHandlerJavaLangObjectNull1 = (clickHandlerJavaLangObjectNull != null);
                if (clickHandlerJavaLangObjectNull1) {

                    clickHandlerJavaLangObjectNull.onPhotoClick();
                }
                break;
            }
            case 4: {

                EditMomentActivity.ClickActions clickHandlerJavaLangObjectNull = this.clickHandler;

                boolean clickHandlerJavaLangObjectNull1 = (clickHandlerJavaLangObjectNull != null);
                if (clickHandlerJavaLangObjectNull1) {

                    clickHandlerJavaLangObjectNull.onVoiceClick();


                    break;
                }
                break;
            }
            case 3: {

                EditMomentActivity.ClickActions clickHandlerJavaLangObjectNull = this.clickHandler;

                boolean clickHandlerJavaLangObjectNull1 = (clickHandlerJavaLangObjectNull != null);
                if (clickHandlerJavaLangObjectNull1) {

                    clickHandlerJavaLangObjectNull.onVideoClick();


                    break;
                }
                break;
            }
            case 1: {

                EditMomentActivity.ClickActions clickHandlerJavaLangObjectNull = this.clickHandler;

                boolean clickHandlerJavaLangObjectNull1 = (clickHandlerJavaLangObjectNull != null);
                if (clickHandlerJavaLangObjectNull1) {

                    clickHandlerJavaLangObjectNull.onTopicClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {

        // Take the pending dirty flags and reset them
        long dirtyFlags;
        // Copying and clearing under the lock means a change flagged while the views are being
        // updated sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        String viewModelInputCountGetValueViewModelInputCountJavaLangStringValue = null;

        LiveData viewModelInputCount = null;

        MomentViewModel viewModel = this.viewModel;

        // 0xb is 0x1 | 0x2 | 0x8: the LiveData changed, the model was replaced, or everything was
        // invalidated. For example, after only setEditCallback the mask is 0x4, 0x4 & 0xb is 0,
        // and the text is left alone.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                viewModelInputCount = viewModel.getInputCountLiveData();
            } else {
                viewModelInputCount = null;
            }
            // Points slot 0 at the current LiveData, or drops the observer when it is null. Later
            // changes to it come back through onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, viewModelInputCount);

            if (viewModelInputCount != null) {
                // Stays null when the model or its LiveData is null, so the setText below then
                // shows null text.
                viewModelInputCountGetValueViewModelInputCountJavaLangStringValue = (String) viewModelInputCount.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.tvPublish, viewModelInputCountGetValueViewModelInputCountJavaLangStringValue);
        }
        // The listeners only need attaching once, so they depend on the invalidate bit 0x8 alone
        // and not on any data bit.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLocation.setOnClickListener(this.clickListener2);

            this.tvSend.setOnClickListener(this.clickListener1);

            this.btnVoice.setOnClickListener(this.clickListener3);

            this.btnDraft.setOnClickListener(this.clickListener4);
        }

        // Runs the pending bindings inside each stub that has been inflated. A stub not yet
        // inflated has no binding and is skipped.
        if (this.ivPhoto.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.ivPhoto.getBinding());
        }

        if (this.ivVideo.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.ivVideo.getBinding());
        }

        if (this.ivTag.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.ivTag.getBinding());
        }

        if (this.ivEmoji.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.ivEmoji.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the starting value of -1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8 alone is enough because every mask tested in
            // executeBindings includes it.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
