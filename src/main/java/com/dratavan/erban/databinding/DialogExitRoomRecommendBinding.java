/*
 * Keeps typed references to the nine views of the dialog_exit_room_recommend layout so the dialog
 * can fill them in and wire their clicks. A subclass passes every view in through the protected
 * constructor, which stores each one unchanged in a public final field. Both inflate methods end
 * in ViewDataBinding.inflateInternal, which inflates the layout and returns the binding registered
 * for it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.LivingIconView;

/**
 * Binding for dialog_exit_room_recommend: the room recommended on leaving (its cover, title and
 * online count), the leave and enter buttons and the don't-show-again box.
 */
public abstract class DialogExitRoomRecommendBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox notShowAgainCheck;
  @NonNull
  public final RoundedImageView avatarView;
  @NonNull
  public final RoundedImageView bannerView;
  @NonNull
  public final LivingIconView animView;
  @NonNull
  public final TextView closeButton;
  @NonNull
  public final TextView enterButton;
  @NonNull
  public final TextView onlineText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView tvTitle;

  /**
   * Nothing here looks views up or checks them for null, so all nine must come from the same
   * inflated _root that the superclass receives.
   */
  protected DialogExitRoomRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox notShowAgainCheck, RoundedImageView avatarView, RoundedImageView bannerView,
      LivingIconView animView, TextView closeButton, TextView enterButton, TextView onlineText,
      TextView titleText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notShowAgainCheck = notShowAgainCheck;
    this.avatarView = avatarView;
    this.bannerView = bannerView;
    this.animView = animView;
    this.closeButton = closeButton;
    this.enterButton = enterButton;
    this.onlineText = onlineText;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the tree to root; false with a non-null root only borrows its layout
   * parameters.
   */
  @NonNull
  public static DialogExitRoomRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogExitRoomRecommendBinding>inflateInternal(inflater, R.layout.dialog_exit_room_recommend, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExitRoomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so both overloads share one inflation path.
    return inflate(inflater, null, false);
  }
}
