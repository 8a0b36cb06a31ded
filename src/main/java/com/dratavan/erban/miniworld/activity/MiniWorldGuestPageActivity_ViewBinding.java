/*
 * Wires the guest page activity's view fields to the views under a given root. The constructor
 * looks up each id under source and stores the result straight into the matching field of target.
 * unbind later sets every one of those fields back to null and drops the target. The binding keeps
 * the activity reachable until unbind runs, so unbind belongs at the end of the activity's life. A
 * field added here must also be cleared in unbind, or it will outlive the binding.
 */
package com.dratavan.erban.miniworld.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.dratavan.erban.R;

/**
 * Finds the world page's bound views in its layout; a missing id or wrong type fails here, not at
 * first use.
 */
public class MiniWorldGuestPageActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the same fields it filled; once unbind sets it to null, the
   * binding cannot be used again.
   */
  private MiniWorldGuestPageActivity target;

  /**
   * Views may only be touched on the main thread, and source must already hold the whole layout,
   * because a single absent id makes the constructor throw.
   */
  @UiThread
  public MiniWorldGuestPageActivity_ViewBinding(MiniWorldGuestPageActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the failure message, so a missing or mistyped id points
    // straight to the field that needed it.
    target.tvWorldNick = Utils.findRequiredViewAsType(source, R.id.tv_world_nick, "field 'tvWorldNick'", TextView.class);
    target.ablMWInfo = Utils.findRequiredViewAsType(source, R.id.abl_mw_info, "field 'ablMWInfo'", AppBarLayout.class);
    target.ivWorldAvatar = Utils.findRequiredViewAsType(source, R.id.iv_world_avatar, "field 'ivWorldAvatar'", ImageView.class);
    // The type given is checked against the view actually found, so a layout that declares a plain
    // ImageView under this id fails here, although the view is a CircleImageView in the code.
    target.ivWorldOriginatorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_world_originator_avatar, "field 'ivWorldOriginatorAvatar'", CircleImageView.class);
    target.layoutWorldNoData = Utils.findRequiredViewAsType(source, R.id.layout_world_no_data, "field 'layoutWorldNoData'", FrameLayout.class);
    target.layoutWorldHaveData = Utils.findRequiredViewAsType(source, R.id.layout_world_have_data, "field 'layoutWorldHaveData'", LinearLayout.class);
    target.tvWorldDescription = Utils.findRequiredViewAsType(source, R.id.tv_world_description, "field 'tvWorldDescription'", TextView.class);
    target.layoutWorldBottom = Utils.findRequiredViewAsType(source, R.id.layout_world_bottom, "field 'layoutWorldBottom'", FrameLayout.class);
    target.layoutWorldBottomChat = Utils.findRequiredViewAsType(source, R.id.layout_world_bottom_chat, "field 'layoutWorldBottomChat'", FrameLayout.class);
    target.tvUnReadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnReadCount'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.layoutWorldBottomMember = Utils.findRequiredViewAsType(source, R.id.layout_world_bottom_member, "field 'layoutWorldBottomMember'", FrameLayout.class);
    target.tvWorldBottomAdd = Utils.findRequiredViewAsType(source, R.id.tv_world_bottom_add, "field 'tvWorldBottomAdd'", TextView.class);
    target.layoutWorldBottomJoined = Utils.findRequiredViewAsType(source, R.id.layout_world_bottom_joined, "field 'layoutWorldBottomJoined'", LinearLayout.class);
    target.ivWorldMemberAvatar1 = Utils.findRequiredViewAsType(source, R.id.iv_world_member_avatar_1, "field 'ivWorldMemberAvatar1'", CircleImageView.class);
    target.tvWorldMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_world_member_count, "field 'tvWorldMemberCount'", TextView.class);
    target.ivWorldMemberAvatar2 = Utils.findRequiredViewAsType(source, R.id.iv_world_member_avatar_2, "field 'ivWorldMemberAvatar2'", CircleImageView.class);
    target.tvOnLineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnLineNum'", TextView.class);
    target.miMiniWorld = Utils.findRequiredViewAsType(source, R.id.mi_mini_world, "field 'miMiniWorld'", MagicIndicator.class);
    target.vpMiniWorld = Utils.findRequiredViewAsType(source, R.id.vp_mini_world, "field 'vpMiniWorld'", ViewPager.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'ivPublish'", ImageView.class);
    // The id is spelled pageLayout, unlike the others. The field is typed as ViewGroup, so any
    // container in the layout with that id passes the check.
    target.layoutPage = Utils.findRequiredViewAsType(source, R.id.pageLayout, "field 'layoutPage'", ViewGroup.class);
    target.llAudioParty = Utils.findRequiredViewAsType(source, R.id.ll_audio_party, "field 'llAudioParty'", LinearLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.rvAudioParty = Utils.findRequiredViewAsType(source, R.id.rv_audio_party, "field 'rvAudioParty'", RecyclerView.class);
  }

  /**
   * Clears the view references; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the check and all the clearing below work on one reference even after the
    // field is set to null.
    MiniWorldGuestPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are cleared, so any later call finds null and throws instead of
    // clearing twice.
    this.target = null;

    // Setting each field to null lets the views be collected while the activity lives on; code
    // that reads one of these fields after unbind gets null.
    target.tvWorldNick = null;
    target.ablMWInfo = null;
    target.ivWorldAvatar = null;
    target.ivWorldOriginatorAvatar = null;
    target.layoutWorldNoData = null;
    target.layoutWorldHaveData = null;
    target.tvWorldDescription = null;
    target.layoutWorldBottom = null;
    target.layoutWorldBottomChat = null;
    target.tvUnReadCount = null;
    target.tvInvite = null;
    target.layoutWorldBottomMember = null;
    target.tvWorldBottomAdd = null;
    target.layoutWorldBottomJoined = null;
    target.ivWorldMemberAvatar1 = null;
    target.tvWorldMemberCount = null;
    target.ivWorldMemberAvatar2 = null;
    target.tvOnLineNum = null;
    target.miMiniWorld = null;
    target.vpMiniWorld = null;
    target.ivPublish = null;
    target.layoutPage = null;
    target.llAudioParty = null;
    target.ivBg = null;
    target.rvAudioParty = null;
  }
}
