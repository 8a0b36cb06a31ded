/*
 * Declares the data binding holder for the user profile screen. Public final fields cover its
 * image, text, layout, list, scroll, pager, toolbar and animation views, a nested binding for the
 * included official mask layout and a proxy for a bottom view stub. The class is abstract: a
 * concrete subclass fills every field through the protected constructor, and the static inflate
 * methods ask the data binding library to build that subclass from activity_user_info. No bindable
 * variables are declared, so callers reach the views only through these fields.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGrade;
    @NonNull
    public final LinearLayout bodyLayout;
    /**
     * Wraps the bottom ViewStub. The views inside it exist only after the stub is inflated, and
     * the proxy's binding stays null until then.
     */
    @NonNull
    public final ViewStubProxy stubBottomView;
    @NonNull
    public final AppCompatImageView clanIcon;
    @NonNull
    public final ConstraintLayout llClan;
    @NonNull
    public final AppCompatTextView clanLabel;
    @NonNull
    public final AppCompatTextView tvClanName;
    @NonNull
    public final AppCompatImageView ivCopyId;
    @NonNull
    public final AppCompatTextView tvConstellation;
    @NonNull
    public final AppCompatTextView tvDefendTeam;
    @NonNull
    public final TextView tvUserDesc;
    @NonNull
    public final LinearLayout dynamicContainer;
    @NonNull
    public final RecyclerView rvDynamic;
    @NonNull
    public final ImageView ivEditInfo;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final TextView tvUserId;
    @NonNull
    public final ImageView ivPrettyNo;
    @NonNull
    public final AppCompatImageView hallIcon;
    @NonNull
    public final ConstraintLayout llHall;
    @NonNull
    public final AppCompatTextView hallLabel;
    @NonNull
    public final AppCompatTextView tvHallName;
    @NonNull
    public final LinearLayout idLayout;
    @NonNull
    public final TextView tvFansNum;
    @NonNull
    public final ConstraintLayout tvGiftDetail;
    @NonNull
    public final RecyclerView rvGift;
    @NonNull
    public final SVGAImageView svgaLiving;
    @NonNull
    public final AppCompatTextView liveText;
    @NonNull
    public final TextView tvNick;
    /**
     * Binding for the included official mask layout rather than a plain view; its own fields reach
     * the views inside that include. The subclass passes null here when the include is not found
     * in the inflated hierarchy.
     */
    @NonNull
    public final LayoutOfficialMaskBinding layoutNameplate;
    @NonNull
    public final RollPagerView rollViewPager;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatImageView starIcon;
    @NonNull
    public final TextView fanTextView;
    @NonNull
    public final AppCompatTextView starText;
    @NonNull
    public final TextView layoutTitle;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView ivUserBack;
    @NonNull
    public final AppCompatImageView ivCharmLevel;
    @NonNull
    public final AppCompatImageView ivExperLevel;
    @NonNull
    public final LinearLayout ivWhere;

    /**
     * Parameter names differ from the fields they fill, and the order is not the field order. For
     * example, broadcasterLevelIcon goes to ivGrade, editLabel to ivMore, erbanIdText to tvUserId
     * and officialMask to layoutNameplate. A subclass must pass views in exactly this parameter
     * order: many neighbours share a type, so a swap would still compile but wire the wrong view.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LayoutOfficialMaskBinding officialMask, ImageView broadcasterLevelIcon,
                                      AppCompatImageView clanIcon, AppCompatImageView copyIcon, ImageView editIcon,
                                      ImageView goodNumberIcon, AppCompatImageView hallIcon, AppCompatImageView starIcon,
                                      ImageView userBackIcon, AppCompatImageView userCharmIcon,
                                      AppCompatImageView userLevelIcon, LinearLayout whereLayout,
                                      ConstraintLayout clanLayout, LinearLayout dynamicContainer,
                                      ConstraintLayout hallLayout, LinearLayout idLayout, LinearLayout bodyLayout,
                                      RollPagerView rollView, RecyclerView dynamicRecycler, RecyclerView giftRecycler,
                                      NestedScrollView scrollView, SVGAImageView liveSvgView, Toolbar toolbar,
                                      AppCompatTextView clanLabel, AppCompatTextView clanNameText,
                                      AppCompatTextView constellationText, AppCompatTextView defendTeamNameText,
                                      TextView descText, ImageView editLabel, TextView erbanIdText,
                                      TextView fansCountText, ConstraintLayout giftDetailLayout,
                                      AppCompatTextView hallLabel, AppCompatTextView hallNameText,
                                      AppCompatTextView liveText, TextView nickText, AppCompatTextView starText,
                                      TextView fanTextView, TextView titleText, ViewStubProxy bottomViewStub) {
        // _localFieldCount tells the base class how many observable fields this binding tracks;
        // the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGrade = broadcasterLevelIcon;
        this.bodyLayout = bodyLayout;
        this.stubBottomView = bottomViewStub;
        this.clanIcon = clanIcon;
        this.llClan = clanLayout;
        this.clanLabel = clanLabel;
        this.tvClanName = clanNameText;
        this.ivCopyId = copyIcon;
        this.tvConstellation = constellationText;
        this.tvDefendTeam = defendTeamNameText;
        this.tvUserDesc = descText;
        this.dynamicContainer = dynamicContainer;
        this.rvDynamic = dynamicRecycler;
        this.ivEditInfo = editIcon;
        // ivMore is filled from the editLabel parameter, which the subclass takes from the tv_edit
        // slot.
        this.ivMore = editLabel;
        this.tvUserId = erbanIdText;
        this.ivPrettyNo = goodNumberIcon;
        this.hallIcon = hallIcon;
        this.llHall = hallLayout;
        this.hallLabel = hallLabel;
        this.tvHallName = hallNameText;
        this.idLayout = idLayout;
        this.tvFansNum = fansCountText;
        this.tvGiftDetail = giftDetailLayout;
        this.rvGift = giftRecycler;
        this.svgaLiving = liveSvgView;
        this.liveText = liveText;
        this.tvNick = nickText;
        this.layoutNameplate = officialMask;
        this.rollViewPager = rollView;
        this.scrollView = scrollView;
        this.starIcon = starIcon;
        this.fanTextView = fanTextView;
        this.starText = starText;
        this.layoutTitle = titleText;
        this.toolbar = toolbar;
        this.ivUserBack = userBackIcon;
        this.ivCharmLevel = userCharmIcon;
        this.ivExperLevel = userLevelIcon;
        this.ivWhere = whereLayout;
    }

    /**
     * Inflates activity_user_info with no parent and without attaching, using the given binding
     * component; the library returns the concrete binding for that layout.
     */
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the application's default binding component, which is null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
