/*
 * Feeds a ViewPager with one BigPhotoItemFragment per CustomItem and gives each fragment its own
 * PagerOption, built from the shared one plus the page position and item. addAll is the only way
 * to add items, and it does not notify the pager, so BigPhotoActivity fills the adapter before
 * attaching it.
 */
package com.dratavan.erban.community.photo;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zhihu.matisse.internal.entity.CustomItem;

import java.util.ArrayList;
import java.util.List;

public class BigPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<CustomItem> items = new ArrayList<>();
    private PagerOption option;

    public BigPagerAdapter(FragmentManager fm, PagerOption option) {
        // noinspection deprecation
        super(fm);
        this.option = option;
    }

    public void addAll(List<CustomItem> items) {
        this.items.addAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh option per page keeps each fragment's position and item separate; only the
        // delete, save and layout-height settings are copied from the shared option.
        PagerOption newOption = new PagerOption()
                .setDelete(option.isDelete())
                .setSave(option.isSave())
                .setLayoutHeight(option.getLayoutHeight())
                .setPosition(position)
                .setCustomItem(items.get(position));

        return BigPhotoItemFragment.newInstance(newOption);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
