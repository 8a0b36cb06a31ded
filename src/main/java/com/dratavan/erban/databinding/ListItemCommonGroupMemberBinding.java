/*
 * Binds the list_item_common_group_member layout, a ConstraintLayout row with an avatar, member
 * label, select image, id text and a UserInfoView. The inflate overloads create the tree and pass
 * it to bind. bind looks up the five children in a fixed order and throws, naming the id, at the
 * first one that is missing.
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

public final class ListItemCommonGroupMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView memberLabel;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView idText;

  @NonNull
  public final UserInfoView userInfoView;

  private ListItemCommonGroupMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView memberLabel, @NonNull ImageView select,
      @NonNull TextView idText, @NonNull UserInfoView userInfoView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.memberLabel = memberLabel;
    this.select = select;
    this.idText = idText;
    this.userInfoView = userInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommonGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommonGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached and added only when attachToParent is true, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_common_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommonGroupMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run top to bottom and stop at the first miss, so for example an absent iv_select is
    // reported even if user_info_view is also absent.
    missingId: {
      id = R.id.iv_avatar;
      // The field names drop the iv_ and tv_ prefixes of their ids, so iv_avatar fills avatar and
      // tv_id fills idText.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_member_label;
      ImageView memberLabel = rootView.findViewById(id);
      if (memberLabel == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.user_info_view;
      // UserInfoView is the declared type, so a view with this id of another type throws
      // ClassCastException rather than reaching the missing-id path.
      UserInfoView userInfoView = rootView.findViewById(id);
      if (userInfoView == null) {
        break missingId;
      }

      // Built only after all five lookups return non-null; the root cast needs a ConstraintLayout
      // root.
      return new ListItemCommonGroupMemberBinding((ConstraintLayout) rootView, avatar, memberLabel,
          select, idText, userInfoView);
    }
    // getResourceName makes the id of the failed lookup readable for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
