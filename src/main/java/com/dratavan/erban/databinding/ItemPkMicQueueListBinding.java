/*
 * Binds the item_pk_mic_queue_list layout, a RelativeLayout row holding an avatar, four level or
 * status icons, a nested option layout with two text buttons, and a user name. inflate builds the
 * row and passes it to bind, which looks up all nine children by id in declaration order. The
 * first lookup that returns null stops the search. bind then throws a NullPointerException naming
 * that id, so a row is either fully bound or not bound at all.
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

public final class ItemPkMicQueueListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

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
  public final TextView negativeButton;

  @NonNull
  public final TextView optionButton;

  @NonNull
  public final TextView userName;

  private ItemPkMicQueueListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull AppCompatImageView charmLevel,
      @NonNull AppCompatImageView gender, @NonNull AppCompatImageView nobleLevel,
      @NonNull AppCompatImageView userLevel, @NonNull RelativeLayout optLayout,
      @NonNull TextView negativeButton, @NonNull TextView optionButton,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.charmLevel = charmLevel;
    this.gender = gender;
    this.nobleLevel = nobleLevel;
    this.userLevel = userLevel;
    this.optLayout = optLayout;
    this.negativeButton = negativeButton;
    this.optionButton = optionButton;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkMicQueueListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkMicQueueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw; with a parent, the inflater uses
    // it only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_pk_mic_queue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkMicQueueListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a break leaves the block, id names the view
    // that was absent. For example, if only tv_opt were missing, the seven lookups before it would
    // succeed and the message would name tv_opt.
    missingId: {
      id = R.id.iv_avatar_view;
      // CircleImageView comes from the common widget package; the cast fails with
      // ClassCastException if the layout declares another view class for this id.
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_charm_level;
      AppCompatImageView charmLevel = (AppCompatImageView) rootView.findViewById(id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView gender = (AppCompatImageView) rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      AppCompatImageView nobleLevel = (AppCompatImageView) rootView.findViewById(id);
      if (nobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView userLevel = (AppCompatImageView) rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // optLayout is a nested RelativeLayout. Its children are looked up from rootView too, since
      // findViewById searches every descendant, not only direct children.
      id = R.id.rl_opt;
      RelativeLayout optLayout = (RelativeLayout) rootView.findViewById(id);
      if (optLayout == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView negativeButton = (TextView) rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tv_opt;
      TextView optionButton = (TextView) rootView.findViewById(id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // All nine views are non-null at this point. The cast assumes the layout's root is a
      // RelativeLayout.
      return new ItemPkMicQueueListBinding((RelativeLayout) rootView, avatar, charmLevel, gender,
          nobleLevel, userLevel, optLayout, negativeButton, optionButton, userName);
    }
    // Reached only through a break, so id here is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
