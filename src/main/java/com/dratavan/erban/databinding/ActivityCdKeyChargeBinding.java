/*
 * Binds the activity_cd_key_charge layout to typed view references. Both inflate overloads build
 * the tree and pass its root to bind. bind finds four children by id and wraps them, with the
 * root, in an object whose references are fixed at construction. A layout lacking any of those ids
 * throws instead of yielding a partial binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityCdKeyChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCharge;

  @NonNull
  public final EditText cdKeyEdit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  private ActivityCdKeyChargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCharge,
      @NonNull EditText cdKeyEdit, @NonNull TitleBar titleBar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCharge = btnCharge;
    this.cdKeyEdit = cdKeyEdit;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCdKeyChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCdKeyChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root, not parent, which is what bind needs. A
    // non-null parent still supplies layout params, and attachToParent true requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_cd_key_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCdKeyChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_charge;
      Button btnCharge = rootView.findViewById(id);
      if (btnCharge == null) {
        break missingId;
      }

      id = R.id.cd_key_edit;
      EditText cdKeyEdit = rootView.findViewById(id);
      if (cdKeyEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCdKeyChargeBinding((LinearLayout) rootView, btnCharge, cdKeyEdit, titleBar,
          tvTip);
    }
    // Only reached by a break, so id still holds the failed lookup; getResourceName renders it as
    // package:id/name, e.g. ending in id/tv_tip when only tvTip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
