/*
 * Declares the live tag dialog item binding: a recycler view, delete and used views, a selected
 * icon, and two bindable variables, a click listener and a LiveSkillVoListBean. Both setters are
 * abstract, so the generated subclass records which variable changed and schedules the rebind.
 * Only the listener has a getter here.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for item_live_tag_dialog: the views its screen uses, each found by id.
 */
public abstract class ItemLiveTagDialogBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View tvDelete;

  @NonNull
  public final android.view.View tvUsed;

  @NonNull
  public final android.widget.ImageView selectedIcon;

  /**
   * Stored by setClickListener and handed by executeBindings to the used and delete views.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * The tag data for this row, stored by setTagInfo or by setVariable with BR.tagInfo.
   */
  @Bindable
  protected com.dratavan.xchat_android_core.user.bean.LiveTagInfo.LiveSkillVoListBean mTagInfo;

  protected ItemLiveTagDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View tvDelete,
      android.view.View tvUsed,
      android.widget.ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvDelete = tvDelete;
    this.tvUsed = tvUsed;
    this.selectedIcon = selectedIcon;
  }

  /**
   * The listener reaches the views only during a later binding pass, not when this setter is
   * called.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  public abstract void setTagInfo(
      @Nullable com.dratavan.xchat_android_core.user.bean.LiveTagInfo.LiveSkillVoListBean tagInfo);

  /**
   * Returns the last listener stored, or null if none has been set.
   */
  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemLiveTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemLiveTagDialogBinding>inflateInternal(inflater, R.layout.item_live_tag_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
