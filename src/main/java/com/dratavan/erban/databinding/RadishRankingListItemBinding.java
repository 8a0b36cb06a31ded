/*
 * Binds the radish_ranking_list_item row layout, a LinearLayout root with a position image and
 * text, a NobleAvatarView, name and amount texts and a line view. Inflating goes through the
 * three-argument inflate, which hands the new view to bind. bind resolves all six children by id
 * and returns a binding only if every one is found; otherwise it throws naming the first missing
 * id.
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
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class RadishRankingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRadishPosition;

  @NonNull
  public final NobleAvatarView nobleAvatarView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRadishPosition;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewLine;

  /**
   * Keeps the view references resolved by bind. The constructor does no checks of its own, so it
   * relies on bind having found every child.
   */
  private RadishRankingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRadishPosition, @NonNull NobleAvatarView nobleAvatarView,
      @NonNull TextView tvAmount, @NonNull TextView tvRadishPosition,
      @NonNull TextView tvUserName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivRadishPosition = ivRadishPosition;
    this.nobleAvatarView = nobleAvatarView;
    this.tvAmount = tvAmount;
    this.tvRadishPosition = tvRadishPosition;
    this.tvUserName = tvUserName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadishRankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadishRankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated row. If attachToParent is true the
    // row is added afterwards, and a null parent then fails with NullPointerException.
    View root = inflater.inflate(R.layout.radish_ranking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadishRankingListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Children are checked in the order written, so the error names the earliest absent one.
    // view_line is fetched as a plain View, so a view of any type with that id passes.
    missingId: {
      id = R.id.iv_radish_position;
      ImageView ivRadishPosition = rootView.findViewById(id);
      if (ivRadishPosition == null) {
        break missingId;
      }

      id = R.id.noble_avatar_view;
      NobleAvatarView nobleAvatarView = rootView.findViewById(id);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_radish_position;
      TextView tvRadishPosition = rootView.findViewById(id);
      if (tvRadishPosition == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout. A different root
      // fails here with ClassCastException even after all lookups succeed.
      return new RadishRankingListItemBinding((LinearLayout) rootView, ivRadishPosition,
          nobleAvatarView, tvAmount, tvRadishPosition, tvUserName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
