/*
 * Holds the views of the fragment_me layout that its screen reaches from code, plus two bindable
 * values: a UserInfo and a click listener. Forty-three views arrive through the protected
 * constructor from a subclass that has already mapped them; fifteen more are looked up by id
 * inside the constructor after those assignments. The values are set through the abstract
 * setUserInfo and setClick, which subclasses implement, and read back through getUserInfo and
 * getListener. inflate builds the layout and the binding together through the default
 * DataBindingComponent.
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

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Supplied by the constructor, like every field down to worldNickview; each is final and set
   * once, so pointing a field at another view means building a new binding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlFans;

  /**
   * Typed as a ConstraintLayout, not an image view, so code using it gets layout methods only.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ivChat;

  /**
   * The only field typed as the app's DragLayout; the field named dragLayout further down is a
   * plain LinearLayout.
   */
  @NonNull
  public final com.dratavan.erban.common.widget.DragLayout vExchangeGoods;

  /**
   * Typed as a FrameLayout, so TextView setters do not apply to it.
   */
  @NonNull
  public final android.widget.FrameLayout tvUserGift;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAvatarHeadWear;

  @NonNull
  public final android.widget.ImageView userAvatarToWearIv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCertification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCopy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivPatriarch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSetting;

  @NonNull
  public final android.widget.ImageView rlAvatarFrame;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserCharm;

  /**
   * Typed as the app's CircleImageView, not a LinearLayout.
   */
  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView llAttention;

  @NonNull
  public final android.widget.ImageView ivUserInfoArrowRight;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserLevel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserNobleLevel;

  @NonNull
  public final android.widget.LinearLayout layoutUserInfoTab;

  @NonNull
  public final android.widget.LinearLayout ffff;

  @NonNull
  public final android.widget.LinearLayout llIcon;

  @NonNull
  public final android.widget.LinearLayout llId;

  @NonNull
  public final android.widget.LinearLayout llMeOpt;

  /**
   * Typed as a LinearLayout, so TextView setters do not apply to it.
   */
  @NonNull
  public final android.widget.LinearLayout tvWallet;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rlMybg;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tvToUserInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tvUserFlowers;

  @NonNull
  public final android.widget.LinearLayout vAvatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout consFun;

  /**
   * Typed as the app's ObservableScrollView rather than the platform ScrollView, so its own
   * methods are reachable without a cast.
   */
  @NonNull
  public final com.dratavan.erban.ui.widget.ObservableScrollView scrollView;

  /**
   * A ProgressBar, not a SeekBar, so it offers no seek-change listener.
   */
  @NonNull
  public final android.widget.ProgressBar seekBarVip;

  @NonNull
  public final android.widget.TextView tvClickSetting;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvChargeNum;

  @NonNull
  public final android.widget.TextView tvConstellation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLevel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNeedExperience;

  @NonNull
  public final android.widget.TextView tvNewUserChargeEndTime;

  @NonNull
  public final com.dratavan.xchat_android_library.widget.DrawableCenterTextView tvOpenPmMode;

  @NonNull
  public final android.widget.TextView tvUserAttentionText;

  @NonNull
  public final android.widget.LinearLayout consMessage;

  @NonNull
  public final android.widget.TextView tvUserFanText;

  /**
   * A plain LinearLayout; the DragLayout instance is vExchangeGoods.
   */
  @NonNull
  public final android.widget.LinearLayout dragLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvUserId;

  @NonNull
  public final android.widget.TextView worldNickview;

  /** Found by id (R.id.dl_new_user_charge): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View dlNewUserCharge;

  /** Found by id (R.id.fl_parent_mode): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.FrameLayout flParentMode;

  /** Found by id (R.id.iv_broadcaster_center_entrance): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivBroadcasterCenterEntrance;

  /** Found by id (R.id.iv_charm_level): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivCharmLevel;

  /** Found by id (R.id.iv_copy_id): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivCopyId;

  /** Found by id (R.id.iv_exper_level): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivExperLevel;

  /** Found by id (R.id.iv_head_wear): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivHeadWear;

  /** Found by id (R.id.iv_noble_badge): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivNobleBadge;

  /** Found by id (R.id.ll_normal_mode): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.LinearLayout llNormalMode;

  /** Found by id (R.id.pb_level): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ProgressBar pbLevel;

  /** Found by id (R.id.rv_classify): a view its screen uses beside the bound ones. */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvClassify;

  /** Found by id (R.id.tv_gold): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvGold;

  /** Found by id (R.id.tv_level_name): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvLevelName;

  /** Found by id (R.id.tv_limit_charge_time): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvLimitChargeTime;

  /** Found by id (R.id.tv_upgrade_experience): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvUpgradeExperience;

  @Bindable
  protected com.dratavan.xchat_android_core.user.bean.UserInfo mUserInfo;

  /**
   * Read by getListener; the abstract setter for it is named setClick, so the get and set names of
   * this property differ.
   */
  @Bindable
  protected android.view.View.OnClickListener mListener;

  /**
   * Assigns the passed views first and then looks up the rest with findViewById on _root. That
   * search returns null for an id that no view under _root carries, so those fields rely on the
   * layout containing each id. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rlFans,
      androidx.constraintlayout.widget.ConstraintLayout ivChat,
      com.dratavan.erban.common.widget.DragLayout vExchangeGoods,
      android.widget.FrameLayout tvUserGift,
      androidx.appcompat.widget.AppCompatImageView ivAvatarHeadWear,
      android.widget.ImageView userAvatarToWearIv,
      androidx.appcompat.widget.AppCompatImageView ivCertification,
      androidx.appcompat.widget.AppCompatImageView ivCopy,
      androidx.appcompat.widget.AppCompatImageView ivPatriarch,
      androidx.appcompat.widget.AppCompatImageView ivSetting,
      android.widget.ImageView rlAvatarFrame,
      androidx.appcompat.widget.AppCompatImageView ivUserCharm,
      com.dratavan.erban.common.widget.CircleImageView llAttention,
      android.widget.ImageView ivUserInfoArrowRight,
      androidx.appcompat.widget.AppCompatImageView ivUserLevel,
      androidx.appcompat.widget.AppCompatImageView ivUserNobleLevel,
      android.widget.LinearLayout layoutUserInfoTab,
      android.widget.LinearLayout ffff,
      android.widget.LinearLayout llIcon,
      android.widget.LinearLayout llId,
      android.widget.LinearLayout llMeOpt,
      android.widget.LinearLayout tvWallet,
      androidx.recyclerview.widget.RecyclerView mRecyclerview,
      androidx.constraintlayout.widget.ConstraintLayout rlMybg,
      androidx.constraintlayout.widget.ConstraintLayout tvToUserInfo,
      androidx.constraintlayout.widget.ConstraintLayout tvUserFlowers,
      android.widget.LinearLayout vAvatar,
      androidx.constraintlayout.widget.ConstraintLayout consFun,
      com.dratavan.erban.ui.widget.ObservableScrollView scrollView,
      android.widget.ProgressBar seekBarVip,
      android.widget.TextView tvClickSetting,
      androidx.appcompat.widget.AppCompatTextView tvChargeNum,
      android.widget.TextView tvConstellation,
      androidx.appcompat.widget.AppCompatTextView tvLevel,
      androidx.appcompat.widget.AppCompatTextView tvNeedExperience,
      android.widget.TextView tvNewUserChargeEndTime,
      com.dratavan.xchat_android_library.widget.DrawableCenterTextView tvOpenPmMode,
      android.widget.TextView tvUserAttentionText,
      android.widget.LinearLayout consMessage,
      android.widget.TextView tvUserFanText,
      android.widget.LinearLayout dragLayout,
      androidx.appcompat.widget.AppCompatTextView tvUserId,
      android.widget.TextView worldNickview) {
    // Java requires super to run first, so the ViewDataBinding state exists before any view field
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain stores with no lookup; their order has no effect.
    this.rlFans = rlFans;
    this.ivChat = ivChat;
    this.vExchangeGoods = vExchangeGoods;
    this.tvUserGift = tvUserGift;
    this.ivAvatarHeadWear = ivAvatarHeadWear;
    this.userAvatarToWearIv = userAvatarToWearIv;
    this.ivCertification = ivCertification;
    this.ivCopy = ivCopy;
    this.ivPatriarch = ivPatriarch;
    this.ivSetting = ivSetting;
    this.rlAvatarFrame = rlAvatarFrame;
    this.ivUserCharm = ivUserCharm;
    this.llAttention = llAttention;
    this.ivUserInfoArrowRight = ivUserInfoArrowRight;
    this.ivUserLevel = ivUserLevel;
    this.ivUserNobleLevel = ivUserNobleLevel;
    this.layoutUserInfoTab = layoutUserInfoTab;
    this.ffff = ffff;
    this.llIcon = llIcon;
    this.llId = llId;
    this.llMeOpt = llMeOpt;
    this.tvWallet = tvWallet;
    this.mRecyclerview = mRecyclerview;
    this.rlMybg = rlMybg;
    this.tvToUserInfo = tvToUserInfo;
    this.tvUserFlowers = tvUserFlowers;
    this.vAvatar = vAvatar;
    this.consFun = consFun;
    this.scrollView = scrollView;
    this.seekBarVip = seekBarVip;
    this.tvClickSetting = tvClickSetting;
    this.tvChargeNum = tvChargeNum;
    this.tvConstellation = tvConstellation;
    this.tvLevel = tvLevel;
    this.tvNeedExperience = tvNeedExperience;
    this.tvNewUserChargeEndTime = tvNewUserChargeEndTime;
    this.tvOpenPmMode = tvOpenPmMode;
    this.tvUserAttentionText = tvUserAttentionText;
    this.consMessage = consMessage;
    this.tvUserFanText = tvUserFanText;
    this.dragLayout = dragLayout;
    this.tvUserId = tvUserId;
    this.worldNickview = worldNickview;
    // Lookups start here; each walks the tree under _root, so _root must already be fully inflated
    // when this constructor runs.
    this.dlNewUserCharge = _root.findViewById(R.id.dl_new_user_charge);
    this.flParentMode = _root.findViewById(R.id.fl_parent_mode);
    this.ivBroadcasterCenterEntrance = _root.findViewById(R.id.iv_broadcaster_center_entrance);
    this.ivCharmLevel = _root.findViewById(R.id.iv_charm_level);
    this.ivCopyId = _root.findViewById(R.id.iv_copy_id);
    this.ivExperLevel = _root.findViewById(R.id.iv_exper_level);
    this.ivHeadWear = _root.findViewById(R.id.iv_head_wear);
    this.ivNobleBadge = _root.findViewById(R.id.iv_noble_badge);
    this.llNormalMode = _root.findViewById(R.id.ll_normal_mode);
    this.pbLevel = _root.findViewById(R.id.pb_level);
    this.rvClassify = _root.findViewById(R.id.rv_classify);
    this.tvGold = _root.findViewById(R.id.tv_gold);
    this.tvLevelName = _root.findViewById(R.id.tv_level_name);
    this.tvLimitChargeTime = _root.findViewById(R.id.tv_limit_charge_time);
    this.tvUpgradeExperience = _root.findViewById(R.id.tv_upgrade_experience);
  }

  /**
   * Abstract: the subclass decides how a new UserInfo reaches the views; the annotation allows
   * null.
   */
  public abstract void setUserInfo(@Nullable com.dratavan.xchat_android_core.user.bean.UserInfo userInfo);

  /**
   * Returns the stored value as it is, null while nothing has been set.
   */
  @Nullable
  public com.dratavan.xchat_android_core.user.bean.UserInfo getUserInfo() {
    return mUserInfo;
  }

  /**
   * Abstract setter paired with getListener rather than a getClick; null is accepted.
   */
  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  /**
   * Returns mListener unchanged; this class never writes that field.
   */
  @Nullable
  public android.view.View.OnClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates R.layout.fragment_me with no parent and attachToRoot false. The root's layout_
   * attributes are therefore not applied, and the caller adds binding.getRoot() to a container.
   * Binding adapters come from the process-wide default DataBindingComponent.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
