/*
 * Turns a list of room contribution-rank users into list items for a multi-type adapter, with the
 * view type given by the generic parameter. One builder makes a type-1 header that holds the top
 * three, padded with placeholder users up to three, followed by one type-2 item per remaining
 * user, or a single type-3 item when none remain. The other builder makes only type-2 items.
 */
package com.dratavan.erban.avroom.presenter;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.bean.RoomRankMultiItem;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.ArrayList;
import java.util.List;

public class BaseRoomRankPresenter<V extends Presenter> extends BaseMvpPresenter<V> {
    /**
     * Pads the caller's list in place with placeholder users until it holds three: one user
     * becomes that user plus two placeholders, while four or more are left unchanged.
     */
    public RoomRankMultiItem buildTopThreeItem(List<RoomContributeUserInfo> topThreeUsers) {
        while (topThreeUsers.size() < 3) {
            topThreeUsers.add(new RoomContributeUserInfo(true));
        }
        RoomRankMultiItem item = new RoomRankMultiItem();
        item.setData(topThreeUsers);
        item.setItemType(1);
        return item;
    }

    /**
     * 构建包含前三的项目
     */
    public List<RoomRankMultiItem> buildRankItemsWithTop(List<RoomContributeUserInfo> rankUsers) {
        // The first three users are removed from the caller's list, so it is changed. Five users
        // give a header of three plus two type-2 items. Two users give a header of two plus one
        // placeholder, then the type-3 tip. Null or empty input gives three placeholders and the
        // tip.
        if (rankUsers == null)
            rankUsers = new ArrayList<>();
        List<RoomRankMultiItem> multiItems = new ArrayList<>();
        List<RoomContributeUserInfo> topThreeUsers = new ArrayList<>();
        for (int i = 0; i < 3 && rankUsers.size() > 0; i++)
            topThreeUsers.add(rankUsers.remove(0));
        multiItems.add(buildTopThreeItem(topThreeUsers));
        if (rankUsers.size() == 0) {
            RoomRankMultiItem nullTipItem = new RoomRankMultiItem();
            nullTipItem.setItemType(3);
            multiItems.add(nullTipItem);
        } else {
            for (RoomContributeUserInfo user : rankUsers) {
                RoomRankMultiItem item = new RoomRankMultiItem();
                item.setData(user);
                item.setItemType(2);
                multiItems.add(item);
            }
        }
        return multiItems;
    }

    /**
     * 构建单纯的排行
     */
    public List<RoomRankMultiItem> buildRankItems(List<RoomContributeUserInfo> rankUsers) {
        // Null input gives an empty list; there is no header and no empty-tip item.
        if (rankUsers == null)
            rankUsers = new ArrayList<>();
        List<RoomRankMultiItem> multiItems = new ArrayList<>();
        for (RoomContributeUserInfo user : rankUsers) {
            RoomRankMultiItem item = new RoomRankMultiItem();
            item.setData(user);
            item.setItemType(2);
            multiItems.add(item);
        }
        return multiItems;
    }

    @Override
    public void onCreatePresenter(@Nullable Bundle savedInstanceState) {
        super.onCreatePresenter(savedInstanceState);
    }

    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
    }
}
