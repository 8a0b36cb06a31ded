/*
 * Binds the family_list_item_friend row layout: a RelativeLayout root with four icons, an avatar
 * view and two text views. inflate creates the tree and passes it to bind, which casts the root
 * first, then resolves each child by ID in a fixed order and returns a holder with final fields. A
 * missing child ends binding with a NullPointerException naming its resource; a wrong view class
 * ends it with a ClassCastException.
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

public final class FamilyListItemFriendBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; exposed under this name as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout container;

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
  public final TextView userDesc;

  @NonNull
  public final TextView userName;

  private FamilyListItemFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView charmLevelIcon,
      @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView nobleLevelIcon,
      @NonNull AppCompatImageView userLevelIcon, @NonNull NobleAvatarView avatarView,
      @NonNull TextView userDesc, @NonNull TextView userName) {
    this.rootView = rootView;
    this.container = container;
    this.charmLevelIcon = charmLevelIcon;
    this.genderIcon = genderIcon;
    this.nobleLevelIcon = nobleLevelIcon;
    this.userLevelIcon = userLevelIcon;
    this.avatarView = avatarView;
    this.userDesc = userDesc;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyListItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyListItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so only layout params come from the parent; attachToParent true adds
    // the view below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.family_list_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyListItemFriendBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a RelativeLayout fails with
    // ClassCastException before any child lookup.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // Each step sets id first and breaks on a null result, so only the first missing ID among the
    // ones below is reported.
    missingId: {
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
      // The cast assumes noble_avatar_view is a NobleAvatarView; another class throws
      // ClassCastException rather than reaching the missing-ID path.
      NobleAvatarView avatarView = (NobleAvatarView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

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

      // rootView is cast again for the first argument; it and container are the same view.
      return new FamilyListItemFriendBinding((RelativeLayout) rootView, container, charmLevelIcon,
          genderIcon, nobleLevelIcon, userLevelIcon, avatarView, userDesc, userName);
    }
    // id names the lookup that failed, e.g. iv_gender when iv_charm_level was found and iv_gender
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
