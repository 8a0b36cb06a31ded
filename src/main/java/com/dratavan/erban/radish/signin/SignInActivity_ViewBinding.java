/*
 * Binds SignInActivity's views from a source view hierarchy. The constructor looks up each view by
 * id and stores it in the activity's fields. It also gives four of the views a debounced click
 * listener that calls target.onViewClicked. unbind nulls every field, removes those four listeners
 * and clears the target, and a second unbind throws.
 */
package com.dratavan.erban.radish.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.erban.ui.widget.marqueeview.BetterMarqueeView;
import com.yy.mobile.rollingtextview.RollingTextView;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind; unbind uses it to detect a repeated call.
   */
  private SignInActivity target;

  /**
   * These four view fields are kept only so that unbind can remove their click listeners.
   */
  private View clRewardAnimContainerView;

  private View tvSignInOpView;

  private View tvSignInNormalShareView;

  private View tvActivityRuleView;

  /**
   * Must run on the UI thread, after the activity's content view has been set on source.
   */
  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.switchSignInNotice = Utils.findRequiredViewAsType(source, R.id.switch_sign_in_notice, "field 'switchSignInNotice'", TutuSwitchView.class);
    target.mRewardTotal = Utils.findRequiredView(source, R.id.layout_total_reward, "field 'mRewardTotal'");
    target.rvRewardList = Utils.findRequiredViewAsType(source, R.id.rv_reward_list, "field 'rvRewardList'", RecyclerView.class);
    target.viewBgContent = Utils.findRequiredView(source, R.id.view_bg_content, "field 'viewBgContent'");
    target.viewContentLine = Utils.findRequiredView(source, R.id.view_content_line, "field 'viewContentLine'");
    target.bmvSignIn = Utils.findRequiredViewAsType(source, R.id.bmv_sign_in, "field 'bmvSignIn'", BetterMarqueeView.class);
    target.ivHorn = Utils.findRequiredViewAsType(source, R.id.iv_horn, "field 'ivHorn'", ImageView.class);
    target.tvAwardInfo = Utils.findRequiredViewAsType(source, R.id.tv_award_info, "field 'tvAwardInfo'", TextView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    // The view is looked up once and used both as the field, through castView, and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.cl_reward_anim_container, "field 'clRewardAnimContainer' and method 'onViewClicked'");
    target.clRewardAnimContainer = Utils.castView(view, R.id.cl_reward_anim_container, "field 'clRewardAnimContainer'", ConstraintLayout.class);
    clRewardAnimContainerView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRewardBg = Utils.findRequiredViewAsType(source, R.id.iv_reward_bg, "field 'ivRewardBg'", ImageView.class);
    target.ivRewardContent = Utils.findRequiredViewAsType(source, R.id.iv_reward_content, "field 'ivRewardContent'", ImageView.class);
    target.ivSignInLogo = Utils.findRequiredViewAsType(source, R.id.iv_sign_in_logo, "field 'ivSignInLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in_op, "field 'tvSignInOp' and method 'onViewClicked'");
    target.tvSignInOp = Utils.castView(view, R.id.tv_sign_in_op, "field 'tvSignInOp'", TextView.class);
    tvSignInOpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoolTips = Utils.findRequiredViewAsType(source, R.id.tv_pool_tips, "field 'tvPoolTips'", TextView.class);
    target.rtvGoldPool = Utils.findRequiredViewAsType(source, R.id.rtv_gold_pool, "field 'rtvGoldPool'", RollingTextView.class);
    target.lineLeftShort = Utils.findRequiredView(source, R.id.line_left_short, "field 'lineLeftShort'");
    target.lineRightShort = Utils.findRequiredView(source, R.id.line_right_short, "field 'lineRightShort'");
    target.sclTop = Utils.findRequiredViewAsType(source, R.id.scl_top, "field 'sclTop'", ConstraintLayout.class);
    target.stvExplain = Utils.findRequiredViewAsType(source, R.id.stv_explain, "field 'stvExplain'", SuperTextView.class);
    target.tvSignDay = Utils.findRequiredViewAsType(source, R.id.tv_sign_day, "field 'tvSignDay'", TextView.class);
    // This view and the rule view below have no field in the activity; they are bound only for
    // their clicks, and onViewClicked tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_normal_share, "method 'onViewClicked'");
    tvSignInNormalShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_rule, "method 'onViewClicked'");
    tvActivityRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a failure further down still counts as unbound.
    this.target = null;

    target.titleBar = null;
    target.switchSignInNotice = null;
    target.mRewardTotal = null;
    target.rvRewardList = null;
    target.viewBgContent = null;
    target.viewContentLine = null;
    target.bmvSignIn = null;
    target.ivHorn = null;
    target.tvAwardInfo = null;
    target.svContainer = null;
    target.clRewardAnimContainer = null;
    target.ivRewardBg = null;
    target.ivRewardContent = null;
    target.ivSignInLogo = null;
    target.tvSignInOp = null;
    target.tvPoolTips = null;
    target.rtvGoldPool = null;
    target.lineLeftShort = null;
    target.lineRightShort = null;
    target.sclTop = null;
    target.stvExplain = null;
    target.tvSignDay = null;

    // Removing the listeners drops their hold on the activity, through target, once it is unbound.
    clRewardAnimContainerView.setOnClickListener(null);
    clRewardAnimContainerView = null;
    tvSignInOpView.setOnClickListener(null);
    tvSignInOpView = null;
    tvSignInNormalShareView.setOnClickListener(null);
    tvSignInNormalShareView = null;
    tvActivityRuleView.setOnClickListener(null);
    tvActivityRuleView = null;
  }
}
