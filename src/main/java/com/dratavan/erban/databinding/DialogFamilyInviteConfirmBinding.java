/*
 * Binds the dialog_family_invite_confirm layout: a LinearLayout root with a CircleImageView
 * avatar, two SuperTextView controls and a plain TextView message. The inflate overloads create
 * the view tree and delegate to bind. bind checks the four ids in a fixed order and constructs the
 * binding only if every one resolves. The first id that finds no view ends the lookup and is named
 * in the thrown NullPointerException. The binding keeps no other state, so one instance mirrors
 * one inflated dialog.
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

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class DialogFamilyInviteConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvContactService;

  @NonNull
  public final TextView tvMessage;

  private DialogFamilyInviteConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull SuperTextView tvCancel,
      @NonNull SuperTextView tvContactService, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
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
  public static DialogFamilyInviteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyInviteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false gives the root parent's layout params but leaves
    // attachment to the check below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_family_invite_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyInviteConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order only affects the error: if both civ_avatar and tv_cancel were absent, the
      // exception would name civ_avatar.
      id = R.id.civ_avatar;
      CircleImageView civAvatar = rootView.findViewById(id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      SuperTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      SuperTextView tvContactService = rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new DialogFamilyInviteConfirmBinding((LinearLayout) rootView, civAvatar, tvCancel,
          tvContactService, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
