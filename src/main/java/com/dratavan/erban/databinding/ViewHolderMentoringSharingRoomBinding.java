/*
 * Wraps the view_holder_mentoring_sharing_room layout, giving direct access to an avatar image,
 * name, words, a room-entry tip and an action text view. Callers either inflate the layout or pass
 * an existing root to bind. bind performs one findViewById per field and throws on the first
 * absent view, so a returned instance always has all five children set.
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

public final class ViewHolderMentoringSharingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tipsEnteringRoom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWords;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private ViewHolderMentoringSharingRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAction, @NonNull ImageView ivAvatar,
      @NonNull TextView tipsEnteringRoom, @NonNull TextView tvName, @NonNull TextView tvWords) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.tipsEnteringRoom = tipsEnteringRoom;
    this.tvName = tvName;
    this.tvWords = tvWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMentoringSharingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root then carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMentoringSharingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attachment happens only through addView. A null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_holder_mentoring_sharing_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMentoringSharingRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Checks run btn_action, iv_avatar, tips_entering_room, tv_name, tv_words; only the first
    // missing one in that order is reported.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = rootView.findViewById(id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tips_entering_room;
      TextView tipsEnteringRoom = rootView.findViewById(id);
      if (tipsEnteringRoom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_words;
      TextView tvWords = rootView.findViewById(id);
      if (tvWords == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewHolderMentoringSharingRoomBinding((ConstraintLayout) rootView, btnAction,
          ivAvatar, tipsEnteringRoom, tvName, tvWords);
    }
    // id still holds the ID of the view whose lookup failed, because each assignment precedes its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
