package com.dratavan.erban.ui.widget.magicindicator.abs;

/**
 * What a MagicIndicator shows: told of the pager's scrolling and of its data changing.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
