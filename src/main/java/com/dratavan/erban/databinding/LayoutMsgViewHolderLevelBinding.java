/*
 * Binds the views of the layout_msg_view_holder_level layout to typed fields: an avatar image, a
 * gift name text and a container. Callers either inflate the layout through one of the two inflate
 * methods or pass an already-inflated root to bind. Both inflate methods end in bind, which looks
 * up each view by id and builds the binding through the private constructor. The result holds the
 * RelativeLayout root plus direct references to its children, so later code can set content
 * without repeated findViewById calls.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderLevelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final LinearLayout layoutContainer;

  private LayoutMsgViewHolderLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView giftName,
      @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.giftName = giftName;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgViewHolderLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgViewHolderLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent only supplies layout
    // parameters for the root. Attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_view_holder_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgViewHolderLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if avatar is found but gift_name is not, the exception names gift_name and
    // layout_container is never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = rootView.findViewById(R.id.gift_name);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-id error, if the inflated root is not
      // a RelativeLayout.
      return new LayoutMsgViewHolderLevelBinding((RelativeLayout) rootView, avatar, giftName,
          layoutContainer);
    }
    // getResourceName turns the int id held at the break into its package:type/entry name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
