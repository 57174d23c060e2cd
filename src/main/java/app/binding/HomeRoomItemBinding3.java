/*
 * Concrete data binding for a home room list item: it maps fifteen view slots, passes them to
 * RoomItemBinding and schedules a first bind. Its one expression copies the room's title field
 * into fourthTextView. setRoom sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the flags under the object's lock and reruns the text when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.linkedaudio.channel.R;

public class HomeRoomItemBinding3 extends RoomItemBinding {
	/**
	 * Maps each view id to its index in the bindings array; indices 0 and 1 have no entry.
	 */
	private static final android.util.SparseIntArray roomIdMap = new android.util.SparseIntArray();

	/**
	 * -1 sets every bit, so hasPendingBindings is true from construction until the first
	 * executeBindings clears it.
	 */
	private long dirtyFlags = -1L;

	static {
		roomIdMap.put(R.id.iv_room_img, 2);
		roomIdMap.put(R.id.tv_room_type, 3);
		roomIdMap.put(R.id.tv_room_id, 4);
		roomIdMap.put(R.id.iv_a1, 5);
		roomIdMap.put(R.id.iv_ap, 6);
		roomIdMap.put(R.id.s_a3, 7);
		roomIdMap.put(R.id.tv_mic_num, 8);
		roomIdMap.put(R.id.s_a2, 9);
		roomIdMap.put(R.id.s_a1, 10);
		roomIdMap.put(R.id.iv_game, 11);
		roomIdMap.put(R.id.hot_layout, 12);
		roomIdMap.put(R.id.pag_hot, 13);
		roomIdMap.put(R.id.room_hot, 14);
	}

    public HomeRoomItemBinding3(DataBindingComponent bindingComponent, View initialView) {
         // 15 slots cover indices 0 to 14, the highest being room_hot.
         this(bindingComponent, initialView, ViewDataBinding.mapBindings(bindingComponent, initialView, 15, null, roomIdMap));
    }

    private HomeRoomItemBinding3(DataBindingComponent bindingComponent, View initialView, Object[] bindings) {
		super(bindingComponent, initialView, 0
			, (android.widget.LinearLayout) bindings[12] //hot_layout
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[5] //iv_a1
			, (android.widget.ImageView) bindings[6] //iv_ap
			, (android.widget.ImageView) bindings[11] //iv_game
			, (com.makeramen.roundedimageview.RoundedImageView) bindings[2] //iv_room_img
			, (com.renlabex.live.ui.widget.CusPAGImageView) bindings[13] //pag_hot
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.TextView) bindings[14] //room_hot
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[10] //s_a1
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[9] //s_a2
			, (de.hdodenhof.circleimageview.CircleImageView) bindings[7] //s_a3
			, (android.widget.TextView) bindings[8] //tv_mic_num
			, (android.widget.TextView) bindings[4] //tv_room_id
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[3] //tv_room_type
		);

        // Tags on these two views are cleared after mapBindings has used them.
        this.constraintLayout.setTag(null);
        this.fourthTextView.setTag(null);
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
        // 13 is the only variable id accepted; for any other the method returns false and stores
        // nothing.
        if (13 == variableId) {
            setRoom((com.torsabex.home.HomeRoom) variable);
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
    public void setRoom(@Nullable com.torsabex.home.HomeRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torsabex.home.HomeRoom Room = this.mRoom;
        java.lang.String roomTitle = null;
        if ((dirtyFlags & 0x3L) != 0) {

        
            // A null room leaves roomTitle null, so the title view is set to null text rather than
            // keeping the previous room's title.
            if (Room != null) {
                // 读取变量
                roomTitle = Room.title;
            }


            if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.fourthTextView, roomTitle);
            }
        }
    }
	
    /**
        * 无效所有变量并重新执行相应的节点绑定表达式
        */
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is replaced; 0x2 alone still passes the 0x3
                // mask, since 0x2 & 0x3 = 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
