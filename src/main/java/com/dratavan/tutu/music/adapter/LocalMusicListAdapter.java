/*
 * Shows the user's saved local songs, draws the one set through setSelectedMusic in the app
 * colour, and passes taps on a row or its delete button to an OnItemActionListener with the bean
 * and its position. setSelectedMusic only stores the bean, so rows change colour on their next
 * bind and callers must refresh the adapter after setting it. With no listener set, taps do
 * nothing.
 */
package com.dratavan.tutu.music.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;

public class LocalMusicListAdapter extends BaseQuickAdapter<LocalMusicBean, LocalMusicListAdapter.ViewHolder> {

    private OnItemActionListener listener;
    /**
     * Compared with equals against each bound bean; null matches no row, so nothing is
     * highlighted.
     */
    private LocalMusicBean selectedMusic;
    public LocalMusicListAdapter() {
        super(R.layout.list_item_local_music);
    }

    @Override
    protected void convert(ViewHolder viewHolder, LocalMusicBean musicBean) {
        if (musicBean == null) return;
        // The position is captured when the row is bound and passed unchanged to both click
        // handlers, so a click reports the position the row had at its last bind.
        final int position = viewHolder.getLayoutPosition();
        viewHolder.musicNameView.setText(musicBean.getSongName());
        viewHolder.artistNameView.setText(musicBean.getArtistName());
        // Both text colours are set in each branch because a recycled holder keeps the colours of
        // the row it showed before.
        if (musicBean.equals(selectedMusic)) {
            viewHolder.musicNameView.setTextColor(ContextCompat.getColor(mContext, R.color.appColor));
            viewHolder.artistNameView.setTextColor(ContextCompat.getColor(mContext, R.color.appColor));
        } else {
            viewHolder.musicNameView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            viewHolder.artistNameView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        viewHolder.deleteButton.setTag(musicBean);
        viewHolder.deleteButton.setOnClickListener(v -> onDeleteClick(musicBean, position, v));
        viewHolder.container.setOnClickListener(v -> onContainerClick(musicBean, position, v));
    }

    /**
     * 点击删除按钮
     */
    private void onDeleteClick(LocalMusicBean musicBean, int position, View view) {
        if (listener != null) listener.onItemDelete(musicBean, position);
    }

    /**
     * 点击条目
     */
    private void onContainerClick(LocalMusicBean musicBean, int position, View view) {
        if (listener != null) listener.onItemClick(musicBean, position);
    }

    public void setSelectedMusic(LocalMusicBean selectedMusic) {
        this.selectedMusic = selectedMusic;
    }

    public class ViewHolder extends BaseViewHolder{
        TextView musicNameView;
        TextView artistNameView;
        RelativeLayout container;
        ImageView deleteButton;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            deleteButton = view.findViewById(R.id.delete_btn);
            musicNameView = view.findViewById(R.id.music_name);
            artistNameView = view.findViewById(R.id.artist_name);
        }
    }


    public interface OnItemActionListener {
        /**
         * 删除
         *
         * @param position 位置
         */
        void onItemDelete(LocalMusicBean musicBean, int position);

        /**
         * 点击条目
         *
         * @param position 位置
         */
        void onItemClick(LocalMusicBean musicBean, int position);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

}
