/*
 * Connects the activity's view fields and click handlers to an inflated view tree, then clears
 * them again on unbind. The constructor looks each view up by id through ButterKnife's required
 * lookups, which throw when an id is missing from the layout. Four clickable views get a
 * debouncing listener that forwards to onViewClicked, and each is kept in a field so unbind can
 * detach it. unbind nulls every field and listener, and may run only once per binding.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class ModuleHallActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which is how a second unbind is detected.
   */
  private ModuleHallActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewHallMemberMore;

  private View viewHallMemberSearch;

  private View viewSetting;

  private View viewBack;

  @UiThread
  public ModuleHallActivity_ViewBinding(final ModuleHallActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings name the field or method for the error message thrown when a view is
    // missing.
    target.mSrlGroup = Utils.findRequiredViewAsType(source, R.id.srl_group, "field 'mSrlGroup'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.xuanyi.accompany.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hall_member_more, "field 'ivHallMemberMore' and method 'onViewClicked'");
    target.ivHallMemberMore = Utils.castView(view, R.id.iv_hall_member_more, "field 'ivHallMemberMore'", ImageView.class);
    viewHallMemberMore = view;
    // ButterKnife's debouncing listener drops taps that arrive before it re-enables itself after
    // the current click, in addition to the activity's own 1000 ms check on this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hall_member_search, "field 'ivHallMemberSearch' and method 'onViewClicked'");
    target.ivHallMemberSearch = Utils.castView(view, R.id.iv_hall_member_search, "field 'ivHallMemberSearch'", ImageView.class);
    viewHallMemberSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHallId = Utils.findRequiredViewAsType(source, R.id.tv_hall_id, "field 'tvHallId'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_hall_avatar, "field 'ivAvatar'", ImageView.class);
    target.clHall = Utils.findRequiredView(source, R.id.cl_hall, "field 'clHall'");
    target.nsvHall = Utils.findRequiredViewAsType(source, R.id.nsv_hall, "field 'nsvHall'", NestedScrollView.class);
    target.tvOwnerClan = Utils.findRequiredViewAsType(source, R.id.tv_owner_clan, "field 'tvOwnerClan'", TextView.class);
    target.tvApplyHall = Utils.findRequiredViewAsType(source, R.id.tv_apply_hall, "field 'tvApplyHall'", TextView.class);
    // The back button has no field on the activity; only its view is kept here so its listener can
    // be detached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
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
    ModuleHallActivity target = this.target;
    // A second unbind throws instead of failing later on the nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlGroup = null;
    target.recyclerView = null;
    target.tvCount = null;
    target.ivHallMemberMore = null;
    target.ivHallMemberSearch = null;
    target.tvTitle = null;
    target.ivSetting = null;
    target.tvHallId = null;
    target.ivAvatar = null;
    target.clHall = null;
    target.nsvHall = null;
    target.tvOwnerClan = null;
    target.tvApplyHall = null;

    // Detaching the listeners stops the views from holding on to the activity once its fields are
    // cleared.
    viewHallMemberMore.setOnClickListener(null);
    viewHallMemberMore = null;
    viewHallMemberSearch.setOnClickListener(null);
    viewHallMemberSearch = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
