/*
 * Holds the avatar and three text views of the single-room rank notification layout under a
 * LinearLayout root. The inflate overloads inflate that layout and hand its root to bind. bind
 * finds each child by id in order and builds the instance, throwing with the resource name on the
 * first missing child.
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

public final class LayoutSingleRoomRankNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvTop;

  private LayoutSingleRoomRankNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvDesc, @NonNull TextView tvNick,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvNick = tvNick;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleRoomRankNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleRoomRankNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the layout root rather than the parent is returned. A
    // true attachToParent then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_single_room_rank_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleRoomRankNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This id comes from the com.xuanyi.accompany R class, not the R class used for the other
      // three lookups. The view in the layout must carry that id for the lookup to succeed.
      id = com.xuanyi.accompany.R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSingleRoomRankNotifyBinding((LinearLayout) rootView, ivAvatar, tvDesc,
          tvNick, tvTop);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, it
    // names tv_nick if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
