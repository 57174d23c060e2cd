/*
 * A row of two text badges, one for a charm level and one for an experience level. Each is drawn
 * on a background drawable looked up by name from the band of ten the level falls in. The two
 * setters work alike and differ only in the name prefix: cl for charm and rl for experience. The
 * getters hand out the TextViews themselves so callers can style them further.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linkedaudio.channel.R;

public class LevelView extends LinearLayout {
    private Context context;
    TextView charmLevelView;
    TextView experLevelView;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = inflate(context, R.layout.level_view, this);
        charmLevelView = view.findViewById(R.id.charm_level);
        experLevelView = view.findViewById(R.id.exper_level);
    }

    public TextView getCharmLevel() {
        return charmLevelView;
    }

    public TextView getExperLevel() {
        return experLevelView;
    }

    public void setCharmLevel(int level) {
        // A level below 1 hides the whole row, not just this badge, so the other badge also
        // disappears until a later valid call makes the row visible again.
        if (level < 1) {
            charmLevelView.setVisibility(GONE);
            setVisibility(GONE);
            return;
        }

        // Rounds up to bands of ten and caps the band at 10. Levels 1 and 10 give 1, level 11
        // gives 2, level 95 gives 10, and level 150 gives 15, which is capped to 10.
        int showLevel = (level + 9) / 10;
        if (showLevel >= 10) {
            showLevel = 10;
        }
        setVisibility(VISIBLE);
        charmLevelView.setVisibility(VISIBLE);
        String imgName = "cl" + showLevel;
        // The drawable is found by building its name at run time, for example cl3 for level 25.
        // The text still shows the exact level.
        int resId = getContext().getResources().getIdentifier(imgName, "drawable", getContext().getPackageName());

        charmLevelView.setBackgroundResource(resId);
        charmLevelView.setText("" + level);
    }

    public void setExperLevel(int level) {
        if (level < 1) {
            experLevelView.setVisibility(GONE);
            setVisibility(GONE);
            return;
        }

        int showLevel = (level + 9) / 10;
        if (showLevel >= 10) {
            showLevel = 10;
        }
        experLevelView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        String imgName = "rl" + showLevel;
        int resId = getContext().getResources().getIdentifier(imgName, "drawable", getContext().getPackageName());
        experLevelView.setBackgroundResource(resId);
        experLevelView.setText("" + level);
    }
}
