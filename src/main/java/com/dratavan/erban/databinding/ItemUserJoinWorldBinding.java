/*
 * Wraps the inflated item_user_join_world layout, whose LinearLayout root holds a
 * RectRoundImageView and a name text view, and gives typed access to them. inflate builds the view
 * tree and passes it to bind. bind looks up each child by id and stops at the first absent one
 * with a NullPointerException naming that id's resource.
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

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.RectRoundImageView;

public final class ItemUserJoinWorldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RectRoundImageView rrivUserJoinWorld;

  @NonNull
  public final TextView tvNameUserJoinWorld;

  private ItemUserJoinWorldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull RectRoundImageView rrivUserJoinWorld, @NonNull TextView tvNameUserJoinWorld) {
    this.rootView = rootView;
    this.layout = layout;
    this.rrivUserJoinWorld = rrivUserJoinWorld;
    this.tvNameUserJoinWorld = tvNameUserJoinWorld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserJoinWorldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserJoinWorldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand afterwards leaves parent only
    // to supply layout params. When attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_user_join_world, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserJoinWorldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // layout is the root itself, not a child found by id. A root of any other type fails here
      // with ClassCastException before any lookup.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.rriv_user_join_world;
      RectRoundImageView rrivUserJoinWorld = rootView.findViewById(id);
      if (rrivUserJoinWorld == null) {
        break missingId;
      }

      id = R.id.tv_name_user_join_world;
      TextView tvNameUserJoinWorld = rootView.findViewById(id);
      if (tvNameUserJoinWorld == null) {
        break missingId;
      }

      return new ItemUserJoinWorldBinding((LinearLayout) rootView, layout, rrivUserJoinWorld,
          tvNameUserJoinWorld);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
