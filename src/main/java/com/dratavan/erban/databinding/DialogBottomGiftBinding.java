/*
 * Binds the views of the dialog_bottom_gift layout to typed fields so callers can reach them
 * without doing their own lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. Bind finds each required child by id and fails fast on the first one that
 * is absent. Only bind calls the private constructor, and only after every lookup has succeeded,
 * so every public field of a returned object refers to a view in the same tree. The root must be a
 * ConstraintLayout and is exposed both through getRoot and through the rootLayout field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.mmin18.widget.RealtimeBlurView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.gift.dialog.PageIndicatorView;
import com.dratavan.erban.ui.widget.magicindicator.GiftIndicator;
import com.dratavan.xchat_android_library.widget.DrawableCenterTextView;

/**
 * Holds one final reference per required view. The references are set at construction and never
 * reassigned, so a binding stays tied to the tree it was built from, and another copy of the
 * layout needs a new inflate or bind call.
 */
public final class DialogBottomGiftBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; it is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSendMagic;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final EditText etGiftMessage;

  @NonNull
  public final GiftIndicator giftIndicator;

  @NonNull
  public final LinearLayout giftNumberLayout;

  @NonNull
  public final TextView giftNumberText;

  @NonNull
  public final ViewPager gridView;

  @NonNull
  public final HorizontalScrollView hsvTabs;

  @NonNull
  public final PageIndicatorView indicator;

  @NonNull
  public final CircleImageView ivAvatarCharm;

  @NonNull
  public final ImageView ivDrawGiftClose;

  @NonNull
  public final ImageView ivDrawGiftRemoveAll;

  @NonNull
  public final ImageView ivDrawGiftRemoveLast;

  @NonNull
  public final ImageView ivFirstRecharge;

  @NonNull
  public final ImageView ivGiftNumberOptions;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivWeekStarIcon;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutLoadFailed;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final RelativeLayout layoutRecharge;

  /**
   * Filled with the root view itself rather than with a child lookup, so this field and getRoot
   * always hold the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llDrawGift;

  @NonNull
  public final LinearLayout llGiftPanel;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final LinearLayout llStarWeek;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llWeekStarDetail;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RealtimeBlurView realtimeBlurView;

  @NonNull
  public final RelativeLayout rlAvatars;

  @NonNull
  public final LinearLayout sendContainer;

  @NonNull
  public final TextView tvDrawGiftTips;

  @NonNull
  public final TextView tvGiftValue;

  @NonNull
  public final TextView tvLuckyBagIntro;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvTextGold;

  @NonNull
  public final TextView tvWeekStarDesc;

  @NonNull
  public final TextView tvWeekStarEmpty;

  @NonNull
  public final TextView tvWeekStarFirstUsername;

  @NonNull
  public final DrawableCenterTextView tvWeekStarIn;

  /**
   * Reached only from bind, which passes its rootLayout local twice: once as rootView and once as
   * rootLayout. Every argument has already been checked for null there, which is what backs the
   * NonNull marks on the fields.
   */
  private DialogBottomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull RecyclerView avatarList, @NonNull Button btnSend,
      @NonNull Button btnSendMagic,
      @NonNull LinearLayout descLayout, @NonNull EditText etGiftMessage,
      @NonNull GiftIndicator giftIndicator, @NonNull LinearLayout giftNumberLayout,
      @NonNull TextView giftNumberText, @NonNull ViewPager gridView,
      @NonNull HorizontalScrollView hsvTabs, @NonNull PageIndicatorView indicator,
      @NonNull CircleImageView ivAvatarCharm, @NonNull ImageView ivDrawGiftClose,
      @NonNull ImageView ivDrawGiftRemoveAll, @NonNull ImageView ivDrawGiftRemoveLast,
      @NonNull ImageView ivFirstRecharge, @NonNull ImageView ivGiftNumberOptions,
      @NonNull ImageView ivLoading, @NonNull ImageView ivWeekStarIcon,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout layoutLoadFailed,
      @NonNull LinearLayout layoutLoading, @NonNull RelativeLayout layoutRecharge,
      @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llDrawGift, @NonNull LinearLayout llGiftPanel,
      @NonNull LinearLayout llGifts, @NonNull LinearLayout llStarWeek,
      @NonNull LinearLayout llTabs, @NonNull LinearLayout llWeekStarDetail, @NonNull TextView nick,
      @NonNull RealtimeBlurView realtimeBlurView, @NonNull RelativeLayout rlAvatars,
      @NonNull LinearLayout sendContainer, @NonNull TextView tvDrawGiftTips,
      @NonNull TextView tvGiftValue, @NonNull TextView tvLuckyBagIntro,
      @NonNull TextView tvRecharge, @NonNull TextView tvReload, @NonNull TextView tvTextGold,
      @NonNull TextView tvWeekStarDesc, @NonNull TextView tvWeekStarEmpty,
      @NonNull TextView tvWeekStarFirstUsername, @NonNull DrawableCenterTextView tvWeekStarIn) {
    // Plain field copies in parameter order. Adding a field here needs a matching parameter and a
    // matching argument in the constructor call at the end of bind.
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarList = avatarList;
    this.btnSend = btnSend;
    this.btnSendMagic = btnSendMagic;
    this.descLayout = descLayout;
    this.etGiftMessage = etGiftMessage;
    this.giftIndicator = giftIndicator;
    this.giftNumberLayout = giftNumberLayout;
    this.giftNumberText = giftNumberText;
    this.gridView = gridView;
    this.hsvTabs = hsvTabs;
    this.indicator = indicator;
    this.ivAvatarCharm = ivAvatarCharm;
    this.ivDrawGiftClose = ivDrawGiftClose;
    this.ivDrawGiftRemoveAll = ivDrawGiftRemoveAll;
    this.ivDrawGiftRemoveLast = ivDrawGiftRemoveLast;
    this.ivFirstRecharge = ivFirstRecharge;
    this.ivGiftNumberOptions = ivGiftNumberOptions;
    this.ivLoading = ivLoading;
    this.ivWeekStarIcon = ivWeekStarIcon;
    this.layoutEmpty = layoutEmpty;
    this.layoutLoadFailed = layoutLoadFailed;
    this.layoutLoading = layoutLoading;
    this.layoutRecharge = layoutRecharge;
    this.rootLayout = rootLayout;
    this.llDrawGift = llDrawGift;
    this.llGiftPanel = llGiftPanel;
    this.llGifts = llGifts;
    this.llStarWeek = llStarWeek;
    this.llTabs = llTabs;
    this.llWeekStarDetail = llWeekStarDetail;
    this.nick = nick;
    this.realtimeBlurView = realtimeBlurView;
    this.rlAvatars = rlAvatars;
    this.sendContainer = sendContainer;
    this.tvDrawGiftTips = tvDrawGiftTips;
    this.tvGiftValue = tvGiftValue;
    this.tvLuckyBagIntro = tvLuckyBagIntro;
    this.tvRecharge = tvRecharge;
    this.tvReload = tvReload;
    this.tvTextGold = tvTextGold;
    this.tvWeekStarDesc = tvWeekStarDesc;
    this.tvWeekStarEmpty = tvWeekStarEmpty;
    this.tvWeekStarFirstUsername = tvWeekStarFirstUsername;
    this.tvWeekStarIn = tvWeekStarIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls give the same instance.
    return rootView;
  }

  @NonNull
  public static DialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached copy of the layout: with no parent there is nothing to attach to, and the
    // root element's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because LayoutInflater
    // would otherwise return the parent instead of the new root, and bind needs the new root.
    // Passing parent still lets the root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.dialog_bottom_gift, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Attaching happens only after inflation, so root stays the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw, so a layout that drops one of these ids fails here
    // at inflate time rather than at first use of the field.
    return bind(root);
  }

  /**
   * Works on any view whose tree carries all the ids below, not only on one just inflated here.
   * rootView itself must be a ConstraintLayout, or the cast further down throws
   * ClassCastException.
   */
  @NonNull
  public static DialogBottomGiftBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // error path; reaching its return means every lookup found a view. Lookups run in a fixed
    // order and stop at the first failure, so when several ids are absent only the earliest one in
    // this order is reported.
    missingId: {
      // findViewById searches rootView and all of its descendants. The declared type of each local
      // sets the cast, so an id that names a view of another class throws ClassCastException at
      // that line instead of returning null.
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      // A null result means the id is not in this tree. At that point id still holds R.id.avatar,
      // which the error path turns into its resource name.
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_list;
      RecyclerView avatarList = rootView.findViewById(id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling btn_sendMagic, so the layout must use exactly that
      // entry name for this lookup to succeed.
      id = R.id.btn_sendMagic;
      Button btnSendMagic = rootView.findViewById(id);
      if (btnSendMagic == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.et_gift_message;
      EditText etGiftMessage = rootView.findViewById(id);
      if (etGiftMessage == null) {
        break missingId;
      }

      id = R.id.gift_indicator;
      GiftIndicator giftIndicator = rootView.findViewById(id);
      if (giftIndicator == null) {
        break missingId;
      }

      id = R.id.gift_number_layout;
      LinearLayout giftNumberLayout = rootView.findViewById(id);
      if (giftNumberLayout == null) {
        break missingId;
      }

      id = R.id.gift_number_text;
      TextView giftNumberText = rootView.findViewById(id);
      if (giftNumberText == null) {
        break missingId;
      }

      id = R.id.gridView;
      ViewPager gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.hsv_tabs;
      HorizontalScrollView hsvTabs = rootView.findViewById(id);
      if (hsvTabs == null) {
        break missingId;
      }

      id = R.id.indicator;
      PageIndicatorView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_avatar_charm;
      CircleImageView ivAvatarCharm = rootView.findViewById(id);
      if (ivAvatarCharm == null) {
        break missingId;
      }

      id = R.id.iv_draw_gift_close;
      ImageView ivDrawGiftClose = rootView.findViewById(id);
      if (ivDrawGiftClose == null) {
        break missingId;
      }

      id = R.id.iv_draw_gift_remove_all;
      ImageView ivDrawGiftRemoveAll = rootView.findViewById(id);
      if (ivDrawGiftRemoveAll == null) {
        break missingId;
      }

      id = R.id.iv_draw_gift_remove_last;
      ImageView ivDrawGiftRemoveLast = rootView.findViewById(id);
      if (ivDrawGiftRemoveLast == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge;
      ImageView ivFirstRecharge = rootView.findViewById(id);
      if (ivFirstRecharge == null) {
        break missingId;
      }

      id = R.id.iv_gift_number_options;
      ImageView ivGiftNumberOptions = rootView.findViewById(id);
      if (ivGiftNumberOptions == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_week_star_icon;
      ImageView ivWeekStarIcon = rootView.findViewById(id);
      if (ivWeekStarIcon == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_load_failed;
      LinearLayout layoutLoadFailed = rootView.findViewById(id);
      if (layoutLoadFailed == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_recharge;
      RelativeLayout layoutRecharge = rootView.findViewById(id);
      if (layoutRecharge == null) {
        break missingId;
      }

      // No lookup is done for the root: it is cast directly and id is not updated, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_draw_gift;
      LinearLayout llDrawGift = rootView.findViewById(id);
      if (llDrawGift == null) {
        break missingId;
      }

      id = R.id.ll_gift_panel;
      LinearLayout llGiftPanel = rootView.findViewById(id);
      if (llGiftPanel == null) {
        break missingId;
      }

      id = R.id.ll_gifts;
      LinearLayout llGifts = rootView.findViewById(id);
      if (llGifts == null) {
        break missingId;
      }

      id = R.id.ll_star_week;
      LinearLayout llStarWeek = rootView.findViewById(id);
      if (llStarWeek == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.ll_week_star_detail;
      LinearLayout llWeekStarDetail = rootView.findViewById(id);
      if (llWeekStarDetail == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.realtime_blur_view;
      RealtimeBlurView realtimeBlurView = rootView.findViewById(id);
      if (realtimeBlurView == null) {
        break missingId;
      }

      id = R.id.rl_avatars;
      RelativeLayout rlAvatars = rootView.findViewById(id);
      if (rlAvatars == null) {
        break missingId;
      }

      id = R.id.send_container;
      LinearLayout sendContainer = rootView.findViewById(id);
      if (sendContainer == null) {
        break missingId;
      }

      id = R.id.tv_draw_gift_tips;
      TextView tvDrawGiftTips = rootView.findViewById(id);
      if (tvDrawGiftTips == null) {
        break missingId;
      }

      id = R.id.tv_gift_value;
      TextView tvGiftValue = rootView.findViewById(id);
      if (tvGiftValue == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bag_intro;
      TextView tvLuckyBagIntro = rootView.findViewById(id);
      if (tvLuckyBagIntro == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = rootView.findViewById(id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.tv_text_gold;
      TextView tvTextGold = rootView.findViewById(id);
      if (tvTextGold == null) {
        break missingId;
      }

      id = R.id.tv_week_star_desc;
      TextView tvWeekStarDesc = rootView.findViewById(id);
      if (tvWeekStarDesc == null) {
        break missingId;
      }

      id = R.id.tv_week_star_empty;
      TextView tvWeekStarEmpty = rootView.findViewById(id);
      if (tvWeekStarEmpty == null) {
        break missingId;
      }

      id = R.id.tv_week_star_first_username;
      TextView tvWeekStarFirstUsername = rootView.findViewById(id);
      if (tvWeekStarFirstUsername == null) {
        break missingId;
      }

      // Last lookup in the chain; if it fails, id holds R.id.tv_week_star_in when the block is
      // left.
      id = R.id.tv_week_star_in;
      DrawableCenterTextView tvWeekStarIn = rootView.findViewById(id);
      if (tvWeekStarIn == null) {
        break missingId;
      }

      // Reached only when every findViewById lookup above succeeded. The argument order must match
      // the constructor's parameter list exactly: many neighbouring parameters share a type, so a
      // swap would still compile but would bind the wrong view.
      return new DialogBottomGiftBinding(rootLayout, avatar, avatarList, btnSend,
          btnSendMagic, descLayout, etGiftMessage, giftIndicator, giftNumberLayout,
          giftNumberText, gridView, hsvTabs, indicator, ivAvatarCharm, ivDrawGiftClose,
          ivDrawGiftRemoveAll, ivDrawGiftRemoveLast, ivFirstRecharge, ivGiftNumberOptions, ivLoading,
          ivWeekStarIcon, layoutEmpty, layoutLoadFailed, layoutLoading, layoutRecharge, rootLayout,
          llDrawGift, llGiftPanel, llGifts, llStarWeek, llTabs, llWeekStarDetail, nick,
          realtimeBlurView, rlAvatars, sendContainer, tvDrawGiftTips, tvGiftValue, tvLuckyBagIntro,
          tvRecharge, tvReload, tvTextGold, tvWeekStarDesc, tvWeekStarEmpty, tvWeekStarFirstUsername,
          tvWeekStarIn);
    }
    // Turns the numeric id of the first absent view into its full resource name in
    // package:type/entry form. For example, if btn_send were missing, the name would end in
    // id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the message identifies which view of the
    // layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
