/*
 * Shows the description of one ReportInfoBean in a text view. setReportInfo stores the bean and
 * marks flag 0x1, invalidateAll marks 0x2, and executeBindings reads getDesc() and writes it
 * whenever either bit is set. The report icon has an id but is never written to; the container and
 * text view are found by tag.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.linkedaudio.channel.R;

public class ReportInfoBinding2 extends ReportInfoBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the icon; slot 0 (the container, which is also the root) and slot 1 (the
        // reason text) come from tags.
        sViewsWithIds.put(R.id.iv_report, 2);
    }

    private long mDirtyFlags = -1L;

    public ReportInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReportInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to locate these two views.
        this.container.setTag(null);
        this.reasonText.setTag(null);
        setRootTag(root);
                invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 24 is taken, as the report info; any other id returns false.
            if (24 == variableId) {
                setReportInfo((com.renlabex.live.ui.page.report.ReportInfoBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setReportInfo(com.renlabex.live.ui.page.report.ReportInfoBean ReportInfo) {
        this.mReportInfo = ReportInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires property id 24 to listeners, then queues a rebind, so the text changes on a later
        // binding pass and not inside this call.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renlabex.live.ui.page.report.ReportInfoBean reportInfo = this.mReportInfo;
        java.lang.String reportInfoDesc = null;

        // Mask 0x3 joins a new bean (0x1) and a full invalidate (0x2). A null bean leaves the
        // description null, which is still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (reportInfo != null) {
                    // read reportInfo.desc
                    reportInfoDesc = reportInfo.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reasonText, reportInfoDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, which is enough to pass the 0x3 check and rewrite the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): reportInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
