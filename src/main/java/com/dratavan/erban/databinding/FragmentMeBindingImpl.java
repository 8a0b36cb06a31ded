/*
 * Connects the profile screen's layout to a UserInfo and a click listener through data binding.
 * Each of the two setters stores its value, sets a dirty bit (0x1 for the user, 0x2 for the
 * listener) and requests a rebind, while invalidateAll sets 0x4, which both masks in
 * executeBindings include. executeBindings takes and clears the bits under the object's lock. It
 * rebuilds the user-derived views only when 0x1 or 0x4 is set, and installs the listener only when
 * 0x2 or 0x4 is set. Bits 0x8 to 0x100 are set only on the local copy, to record which branch a
 * derived value took.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.utils.TextUtils;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression get fixed slots 23 to 47 in the bindings array, found by
     * id; the lower slots hold the views the layout tags for binding, with the root in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll_view, 23);
        sViewsWithIds.put(R.id.iv_user_info_arrow_right, 24);
        sViewsWithIds.put(R.id.iv_avatar_head_wear, 25);
        sViewsWithIds.put(R.id.ll_icon, 26);
        sViewsWithIds.put(R.id.iv_user_noble_level, 27);
        sViewsWithIds.put(R.id.tv_constellation, 28);
        sViewsWithIds.put(R.id.iv_user_level, 29);
        sViewsWithIds.put(R.id.iv_user_charm, 30);
        sViewsWithIds.put(R.id.ll_id, 31);
        sViewsWithIds.put(R.id.tv_user_id, 32);
        sViewsWithIds.put(R.id.iv_copy, 33);
        sViewsWithIds.put(R.id.ll_me_opt, 34);
        sViewsWithIds.put(R.id.layout_user_info_tab, 35);
        sViewsWithIds.put(R.id.tv_user_attention_text, 36);
        sViewsWithIds.put(R.id.tv_user_fan_text, 37);
        sViewsWithIds.put(R.id.seek_bar_vip, 38);
        sViewsWithIds.put(R.id.tv_level, 39);
        sViewsWithIds.put(R.id.tv_need_experience, 40);
        sViewsWithIds.put(R.id.tv_charge_num, 41);
        sViewsWithIds.put(R.id.mRecyclerview, 42);
        sViewsWithIds.put(R.id.iv_certification, 43);
        sViewsWithIds.put(R.id.iv_patriarch, 44);
        sViewsWithIds.put(R.id.iv_setting, 45);
        sViewsWithIds.put(R.id.tv_open_pm_mode, 46);
        sViewsWithIds.put(R.id.tv_new_user_charge_end_time, 47);
    }
    /**
     * Bound views that the superclass does not expose; each is taken from a fixed slot in the
     * constructor.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.TextView fansNumText;
    @NonNull
    private final android.widget.TextView attentionNumText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView reviewIcon;
    @NonNull
    private final android.widget.TextView followNumText;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the slot count, one more than the highest slot, 47, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the superclass its public view fields by slot number; the 0 is the count of
        // observable fields this binding watches, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.dratavan.erban.common.widget.DragLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dratavan.erban.ui.widget.ObservableScrollView) bindings[23]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.widget.TextView) bindings[47]
            , (com.dratavan.xchat_android_library.widget.DrawableCenterTextView) bindings[46]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tag on each bound view once mapBindings has placed it in its slot.
        this.consFun.setTag(null);
        this.consMessage.setTag(null);
        this.dragLayout.setTag(null);
        this.ffff.setTag(null);
        this.ivChat.setTag(null);
        this.llAttention.setTag(null);
        this.rlAvatarFrame.setTag(null);
        this.rlFans.setTag(null);
        this.rlMybg.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fansNumText = (android.widget.TextView) bindings[10];
        this.fansNumText.setTag(null);
        this.attentionNumText = (android.widget.TextView) bindings[12];
        this.attentionNumText.setTag(null);
        this.reviewIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.reviewIcon.setTag(null);
        this.followNumText = (android.widget.TextView) bindings[8];
        this.followNumText.setTag(null);
        this.tvClickSetting.setTag(null);
        this.tvToUserInfo.setTag(null);
        this.tvUserFlowers.setTag(null);
        this.tvUserGift.setTag(null);
        this.tvWallet.setTag(null);
        this.userAvatarToWearIv.setTag(null);
        this.vAvatar.setTag(null);
        this.vExchangeGoods.setTag(null);
        this.worldNickview.setTag(null);
        // setRootTag links the root back to this binding, and invalidateAll schedules the first
        // full bind; it also replaces the all-ones start value of mDirtyFlags with 0x4.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks in executeBindings (0x5 and 0x6) include
                // it, so the next pass binds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false without touching any state; for a known id, a value of the
        // wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        // variable ids: 19 = userInfo, 2 = listener
        if (19 == variableId) {
            setUserInfo((com.dratavan.xchat_android_core.user.bean.UserInfo) variable);
        }
        else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.dratavan.xchat_android_core.user.bean.UserInfo UserInfo) {
        // Only bit 0x1 is set, so the next pass rebuilds the user-derived views but leaves the
        // click listeners alone unless 0x2 or 0x4 is also set.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Listener) {
        // Bit 0x2 reaches only the listener block (mask 0x6) in executeBindings, not the
        // user-derived views.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside a UserInfo object are not
        // seen; the views update only when setUserInfo or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // pass marks bits for the next pass instead of having them wiped afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dratavan.xchat_android_core.user.bean.UserInfo userInfo = mUserInfo;
        android.view.View.OnClickListener listener = mListener;
        // These defaults are what the views get when userInfo is null: counts 0, texts null,
        // review false, gender 0.
        java.lang.String userInfoFansRoomNumJavaLangString = null;
        long userInfoFansNumVal = 0;
        java.lang.String avatarUrl = null;
        long userInfoFollowNumVal = 0;
        java.lang.String userInfoNewAvatar = null;
        android.graphics.drawable.Drawable sexBgDrawable = null;
        boolean userInfoSkillVoIsLiveTag = false;
        java.lang.String userInfoFansNumJavaLangString = null;
        java.lang.String userInfoFollowNumJavaLangString = null;
        int userInfoIsReviewViewVisibleViewGone = 0;
        com.dratavan.xchat_android_core.user.bean.LiveTagInfo userInfoSkillVo = null;
        java.lang.String userInfoNick = null;
        long userInfoFansRoomNumVal = 0;
        boolean userInfoIsReview = false;
        boolean isMales = false;
        boolean userInfoNewAvatarIsEmpty = false;
        int userInfoGender = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null userInfo every value keeps its default, so the counts below become
                // the string "0" and gender 0 selects the female icon.
                if (userInfo != null) {
                    // read userInfo.followNum
                    userInfoFollowNumVal = userInfo.getFollowNum();
                    // read userInfo.fansRoomNum
                    userInfoFansRoomNumVal = userInfo.getFansRoomNum();
                    // read userInfo.fansNum
                    userInfoFansNumVal = userInfo.getFansNum();
                    // read userInfo.nick
                    userInfoNick = userInfo.getNick();
                    // read userInfo.newAvatar
                    userInfoNewAvatar = userInfo.getNewAvatar();
                    // read userInfo.gender
                    userInfoGender = userInfo.getGender();
                    // read userInfo.userInfoSkillVo
                    userInfoSkillVo = userInfo.getUserInfoSkillVo();
                    // read userInfo.isReview
                    userInfoIsReview = userInfo.isReview();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoIsReview) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // String.valueOf turns each long count into text; for example, a followNum of 120
                // becomes "120".
                userInfoFollowNumJavaLangString = java.lang.String.valueOf(userInfoFollowNumVal);
                userInfoFansRoomNumJavaLangString = java.lang.String.valueOf(userInfoFansRoomNumVal);
                userInfoFansNumJavaLangString = java.lang.String.valueOf(userInfoFansNumVal);

                // read TextUtils.isEmptyText(userInfo.newAvatar)
                userInfoNewAvatarIsEmpty = TextUtils.isEmptyText(userInfoNewAvatar);
            // read (userInfo.gender) == (1)
            isMales = (userInfoGender) == (1);
                // read userInfo.isReview ? View.VISIBLE : View.GONE
                userInfoIsReviewViewVisibleViewGone = ((userInfoIsReview) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Bit 0x40 marks an empty new avatar and is what later causes the plain avatar to be
            // read; 0x20 marks a usable new avatar.
            if((dirtyFlags & 0x5L) != 0) {
                if(userInfoNewAvatarIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(isMales) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // A missing skill object leaves the live-tag flag false.
            if (userInfoSkillVo != null) {
                // read userInfo.userInfoSkillVo.liveTag
                userInfoSkillVoIsLiveTag = userInfoSkillVo.isLiveTag();
            }
                // Only a gender equal to 1 selects ic_gender_male; any other value, 0 or 2 alike,
                // selects ic_gender_female, loaded with the context of llAttention.
                if(isMales) {
                        sexBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.llAttention.getContext(), R.drawable.ic_gender_male);
                }
                else {
                        sexBgDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.llAttention.getContext(), R.drawable.ic_gender_female);
                }
        }
        // the plain avatar is only read when the new avatar is empty
        if ((dirtyFlags & 0x40L) != 0) {
                if (userInfo != null) {
                    // read userInfo.avatar
                    avatarUrl = userInfo.getAvatar();
                }
        }
        // Gives the new avatar precedence: with newAvatar "a.jpg", avatarUrl becomes "a.jpg"; with
        // an empty one it keeps the plain avatar read above.
        if ((dirtyFlags & 0x5L) != 0) {
            if (!userInfoNewAvatarIsEmpty) {
                avatarUrl = userInfoNewAvatar;
            }
        }
        else {
            // Reached only when the user part is clean; the view block below is skipped as well,
            // so this null never reaches a view.
            avatarUrl = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs after setClick or invalidateAll; the same listener goes to all 16 clickable
            // views, so the listener itself must tell them apart, and a null listener removes
            // click handling from each of them.
            this.consFun.setOnClickListener(listener);
            this.consMessage.setOnClickListener(listener);
            this.dragLayout.setOnClickListener(listener);
            this.ffff.setOnClickListener(listener);
            this.ivChat.setOnClickListener(listener);
            this.rlAvatarFrame.setOnClickListener(listener);
            this.rlFans.setOnClickListener(listener);
            this.rlMybg.setOnClickListener(listener);
            this.tvClickSetting.setOnClickListener(listener);
            this.tvToUserInfo.setOnClickListener(listener);
            this.tvUserFlowers.setOnClickListener(listener);
            this.tvUserGift.setOnClickListener(listener);
            this.tvWallet.setOnClickListener(listener);
            this.vAvatar.setOnClickListener(listener);
            this.vExchangeGoods.setOnClickListener(listener);
            this.ivBroadcasterCenterEntrance.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Pushes all user-derived values in one pass: fansNum goes to fansNumText, fansRoomNum
            // to attentionNumText and followNum to followNumText, and userAvatarToWearIv gets the
            // live-tag boolean through a setAvatarUrl overload that takes a boolean instead of a
            // URL.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.llAttention, sexBgDrawable);
            com.dratavan.erban.bindadapter.ViewAdapter.setAvatarUrl(this.rlAvatarFrame, avatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansNumText, userInfoFansNumJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attentionNumText, userInfoFansRoomNumJavaLangString);
            // VISIBLE when the user is under review, otherwise GONE, so the icon then takes no
            // space.
            this.reviewIcon.setVisibility(userInfoIsReviewViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followNumText, userInfoFollowNumJavaLangString);
            com.dratavan.erban.bindadapter.ViewAdapter.setAvatarUrl(this.userAvatarToWearIv, userInfoSkillVoIsLiveTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.worldNickview, userInfoNick);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
