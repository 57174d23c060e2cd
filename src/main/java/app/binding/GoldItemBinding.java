/*
 * Concrete data binding for a card item: the constructor maps the inflated views into slots,
 * passes them to ErbanNoBinding2 and schedules a first bind. Its one expression writes the bean's
 * getErbanNo() into secondTextView. setBean marks bit 0x1 dirty, invalidateAll sets bit 0x2, and
 * executeBindings takes and clears the flags under the object's lock before applying them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.linkedaudio.channel.R;

public class GoldItemBinding extends ErbanNoBinding2 {
	/**
	 * Maps view ids to slots in the array from mapBindings; slots 0 and 1 have no entry here.
	 */
	private static final android.util.SparseIntArray goldIdMap = new android.util.SparseIntArray();

	/**
	 * Starts as -1, with every bit set, so hasPendingBindings reports true even before
	 * invalidateAll narrows it to 0x2.
	 */
	private long dirtyFlags = -1L;

	private final com.google.android.material.card.MaterialCardView cardView;

	static {
		goldIdMap.put(R.id.cl_container, 2);
		goldIdMap.put(R.id.tv_gold_old, 3);
		goldIdMap.put(R.id.iv_gold_tips, 4);
		goldIdMap.put(R.id.tv_number_pirce, 5);
	}

    public GoldItemBinding(DataBindingComponent bindingComponent, View initialView) {
         // 6 is the slot count, indices 0 to 5, one above the highest index in goldIdMap.
         this(bindingComponent, initialView, ViewDataBinding.mapBindings(bindingComponent, initialView, 6, null, goldIdMap));
    }

    private GoldItemBinding(DataBindingComponent bindingComponent, View initialView, Object[] bindings) {
		super(bindingComponent, initialView, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2] //cl_container
			, (android.widget.ImageView) bindings[4] //iv_gold_tips
			, (android.widget.TextView) bindings[3] //tv_gold_old
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[5] //tv_number_pirce
		);

		this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(initialView);
        invalidateAll();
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the variable id handled here; any other id returns false to report that the
        // variable is not part of this layout.
        if (24 == variableId) {
            setBean((com.renlabex.live.data.bean.mall.ErbanNoLibraryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
        * 设置特定 Variable 的新值。
        */
    @Override
    public void setBean(@Nullable com.renlabex.live.data.bean.mall.ErbanNoLibraryBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renlabex.live.data.bean.mall.ErbanNoLibraryBean Bean = this.mBean;
        java.lang.String beanErbanNo = null;
        // The 0x3 mask covers both flags, so a new bean or invalidateAll alike reruns the text.
        // After invalidateAll with no bean, flags are 0x2, 0x2 & 0x3 is nonzero, and the text is
        // set to null.
        if ((dirtyFlags & 0x3L) != 0) {

        
            if (Bean != null) {
                // 读取变量
                beanErbanNo = Bean.getErbanNo();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.secondTextView, beanErbanNo);
            }
        }
    }
	
    /**
        * 无效所有变量并重新执行相应的节点绑定表达式
        */
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending 0x1 is dropped; nothing is lost,
                // because 0x2 already triggers the same expression.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
