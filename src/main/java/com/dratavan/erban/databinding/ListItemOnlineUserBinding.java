/*
 * Holds typed references to one online-user list row: an avatar, a nickname, gender and manager
 * icons, level badges, an online tag, and two included sub-layouts that are each wrapped in their
 * own LayoutOfficialMaskBinding. inflate builds the row and passes its root to bind. bind resolves
 * every child by id in a fixed order and either returns a complete holder or throws, naming the
 * first id it could not find. Because the included sub-layouts are bound in the same pass, callers
 * reach their inner views through inNameplate and inOfficialMask with no further lookups.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class ListItemOnlineUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutOfficialMaskBinding inNameplate;

  @NonNull
  public final LayoutOfficialMaskBinding inOfficialMask;

  @NonNull
  public final AppCompatImageView ivNobleLevel;

  @NonNull
  public final AppCompatImageView ivUserCharm;

  @NonNull
  public final AppCompatImageView ivUserExper;

  @NonNull
  public final AppCompatImageView ivUserOfficial;

  @NonNull
  public final ImageView managerLogo;

  @NonNull
  public final TextView nick;

  @NonNull
  public final NobleAvatarView nobleAvatarView;

  @NonNull
  public final ImageView roomOnlineTag;

  @NonNull
  public final ImageView sex;

  private ListItemOnlineUserBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutOfficialMaskBinding inNameplate,
      @NonNull LayoutOfficialMaskBinding inOfficialMask,
      @NonNull AppCompatImageView ivNobleLevel, @NonNull AppCompatImageView ivUserCharm,
      @NonNull AppCompatImageView ivUserExper, @NonNull AppCompatImageView ivUserOfficial,
      @NonNull ImageView managerLogo, @NonNull TextView nick,
      @NonNull NobleAvatarView nobleAvatarView, @NonNull ImageView roomOnlineTag,
      @NonNull ImageView sex) {
    this.rootView = rootView;
    this.inNameplate = inNameplate;
    this.inOfficialMask = inOfficialMask;
    this.ivNobleLevel = ivNobleLevel;
    this.ivUserCharm = ivUserCharm;
    this.ivUserExper = ivUserExper;
    this.ivUserOfficial = ivUserOfficial;
    this.managerLogo = managerLogo;
    this.nick = nick;
    this.nobleAvatarView = nobleAvatarView;
    this.roomOnlineTag = roomOnlineTag;
    this.sex = sex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached row: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout params that match the
    // parent. The row is attached only by addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_item_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOnlineUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, so breaking out of this block leaves id on the first
    // missing view, which the throw after the block reports. Later lookups are skipped.
    missingId: {
      id = R.id.in_nameplate;
      View inNameplate = rootView.findViewById(id);
      if (inNameplate == null) {
        break missingId;
      }
      // The included layout is wrapped as soon as it is found, before the next lookup, so the
      // returned holder carries the sub-binding rather than the raw included root.
      LayoutOfficialMaskBinding binding_inNameplate = LayoutOfficialMaskBinding.bind(inNameplate);

      id = R.id.in_official_mask;
      View inOfficialMask = rootView.findViewById(id);
      if (inOfficialMask == null) {
        break missingId;
      }
      // This is the same layout type as the nameplate include but is bound from a different view,
      // so the two sub-bindings refer to separate trees.
      LayoutOfficialMaskBinding binding_inOfficialMask = LayoutOfficialMaskBinding.bind(inOfficialMask);

      id = R.id.iv_noble_level;
      AppCompatImageView ivNobleLevel = rootView.findViewById(id);
      if (ivNobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_charm;
      AppCompatImageView ivUserCharm = rootView.findViewById(id);
      if (ivUserCharm == null) {
        break missingId;
      }

      id = R.id.iv_user_exper;
      AppCompatImageView ivUserExper = rootView.findViewById(id);
      if (ivUserExper == null) {
        break missingId;
      }

      id = R.id.iv_user_official;
      AppCompatImageView ivUserOfficial = rootView.findViewById(id);
      if (ivUserOfficial == null) {
        break missingId;
      }

      id = R.id.manager_logo;
      ImageView managerLogo = rootView.findViewById(id);
      if (managerLogo == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.noble_avatar_view;
      NobleAvatarView nobleAvatarView = rootView.findViewById(id);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = R.id.room_online_tag;
      ImageView roomOnlineTag = rootView.findViewById(id);
      if (roomOnlineTag == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ListItemOnlineUserBinding((RelativeLayout) rootView, binding_inNameplate,
          binding_inOfficialMask, ivNobleLevel, ivUserCharm, ivUserExper, ivUserOfficial,
          managerLogo, nick, nobleAvatarView, roomOnlineTag, sex);
    }
    // For example, if iv_user_charm is absent, id still holds that value here, and the exception
    // text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
