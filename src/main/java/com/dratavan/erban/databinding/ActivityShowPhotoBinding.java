/*
 * Holds typed references to a layout's RelativeLayout root, a text view and a ViewPager. inflate
 * and inflateAttached inflate the layout and pass the root to bind, which looks up both children
 * by id and throws with the first missing id's resource name.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;

/**
 * A view binding class for the layout activity_show_photo.xml.
 */
public final class ActivityShowPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ViewPager viewPager;

  private ActivityShowPhotoBinding(@NonNull RelativeLayout root, @NonNull TextView tvCount,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.tvCount = tvCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates, Binds and Attaches a new instance of the layout inside the container.
   */
  @NonNull
  public static ActivityShowPhotoBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachContainer) {
    // Inflates without attaching so container only supplies layout params, then adds the view when
    // attachContainer is true. That case needs a non-null container.
    View root = inflater.inflate(R.layout.activity_show_photo, container, false);
    if (attachContainer) {
      container.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates and binds a new instance of the layout.
   */
  @NonNull
  public static ActivityShowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPhotoBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup so the break leaves it naming the missing view. If tv_count is
    // absent, the viewpager lookup never runs.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = (TextView) view.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The field is named viewPager, but the layout id it needs is viewpager.
      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) view.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException here.
      return new ActivityShowPhotoBinding((RelativeLayout) view, tvCount, viewPager);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
