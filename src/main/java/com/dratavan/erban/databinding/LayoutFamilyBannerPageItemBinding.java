/*
 * Binds the layout_family_banner_page_item layout, whose root is itself a RoundedImageView with no
 * children, so the binding holds just that view and getRoot returns it typed as RoundedImageView.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

import java.util.Objects;

public final class LayoutFamilyBannerPageItemBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  private LayoutFamilyBannerPageItemBinding(@NonNull RoundedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFamilyBannerPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyBannerPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the image view itself, which the cast in bind needs.
    View root = inflater.inflate(R.layout.layout_family_banner_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyBannerPageItemBinding bind(@NonNull View rootView) {
    // The null check must come before the cast: casting null succeeds in Java, so without it a
    // null root would yield a binding with a null image view.
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutFamilyBannerPageItemBinding((RoundedImageView) rootView);
  }
}
