/*
 * Wraps the layout_user_join_worlds view tree, a LinearLayout holding a RecyclerView of worlds and
 * a label TextView. The inflate overloads build the tree and hand it to bind, which finds both
 * children by id and either returns the binding or throws an exception naming the first id it
 * could not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutUserJoinWorldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView worldsRecyclerView;

  @NonNull
  public final TextView labelText;

  private LayoutUserJoinWorldsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView worldsRecyclerView, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.worldsRecyclerView = worldsRecyclerView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserJoinWorldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserJoinWorldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; the parent only shapes the layout params until addView runs
    // below.
    View root = inflater.inflate(R.layout.layout_user_join_worlds, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserJoinWorldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the label, so if both are missing only rv_user_join_worlds is
      // named.
      id = R.id.rv_user_join_worlds;
      RecyclerView worldsRecyclerView = rootView.findViewById(id);
      if (worldsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label_user_join_worlds;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutUserJoinWorldsBinding((LinearLayout) rootView, worldsRecyclerView, labelText);
    }
    // Converts the numeric id into its package:type/entry name, such as
    // "com.dratavan.erban:id/tv_label_user_join_worlds".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
