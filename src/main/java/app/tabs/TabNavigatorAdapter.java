/*
 * Supplies a tab strip whose titles come either from a TabInfo list or from a '|'-separated
 * string, with a rounded underline indicator and scaling titles. The three constructors choose the
 * source and either an indicator bottom margin or a zero-padding flag. Setters adjust colors,
 * scale, text size and padding and take effect for views the navigator builds afterwards. Title
 * clicks are passed on by index to an optional listener.
 */
package app.tabs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.linkedaudio.channel.R;
import com.torsabex.home.TabInfo;

import java.util.Arrays;
import java.util.List;

import app.titleview.ScaleTitleView;
import com.renlabex.framework.util.util.DensityUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    private Context context;
    private List<String> titles;
    /**
     * Each constructor sets only one of titles and tabs; the other stays null.
     */
    private List<TabInfo> tabs;
    private float minScale = 0.9f;
    /**
     * Color fields are resource ids resolved through the constructor's context, not color values.
     */
    private int normalColor = R.color.color_3e3e3e;
    private int selectedColor = R.color.color_7674F0;
    private int indicatorColor = R.color.color_7674F0;
    private int textSize = 16;
    private int horizontalPadding;
    /**
     * Used as a pixel margin under the indicator; the zeroPadding constructor leaves it at 0.
     */
    private int bottomMargin;
    private OnTabClickListener onTabClickListener;

    private boolean zeroPadding;//是否不要padding

    public TabNavigatorAdapter(Context context, String titles,int bottomMargin) {

        this.context = context;
        // split takes a regex, so the pipe is escaped; "Hot|New" gives two titles, and a null
        // string throws a NullPointerException.
        this.titles = Arrays.asList(titles.split("\\|"));
        this.bottomMargin = bottomMargin;
    }

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs,int bottomMargin) {
        this.context = context;
        this.tabs = tabs;
        this.bottomMargin = bottomMargin;
    }

    public TabNavigatorAdapter(Context context, List<TabInfo> tabs,boolean zeroPadding) {
        this.context = context;
        this.tabs = tabs;
        this.zeroPadding = zeroPadding;
    }

    @Override
    public int getCount() {
        // tabs take precedence over titles when set, matching the choice in getTitleView.
        if (tabs != null) {
            return tabs.size();
        } else if (titles != null) {
            return titles.size();
        }
        return 0;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // Height, corner radius and width are dp values converted to pixels with the constructor's
        // context rather than the one passed in.
        indicator.setLineHeight(DensityUtil.dp2px(this.context, 3));
        indicator.setRoundRadius(DensityUtil.dp2px(this.context, 3));
        indicator.setLineWidth(DensityUtil.dp2px(this.context, 20));
        indicator.setColors(ContextCompat.getColor(this.context, indicatorColor));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Carries the constructor's bottomMargin on the indicator's layout params; it is 0 unless
        // the int constructor set it.
        layoutParams.bottomMargin = bottomMargin;
        indicator.setLayoutParams(layoutParams);
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTitleView titleView = new ScaleTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(this.context, normalColor));
        titleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColor));
        titleView.setMinScale(minScale);
        titleView.setTextSize(textSize);
        // Order matters: zeroPadding clears all padding first, then a non-zero horizontalPadding
        // overrides it, so with both set the horizontal value applies to left and right while top
        // and bottom stay 0.
        if (zeroPadding){
            titleView.setPadding(0,0,0,0);
        }
        if (horizontalPadding != 0) {
            titleView.setPadding(horizontalPadding,0,horizontalPadding,0);
        }
        // An empty non-null tabs list makes getCount return 0, so the titles branch serves the
        // string constructor.
        if (tabs != null && tabs.size() > 0) {
            titleView.setText(tabs.get(index).getName());
        } else {
            titleView.setText(titles.get(index));
        }
        titleView.setOnClickListener(view -> {
            onItemClick(index, view);
        });
        return titleView;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Taken as pixels for left and right padding; 0 keeps the title view's default padding.
     */
    public void setHorizontalPadding(int padding) {
        this.horizontalPadding = padding;
    }

    private void onItemClick(int index, View view) {
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(index);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
