/*
 * Renders the sections of a profile's description tab: photos, personal description, voice,
 * family, hall, games and joined worlds, each as its own row type. convert runs the base class's
 * convert, then dispatches by item type to one bind method per section. The viewed uid, user info
 * and voice-playing flag are set from outside and read only when a row is bound. A change to them
 * therefore shows only after the affected rows are bound again. isOwnProfile compares the viewed
 * uid with the logged-in uid and switches between owner and visitor labels and controls. Photo
 * taps come back through onPhotoItemClick, which opens a preview or the photo editor.
 */
package com.dratavan.erban.ui.user.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.audio.widget.VoiceLine;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.miniworld.activity.TopicMainActivity;
import com.dratavan.erban.ui.user.ShowPhotoActivity;
import com.dratavan.erban.ui.user.UserPhotoAdapter;
import com.dratavan.erban.ui.widget.SquareImageView;
import com.dratavan.erban.ui.widget.recyclerview.decoration.VerticalDecoration;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.UserInfoItem;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.OwnerHallInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.bean.JoinWorldInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p> 个人中心的适配器 </p>
 */

public class UserDesAdapter extends UserTabBaseAdapter implements UserPhotoAdapter.OnPhotoItemClickListener {

    /**
     * The manager most recently created for a games list; each games list gets its own instance.
     */
    private LinearLayoutManager gameLayoutManager;
    private LinearLayoutManager photoLayoutManager;
    private UserInfo userInfo;
    /**
     * 0 means no profile has been set, and isOwnProfile returns false while it stays 0.
     */
    private long viewedUid = 0L;
    /**
     * Read by bindVoice to pick the play or pause icon and the line animation.
     */
    private boolean voicePlaying = false;
    private int tabIndex = 0;
    /**
     * 0 until a join-worlds list gets its layout manager and decoration; set to 1 afterwards. Each
     * list gets the decoration only once.
     */
    private byte joinWorldsDecorated = 0;

    public UserDesAdapter(Context mContext, List<UserInfoItem> data) {
        super(mContext, data);
        // Each type number here is a case in convert's switch; rows of other types get only the
        // base class binding.
        addItemType(10, R.layout.layout_des_photo);
        addItemType(11, R.layout.layout_des_personal);
        addItemType(12, R.layout.layout_desc_voice);
        addItemType(13, R.layout.layout_user_family);
        addItemType(14, R.layout.include_user_module_hall);
        addItemType(15, R.layout.layout_desc_game);
        addItemType(17, R.layout.layout_user_join_worlds);
    }

    private boolean isOwnProfile() {
        // The viewedUid != 0 check keeps an unset uid from matching a current uid that is also 0.
        return AuthModel.get().getCurrentUid() == viewedUid && viewedUid != 0L;
    }

    private void bindFamily(final BaseViewHolder helper, UserInfoItem item) {
        if (item == null) {
            return;
        }
        // The cast expects type-13 items to carry a FamilyInfo.
        FamilyInfo data = (FamilyInfo) item.getData();
        if (data == null) {
            // Every path sets the container's visibility, so a recycled row without family data
            // never shows an earlier family.
            helper.setGone(R.id.ll_my_family_container, false);
            return;
        } else {
            helper.setGone(R.id.ll_my_family_container, true);
        }

        SquareImageView mIvFamilyCover = (SquareImageView) helper.itemView.findViewById(R.id.iv_family_cover);
        // The icon is center-cropped and then given 10px rounded corners. default_cover shows
        // while loading and on failure.
        GlideApp.with(mContext)
                .load(data.getFamilyIcon()).dontAnimate()
                .placeholder(R.drawable.default_cover)
                .transforms(new CenterCrop(),
                        new RoundedCorners(10))
                .error(R.drawable.default_cover)
                .into(mIvFamilyCover);

        helper.setText(R.id.tv_family_name, data.getFamilyName());
        // The localized format strings take the family id and the member count as text.
        helper.setText(R.id.tv_family_id, String.format(mContext.getString(R.string.family_id), data.getFamilyId()));
        helper.setText(R.id.tv_family_member_count, String.format(mContext.getString(R.string.family_member_count), String.valueOf(data.getMemberCount())));
        helper.addOnClickListener(R.id.ll_my_family);
    }

