/*
 * Binds a family list row: a square cover image and three text views for the family id, member
 * count and family name, on a LinearLayout root. inflate builds the views and delegates to bind.
 * bind checks the four ids in order and either returns the binding or throws a
 * NullPointerException that names the first id absent from the tree.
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

public final class ItemFamilyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView cover;

  @NonNull
  public final TextView familyId;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView familyName;

  private ItemFamilyListBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView cover,
      @NonNull TextView familyId, @NonNull TextView memberCount, @NonNull TextView familyName) {
    this.rootView = rootView;
    this.cover = cover;
    this.familyId = familyId;
    this.memberCount = memberCount;
    this.familyName = familyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added to parent only by the addView below; passing parent here only
    // gives it layout params.
    View root = inflater.inflate(R.layout.item_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up as a SquareImageView: a different view class under iv_cover in this layout
      // raises ClassCastException, not the missing-view error.
      id = R.id.iv_cover;
      SquareImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // familyId is bound from tv_family_id, and memberCount from tv_family_member_count.
      id = R.id.tv_family_id;
      TextView familyId = rootView.findViewById(id);
      if (familyId == null) {
        break missingId;
      }

      id = R.id.tv_family_member_count;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView familyName = rootView.findViewById(id);
      if (familyName == null) {
        break missingId;
      }

      // familyId, memberCount and familyName are all TextView, so their argument order must match
      // the constructor's exactly.
      return new ItemFamilyListBinding((LinearLayout) rootView, cover, familyId, memberCount,
          familyName);
    }
    // id still holds the value that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
