/*
 * Wraps the invite-fans layout, a FrameLayout root holding confirm, count and times text views.
 * bind resolves the three text views by id and returns a holder only if all are present. inflate
 * creates the tree, attaches it to parent only on request, and then delegates to bind.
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
public final class ActivityRoomInviteFansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timesText;

  private ActivityRoomInviteFansBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout rootContainer, @NonNull TextView confirmText,
      @NonNull TextView countText, @NonNull TextView timesText) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.confirmText = confirmText;
    this.countText = countText;
    this.timesText = timesText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRoomInviteFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomInviteFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is done by hand below, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_room_invite_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomInviteFansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a FrameLayout therefore throws
      // ClassCastException here before any missing-view check. rootContainer is the same object
      // that getRoot() returns.
      FrameLayout rootContainer = (FrameLayout) rootView;

      // Lookups run confirm, count, then times. If only tv_invite_fans_times is absent, id still
      // holds that id when the block is left, so the message names it.
      id = R.id.tv_invite_fans_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_invite_fans_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_invite_fans_times;
      TextView timesText = rootView.findViewById(id);
      if (timesText == null) {
        break missingId;
      }

      return new ActivityRoomInviteFansBinding((FrameLayout) rootView, rootContainer, confirmText,
          countText, timesText);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
