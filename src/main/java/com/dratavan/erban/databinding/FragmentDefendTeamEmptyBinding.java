/*
 * Data-binding base class for the empty state of the defend team fragment, exposing an image, a
 * text and a background view. Both inflate methods end in inflateInternal, which inflates the
 * layout without a parent and returns its binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class FragmentDefendTeamEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewBgDesc;

  protected FragmentDefendTeamEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView textView, View viewBgDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.viewBgDesc = viewBgDesc;
  }

  @NonNull
  public static FragmentDefendTeamEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDefendTeamEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated unattached, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentDefendTeamEmptyBinding>inflateInternal(inflater, R.layout.fragment_defend_team_empty, null, false, component);
  }
}
