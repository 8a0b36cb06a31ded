/*
 * Holds two opaque ARGB colour ints, with alpha 0xff, for home room themes.
 */
package com.dratavan.xchat_android_core.home.bean;

/**
 * @describe 首页room theme，3FC7FB,7E69F3
 */
public interface HomePlayTheme {

    int THEME_7E69F3 = 0xff7E69F3;

    int THEME_3FC7FB = 0xff3FC7FB;
}
