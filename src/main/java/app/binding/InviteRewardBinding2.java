/*
 * Concrete data binding for the invite reward screen that turns clicks on two text views into tab
 * selection. The constructor maps eleven slots, passes ten views to InviteRewardBinding, builds
 * two click listeners tagged with source ids 1 and 2, and then calls invalidateAll. The next
 * binding pass sees dirty bit 4 and attaches those listeners to tvRuleTitle and tvRewardTotal.
 * onClick reads the current presenter at click time and calls selectFirstTab or selectSecondTab on
 * it.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.linkedaudio.channel.R;
import com.renlabex.library_ui.widget.AppToolBar;
import com.galderia.su.ui.invite.InviteRewardActivity;
import com.galderia.su.ui.invite.InviteViewModel;


public class InviteRewardBinding2 extends InviteRewardBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Built once in the constructor with source id 1, which onClick routes to selectFirstTab;
     * mClickListenerTwo uses id 2 for selectSecondTab.
     */
    @Nullable
    private final android.view.View.OnClickListener mClickListenerOne;
    @Nullable
    private final android.view.View.OnClickListener mClickListenerTwo;
    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll narrows
     * it to bit 4.
     */
    private long mDirtyFlags = -1L;

    public InviteRewardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 is the root, slots 1 and 2 are not listed in sViewsWithIds, and
        // slots 3 to 10 come from the ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private InviteRewardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[6], (ConstraintLayout) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[2], (AppToolBar) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (ViewPager2) bindings[10]);
        // The two clickable texts and the root are the views not found by id, so their layout tags
        // are cleared here once resolved.
        this.tvRuleTitle.setTag(null);
        this.tvRewardTotal.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the binding pass it schedules
        // attaches them to the views.
        this.mClickListenerOne = new ClickHandler(this, 1);
        this.mClickListenerTwo = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, the bit executeBindings tests before attaching the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 24 or 5 returns false, telling the caller that this binding declares
        // no such variable.
        if (24 == variableId) {
            setInviteInfo( (InviteViewModel) variable);
        } else if (5 == variableId) {
            setPresenter((InviteRewardActivity.TabClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable InviteRewardActivity.TabClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Marks bit 2, which executeBindings does not test; onClick reads presenter directly,
            // so a new presenter takes effect on the next click without any view being rebound.
            this.mDirtyFlags |= 2L;
        }
        // Notifies callbacks registered on this binding using the same id 5 that setVariable maps
        // to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setInviteInfo(@Nullable InviteViewModel inviteInfo) {
        // Only stores the view model in the inherited field; no dirty bit is set and no rebind is
        // requested.
        this.viewModel = inviteInfo;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view ) {
        InviteRewardActivity.TabClickHandler handler;
        // A source id other than 1 or 2 matches no case and the click does nothing.
        switch (sourceId) {
            case 1:
                handler = this.presenter;

                // The presenter is read when the click happens, so a click before setPresenter, or
                // after it was set to null, is ignored.
                boolean handlerNotNull =(handler != null ? true : false);
                if (handlerNotNull) {
                    handler.selectFirstTab();
                }
                break;
            case 2:
                handler = this.presenter;

                handlerNotNull =(handler != null ? true : false);
                if (handlerNotNull) {
                    handler.selectSecondTab();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter running meanwhile marks
            // a fresh bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 4 is set only by invalidateAll, so the listeners are attached on the first pass and
        // after any later invalidateAll, not when the presenter changes.
        if ((dirtyFlags & 4L) != 0L) {
            this.tvRuleTitle.setOnClickListener(this.mClickListenerOne);
            this.tvRewardTotal.setOnClickListener(this.mClickListenerTwo);
        }
    }

    static {
        // Ids map to slots 3 to 10; slots 0 to 2 are found without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.data_layout, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.benefit_layout, 6);
        sViewsWithIds.put(R.id.tv_benefit, 7);
        sViewsWithIds.put(R.id.info_num, 8);
        sViewsWithIds.put(R.id.info_benefit, 9);
        sViewsWithIds.put(R.id.vp_detail, 10);
    }
}
