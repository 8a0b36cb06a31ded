/*
 * Exposes eight views of the activity_defend_team layout as public final fields, filled once by
 * the protected constructor. They include a RadioGroup with two RadioButtons and a ViewPager. The
 * static inflate builds the layout and returns it as this binding type.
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
 * Binding for activity_defend_team: the views its screen uses, each found by id.
 */
public abstract class ActivityDefendTeamBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final android.widget.TextView nicknameText;

  @NonNull
  public final android.widget.RadioGroup radioGroup;

  @NonNull
  public final android.widget.TextView rankText;

  @NonNull
  public final android.widget.RadioButton rbJoinedDefendTeam;

  @NonNull
  public final android.widget.RadioButton rbMyDefendTeam;

  @NonNull
  public final android.widget.TextView tvApplyDefend;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Views arrive already cast by the subclass and are stored unchanged. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected ActivityDefendTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatarImage,
      android.widget.TextView nicknameText,
      android.widget.RadioGroup radioGroup,
      android.widget.TextView rankText,
      android.widget.RadioButton rbJoinedDefendTeam,
      android.widget.RadioButton rbMyDefendTeam,
      android.widget.TextView tvApplyDefend,
      androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nicknameText = nicknameText;
    this.radioGroup = radioGroup;
    this.rankText = rankText;
    this.rbJoinedDefendTeam = rbJoinedDefendTeam;
    this.rbMyDefendTeam = rbMyDefendTeam;
    this.tvApplyDefend = tvApplyDefend;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDefendTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attachToRoot leave the root view detached.
    // DataBindingUtil.getDefaultComponent supplies the binding component.
    return ViewDataBinding.<ActivityDefendTeamBinding>inflateInternal(inflater, R.layout.activity_defend_team, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
