/*
 * Binds the item_worlds_choose layout, a ConstraintLayout root with a rounded image and two text
 * views, to typed fields. inflate creates the tree without attaching it, adds it to a parent on
 * request, and hands the root to bind. bind casts the root first, then resolves rriv_world,
 * tv_world_desc and tv_world_name in that order. It throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;

public final class ItemWorldsChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself again, so layout changes made through contentLayout act on the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The view at rriv_world must be a RectRoundImageView, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RectRoundImageView rrivWorld;

  @NonNull
  public final TextView tvWorldDesc;

  @NonNull
  public final TextView tvWorldName;

  private ItemWorldsChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RectRoundImageView rrivWorld,
      @NonNull TextView tvWorldDesc, @NonNull TextView tvWorldName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.rrivWorld = rrivWorld;
    this.tvWorldDesc = tvWorldDesc;
    this.tvWorldName = tvWorldName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldsChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldsChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the item root back. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_worlds_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldsChooseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Casting before the lookups makes a wrong root type fail with ClassCastException before any
      // missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rriv_world;
      RectRoundImageView rrivWorld = (RectRoundImageView) rootView.findViewById(id);
      if (rrivWorld == null) {
        break missingId;
      }

      id = R.id.tv_world_desc;
      TextView tvWorldDesc = (TextView) rootView.findViewById(id);
      if (tvWorldDesc == null) {
        break missingId;
      }

      id = R.id.tv_world_name;
      TextView tvWorldName = (TextView) rootView.findViewById(id);
      if (tvWorldName == null) {
        break missingId;
      }

      // rootView and root are the same object, passed once as the binding root and once as
      // contentLayout.
      return new ItemWorldsChooseBinding((ConstraintLayout) rootView, root, rrivWorld, tvWorldDesc,
          tvWorldName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
