/*
 * Abstract base for list items that keep a context and a data value; subclasses still supply
 * getType, the layout id.
 */
package com.dratavan.xchat_android_library.bindinglist;

import android.content.Context;

/**
 * 带数据的列表项
 */
public abstract class BindingListItem<T> implements BindingItem {

    protected final Context context;
    protected T data;

    public BindingListItem(Context context, T data) {
        this.context = context;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
