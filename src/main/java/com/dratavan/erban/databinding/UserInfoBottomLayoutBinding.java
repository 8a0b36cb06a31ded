/*
 * Binds the user-info bottom bar layout: a LinearLayout root holding two DrawableCenterTextView
 * children. inflate builds the tree and passes its root to bind, which resolves the two children
 * by id and also stores the root a second time as the public field layout. Construction completes
 * only when both children are present.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.widget.DrawableCenterTextView;

public final class UserInfoBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableCenterTextView attentionLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final DrawableCenterTextView sendMsgLayout;

  private UserInfoBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableCenterTextView attentionLayout, @NonNull LinearLayout layout,
      @NonNull DrawableCenterTextView sendMsgLayout) {
    this.rootView = rootView;
    this.attentionLayout = attentionLayout;
    this.layout = layout;
    this.sendMsgLayout = sendMsgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_info_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBottomLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.attention_layout;
      DrawableCenterTextView attentionLayout = rootView.findViewById(id);
      if (attentionLayout == null) {
        break missingId;
      }

      // The layout field is the root view itself rather than a looked-up child, so it can never be
      // reported missing. It and getRoot() return the same object.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.send_msg_layout;
      DrawableCenterTextView sendMsgLayout = rootView.findViewById(id);
      if (sendMsgLayout == null) {
        break missingId;
      }

      // The root is cast twice, once here and once into layout above, so a non-LinearLayout root
      // already fails at the earlier cast.
      return new UserInfoBottomLayoutBinding((LinearLayout) rootView, attentionLayout, layout,
          sendMsgLayout);
    }
    // Only attention_layout or send_msg_layout can reach this point, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
