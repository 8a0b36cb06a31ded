/*
 * Declares the typed holder for the room ranking list layout. It has six view fields fixed at
 * construction, plus two bindable variables: the selected tab type and a click listener. The
 * concrete subclass turns those variables into view state. Callers create the holder through
 * inflate and feed it through the two abstract setters.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;

public abstract class ActivityRoomRankListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final SVGAImageView bgSvgaImage;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass reads this as an int, with null counting as 0. A value of 0 selects firstTab and
   * 1 selects secondTab.
   */
  @Bindable
  protected Integer selectedType;

  /**
   * Shared by backButton and both tabs.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ActivityRoomRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout topLayout, SVGAImageView bgSvgaImage, TextView firstTab,
      TextView secondTab, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.topLayout = topLayout;
    this.bgSvgaImage = bgSvgaImage;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.viewPager = viewPager;
  }

  /**
   * The shown implementation stores the value, marks it dirty and schedules a rebind instead of
   * touching the views directly.
   */
  public abstract void setSelectedType(@Nullable Integer selectedType);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivityRoomRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomRankListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The cast holds only if the data binding runtime maps this layout to a subclass of this type.
    return (ActivityRoomRankListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_rank_list, null, false, bindingComponent);
  }
}
