/*
 * Binds ClanData to a clan list item. The avatar comes from unionImage, nameText from remark,
 * idText from unionName and memberText from unionNum as decimal text. The root and the four data
 * views are found by binding tag in slots 0 to 4, and the three views in sViewsWithIds fill slots
 * 5 to 7. setClanData stores the data, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings snapshots and clears the bits under the lock, then updates the
 * four views if either bit was set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapter.ImageBindingAdapters;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.linkedaudio.channel.R;
import com.galderia.su.ui.me.clan.ClanData;
import com.galderia.su.utils.CustomRoundAngleImageView;

public class ClanItemBinding2 extends ClanItemBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_poi, 5);
        sViewsWithIds.put(R.id.iv_pad, 6);
        sViewsWithIds.put(R.id.iv_level, 7);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The ConstraintLayout root, taken from slot 0, is held here rather than passed to the parent
     * constructor.
     */
    private final ConstraintLayout rootLayout;
    public ClanItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root, four tagged views and the three IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ClanItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so each index has to name
        // the slot of the view that parameter expects.
        super(bindingComponent, root, 0
            , (CustomRoundAngleImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.clanAvatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.idText.setTag(null);
        this.memberText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills all four views even before any ClanData
        // arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 2 is the only variable id accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            setClanData((ClanData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setClanData(ClanData ClanData) {
        this.mClanData = ClanData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 2 changed, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setClanData arriving mid-pass sets a
            // new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClanData clanData = mClanData;
        java.lang.String clanDataUnionImage = null;
        java.lang.String clanDataGroupIdInClanDataToString = null;
        java.lang.String clanDataRemark = null;
        // Defaults to 0, so a null clanData still yields "0" for memberText, while the avatar and
        // the other two texts get null.
        int clanDataUnionNum = 0;
        java.lang.String clanDataUnionNumInt0 = null;
        if ((dirtyFlags & 0x3L) != 0) {

                if (clanData != null) {
                    // read clanData.unionImage
                    clanDataUnionImage = clanData.getUnionImage();
                    // read clanData.remark
                    clanDataRemark = clanData.getRemark();
                    // read clanData.unionNum
                    clanDataUnionNum = clanData.getUnionNum();
                    // read clanData.unionName
                    clanDataGroupIdInClanDataToString = clanData.getUnionName();
                }


                // String concatenation gives the int's decimal text, for example 12 becomes "12";
                // it runs even when clanData is null.
                clanDataUnionNumInt0 = ("" + (clanDataUnionNum));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadAvatar(this.clanAvatar, clanDataUnionImage, false);
            TextViewBindingAdapter.setText(this.nameText, clanDataRemark);
            // idText receives the union name read above, despite the local's name.
            TextViewBindingAdapter.setText(this.idText, clanDataGroupIdInClanDataToString);
            TextViewBindingAdapter.setText(this.memberText, clanDataUnionNumInt0);
        }
    }
}
