/*
 * Gives typed access to the views of the activity_topic_main layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent by throwing a NullPointerException that names
 * its resource. When every lookup succeeds, the views go into final fields, and getRoot returns
 * the top-level ConstraintLayout. bind also works on a tree inflated elsewhere, provided its root
 * is a ConstraintLayout holding all twelve ids.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class ActivityTopicMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout publishFrame;

  @NonNull
  public final ImageView bgImage;

  /**
   * Not looked up by id: bind stores the root itself here, so this field and getRoot() refer to
   * the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout haveDataLayout;

  @NonNull
  public final FrameLayout noDataLayout;

  @NonNull
  public final MagicIndicator miniWorldIndicator;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView publishText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final ViewPager miniWorldPager;

  private ActivityTopicMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout publishFrame,
      @NonNull ImageView bgImage, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout haveDataLayout, @NonNull FrameLayout noDataLayout,
      @NonNull MagicIndicator miniWorldIndicator, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView publishText,
      @NonNull TextView descriptionText, @NonNull TextView nickText,
      @NonNull ViewPager miniWorldPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.publishFrame = publishFrame;
    this.bgImage = bgImage;
    this.contentLayout = contentLayout;
    this.haveDataLayout = haveDataLayout;
    this.noDataLayout = noDataLayout;
    this.miniWorldIndicator = miniWorldIndicator;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.publishText = publishText;
    this.descriptionText = descriptionText;
    this.nickText = nickText;
    this.miniWorldPager = miniWorldPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand afterwards. That way bind
    // receives the inflated root rather than the parent that LayoutInflater returns when it
    // attaches, while parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_topic_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are absent the exception names the earliest
      // one in this sequence, starting with the app bar.
      id = R.id.abl_mw_info;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_iv_publish;
      FrameLayout publishFrame = rootView.findViewById(id);
      if (publishFrame == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException, before any further lookup, when the root is not a
      // ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.layout_world_have_data;
      LinearLayout haveDataLayout = rootView.findViewById(id);
      if (haveDataLayout == null) {
        break missingId;
      }

      id = R.id.layout_world_no_data;
      FrameLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.mi_mini_world;
      MagicIndicator miniWorldIndicator = rootView.findViewById(id);
      if (miniWorldIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView publishText = rootView.findViewById(id);
      if (publishText == null) {
        break missingId;
      }

      id = R.id.tv_world_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_world_nick;
      TextView nickText = rootView.findViewById(id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.vp_mini_world;
      ViewPager miniWorldPager = rootView.findViewById(id);
      if (miniWorldPager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivityTopicMainBinding((ConstraintLayout) rootView, appBarLayout, publishFrame,
          bgImage, contentLayout, haveDataLayout, noDataLayout, miniWorldIndicator, scrollView,
          titleBar, publishText, descriptionText, nickText, miniWorldPager);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
