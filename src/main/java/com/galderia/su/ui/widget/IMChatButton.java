/*
 * A button made of an icon and a label whose picture and text come from layout attributes as two
 * pairs, one for the selected state and one for the unselected state. The constructor reads both
 * pairs once and stores them. updateView then copies the matching pair onto the child views, and
 * setSelectedState switches the state at run time.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;


public class IMChatButton extends LinearLayout {
    ImageView icon;
    TextView label;

    private Context context;
    private String selectedText;
    private String unselectedText;
    private boolean selected;
    private int selectedIconRes;
    private int unselectedIconRes;

    public IMChatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View layout = View.inflate(context, R.layout.onechat_button_view, this);
        icon = layout.findViewById(R.id.iv);
        label = layout.findViewById(R.id.tv);

        // The indexes are positions in R.styleable.IMChatButton: 8 and 7 give the selected and
        // unselected icons, 4 and 3 the texts, and 6 the starting state.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.IMChatButton);
        selectedIconRes = array.getResourceId(8, 0);
        unselectedIconRes = array.getResourceId(7, 0);

        selectedText = array.getString(4);
        unselectedText = array.getString(3);

        // Without the attribute the button starts in the selected state, so updateView first shows
        // the selected text and icon.
        selected = array.getBoolean(6, true);
        array.recycle();

        updateView();
    }

    private void updateView() {
        if (selected) {
            label.setText(selectedText);
            icon.setImageResource(selectedIconRes);
        } else {
            label.setText(unselectedText);
            icon.setImageResource(unselectedIconRes);
        }
    }

    /**
     * The flag is stored before redrawing so that updateView reads the new state. Passing the
     * current state again only re-applies the same text and icon.
     */
    public void setSelectedState(boolean selected) {
        this.selected = selected;
        updateView();
    }
}
