/*
 * Concrete binding for a settings screen with two switch rows; it binds no variables. The
 * constructor resolves 11 slots, hands slots 1–10 to SettingsBinding in that class's parameter
 * order, and keeps the root LinearLayout from slot 0 for itself. After that, executeBindings only
 * clears dirtyFlags, and setVariable reports every id as set without storing the value.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class SwitchSettingBinding extends SettingsBinding {

    /**
     * A nonzero value means a pass is pending; invalidateAll sets 0x1 and executeBindings resets
     * it to 0.
     */
    private long dirtyFlags = -1L;

    // views
    private final android.widget.LinearLayout rootLayout;

    /**
     * Ids for slots 1–10; slot 0, the root, is not in the map.
     */
    private static final android.util.SparseIntArray viewIndexMap;

    static  {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.toolbar, 1);
        viewIndexMap.put(R.id.switch1_layout, 2);
        viewIndexMap.put(R.id.tv_1, 3);
        viewIndexMap.put(R.id.iv11, 4);
        viewIndexMap.put(R.id.iv12, 5);
        viewIndexMap.put(R.id.s_select1, 6);
        viewIndexMap.put(R.id.switch2_layout, 7);
        viewIndexMap.put(R.id.tv_2, 8);
        viewIndexMap.put(R.id.iv21, 9);
        viewIndexMap.put(R.id.s_select2, 10);
    }

    public SwitchSettingBinding(DataBindingComponent bindingComponent, View view) {
        // 11 slots cover the root and the ten mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SwitchSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the SettingsBinding parameters, so the slots do not run in sequence;
        // for example, slots 4, 5 and 9 are the three images, and slots 6 and 10 are the two
        // switch buttons.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.renlabex.library_ui.widget.AppToolBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because it is the one view not found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
