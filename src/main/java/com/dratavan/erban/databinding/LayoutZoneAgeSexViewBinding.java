/*
 * Wraps the layout_zone_age_sex_view view tree, a LinearLayout holding an age TextView and a sex
 * ImageView. The inflate overloads build the tree and call bind, which finds both children by id
 * and either returns the binding or throws an exception naming the first one missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutZoneAgeSexViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView sexImage;

  private LayoutZoneAgeSexViewBinding(@NonNull LinearLayout rootView, @NonNull TextView ageText,
      @NonNull ImageView sexImage) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.sexImage = sexImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZoneAgeSexViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZoneAgeSexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; attachment, if requested, happens just below.
    View root = inflater.inflate(R.layout.layout_zone_age_sex_view, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZoneAgeSexViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The age text is checked before the sex image, so if both are absent only age_tv is
      // reported.
      id = R.id.age_tv;
      TextView ageText = rootView.findViewById(id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.sex_iv;
      ImageView sexImage = rootView.findViewById(id);
      if (sexImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutZoneAgeSexViewBinding((LinearLayout) rootView, ageText, sexImage);
    }
    // getResourceName yields the full form, for example "com.dratavan.erban:id/sex_iv" when the
    // image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
