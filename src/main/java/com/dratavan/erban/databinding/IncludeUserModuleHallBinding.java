/*
 * Holds typed references to the LinearLayout root of include_user_module_hall and five children: a
 * RelativeLayout, two SuperTextViews and two TextViews. inflate creates the view and passes it to
 * bind, which resolves each child by id. bind throws on the first one that is missing. The public
 * content field and getRoot return the same root object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class IncludeUserModuleHallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout rlHallTeamLayout;

  @NonNull
  public final SuperTextView stvApplyHall;

  @NonNull
  public final SuperTextView stvApplyTeam;

  @NonNull
  public final TextView tvHallName;

  @NonNull
  public final TextView tvPublicTeamName;

  private IncludeUserModuleHallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull RelativeLayout rlHallTeamLayout,
      @NonNull SuperTextView stvApplyHall, @NonNull SuperTextView stvApplyTeam,
      @NonNull TextView tvHallName, @NonNull TextView tvPublicTeamName) {
    this.rootView = rootView;
    this.content = content;
    this.rlHallTeamLayout = rlHallTeamLayout;
    this.stvApplyHall = stvApplyHall;
    this.stvApplyTeam = stvApplyTeam;
    this.tvHallName = tvHallName;
    this.tvPublicTeamName = tvPublicTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUserModuleHallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller owns adding the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUserModuleHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added manually when attachToParent is true. That path needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.include_user_module_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUserModuleHallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: the first failed findViewById breaks out with id holding the id of that view.
    missingId: {
      // content is the root cast directly, so it cannot be missing; a root of another type throws
      // a ClassCastException before any lookup.
      LinearLayout content = (LinearLayout) rootView;

      // Lookup order is rl_hall_team_layout, stv_apply_hall, stv_apply_team, tv_hall_name,
      // tv_public_team_name. A missing stv_apply_team, for example, is reported only after the
      // first two are found.
      id = R.id.rl_hall_team_layout;
      RelativeLayout rlHallTeamLayout = rootView.findViewById(id);
      if (rlHallTeamLayout == null) {
        break missingId;
      }

      id = R.id.stv_apply_hall;
      SuperTextView stvApplyHall = rootView.findViewById(id);
      if (stvApplyHall == null) {
        break missingId;
      }

      id = R.id.stv_apply_team;
      SuperTextView stvApplyTeam = rootView.findViewById(id);
      if (stvApplyTeam == null) {
        break missingId;
      }

      id = R.id.tv_hall_name;
      TextView tvHallName = rootView.findViewById(id);
      if (tvHallName == null) {
        break missingId;
      }

      id = R.id.tv_public_team_name;
      TextView tvPublicTeamName = rootView.findViewById(id);
      if (tvPublicTeamName == null) {
        break missingId;
      }

      // Reached only when all five views were found, which is what keeps the non-null fields
      // non-null.
      return new IncludeUserModuleHallBinding((LinearLayout) rootView, content, rlHallTeamLayout,
          stvApplyHall, stvApplyTeam, tvHallName, tvPublicTeamName);
    }
    // The resource name of the missing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
