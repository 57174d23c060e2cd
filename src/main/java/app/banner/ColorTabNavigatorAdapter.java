/*
 * Supplies a tab strip with one scaling bold title per tab and a 15 dp colored underline
 * indicator. Titles take their text from the tab list and resolve color resources through the
 * constructor's context. A click on a title is passed on by index to an optional listener. The
 * styling fields are read only when the navigator asks for views, so setters take effect only for
 * views built after they run.
 */
package app.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.linkedaudio.channel.R;
import com.torsabex.home.TabInfo;

import java.util.List;

import app.titleview.ScaleBoldTitleView;
import com.renlabex.framework.util.util.DensityUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ColorTabNavigatorAdapter extends CommonNavigatorAdapter {

    private Context context;
    private List<TabInfo> tabs;
    /**
     * Color fields hold resource ids, not color values; getTitleView resolves them with
     * ContextCompat through the stored context.
     */
    private int normalColor = R.color.color_3e3e3e;
    private int selectedColor = R.color.color_FF262626;
    private float minScale = 0.7f;
    /**
     * Parsed with Color.parseColor on every getIndicator call, so it must stay a valid hex color
     * string or that call throws.
     */
    private String lineColor = "#FF8561ff";
    private int textSize = 16;
    private OnTabClickListener onTabClickListener;

    public ColorTabNavigatorAdapter(Context context, List<TabInfo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        // A null tab list counts as zero tabs instead of throwing.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        // The 15 dp width is converted to pixels, so the line keeps the same physical size across
        // screen densities.
        indicator.setLineWidth(DensityUtil.dp2px(context, 15));
        indicator.setColors(Color.parseColor(lineColor));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleBoldTitleView titleView = new ScaleBoldTitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(this.context, normalColor));
        titleView.setSelectedColor(ContextCompat.getColor(this.context, selectedColor));
        titleView.setMinScale(minScale);
        titleView.setTextSize(textSize);
        // The index is expected to be below getCount(), since it reads straight from tabs.
        titleView.setText(tabs.get(index).getName());
        titleView.setOnClickListener(view -> {
            onItemClick(index, view);
        });
        return titleView;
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
     * Without a registered listener the click is dropped; only the index is passed on, not the
     * view.
     */
    private void onItemClick(int index, View view) {
        if (onTabClickListener != null) {
            onTabClickListener.onTabClick(index);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
