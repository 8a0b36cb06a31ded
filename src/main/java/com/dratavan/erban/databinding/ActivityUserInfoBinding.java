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

/**
 * Data binding base for the user info layout; the generated subclass fills every view field
 * through the constructor.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView broadcasterLevelIcon;
    @NonNull
    public final LinearLayout bodyLayout;
    /**
     * Wraps a ViewStub, so the views it holds exist only after the stub is inflated.
     */
    @NonNull
    public final ViewStubProxy bottomViewStub;
    @NonNull
    public final AppCompatImageView clanIcon;
    @NonNull
    public final ConstraintLayout clanLayout;
    @NonNull
    public final AppCompatTextView clanLabel;
    @NonNull
    public final AppCompatTextView clanNameText;
    @NonNull
    public final AppCompatImageView copyIcon;
    @NonNull
    public final AppCompatTextView constellationText;
    @NonNull
    public final AppCompatTextView defendTeamNameText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final LinearLayout dynamicContainer;
    @NonNull
    public final RecyclerView dynamicRecycler;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView editLabel;
    @NonNull
    public final TextView erbanIdText;
    @NonNull
    public final ImageView goodNumberIcon;
    @NonNull
    public final AppCompatImageView hallIcon;
    @NonNull
    public final ConstraintLayout hallLayout;
    @NonNull
    public final AppCompatTextView hallLabel;
    @NonNull
    public final AppCompatTextView hallNameText;
    @NonNull
    public final LinearLayout idLayout;
    @NonNull
    public final TextView fansCountText;
    @NonNull
    public final ConstraintLayout giftDetailLayout;
    @NonNull
    public final RecyclerView giftRecycler;
    @NonNull
    public final SVGAImageView liveSvgView;
    @NonNull
    public final AppCompatTextView liveText;
    @NonNull
    public final TextView nickText;
    /**
     * Binding of an included layout rather than a view; it is null when the include is absent from
     * the inflated tree, despite the annotation.
     */
    @NonNull
    public final LayoutOfficialMaskBinding officialMask;
    @NonNull
    public final RollPagerView rollView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatImageView starIcon;
    @NonNull
    public final TextView fanTextView;
    @NonNull
    public final AppCompatTextView starText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView userBackIcon;
    @NonNull
    public final AppCompatImageView userCharmIcon;
    @NonNull
    public final AppCompatImageView userLevelIcon;
    @NonNull
    public final LinearLayout whereLayout;

    /**
     * The argument order is positional and must match the order the subclass passes views in;
     * swapping two views of the same type compiles but binds the wrong view.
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
        // The local field count is the number of observable fields this binding watches; the
        // subclass passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcasterLevelIcon = broadcasterLevelIcon;
        this.bodyLayout = bodyLayout;
        this.bottomViewStub = bottomViewStub;
        this.clanIcon = clanIcon;
        this.clanLayout = clanLayout;
        this.clanLabel = clanLabel;
        this.clanNameText = clanNameText;
        this.copyIcon = copyIcon;
        this.constellationText = constellationText;
        this.defendTeamNameText = defendTeamNameText;
        this.descText = descText;
        this.dynamicContainer = dynamicContainer;
        this.dynamicRecycler = dynamicRecycler;
        this.editIcon = editIcon;
        this.editLabel = editLabel;
        this.erbanIdText = erbanIdText;
        this.goodNumberIcon = goodNumberIcon;
        this.hallIcon = hallIcon;
        this.hallLayout = hallLayout;
        this.hallLabel = hallLabel;
        this.hallNameText = hallNameText;
        this.idLayout = idLayout;
        this.fansCountText = fansCountText;
        this.giftDetailLayout = giftDetailLayout;
        this.giftRecycler = giftRecycler;
        this.liveSvgView = liveSvgView;
        this.liveText = liveText;
        this.nickText = nickText;
        this.officialMask = officialMask;
        this.rollView = rollView;
        this.scrollView = scrollView;
        this.starIcon = starIcon;
        this.fanTextView = fanTextView;
        this.starText = starText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.userBackIcon = userBackIcon;
        this.userCharmIcon = userCharmIcon;
        this.userLevelIcon = userLevelIcon;
        this.whereLayout = whereLayout;
    }

    /**
     * Inflates detached from any parent using the given binding component.
     */
    @NonNull
    @Deprecated
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app wide default component set through DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
