package com.dratavan.erban.avroom.widget;

/**
 * Tabs of the room charm list: day, week and last week (and month when asked for), handing the
 * selected tab's index to the item select listener.
 */
public class RoomRankNavigatorAdapter extends ContributeNavigatorAdapter {

    public RoomRankNavigatorAdapter(boolean withMonth) {
        super(withMonth);
    }

    public void setOnItemSelectListener(OnTabClickListener onItemSelectListener) {
        setOnTabClickListener(onItemSelectListener);
    }
}
