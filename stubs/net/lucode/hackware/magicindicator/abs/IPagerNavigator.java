// Stand-in for MagicIndicator's IPagerNavigator: what MagicIndicator hosts and tells of the pager.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void notifyDataSetChanged();

    void onPageSelected(int position);
}
