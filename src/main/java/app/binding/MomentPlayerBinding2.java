/*
 * Concrete data binding for a moment player layout that wires seven clickable views to
 * MomentActions callbacks. The constructor maps thirteen view slots, passes twelve to the
 * superclass and clears the tags on eight views. It then creates seven ClickHandler listeners,
 * each holding this binding and a source id. When a view is clicked, its listener calls onClick
 * with that id, and onClick calls one MomentActions method on the current clickHandler, if one is
 * set. Listeners are attached only during a full rebind, signalled by dirty bit 4. Later handler
 * changes need no reattachment, because onClick reads clickHandler at click time.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.galderia.su.ui.moment.SelfGSYVideoPlayer;
import com.galderia.su.ui.widget.rtlview.RtlViewPager;


@SuppressLint({"RestrictedApi"})
public class MomentPlayerBinding2 extends MomentPlayerBinding implements ClickHandler.ClickCallback {
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id fill slots 8 to 12. Slots 1 to 7 are filled by mapBindings without
        // this table, and slot 0 is the root.
        sViewsWithIds.put(R.id.top_layout, 8);
        // This id is taken from a different package's R class than the other entries.
        sViewsWithIds.put(com.galbetro.aes.R.id.title, 9);
        sViewsWithIds.put(R.id.item_op, 10);
        sViewsWithIds.put(R.id.video_player, 11);
        sViewsWithIds.put(R.id.image_pager, 12);
    }
    private final android.view.View.OnClickListener refreshClickListener;
    private final android.view.View.OnClickListener moreClickListener;
    private final android.view.View.OnClickListener followClickListener;
    private final android.view.View.OnClickListener commentClickListener;
    private final android.view.View.OnClickListener likeClickListener;
    private final android.view.View.OnClickListener avatarClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private long dirtyFlags = -1;
    public MomentPlayerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MomentPlayerBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example, slot
        // 12 (image_pager) is the third argument and slot 0, the root, is the last.
        super(bindingComponent, root, 0,
            (CircleImageView) bindings[2],
            (TextView) bindings[3],
            (RtlViewPager) bindings[12],
            (TextView) bindings[4],
            (TextView) bindings[6],
            (TextView) bindings[5],
            (Group) bindings[10],
            (ImageView) bindings[1],
            (ImageView) bindings[7],
            (TextView) bindings[9],
            (RelativeLayout) bindings[8],
            (SelfGSYVideoPlayer) bindings[11],
            (ConstraintLayout) bindings[0]
        );
        // Tags on the bound views are cleared once mapping is done with them.
        this.avatarImg.setTag(null);
        this.bottomTv.setTag(null);
        this.momentTv.setTag(null);
        this.nameTv.setTag(null);
        this.timeTv.setTag(null);
        this.followImg.setTag(null);
        this.moreImage.setTag(null);
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The number passed to each ClickHandler is the source id that onClick switches on; the
        // listener field names do not decide the action. Here, source id 7 leads to showMoreMenu.
        this.refreshClickListener = new ClickHandler(this, 7);
        this.moreClickListener = new ClickHandler(this, 5);
        this.followClickListener = new ClickHandler(this, 6);
        this.commentClickListener = new ClickHandler(this, 3);
        this.likeClickListener = new ClickHandler(this, 4);
        this.avatarClickListener = new ClickHandler(this, 1);
        this.backClickListener = new ClickHandler(this, 2);
        // invalidateAll must run after the listeners are created, because the rebind it requests
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 2 is replaced. Bit 4 alone already makes
            // executeBindings attach every listener.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 24 goes to setViewModel and id 5 to setClickHandler. Any other id returns false, and
        // a value of the wrong type throws ClassCastException at the cast.
        if (24 == variableId) {
            setViewModel((com.galderia.su.ui.moment.MomentViewModel) variable);
        }
        else if (5 == variableId) {
            setClickHandler((com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Sets dirty bit 2 and requests a rebind. That rebind attaches nothing, since executeBindings
    // only acts on bit 4, but existing listeners pick up the new handler because onClick reads the
    // field on each click.
    public void setClickHandler(@Nullable com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        // Notifies property id 5, the same id setVariable routes to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    // Only stores the reference: it sets no dirty bit and requests no rebind, and nothing in
    // executeBindings reads it.
    public void setViewModel(@Nullable com.galderia.su.ui.moment.MomentViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions clickHandlerGoBack = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandlerGoBack) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerGoBack.goBack();
                }
                break;
            }
            case 2: {
                com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions clickHandlerOpenUserProfile = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandlerOpenUserProfile) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerOpenUserProfile.openUserProfile();
                }
                break;
            }
            case 3: {
                com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions clickHandlerPraiseUser = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandlerPraiseUser) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerPraiseUser.praiseUser();
                }
                break;
            }
            case 4: {
                com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions clickHandlerOpenDetail = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandlerOpenDetail) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerOpenDetail.openDetail();
                }
                break;
            }
            case 5: {
                com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions clickHandlerToggleLike = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandlerToggleLike) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerToggleLike.toggleLike();
                }
                break;
            }
            case 6: {
                com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions clickHandlerOpenDetail = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandlerOpenDetail) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerOpenDetail.openDetail();
                }
                break;
            }
            case 7: {
                com.galderia.su.ui.moment.act.MomentPlayerActivity.MomentActions clickHandlerShowMoreMenu = clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandlerShowMoreMenu) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandlerShowMoreMenu.showMoreMenu();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter running during binding marks a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 4 is set only by invalidateAll. Tracing listener ids through onClick gives these
        // effects: avatarImg uses id 2 and opens the user profile; bottomTv uses id 3 and calls
        // praiseUser; momentTv (id 4) and nameTv (id 6) both call openDetail; timeTv uses id 5 and
        // toggles the like; followImg uses id 1 and goes back; moreImage uses id 7 and shows the
        // more menu.
        if ((dirtyFlags & 0x4) != 0) {
            this.avatarImg.setOnClickListener(backClickListener);
            this.bottomTv.setOnClickListener(commentClickListener);
            this.momentTv.setOnClickListener(likeClickListener);
            this.nameTv.setOnClickListener(followClickListener);
            this.timeTv.setOnClickListener(moreClickListener);
            this.followImg.setOnClickListener(avatarClickListener);
            this.moreImage.setOnClickListener(refreshClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
