/*
 * Connects LocalMusicListFragment's @BindView fields to views in its inflated layout, and clears
 * them again on unbind.
 */
package com.dratavan.tutu.music.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dratavan.erban.R;

public class LocalMusicListFragment_ViewBinding implements Unbinder {
  private LocalMusicListFragment target;

  @UiThread
  public LocalMusicListFragment_ViewBinding(LocalMusicListFragment target, View source) {
    this.target = target;

    target.musicPlayPauseBtn = Utils.findRequiredViewAsType(source, R.id.music_play_pause_btn, "field 'musicPlayPauseBtn'", ImageView.class);
    target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", TextView.class);
    target.musicPlayPauseLayout = Utils.findRequiredView(source, R.id.music_play_pause_layout, "field 'musicPlayPauseLayout'");
    target.musicAdjustVoiceLayout = Utils.findRequiredView(source, R.id.music_adjust_voice_layout, "field 'musicAdjustVoiceLayout'");
    target.addLocalMusicView = Utils.findRequiredViewAsType(source, R.id.tv_empty_option, "field 'addLocalMusicView'", TextView.class);
    target.addShareMusicView = Utils.findRequiredViewAsType(source, R.id.tv_share_music_option, "field 'addShareMusicView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.xuanyi.accompany.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.in_empty_bg, "field 'emptyView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.contentView = Utils.findRequiredView(source, R.id.ll_content, "field 'contentView'");
    target.tvSongNum = Utils.findRequiredViewAsType(source, R.id.tv_song_num, "field 'tvSongNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalMusicListFragment target = this.target;
    // target doubles as the bound flag: it is nulled before the fields are cleared, so a second
    // unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the old view hierarchy be collected while the fragment
    // object itself stays alive.
    target.musicPlayPauseBtn = null;
    target.songName = null;
    target.musicPlayPauseLayout = null;
    target.musicAdjustVoiceLayout = null;
    target.addLocalMusicView = null;
    target.addShareMusicView = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.contentView = null;
    target.tvSongNum = null;
  }
}
