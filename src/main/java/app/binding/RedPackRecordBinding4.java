/*
 * Abstract data binding for a red packet record row. A subclass passes the cover image, the name,
 * amount, time and message views, and the root ConstraintLayout to the protected constructor. That
 * constructor forwards the binding arguments to ViewDataBinding and stores the views. The record
 * to display is kept in mRedPackRecord and supplied through the abstract setRedPackRecord.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galderia.su.room.model.RedPackRecordSend;
import com.galderia.su.utils.CustomRoundAngleImageView;

public abstract class RedPackRecordBinding4 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CustomRoundAngleImageView ivCover;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvMessage;
    /**
     * Protected so the implementing subclass can keep the record and read it when filling the
     * views; it is null until set.
     */
    protected RedPackRecordSend mRedPackRecord;

    protected RedPackRecordBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, CustomRoundAngleImageView ivCover, TextView tvName, TextView tvAmount, TextView tvTime, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvAmount = tvAmount;
        this.tvTime = tvTime;
        this.tvMessage = tvMessage;
    }

    /**
     * Accepts null, so an implementation must handle clearing the row as well as filling it.
     */
    public abstract void setRedPackRecord(@Nullable RedPackRecordSend redPackRecord);
}
