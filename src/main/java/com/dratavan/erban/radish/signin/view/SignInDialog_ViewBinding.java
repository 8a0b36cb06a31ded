/*
 * Connects a SignInDialog to its layout. The constructor looks up four views by id into the
 * dialog's fields and routes close-icon clicks to onViewClicked through a debouncing listener.
 * unbind reverses this, clearing the fields and that listener, and may be called only once.
 */
package com.dratavan.erban.radish.signin.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.yy.mobile.rollingtextview.RollingTextView;

public class SignInDialog_ViewBinding implements Unbinder {
  private SignInDialog target;

  private View ivCloseView;

  @UiThread
  public SignInDialog_ViewBinding(final SignInDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or the view has
    // another type.
    target.tvAwardInfo = Utils.findRequiredViewAsType(source, R.id.tv_award_info, "field 'tvAwardInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The close view is kept so unbind can detach its listener later.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtvGoldPool = Utils.findRequiredViewAsType(source, R.id.rtv_gold_pool, "field 'rtvGoldPool'", RollingTextView.class);
    target.tvSignInOp = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_op, "field 'tvSignInOp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAwardInfo = null;
    target.ivClose = null;
    target.rtvGoldPool = null;
    target.tvSignInOp = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