    private void bindGame(final BaseViewHolder helper, UserInfoItem item) {
        if (item == null) {
            return;
        }
        ArrayList data = (ArrayList) item.getData();
        if (CollectionUtils.isEmpty(data)){
            helper.setGone(R.id.tv_game, false);
            helper.setGone(R.id.rv_game, false);
        } else {
            helper.setGone(R.id.tv_game, true);
            helper.setGone(R.id.rv_game, true);
            RecyclerView mRvGame = (RecyclerView) helper.itemView.findViewById(R.id.rv_game);
            // A manager is created only when the list has none, so rebinding a recycled row reuses
            // the existing one.
            if (mRvGame.getLayoutManager() == null) {
                gameLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                mRvGame.setLayoutManager(gameLayoutManager);
            }
            // A new adapter is built on every bind and replaces the previous one before it
            // receives the list.
            com.chad.library.adapter.base.BaseQuickAdapter baseQuickAdapter = new BaseAdapter<>(R.layout.item_user_game, 3);
            mRvGame.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setNewData(data);
        }
    }

    private void bindHall(final BaseViewHolder helper, UserInfoItem item) {
        if (item == null) {
            return;
        }
        // The hall section is hidden when there is no data or the hall id is not positive, for
        // example a hallId of 0.
        OwnerHallInfo data = (OwnerHallInfo) item.getData();
        if (data == null) {
            helper.setGone(R.id.ll_hall_layout, false);
            return;
        } else {
            if (data.getHallId() <= 0) {
                helper.setGone(R.id.ll_hall_layout, false);
                return;
            } else {
                helper.setGone(R.id.ll_hall_layout, true);
                // The apply button is reset to hidden here and shown below only when the user is
                // not in the hall. Resetting it matters for recycled rows.
                helper.setGone(R.id.stv_apply_hall, false);
            }
        }

        //不在大厅里时显示申请按钮
        helper.setText(R.id.tv_hall_name, data.getHallName());
        if (!data.isInHall()) {
            helper.setGone(R.id.stv_apply_hall, true);
            helper.addOnClickListener(R.id.stv_apply_hall);
        }

        //公聊群
        if (data.isHasPublicChat()) {
            helper.setGone(R.id.rl_hall_team_layout, true);
            helper.addOnClickListener(R.id.rl_hall_team_layout);
            // The team apply button is hidden first and shown only when a public chat exists that
            // the user has not joined. With a null public chat the team row stays visible with no
            // name set.
            helper.setGone(R.id.stv_apply_team, false);
            HTeamInfo publicTeamInfo = data.getPublicChat();
            if (publicTeamInfo != null) {
                helper.setText(R.id.tv_public_team_name, publicTeamInfo.getName());
                if (!publicTeamInfo.isInChat()) {
                    helper.setGone(R.id.stv_apply_team, true);
                    helper.addOnClickListener(R.id.stv_apply_team);
                }
            }
        } else {
            helper.setGone(R.id.rl_hall_team_layout, false);
        }
    }

