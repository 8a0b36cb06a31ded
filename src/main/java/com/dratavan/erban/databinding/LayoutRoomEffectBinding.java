/*
 * Declares the typed view fields of the room effect layout as an abstract ViewDataBinding: a
 * GiftV2View, five SVGAImageView players, an AnimView, and the dating countdown views. The static
 * inflate overloads go through ViewDataBinding.inflateInternal with R.layout.layout_room_effect.
 * The data binding library supplies the concrete subclass, LayoutRoomEffectBindingImpl, which
 * fills these fields from the inflated hierarchy. Callers hold this abstract type and reach the
 * views through its public fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.GiftV2View;

public abstract class LayoutRoomEffectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMenberInNotify;

  @NonNull
  public final FrameLayout flSvgaDating;

  @NonNull
  public final GiftV2View giftView;

  @NonNull
  public final ImageView ivDatingSvgaClose;

  @NonNull
  public final LinearLayout llDatingSvgaTime;

  @NonNull
  public final SVGAImageView roomCarSvga;

  @NonNull
  public final SVGAImageView roomLevelUpSvga;

  @NonNull
  public final SVGAImageView roomMenberInSvga;

  @NonNull
  public final SVGAImageView svgaDating;

  @NonNull
  public final SVGAImageView svgaWishList;

  @NonNull
  public final TextView tvDatingSecond;

  @NonNull
  public final AnimView vapAnimView;

  /**
   * Protected, so only a subclass can create it. The first three arguments go to ViewDataBinding,
   * and the rest are stored as given in the final fields.
   */
  protected LayoutRoomEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMenberInNotify, FrameLayout flSvgaDating, GiftV2View giftView,
      ImageView ivDatingSvgaClose, LinearLayout llDatingSvgaTime, SVGAImageView roomCarSvga,
      SVGAImageView roomLevelUpSvga, SVGAImageView roomMenberInSvga, SVGAImageView svgaDating,
      SVGAImageView svgaWishList, TextView tvDatingSecond, AnimView vapAnimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMenberInNotify = flMenberInNotify;
    this.flSvgaDating = flSvgaDating;
    this.giftView = giftView;
    this.ivDatingSvgaClose = ivDatingSvgaClose;
    this.llDatingSvgaTime = llDatingSvgaTime;
    this.roomCarSvga = roomCarSvga;
    this.roomLevelUpSvga = roomLevelUpSvga;
    this.roomMenberInSvga = roomMenberInSvga;
    this.svgaDating = svgaDating;
    this.svgaWishList = svgaWishList;
    this.tvDatingSecond = tvDatingSecond;
    this.vapAnimView = vapAnimView;
  }

  @NonNull
  public static LayoutRoomEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component. The one-argument form forwards
   * here with the default component.
   */
  @Deprecated
  @NonNull
  public static LayoutRoomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRoomEffectBinding>inflateInternal(inflater, R.layout.layout_room_effect, null, false, component);
  }

  @NonNull
  public static LayoutRoomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the parent-less form, but the caller can supply a parent for layout params and
    // choose whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRoomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it. With
    // attachToRoot true, the view is added to root.
    return ViewDataBinding.<LayoutRoomEffectBinding>inflateInternal(inflater, R.layout.layout_room_effect, root, attachToRoot, component);
  }
}
