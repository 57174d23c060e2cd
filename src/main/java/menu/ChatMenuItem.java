package menu;

import android.graphics.Color;
import android.view.Gravity;

import com.linkedaudio.channel.R;

/**
 * One button of the popup menus (CommonPopupDialog, CustomPopupDialog and the DialogManager's
 * list dialogs): its text, what a click runs, and how the row looks.
 */
public class ChatMenuItem {

    public interface PopupItemClickListener {
        void onClick();
    }

    public String text;
    public PopupItemClickListener clickListener;
    /** Layout of the row, a TextView. */
    public int layoutRes = R.layout.layout_common_popup_dialog_button;
    /** -1 keeps the text appearance of the row layout. */
    public int textAppearance = -1;
    public int gravity = Gravity.CENTER;
    public int textColor = Color.BLACK;
    /** 1 shows the row in the system text colour. */
    public int type;

    public ChatMenuItem(String text, PopupItemClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }
}
