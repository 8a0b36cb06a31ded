/*
 * Holds direct references to the views of the sign-in screen layout so callers can use them
 * without their own lookups. An instance comes from inflate, which builds the view tree from the
 * layout resource, or from bind, which works on a tree that already exists. Both paths end in
 * bind, which looks up each required id under the root and passes the results to the private
 * constructor. A missing view stops the lookup and throws, so any instance that is returned has
 * all of its view fields filled. The included total-reward section is held as its own binding
 * object rather than as a plain view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.erban.ui.widget.marqueeview.BetterMarqueeView;
import com.yy.mobile.rollingtextview.RollingTextView;

public final class ActivitySignInBinding implements ViewBinding {

  @NonNull
  public final BetterMarqueeView bmvSignIn;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivSignInLogo;

  /**
   * Holds the binding of the included section, not its root view, so the included children are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutTotalRewardBinding layoutTotalReward;

  @NonNull
  public final View lineLeftShort;

  @NonNull
  public final View lineRightShort;

  @NonNull
  public final RollingTextView rtvGoldPool;

  @NonNull
  public final RecyclerView rvRewardList;

  @NonNull
  public final ConstraintLayout sclTop;

  @NonNull
  public final SuperTextView stvExplain;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TutuSwitchView switchSignInNotice;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvAwardInfo;

  @NonNull
  public final TextView tvAwardTitle;

  @NonNull
  public final TextView tvLabelSignDay;

  @NonNull
  public final TextView tvPoolTips;

  @NonNull
  public final TextView tvSignInNormalShare;

  @NonNull
  public final TextView tvSignInOp;

  @NonNull
  public final View viewBgContent;

  @NonNull
  public final View viewContentLine;

  /**
   * Private, so instances come only from bind, where each argument has already been found; the
   * argument order here must match the order of the call at the end of bind.
   */
  private ActivitySignInBinding(@NonNull RelativeLayout rootView,
      @NonNull BetterMarqueeView bmvSignIn, @NonNull ImageView ivHorn,
      @NonNull ImageView ivSignInLogo, @NonNull LayoutTotalRewardBinding layoutTotalReward,
      @NonNull View lineLeftShort, @NonNull View lineRightShort,
      @NonNull RollingTextView rtvGoldPool, @NonNull RecyclerView rvRewardList,
      @NonNull ConstraintLayout sclTop, @NonNull SuperTextView stvExplain,
      @NonNull ScrollView svContainer, @NonNull TutuSwitchView switchSignInNotice,
      @NonNull TitleBar titleBar, @NonNull TextView tvActivityRule, @NonNull TextView tvAwardInfo,
      @NonNull TextView tvAwardTitle, @NonNull TextView tvLabelSignDay,
      @NonNull TextView tvPoolTips, @NonNull TextView tvSignInNormalShare,
      @NonNull TextView tvSignInOp, @NonNull View viewBgContent, @NonNull View viewContentLine) {
    this.rootView = rootView;
    this.bmvSignIn = bmvSignIn;
    this.ivHorn = ivHorn;
    this.ivSignInLogo = ivSignInLogo;
    this.layoutTotalReward = layoutTotalReward;
    this.lineLeftShort = lineLeftShort;
    this.lineRightShort = lineRightShort;
    this.rtvGoldPool = rtvGoldPool;
    this.rvRewardList = rvRewardList;
    this.sclTop = sclTop;
    this.stvExplain = stvExplain;
    this.svContainer = svContainer;
    this.switchSignInNotice = switchSignInNotice;
    this.titleBar = titleBar;
    this.tvActivityRule = tvActivityRule;
    this.tvAwardInfo = tvAwardInfo;
    this.tvAwardTitle = tvAwardTitle;
    this.tvLabelSignDay = tvLabelSignDay;
    this.tvPoolTips = tvPoolTips;
    this.tvSignInNormalShare = tvSignInNormalShare;
    this.tvSignInOp = tvSignInOp;
    this.viewBgContent = viewBgContent;
    this.viewContentLine = viewContentLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was given to bind, cast there to RelativeLayout, so this is the
    // layout's outermost view.
    return rootView;
  }

  /**
   * Declared after the constructor and getRoot, which Java allows; it is set once in the
   * constructor and never replaced.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached,
    // which suits handing it to an activity as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, and attaching is done by hand below,
    // so the value passed on to bind is the layout's own root and not the parent; passing the
    // parent still lets the inflater give the root layout params that fit that container.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // and would throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the error message below turns into a name.
    int id;
    // Each step sets id before the lookup and leaves the block on null, so only the first missing
    // view in this order is reported; for example, if both iv_horn and tv_pool_tips are absent,
    // the message names only iv_horn.
    missingId: {
      id = R.id.bmv_sign_in;
      BetterMarqueeView bmvSignIn = rootView.findViewById(id);
      if (bmvSignIn == null) {
        break missingId;
      }

      id = R.id.iv_horn;
      ImageView ivHorn = rootView.findViewById(id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.iv_sign_in_logo;
      ImageView ivSignInLogo = rootView.findViewById(id);
      if (ivSignInLogo == null) {
        break missingId;
      }

      id = R.id.layout_total_reward;
      View layoutTotalReward = rootView.findViewById(id);
      if (layoutTotalReward == null) {
        break missingId;
      }
      // The found view is passed straight to LayoutTotalRewardBinding.bind, and that result, not
      // the raw view, is what the constructor receives.
      LayoutTotalRewardBinding binding_layoutTotalReward = LayoutTotalRewardBinding.bind(layoutTotalReward);

      id = R.id.line_left_short;
      View lineLeftShort = rootView.findViewById(id);
      if (lineLeftShort == null) {
        break missingId;
      }

      id = R.id.line_right_short;
      View lineRightShort = rootView.findViewById(id);
      if (lineRightShort == null) {
        break missingId;
      }

      id = R.id.rtv_gold_pool;
      RollingTextView rtvGoldPool = rootView.findViewById(id);
      if (rtvGoldPool == null) {
        break missingId;
      }

      id = R.id.rv_reward_list;
      RecyclerView rvRewardList = rootView.findViewById(id);
      if (rvRewardList == null) {
        break missingId;
      }

      id = R.id.scl_top;
      ConstraintLayout sclTop = rootView.findViewById(id);
      if (sclTop == null) {
        break missingId;
      }

      id = R.id.stv_explain;
      SuperTextView stvExplain = rootView.findViewById(id);
      if (stvExplain == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.switch_sign_in_notice;
      TutuSwitchView switchSignInNotice = rootView.findViewById(id);
      if (switchSignInNotice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule;
      TextView tvActivityRule = rootView.findViewById(id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tv_award_info;
      TextView tvAwardInfo = rootView.findViewById(id);
      if (tvAwardInfo == null) {
        break missingId;
      }

      id = R.id.tv_award_title;
      TextView tvAwardTitle = rootView.findViewById(id);
      if (tvAwardTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_sign_day;
      TextView tvLabelSignDay = rootView.findViewById(id);
      if (tvLabelSignDay == null) {
        break missingId;
      }

      id = R.id.tv_pool_tips;
      TextView tvPoolTips = rootView.findViewById(id);
      if (tvPoolTips == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_normal_share;
      TextView tvSignInNormalShare = rootView.findViewById(id);
      if (tvSignInNormalShare == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_op;
      TextView tvSignInOp = rootView.findViewById(id);
      if (tvSignInOp == null) {
        break missingId;
      }

      id = R.id.view_bg_content;
      View viewBgContent = rootView.findViewById(id);
      if (viewBgContent == null) {
        break missingId;
      }

      id = R.id.view_content_line;
      View viewContentLine = rootView.findViewById(id);
      if (viewContentLine == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a different root type that still
      // contains all these ids would make this line throw ClassCastException instead of the
      // missing-view error.
      return new ActivitySignInBinding((RelativeLayout) rootView, bmvSignIn, ivHorn, ivSignInLogo,
          binding_layoutTotalReward, lineLeftShort, lineRightShort, rtvGoldPool, rvRewardList,
          sclTop, stvExplain, svContainer, switchSignInNotice, titleBar, tvActivityRule, tvAwardInfo,
          tvAwardTitle, tvLabelSignDay, tvPoolTips, tvSignInNormalShare, tvSignInOp, viewBgContent,
          viewContentLine);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get an instance with some
    // fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
