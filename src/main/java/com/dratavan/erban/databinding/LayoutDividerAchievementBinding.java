/*
 * Binds the layout_divider_achievement layout and holds only its root View, because the layout has
 * no children to look up.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

import java.util.Objects;

public final class LayoutDividerAchievementBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The constructor is private, so instances come only from bind, which checks the root first.
   */
  private LayoutDividerAchievementBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDividerAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDividerAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_divider_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDividerAchievementBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView here, rather than
    // producing a binding whose getRoot returns null.
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutDividerAchievementBinding(rootView);
  }
}
