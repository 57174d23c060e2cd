/*
 * A compound badge that inflates a layout holding a text label and an icon, and shows clan level
 * 1, 2 or 3 by swapping the label's background and the icon image. The level and the name are set
 * separately: setClanLevel decides whether the whole view is visible, while setClanName only
 * changes the text.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;

public class ClanView extends RelativeLayout {
    private Context context;
    TextView nameView;
    ImageView levelIcon;

    public ClanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = View.inflate(context, R.layout.clan_view, this);
        nameView = view.findViewById(R.id.tv);
        levelIcon = view.findViewById(R.id.iv);
    }

    /**
     * Every call first makes all three views visible, so a level-0 call followed by a level-2 call
     * shows the badge again.
     */
    public void setClanLevel(int clanLevel) {
        levelIcon.setVisibility(VISIBLE);
        nameView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        switch (clanLevel) {
            case 1:
                nameView.setBackgroundResource(R.drawable.bg_clan_006059_gradient_radius100_p_white);
                levelIcon.setImageResource(R.mipmap.ic_clan_small_level1);
                break;
            case 2:
                nameView.setBackgroundResource(R.drawable.bg_clan_03008f_gradient_radius100_p_white);
                levelIcon.setImageResource(R.mipmap.ic_clan_small_level2);
                break;
            case 3:
                nameView.setBackgroundResource(R.drawable.bg_clan_a90011_gradient_radius100_p_white);
                levelIcon.setImageResource(R.mipmap.ic_clan_small_level3);
                break;
            // Any level outside 1 to 3, such as 0 or -1, hides the badge itself and both children.
            default:
                levelIcon.setVisibility(GONE);
                nameView.setVisibility(GONE);
                setVisibility(GONE);
                break;
        }
    }

    public void setClanName(String name) {
        nameView.setText(name);
    }
}