    private void bindJoinWorlds(BaseViewHolder helper, UserInfoItem item) {
        boolean isOwn = isOwnProfile();
        // The label reads "my world" on the owner's profile and "their world" otherwise.
        helper.setText(R.id.tv_label_user_join_worlds, isOwn ? "我的世界" : "TA的世界");
        ArrayList<JoinWorldInfo> data = (ArrayList<JoinWorldInfo>) item.getData();
        // A null or empty list binds nothing further, so a recycled row keeps its previous list.
        if (data != null && data.size() > 0) {
            RecyclerView jwRv = helper.getView(R.id.rv_user_join_worlds);
            jwRv.getLayoutManager();
            UserJoinWorldAdapter jwAdapter = new UserJoinWorldAdapter();
            jwAdapter.setNewData(data);

            jwAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    List<JoinWorldInfo> adapterData  =  adapter.getData();
                    // The position is range-checked against the adapter's current data before use;
                    // an out-of-range tap does nothing.
                    JoinWorldInfo tagetInfo = adapterData.size() > position ? adapterData.get(position) : null;
                    if (tagetInfo != null) {
                        // Ownership is checked again at click time, so the logged label reflects
                        // viewedUid at that moment.
                        String label = isOwnProfile() ? "我的世界" : "TA的世界";
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_VIEW_WORLD_PAGE, "进入话题客态页:" + label);
                        TopicMainActivity.start(mContext, String.valueOf(tagetInfo.getWorldId()));
                    }
                }
            });
            jwRv.setAdapter(jwAdapter);
            // The decoration count serves as the first-setup check. On a rebind it is already 1,
            // so no second layout manager or spacing decoration is added.
            if (jwRv.getItemDecorationCount() == 0) {
                jwRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The 15dp spacing is converted to pixels for the current screen density.
                jwRv.addItemDecoration(new VerticalDecoration(DensityUtils.dip2px(mContext, 15f), true, true));
                joinWorldsDecorated = 1;
            }
        }
    }

    private void bindDesc(final BaseViewHolder helper) {
        if (userInfo == null) {
            return;
        }

        String desc = userInfo.getUserDesc();

        // An empty or null description shows a fixed fallback text instead.
        helper.setText(com.xuanyi.accompany.R.id.tv_desc, TextUtils.isEmpty(desc) ? "这个人比较神秘，什么也没留下" : desc);
    }

    /**
     * Each photo list gets its own layout manager on its first bind, kept in a field.
     */
    private void bindPhotos(final BaseViewHolder helper) {
        if (userInfo == null) {
            return;
        }

        RecyclerView photoRecyclerView = (RecyclerView) helper.itemView.findViewById(R.id.photo_recyclerView);
        if (photoRecyclerView.getLayoutManager() == null) {
            photoLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            photoRecyclerView.setLayoutManager(photoLayoutManager);
        }

        List<UserPhoto> photos = userInfo.getPrivatePhoto();
        // On the owner's profile the list is always shown, even with no photos, and the empty text
        // is hidden.
        if (isOwnProfile() == true) {  //是我自己
            helper.setGone(R.id.photo_recyclerView, true);
            helper.setGone(R.id.tv_empty_photo, false);
            UserPhotoAdapter userPhotoAdapter = new UserPhotoAdapter(photos, 0, userInfo.getUid());
            photoRecyclerView.setAdapter(userPhotoAdapter);
            userPhotoAdapter.setOnPhotoItemClickListener(this);
            return;
        }
        // Visitors see the empty text when the photo list is null or empty.
        if (CollectionUtils.isEmpty(photos)) {
            helper.setGone(R.id.photo_recyclerView, false);
            helper.setGone(R.id.tv_empty_photo, true);

        } else {
            helper.setGone(R.id.photo_recyclerView, true);
            helper.setGone(R.id.tv_empty_photo, false);
            UserPhotoAdapter userPhotoAdapter = new UserPhotoAdapter(photos, 0, userInfo.getUid());
            photoRecyclerView.setAdapter(userPhotoAdapter);
            userPhotoAdapter.setOnPhotoItemClickListener(this);
        }
    }

    private void bindVoice(final BaseViewHolder helper) {
        if (userInfo == null) {
            return;
        }

        // The owner always sees the voice section, with either the bar or the no-data placeholder,
        // plus the more icon. A visitor sees the section only when a voice exists, and never the
        // placeholder.
        if (isOwnProfile()) {
            helper.setGone(R.id.layout_voice, true);
            helper.setGone(R.id.layout_voice_bar, !StringUtils.isEmpty(userInfo.getUserVoice()));
            helper.setGone(R.id.layout_voice_bar_no_data, StringUtils.isEmpty(userInfo.getUserVoice()));
            helper.setText(R.id.tv_voice_title, "我的声音");
            helper.setGone(R.id.iv_voice_more, true);
        } else {
            helper.setGone(R.id.layout_voice, !StringUtils.isEmpty(userInfo.getUserVoice()));
            helper.setGone(R.id.layout_voice_bar, !StringUtils.isEmpty(userInfo.getUserVoice()));
            helper.setGone(R.id.layout_voice_bar_no_data, false);
            helper.setText(R.id.tv_voice_title, "TA的声音");
            helper.setGone(R.id.iv_voice_more, false);
        }

        // Click listeners are registered on all three views whatever their visibility, and the
        // clicks go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.layout_voice_bar);
        helper.addOnClickListener(R.id.iv_voice_more);
        helper.addOnClickListener(R.id.layout_voice_bar_no_data);

        VoiceLine voiceLine = (VoiceLine) helper.itemView.findViewById(R.id.layout_voice_line);
        if (voiceLine != null) {
            // The animation is stopped first so a recycled line never keeps running, then
            // restarted only while voicePlaying is true.
            voiceLine.stopAnimation();
            if (voicePlaying) { //正在播放
                helper.setImageResource(R.id.iv_voice_bar_play, R.drawable.ic_voice_bar_pause);
                voiceLine.startAnimation();
            } else { //播放结束
                helper.setImageResource(R.id.iv_voice_bar_play, R.drawable.ic_voice_bar_play);
                voiceLine.stopAnimation();
            }
        }

        // The duration is shown in seconds, so 12 becomes "12s".
        helper.setText(R.id.tv_voice_duration, String.format(Locale.getDefault(), "%ds", userInfo.getVoiceDura()));
    }


    @Override
    public void onPhotoItemClick(int position, UserPhoto item, boolean isAddItem) {
        // For the add item, position 0 opens the photo editor for viewedUid. Later positions are
        // shifted down by one, so position 3 previews photo 2.
        if (isAddItem) {
            if (position > 0) {
                openPhotoPreview(position - 1);
            } else {
                // This cast requires the adapter's context to be an Activity.
                AppNavigator.openUserModifyPhotos((Activity) mContext, viewedUid);
            }
        } else {
            openPhotoPreview(position);
        }
    }

    private void openPhotoPreview(int position) {
        // The preview gets fresh copies that hold only pid and URL. userInfo and its private photo
        // list must be non-null here, and position indexes into this copied list.
        List<UserPhoto> photoList = new ArrayList<>();
        List<UserPhoto> privatePhotos = userInfo.getPrivatePhoto();
        for (UserPhoto userPhoto : privatePhotos) {
            UserPhoto data = new UserPhoto();
            data.setPid(userPhoto.getPid());
            data.setPhotoUrl(userPhoto.getPhotoUrl());
            photoList.add(data);
        }
        Intent intent = new Intent(mContext, ShowPhotoActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("photoList", ((ArrayList<UserPhoto>) photoList));
        mContext.startActivity(intent);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoItem item) {
        if (item == null) {
            return;
        }
        // The base class's convert runs before the type-specific binding below.
        super.convert(helper, item);

        // Types without a case here get only the base binding.
        switch (item.getItemType()) {
            case 10: { //照片
                bindPhotos(helper);
                break;
            }
            case 12: { //声音
                bindVoice(helper);
                break;
            }
            case 11: { //个人描述
                bindDesc(helper);
                break;
            }
            case 13: {//家族
                bindFamily(helper, item);
                break;
            }
            case 15: {//游戏
                bindGame(helper, item);
                break;
            }
            case 14: { //大厅
                bindHall(helper, item);
                break;
            }
            case 17: {
                bindJoinWorlds(helper, item);
                break;
            }
        }
    }

    /**
     * Only stores the flag; the voice row shows the change once it is bound again.
     */
    public void setVoicePlaying(boolean voicePlaying) {
        this.voicePlaying = voicePlaying;
    }

    /**
     * isOwnProfile reads this on every bind and on every join-world click, so it should be set
     * before the rows are bound.
     */
    public void setViewedUid(long viewedUid) {
        this.viewedUid = viewedUid;
    }

    /**
     * The photo, voice and description binders return early while this is null.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
