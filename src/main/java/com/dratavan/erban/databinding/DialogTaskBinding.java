/*
 * Holds the root FrameLayout, the cancel text view and the task-guide image of the dialog_task
 * layout for direct access. The inflate methods build the hierarchy and hand it to bind, which
 * looks up both views by id and throws NullPointerException naming the first one absent. A
 * returned binding therefore has no null fields.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView ivTaskGuide;

  private DialogTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull ImageView ivTaskGuide) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivTaskGuide = ivTaskGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches afterwards, so attachToParent
    // with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // btn_cancel is checked first, so if both views are missing the error names btn_cancel.
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_task_guide;
      ImageView ivTaskGuide = (ImageView) rootView.findViewById(id);
      if (ivTaskGuide == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new DialogTaskBinding((FrameLayout) rootView, btnCancel, ivTaskGuide);
    }
    // Gets the resource name of the id where the lookup stopped, for use in the thrown message.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
