/*
 * Binds the empty state of the background music list: a root RelativeLayout holding an image, a
 * tips text and two option texts. inflate builds a new, unattached tree. The bind methods wrap a
 * view already inflated from layout_bg_music_empty, using the default component unless one is
 * given.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Fields are public and final, set once by the constructor from the views the subclass finds.
 */
public abstract class LayoutBgMusicEmptyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.ImageView ivEmptyImg;

  @NonNull
  public final android.widget.TextView tvEmptyOption;

  @NonNull
  public final android.widget.TextView tvShareMusicOption;

  @NonNull
  public final android.widget.TextView tvTipsEmpty;

  /**
   * Receives the five views already found and cast by the subclass, in field order.
   */
  protected LayoutBgMusicEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout rootLayout,
      android.widget.ImageView ivEmptyImg,
      android.widget.TextView tvEmptyOption,
      android.widget.TextView tvShareMusicOption,
      android.widget.TextView tvTipsEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivEmptyImg = ivEmptyImg;
    this.tvEmptyOption = tvEmptyOption;
    this.tvShareMusicOption = tvShareMusicOption;
    this.tvTipsEmpty = tvTipsEmpty;
  }

  @NonNull
  public static LayoutBgMusicEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<LayoutBgMusicEmptyBinding>inflateInternal(inflater, R.layout.layout_bg_music_empty, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that is already in the tree; it delegates with the default component.
   */
  public static LayoutBgMusicEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBgMusicEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.layout_bg_music_empty, so the view is bound as this layout and the result
    // can be cast to this type.
    return (LayoutBgMusicEmptyBinding) bind(component, view, R.layout.layout_bg_music_empty);
  }
}
