/*
 * Binds a compact online-user row that exposes only a NobleAvatarView and a nickname text view
 * under a RelativeLayout root. inflate creates the row, and bind resolves the two children by id.
 * bind returns a holder, or throws with the resource name of the missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class ListItemOnlineUserNobleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NobleAvatarView nobleAvatarView;

  @NonNull
  public final TextView tvNick;

  private ListItemOnlineUserNobleBinding(@NonNull RelativeLayout rootView,
      @NonNull NobleAvatarView nobleAvatarView, @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.nobleAvatarView = nobleAvatarView;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOnlineUserNobleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOnlineUserNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_online_user_noble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOnlineUserNobleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The avatar is looked up before the nickname, so if both are missing, only noble_avatar_view
    // is reported.
    missingId: {
      id = R.id.noble_avatar_view;
      NobleAvatarView nobleAvatarView = rootView.findViewById(id);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ListItemOnlineUserNobleBinding((RelativeLayout) rootView, nobleAvatarView, tvNick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
