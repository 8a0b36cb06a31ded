/*
 * Binds the activity's view fields to views found by id in the source view and routes taps on
 * settings, topic edit and back to onViewClicked. The constructor fills the fields, and unbind
 * clears them again.
 */
package com.dratavan.erban.miniworld.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class MWTeamRoomMessageAct_ViewBinding implements Unbinder {
  private MWTeamRoomMessageAct target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; back has no field in
   * the activity and is reached only through ivBackView.
   */
  private View ivSettingView;

  private View tvThemeEditView;

  private View ivBackView;

  /**
   * findRequiredView throws if an id is missing from the layout, and castView throws if a view has
   * the wrong type. DebouncingOnClickListener drops rapid repeat taps before calling
   * onViewClicked.
   */
  @UiThread
  public MWTeamRoomMessageAct_ViewBinding(MWTeamRoomMessageAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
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
    tvThemeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vsStartTips = Utils.findRequiredViewAsType(source, R.id.vs_start_mw_team_tips, "field 'vsStartTips'", ViewStub.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_mini_world_group_theme, "field 'tvTheme'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears target first, so a second call throws. It then nulls every bound field, which the
   * activity's null checks depend on, and detaches all three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MWTeamRoomMessageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSetting = null;
    target.tvTitle = null;
    target.rootView = null;
    target.invalidTeamTipView = null;
    target.invalidTeamTipText = null;
    target.tvThemeEdit = null;
    target.vsStartTips = null;
    target.tvTheme = null;

    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    tvThemeEditView.setOnClickListener(null);
    tvThemeEditView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
