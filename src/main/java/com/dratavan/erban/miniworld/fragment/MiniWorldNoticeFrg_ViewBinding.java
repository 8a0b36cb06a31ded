/*
 * Connects MiniWorldNoticeFrg's six view fields to the inflated layout through ButterKnife's
 * binding pattern. The constructor looks up each view by id and checks its type. unbind sets those
 * fields back to null so the fragment holds no views after its view is gone.
 */
package com.dratavan.erban.miniworld.fragment;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public class MiniWorldNoticeFrg_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills; it is set to null after the first unbind.
   */
  private MiniWorldNoticeFrg target;

  @UiThread
  public MiniWorldNoticeFrg_ViewBinding(MiniWorldNoticeFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and the quoted field name shows up in that error.
    target.layoutWorldNotice = Utils.findRequiredViewAsType(source, R.id.layout_world_notice, "field 'layoutWorldNotice'", ScrollView.class);
    target.ivWorldNoticeOriginatorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_world_notice_originator_avatar, "field 'ivWorldNoticeOriginatorAvatar'", CircleImageView.class);
    target.tvWorldNoticeOriginatorNick = Utils.findRequiredViewAsType(source, R.id.tv_world_notice_originator_nick, "field 'tvWorldNoticeOriginatorNick'", TextView.class);
    target.tvWorldNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_world_notice_time, "field 'tvWorldNoticeTime'", TextView.class);
    target.tvWorldNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_world_notice_content, "field 'tvWorldNoticeContent'", TextView.class);
    target.layoutWorldNoticeNoData = Utils.findRequiredViewAsType(source, R.id.layout_world_notice_no_data, "field 'layoutWorldNoticeNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniWorldNoticeFrg target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the destroyed view tree be freed while the fragment object itself
    // lives on.
    target.layoutWorldNotice = null;
    target.ivWorldNoticeOriginatorAvatar = null;
    target.tvWorldNoticeOriginatorNick = null;
    target.tvWorldNoticeTime = null;
    target.tvWorldNoticeContent = null;
    target.layoutWorldNoticeNoData = null;
  }
}
