/*
 * Binds layout_music_player_view, a FrameLayout root, to ten typed fields: a click layout, a box
 * layout, a flag image inside its own layout, image controls for list, cycle, next and play-pause,
 * a name text and a SeekBar. Both inflate overloads end in bind, which searches the ten ids one
 * after another. bind builds the binding through the private constructor only once all ten were
 * found. The first id that returns null ends the search and is reported by name in a
 * NullPointerException, so a layout that matches only in part never yields a binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMusicPlayerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layoutMusicBgClick;

  @NonNull
  public final RelativeLayout musicBoxLayout;

  @NonNull
  public final ImageView musicFlag;

  @NonNull
  public final FrameLayout musicFlagLayout;

  @NonNull
  public final ImageView musicListMore;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView musicPlayCycle;

  @NonNull
  public final ImageView musicPlayNext;

  @NonNull
  public final ImageView musicPlayPause;

  /**
   * Typed as SeekBar, so a view with id voice_seek of another type fails this assignment in bind
   * with ClassCastException, not the missing-id error.
   */
  @NonNull
  public final SeekBar voiceSeek;

  /**
   * Private and taking all ten views, so instances exist only after bind has found each one.
   */
  private LayoutMusicPlayerViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutMusicBgClick, @NonNull RelativeLayout musicBoxLayout,
      @NonNull ImageView musicFlag, @NonNull FrameLayout musicFlagLayout,
      @NonNull ImageView musicListMore, @NonNull TextView musicName,
      @NonNull ImageView musicPlayCycle, @NonNull ImageView musicPlayNext,
      @NonNull ImageView musicPlayPause, @NonNull SeekBar voiceSeek) {
    this.rootView = rootView;
    this.layoutMusicBgClick = layoutMusicBgClick;
    this.musicBoxLayout = musicBoxLayout;
    this.musicFlag = musicFlag;
    this.musicFlagLayout = musicFlagLayout;
    this.musicListMore = musicListMore;
    this.musicName = musicName;
    this.musicPlayCycle = musicPlayCycle;
    this.musicPlayNext = musicPlayNext;
    this.musicPlayPause = musicPlayPause;
    this.voiceSeek = voiceSeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; addView attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_music_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Searches go layout_music_bg_click, music_box_layout, music_flag, music_flag_layout,
    // music_list_more, music_name, music_play_cycle, music_play_next, music_play_pause,
    // voice_seek. For example, if music_name is absent, five lookups succeed, the sixth breaks
    // with id set to R.id.music_name, and the last four are never searched.
    missingId: {
      id = R.id.layout_music_bg_click;
      RelativeLayout layoutMusicBgClick = rootView.findViewById(R.id.layout_music_bg_click);
      if (layoutMusicBgClick == null) {
        break missingId;
      }

      id = R.id.music_box_layout;
      RelativeLayout musicBoxLayout = rootView.findViewById(R.id.music_box_layout);
      if (musicBoxLayout == null) {
        break missingId;
      }

      id = R.id.music_flag;
      ImageView musicFlag = rootView.findViewById(R.id.music_flag);
      if (musicFlag == null) {
        break missingId;
      }

      // music_flag is looked up before its enclosing layout, so a layout missing both reports
      // music_flag.
      id = R.id.music_flag_layout;
      FrameLayout musicFlagLayout = rootView.findViewById(R.id.music_flag_layout);
      if (musicFlagLayout == null) {
        break missingId;
      }

      id = R.id.music_list_more;
      ImageView musicListMore = rootView.findViewById(R.id.music_list_more);
      if (musicListMore == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(R.id.music_name);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.music_play_cycle;
      ImageView musicPlayCycle = rootView.findViewById(R.id.music_play_cycle);
      if (musicPlayCycle == null) {
        break missingId;
      }

      id = R.id.music_play_next;
      ImageView musicPlayNext = rootView.findViewById(R.id.music_play_next);
      if (musicPlayNext == null) {
        break missingId;
      }

      id = R.id.music_play_pause;
      ImageView musicPlayPause = rootView.findViewById(R.id.music_play_pause);
      if (musicPlayPause == null) {
        break missingId;
      }

      id = R.id.voice_seek;
      SeekBar voiceSeek = rootView.findViewById(R.id.voice_seek);
      if (voiceSeek == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
      return new LayoutMusicPlayerViewBinding((FrameLayout) rootView, layoutMusicBgClick,
          musicBoxLayout, musicFlag, musicFlagLayout, musicListMore, musicName, musicPlayCycle,
          musicPlayNext, musicPlayPause, voiceSeek);
    }
    // getResourceName yields the package:type/entry form, for example a name ending in
    // id/music_name in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
