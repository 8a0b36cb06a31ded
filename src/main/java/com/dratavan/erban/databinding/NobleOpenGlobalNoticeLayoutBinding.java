/*
 * Binds a layout whose root is itself a MarqueeLayout and needs no child lookups. inflate builds
 * the view from R.layout.noble_open_global_notice_layout and passes it to bind, which wraps the
 * root and exposes it through both getRoot and the marqueeLayout field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.MarqueeLayout;

import java.util.Objects;

public final class NobleOpenGlobalNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final MarqueeLayout rootView;

  @NonNull
  public final MarqueeLayout marqueeLayout;

  private NobleOpenGlobalNoticeLayoutBinding(@NonNull MarqueeLayout rootView,
      @NonNull MarqueeLayout marqueeLayout) {
    this.rootView = rootView;
    this.marqueeLayout = marqueeLayout;
  }

  @Override
  @NonNull
  public MarqueeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NobleOpenGlobalNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NobleOpenGlobalNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below so bind receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.noble_open_global_notice_layout, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NobleOpenGlobalNoticeLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView; with no child
    // lookups there is no missing-id path.
    Objects.requireNonNull(rootView, "rootView");

    // marqueeLayout is the very same object as rootView; a root of any other class throws
    // ClassCastException.
    MarqueeLayout marqueeLayout = (MarqueeLayout) rootView;

    return new NobleOpenGlobalNoticeLayoutBinding((MarqueeLayout) rootView, marqueeLayout);
  }
}
