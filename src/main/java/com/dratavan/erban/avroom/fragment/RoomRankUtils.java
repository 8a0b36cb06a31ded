package com.dratavan.erban.avroom.fragment;

import androidx.annotation.DrawableRes;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;

/**
 * Shared by the room rank lists: a rank value as shown (10000 and more in W), and the medal of
 * the first three places.
 */
public final class RoomRankUtils {

    private RoomRankUtils() {
    }

    public static String formatTotalNum(long totalNum) {
        return NumberFormatUtils.formatNumber(totalNum);
    }

    /**
     * The medal of places 1 to 3; 0 (no icon) for any other place.
     */
    @DrawableRes
    public static int getRankIconRes(int seqNo) {
        switch (seqNo) {
            case 1:
                return R.drawable.ic_box_ranking_first;
            case 2:
                return R.drawable.ic_box_ranking_second;
            case 3:
                return R.drawable.ic_box_ranking_third;
            default:
                return 0;
        }
    }
}
