/*
 * Holds typed references to the six named children and the FrameLayout root of
 * item_defend_team_other_joined. inflate creates the tree and passes it to bind. bind finds each
 * child by id in declaration order and builds the instance only when none is missing; otherwise it
 * throws, naming the first absent id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemDefendTeamOtherJoinedBinding implements ViewBinding {
  /**
   * Returned by getRoot; because of bind's cast, the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDefendBadge;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvManifesto;

  @NonNull
  public final TextView tvNickname;

  private ItemDefendTeamOtherJoinedBinding(@NonNull FrameLayout rootFrame,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivDefendBadge, @NonNull TextView tvExp,
      @NonNull TextView tvLevel, @NonNull TextView tvManifesto, @NonNull TextView tvNickname) {
    this.rootFrame = rootFrame;
    this.ivAvatar = ivAvatar;
    this.ivDefendBadge = ivDefendBadge;
    this.tvExp = tvExp;
    this.tvLevel = tvLevel;
    this.tvManifesto = tvManifesto;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemDefendTeamOtherJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent; attachment, if
    // requested, happens right after.
    View root = inflater.inflate(R.layout.item_defend_team_other_joined, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefendTeamOtherJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefendTeamOtherJoinedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If iv_avatar and iv_defend_badge are present but tv_exp is absent, the third check breaks
    // and id still holds R.id.tv_exp, which the throw below reports.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_defend_badge;
      ImageView ivDefendBadge = (ImageView) rootView.findViewById(id);
      if (ivDefendBadge == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = (TextView) rootView.findViewById(id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_manifesto;
      TextView tvManifesto = (TextView) rootView.findViewById(id);
      if (tvManifesto == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded, so every field is non-null as annotated.
      return new ItemDefendTeamOtherJoinedBinding((FrameLayout) rootView, ivAvatar, ivDefendBadge,
          tvExp, tvLevel, tvManifesto, tvNickname);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
