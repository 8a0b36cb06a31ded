/*
 * Binds SecretCodeDialog's views from the inflated layout and routes taps on the cancel and share
 * views to its onViewClicked; unbind reverses this. The constructor must run before the dialog
 * reads its view fields, and unbind may run only once.
 */
package com.dratavan.erban.module_hall.secretcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public class SecretCodeDialog_ViewBinding implements Unbinder {
  private SecretCodeDialog target;

  /**
   * Kept so unbind can still detach the share listener after the dialog's own field is cleared.
   */
  private View viewClickToShare;

  private View viewCancel;

  @UiThread
  public SecretCodeDialog_ViewBinding(SecretCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvEmoji = Utils.findRequiredViewAsType(source, R.id.tv_emoji, "field 'tvEmoji'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    // findRequiredView throws if the id is absent, and this description, naming the field and the
    // method, goes into its message.
    view = Utils.findRequiredView(source, R.id.v_click_to_share, "field 'vClickToShare' and method 'onViewClicked'");
    target.vClickToShare = view;
    viewClickToShare = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShareIconText = Utils.findRequiredViewAsType(source, R.id.tv_share_icon_text, "field 'tvShareIconText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", SuperTextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecretCodeDialog target = this.target;
    // A second unbind throws here instead of reaching the listener views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEmoji = null;
    target.tvValidTime = null;
    target.vClickToShare = null;
    target.tvShareIconText = null;
    target.tvCancel = null;

    viewClickToShare.setOnClickListener(null);
    viewClickToShare = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
