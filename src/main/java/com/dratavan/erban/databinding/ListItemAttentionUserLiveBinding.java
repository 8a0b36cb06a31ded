/*
 * Binds the list_item_attention_user_live layout, a RelativeLayout holding avatar, flag,
 * background and animation images plus a nickname text. The inflate overloads build the tree and
 * hand it to bind, which looks up five children by id and throws, naming the id, when one is
 * missing. The container field is the root itself rather than a child.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListItemAttentionUserLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView flagLogo;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView liveAnimation;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RelativeLayout container;

  private ListItemAttentionUserLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView flagLogo, @NonNull ImageView imageBg,
      @NonNull ImageView liveAnimation, @NonNull TextView nick,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.flagLogo = flagLogo;
    this.imageBg = imageBg;
    this.liveAnimation = liveAnimation;
    this.nick = nick;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAttentionUserLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAttentionUserLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, then added to parent only when attachToParent is
    // true, so true with a null parent fails.
    View root = inflater.inflate(R.layout.list_item_attention_user_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAttentionUserLiveBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in this fixed order and stop at the first miss, so only the earliest missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.flag_logo;
      ImageView flagLogo = rootView.findViewById(id);
      if (flagLogo == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.live_animation;
      ImageView liveAnimation = rootView.findViewById(id);
      if (liveAnimation == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      // container is the root cast, not a lookup, so it never changes id and can never be the
      // missing view.
      RelativeLayout container = (RelativeLayout) rootView;

      // Once all five lookups succeed the binding is built; rootView and container are the same
      // object.
      return new ListItemAttentionUserLiveBinding((RelativeLayout) rootView, avatar, flagLogo,
          imageBg, liveAnimation, nick, container);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
