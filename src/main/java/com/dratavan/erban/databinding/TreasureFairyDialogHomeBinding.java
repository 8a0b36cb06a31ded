/*
 * Wraps the inflated treasure_fairy_dialog_home layout so callers reach its views through typed
 * final fields instead of repeated lookups. Either inflate overload inflates the layout and hands
 * the root to bind. bind resolves each required view by ID, stops at the first one not found, and
 * otherwise passes all of them to the private constructor. The resulting object only holds
 * references: the views stay in the view tree under the root, and container is that same root
 * object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.treasurefairy.view.HomeItemView;

public final class TreasureFairyDialogHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in container as
   * well, so both names refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Twelve HomeItemView slots, fairy_item_0 through fairy_item_11. They are declared and looked up
   * in the text order of their IDs (0, 1, 10, 11, 2 … 9), not numeric order, and the constructor
   * takes them in that same position order.
   */
  @NonNull
  public final HomeItemView fairyItem0;

  @NonNull
  public final HomeItemView fairyItem1;

  @NonNull
  public final HomeItemView fairyItem10;

  @NonNull
  public final HomeItemView fairyItem11;

  @NonNull
  public final HomeItemView fairyItem2;

  @NonNull
  public final HomeItemView fairyItem3;

  @NonNull
  public final HomeItemView fairyItem4;

  @NonNull
  public final HomeItemView fairyItem5;

  @NonNull
  public final HomeItemView fairyItem6;

  @NonNull
  public final HomeItemView fairyItem7;

  @NonNull
  public final HomeItemView fairyItem8;

  @NonNull
  public final HomeItemView fairyItem9;

  /**
   * Eight image views, each required by bind; having a fixed ID is enough, since bind checks
   * nothing beyond presence and type.
   */
  @NonNull
  public final ImageView fairyTreasure;

  @NonNull
  public final ImageView luckyStone;

  @NonNull
  public final ImageView luckyStoneEmpty;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView myFairy;

  @NonNull
  public final ImageView open1;

  @NonNull
  public final ImageView open10;

  @NonNull
  public final ImageView open100;

  @NonNull
  public final LinearLayout prizeHint;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Four TextViews; as with the other fields, bind requires each to exist but does not read or set
   * their text.
   */
  @NonNull
  public final TextView currentLuckyValue;

  @NonNull
  public final TextView currentLuckyValueText;

  @NonNull
  public final TextView keyNum;

  @NonNull
  public final TextView shortLuckyValue;

  /**
   * These four are typed as plain View, so any widget under these IDs is accepted; only presence
   * is checked.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgLuckyValue;

  @NonNull
  public final View luckyStoneDefault;

  @NonNull
  public final View prizeClick;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null after its
   * checks. Many parameters share a type, so a mistaken argument order in bind would compile but
   * wire the wrong views.
   */
  private TreasureFairyDialogHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull HomeItemView fairyItem0, @NonNull HomeItemView fairyItem1,
      @NonNull HomeItemView fairyItem10, @NonNull HomeItemView fairyItem11,
      @NonNull HomeItemView fairyItem2, @NonNull HomeItemView fairyItem3,
      @NonNull HomeItemView fairyItem4, @NonNull HomeItemView fairyItem5,
      @NonNull HomeItemView fairyItem6, @NonNull HomeItemView fairyItem7,
      @NonNull HomeItemView fairyItem8, @NonNull HomeItemView fairyItem9,
      @NonNull ImageView fairyTreasure, @NonNull ImageView luckyStone,
      @NonNull ImageView luckyStoneEmpty, @NonNull ImageView more, @NonNull ImageView myFairy,
      @NonNull ImageView open1, @NonNull ImageView open10, @NonNull ImageView open100,
      @NonNull LinearLayout prizeHint, @NonNull ConstraintLayout container,
      @NonNull TextView currentLuckyValue, @NonNull TextView currentLuckyValueText,
      @NonNull TextView keyNum, @NonNull TextView shortLuckyValue, @NonNull View viewBg,
      @NonNull View viewBgLuckyValue, @NonNull View luckyStoneDefault, @NonNull View prizeClick) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.fairyItem0 = fairyItem0;
    this.fairyItem1 = fairyItem1;
    this.fairyItem10 = fairyItem10;
    this.fairyItem11 = fairyItem11;
    this.fairyItem2 = fairyItem2;
    this.fairyItem3 = fairyItem3;
    this.fairyItem4 = fairyItem4;
    this.fairyItem5 = fairyItem5;
    this.fairyItem6 = fairyItem6;
    this.fairyItem7 = fairyItem7;
    this.fairyItem8 = fairyItem8;
    this.fairyItem9 = fairyItem9;
    this.fairyTreasure = fairyTreasure;
    this.luckyStone = luckyStone;
    this.luckyStoneEmpty = luckyStoneEmpty;
    this.more = more;
    this.myFairy = myFairy;
    this.open1 = open1;
    this.open10 = open10;
    this.open100 = open100;
    this.prizeHint = prizeHint;
    this.container = container;
    this.currentLuckyValue = currentLuckyValue;
    this.currentLuckyValueText = currentLuckyValueText;
    this.keyNum = keyNum;
    this.shortLuckyValue = shortLuckyValue;
    this.viewBg = viewBg;
    this.viewBgLuckyValue = viewBgLuckyValue;
    this.luckyStoneDefault = luckyStoneDefault;
    this.prizeClick = prizeClick;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without layout params from any parent until
   * something adds it.
   */
  @NonNull
  public static TreasureFairyDialogHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only so the root's layout params are generated from
   * it. Attaching is left false there and done by addView instead, so attachToParent true with a
   * null parent throws NullPointerException from addView.
   */
  @NonNull
  public static TreasureFairyDialogHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.treasure_fairy_dialog_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout. The root must be a ConstraintLayout;
   * otherwise the cast below throws ClassCastException, once the lookups before it have succeeded.
   */
  @NonNull
  public static TreasureFairyDialogHomeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still holding the ID just tried. The block only ends
    // normally by returning, so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // Lookup order follows the text order of the ID names. If both fairy_item_10 and
      // fairy_item_2 are absent, the exception names fairy_item_10, because it is tried first.
      id = R.id.fairy_item_0;
      HomeItemView fairyItem0 = rootView.findViewById(id);
      if (fairyItem0 == null) {
        break missingId;
      }

      id = R.id.fairy_item_1;
      HomeItemView fairyItem1 = rootView.findViewById(id);
      if (fairyItem1 == null) {
        break missingId;
      }

      id = R.id.fairy_item_10;
      HomeItemView fairyItem10 = rootView.findViewById(id);
      if (fairyItem10 == null) {
        break missingId;
      }

      id = R.id.fairy_item_11;
      HomeItemView fairyItem11 = rootView.findViewById(id);
      if (fairyItem11 == null) {
        break missingId;
      }

      id = R.id.fairy_item_2;
      HomeItemView fairyItem2 = rootView.findViewById(id);
      if (fairyItem2 == null) {
        break missingId;
      }

      id = R.id.fairy_item_3;
      HomeItemView fairyItem3 = rootView.findViewById(id);
      if (fairyItem3 == null) {
        break missingId;
      }

      id = R.id.fairy_item_4;
      HomeItemView fairyItem4 = rootView.findViewById(id);
      if (fairyItem4 == null) {
        break missingId;
      }

      id = R.id.fairy_item_5;
      HomeItemView fairyItem5 = rootView.findViewById(id);
      if (fairyItem5 == null) {
        break missingId;
      }

      id = R.id.fairy_item_6;
      HomeItemView fairyItem6 = rootView.findViewById(id);
      if (fairyItem6 == null) {
        break missingId;
      }

      id = R.id.fairy_item_7;
      HomeItemView fairyItem7 = rootView.findViewById(id);
      if (fairyItem7 == null) {
        break missingId;
      }

      id = R.id.fairy_item_8;
      HomeItemView fairyItem8 = rootView.findViewById(id);
      if (fairyItem8 == null) {
        break missingId;
      }

      id = R.id.fairy_item_9;
      HomeItemView fairyItem9 = rootView.findViewById(id);
      if (fairyItem9 == null) {
        break missingId;
      }

      id = R.id.iv_fairy_treasure;
      ImageView fairyTreasure = rootView.findViewById(id);
      if (fairyTreasure == null) {
        break missingId;
      }

      id = R.id.iv_lucky_stone;
      ImageView luckyStone = rootView.findViewById(id);
      if (luckyStone == null) {
        break missingId;
      }

      id = R.id.iv_lucky_stone_empty;
      ImageView luckyStoneEmpty = rootView.findViewById(id);
      if (luckyStoneEmpty == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.iv_my_fairy;
      ImageView myFairy = rootView.findViewById(id);
      if (myFairy == null) {
        break missingId;
      }

      id = R.id.iv_open_1;
      ImageView open1 = rootView.findViewById(id);
      if (open1 == null) {
        break missingId;
      }

      id = R.id.iv_open_10;
      ImageView open10 = rootView.findViewById(id);
      if (open10 == null) {
        break missingId;
      }

      id = R.id.iv_open_100;
      ImageView open100 = rootView.findViewById(id);
      if (open100 == null) {
        break missingId;
      }

      id = R.id.ll_prize_hint;
      LinearLayout prizeHint = rootView.findViewById(id);
      if (prizeHint == null) {
        break missingId;
      }

      // The root is cast here rather than searched for. A root of another type fails with
      // ClassCastException, but only after the 22 lookups above have all found their views.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_current_lucky_value;
      TextView currentLuckyValue = rootView.findViewById(id);
      if (currentLuckyValue == null) {
        break missingId;
      }

      id = R.id.tv_current_lucky_value_text;
      TextView currentLuckyValueText = rootView.findViewById(id);
      if (currentLuckyValueText == null) {
        break missingId;
      }

      id = R.id.tv_key_num;
      TextView keyNum = rootView.findViewById(id);
      if (keyNum == null) {
        break missingId;
      }

      id = R.id.tv_short_lucky_value;
      TextView shortLuckyValue = rootView.findViewById(id);
      if (shortLuckyValue == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_lucky_value;
      View viewBgLuckyValue = rootView.findViewById(id);
      if (viewBgLuckyValue == null) {
        break missingId;
      }

      id = R.id.view_lucky_stone_default;
      View luckyStoneDefault = rootView.findViewById(id);
      if (luckyStoneDefault == null) {
        break missingId;
      }

      id = R.id.view_prize_click;
      View prizeClick = rootView.findViewById(id);
      if (prizeClick == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the root is cast again for the rootView
      // argument, the same object already held in container.
      return new TreasureFairyDialogHomeBinding((ConstraintLayout) rootView, checkBox, fairyItem0,
          fairyItem1, fairyItem10, fairyItem11, fairyItem2, fairyItem3, fairyItem4, fairyItem5,
          fairyItem6, fairyItem7, fairyItem8, fairyItem9, fairyTreasure, luckyStone,
          luckyStoneEmpty, more, myFairy, open1, open10, open100, prizeHint, container,
          currentLuckyValue, currentLuckyValueText, keyNum, shortLuckyValue, viewBg, viewBgLuckyValue,
          luckyStoneDefault, prizeClick);
    }
    // Turns the numeric ID into its full resource name (package:type/entry) for the message;
    // getResourceName throws Resources.NotFoundException if the ID cannot be resolved against this
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see only an unchecked NullPointerException; the missing view is identifiable solely
    // from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
