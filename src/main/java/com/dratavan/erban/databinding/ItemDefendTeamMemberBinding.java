/*
 * Binds the item_defend_team_member layout, a ConstraintLayout root with an avatar, a badge image,
 * a gender image, an id text and a nickname text. inflate inflates the layout and always finishes
 * in bind. bind resolves the five children by id and returns them in public final fields. If any
 * is absent, bind throws naming the first absent id in lookup order. The avatar must be a
 * CircleImageView, since bind casts it to that type.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemDefendTeamMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView rather than ImageView, so the view under iv_avatar must be that
   * class.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nicknameText;

  /**
   * The constructor is private, and bind calls it only once each child has been found.
   */
  private ItemDefendTeamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView badge, @NonNull ImageView gender,
      @NonNull TextView idText, @NonNull TextView nicknameText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.gender = gender;
    this.idText = idText;
    this.nicknameText = nicknameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefendTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefendTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation, and addView is done separately. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_defend_team_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefendTeamMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go avatar, badge, gender, id text, nickname. The first null in that order ends the
    // block, and a view of the wrong class throws ClassCastException at its cast.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_defend_badge;
      ImageView badge = (ImageView) rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView gender = (ImageView) rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView idText = (TextView) rootView.findViewById(id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = (TextView) rootView.findViewById(id);
      if (nicknameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type throws
      // ClassCastException.
      return new ItemDefendTeamMemberBinding((ConstraintLayout) rootView, avatar, badge, gender,
          idText, nicknameText);
    }
    // Here id names the view that was not found, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
