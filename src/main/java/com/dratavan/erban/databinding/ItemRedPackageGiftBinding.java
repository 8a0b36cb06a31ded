/*
 * Binds a red package gift item made of a gift image and a count label under a ConstraintLayout
 * root. inflate builds the layout and calls bind, which finds both children by ID, iv_gift first,
 * and throws a NullPointerException naming the first one not found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemRedPackageGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivGift;

  /**
   * The count is a SuperTextView, so bind requires that class at tv_gift_num and throws
   * ClassCastException for a plain TextView.
   */
  @NonNull
  public final SuperTextView tvGiftNum;

  private ItemRedPackageGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivGift, @NonNull SuperTextView tvGiftNum) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackageGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_red_package_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift;
      CircleImageView ivGift = (CircleImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      SuperTextView tvGiftNum = (SuperTextView) rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      return new ItemRedPackageGiftBinding((ConstraintLayout) rootView, ivGift, tvGiftNum);
    }
    // id is the ID of the failed lookup: iv_gift if the first check failed, tv_gift_num otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
