/*
 * Gives typed access to item_single_room_pk_search, a LinearLayout row with a circular avatar and
 * text views for a room's id, title and a select label. Both inflate overloads end in bind, which
 * finds the four children by id in turn. bind either returns the binding or throws, naming the
 * first id it cannot find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemSingleRoomPkSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView select;

  private ItemSingleRoomPkSearchBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView roomId, @NonNull TextView roomTitle,
      @NonNull TextView select) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.roomId = roomId;
    this.roomTitle = roomTitle;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleRoomPkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleRoomPkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can create layout parameters for the root. The root is
    // attached only by the addView call, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_single_room_pk_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleRoomPkSearchBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView roomId = rootView.findViewById(id);
      if (roomId == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView roomTitle = rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups pass, so a root of another
      // type yields ClassCastException rather than the missing-view message.
      return new ItemSingleRoomPkSearchBinding((LinearLayout) rootView, avatar, roomId, roomTitle,
          select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
