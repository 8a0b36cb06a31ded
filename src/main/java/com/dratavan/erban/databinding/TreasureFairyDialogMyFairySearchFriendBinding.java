/*
 * Binds treasure_fairy_dialog_my_fairy_search_friend and exposes a search text field, back and
 * title images, a list and a background view as public final fields. inflate creates the view tree
 * and passes its root to bind. bind looks up five views in a fixed order, throws for the first
 * absent one, and otherwise builds the binding around the root cast to ConstraintLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class TreasureFairyDialogMyFairySearchFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is editSearch while the constructor parameter and the local in bind are searchEdit;
   * the constructor maps one to the other.
   */
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind passes the five looked-up views positionally, so the order here must match that
   * call.
   */
  private TreasureFairyDialogMyFairySearchFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchEdit, @NonNull ImageView back, @NonNull ImageView title,
      @NonNull RecyclerView recyclerView, @NonNull View viewBg) {
    this.rootView = rootView;
    this.editSearch = searchEdit;
    this.back = back;
    this.title = title;
    this.recyclerView = recyclerView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureFairyDialogMyFairySearchFriendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyDialogMyFairySearchFriendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_my_fairy_search_friend, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyDialogMyFairySearchFriendBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // EditText is inferred from the assignment, so a view under edit_search of another type
      // throws ClassCastException here.
      id = R.id.edit_search;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This ID is taken from com.xuanyi.accompany.R, the other IDs from com.dratavan.erban.R.
      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only at this point, and no container field is kept; callers reach the
      // root through getRoot.
      return new TreasureFairyDialogMyFairySearchFriendBinding((ConstraintLayout) rootView,
          searchEdit, back, title, recyclerView, viewBg);
    }
    // The message names the first of the five IDs, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
