/*
 * Binds a tab item layout to a TabInfo, writing its name into a TextView. setTabInfo sets bit 1
 * and invalidateAll sets bit 2 of dirtyFlags under this object's lock. executeBindings takes and
 * clears those bits, and when either is set it reads the name. No fields are observed, so a
 * TabInfo changed after it was set shows up only through another setTabInfo or invalidateAll.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.linkedaudio.channel.R;
import com.torsabex.home.TabInfo;

public class TabInfoBinding extends TabItemBinding
{

    private static final SparseIntArray sViewsWithIds;

    static 
    {
        sViewsWithIds = new SparseIntArray();
        // Two image views without binding expressions go to slots 2 and 3; slot 0 is the root and
        // slot 1 the name text.
        sViewsWithIds.put(R.id.iv_room_mode, 2);
        sViewsWithIds.put(R.id.iv_tabinfo_select, 3);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final TextView nameText;

    public TabInfoBinding(DataBindingComponent bindingComponent, View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private TabInfoBinding(DataBindingComponent bindingComponent, View view, Object bindings[])
    {
        super(bindingComponent, view, 0, (ImageView)bindings[2], (ImageView)bindings[3]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView)bindings[1];
        nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0L)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs; bit 2 is in the 3 mask, so one pass refreshes the text
            // whatever bits were pending.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean variableSet;
        variableSet = true;
        // Only id 20 is handled; any other id returns false.
        if (20 == variableId){
            setTabInfo((TabInfo)variable);
        }
        else
        {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTabInfo(TabInfo tabinfo){
        mTabInfo = tabinfo;
        synchronized (this)
        {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        String tabinfoName;
        long flags;
        TabInfo tabinfo;
        synchronized (this)
        {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        tabinfo = mTabInfo;
        tabinfoName = null;
        // Example: setTabInfo(null) sets bit 1, so flags & 3 is nonzero, tabinfoName stays null,
        // and null is written to nameText.
        if ((flags & 3L) != 0L && tabinfo != null){
            tabinfoName = tabinfo.getName();
        }

        if ((flags & 3L) != 0L){
            TextViewBindingAdapter.setText(nameText, tabinfoName);
        }
    }
}
