/*
 * Binds the layout_dice_throw layout, a LinearLayout root with one ImageView. inflate creates it
 * detached, can add it to a parent, and passes it to bind, which requires the iv_dice_count child.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutDiceThrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDiceCount;

  private LayoutDiceThrowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDiceCount) {
    this.rootView = rootView;
    this.ivDiceCount = ivDiceCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiceThrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiceThrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dice_throw, parent, false);
    // The inflater call always passes false, so this addView is the only way the root joins
    // parent; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiceThrowBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception below is reached only when iv_dice_count is missing.
    missingId: {
      id = R.id.iv_dice_count;
      ImageView ivDiceCount = (ImageView) rootView.findViewById(id);
      if (ivDiceCount == null) {
        break missingId;
      }

      return new LayoutDiceThrowBinding((LinearLayout) rootView, ivDiceCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
