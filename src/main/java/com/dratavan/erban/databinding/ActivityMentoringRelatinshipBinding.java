/*
 * Binds the activity_mentoring_relatinship layout: a LinearLayout root plus seventeen child views,
 * including three avatar slots, a list with its refresh container and a status container.
 * Inflation always ends in bind, which finds every view by id, checks each for null and builds the
 * binding only if all are present. Otherwise a NullPointerException names the first missing
 * resource. Instances hold only these final view references and come solely from bind.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.common.widget.StatusLayout;
import com.dratavan.erban.ui.widget.marqueeview.BetterMarqueeView;

public final class ActivityMentoringRelatinshipBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot. bind casts the given view to LinearLayout, so any
   * other root type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and taken from a lookup bind verified, so none is null on a
   * returned binding.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * The three ranking avatars are separate fields in fixed order (1, 2, 3). Code filling them by
   * position relies on that order.
   */
  @NonNull
  public final CircleImageView ivMasterRanking1;

  @NonNull
  public final CircleImageView ivMasterRanking2;

  @NonNull
  public final CircleImageView ivMasterRanking3;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ConstraintLayout llGoToPickUpApprentice;

  @NonNull
  public final LinearLayout llMentoringRelationshipRanking;

  @NonNull
  public final LinearLayout llMentoringRelationshipRankingAvatars;

  /**
   * Looked up independently of srfMyApprentices and statusLayout. bind only checks that each id
   * exists somewhere under the root, not how they are nested.
   */
  @NonNull
  public final RecyclerView rvMyApprentices;

  @NonNull
  public final SmartRefreshLayout srfMyApprentices;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TextView tvGoToPickUpApprentice;

  @NonNull
  public final TextView tvPickUpApprenticeContent;

  @NonNull
  public final TextView tvPickUpApprenticeTips;

  @NonNull
  public final BetterMarqueeView tvResults;

  @NonNull
  public final TextView tvRules;

  /**
   * Private, so every instance passes through bind's checks first.
   */
  private ActivityMentoringRelatinshipBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivMasterRanking1, @NonNull CircleImageView ivMasterRanking2,
      @NonNull CircleImageView ivMasterRanking3, @NonNull ImageView ivRightArrow,
      @NonNull ConstraintLayout llGoToPickUpApprentice,
      @NonNull LinearLayout llMentoringRelationshipRanking,
      @NonNull LinearLayout llMentoringRelationshipRankingAvatars,
      @NonNull RecyclerView rvMyApprentices, @NonNull SmartRefreshLayout srfMyApprentices,
      @NonNull StatusLayout statusLayout, @NonNull TextView tvGoToPickUpApprentice,
      @NonNull TextView tvPickUpApprenticeContent, @NonNull TextView tvPickUpApprenticeTips,
      @NonNull BetterMarqueeView tvResults, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivMasterRanking1 = ivMasterRanking1;
    this.ivMasterRanking2 = ivMasterRanking2;
    this.ivMasterRanking3 = ivMasterRanking3;
    this.ivRightArrow = ivRightArrow;
    this.llGoToPickUpApprentice = llGoToPickUpApprentice;
    this.llMentoringRelationshipRanking = llMentoringRelationshipRanking;
    this.llMentoringRelationshipRankingAvatars = llMentoringRelationshipRankingAvatars;
    this.rvMyApprentices = rvMyApprentices;
    this.srfMyApprentices = srfMyApprentices;
    this.statusLayout = statusLayout;
    this.tvGoToPickUpApprentice = tvGoToPickUpApprentice;
    this.tvPickUpApprenticeContent = tvPickUpApprenticeContent;
    this.tvPickUpApprenticeTips = tvPickUpApprenticeTips;
    this.tvResults = tvResults;
    this.tvRules = tvRules;
  }

  /**
   * The same root object bind received, so the fields all point into this tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root's layout attributes get no
   * container-specific params until it is added somewhere.
   */
  @NonNull
  public static ActivityMentoringRelatinshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentoringRelatinshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets layout params match parent's type, while inflate
    // still returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_mentoring_relatinship, parent, false);
    // Requesting attachment with a null parent makes this addView call throw, so attachToParent
    // true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is a LinearLayout and whose subtree has all seventeen ids. findViewById
   * also matches the root itself.
   */
  @NonNull
  public static ActivityMentoringRelatinshipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // The block either finishes with the return inside it or is left by a break. Reaching the code
    // after it always means a lookup failed.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The ranking ids are checked in rank order. If only iv_master_ranking_2 is missing, the
      // lookup of rank 1 passes and rank 2 is the one reported.
      id = R.id.iv_master_ranking_1;
      CircleImageView ivMasterRanking1 = rootView.findViewById(id);
      if (ivMasterRanking1 == null) {
        break missingId;
      }

      id = R.id.iv_master_ranking_2;
      CircleImageView ivMasterRanking2 = rootView.findViewById(id);
      if (ivMasterRanking2 == null) {
        break missingId;
      }

      id = R.id.iv_master_ranking_3;
      CircleImageView ivMasterRanking3 = rootView.findViewById(id);
      if (ivMasterRanking3 == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_go_to_pick_up_apprentice;
      ConstraintLayout llGoToPickUpApprentice = rootView.findViewById(id);
      if (llGoToPickUpApprentice == null) {
        break missingId;
      }

      id = R.id.ll_mentoring_relationship_ranking;
      LinearLayout llMentoringRelationshipRanking = rootView.findViewById(id);
      if (llMentoringRelationshipRanking == null) {
        break missingId;
      }

      id = R.id.ll_mentoring_relationship_ranking_avatars;
      LinearLayout llMentoringRelationshipRankingAvatars = rootView.findViewById(id);
      if (llMentoringRelationshipRankingAvatars == null) {
        break missingId;
      }

      id = R.id.rv_my_apprentices;
      RecyclerView rvMyApprentices = rootView.findViewById(id);
      if (rvMyApprentices == null) {
        break missingId;
      }

      id = R.id.srf_my_apprentices;
      SmartRefreshLayout srfMyApprentices = rootView.findViewById(id);
      if (srfMyApprentices == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_go_to_pick_up_apprentice;
      TextView tvGoToPickUpApprentice = rootView.findViewById(id);
      if (tvGoToPickUpApprentice == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_apprentice_content;
      TextView tvPickUpApprenticeContent = rootView.findViewById(id);
      if (tvPickUpApprenticeContent == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_apprentice_tips;
      TextView tvPickUpApprenticeTips = rootView.findViewById(id);
      if (tvPickUpApprenticeTips == null) {
        break missingId;
      }

      id = R.id.tv_results;
      BetterMarqueeView tvResults = rootView.findViewById(id);
      if (tvResults == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The LinearLayout cast can still throw
      // ClassCastException if the root has another type.
      return new ActivityMentoringRelatinshipBinding((LinearLayout) rootView, clTitle, ivBack,
          ivMasterRanking1, ivMasterRanking2, ivMasterRanking3, ivRightArrow, llGoToPickUpApprentice,
          llMentoringRelationshipRanking, llMentoringRelationshipRankingAvatars, rvMyApprentices,
          srfMyApprentices, statusLayout, tvGoToPickUpApprentice, tvPickUpApprenticeContent,
          tvPickUpApprenticeTips, tvResults, tvRules);
    }
    // id still holds the resource id whose lookup returned null. Its full package:type/entry name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no screen code ever sees a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
