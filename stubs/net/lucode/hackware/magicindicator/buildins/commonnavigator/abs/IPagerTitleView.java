// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): one title of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes 0..1 while the pager leaves this title's page. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes 0..1 while the pager enters this title's page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
