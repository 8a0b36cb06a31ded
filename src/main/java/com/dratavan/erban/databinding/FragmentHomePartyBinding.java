/*
 * Declares the typed holder for the fragment_home_party layout: one final field per view that has
 * an id, plus two bindable variables, a RoomInfo and a nullable Boolean. The concrete subclass
 * turns these variables into view visibility. The inflate methods hand the layout to the data
 * binding library, which builds a subclass and passes the views it found to the protected
 * constructor. Callers then push data through setRoomInfo and setHidden, whose implementations
 * mark the value dirty and schedule a rebind instead of touching views at once.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.FixRoomTitleTextView;
import com.dratavan.erban.avroom.widget.RoomEffectView;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public abstract class FragmentHomePartyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout roomLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGoodNumber;

  @NonNull
  public final ImageView ivHighAudio;

  @NonNull
  public final ImageView ivRank0Home;

  @NonNull
  public final CircleImageView ivRank1Home;

  @NonNull
  public final CircleImageView ivRank2Home;

  @NonNull
  public final AppCompatImageView ivRank0;

  @NonNull
  public final ImageView ivRoomShare;

  @NonNull
  public final LinearLayout layoutId;

  @NonNull
  public final LinearLayout llRoomInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView roomBack;

  @NonNull
  public final RoomEffectView roomEffectView;

  @NonNull
  public final FixRoomTitleTextView roomId;

  @NonNull
  public final ImageView roomMore;

  @NonNull
  public final TextView roomNums;

  @NonNull
  public final FixRoomTitleTextView roomTitle;

  @NonNull
  public final SVGAImageView svgaImageViewBg;

  @NonNull
  public final AppCompatTextView tvDefendTeamName;

  @NonNull
  public final AppCompatImageView tvFollowRoom;

  /**
   * The subclass reads this when bindings run. Assigning it directly skips the dirty flag and the
   * rebind that setRoomInfo triggers, so the views would not update.
   */
  @Bindable
  protected RoomInfo mRoomInfo;

  /**
   * Boxed so it may be null. The subclass unboxes null as false, which leaves ivBg visible.
   */
  @Bindable
  protected Boolean mHidden;

  /**
   * _localFieldCount is the number of observable fields the library tracks for this binding; the
   * subclass passes 0. Each view argument is stored unchanged in the matching final field.
   */
  protected FragmentHomePartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout roomLayout, ImageView ivBg,
      AppCompatImageView ivGoodNumber, ImageView ivHighAudio, ImageView ivRank0Home,
      CircleImageView ivRank1Home, CircleImageView ivRank2Home, AppCompatImageView ivRank0,
      ImageView ivRoomShare, LinearLayout layoutId, LinearLayout llRoomInfo, LinearLayout llTitle,
      ImageView roomBack, RoomEffectView roomEffectView, FixRoomTitleTextView roomId,
      ImageView roomMore, TextView roomNums, FixRoomTitleTextView roomTitle,
      SVGAImageView svgaImageViewBg, AppCompatTextView tvDefendTeamName,
      AppCompatImageView tvFollowRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.roomLayout = roomLayout;
    this.ivBg = ivBg;
    this.ivGoodNumber = ivGoodNumber;
    this.ivHighAudio = ivHighAudio;
    this.ivRank0Home = ivRank0Home;
    this.ivRank1Home = ivRank1Home;
    this.ivRank2Home = ivRank2Home;
    this.ivRank0 = ivRank0;
    this.ivRoomShare = ivRoomShare;
    this.layoutId = layoutId;
    this.llRoomInfo = llRoomInfo;
    this.llTitle = llTitle;
    this.roomBack = roomBack;
    this.roomEffectView = roomEffectView;
    this.roomId = roomId;
    this.roomMore = roomMore;
    this.roomNums = roomNums;
    this.roomTitle = roomTitle;
    this.svgaImageViewBg = svgaImageViewBg;
    this.tvDefendTeamName = tvDefendTeamName;
    this.tvFollowRoom = tvFollowRoom;
  }

  /**
   * Implementations store the value, set its dirty bit under the binding's lock and request a
   * rebind.
   */
  public abstract void setRoomInfo(@Nullable RoomInfo roomInfo);

  public abstract void setHidden(@Nullable Boolean hidden);

  @NonNull
  public static FragmentHomePartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the globally registered default component, which may be null when none has
    // been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the returned root is free-standing and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentHomePartyBinding>inflateInternal(inflater, R.layout.fragment_home_party, null, false, component);
  }
}
