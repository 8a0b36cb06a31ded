/*
 * Shows shared songs in a RecyclerView built in code. When a song is added to the local library,
 * every row with the same id has its in-local-list flag cleared, and then the list is redrawn.
 */
package com.dratavan.tutu.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.tutu.music.adapter.ShareMusicListAdapter;
import com.dratavan.xchat_android_core.music.bean.ShareMusicInfo;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;

/**
 * Page of the shared music library; a song that leaves the local list may be added again.
 */
public class ShareMusicListFragment extends Fragment {

    /**
     * Created with the fragment rather than with its view, so the rows stay in place when the view
     * is rebuilt.
     */
    private final ShareMusicListAdapter adapter = new ShareMusicListAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Null input is ignored. The loop does not stop at the first match, so every row sharing the
     * id is updated.
     */
    public void onShareMusicAdded(LocalMusicBean data) {
        if (data == null) return;
        for (ShareMusicInfo info : adapter.getData()) {
            if (info.getId() == data.getId()) {
                info.setInLocalList(false);
            }
        }
        // Redraws the whole list even when no id matched.
        adapter.notifyDataSetChanged();
    }
}
