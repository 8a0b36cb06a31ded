/*
 * Binds the dialog_family_join layout, a LinearLayout root holding an EditText for input plus
 * three TextViews. inflate creates the view tree, and bind resolves the four required children in
 * the order et_input, tv_cancel, tv_family_join_tip, tv_ok. It returns a binding only when all
 * four exist. A missing child aborts the lookup with a NullPointerException naming its resource.
 * So a layout edit that drops or renames one of these ids fails at inflation time rather than
 * leaving a null field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogFamilyJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFamilyJoinTip;

  @NonNull
  public final TextView tvOk;

  private DialogFamilyJoinBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvFamilyJoinTip, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvFamilyJoinTip = tvFamilyJoinTip;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind always gets the layout root. When given,
    // parent only supplies layout params unless attachToParent asks for addView, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_family_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyJoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_family_join_tip;
      TextView tvFamilyJoinTip = rootView.findViewById(id);
      if (tvFamilyJoinTip == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Fields are set only here, after every lookup has succeeded, so all four are non-null.
      return new DialogFamilyJoinBinding((LinearLayout) rootView, etInput, tvCancel,
          tvFamilyJoinTip, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
