/*
 * A single-int config holder. The level reads 0 until it is set or deserialized, and no range
 * check is applied.
 */
package com.dratavan.xchat_android_core.initial.bean;

/**
 * 开宝箱的配置：达到这个等级才显示宝箱
 */
public class BoxInfo {

    private int openBoxSwitchLevelNo;

    public int getOpenBoxSwitchLevelNo() {
        return openBoxSwitchLevelNo;
    }

    public void setOpenBoxSwitchLevelNo(int openBoxSwitchLevelNo) {
        this.openBoxSwitchLevelNo = openBoxSwitchLevelNo;
    }
}
