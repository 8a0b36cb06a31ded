/*
 * Binds R.layout.pager_navigator_layout, whose root is a HorizontalScrollView holding an indicator
 * container and a title container. inflate creates the tree and calls bind, which finds both
 * containers by id. The scrollView field is the root itself, so the same object is reachable
 * through both scrollView and getRoot.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class PagerNavigatorLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout titleContainer;

  private PagerNavigatorLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.scrollView = scrollView;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNavigatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the scroll view root, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.pager_navigator_layout, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNavigatorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator_container;
      LinearLayout indicatorContainer = (LinearLayout) rootView.findViewById(id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // No lookup is made for the scroll view: the root is cast directly, so id still holds
      // indicator_container here and a root that is not a HorizontalScrollView throws
      // ClassCastException.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      // Checked after indicator_container, so when both are missing only indicator_container is
      // reported.
      id = R.id.title_container;
      LinearLayout titleContainer = (LinearLayout) rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // Both the root argument and scrollView refer to the same view.
      return new PagerNavigatorLayoutBinding((HorizontalScrollView) rootView, indicatorContainer,
          scrollView, titleContainer);
    }
    // Turns the id kept at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
