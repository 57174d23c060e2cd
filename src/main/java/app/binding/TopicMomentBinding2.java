/*
 * Binds a topic moments screen to a TopicMomentActivity.ClickHandler stored in presenter. The
 * constructor builds two ClickHandler listeners, and the first pass attaches them to coverImage
 * and titleText. A click reaches onClick with the listener's number, which calls close or
 * toggleFollow on whatever presenter holds at that moment. The remaining views, including the
 * indicator and the view pager, are only located.
 */
package app.binding;

import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.linkedaudio.channel.R;

public class TopicMomentBinding2 extends TopicMomentBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // Slot 0 is the root and slots 1 and 2 hold coverImage and titleText; these id-only views
        // take slots 3–8.
        idToIndex.put(R.id.top_layout,3);
        idToIndex.put(R.id.indicator,4);
        idToIndex.put(R.id.tv_topic,5);
        idToIndex.put(R.id.info_topic,6);
        idToIndex.put(R.id.v_divide,7);
        idToIndex.put(R.id.view_pager,8);

    }

    /**
     * Bits: 0x1 event handler set, 0x2 full invalidation. The value is all ones at first, then 0x2
     * after the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    // OnClickListener
    private final View.OnClickListener topicClickListener;
    private final View.OnClickListener infoClickListener;

    public TopicMomentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,9, (androidx.databinding.ViewDataBinding.IncludedLayouts)null,  TopicMomentBinding2.idToIndex));
    }
    private TopicMomentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's constructor order. titleText is slot 2 and coverImage is
        // slot 1, the two views that get listeners.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (com.galderia.su.ui.widget.magicindicator.MagicIndicator) bindings[4], (android.widget.TextView) bindings[6], (android.widget.ImageView) bindings[1], (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[5], (android.view.View) bindings[7], (com.galderia.su.ui.widget.rtlview.RtlViewPager) bindings[8]);

        this.titleText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Numbers 1 and 2 are the cases onClick switches on: 1 closes and 2 toggles follow.
        this.topicClickListener = new ClickHandler(this, 1);
        this.infoClickListener = new ClickHandler(this, 2);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the one setEventHandler reports; any other id returns false.
        if (5 == variableId) {
            setEventHandler((com.galderia.su.ui.moment.act.TopicMomentActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so the pass it schedules only clears the
     * flags. The listeners read presenter at click time and need no rebinding.
     */
    public void setEventHandler(@Nullable com.galderia.su.ui.moment.act.TopicMomentActivity.ClickHandler EventHandler) {
        this.presenter = EventHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Each case copies presenter into a local before the null check, so a handler swapped on
     * another thread cannot become null between the check and the call. With no handler, the click
     * does nothing.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull2 = false;
                // presenter
                com.galderia.su.ui.moment.act.TopicMomentActivity.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull2 = (presenter) != (null);
                if (presenterJavaLangObjectNull2) {



                    presenter.toggleFollow();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull1 = false;
                // presenter
                com.galderia.su.ui.moment.act.TopicMomentActivity.ClickHandler presenter = this.presenter;


                presenterJavaLangObjectNull1 = (presenter) != (null);
                if (presenterJavaLangObjectNull1) {



                    presenter.close();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers,
        // since they do not depend on the handler value.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(this.infoClickListener);
            this.coverImage.setOnClickListener(this.topicClickListener);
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
                // 0x2 is the only bit that executeBindings acts on.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
