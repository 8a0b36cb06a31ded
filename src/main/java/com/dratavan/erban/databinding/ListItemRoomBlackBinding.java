/*
 * Binds a room list row under a LinearLayout root. The row has a CircleImageView avatar, an
 * erbanNo text, a nickname, an inner RelativeLayout item container and a removeOpration text view.
 * inflate builds the row and passes it to bind. bind resolves the five children by id in order and
 * returns a holder, or throws naming the first id it could not find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ListItemRoomBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView erbanNo;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView removeOpration;

  private ListItemRoomBlackBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView erbanNo,
      @NonNull RelativeLayout layoutItem, @NonNull TextView nick,
      @NonNull TextView removeOpration) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.erbanNo = erbanNo;
    this.layoutItem = layoutItem;
    this.nick = nick;
    this.removeOpration = removeOpration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent only to get layout params. addView below attaches it
    // when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.list_item_room_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomBlackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup. For example, a row lacking erban_no passes the
    // avatar lookup and reports erban_no, without checking layout_item, nick or remove_opration.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.erban_no;
      TextView erbanNo = rootView.findViewById(id);
      if (erbanNo == null) {
        break missingId;
      }

      // layout_item is a separate child container found by id, not the root itself.
      id = R.id.layout_item;
      RelativeLayout layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.remove_opration;
      TextView removeOpration = rootView.findViewById(id);
      if (removeOpration == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise ClassCastException is
      // thrown even though every lookup passed.
      return new ListItemRoomBlackBinding((LinearLayout) rootView, avatar, erbanNo, layoutItem,
          nick, removeOpration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
