/*
 * Binds the dialog_family_remove_member layout, whose LinearLayout root holds three required
 * TextViews: tv_cancel, tv_contact_service and tv_message. inflate builds the view tree and passes
 * it to bind. bind resolves the ids in that order and builds the binding only after all three
 * succeed; the first failure throws a NullPointerException naming the missing resource. The ids
 * and field types match those bound for dialog_family_exit, but each binding resolves them inside
 * its own layout root.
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

public final class DialogFamilyRemoveMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvMessage;

  private DialogFamilyRemoveMemberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvContactService, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContactService = tvContactService;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyRemoveMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyRemoveMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. That
    // case needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_family_remove_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyRemoveMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so binding a view from another layout can
      // throw ClassCastException.
      return new DialogFamilyRemoveMemberBinding((LinearLayout) rootView, tvCancel, tvContactService,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
