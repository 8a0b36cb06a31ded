/*
 * Gives typed access to the fragment_music_list layout: its song list, play and pause controls,
 * volume control, seek bar, song labels and an included empty-state layout. Both inflate overloads
 * end in bind, which finds each required view once and hands them all to the private constructor.
 * A binding is built only when all twelve child views are present, so the public fields can be
 * used without null checks. The included empty background is wrapped in its own
 * LayoutBgMusicEmptyBinding, and its children are reached through inEmptyBg's fields.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dratavan.erban.R;

public final class FragmentMusicListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so the layout's
   * outermost element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included empty-state layout. It is built from the view found under
   * in_empty_bg, so this field does not hold that raw view.
   */
  @NonNull
  public final LayoutBgMusicEmptyBinding inEmptyBg;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView musicAdjustVoice;

  @NonNull
  public final RelativeLayout musicAdjustVoiceLayout;

  @NonNull
  public final RelativeLayout musicBoxLayout;

  @NonNull
  public final ImageView musicPlayPauseBtn;

  @NonNull
  public final RelativeLayout musicPlayPauseLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SeekBar audioSeekBar;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songNum;

  private FragmentMusicListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBgMusicEmptyBinding inEmptyBg, @NonNull LinearLayout contentLayout,
      @NonNull ImageView musicAdjustVoice, @NonNull RelativeLayout musicAdjustVoiceLayout,
      @NonNull RelativeLayout musicBoxLayout, @NonNull ImageView musicPlayPauseBtn,
      @NonNull RelativeLayout musicPlayPauseLayout, @NonNull RecyclerView recyclerView,
      @NonNull SeekBar audioSeekBar, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView songName, @NonNull TextView songNum) {
    this.rootView = rootView;
    this.inEmptyBg = inEmptyBg;
    this.contentLayout = contentLayout;
    this.musicAdjustVoice = musicAdjustVoice;
    this.musicAdjustVoiceLayout = musicAdjustVoiceLayout;
    this.musicBoxLayout = musicBoxLayout;
    this.musicPlayPauseBtn = musicPlayPauseBtn;
    this.musicPlayPauseLayout = musicPlayPauseLayout;
    this.recyclerView = recyclerView;
    this.audioSeekBar = audioSeekBar;
    this.smartRefreshLayout = smartRefreshLayout;
    this.songName = songName;
    this.songNum = songNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the XML root are not applied until the
   * caller adds the view to a container.
   */
  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root, which bind needs; attaching here would
    // make inflate return the parent instead. parent is still passed so the root gets matching
    // layout params, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed, so
    // only a pass that finds every view reaches the return.
    missingId: {
      id = R.id.in_empty_bg;
      View inEmptyBg = rootView.findViewById(id);
      if (inEmptyBg == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before the later ids are checked.
      LayoutBgMusicEmptyBinding binding_inEmptyBg = LayoutBgMusicEmptyBinding.bind(inEmptyBg);

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.music_adjust_voice;
      ImageView musicAdjustVoice = rootView.findViewById(id);
      if (musicAdjustVoice == null) {
        break missingId;
      }

      id = R.id.music_adjust_voice_layout;
      RelativeLayout musicAdjustVoiceLayout = rootView.findViewById(id);
      if (musicAdjustVoiceLayout == null) {
        break missingId;
      }

      id = R.id.music_box_layout;
      RelativeLayout musicBoxLayout = rootView.findViewById(id);
      if (musicBoxLayout == null) {
        break missingId;
      }

      id = R.id.music_play_pause_btn;
      ImageView musicPlayPauseBtn = rootView.findViewById(id);
      if (musicPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.music_play_pause_layout;
      RelativeLayout musicPlayPauseLayout = rootView.findViewById(id);
      if (musicPlayPauseLayout == null) {
        break missingId;
      }

      // Unlike every other id here, this one resolves through the other package's R class, so the
      // layout must use that package's recycler_view id.
      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar audioSeekBar = rootView.findViewById(id);
      if (audioSeekBar == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.tv_song_num;
      TextView songNum = rootView.findViewById(id);
      if (songNum == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a RelativeLayout; any other type throws
      // ClassCastException even when every child was found.
      return new FragmentMusicListBinding((RelativeLayout) rootView, binding_inEmptyBg,
          contentLayout, musicAdjustVoice, musicAdjustVoiceLayout, musicBoxLayout,
          musicPlayPauseBtn, musicPlayPauseLayout, recyclerView, audioSeekBar, smartRefreshLayout,
          songName, songNum);
    }
    // Reached only through a break. For example, if sb_audio is absent, id still holds
    // R.id.sb_audio and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
