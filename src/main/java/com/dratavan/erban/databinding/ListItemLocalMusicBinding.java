/*
 * Gives typed, non-null references to the artist, title, container and delete views of the
 * list_item_local_music layout. inflate creates the tree and passes it to bind. bind finds every
 * child by id before it builds the holder, so each public field is set once and never null. The
 * root is cast to RelativeLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListItemLocalMusicBinding implements ViewBinding {
  /**
   * Kept apart from container, which comes from its own id lookup instead of being the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final TextView musicName;

  private ListItemLocalMusicBinding(@NonNull RelativeLayout rootView, @NonNull TextView artistName,
      @NonNull RelativeLayout container, @NonNull ImageView deleteBtn,
      @NonNull TextView musicName) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.container = container;
    this.deleteBtn = deleteBtn;
    this.musicName = musicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocalMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if given, only shapes the layout params. The view is
    // attached below only on request.
    View root = inflater.inflate(R.layout.list_item_local_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocalMusicBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the one being tried. If artist_name is
      // absent, the exception names artist_name even when later views are absent too.
      id = R.id.artist_name;
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.container;
      // Unlike the root, container must be found through R.id.container inside rootView.
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      return new ListItemLocalMusicBinding((RelativeLayout) rootView, artistName, container,
          deleteBtn, musicName);
    }
    // Reached only through a break. The id left from the failed lookup is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
