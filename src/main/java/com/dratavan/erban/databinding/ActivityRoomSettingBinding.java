/*
 * Declares the typed holder for the room settings layout: a long set of final view fields, a view
 * stub proxy and one bindable click listener. The concrete subclass builds it by passing every
 * view through the protected constructor in a fixed order, and it implements setClickListener.
 * Callers get an instance through inflate, which runs the data binding runtime on the settings
 * layout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityRoomSettingBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor. Which layout view a field holds is
   * fixed only by the argument position the subclass passes.
   */
  @NonNull
  public final RelativeLayout settingsItemOne;

  @NonNull
  public final RelativeLayout settingsItemTwo;

  @NonNull
  public final RelativeLayout settingsItemThree;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final RelativeLayout settingsItemFour;

  @NonNull
  public final LinearLayout settingsGroupOne;

  @NonNull
  public final RelativeLayout settingsItemFive;

  @NonNull
  public final RelativeLayout settingsItemSix;

  @NonNull
  public final LinearLayout settingsGroupTwo;

  @NonNull
  public final RelativeLayout settingsItemSeven;

  @NonNull
  public final TextView settingsLabel;

  /**
   * The only EditText here. Its content is not tied to any bindable variable of this class, so it
   * is read and written through the view itself.
   */
  @NonNull
  public final EditText settingsInput;

  @NonNull
  public final TextView settingsValue;

  @NonNull
  public final RelativeLayout settingsItemEight;

  @NonNull
  public final RelativeLayout settingsItemNine;

  @NonNull
  public final RelativeLayout settingsItemTen;

  /**
   * The only ConstraintLayout field; the other containers are RelativeLayout or LinearLayout.
   */
  @NonNull
  public final ConstraintLayout settingsConstraint;

  @NonNull
  public final RelativeLayout settingsItemEleven;

  /**
   * The switch's checked state is not bound to a variable in this class, so callers read and set
   * it on the view directly.
   */
  @NonNull
  public final Switch settingsSwitch;

  @NonNull
  public final ImageView settingsIconOne;

  @NonNull
  public final ImageView settingsIconTwo;

  @NonNull
  public final ImageView settingsIconThree;

  @NonNull
  public final ImageView settingsIconFour;

  @NonNull
  public final ImageView settingsIconFive;

  /**
   * Typed with the app's own TitleBar class rather than a platform view.
   */
  @NonNull
  public final TitleBar settingsTitleBar;

  @NonNull
  public final TextView settingsTextOne;

  @NonNull
  public final TextView settingsTextTwo;

  @NonNull
  public final TextView settingsTextThree;

  @NonNull
  public final TextView settingsTextFour;

  @NonNull
  public final TextView settingsTextFive;

  @NonNull
  public final TextView settingsTextSix;

  @NonNull
  public final TextView settingsTextSeven;

  @NonNull
  public final TextView settingsTextEight;

  /**
   * Wraps a ViewStub, which may not be inflated yet. Use the proxy to check inflation or to reach
   * the inflated view, because the stub itself is replaced once inflated.
   */
  @NonNull
  public final ViewStubProxy settingsStub;

  /**
   * The only bindable variable here. It is null until setClickListener assigns it.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameter order is the contract with the subclass, which casts each slot of its bindings array
   * into this list. Inserting or reordering a parameter without matching the subclass would put
   * views into the wrong fields or fail a cast.
   */
  protected ActivityRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout settingsItemOne, RelativeLayout settingsItemTwo,
      RelativeLayout settingsItemThree, ImageView settingsIcon, RelativeLayout settingsItemFour,
      LinearLayout settingsGroupOne, RelativeLayout settingsItemFive,
      RelativeLayout settingsItemSix, LinearLayout settingsGroupTwo,
      RelativeLayout settingsItemSeven, TextView settingsLabel, EditText settingsInput,
      TextView settingsValue, RelativeLayout settingsItemEight, RelativeLayout settingsItemNine,
      RelativeLayout settingsItemTen, ConstraintLayout settingsConstraint,
      RelativeLayout settingsItemEleven, Switch settingsSwitch, ImageView settingsIconOne,
      ImageView settingsIconTwo, ImageView settingsIconThree, ImageView settingsIconFour,
      ImageView settingsIconFive, TitleBar settingsTitleBar, TextView settingsTextOne,
      TextView settingsTextTwo, TextView settingsTextThree, TextView settingsTextFour,
      TextView settingsTextFive, TextView settingsTextSix, TextView settingsTextSeven,
      TextView settingsTextEight, ViewStubProxy settingsStub) {
    // _localFieldCount is the number of observable fields the subclass tracks, passed straight to
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsItemOne = settingsItemOne;
    this.settingsItemTwo = settingsItemTwo;
    this.settingsItemThree = settingsItemThree;
    this.settingsIcon = settingsIcon;
    this.settingsItemFour = settingsItemFour;
    this.settingsGroupOne = settingsGroupOne;
    this.settingsItemFive = settingsItemFive;
    this.settingsItemSix = settingsItemSix;
    this.settingsGroupTwo = settingsGroupTwo;
    this.settingsItemSeven = settingsItemSeven;
    this.settingsLabel = settingsLabel;
    this.settingsInput = settingsInput;
    this.settingsValue = settingsValue;
    this.settingsItemEight = settingsItemEight;
    this.settingsItemNine = settingsItemNine;
    this.settingsItemTen = settingsItemTen;
    this.settingsConstraint = settingsConstraint;
    this.settingsItemEleven = settingsItemEleven;
    this.settingsSwitch = settingsSwitch;
    this.settingsIconOne = settingsIconOne;
    this.settingsIconTwo = settingsIconTwo;
    this.settingsIconThree = settingsIconThree;
    this.settingsIconFour = settingsIconFour;
    this.settingsIconFive = settingsIconFive;
    this.settingsTitleBar = settingsTitleBar;
    this.settingsTextOne = settingsTextOne;
    this.settingsTextTwo = settingsTextTwo;
    this.settingsTextThree = settingsTextThree;
    this.settingsTextFour = settingsTextFour;
    this.settingsTextFive = settingsTextFive;
    this.settingsTextSix = settingsTextSix;
    this.settingsTextSeven = settingsTextSeven;
    this.settingsTextEight = settingsTextEight;
    this.settingsStub = settingsStub;
  }

  /**
   * Abstract; the subclass decides how the listener is stored and reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component held by DataBindingUtil, which may be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach. The runtime picks the concrete binding for this
    // layout, and the cast requires it to extend this class.
    return (ActivityRoomSettingBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_setting, null, false, bindingComponent);
  }
}
