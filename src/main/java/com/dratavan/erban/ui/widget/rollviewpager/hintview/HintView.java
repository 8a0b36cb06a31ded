package com.dratavan.erban.ui.widget.rollviewpager.hintview;

/**
 * The page marker under a RollPagerView.
 */
public interface HintView {

    void initView(int length, int gravity);

    void setCurrent(int current);
}
