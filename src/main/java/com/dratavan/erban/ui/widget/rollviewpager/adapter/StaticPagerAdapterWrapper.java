/*
 * Subclasses bind the item at a position in createItemView; createView only forwards to it, and
 * getCount follows the list's size.
 */
package com.dratavan.erban.ui.widget.rollviewpager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A StaticPagerAdapter over a list: one page an item, made by createItemView.
 */
public abstract class StaticPagerAdapterWrapper<T> extends StaticPagerAdapter {

    protected List<T> list;
    protected Context context;

    public StaticPagerAdapterWrapper(List<T> list, Context context) {
        // A null list becomes an empty one, so getCount never fails on null; the list given is
        // kept, not copied, so later changes to it show too.
        this.list = list == null ? new ArrayList<>() : list;
        this.context = context;
    }

    public void setData(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public abstract View createItemView(ViewGroup container, int position);

    @Override
    public View createView(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
