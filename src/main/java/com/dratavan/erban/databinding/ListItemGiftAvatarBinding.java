/*
 * Gives typed, non-null references to the views of the list_item_gift_avatar layout. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id and
 * creates the holder only after every lookup succeeds; a view inflated elsewhere can also be
 * passed to bind directly. The root must be a RelativeLayout, and container is that same root
 * rather than a child.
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

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ListItemGiftAvatarBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allMicState;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SuperTextView avatarCover;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final SuperTextView micNumber;

  private ListItemGiftAvatarBinding(@NonNull RelativeLayout rootView, @NonNull TextView allMicState,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout container,
      @NonNull SuperTextView avatarCover, @NonNull ImageView ivAll,
      @NonNull SuperTextView micNumber) {
    this.rootView = rootView;
    this.allMicState = allMicState;
    this.avatar = avatar;
    this.container = container;
    this.avatarCover = avatarCover;
    this.ivAll = ivAll;
    this.micNumber = micNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGiftAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGiftAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit the parent without attaching the view. It is attached below only when asked, so it is
    // added at most once.
    View root = inflater.inflate(R.layout.list_item_gift_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGiftAvatarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view that failed.
      // For example, a null for all_mic_state leaves id equal to R.id.all_mic_state.
      id = R.id.all_mic_state;
      TextView allMicState = rootView.findViewById(id);
      if (allMicState == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      // container is not looked up by id because it is the root itself. If the layout root is not
      // a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.avatar_cover;
      SuperTextView avatarCover = rootView.findViewById(id);
      if (avatarCover == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = rootView.findViewById(id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.mic_number;
      SuperTextView micNumber = rootView.findViewById(id);
      if (micNumber == null) {
        break missingId;
      }

      return new ListItemGiftAvatarBinding((RelativeLayout) rootView, allMicState, avatar,
          container, avatarCover, ivAll, micNumber);
    }
    // Reached only through a break. The failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
