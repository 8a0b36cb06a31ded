/*
 * Exposes the single SVGAImageView of fragment_fake_single_room as a final field and offers
 * inflate to build the layout with its binding; the view arrives through the protected constructor
 * from a subclass that has already located it.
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
 * Binding for fragment_fake_single_room: the views its screen uses, each found by id.
 */
public abstract class FragmentFakeSingleRoomBinding extends ViewDataBinding {
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaImageViewBg;

  protected FragmentFakeSingleRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.opensource.svgaplayer.SVGAImageView svgaImageViewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgaImageViewBg = svgaImageViewBg;
  }

  /**
   * Uses no parent view, so the root's layout_ attributes are not applied until the caller adds
   * the root to a container.
   */
  @NonNull
  public static FragmentFakeSingleRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentFakeSingleRoomBinding>inflateInternal(inflater, R.layout.fragment_fake_single_room, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
