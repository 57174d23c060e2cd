/*
 * Binds a game result layout that declares no data variables. It locates eleven views by slot,
 * hands ten of them to InfoItemBinding and keeps the ConstraintLayout root itself. A binding pass
 * does nothing but clear the single dirty bit, so the binding writes nothing into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

@SuppressWarnings("unchecked")
public class GameResultBinding extends InfoItemBinding {

    /**
     * Maps each layout id to its slot in the array built by mapBindings. Slot 0 holds the root, so
     * ids start at 1, and ten ids plus the root give the size 11 requested below.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.iv_result_bg, 1);
        VIEW_ID_MAP.put(R.id.iv_result_lose, 2);
        VIEW_ID_MAP.put(R.id.iv_result_header, 3);
        VIEW_ID_MAP.put(R.id.tv_result_name, 4);
        VIEW_ID_MAP.put(R.id.tv_result_tips, 5);
        VIEW_ID_MAP.put(R.id.tv_result_win_gold, 6);
        VIEW_ID_MAP.put(R.id.tv_result_relive_gold, 7);
        VIEW_ID_MAP.put(R.id.tv_result_time, 8);
        VIEW_ID_MAP.put(R.id.tv_result_relive, 9);
        VIEW_ID_MAP.put(R.id.tv_result_close, 10);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0, which is the value hasPendingBindings tests.
     */
    private long dirtyFlags = -1L;

    public GameResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_ID_MAP));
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
        synchronized (this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    private GameResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order InfoItemBinding's constructor takes its views, not in
        // ascending order. For example, slot 3 (iv_result_header) goes second and slot 10
        // (tv_result_close) goes fourth.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        super.setRootTag(root);
        invalidateAll();
    }
}
