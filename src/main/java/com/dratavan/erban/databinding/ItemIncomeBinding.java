/*
 * Holds typed references to a row whose root is a RelativeLayout, containing an avatar image,
 * three text views and a FontTextView, with the root also exposed as the public layout field.
 * inflate creates the tree from the layout resource, and bind resolves each child by id, throwing
 * on the first one that is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.utils.FontTextView;

public final class ItemIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, so layout and getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FontTextView tvRowNum;

  private ItemIncomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull ImageView ivAvatar, @NonNull TextView tvGold, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull FontTextView tvRowNum) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivAvatar = ivAvatar;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRowNum = tvRowNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below attaches when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException at once,
      // without reporting any missing id.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_row_num;
      // Typed as the app's FontTextView; a plain TextView under tv_row_num fails the assignment
      // with ClassCastException.
      FontTextView tvRowNum = rootView.findViewById(id);
      if (tvRowNum == null) {
        break missingId;
      }

      return new ItemIncomeBinding((RelativeLayout) rootView, layout, ivAvatar, tvGold, tvName,
          tvNum, tvRowNum);
    }
    // Example: if tv_gold is missing, iv_avatar was found, id stays at R.id.tv_gold, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
