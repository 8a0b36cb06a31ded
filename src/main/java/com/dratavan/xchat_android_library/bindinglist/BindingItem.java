package com.dratavan.xchat_android_library.bindinglist;

/**
 * 数据绑定列表的一项：getType 为它的布局 id
 */
public interface BindingItem {
    int getType();
}
