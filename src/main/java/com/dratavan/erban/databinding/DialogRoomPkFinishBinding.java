/*
 * Exposes the nineteen views of dialog_room_pk_finish as typed public fields, ImageViews and
 * TextViews, for the blue and red sides, the charm and rich entries, a close control and the
 * backgrounds. The protected constructor assigns each field once, in a fixed order that the
 * implementation supplies. No data is bound here, so screens set images and text on the fields
 * themselves after calling one of the two inflate overloads, which differ only in the parent and
 * attach arguments.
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
 * Binding for dialog_room_pk_finish: the views its screen uses, each found by id.
 */
public abstract class DialogRoomPkFinishBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, from the array slot the implementation casts to
   * ImageView; a different view type in the layout would fail that cast.
   */
  @NonNull
  public final android.widget.ImageView ivBlueAvatar;

  @NonNull
  public final android.widget.ImageView ivBlueWin;

  @NonNull
  public final android.widget.ImageView ivCharmAvatar;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivRedAvatar;

  @NonNull
  public final android.widget.ImageView ivRedWin;

  @NonNull
  public final android.widget.ImageView ivRichAvatar;

  /**
   * First of eight TextViews that fill slots 8 to 15; text set here stays until the caller changes
   * it, because no binding expression writes to it.
   */
  @NonNull
  public final android.widget.TextView tvBlueAmount;

  @NonNull
  public final android.widget.TextView tvBlueTitle;

  @NonNull
  public final android.widget.TextView tvCharmNick;

  @NonNull
  public final android.widget.TextView tvCharmValue;

  @NonNull
  public final android.widget.TextView tvRedAmount;

  @NonNull
  public final android.widget.TextView tvRedTitle;

  @NonNull
  public final android.widget.TextView tvRichNick;

  @NonNull
  public final android.widget.TextView tvRichValue;

  /**
   * Typed ImageView like the avatars, so image setters work on the background views without a
   * cast.
   */
  @NonNull
  public final android.widget.ImageView viewCharmRankBg;

  @NonNull
  public final android.widget.ImageView viewContentBg;

  @NonNull
  public final android.widget.ImageView viewResultBg;

  @NonNull
  public final android.widget.ImageView viewRichRankBg;

  /**
   * Parameter order follows slots 1 to 19 in the implementation. Swapping two parameters of the
   * same type would silently bind the wrong view, and swapping two of different types would fail a
   * cast.
   */
  protected DialogRoomPkFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBlueAvatar,
      android.widget.ImageView ivBlueWin,
      android.widget.ImageView ivCharmAvatar,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivRedAvatar,
      android.widget.ImageView ivRedWin,
      android.widget.ImageView ivRichAvatar,
      android.widget.TextView tvBlueAmount,
      android.widget.TextView tvBlueTitle,
      android.widget.TextView tvCharmNick,
      android.widget.TextView tvCharmValue,
      android.widget.TextView tvRedAmount,
      android.widget.TextView tvRedTitle,
      android.widget.TextView tvRichNick,
      android.widget.TextView tvRichValue,
      android.widget.ImageView viewCharmRankBg,
      android.widget.ImageView viewContentBg,
      android.widget.ImageView viewResultBg,
      android.widget.ImageView viewRichRankBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlueAvatar = ivBlueAvatar;
    this.ivBlueWin = ivBlueWin;
    this.ivCharmAvatar = ivCharmAvatar;
    this.ivClose = ivClose;
    this.ivRedAvatar = ivRedAvatar;
    this.ivRedWin = ivRedWin;
    this.ivRichAvatar = ivRichAvatar;
    this.tvBlueAmount = tvBlueAmount;
    this.tvBlueTitle = tvBlueTitle;
    this.tvCharmNick = tvCharmNick;
    this.tvCharmValue = tvCharmValue;
    this.tvRedAmount = tvRedAmount;
    this.tvRedTitle = tvRedTitle;
    this.tvRichNick = tvRichNick;
    this.tvRichValue = tvRichValue;
    this.viewCharmRankBg = viewCharmRankBg;
    this.viewContentBg = viewContentBg;
    this.viewResultBg = viewResultBg;
    this.viewRichRankBg = viewRichRankBg;
  }

  @NonNull
  public static DialogRoomPkFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With a non-null root, the layout params of the inflated root come from that parent, and with
    // attachToRoot true the view is also added to it.
    return ViewDataBinding.<DialogRoomPkFinishBinding>inflateInternal(inflater, R.layout.dialog_room_pk_finish, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomPkFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ params on the XML root are not resolved against any
    // container, and the caller must add the view itself.
    return ViewDataBinding.<DialogRoomPkFinishBinding>inflateInternal(inflater, R.layout.dialog_room_pk_finish, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
