/*
 * Wraps a layout whose root is itself a StrokeTextView and exposes that single view both as the
 * root and as impactValue. Both inflate overloads end in bind, which only checks for null and
 * casts, so no child lookup can fail and a root of another type throws ClassCastException.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.gift.widget.StrokeTextView;

public final class MonsterImpactValueViewBinding implements ViewBinding {
  @NonNull
  private final StrokeTextView rootView;

  @NonNull
  public final StrokeTextView impactValue;

  private MonsterImpactValueViewBinding(@NonNull StrokeTextView rootView,
      @NonNull StrokeTextView impactValue) {
    this.rootView = rootView;
    this.impactValue = impactValue;
  }

  @Override
  @NonNull
  public StrokeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonsterImpactValueViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonsterImpactValueViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can supply layout parameters; attaching is done below under the
    // caller's flag, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.monster_impact_value_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonsterImpactValueViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    StrokeTextView impactValue = (StrokeTextView) rootView;

    return new MonsterImpactValueViewBinding((StrokeTextView) rootView, impactValue);
  }
}
