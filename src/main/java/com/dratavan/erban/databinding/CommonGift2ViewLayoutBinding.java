/*
 * Binds the common_gift2_view_layout layout, whose root is itself a GiftV2View with no id-bound
 * children, so the holder only exposes that root.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.GiftV2View;

public final class CommonGift2ViewLayoutBinding implements ViewBinding {
  @NonNull
  private final GiftV2View rootView;

  private CommonGift2ViewLayoutBinding(@NonNull GiftV2View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GiftV2View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGift2ViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGift2ViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so a supplied parent only provides layout params; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.common_gift2_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGift2ViewLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, bind only checks for a null root and then casts it. A root that
    // is not a GiftV2View throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonGift2ViewLayoutBinding((GiftV2View) rootView);
  }
}
