/*
 * Holds typed references to the five child views of a row whose root is a ConstraintLayout: a
 * UserInfoView, an avatar, two images and an id text view. inflate builds the tree from the layout
 * resource, and bind resolves each child by id, so callers can fill the row without their own
 * lookups.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.UserInfoView;

public final class ItemHteamMemberCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivMemberLabel;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final TextView tvId;

  /**
   * Typed as the app's UserInfoView. If the view under user_info_view is some other class, bind
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final UserInfoView userInfoView;

  private ItemHteamMemberCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivMemberLabel,
      @NonNull ImageView ivOperation, @NonNull TextView tvId, @NonNull UserInfoView userInfoView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMemberLabel = ivMemberLabel;
    this.ivOperation = ivOperation;
    this.tvId = tvId;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHteamMemberCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHteamMemberCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; attaching is a separate addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hteam_member_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHteamMemberCommonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so only one missing id is reported even when several are
    // absent.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_member_label;
      ImageView ivMemberLabel = rootView.findViewById(id);
      if (ivMemberLabel == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = rootView.findViewById(id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when the other four ids were all found.
      id = R.id.user_info_view;
      UserInfoView userInfoView = rootView.findViewById(id);
      if (userInfoView == null) {
        break missingId;
      }

      return new ItemHteamMemberCommonBinding((ConstraintLayout) rootView, ivAvatar, ivMemberLabel,
          ivOperation, tvId, userInfoView);
    }
    // The resource name, not the raw integer, goes into the message; for example, the entry is
    // user_info_view when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
