/*
 * Binds the list_item_add_music layout to typed fields for its add button, artist and music text
 * views, and an inner container. The inflate overloads create the view tree and hand it to bind.
 * bind looks up each child by id and throws, naming the id, if any one of them is absent.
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

public final class ListItemAddMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView musicName;

  private ListItemAddMusicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView artistName, @NonNull RelativeLayout container,
      @NonNull TextView musicName) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.artistName = artistName;
    this.container = container;
    this.musicName = musicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is only added to parent when attachToParent is true, so a caller that passes true
    // must also pass a non-null parent.
    View root = inflater.inflate(R.layout.list_item_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAddMusicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and going to the
    // shared error path. id still holds the failed lookup, so if artist_name is absent, id equals
    // R.id.artist_name when the block exits.
    missingId: {
      id = R.id.add_btn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.artist_name;
      TextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      // All four lookups have succeeded at this point; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ListItemAddMusicBinding((RelativeLayout) rootView, addBtn, artistName, container,
          musicName);
    }
    // getResourceName turns the numeric id back into its resource name so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
