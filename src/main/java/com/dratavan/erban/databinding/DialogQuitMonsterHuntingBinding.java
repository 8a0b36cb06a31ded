/*
 * Binds the message text and the cancel and confirm controls of the quit monster hunting dialog to
 * typed fields on a LinearLayout root. Either inflate method ends in bind. bind resolves the three
 * views by ID in order and throws a NullPointerException naming the first ID it cannot find, so a
 * binding is only ever built with all three present.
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

public final class DialogQuitMonsterHuntingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  private DialogQuitMonsterHuntingBinding(@NonNull LinearLayout root,
      @NonNull TextView contentText, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton) {
    this.root = root;
    this.contentText = contentText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQuitMonsterHuntingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitMonsterHuntingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is the inflated LinearLayout rather than
    // the parent; addView attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_quit_monster_hunting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitMonsterHuntingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Both operation controls are read as TextView, so the views under these IDs must be
      // TextView or a subclass, or the assignment throws ClassCastException.
      id = R.id.iv_operation_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.iv_operation_confirm;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all three lookups have succeeded.
      return new DialogQuitMonsterHuntingBinding((LinearLayout) rootView, contentText, cancelButton,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
