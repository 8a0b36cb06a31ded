/*
 * Holds a recent-items container and refresh and send text views in the FrameLayout root of the
 * newbie-message layout, which is also exposed a second time as rootAlias. inflate creates the
 * tree, optionally attaches it, and calls bind. bind checks each required id in turn and throws
 * naming the first absent view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * This class implements a {@link ViewBinding} class to reference the corresponding layout file.
 */
public final class ActivityRoomNewbieMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout recentContainer;

  @NonNull
  public final FrameLayout rootAlias;

  @NonNull
  public final TextView refreshText;

  @NonNull
  public final TextView sendText;

  private ActivityRoomNewbieMessageBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout recentContainer, @NonNull FrameLayout rootAlias,
      @NonNull TextView refreshText, @NonNull TextView sendText) {
    this.root = root;
    this.recentContainer = recentContainer;
    this.rootAlias = rootAlias;
    this.refreshText = refreshText;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRoomNewbieMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomNewbieMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_newbie_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomNewbieMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if recent_container and tv_refresh exist but tv_send does not, id is
      // R.id.tv_send when the block breaks, and the message names tv_send.
      id = R.id.recent_container;
      FrameLayout recentContainer = rootView.findViewById(id);
      if (recentContainer == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A missing recent_container is therefore reported
      // first, while a non-FrameLayout root throws ClassCastException before the text views are
      // checked.
      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.tv_refresh;
      TextView refreshText = rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = rootView.findViewById(id);
      if (sendText == null) {
        break missingId;
      }

      return new ActivityRoomNewbieMessageBinding((FrameLayout) rootView, recentContainer, rootAlias,
          refreshText, sendText);
    }
    // getResourceName converts the id into its resource name. It throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
