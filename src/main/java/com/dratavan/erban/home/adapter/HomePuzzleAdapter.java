/*
 * Supplies rolling-pager pages from a list of game-home room entries, each page a cover image with
 * a placeholder plus a title. Tapping the cover enters that entry's room through AVRoomActivity.
 * setPuzzleList replaces the list and notifies the pager, and getCount reports zero until a list
 * has been set.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.rollviewpager.adapter.StaticPagerAdapter;
import com.dratavan.xchat_android_core.home.bean.GameHomeInfo;

import java.util.List;

public class HomePuzzleAdapter extends StaticPagerAdapter {
    private Context context;
    private List<GameHomeInfo.RoomVosBean.DataBean> puzzleList;

    public HomePuzzleAdapter(Context context) {
        this.context = context;
    }

    private void onPuzzleClick(GameHomeInfo.RoomVosBean.DataBean puzzle, View v) {
        AVRoomActivity.startRoom(context, puzzle.getUid());
    }

    @Override
    public View createView(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_puzzle_item, container, false);
        ImageView ivCover = view.findViewById(R.id.home_puzzle_cover);
        TextView tvTitle = view.findViewById(R.id.home_puzzle_title);
        // getCount returns 0 while puzzleList is null, so pages are only built after setPuzzleList
        // has supplied data.
        final GameHomeInfo.RoomVosBean.DataBean puzzle = puzzleList.get(position);
        ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2.loadWithPlaceholder(context, puzzle.getAvatar(), ivCover, R.drawable.default_cover);
        tvTitle.setText(puzzle.getPuzzleTitle());
        // Only the cover takes the click; tapping the title does nothing.
        ivCover.setOnClickListener(v -> onPuzzleClick(puzzle, v));
        return view;
    }

    public List<GameHomeInfo.RoomVosBean.DataBean> getPuzzleList() {
        return puzzleList;
    }

    public void setPuzzleList(List<GameHomeInfo.RoomVosBean.DataBean> puzzleList) {
        this.puzzleList = puzzleList;
        // Notifying here makes the pager read the new count and rebuild its pages from the new
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (puzzleList != null) {
            return puzzleList.size();
        }
        return 0;
    }

}
