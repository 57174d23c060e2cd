/*
 * Supplies a MagicIndicator CommonNavigator with one ScaleBoldTitleView per TabInfo and a
 * fixed-width line indicator. Views read colors, scale, text size and gravity from fields only
 * when they are created. The setters therefore affect only views built afterwards. Clicks go by
 * index to an optional OnTabClickListener. Two overloads share a name but have different targets:
 * setSelectedColor(String) sets the indicator line color, while setSelectedColor(int) sets the
 * title's selected color resource.
 */
package app.tab;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renlabex.framework.util.util.DensityUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import app.titleview.ScaleBoldTitleView;

import com.linkedaudio.channel.R;
import com.torsabex.home.TabInfo;

import java.util.List;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private Context context;

    private List<TabInfo> tabs;

    /**
     * Color resource ids, resolved against the constructor's context each time a title view is
     * built.
     */
    private int normalColorRes = R.color.color_A19FB3;

    private int selectedColorRes = R.color.color_E7CDAA;

    private float minScale = 0.7f;

    /**
     * Used only for the indicator line; getIndicator parses it with Color.parseColor, which throws
     * IllegalArgumentException on a malformed string.
     */
    private String selectedColor = "#E7CDAA";

    /**
     * Also the base that setTextSize(float) multiplies.
     */
    private int textSize = 16;

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null list reports zero tabs, so the navigator never calls getTitleView with it.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleBoldTitleView pagerTitleView = new ScaleBoldTitleView(context);
        // load color resource
        pagerTitleView.setNormalColor(ContextCompat.getColor(this.context, normalColorRes));
        pagerTitleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColorRes));

        pagerTitleView.setMinScale(minScale);
        pagerTitleView.setTextSize(textSize);
        // Zero means no gravity was set, and the title view then keeps its own default.
        if (gravity != 0) {
            pagerTitleView.setGravity(gravity);
        }
        pagerTitleView.setText(tabs.get(index).getName());
        // The lambda captures index, so a click reports the position the view was built for.
        pagerTitleView.setOnClickListener(v -> onTabClicked(index, v));
        return pagerTitleView;
    }

    private void onTabClicked(int index, View v) {
        if (this.tabClickListener != null) {
            this.tabClickListener.onTabClick(index);
        }
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // fixed line width mode
        linePagerIndicator.setMode(2);
        // Converts 30dp to pixels for the current screen density.
        linePagerIndicator.setLineWidth(DensityUtil.dp2px(context, 30.0f));
        linePagerIndicator.setColors(Color.parseColor(selectedColor));
        return linePagerIndicator;
    }

    /**
     * Stays null until one of the two listener setters runs; until then, clicks are ignored.
     */
    private OnTabClickListener tabClickListener;

    /**
     * Changes the indicator line color, not the title color; it writes the same field as
     * setIndicatorColor.
     */
    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColorRes(int normalColorRes) {
        this.normalColorRes = normalColorRes;
    }

    /**
     * Writes the same field as setOnTabClickListener, so whichever runs last wins.
     */
    public void setTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setSelectedColorRes(int selectedColorRes) {
        this.selectedColorRes = selectedColorRes;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Defaults to 0, the "unset" value that getTitleView skips.
     */
    private int gravity;

    /** Color resource ids, the form the grade rule page passes. */
    public void setSelectedColor(int selectedColorRes) {
        // Writes the same field as setSelectedColorRes.
        this.selectedColorRes = selectedColorRes;
    }

    public void setNormalColor(int normalColorRes) {
        this.normalColorRes = normalColorRes;
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /** A factor on the default title size (1.0f keeps it). */
    public void setTextSize(float scale) {
        // Always scales the constant 16, not the current size, so calls never compound. For
        // example, 1.1f gives round(17.6) = 18 and 1.25f gives 20. It overwrites any earlier
        // setTextSize(int).
        this.textSize = Math.round(16 * scale);
    }

    /** The indicator line's color, a string Color.parseColor accepts. */
    public void setIndicatorColor(String indicatorColor) {
        this.selectedColor = indicatorColor;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
