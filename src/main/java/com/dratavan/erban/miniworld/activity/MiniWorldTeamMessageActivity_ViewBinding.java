/*
 * Binds the views and click handlers of MiniWorldTeamMessageActivity from a root view, and removes
 * them on unbind. The constructor fills the activity's view fields by id and gives five views a
 * DebouncingOnClickListener. Each listener forwards its click to the activity's single
 * onViewClicked(View), which must tell the views apart by id. Those five views are also kept in
 * this object's own fields so that unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.dratavan.erban.miniworld.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class MiniWorldTeamMessageActivity_ViewBinding implements Unbinder {
  private MiniWorldTeamMessageActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the four fields below serve the
   * same purpose.
   */
  private View settingView;

  private View themeEditView;

  private View tipsPartyView;

  private View backView;

  private View tipsCloseView;

  @UiThread
  public MiniWorldTeamMessageActivity_ViewBinding(final MiniWorldTeamMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description string names
    // both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.invalidTeamTipView = Utils.findRequiredView(source, R.id.invalid_team_tip, "field 'invalidTeamTipView'");
    target.invalidTeamTipText = Utils.findRequiredViewAsType(source, R.id.invalid_team_text, "field 'invalidTeamTipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mini_world_group_theme_edit, "field 'tvThemeEdit' and method 'onViewClicked'");
    target.tvThemeEdit = Utils.castView(view, R.id.tv_mini_world_group_theme_edit, "field 'tvThemeEdit'", TextView.class);
    themeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tips_party, "field 'rlTipsParty' and method 'onViewClicked'");
    target.rlTipsParty = Utils.castView(view, R.id.rl_tips_party, "field 'rlTipsParty'", RelativeLayout.class);
    tipsPartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountParty = Utils.findRequiredViewAsType(source, R.id.tv_count_party, "field 'tvCountParty'", TextView.class);
    target.vsStartTips = Utils.findRequiredViewAsType(source, R.id.vs_start_mw_team_tips, "field 'vsStartTips'", ViewStub.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_mini_world_group_theme, "field 'tvTheme'", TextView.class);
    // Bound only for its click handler, with no matching field in the activity, so this object
    // holds the only reference to it here. The tips-close view below is bound the same way.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tips_close, "method 'onViewClicked'");
    tipsCloseView = view;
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
    MiniWorldTeamMessageActivity target = this.target;
    // Nulling the stored target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.tvTitle = null;
    target.rootView = null;
    target.invalidTeamTipView = null;
    target.invalidTeamTipText = null;
    target.tvThemeEdit = null;
    target.rlTipsParty = null;
    target.tvCountParty = null;
    target.vsStartTips = null;
    target.tvTheme = null;

    // Each anonymous listener holds the activity, so the listeners are removed to keep the views
    // from referencing it after unbind.
    settingView.setOnClickListener(null);
    settingView = null;
    themeEditView.setOnClickListener(null);
    themeEditView = null;
    tipsPartyView.setOnClickListener(null);
    tipsPartyView = null;
    backView.setOnClickListener(null);
    backView = null;
    tipsCloseView.setOnClickListener(null);
    tipsCloseView = null;
  }
}
