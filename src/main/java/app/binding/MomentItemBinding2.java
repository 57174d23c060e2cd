/*
 * Concrete binding for a moment item layout that pushes one value, the moment's nick, into
 * ageView. setMoment stores the entity and raises bit 0x1 of dirtyFlags, while invalidateAll
 * raises bit 0x2, and both request a rebind. executeBindings then takes a snapshot of the flags
 * and clears them under the lock, and rewrites the text only when either bit is set. All other
 * views are looked up once in the constructor and handed to MomentItemBinding.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class MomentItemBinding2 extends MomentItemBinding {

    /**
     * Bit 0x1 marks a new moment and bit 0x2 a full invalidation; the constructor's invalidateAll
     * replaces this initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1L;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Maps view ids to slots 2–11 of the bindings array; slot 0 (the root) and slot 1 (ageView)
     * are not listed and are located by mapBindings from the layout's binding tags.
     */
    private static final android.util.SparseIntArray viewIndexMap;

    static  {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.avatar, 2);
        viewIndexMap.put(R.id.tv_age, 3);
        viewIndexMap.put(R.id.timestamp, 4);
        viewIndexMap.put(R.id.follow_text, 5);
        viewIndexMap.put(R.id.iv_more, 6);
        viewIndexMap.put(com.galbetro.aes.R.id.content, 7);
        viewIndexMap.put(R.id.media_layout, 8);
        viewIndexMap.put(R.id.info_like, 9);
        viewIndexMap.put(R.id.info_comment, 10);
        viewIndexMap.put(R.id.info_gift, 11);
    }

    public MomentItemBinding2(DataBindingComponent bindingComponent, View view) {
        // 12 is the length of the bindings array, one entry for each slot 0–11.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIndexMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the variable id for moment; any other id returns false and changes nothing.
        if (13 == variableId) {
            setMoment((com.galderia.su.ui.moment.MomentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoment(com.galderia.su.ui.moment.MomentEntity Moment) {
        this.moment = Moment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 13 are notified before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a setMoment that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field moment
        com.galderia.su.ui.moment.MomentEntity moment = this.moment;
        // field moment.nick
        java.lang.String momentNick = null;

        // Mask 0x3 covers both bits. For example, dirtyFlags 0x2 right after construction still
        // reads the nick, and with a null moment momentNick stays null, so the text is set to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (moment != null) {
                    // read moment.nick
                    momentNick = moment.getNick();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ageView, momentNick);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private MomentItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root and ageView are the views found by tag, so their tags are cleared here; the
        // views found by id keep theirs.
        this.ageView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pending rebind sets the text.
        invalidateAll();
    }
}
