/*
 * Binds ShareSecretCodeDialog's title, three share buttons and cancel button from the inflated
 * layout, and wires each of the four buttons to the dialog's onViewClicked through a debouncing
 * listener. unbind clears the dialog's view fields and the four listeners, and can run once per
 * binding.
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

public class ShareSecretCodeDialog_ViewBinding implements Unbinder {
  private ShareSecretCodeDialog target;

  /**
   * These four references are kept here so that unbind can still remove their listeners after the
   * dialog's fields are nulled.
   */
  private View viewErban;

  private View viewWeixin;

  private View viewQq;

  private View viewCancel;

  @UiThread
  public ShareSecretCodeDialog_ViewBinding(ShareSecretCodeDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found, then cast: findRequiredView fails on a missing id and castView fails on a
    // view of another type, each naming the field in its message.
    view = Utils.findRequiredView(source, R.id.tv_erban, "field 'tvErban' and method 'onViewClicked'");
    target.tvErban = Utils.castView(view, R.id.tv_erban, "field 'tvErban'", TextView.class);
    viewErban = view;
    // Debouncing keeps a quick double tap from calling the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tvWeixin' and method 'onViewClicked'");
    target.tvWeixin = Utils.castView(view, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = Utils.castView(view, R.id.tv_qq, "field 'tvQq'", TextView.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ShareSecretCodeDialog target = this.target;
    // Guards against a second call, which would otherwise hit the view references already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvErban = null;
    target.tvWeixin = null;
    target.tvQq = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous classes' hold on the old target.
    viewErban.setOnClickListener(null);
    viewErban = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
