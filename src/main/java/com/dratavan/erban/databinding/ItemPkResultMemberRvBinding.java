/*
 * Binds the item_pk_result_member_rv layout, an avatar and an overlaid mark image under a
 * RelativeLayout root. inflate builds the view and bind resolves both children by id. If either is
 * missing, bind throws a NullPointerException naming it, so callers never get a binding with a
 * null field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemPkResultMemberRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView mvpMark;

  private ItemPkResultMemberRvBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView mvpMark) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.mvpMark = mvpMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkResultMemberRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkResultMemberRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view manually keeps the returned root as the
    // inflated view; parent must exist if attachToParent is true.
    View root = inflater.inflate(R.layout.item_pk_result_member_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkResultMemberRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // Only checked once civ_avatar was found; if both are missing, the error names civ_avatar.
      id = R.id.iv_mvp_mark;
      ImageView mvpMark = (ImageView) rootView.findViewById(id);
      if (mvpMark == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout at the layout's root.
      return new ItemPkResultMemberRvBinding((RelativeLayout) rootView, avatar, mvpMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
