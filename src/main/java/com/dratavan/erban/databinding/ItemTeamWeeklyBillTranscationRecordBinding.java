/*
 * Binds a row of the team weekly bill's transaction records: an avatar, a divider, and data,
 * source, nickname and time texts, plus one bindable TeamTransactionRecordInfo. The setter is
 * abstract, so the generated subclass decides how a new record marks itself dirty and reaches the
 * views. The getter returns whatever record was last stored in the protected field.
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
 * Callers use this abstract type, and the layout's generated subclass supplies the views and the
 * setter.
 */
public abstract class ItemTeamWeeklyBillTranscationRecordBinding extends ViewDataBinding {
  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView civImg;

  @NonNull
  public final android.view.View diver;

  @NonNull
  public final android.widget.TextView tvData;

  @NonNull
  public final android.widget.TextView tvFrom;

  @NonNull
  public final android.widget.TextView tvNick;

  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * Protected so that the subclass's setter can store the record; getTeamTransactionRecordInfo
   * reads it back.
   */
  @Bindable
  protected com.dratavan.xchat_android_core.team.bean.TeamTransactionRecordInfo teamTransactionRecordInfo;

  /**
   * The six views arrive from the subclass already found and cast, in the order of the fields.
   */
  protected ItemTeamWeeklyBillTranscationRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dratavan.erban.common.widget.CircleImageView civImg,
      android.view.View diver,
      android.widget.TextView tvData,
      android.widget.TextView tvFrom,
      android.widget.TextView tvNick,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civImg = civImg;
    this.diver = diver;
    this.tvData = tvData;
    this.tvFrom = tvFrom;
    this.tvNick = tvNick;
    this.tvTime = tvTime;
  }

  /**
   * Left to the generated subclass, which holds the update logic for this variable.
   */
  public abstract void setTeamTransactionRecordInfo(@Nullable com.dratavan.xchat_android_core.team.bean.TeamTransactionRecordInfo teamTransactionRecordInfo);

  @Nullable
  public com.dratavan.xchat_android_core.team.bean.TeamTransactionRecordInfo getTeamTransactionRecordInfo() {
    // Null until a record has been set.
    return teamTransactionRecordInfo;
  }

  @NonNull
  public static ItemTeamWeeklyBillTranscationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, using the default component, so the caller adds getRoot() to the list.
    return ViewDataBinding.<ItemTeamWeeklyBillTranscationRecordBinding>inflateInternal(inflater, R.layout.item_team_weekly_bill_transcation_record, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
