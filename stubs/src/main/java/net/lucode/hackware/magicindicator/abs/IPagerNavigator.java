// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs): what MagicIndicator hosts
// and forwards the pager's page events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /** Called when MagicIndicator.setNavigator adds this navigator; builds its views. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
