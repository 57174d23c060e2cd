/*
 * Concrete binding for a topic-selection layout. It maps views into TopicSelectBinding's fields,
 * wires two click listeners and the refresh and load-more callbacks once, and forwards each event
 * to the current TopicSelecDialog.DialogActions. Each listener wrapper is built with this binding
 * and a source id. The callbacks read topicSelect when the event arrives, so setting a new
 * topicSelect needs no view updates. The dirty flags only guard the one-time wiring.
 */
package app.binding;

import app.binding.callback.ClickListenerImpl;
import app.binding.callback.ClickListener;
import app.binding.callback.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.adapter.SmartRefreshBindingAdapters;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.refresh.FooterActionListener;
import app.refresh.HeaderActionListener;

import com.linkedaudio.channel.R;
import com.galderia.su.ui.moment.TopicSelecDialog;

public class TopicSelectBinding2 extends TopicSelectBinding implements ClickHandler.ClickCallback, ClickListener.Callback, ClickListenerImpl.Callback {

    /**
     * Only views without a binding tag are listed here. Slots 1 to 3 and the root in slot 0 come
     * from layout tags, which is why those four views have their tags cleared below.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.top_layout, 4);
        viewIdMap.put(R.id.topic_search, 5);
        viewIdMap.put(R.id.search_edit, 6);
        viewIdMap.put(R.id.t_topic_has, 7);
        viewIdMap.put(R.id.flow_topic, 8);
        viewIdMap.put(R.id.v_topic, 9);
        viewIdMap.put(R.id.recycler_topic, 10);
    }
    // bit 0: topicSelect changed, bit 1: listeners not yet bound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView searchTopicText;
    // listeners
    @Nullable
    private final View.OnClickListener topicClickListener;
    @Nullable
    private final HeaderActionListener topicFlowListener;
    @Nullable
    private final FooterActionListener topicChangeListener;
    @Nullable
    private final View.OnClickListener searchClickListener;

    public TopicSelectBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }
    private TopicSelectBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[9]
        );
        // searchTopicText is not passed to the parent constructor, so this class keeps it in its
        // own private field.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchTopicText = (android.widget.TextView) bindings[2];
        this.searchTopicText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.topicClickListener = new ClickHandler(this, 1);
        // Ids 3 and 4 are passed in, but onRefresh and onLoadMore ignore sourceId.
        this.topicFlowListener = new ClickListener(this, 3);
        this.topicChangeListener = new ClickListenerImpl(this, 4);
        this.searchClickListener = new ClickHandler(this, 2);
        // Must come after all four listener fields are assigned, because the pass it schedules
        // reads them; it sets the flags to 0x2.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setTopicSelect that runs during this pass
        // sets its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the listener bit causes work. A topicSelect change is cleared without touching
        // views, because the callbacks read the field at event time. For example, the constructor
        // leaves 0x2 and the first pass wires the listeners; a later setTopicSelect sets 0x1, and
        // that pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageView.setOnClickListener(this.topicClickListener);
            this.searchTopicText.setOnClickListener(this.searchClickListener);
            SmartRefreshBindingAdapters.setOnRefreshListener(this.refreshLayout, this.topicFlowListener);
            SmartRefreshBindingAdapters.setOnLoadMoreListener(this.refreshLayout, this.topicChangeListener);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than OR-ing, so a pending 0x1 is dropped; executeBindings never acts
            // on 0x1, so no view work is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean _flag = false;
        // Variable id 5 is the only one handled. The cast throws ClassCastException for a value of
        // another type, and every other id returns false.
        if (5 == variableId) {
            setTopicSelect((TopicSelecDialog.DialogActions) variable);
            _flag = true;
        }
        else {
            _flag = false;
        }
        return _flag;
    }

    @Override
    public void setTopicSelect(@Nullable TopicSelecDialog.DialogActions topicSelect) {
        // The field is written before the flag and the rebind request, so any callback that fires
        // after this call sees the new actions.
        this.topicSelect = topicSelect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        if (sourceId == 1) {
            // Read once into a local, so the null check and the call use the same reference even
            // if setTopicSelect runs in between; a null topicSelect makes the click do nothing.
            TopicSelecDialog.DialogActions topicSelect = this.topicSelect;
            // topicSelect != null
            boolean topicSelectJavaLangObjectNull = false;



            topicSelectJavaLangObjectNull = (topicSelect) != (null);
            if (topicSelectJavaLangObjectNull) {


                topicSelect.close();
            }
        } else if (sourceId == 2) {
            TopicSelecDialog.DialogActions topicSelect = this.topicSelect;
            // topicSelect != null
            boolean topicSelectJavaLangObjectNull = false;



            topicSelectJavaLangObjectNull = (topicSelect) != (null);
            if (topicSelectJavaLangObjectNull) {


                topicSelect.confirm();
            }
        }
    }
    @Override
    public final void onRefresh(int sourceId , RefreshLayout callbackArg_0) {
        // Ignores sourceId and the layout argument; with topicSelect null, the refresh gesture
        // calls nothing.
        TopicSelecDialog.DialogActions topicSelect = this.topicSelect;
        // topicSelect != null
        boolean topicSelectJavaLangObjectNull = false;



        topicSelectJavaLangObjectNull = (topicSelect) != (null);
        if (topicSelectJavaLangObjectNull) {


            topicSelect.refresh();
        }
    }
    @Override
    public final void onLoadMore(int sourceId , RefreshLayout callbackArg_0) {
        // Same null-guarded pattern as onRefresh, but it calls nextPage.
        TopicSelecDialog.DialogActions topicSelect = this.topicSelect;
        // topicSelect != null
        boolean topicSelectJavaLangObjectNull = false;



        topicSelectJavaLangObjectNull = (topicSelect) != (null);
        if (topicSelectJavaLangObjectNull) {


            topicSelect.nextPage();
        }
    }
}
