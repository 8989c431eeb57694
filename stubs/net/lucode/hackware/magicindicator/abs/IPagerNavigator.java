// Stand-in for MagicIndicator's IPagerNavigator: what a MagicIndicator forwards pager events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void notifyDataSetChanged();

    void onPageSelected(int position);

    void onPageScrolled(int position, float offset, int offsetPixels);

    void onPageScrollStateChanged(int state);
}
