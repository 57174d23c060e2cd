/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): only the members the app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title that can say where its content (its text) lies inside it. */
public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
