/*
 * Binds CreateHallTeamActivity's name field, create button, icon, type radio buttons, member grid
 * and limit text, and sends taps on the create button, upload area and select-member view to its
 * onViewClicked. The upload area and select-member view get listeners but no activity field, so
 * only this class holds them; unbind clears the seven activity fields and the three listeners, and
 * may run once.
 */
package com.dratavan.erban.module_hall.team.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public class CreateHallTeamActivity_ViewBinding implements Unbinder {
  private CreateHallTeamActivity target;

  /**
   * Listener owners kept for unbind; the upload and select-member views are referenced nowhere
   * else.
   */
  private View viewUpload;

  private View viewSelectMember;

  private View viewCreateTeam;

  @UiThread
  public CreateHallTeamActivity_ViewBinding(CreateHallTeamActivity target, View source) {
    this.target = target;

    View view;
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_team_name, "field 'etTeamName'", EditText.class);
    // One lookup serves both the field and the click wiring of the create button.
    view = Utils.findRequiredView(source, R.id.stv_create_team, "field 'stvCreateTeam' and method 'onViewClicked'");
    target.stvCreateTeam = Utils.castView(view, R.id.stv_create_team, "field 'stvCreateTeam'", SuperTextView.class);
    viewCreateTeam = view;
    // Every listener here is a DebouncingOnClickListener, which drops a click that arrives right
    // after another, so a double tap cannot start two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, R.id.iv_team_icon, "field 'ivTeamIcon'", CircleImageView.class);
    target.rbPublicGroup = Utils.findRequiredViewAsType(source, R.id.rb_public_group, "field 'rbPublicGroup'", RadioButton.class);
    target.rbPrivateGroup = Utils.findRequiredViewAsType(source, R.id.rb_private_group, "field 'rbPrivateGroup'", RadioButton.class);
    target.rvSelectMembers = Utils.findRequiredViewAsType(source, R.id.rv_select_members, "field 'rvSelectMembers'", RecyclerView.class);
    target.tvLimitInfo = Utils.findRequiredViewAsType(source, R.id.tv_limit_info, "field 'tvLimitInfo'", TextView.class);
    // The description names only the method, since no activity field is bound to this view.
    view = Utils.findRequiredView(source, R.id.view_upload, "method 'onViewClicked'");
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_member, "method 'onViewClicked'");
    viewSelectMember = view;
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
    CreateHallTeamActivity target = this.target;
    // Throws on a second call rather than dereferencing the view references already set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTeamName = null;
    target.stvCreateTeam = null;
    target.ivTeamIcon = null;
    target.rbPublicGroup = null;
    target.rbPrivateGroup = null;
    target.rvSelectMembers = null;
    target.tvLimitInfo = null;

    viewCreateTeam.setOnClickListener(null);
    viewCreateTeam = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewSelectMember.setOnClickListener(null);
    viewSelectMember = null;
  }
}
