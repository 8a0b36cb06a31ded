/*
 * Serializable, so the whole auction can be passed on at once; rivals holds AuctionUser entries.
 * Lombok equals compares all five fields, including the list.
 */
package com.dratavan.xchat_android_core.room.auction.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 房间竞拍：被拍者 auctUid，当前最高出价者 curMaxUid（无人出价为 0），出价者按出价从高到低
 */
@Data
public class AuctionInfo implements Serializable {
    private String auctId;
    private long auctUid;
    private long curMaxUid;
    private int auctMoney;
    private List<AuctionUser> rivals;
}
