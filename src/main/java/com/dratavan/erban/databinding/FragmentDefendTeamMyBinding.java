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
 * Binding for fragment_defend_team_my: the views its screen uses, each found by id.
 */
public abstract class FragmentDefendTeamMyBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View badgeView;

  @NonNull
  public final android.widget.EditText editDescView;

  @NonNull
  public final android.view.View manifestoView;

  @NonNull
  public final android.view.View memberTitleView;

  @NonNull
  public final android.view.View rankAvatar1;

  @NonNull
  public final android.widget.TextView rankButton;

  @NonNull
  public final android.view.View rankName1;

  @NonNull
  public final android.widget.CheckBox rankRadioGroup;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.CheckBox totalRankRadio;

  @NonNull
  public final android.widget.CheckBox weekRankRadio;

  protected FragmentDefendTeamMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View badgeView,
      android.widget.EditText editDescView,
      android.view.View manifestoView,
      android.view.View memberTitleView,
      android.view.View rankAvatar1,
      android.widget.TextView rankButton,
      android.view.View rankName1,
      android.widget.CheckBox rankRadioGroup,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.CheckBox totalRankRadio,
      android.widget.CheckBox weekRankRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.editDescView = editDescView;
    this.manifestoView = manifestoView;
    this.memberTitleView = memberTitleView;
    this.rankAvatar1 = rankAvatar1;
    this.rankButton = rankButton;
    this.rankName1 = rankName1;
    this.rankRadioGroup = rankRadioGroup;
    this.recyclerView = recyclerView;
    this.totalRankRadio = totalRankRadio;
    this.weekRankRadio = weekRankRadio;
  }

  @NonNull
  public static FragmentDefendTeamMyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentDefendTeamMyBinding>inflateInternal(inflater, R.layout.fragment_defend_team_my, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
