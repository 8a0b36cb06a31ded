/*
 * Binds nim_recent_contact_list_item_new, a LinearLayout row showing a recent contact: an avatar
 * with head wear, a nickname, a message, a date, an online state, level, badge and gender images,
 * a status icon and unread indicators. inflate creates the tree and bind resolves fifteen ids in
 * order before any root cast or construction. The first null lookup stops the chain and is
 * reported by resource name; otherwise every field is set and non-null.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.common.ui.draggablebubbles.BubbleView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;

public final class NimRecentContactListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadImageView avatar;

  @NonNull
  public final ImageView messageStatus;

  @NonNull
  public final AppCompatImageView charmLevel;

  @NonNull
  public final AppCompatImageView nobleLevel;

  @NonNull
  public final AppCompatImageView userBadge;

  @NonNull
  public final AppCompatImageView userGender;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final AppCompatImageView nobleHeadWear;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView onlineState;

  @NonNull
  public final ImageView unreadExplosion;

  @NonNull
  public final BubbleView unreadBubble;

  /**
   * Assigns without checks; being private, it is called only from bind, which passes only non-null
   * views.
   */
  private NimRecentContactListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull HeadImageView avatar, @NonNull ImageView messageStatus,
      @NonNull AppCompatImageView charmLevel, @NonNull AppCompatImageView nobleLevel,
      @NonNull AppCompatImageView userBadge, @NonNull AppCompatImageView userGender,
      @NonNull LinearLayout userLayout, @NonNull AppCompatImageView nobleHeadWear,
      @NonNull RelativeLayout avatarLayout, @NonNull TextView dateTime,
      @NonNull TextView messageText, @NonNull TextView nickname, @NonNull TextView onlineState,
      @NonNull ImageView unreadExplosion, @NonNull BubbleView unreadBubble) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageStatus = messageStatus;
    this.charmLevel = charmLevel;
    this.nobleLevel = nobleLevel;
    this.userBadge = userBadge;
    this.userGender = userGender;
    this.userLayout = userLayout;
    this.nobleHeadWear = nobleHeadWear;
    this.avatarLayout = avatarLayout;
    this.dateTime = dateTime;
    this.messageText = messageText;
    this.nickname = nickname;
    this.onlineState = onlineState;
    this.unreadExplosion = unreadExplosion;
    this.unreadBubble = unreadBubble;
  }

  /**
   * Returns LinearLayout, narrowing the View that ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimRecentContactListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimRecentContactListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; the flag below attaches the root, and true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nim_recent_contact_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimRecentContactListItemNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so a break always leaves id naming the view just found
      // missing; with img_head present and img_msg_status absent, id is img_msg_status and the
      // remaining thirteen lookups are skipped.
      id = R.id.img_head;
      HeadImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView messageStatus = rootView.findViewById(id);
      if (messageStatus == null) {
        break missingId;
      }

      // Ids such as iv_charm_level and tv_message also appear in other bindings; each bind
      // searches only the root it is given, so the shared names do not clash.
      id = R.id.iv_charm_level;
      AppCompatImageView charmLevel = rootView.findViewById(id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      AppCompatImageView nobleLevel = rootView.findViewById(id);
      if (nobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_badge;
      AppCompatImageView userBadge = rootView.findViewById(id);
      if (userBadge == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      AppCompatImageView userGender = rootView.findViewById(id);
      if (userGender == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.noble_head_wear;
      AppCompatImageView nobleHeadWear = rootView.findViewById(id);
      if (nobleHeadWear == null) {
        break missingId;
      }

      id = R.id.rl_user_avatar;
      RelativeLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView onlineState = rootView.findViewById(id);
      if (onlineState == null) {
        break missingId;
      }

      id = R.id.unread_number_explosion;
      ImageView unreadExplosion = rootView.findViewById(id);
      if (unreadExplosion == null) {
        break missingId;
      }

      id = R.id.unread_number_tip;
      // The result is assigned to a BubbleView, so if the view under unread_number_tip has another
      // type, a ClassCastException is thrown here instead of the missing-view error.
      BubbleView unreadBubble = rootView.findViewById(id);
      if (unreadBubble == null) {
        break missingId;
      }

      // The LinearLayout cast is deferred to this point, so a root of another type is detected
      // only after all fifteen views are found.
      return new NimRecentContactListItemNewBinding((LinearLayout) rootView, avatar, messageStatus,
          charmLevel, nobleLevel, userBadge, userGender, userLayout, nobleHeadWear, avatarLayout,
          dateTime, messageText, nickname, onlineState, unreadExplosion, unreadBubble);
    }
    // Turns the failing numeric id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
