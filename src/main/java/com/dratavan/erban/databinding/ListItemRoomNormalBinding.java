/*
 * Binds a room list row under a RelativeLayout root with an avatar, erbanNo and nickname texts,
 * and a removeOpration text view. These are the same children as the LinearLayout-rooted room row,
 * minus its inner item container. inflate builds the row and passes it to bind. bind resolves the
 * four children by id in order and returns a holder, or throws naming the first id not found.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ListItemRoomNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView erbanNo;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView removeOpration;

  private ListItemRoomNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView erbanNo, @NonNull TextView nick,
      @NonNull TextView removeOpration) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.erbanNo = erbanNo;
    this.nick = nick;
    this.removeOpration = removeOpration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent only for layout params. addView below attaches the row when
    // requested, and then a null parent is not allowed.
    View root = inflater.inflate(R.layout.list_item_room_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Setting id before each search means a break leaves it on the failed lookup. For example, if
    // nick is missing, avatar and erban_no pass and nick is reported, while remove_opration is not
    // checked.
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

      // Reached after all four lookups pass. The cast requires a RelativeLayout root, and any
      // other type throws ClassCastException.
      return new ListItemRoomNormalBinding((RelativeLayout) rootView, avatar, erbanNo, nick,
          removeOpration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
