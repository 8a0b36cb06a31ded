/*
 * Holds typed references to nine child views of one mic-queue list row. The inflate methods build
 * the row from its layout and pass its root to bind. bind checks the nine ids in a fixed order and
 * either returns a holder built by the private constructor or throws, naming the first id it could
 * not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemMicQueueListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final AppCompatImageView charmLevel;

  @NonNull
  public final AppCompatImageView gender;

  @NonNull
  public final AppCompatImageView nobleLevel;

  @NonNull
  public final AppCompatImageView userLevel;

  @NonNull
  public final RelativeLayout optLayout;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView optText;

  @NonNull
  public final TextView userName;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ItemMicQueueListBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView avatarView, @NonNull AppCompatImageView charmLevel,
      @NonNull AppCompatImageView gender, @NonNull AppCompatImageView nobleLevel,
      @NonNull AppCompatImageView userLevel, @NonNull RelativeLayout optLayout,
      @NonNull TextView noText, @NonNull TextView optText, @NonNull TextView userName) {
    this.root = root;
    this.avatarView = avatarView;
    this.charmLevel = charmLevel;
    this.gender = gender;
    this.nobleLevel = nobleLevel;
    this.userLevel = userLevel;
    this.optLayout = optLayout;
    this.noText = noText;
    this.optText = optText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Leaves the row detached with no parent LayoutParams, so the caller must add it to a container
   * itself.
   */
  @NonNull
  public static ItemMicQueueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicQueueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false lets the root's layout_* attributes become
    // parent-typed LayoutParams while still returning the row itself. Attaching waits for the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mic_queue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicQueueListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break exits with id set to the lookup that failed. For example, if tv_no and tv_userName
    // are both absent, tv_no is checked first and is the id reported.
    missingId: {
      id = R.id.iv_avatar_view;
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.iv_charm_level;
      AppCompatImageView charmLevel = rootView.findViewById(id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      AppCompatImageView nobleLevel = rootView.findViewById(id);
      if (nobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.rl_opt;
      RelativeLayout optLayout = rootView.findViewById(id);
      if (optLayout == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView noText = rootView.findViewById(id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.tv_opt;
      TextView optText = rootView.findViewById(id);
      if (optText == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new ItemMicQueueListBinding((RelativeLayout) rootView, avatarView, charmLevel, gender,
          nobleLevel, userLevel, optLayout, noText, optText, userName);
    }
    // The numeric id becomes its resource name, of the form package:id/entry, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
