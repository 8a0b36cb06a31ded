/*
 * Holds references to the views of a PK record item laid out in a LinearLayout. These are the PK
 * type and time, plus, for each of the red and blue teams, a members container, four member
 * labels, a result and a score. inflate builds the layout and passes the root to bind, which finds
 * all sixteen children by ID in a fixed order before it constructs the binding, so every public
 * field is non-null. A missing child stops the lookups and throws a NullPointerException that
 * names the first absent ID.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemRecordForPkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind looks this container up from the root on its own, apart from the member labels, so the
   * binding never checks that those labels sit inside it.
   */
  @NonNull
  public final LinearLayout llBlueTeamMembers;

  @NonNull
  public final LinearLayout llRedTeamMembers;

  /**
   * There are exactly four member slots per team, and each is a separate required view, so a
   * layout with fewer slots cannot be bound.
   */
  @NonNull
  public final TextView tvBlueTeamMember1;

  @NonNull
  public final TextView tvBlueTeamMember2;

  @NonNull
  public final TextView tvBlueTeamMember3;

  @NonNull
  public final TextView tvBlueTeamMember4;

  @NonNull
  public final TextView tvBlueTeamResult;

  @NonNull
  public final TextView tvBlueTeamScore;

  @NonNull
  public final TextView tvPkType;

  @NonNull
  public final TextView tvRedTeamMember1;

  @NonNull
  public final TextView tvRedTeamMember2;

  @NonNull
  public final TextView tvRedTeamMember3;

  @NonNull
  public final TextView tvRedTeamMember4;

  @NonNull
  public final TextView tvRedTeamResult;

  @NonNull
  public final TextView tvRedTeamScore;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters follow the same order as the lookups in bind: blue fields before tvPkType and
   * red ones after it. Swapping two arguments of the same type would still compile and quietly
   * cross the fields.
   */
  private ItemRecordForPkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlueTeamMembers, @NonNull LinearLayout llRedTeamMembers,
      @NonNull TextView tvBlueTeamMember1, @NonNull TextView tvBlueTeamMember2,
      @NonNull TextView tvBlueTeamMember3, @NonNull TextView tvBlueTeamMember4,
      @NonNull TextView tvBlueTeamResult, @NonNull TextView tvBlueTeamScore,
      @NonNull TextView tvPkType, @NonNull TextView tvRedTeamMember1,
      @NonNull TextView tvRedTeamMember2, @NonNull TextView tvRedTeamMember3,
      @NonNull TextView tvRedTeamMember4, @NonNull TextView tvRedTeamResult,
      @NonNull TextView tvRedTeamScore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llBlueTeamMembers = llBlueTeamMembers;
    this.llRedTeamMembers = llRedTeamMembers;
    this.tvBlueTeamMember1 = tvBlueTeamMember1;
    this.tvBlueTeamMember2 = tvBlueTeamMember2;
    this.tvBlueTeamMember3 = tvBlueTeamMember3;
    this.tvBlueTeamMember4 = tvBlueTeamMember4;
    this.tvBlueTeamResult = tvBlueTeamResult;
    this.tvBlueTeamScore = tvBlueTeamScore;
    this.tvPkType = tvPkType;
    this.tvRedTeamMember1 = tvRedTeamMember1;
    this.tvRedTeamMember2 = tvRedTeamMember2;
    this.tvRedTeamMember3 = tvRedTeamMember3;
    this.tvRedTeamMember4 = tvRedTeamMember4;
    this.tvRedTeamResult = tvRedTeamResult;
    this.tvRedTeamScore = tvRedTeamScore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordForPkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordForPkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the inflated LinearLayout that bind casts;
    // attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.item_record_for_pk, parent, false);
    // This needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordForPkBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in the order below and stop at the first null, leaving id set to
    // that view's ID. For example, if tv_red_team_member_3 is missing, the eleven lookups before
    // it succeed, the break at its check skips the rest, and the error names tv_red_team_member_3.
    missingId: {
      id = R.id.ll_blue_team_members;
      LinearLayout llBlueTeamMembers = (LinearLayout) rootView.findViewById(id);
      if (llBlueTeamMembers == null) {
        break missingId;
      }

      id = R.id.ll_red_team_members;
      LinearLayout llRedTeamMembers = (LinearLayout) rootView.findViewById(id);
      if (llRedTeamMembers == null) {
        break missingId;
      }

      id = R.id.tv_blue_team_member_1;
      TextView tvBlueTeamMember1 = (TextView) rootView.findViewById(id);
      if (tvBlueTeamMember1 == null) {
        break missingId;
      }

      id = R.id.tv_blue_team_member_2;
      TextView tvBlueTeamMember2 = (TextView) rootView.findViewById(id);
      if (tvBlueTeamMember2 == null) {
        break missingId;
      }

      id = R.id.tv_blue_team_member_3;
      TextView tvBlueTeamMember3 = (TextView) rootView.findViewById(id);
      if (tvBlueTeamMember3 == null) {
        break missingId;
      }

      id = R.id.tv_blue_team_member_4;
      TextView tvBlueTeamMember4 = (TextView) rootView.findViewById(id);
      if (tvBlueTeamMember4 == null) {
        break missingId;
      }

      id = R.id.tv_blue_team_result;
      TextView tvBlueTeamResult = (TextView) rootView.findViewById(id);
      if (tvBlueTeamResult == null) {
        break missingId;
      }

      id = R.id.tv_blue_team_score;
      TextView tvBlueTeamScore = (TextView) rootView.findViewById(id);
      if (tvBlueTeamScore == null) {
        break missingId;
      }

      // tv_pk_type is looked up between the blue and red groups, so a layout missing both a red
      // view and tv_pk_type reports tv_pk_type.
      id = R.id.tv_pk_type;
      TextView tvPkType = (TextView) rootView.findViewById(id);
      if (tvPkType == null) {
        break missingId;
      }

      id = R.id.tv_red_team_member_1;
      TextView tvRedTeamMember1 = (TextView) rootView.findViewById(id);
      if (tvRedTeamMember1 == null) {
        break missingId;
      }

      id = R.id.tv_red_team_member_2;
      TextView tvRedTeamMember2 = (TextView) rootView.findViewById(id);
      if (tvRedTeamMember2 == null) {
        break missingId;
      }

      id = R.id.tv_red_team_member_3;
      TextView tvRedTeamMember3 = (TextView) rootView.findViewById(id);
      if (tvRedTeamMember3 == null) {
        break missingId;
      }

      id = R.id.tv_red_team_member_4;
      TextView tvRedTeamMember4 = (TextView) rootView.findViewById(id);
      if (tvRedTeamMember4 == null) {
        break missingId;
      }

      id = R.id.tv_red_team_result;
      TextView tvRedTeamResult = (TextView) rootView.findViewById(id);
      if (tvRedTeamResult == null) {
        break missingId;
      }

      id = R.id.tv_red_team_score;
      TextView tvRedTeamScore = (TextView) rootView.findViewById(id);
      if (tvRedTeamScore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all sixteen lookups; any other root class
      // throws ClassCastException here.
      return new ItemRecordForPkBinding((LinearLayout) rootView, llBlueTeamMembers, llRedTeamMembers,
          tvBlueTeamMember1, tvBlueTeamMember2, tvBlueTeamMember3, tvBlueTeamMember4,
          tvBlueTeamResult, tvBlueTeamScore, tvPkType, tvRedTeamMember1, tvRedTeamMember2,
          tvRedTeamMember3, tvRedTeamMember4, tvRedTeamResult, tvRedTeamScore, tvTime);
    }
    // The numeric ID is resolved to its resource name so the message identifies the view. id is
    // always set at this point, because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
