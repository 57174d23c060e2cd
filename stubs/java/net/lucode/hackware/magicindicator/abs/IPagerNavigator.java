/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): only the members the app calls. */
package net.lucode.hackware.magicindicator.abs;

/** What an indicator view asks of the navigator it shows: pager events, and attach/detach. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToIndicator();

    void onDetachFromIndicator();

    void notifyDataSetChanged();
}
