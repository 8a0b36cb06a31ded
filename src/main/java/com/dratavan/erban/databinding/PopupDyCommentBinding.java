/*
 * Binds R.layout.popup_dy_comment, a LinearLayout root holding TextViews with the ids tv_copy,
 * tv_delete and tv_report. inflate creates the tree and calls bind, which looks up the three texts
 * in that order and throws naming the first absent one. The container field is the root itself, so
 * container and getRoot return the same object.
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

public final class PopupDyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvReport;

  private PopupDyCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.container = container;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.popup_dy_comment, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDyCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast directly instead of searched, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // id is first assigned here, before any break can happen, so the message below always names
      // a looked-up view.
      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = (TextView) rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The root argument and container are the same LinearLayout.
      return new PopupDyCommentBinding((LinearLayout) rootView, container, tvCopy, tvDelete,
          tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
