/*
 * Inflates the fragment_defend_team_my layout and exposes fifteen views as final fields:
 * badgeView, three TextViews, rankAvatar1 to 3 with rankName1 to 3, rankButton, rankRadioGroup,
 * totalRankRadio, weekRankRadio and recyclerView. Every field comes in through the protected
 * constructor, in the order the concrete subclass casts them from its bindings array. The only
 * inflate overload passes no parent and attachToRoot false.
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
 * Binding for fragment_defend_team_my: the views its screen uses, each found by id.
 */
public abstract class FragmentDefendTeamMyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView badgeView;

  @NonNull
  public final android.widget.TextView editDescView;

  @NonNull
  public final android.widget.TextView manifestoView;

  @NonNull
  public final android.widget.TextView memberTitleView;

  @NonNull
  public final android.widget.ImageView rankAvatar1;

  @NonNull
  public final android.widget.ImageView rankAvatar2;

  @NonNull
  public final android.widget.ImageView rankAvatar3;

  @NonNull
  public final android.widget.TextView rankButton;

  @NonNull
  public final android.widget.TextView rankName1;

  @NonNull
  public final android.widget.TextView rankName2;

  @NonNull
  public final android.widget.TextView rankName3;

  @NonNull
  public final android.widget.RadioGroup rankRadioGroup;

  /**
   * totalRankRadio and weekRankRadio are filled from rb_rank_total and rb_rank_week in the
   * subclass's table, so the field names do not match the ids.
   */
  @NonNull
  public final android.widget.RadioButton totalRankRadio;

  @NonNull
  public final android.widget.RadioButton weekRankRadio;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Order matters: the subclass passes slots 1 to 15 in this sequence. Same-typed neighbours, such
   * as rankName1 to rankName3 or the two RadioButtons, would still compile if swapped but point at
   * the wrong views.
   */
  protected FragmentDefendTeamMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView badgeView,
      android.widget.TextView editDescView,
      android.widget.TextView manifestoView,
      android.widget.TextView memberTitleView,
      android.widget.ImageView rankAvatar1,
      android.widget.ImageView rankAvatar2,
      android.widget.ImageView rankAvatar3,
      android.widget.TextView rankButton,
      android.widget.TextView rankName1,
      android.widget.TextView rankName2,
      android.widget.TextView rankName3,
      android.widget.RadioGroup rankRadioGroup,
      android.widget.RadioButton totalRankRadio,
      android.widget.RadioButton weekRankRadio,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeView = badgeView;
    this.editDescView = editDescView;
    this.manifestoView = manifestoView;
    this.memberTitleView = memberTitleView;
    this.rankAvatar1 = rankAvatar1;
    this.rankAvatar2 = rankAvatar2;
    this.rankAvatar3 = rankAvatar3;
    this.rankButton = rankButton;
    this.rankName1 = rankName1;
    this.rankName2 = rankName2;
    this.rankName3 = rankName3;
    this.rankRadioGroup = rankRadioGroup;
    this.totalRankRadio = totalRankRadio;
    this.weekRankRadio = weekRankRadio;
    this.recyclerView = recyclerView;
  }

  /**
   * The returned root has no parent and no parent layout params; placing it is left to the caller.
   */
  @NonNull
  public static FragmentDefendTeamMyBinding inflate(@NonNull LayoutInflater inflater) {
    // inflateInternal inflates the layout and returns the concrete binding for it, created with
    // the default binding component.
    return ViewDataBinding.<FragmentDefendTeamMyBinding>inflateInternal(inflater, R.layout.fragment_defend_team_my, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
