/*
 * Gives typed access to the views of the item_home_concerns layout: two circular avatars, two
 * FrameLayout containers, two text views, a plain View, and container, which is the root itself.
 * Both inflate overloads end in bind. bind looks up the seven id-bearing children in order and
 * throws with the first missing one's resource name, or else builds the holder.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemHomeConcernsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatarBg;

  @NonNull
  public final CircleImageView civRoomAvatar;

  /**
   * Not a separate child: bind takes it from the root view, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flRoomHistoryAvatarContainer;

  @NonNull
  public final FrameLayout flVoiceAnim;

  /**
   * The view with id iv_living must be a TextView, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivLiving;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Typed only as View, so a view of any class with id view_voice_anim meets bind's check.
   */
  @NonNull
  public final View viewVoiceAnim;

  private ItemHomeConcernsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatarBg, @NonNull CircleImageView civRoomAvatar,
      @NonNull ConstraintLayout container,
      @NonNull FrameLayout flRoomHistoryAvatarContainer, @NonNull FrameLayout flVoiceAnim,
      @NonNull TextView ivLiving, @NonNull TextView tvRoomName, @NonNull View viewVoiceAnim) {
    this.rootView = rootView;
    this.civAvatarBg = civAvatarBg;
    this.civRoomAvatar = civRoomAvatar;
    this.container = container;
    this.flRoomHistoryAvatarContainer = flRoomHistoryAvatarContainer;
    this.flVoiceAnim = flVoiceAnim;
    this.ivLiving = ivLiving;
    this.tvRoomName = tvRoomName;
    this.viewVoiceAnim = viewVoiceAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeConcernsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeConcernsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach is false here, and the addView below handles
    // attaching.
    View root = inflater.inflate(R.layout.item_home_concerns, parent, false);
    if (attachToParent) {
      // Runs only when requested, so a null parent is accepted unless attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeConcernsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      id = R.id.civ_avatar_bg;
      CircleImageView civAvatarBg = rootView.findViewById(id);
      if (civAvatarBg == null) {
        break missingId;
      }

      id = R.id.civ_room_avatar;
      CircleImageView civRoomAvatar = rootView.findViewById(id);
      if (civRoomAvatar == null) {
        break missingId;
      }

      // No lookup happens here: the root is reused as container, so id keeps the civ_room_avatar
      // value until the next lookup sets it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_room_history_avatar_container;
      FrameLayout flRoomHistoryAvatarContainer = rootView.findViewById(id);
      if (flRoomHistoryAvatarContainer == null) {
        break missingId;
      }

      id = R.id.fl_voice_anim;
      FrameLayout flVoiceAnim = rootView.findViewById(id);
      if (flVoiceAnim == null) {
        break missingId;
      }

      id = R.id.iv_living;
      TextView ivLiving = rootView.findViewById(id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.view_voice_anim;
      // Because the target type is plain View, this lookup cannot meet a type mismatch; only an
      // absent id leaves it null.
      View viewVoiceAnim = rootView.findViewById(id);
      if (viewVoiceAnim == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, even though all seven children were
      // found.
      return new ItemHomeConcernsBinding((ConstraintLayout) rootView, civAvatarBg, civRoomAvatar,
          container, flRoomHistoryAvatarContainer, flVoiceAnim, ivLiving, tvRoomName,
          viewVoiceAnim);
    }
    // For example, if every view up to iv_living is found but tv_room_name is absent, id holds
    // R.id.tv_room_name, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
