/*
 * Binds the family_attention_item row layout: a RelativeLayout root with four icons, an avatar
 * view, two text views and a nested divider layout. inflate creates the tree and delegates to
 * bind, which resolves each child by ID in a fixed order, wraps the divider view in its own
 * binding, and returns a holder with final fields. Any missing child aborts binding with a
 * NullPointerException naming the resource, so a layout edit that drops or renames an ID fails at
 * bind time.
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
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class FamilyAttentionItemBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView charmLevelIcon;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatImageView nobleLevelIcon;

  @NonNull
  public final AppCompatImageView userLevelIcon;

  @NonNull
  public final NobleAvatarView avatarView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final TextView userName;

  /**
   * Held as a nested binding rather than a plain View, so callers reach the divider through that
   * object.
   */
  @NonNull
  public final LayoutCommonDividerBinding divider;

  private FamilyAttentionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView charmLevelIcon, @NonNull AppCompatImageView genderIcon,
      @NonNull AppCompatImageView nobleLevelIcon, @NonNull AppCompatImageView userLevelIcon,
      @NonNull NobleAvatarView avatarView, @NonNull RelativeLayout container,
      @NonNull TextView userDesc, @NonNull TextView userName,
      @NonNull LayoutCommonDividerBinding divider) {
    this.rootView = rootView;
    this.charmLevelIcon = charmLevelIcon;
    this.genderIcon = genderIcon;
    this.nobleLevelIcon = nobleLevelIcon;
    this.userLevelIcon = userLevelIcon;
    this.avatarView = avatarView;
    this.container = container;
    this.userDesc = userDesc;
    this.userName = userName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true the view is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.family_attention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAttentionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and id is overwritten before each, so the exception reports the
      // first missing ID in this sequence.
      id = R.id.iv_charm_level;
      AppCompatImageView charmLevelIcon = (AppCompatImageView) rootView.findViewById(id);
      if (charmLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView genderIcon = (AppCompatImageView) rootView.findViewById(id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      AppCompatImageView nobleLevelIcon = (AppCompatImageView) rootView.findViewById(id);
      if (nobleLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView userLevelIcon = (AppCompatImageView) rootView.findViewById(id);
      if (userLevelIcon == null) {
        break missingId;
      }

      id = R.id.noble_avatar_view;
      // Each cast assumes the layout declares the matching class; a view of another type throws
      // ClassCastException instead of the missing-ID error.
      NobleAvatarView avatarView = (NobleAvatarView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // The root doubles as container; it needs no lookup, so taking it between lookups does not
      // change which ID is reported.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_user_desc;
      TextView userDesc = (TextView) rootView.findViewById(id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      // The divider is bound only after view_line is found, so this call never receives null.
      LayoutCommonDividerBinding divider = LayoutCommonDividerBinding.bind(viewLine);

      // container is passed both as rootView and as container, so getRoot and container return the
      // same RelativeLayout.
      return new FamilyAttentionItemBinding(container, charmLevelIcon, genderIcon,
          nobleLevelIcon, userLevelIcon, avatarView, container, userDesc, userName, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
