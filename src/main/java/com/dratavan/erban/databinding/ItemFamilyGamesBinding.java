/*
 * Binds the item_family_games layout: a LinearLayout root with a rounded cover image and a name
 * text. The inflate overloads build the tree and delegate to bind. bind resolves riv_cover and
 * then tv_name. It either returns the binding or throws a NullPointerException that names the
 * first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

public final class ItemFamilyGamesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final TextView name;

  private ItemFamilyGamesBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cover, @NonNull TextView name) {
    this.rootView = rootView;
    this.cover = cover;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from any container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike ItemFamilyGameListBinding, this bind casts the root only at the end. A missing
      // child is reported even when the root has the wrong type.
      id = R.id.riv_cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemFamilyGamesBinding((LinearLayout) rootView, cover, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
