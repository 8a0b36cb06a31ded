/*
 * Holds the treasure-box ranking as a list of users with the amount each has.
 */
package com.dratavan.xchat_android_core.room.treasure_box.bean;

import java.util.List;

import lombok.Data;

/**
 * 开箱子排行
 */
@Data
public class BoxRankingInfo {
    private List<RankVosBean> rankVos;

    @Data
    public static class RankVosBean {
        private long uid;
        private String nick;
        private String avatar;
        /**
         * Ranking value for the user. Ordering comes from the server's list order.
         */
        private long amount;
    }
}
