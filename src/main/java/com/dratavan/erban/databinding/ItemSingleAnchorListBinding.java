/*
 * Holds typed references for item_single_anchor_list, a ConstraintLayout row with avatar, gender
 * and tag images, nickname, online count and title texts, and a background view. bind finds the
 * seven named children by id in the order written, and also exposes the root itself as container.
 * Both inflate overloads end in bind. Any absent child aborts binding with an exception naming it.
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

public final class ItemSingleAnchorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView onlineNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final View background;

  private ItemSingleAnchorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView genderIcon, @NonNull ImageView tagIcon,
      @NonNull ConstraintLayout container, @NonNull TextView nickname,
      @NonNull TextView onlineNum, @NonNull TextView title, @NonNull View background) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.genderIcon = genderIcon;
    this.tagIcon = tagIcon;
    this.container = container;
    this.nickname = nickname;
    this.onlineNum = onlineNum;
    this.title = title;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters for the inflated root without attaching it. Attachment
    // happens only through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_single_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleAnchorListBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView genderIcon = rootView.findViewById(id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      // container is the root, not a looked-up child, so it and getRoot return the same
      // ConstraintLayout. The cast sits after three lookups, so for a root of another type those
      // run first and the failure is a ClassCastException, not the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView onlineNum = rootView.findViewById(id);
      if (onlineNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // background is typed only as View, so a view of any class with the view_bg id satisfies the
      // lookup.
      id = R.id.view_bg;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      return new ItemSingleAnchorListBinding((ConstraintLayout) rootView, avatar, genderIcon,
          tagIcon, container, nickname, onlineNum, title, background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
