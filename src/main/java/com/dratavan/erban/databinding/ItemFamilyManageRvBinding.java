/*
 * Binds the item_family_manage_rv layout: a LinearLayout root with a square image and a name text.
 * The inflate overloads build the tree and delegate to bind. bind resolves iv_img and then
 * tv_name, and it throws a NullPointerException naming the first id not found.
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
import com.dratavan.erban.ui.widget.SquareImageView;

public final class ItemFamilyManageRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView img;

  @NonNull
  public final TextView name;

  private ItemFamilyManageRvBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyManageRvBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyManageRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_manage_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyManageRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The img field is bound from iv_img. A view of another class under this id fails with
      // ClassCastException at this assignment.
      id = R.id.iv_img;
      SquareImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a wrong root type.
      return new ItemFamilyManageRvBinding((LinearLayout) rootView, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
