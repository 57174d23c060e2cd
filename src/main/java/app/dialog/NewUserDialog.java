/*
 * Shows a centred invitation card whose button label and avatar come from arguments, and whose
 * button opens MeetRoomActivity for a room id. newInstance writes the title, image and room id
 * into the arguments. onCreate reads them back with empty-string and zero defaults, and
 * onCreateView builds the view from those fields. The card's height is scaled from the screen
 * width so its height-to-width ratio stays fixed.
 */
package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.renlabex.framework.util.util.DensityUtil;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.room.MeetRoomActivity;
import com.galderia.su.utils.AvatarLoader;

public class NewUserDialog extends BaseDialogFragment implements View.OnClickListener {

    private String title, imageUrl;
    private long roomId;

    public static NewUserDialog newInstance(String title, String image, long roomId) {
        NewUserDialog dialog = new NewUserDialog();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", title);
        bundle.putString("KEY_IMG", image);
        bundle.putLong("KEY_ROOM_ID", roomId);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onClick(View view) {
        // The go button and the close icon both route here. Go opens the room with roomId before
        // dismissing.
        int id = view.getId();
        if (id == R.id.btn_new_user_go) {
            MeetRoomActivity.start(getContext(), roomId);
            dismiss();

        } else if (id == R.id.iv_close_dialog) {
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, both strings stay null and roomId stays 0. With arguments, a missing
        // string becomes an empty string.
        if (bundle != null) {
            title = bundle.getString("KEY_TITLE");
            if (title == null) {
                title = "";
            }

            imageUrl = bundle.getString("KEY_IMG");
            if (imageUrl == null) {
                imageUrl = "";
            }
            // Falls back to 0 when the key is absent.
            roomId = bundle.getLong("KEY_ROOM_ID", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_new_user, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        setCancelable(true);


        LinearLayout llNewUser = view.findViewById(R.id.ll_new_user);
        // The cast requires the card's parent in dialog_new_user to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llNewUser.getLayoutParams();
        int x = 533;
        int y = 680;
        int width = ScreenUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 100.0F);
        // Multiplying before dividing avoids losing the fraction early. With a 1080 px screen and
        // 100 dp equal to 300 px, width is 780 and height is 780 * 680 / 533 = 995.
        layoutParams.height = width * y / x;
        llNewUser.setLayoutParams(layoutParams);

        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this);

        view.findViewById(R.id.btn_new_user_go).setOnClickListener(this);

        ImageView imageNewAvatar = (ImageView) view.findViewById(R.id.iv_new_user_avatar);


        AvatarLoader.loadCircle(getContext(), imageUrl, imageNewAvatar, R.drawable.ic_place_holder_square);
        // This button already got the listener above. Here it also receives the title as its
        // label.
        Button btnnew = (Button) view.findViewById(R.id.btn_new_user_go);
        btnnew.setText(title);
        btnnew.setOnClickListener(this);
        return view;
    }

}
