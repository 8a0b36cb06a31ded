/*
 * Gives direct typed references to the views of the dialog_defend_team_joined layout, so dialog
 * code can fill in text and handle taps without repeated lookups. Nine views reach the protected
 * constructor from a subclass that has already matched them to the layout, and four more are
 * looked up by id on the root inside that same constructor. Callers get instances only through the
 * inflate methods, which go through ViewDataBinding.inflateInternal with the default binding
 * component.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogDefendTeamJoinedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivDefendBadge;

  @NonNull
  public final android.widget.TextView tvDefendText;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvGoTask;

  @NonNull
  public final android.widget.TextView tvNickname;

  @NonNull
  public final android.widget.TextView tvTaskHint;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUse;

  /** Found by id (R.id.iv_badge): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivBadge;

  /** Found by id (R.id.tv_ignore): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvIgnore;

  /** Found by id (R.id.tv_name): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvName;

  /** Found by id (R.id.tv_task): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvTask;

  /**
   * _root must already hold the inflated layout, because the four lookups at the end of this
   * constructor search it; _localFieldCount goes straight to ViewDataBinding, which sizes its
   * per-field observer slots from it.
   */
  protected DialogDefendTeamJoinedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivDefendBadge,
      android.widget.TextView tvDefendText,
      android.widget.TextView tvDesc,
      android.widget.TextView tvGoTask,
      android.widget.TextView tvNickname,
      android.widget.TextView tvTaskHint,
      android.widget.TextView tvTitle,
      android.widget.TextView tvUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivDefendBadge = ivDefendBadge;
    this.tvDefendText = tvDefendText;
    this.tvDesc = tvDesc;
    this.tvGoTask = tvGoTask;
    this.tvNickname = tvNickname;
    this.tvTaskHint = tvTaskHint;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    // findViewById searches _root and all its descendants; when no view carries the id, it returns
    // null and the field holds null.
    this.ivBadge = _root.findViewById(R.id.iv_badge);
    this.tvIgnore = _root.findViewById(R.id.tv_ignore);
    this.tvName = _root.findViewById(R.id.tv_name);
    this.tvTask = _root.findViewById(R.id.tv_task);
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, a non-null root only
   * supplies layout parameters for the new root view.
   */
  @NonNull
  public static DialogDefendTeamJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogDefendTeamJoinedBinding>inflateInternal(inflater, R.layout.dialog_defend_team_joined, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attachment, so the caller must add the returned root view to a window or
   * container itself.
   */
  @NonNull
  public static DialogDefendTeamJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogDefendTeamJoinedBinding>inflateInternal(inflater, R.layout.dialog_defend_team_joined, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
