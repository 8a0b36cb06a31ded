/*
 * Binds the choose-worlds layout: a FrameLayout root containing a top-button frame, a
 * MagicIndicator and a ViewPager. inflate builds the tree and delegates to bind. bind casts the
 * root, looks up the three children by id in order, and stops with a NullPointerException naming
 * the first absent id. The resulting binding holds the root twice, once as rootView for getRoot
 * and once as rootFrame.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class LayoutChooseWorldsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root cast rather than from a findViewById
   * lookup.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout flTopButton;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager viewpager;

  private LayoutChooseWorldsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
      @NonNull FrameLayout flTopButton, @NonNull MagicIndicator indicator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.flTopButton = flTopButton;
    this.indicator = indicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseWorldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseWorldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_choose_worlds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseWorldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup because it is the view passed in; the cast throws
      // ClassCastException before any id is checked if the layout's root is not a FrameLayout.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.fl_top_button;
      FrameLayout flTopButton = rootView.findViewById(id);
      if (flTopButton == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Typed as the androidx ViewPager, so a view of another class under this id makes the
      // assignment throw ClassCastException.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new LayoutChooseWorldsBinding((FrameLayout) rootView, rootFrame, flTopButton,
          indicator, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
