/*
 * Declares the typed views and the bindable team-member variable for the team member list row, and
 * inflates that row from R.layout.item_team_member_list. Callers use inflate, which passes the
 * default binding component to inflateWithComponent. The library's inflateInternal builds the
 * concrete subclass, and that subclass hands the views it located to the protected constructor.
 * Every view field is final and set once, while teamMemberInfo is left for a subclass setter to
 * fill.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;

/**
 * Abstract, so instances come only from inflateInternal or a subclass constructor that has already
 * found each view.
 */
public abstract class ItemTeamMemberListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnMemberOperation;
    @NonNull
    public final View diver;
    @NonNull
    public final HeadImageView ivAvatar;
    @NonNull
    public final ImageView ivGender;
    @NonNull
    public final AppCompatImageView ivNobleLevel;
    @NonNull
    public final AppCompatImageView ivUserBadge;
    @NonNull
    public final AppCompatImageView ivUserCharm;
    @NonNull
    public final AppCompatImageView ivUserLevel;
    @NonNull
    public final AppCompatImageView ivUserOfficePosition;

    @NonNull
    public final AppCompatImageView nobleHeadWear;

    @NonNull
    public final TextView tvErbanId;
    @NonNull
    public final TextView tvName;

    /**
     * The annotation makes this a data binding variable; it holds null until a subclass setter
     * assigns it.
     */
    @Bindable
    protected TeamMemberInfo teamMemberInfo;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and the parameter noble_head_wear fills
     * the field nobleHeadWear.
     */
    protected ItemTeamMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageButton btnMemberOperation, View diver,
                                        HeadImageView ivAvatar, ImageView ivGender,
                                        AppCompatImageView ivNobleLevel,
                                        AppCompatImageView ivUserBadge, AppCompatImageView ivUserCharm,
                                        AppCompatImageView ivUserLevel,
                                        AppCompatImageView ivUserOfficePosition,
                                        AppCompatImageView noble_head_wear,
                                        TextView tvErbanId, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMemberOperation = btnMemberOperation;
        this.diver = diver;
        this.ivAvatar = ivAvatar;
        this.ivGender = ivGender;
        this.ivNobleLevel = ivNobleLevel;
        this.ivUserBadge = ivUserBadge;
        this.ivUserCharm = ivUserCharm;
        this.ivUserLevel = ivUserLevel;
        this.ivUserOfficePosition = ivUserOfficePosition;
        this.nobleHeadWear = noble_head_wear;

        this.tvErbanId = tvErbanId;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemTeamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil returns whatever default component was set application-wide, which may
        // be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTeamMemberListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the root gets no layout params
        // from a container and the caller must add it to one; the cast needs the layout to map to
        // this binding type.
        return (ItemTeamMemberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_member_list, null, false, component);
    }
}
