/*
 * Declares the data-binding class for the item_team_list layout. It holds view fields for the
 * avatar, the root row, the team name and an included divider binding, plus a bindable TeamInfo.
 * inflate delegates to ViewDataBinding.inflateInternal, which creates the binding through the
 * data-binding library's layout mapping.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;

public abstract class ItemTeamListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final LayoutCommonDividerBinding viewLine;

  @Bindable
  protected TeamInfo teamInfo;

  protected ItemTeamListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, RelativeLayout rootLayout, TextView tvTeamName,
      LayoutCommonDividerBinding viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rootLayout = rootLayout;
    this.tvTeamName = tvTeamName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root comes back detached and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemTeamListBinding>inflateInternal(inflater, R.layout.item_team_list, null, false, component);
  }
}
