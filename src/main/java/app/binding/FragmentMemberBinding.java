/*
 * Holds twenty-eight views of the fragment_member layout, plus a ViewStub for an error view, in
 * the fields of LiveRoomItemBinding3. The public constructor maps the root into a thirty-slot
 * array, and the private constructor casts slots 1 to 28 and wraps slot 29 in a ViewStubProxy. The
 * proxy is tied to this binding so that, after the stub inflates, executeBindings also runs the
 * inflated layout's binding. Four setters store the view model, list adapter, handler and item
 * view without marking anything dirty. A dirty-flag long under synchronized(this) tracks pending
 * rebinds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.ListAdapter;
import app.viewmodel3.UserMemberViewModel;
import app.vip.MemberVipFragment;
import com.linkedaudio.channel.R;
import com.renlabex.live.ui.widget.CusPAGImageView;

/**
 * Binding of the fragment_member layout: finds its views by id and keeps the variables that its owner sets.
 */
public class FragmentMemberBinding extends LiveRoomItemBinding3 {

    /**
     * Slot numbers run from 1 to 29 and must match the cast order in the private constructor; slot
     * 29 must be a ViewStub because it is wrapped in a ViewStubProxy.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 1);
        sViewsWithIds.put(R.id.layoutMiddle, 2);
        sViewsWithIds.put(R.id.layoutBottom, 3);
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.groupEmpty, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.ivGender, 7);
        sViewsWithIds.put(R.id.ivLevel, 8);
        sViewsWithIds.put(R.id.ivBadge, 9);
        sViewsWithIds.put(R.id.ivLive, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.tvOne, 12);
        sViewsWithIds.put(R.id.tvTwo, 13);
        sViewsWithIds.put(R.id.tvThree, 14);
        sViewsWithIds.put(R.id.tvFour, 15);
        sViewsWithIds.put(R.id.tvFive, 16);
        sViewsWithIds.put(R.id.tvSix, 17);
        sViewsWithIds.put(R.id.tvSeven, 18);
        sViewsWithIds.put(R.id.tvEight, 19);
        sViewsWithIds.put(R.id.tvNine, 20);
        sViewsWithIds.put(R.id.tvTen, 21);
        sViewsWithIds.put(R.id.tvEleven, 22);
        sViewsWithIds.put(R.id.tvTwelve, 23);
        sViewsWithIds.put(R.id.tvThirteen, 24);
        sViewsWithIds.put(R.id.tvFourteen, 25);
        sViewsWithIds.put(R.id.tvFifteen, 26);
        sViewsWithIds.put(R.id.ivCover, 27);
        sViewsWithIds.put(R.id.pagImage, 28);
        sViewsWithIds.put(R.id.errorStub, 29);
    }

    public FragmentMemberBinding(DataBindingComponent bindingComponent, View root) {
        // The 30 is the array length, one more than the highest slot, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private FragmentMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (Group) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (ImageView) bindings[27]
            , (CusPAGImageView) bindings[28]
            , new ViewStubProxy((ViewStub) bindings[29])
            );
        // Links the stub proxy to this binding before invalidateAll, so a layout inflated from the
        // stub later is attached to this binding.
        this.errorStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for every id, so variables can only be set through the typed setters
        // below.
        return false;
    }

    /**
     * Each of these setters only assigns its field. No dirty bit is set and executeBindings reads
     * none of them, so the views stay unchanged.
     */
    public void setItemViewModel(UserMemberViewModel itemViewModel) {
        this.mItemViewModel = itemViewModel;
    }

    public void setAdapter(ListAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setItemHandler(MemberVipFragment.MemberActions itemHandler) {
        this.mItemHandler = itemHandler;
    }

    public void setItemView(View itemView) {
        this.mItemView = itemView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has inflated a layout that has its own binding;
        // only then are that binding's pending bindings run as part of this pass.
        if (errorStub.getBinding() != null) {
            executeBindingsOn(errorStub.getBinding());
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1 and executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
