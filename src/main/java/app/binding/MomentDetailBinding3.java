/*
 * Binds a moment-detail screen whose clicks go to a MomentDetailActivity.ClickHandler. The
 * constructor maps 21 views, creates eleven numbered ClickHandler listeners and calls
 * invalidateAll. The first executeBindings sees the rebind-all bit 0x4 and attaches each listener
 * to its view. On a click, onClick switches on the listener's number and calls one handler method,
 * or does nothing while handler is null. setHandler and setVariable supply the handler;
 * setViewModel only stores the view model.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MomentDetailBinding3  extends MomentDetailBinding2  implements ClickHandler.ClickCallback {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 20 hold views with no expression; content takes its id from com.galbetro.aes.R,
        // not the channel R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.linkedaudio.channel.R.id.top_layout, 12);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.nick, 13);
        sViewsWithIds.put(com.galbetro.aes.R.id.content, 14);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.media_layout, 15);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.magic_indicator, 16);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.op_layout, 17);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.v_divide, 18);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.view_pager, 19);
        sViewsWithIds.put(com.linkedaudio.channel.R.id.input_edit, 20);
    }
    /**
     * Root ConstraintLayout from bindings slot 0. Only its tag is cleared; it gets no listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each of these eleven listeners is built with a number from 1 to 11, and that number matches
     * one case in onClick's switch.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    // flag 0x2: handler, flag 0x4: rebind everything
    private long mDirtyFlags = -1L;

    public MomentDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 slots. Slot 0 is the root, 1 to 11 are the tagged views whose tags are
        // cleared below, and 12 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private MomentDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not in slot order. For
        // example, slot 14, the content view found by id, is the second argument.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[20]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.view.View) bindings[18]
                , (androidx.viewpager2.widget.ViewPager2) bindings[19]
        );
        // Clears the binding tags on the eleven clickable views, so each view's tag is free for
        // other use.
        this.avatar.setTag(null);
        this.commentText.setTag(null);
        this.contentText.setTag(null);
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.inputLayout.setTag(null);
        this.likeText.setTag(null);
        this.moreText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Listeners are created once and never replaced; each one reads handler at click time, so
        // a new handler takes effect without reattaching them.
        mCallback1 = new ClickHandler(this, 1);
        mCallback9 = new ClickHandler(this, 9);
        mCallback7 = new ClickHandler(this, 7);
        mCallback5 = new ClickHandler(this, 5);
        mCallback10 = new ClickHandler(this, 10);
        mCallback8 = new ClickHandler(this, 8);
        mCallback6 = new ClickHandler(this, 6);
        mCallback11 = new ClickHandler(this, 11);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        // Sets bit 0x4 and schedules a rebind, which is the step that attaches the listeners.
        // Without it, no view would respond to clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Id 24 selects the view model and id 5 the handler; any other id returns false.
            // Passing an object of the wrong type for either id throws ClassCastException at the
            // cast.
            if (24 == variableId) {
                setViewModel((com.galderia.su.ui.moment.MomentViewModel) variable);
        }
        else if (5 == variableId) {
            setHandler((com.galderia.su.ui.moment.act.MomentDetailActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.galderia.su.ui.moment.act.MomentDetailActivity.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Sets only bit 0x2. executeBindings acts on 0x4 alone, so the rebind this triggers
            // attaches nothing and just clears the flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Only stores the field. No dirty bit is set, no property change is notified and no rebind is
     * scheduled.
     */
    public void setViewModel(@Nullable com.galderia.su.ui.moment.MomentViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a setHandler call made during binding
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the rebind-all bit attaches listeners, so this block runs after invalidateAll but
        // not after setHandler alone.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each view is paired with a number: avatar 2, commentText 6, contentText 5, icon1 1,
            // icon2 11, icon3 10, icon4 4, inputLayout 8, likeText 7, moreText 9 and timeText 3.
            this.avatar.setOnClickListener(mCallback2);
            this.commentText.setOnClickListener(mCallback6);
            this.contentText.setOnClickListener(mCallback5);
            this.icon1.setOnClickListener(mCallback1);
            this.icon2.setOnClickListener(mCallback11);
            this.icon3.setOnClickListener(mCallback10);
            this.icon4.setOnClickListener(mCallback4);
            this.inputLayout.setOnClickListener(mCallback8);
            this.likeText.setOnClickListener(mCallback7);
            this.moreText.setOnClickListener(mCallback9);
            this.timeText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler
        com.galderia.su.ui.moment.act.MomentDetailActivity.ClickHandler Handler = handler;



        // Any number without a case, such as 0 or 12, matches nothing and the click is ignored.
        switch(sourceId) {
            // Comes from the avatar listener.
            case 2: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.openUserProfile();
                }
                break;
            }
            // Comes from moreText.
            case 9: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.sendComment();
                }
                break;
            }
            // Comes from likeText. The three tab texts map in order: contentText to tab 0,
            // commentText to tab 1 and likeText to tab 2.
            case 7: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.switchTab(2);
                }
                break;
            }
            case 5: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.switchTab(0);
                }
                break;
            }
            // Comes from icon3.
            case 10: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.toggleLike();
                }
                break;
            }
            // Comes from inputLayout.
            case 8: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.openKeyboard();
                }
                break;
            }
            case 6: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.switchTab(1);
                }
                break;
            }
            // Comes from icon2.
            case 11: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.openGiftDialog();
                }
                break;
            }
            // Comes from timeText.
            case 3: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.praiseAuthor();
                }
                break;
            }
            // Comes from icon4.
            case 4: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.showMoreMenu();
                }
                break;
            }
            // Comes from icon1.
            case 1: {
                // Handler != null
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {



                    Handler.goBack();
                }
                break;
            }
        }
    }
}
