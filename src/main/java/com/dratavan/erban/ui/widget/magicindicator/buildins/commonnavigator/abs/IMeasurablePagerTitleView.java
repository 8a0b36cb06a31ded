package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * A title that tells where its text is, for indicators that fit the text.
 */
public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
