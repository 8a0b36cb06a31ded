/*
 * Maps the friend list item layout onto twelve typed view fields plus its root, so callers reach
 * the avatar, icons, texts and option container without lookups. inflate creates the layout and
 * passes it to bind. bind finds each child by id in a fixed order and throws, naming the first one
 * that is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class ListItemFriendNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView charmLevelIcon;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatImageView nobleLevelIcon;

  @NonNull
  public final AppCompatImageView userLevelIcon;

  @NonNull
  public final AppCompatImageView officialIcon;

  @NonNull
  public final NobleAvatarView nobleAvatarView;

  @NonNull
  public final FrameLayout optionLayout;

  @NonNull
  public final TextView findHimText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView userNameText;

  private ListItemFriendNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView charmLevelIcon,
      @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView nobleLevelIcon,
      @NonNull AppCompatImageView userLevelIcon, @NonNull AppCompatImageView officialIcon,
      @NonNull NobleAvatarView nobleAvatarView, @NonNull FrameLayout optionLayout,
      @NonNull TextView findHimText, @NonNull TextView sendText, @NonNull TextView descText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.charmLevelIcon = charmLevelIcon;
    this.genderIcon = genderIcon;
    this.nobleLevelIcon = nobleLevelIcon;
    this.userLevelIcon = userLevelIcon;
    this.officialIcon = officialIcon;
    this.nobleAvatarView = nobleAvatarView;
    this.optionLayout = optionLayout;
    this.findHimText = findHimText;
    this.sendText = sendText;
    this.descText = descText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFriendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFriendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params; the view is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_friend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFriendNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a null result the break leaves id on
    // that view; checks run in this order, so only the first missing view is reported.
    missingId: {
      // The content layout is the root itself, so this cast throws ClassCastException before any
      // lookup when the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.iv_charm_level;
      AppCompatImageView charmLevelIcon = rootView.findViewById(id);
      if (charmLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView genderIcon = rootView.findViewById(id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      AppCompatImageView nobleLevelIcon = rootView.findViewById(id);
      if (nobleLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView userLevelIcon = rootView.findViewById(id);
      if (userLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_official;
      AppCompatImageView officialIcon = rootView.findViewById(id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.noble_avatar_view;
      // findViewById takes its type from the assignment, so a view with this id but another class
      // fails with ClassCastException here rather than reaching the null check.
      NobleAvatarView nobleAvatarView = rootView.findViewById(id);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = R.id.rl_opt;
      FrameLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.tv_find_him;
      TextView findHimText = rootView.findViewById(id);
      if (findHimText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // All eleven lookups succeeded, and the root is passed twice: once as rootView and once as
      // contentLayout.
      return new ListItemFriendNewBinding((LinearLayout) rootView, contentLayout, charmLevelIcon,
          genderIcon, nobleLevelIcon, userLevelIcon, officialIcon, nobleAvatarView, optionLayout,
          findHimText, sendText, descText, userNameText);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
