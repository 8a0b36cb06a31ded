package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title: told when it is selected or left, and how far a scroll has moved onto or off it.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
