/*
 * Binds the dialog_family_menu layout, a LinearLayout root with two DrawableCenterTextView entries
 * and a plain View divider. The inflate overloads build the view tree and hand it to bind. bind
 * must find tv_menu1, tv_menu2 and v_divider_family before it constructs the binding. The first
 * absent id is reported by resource name in a NullPointerException. Because the divider is typed
 * only as View, a view of any class with that id satisfies its lookup.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.widget.DrawableCenterTextView;

public final class DialogFamilyMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableCenterTextView tvMenu1;

  @NonNull
  public final DrawableCenterTextView tvMenu2;

  @NonNull
  public final View vDividerFamily;

  private DialogFamilyMenuBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableCenterTextView tvMenu1, @NonNull DrawableCenterTextView tvMenu2,
      @NonNull View vDividerFamily) {
    this.rootView = rootView;
    this.tvMenu1 = tvMenu1;
    this.tvMenu2 = tvMenu2;
    this.vDividerFamily = vDividerFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and joins parent only through addView below, when
    // attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_family_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_menu1;
      // The result is assigned to a DrawableCenterTextView, so a view of another class with this
      // id throws ClassCastException instead of taking the missing-view path.
      DrawableCenterTextView tvMenu1 = rootView.findViewById(id);
      if (tvMenu1 == null) {
        break missingId;
      }

      id = R.id.tv_menu2;
      DrawableCenterTextView tvMenu2 = rootView.findViewById(id);
      if (tvMenu2 == null) {
        break missingId;
      }

      id = R.id.v_divider_family;
      View vDividerFamily = rootView.findViewById(id);
      if (vDividerFamily == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new DialogFamilyMenuBinding((LinearLayout) rootView, tvMenu1, tvMenu2,
          vDividerFamily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
