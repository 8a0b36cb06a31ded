/*
 * View binding for activity_newbie_message. bind looks up recent_container and the refresh and
 * send TextViews by id. It reuses the root FrameLayout as containerFrame, so containerFrame and
 * getRoot return the same view. The first missing id stops the lookups and is named in the thrown
 * exception.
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

public final class ActivityNewbieMessageBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout recentContainer;

  /**
   * This is the same object as rootView; it is not found by id.
   */
  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSend;

  private ActivityNewbieMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout recentContainer, @NonNull FrameLayout containerFrame,
      @NonNull TextView tvRefresh, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.recentContainer = recentContainer;
    this.containerFrame = containerFrame;
    this.tvRefresh = tvRefresh;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewbieMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewbieMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root is added once below if asked. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_newbie_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewbieMessageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, for use in the failure message.
    int id;
    missingId: {
      id = R.id.recent_container;
      FrameLayout recentContainer = rootView.findViewById(id);
      if (recentContainer == null) {
        break missingId;
      }

      // Assigned between lookups without touching id, so a later failure still reports tv_refresh
      // or tv_send.
      FrameLayout containerFrame = (FrameLayout) rootView;

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new ActivityNewbieMessageBinding((FrameLayout) rootView, recentContainer,
          containerFrame, tvRefresh, tvSend);
    }
    // For example, if tv_send is absent, id still equals R.id.tv_send, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
