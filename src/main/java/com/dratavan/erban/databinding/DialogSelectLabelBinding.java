/*
 * Declares the base binding for the label selection dialog. It exposes a LabelsView, an extra text
 * view and a title text, plus a bindable click listener. Subclasses must implement
 * setClickListener, and getClickListener returns whatever they stored. Both inflate methods create
 * the layout unattached.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.donkingliang.labels.LabelsView;
import com.dratavan.erban.R;

public abstract class DialogSelectLabelBinding extends ViewDataBinding {
  @NonNull
  public final LabelsView labelsView;

  @NonNull
  public final TextView tvExtra;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The tvTitle argument is stored in titleText, so subclasses pass the title view in that last
   * position.
   */
  protected DialogSelectLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelsView labelsView, TextView tvExtra, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelsView = labelsView;
    this.tvExtra = tvExtra;
    this.titleText = tvTitle;
  }

  /**
   * Left to the subclass so that it can mark its dirty bits and schedule the view update when the
   * listener changes.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static DialogSelectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent. The caller must add the returned root and set the listener before
    // the pending rebind runs.
    return (DialogSelectLabelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_label, null, false, bindingComponent);
  }
}
