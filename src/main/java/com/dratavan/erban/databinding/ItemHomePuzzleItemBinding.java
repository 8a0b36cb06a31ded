/*
 * Binds the item_home_puzzle_item layout, a LinearLayout root holding a cover image and a title
 * text, to two typed fields. inflate creates the tree and calls bind, and bind throws with the
 * name of the first required id it cannot find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemHomePuzzleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homePuzzleCover;

  @NonNull
  public final TextView homePuzzleTitle;

  private ItemHomePuzzleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homePuzzleCover, @NonNull TextView homePuzzleTitle) {
    this.rootView = rootView;
    this.homePuzzleCover = homePuzzleCover;
    this.homePuzzleTitle = homePuzzleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePuzzleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePuzzleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it;
    // the addView below does the adding.
    View root = inflater.inflate(R.layout.item_home_puzzle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePuzzleItemBinding bind(@NonNull View rootView) {
    int id;
    // The cover is checked before the title, so if both are missing the message names
    // home_puzzle_cover only.
    missingId: {
      id = R.id.home_puzzle_cover;
      ImageView homePuzzleCover = rootView.findViewById(id);
      if (homePuzzleCover == null) {
        break missingId;
      }

      id = R.id.home_puzzle_title;
      TextView homePuzzleTitle = rootView.findViewById(id);
      if (homePuzzleTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ItemHomePuzzleItemBinding((LinearLayout) rootView, homePuzzleCover,
          homePuzzleTitle);
    }
    // id still holds the failing lookup's id here, so the message can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
