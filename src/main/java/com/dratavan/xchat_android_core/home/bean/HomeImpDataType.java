/*
 * Integer codes for the home data kinds: recommended, hot, config and banner.
 */
package com.dratavan.xchat_android_core.home.bean;

public interface HomeImpDataType {
    int RECOMENDED = 1;
    int HOT = 2;
    int CONFIG = 3;
    int BANNER = 4;
}
