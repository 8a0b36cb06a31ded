package com.dratavan.erban.avroom.widget;

import com.dratavan.erban.R;

/**
 * Tabs of the room contribution list: day, week and last week, and in dating mode also month, in
 * the order of the list's pages.
 */
public class ContributeNavigatorAdapter extends RankNavigatorAdapter {

    public ContributeNavigatorAdapter(boolean withMonth) {
        super(withMonth
                ? new int[]{R.string.room_rank_day, R.string.room_rank_week, R.string.room_rank_last_week, R.string.room_rank_month}
                : new int[]{R.string.room_rank_day, R.string.room_rank_week, R.string.room_rank_last_week});
    }
}
