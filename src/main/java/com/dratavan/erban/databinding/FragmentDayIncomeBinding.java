/*
 * Binding for the day income layout, which exposes no child views, so bind only checks the root
 * and casts it to a LinearLayout. Inflation takes two steps: inflate without attaching, then add
 * to the parent when asked.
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

public final class FragmentDayIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDayIncomeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDayIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDayIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_income, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDayIncomeBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null. Without this check, the cast would pass and the
    // binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDayIncomeBinding((LinearLayout) rootView);
  }
}
