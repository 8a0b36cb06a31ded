/*
 * Binds layout_msg_view_holder_red_packet to typed fields for a container and a tip text below a
 * RelativeLayout root. The inflate overloads build the view tree and forward its root to bind.
 * bind finds layout_container, then tip_text, and raises NullPointerException naming the first one
 * not found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderRedPacketBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tipText;

  private LayoutMsgViewHolderRedPacketBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutContainer, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgViewHolderRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the root where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgViewHolderRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout parameters; addView attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_view_holder_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgViewHolderRedPacketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set just before each search, so after a break it holds the id whose lookup returned
    // null. If layout_container is missing, tip_text is never searched.
    missingId: {
      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new LayoutMsgViewHolderRedPacketBinding((RelativeLayout) rootView, layoutContainer,
          tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
