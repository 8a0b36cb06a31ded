/*
 * Declares the data-bound holder for fragment_room_rank_list, exposing two LinearLayouts, a
 * MagicIndicator, two TextViews and a ViewPager. It carries two bindable values, a rank index and
 * a click listener, for the layout's expressions. The concrete subclass implements
 * setClickListener. inflate goes through ViewDataBinding.inflateInternal with the default
 * component unless the deprecated overload is given one.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public abstract class FragmentRoomRankListBinding extends ViewDataBinding {
  /**
   * Boxed Integer, so it may be null when no rank has been set.
   */
  @Bindable
  protected Integer rankIndex;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable slots the base class reserves; the six views
   * arrive already located by the subclass.
   */
  protected FragmentRoomRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, LinearLayout contentLayout, MagicIndicator magicIndicator,
      TextView titleText, TextView subtitleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.magicIndicator = magicIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.viewPager = viewPager;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentRoomRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoomRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root to a hierarchy itself.
    return ViewDataBinding.<FragmentRoomRankListBinding>inflateInternal(inflater, R.layout.fragment_room_rank_list, null, false, component);
  }
}
