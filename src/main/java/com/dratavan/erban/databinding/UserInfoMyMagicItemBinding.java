/*
 * Binds the magic item layout: a LinearLayout root holding one ImageView and two TextViews. Both
 * inflate overloads end in bind, which resolves the three children by id once and keeps them as
 * final fields for callers. If any child is absent, bind throws instead of returning a partly
 * filled binding.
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

public final class UserInfoMyMagicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserInfoMagicPic;

  @NonNull
  public final TextView tvMagicItemName;

  @NonNull
  public final TextView tvMagicItemNumber;

  private UserInfoMyMagicItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserInfoMagicPic, @NonNull TextView tvMagicItemName,
      @NonNull TextView tvMagicItemNumber) {
    this.rootView = rootView;
    this.ivUserInfoMagicPic = ivUserInfoMagicPic;
    this.tvMagicItemName = tvMagicItemName;
    this.tvMagicItemNumber = tvMagicItemNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoMyMagicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoMyMagicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only afterwards
    // if requested. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.user_info_my_magic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoMyMagicItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_user_info_magic_pic;
      ImageView ivUserInfoMagicPic = rootView.findViewById(id);
      if (ivUserInfoMagicPic == null) {
        break missingId;
      }

      id = R.id.tv_magic_item_name;
      TextView tvMagicItemName = rootView.findViewById(id);
      if (tvMagicItemName == null) {
        break missingId;
      }

      id = R.id.tv_magic_item_number;
      TextView tvMagicItemNumber = rootView.findViewById(id);
      if (tvMagicItemNumber == null) {
        break missingId;
      }

      // Every field is non-null at this point, because each lookup above breaks out on null.
      return new UserInfoMyMagicItemBinding((LinearLayout) rootView, ivUserInfoMagicPic,
          tvMagicItemName, tvMagicItemNumber);
    }
    // id is the last id assigned before the break, so it identifies exactly the missing child.
    // getResourceName resolves it against the root's Resources, so the id must exist there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
