/*
 * Connects the hall-name screen's views to the activity. The constructor looks up the name field
 * and the clear icon in the source view and routes clicks on the icon to onViewClicked. unbind
 * reverses both steps, and a second call throws.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.LimitEditText;

public class HallNameSettingActivity_ViewBinding implements Unbinder {
  private HallNameSettingActivity target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  private View viewEditClear;

  @UiThread
  public HallNameSettingActivity_ViewBinding(final HallNameSettingActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is absent from the layout, so a layout
    // without these views fails at bind time.
    target.etHallName = Utils.findRequiredViewAsType(source, R.id.et_hall_name, "field 'etHallName'", LimitEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_edit_clear, "method 'onViewClicked'");
    viewEditClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HallNameSettingActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etHallName = null;

    viewEditClear.setOnClickListener(null);
    viewEditClear = null;
  }
}
