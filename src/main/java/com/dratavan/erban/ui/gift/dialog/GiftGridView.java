/*
 * A ViewPager subclass that stores a list of pages, each a list of binding items, together with a
 * page size and a click listener set from outside.
 */
package com.dratavan.erban.ui.gift.dialog;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.dratavan.xchat_android_library.bindinglist.BindingItem;

import java.util.List;

/**
 * Keeps gift pages and page size; the constructor passes its context to ViewPager.
 */
public class GiftGridView extends ViewPager {
    private List<List<BindingItem>> pagerList;

    private OnItemClickListener itemClickListener;

    private int pageSize;

    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected GiftGridView(Context context) {
        super(context);
    }

    public List<List<BindingItem>> getPagerList() {
        return pagerList;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Has no methods; setOnItemClickListener only stores the instance.
     */
    public interface OnItemClickListener {
    }
}
