/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): only the members the app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Receives the bounds of each title, in the order of the titles. */
    void onPositionDataProvide(List<PositionData> dataList);
}
