/*
 * Shows a VIP level badge in one of two ways, keeping only one child view visible. Levels 1 to 4
 * use a static drawable found by name, and level 5 and above use a PAG animation. setVipTag picks
 * the branch, and getIv exposes the static image view.
 */
package com.galderia.su.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.linkedaudio.channel.R;
import com.renlabex.framework.util.util.LanguageUtils;
import com.renlabex.live.ui.widget.CusPAGImageView;
import com.renlabex.live.utils.PAGUtil;

import org.libpag.PAGFile;

public class VipTagView extends LinearLayout {
    private ImageView icon;

    private CusPAGImageView pagView;

    public VipTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.vip_tag_view, this);
        icon = view.findViewById(R.id.iv);
        pagView = view.findViewById(R.id.pag_iv);
    }

    public ImageView getIv() {
        return icon;
    }

    public void setVipTag(int level) {
        // Levels of 0 or below hide the whole tag and leave the children as they were.
        if (level < 1) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        if (level < 5) {
            // The name is ic_vip_ plus the level, for example ic_vip_3. getIdentifier returns 0
            // when no such drawable exists, and then the icon is hidden.
            String iconName = "ic_vip_" + level;
            int resId = icon.getResources().getIdentifier(iconName, "drawable", icon.getContext().getPackageName());
            pagView.setVisibility(GONE);
            if (resId > 0) {
                icon.setVisibility(VISIBLE);
                icon.setImageResource(resId);
            } else {
                icon.setVisibility(GONE);
            }
        } else {
            pagView.setVisibility(VISIBLE);
            icon.setVisibility(GONE);

            PAGFile pagFile;
            // Right-to-left languages load a separate asset. Every level from 5 up plays the same
            // animation.
            if (LanguageUtils.isRtlLanguage()) {
                pagFile = PAGFile.Load(pagView.getContext().getAssets(), "ic_vip5_rtl.pag");
            } else {
                pagFile = PAGFile.Load(pagView.getContext().getAssets(), "ic_vip5.pag");
            }
            PAGUtil.Companion.getInstance().playImagePag(pagFile, pagView, 0, null, false);
        }


    }
}
