/*
 * Backs a checkbox-style list of local songs: each row shows song and artist names, and tapping
 * either the add button or the whole row toggles that song's selected flag. The adapter keeps a
 * separate list of selected beans in step with those flags. After each change it tells an optional
 * listener whether all, some or none of the list is selected. setMusicList must be called before
 * the list is used, because item count, binding, clicks and selectAll all read the list it sets.
 */
package com.dratavan.tutu.music.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;

import java.util.ArrayList;
import java.util.List;

public class AddLocalMusicListAdapter extends RecyclerView.Adapter<AddLocalMusicListAdapter.AddMusicViewHolder> implements View.OnClickListener {
    /**
     * Set only through setMusicList, which stores the caller's list itself, so selection flags
     * written here are visible to the caller.
     */
    private List<LocalMusicBean> musicList;
    /**
     * Songs currently flagged selected, in the order they were picked; getSelectedMusics hands out
     * this same list, not a copy.
     */
    private List<LocalMusicBean> selectedMusics = new ArrayList<>();
    private Context context;
    private OnSelectionChangedListener listener;

    public AddLocalMusicListAdapter(Context context) {
        this.context = context;
    }

    private void notifySelectionChanged(Boolean allSelected) {
        if (listener != null) listener.onSelectionChanged(allSelected);
    }

    /**
     * Counts only non-null entries whose flag is still set, then maps the count to the listener's
     * three states. With 5 songs, 0 selected gives null, 5 gives true and 2 gives false.
     */
    private void updateSelectionState() {
        if (selectedMusics == null) return;
        int selectedCount = 0;
        for (LocalMusicBean music : selectedMusics) {
            if (music == null || !music.isSelected()) continue;
            selectedCount++;
        }

        if (selectedCount == 0) notifySelectionChanged(null); // 全部不选中
        else if (selectedCount == musicList.size()) notifySelectionChanged(true);// 全选
        else notifySelectionChanged(false); //  部分选中
    }

    public List<LocalMusicBean> getSelectedMusics() {
        return selectedMusics;
    }

    @Override
    public void onBindViewHolder(AddMusicViewHolder viewHolder, int position) {
        LocalMusicBean musicBean = musicList.get(position);
        if (musicBean == null) return;
        viewHolder.musicNameView.setText(musicBean.getSongName());
        viewHolder.artistNameView.setText(musicBean.getArtistName());
        viewHolder.addButton.setSelected(musicBean.isSelected());
        // The row position is stored as a tag on both clickable views so the shared onClick can
        // find which bean was tapped.
        viewHolder.addButton.setTag(position);
        viewHolder.addButton.setOnClickListener(this);
        viewHolder.container.setTag(position);
        viewHolder.container.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return musicList == null ? 0 : musicList.size();
    }

    @Override
    public AddMusicViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_add_music, viewGroup, false);
        return new AddMusicViewHolder(view);
    }

    static class AddMusicViewHolder extends RecyclerView.ViewHolder {
        TextView musicNameView;
        TextView artistNameView;
        ImageView addButton;
        View container;

        public AddMusicViewHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.add_btn);
            musicNameView = itemView.findViewById(R.id.music_name);
            artistNameView = itemView.findViewById(R.id.artist_name);
            container = itemView.findViewById(R.id.container);
        }
    }

    //为列表设置是否全部选中
    public void selectAll(boolean checked) {
        for (LocalMusicBean music : musicList) {
            music.setSelected(checked);
        }
        notifyDataSetChanged();
        // The selected list is rebuilt from scratch after the flags change: false leaves it empty,
        // and true copies every bean in the list, dropping any earlier picks.
        selectedMusics.clear();
        if (checked) selectedMusics.addAll(musicList);

        // Unchecking everything reports null (none selected) rather than false, keeping the
        // listener's three-way contract.
        notifySelectionChanged(checked ? true : null);
    }

    public void setMusicList(List<LocalMusicBean> musicList) {
        this.musicList = musicList;
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        // Reads back the position tagged in onBindViewHolder. The toggled bean is then added to or
        // removed from the selected list, so that list matches the flag before the listener is
        // told.
        int position = (int) v.getTag();
        LocalMusicBean music = musicList.get(position);
        music.setSelected(!music.isSelected());
        notifyItemChanged(position);
        if (music.isSelected()) {
            selectedMusics.add(music);
        } else {
            selectedMusics.remove(music);
        }
        updateSelectionState();
    }


    public interface OnSelectionChangedListener {
        /**
         * 选中的歌曲改变
         *
         * @param isChecked true: 列表全选
         *                  false：列表部选
         *                  null：列表全不选
         */
        void onSelectionChanged(Boolean isChecked);
    }
}
