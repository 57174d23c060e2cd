/*
 * Abstract data-binding base for a room PK layout that stores an icon, a ConstraintLayout, left
 * and right score texts and one more text view. Applying a RoomPkInfoBean to those views is left
 * to the subclass's setRoomPkInfo.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renlabex.live.data.bean.room.RoomPkInfoBean;

public abstract class RoomPkBinding extends ViewDataBinding {

    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final TextView tvLeftScore;
    public final TextView tvRightScore;
    public final TextView textC;
    protected RoomPkInfoBean roomPkInfo;

    protected RoomPkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , ConstraintLayout rootLayout
        , TextView tvLeftScore
        , TextView tvRightScore
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.rootLayout = rootLayout;
        this.tvLeftScore = tvLeftScore;
        this.tvRightScore = tvRightScore;
        // The constructor's tvTime argument is kept in the field textC.
        this.textC = tvTime;
    }

    public abstract void setRoomPkInfo(RoomPkInfoBean roomPkInfo);
}
