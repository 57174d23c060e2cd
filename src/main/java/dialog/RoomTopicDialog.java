/*
 * Shows the current room's topic and notice in a small dialog with a transparent background and a
 * close button. onCreateView inflates the view and sizes the window, and onViewCreated fills the
 * text from the room data. Showing it through a transaction adds it to the back stack.
 */
package dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.linkedaudio.channel.R;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;

public class RoomTopicDialog extends BaseDialogFragment {

    /**
     * Shown with a null tag.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();

        View view = inflater.inflate(R.layout.dialog_room_topic, (ViewGroup) window.findViewById(android.R.id.content), false);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window wraps its content in both directions, so only the card shows over the
        // transparent background.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTitle = view.findViewById(R.id.tv_topic_title);
        TextView tvContent = view.findViewById(R.id.tv_topic_content);

        // The room is read once when the view is created, so later room edits are not shown.
        RoomInfo currentRoom = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoom != null) {
            // An empty notice or description falls back to placeholder strings; the same
            // placeholders are used when there is no room.
            tvContent.setText(TextUtils.isEmpty(currentRoom.getRoomNotice())
                    ? getContext().getString(R.string.room_info_no_notice) : currentRoom.getRoomNotice());
            tvTitle.setText(TextUtils.isEmpty(currentRoom.getRoomDesc())
                    ? getContext().getString(R.string.empty_topic) : currentRoom.getRoomDesc() + "");

        } else {
            tvContent.setText(getContext().getString(R.string.room_info_no_notice));
            tvTitle.setText(getContext().getString(R.string.empty_topic));
        }

        view.findViewById(R.id.iv_topic_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Adds the dialog with an open transition and puts it on the back stack, so Back pops it;
        // the commit id is returned.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).addToBackStack(null);
        return transaction.commit();
    }
}
