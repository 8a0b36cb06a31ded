/*
 * Lists shared songs as "song - author" with an uploader line, and disables the add button for
 * songs already in the user's local list.
 */
package com.dratavan.tutu.music.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.music.bean.ShareMusicInfo;

public class ShareMusicListAdapter extends BaseQuickAdapter<ShareMusicInfo, ShareMusicListAdapter.ViewHolder> {

    public ShareMusicListAdapter() {
        super(R.layout.list_item_share_music);
    }

    @Override
    protected void convert(ViewHolder viewHolder, ShareMusicInfo musicBean) {
        viewHolder.musicNameView.setText(String.format("%s - %s", musicBean.getSongName(), musicBean.getAuthor()));
        viewHolder.artistNameView.setText(String.format("上传者：%s", musicBean.getNick()));
        // A disabled button takes no clicks, so a song already in the local list cannot be added
        // again from this row.
        viewHolder.addButton.setEnabled(!musicBean.isInLocalList());
        // Registers the add button as a child-click target, so taps go to the item-child click
        // listener the owning screen sets on this adapter rather than being handled here.
        viewHolder.addOnClickListener(viewHolder.addButton.getId());
    }

    public class ViewHolder extends BaseViewHolder {
        TextView musicNameView;
        TextView artistNameView;
        ImageView addButton;
        RelativeLayout container;

        public ViewHolder(View view) {
            super(view);
            musicNameView = itemView.findViewById(R.id.music_name);
            artistNameView = itemView.findViewById(R.id.artist_name);
            addButton = itemView.findViewById(R.id.add_btn);
            container = itemView.findViewById(R.id.container);
        }
    }
}
