/*
 * Declares the typed view fields and the click-listener variable for the dialog_box_more layout,
 * and leaves the binding work to a concrete subclass. The static inflate methods create the view
 * tree through the data-binding library, which picks the binding class for the layout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogBoxMoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ConstraintLayout csBoxRule;

  @NonNull
  public final ConstraintLayout csGetKey;

  @NonNull
  public final ConstraintLayout csHistory;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvBoxRule;

  @NonNull
  public final AppCompatTextView tvGetKey;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final View view;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Written by the subclass's setClickListener. It is marked Bindable so that a change can be
   * announced to property observers.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Protected so that only subclasses build it. _localFieldCount is passed to the base class
   * unchanged and sizes its tracking of observable fields.
   */
  protected DialogBoxMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout backgroundView, ConstraintLayout csBoxRule, ConstraintLayout csGetKey,
      ConstraintLayout csHistory, AppCompatImageView ivMore, AppCompatTextView tvBoxRule,
      AppCompatTextView tvGetKey, AppCompatTextView tvHistory, View view, View viewOne,
      View viewThree, View viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.csBoxRule = csBoxRule;
    this.csGetKey = csGetKey;
    this.csHistory = csHistory;
    this.ivMore = ivMore;
    this.tvBoxRule = tvBoxRule;
    this.tvGetKey = tvGetKey;
    this.tvHistory = tvHistory;
    this.view = view;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @NonNull
  public static DialogBoxMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which stays null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBoxMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the result is a detached tree whose root layout
    // params are not resolved against any container.
    return ViewDataBinding.<DialogBoxMoreBinding>inflateInternal(inflater, R.layout.dialog_box_more, null, false, component);
  }
}
