/*
 * Binds the item_send layout: a RelativeLayout root holding a noble avatar, a flex row with the
 * user name and gender, level and badge icons, a description text and a send text. inflate
 * inflates the layout and defers to bind, which checks each of the nine named children in turn.
 * bind builds the binding with the root stored twice, as rootView and as the public layout field.
 * A missing child stops the lookup and raises an exception naming its id, so callers can rely on
 * every field being set.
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

import com.google.android.flexbox.FlexboxLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class ItemSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatImageView otherLevelIcon;

  @NonNull
  public final AppCompatImageView userBadgeIcon;

  @NonNull
  public final AppCompatImageView userLevelIcon;

  @NonNull
  public final FlexboxLayout nameGroup;

  @NonNull
  public final NobleAvatarView nobleAvatar;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView userName;

  private ItemSendBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView otherLevelIcon,
      @NonNull AppCompatImageView userBadgeIcon, @NonNull AppCompatImageView userLevelIcon,
      @NonNull FlexboxLayout nameGroup, @NonNull NobleAvatarView nobleAvatar,
      @NonNull TextView desc, @NonNull TextView send, @NonNull TextView userName) {
    this.rootView = rootView;
    this.layout = layout;
    this.genderIcon = genderIcon;
    this.otherLevelIcon = otherLevelIcon;
    this.userBadgeIcon = userBadgeIcon;
    this.userLevelIcon = userLevelIcon;
    this.nameGroup = nameGroup;
    this.nobleAvatar = nobleAvatar;
    this.desc = desc;
    this.send = send;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to derive layout parameters. Attaching is done by
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails at once with
      // ClassCastException. layout and the value later returned by getRoot are the same object.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.iv_gender;
      AppCompatImageView genderIcon = rootView.findViewById(id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.iv_other_level;
      AppCompatImageView otherLevelIcon = rootView.findViewById(id);
      if (otherLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_badge;
      AppCompatImageView userBadgeIcon = rootView.findViewById(id);
      if (userBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView userLevelIcon = rootView.findViewById(id);
      if (userLevelIcon == null) {
        break missingId;
      }

      // nameGroup is typed as a FlexboxLayout from the flexbox library, so the ll_name_group view
      // must be that class. A mismatch fails on this assignment with ClassCastException rather
      // than at the null check.
      id = R.id.ll_name_group;
      FlexboxLayout nameGroup = rootView.findViewById(id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.noble_avatar_view;
      NobleAvatarView nobleAvatar = rootView.findViewById(id);
      if (nobleAvatar == null) {
        break missingId;
      }

      // Unlike the other ids, this one is taken from a different package's R class, so the
      // layout's description view must carry that id for the lookup to succeed.
      id = com.xuanyi.accompany.R.id.tv_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new ItemSendBinding((RelativeLayout) rootView, layout, genderIcon, otherLevelIcon,
          userBadgeIcon, userLevelIcon, nameGroup, nobleAvatar, desc, send, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
