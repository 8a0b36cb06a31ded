/*
 * Shows a user profile's detail sections as one vertical list built once by initItems: two fixed
 * rows, then tagged sections hidden (type 0) until data turns them on. User data comes from the
 * host page, from login-user and world-leave events, and from a refetch after voice recording.
 * Each path stores it in userInfo and calls refreshUserInfo, which runs at most once per 2 seconds
 * and fills the voice, worlds and hall sections, the hall one after a request. Item clicks are
 * routed by type to voice playback or recording, the family page, and hall or group actions.
 */
package com.dratavan.erban.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.audio.recorder.AudioPlayerManager;
import com.dratavan.erban.audio.recorder.PlaybackListener;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.family.view.activity.FamilyHomeActivity;
import com.dratavan.erban.module_hall.team.activity.HallTeamMessageActivity;
import com.dratavan.erban.ui.user.adapter.UserDesAdapter;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.audio.AudioModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.UserInfoItem;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.miniworld.event.MiniWorldStateChangedEvent;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.OwnerHallInfo;
import com.dratavan.xchat_android_core.module_hall.team.HTeamModel;
import com.dratavan.xchat_android_core.module_hall.team.event.HteamListChangeEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.JoinWorldInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页 显示基本计细信息
 */
public class UserInfoFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_desc)
    RecyclerView rvDesc;

    private UserInfo userInfo;
    /**
     * Uid of the profile shown, from the "userId" argument (0 if absent); compared with the
     * signed-in uid to tell one's own profile from another's.
     */
    private long userId = 0L;
    /**
     * From the "from" argument, default 1; openFamily opens the family page only for 1 and
     * otherwise goes back.
     */
    private int fromSource = 1;
    private UserDesAdapter adapter;
    private List<UserInfoItem> items = new ArrayList<>();
    /**
     * Time of the last accepted refreshUserInfo run; starting at 0 lets the first call always run.
     */
    private long lastRefreshTime;
    /** Draws the latest user once the throttle's 2 seconds are up. */
    private final Runnable pendingRefresh = () -> refreshUserInfo(userInfo);
    private Unbinder unbinder;
    private boolean isVoicePlaying;

    /**
     * Latest hall answer from loadHallInfo; the click handler reads the hall from the tapped item
     * instead.
     */
    private OwnerHallInfo ownerHallInfo;
    public static UserInfoFragment newInstance(long userId, int from) {
        Bundle arguments = new Bundle();
        arguments.putLong("userId", userId);
        arguments.putInt("from", from);
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The host page passes the user it loaded; the items are redrawn from it, or by initiate
     * when the list is not built yet.
     */
    public void updateUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (adapter != null) {
            refreshUserInfo(userInfo);
        }
    }

    @Override
    protected void onInitArguments(Bundle arguments) {
        super.onInitArguments(arguments);
        if (arguments != null) {
            userId = arguments.getLong("userId", 0L);
            fromSource = arguments.getInt("from", 1);
        }
    }

    @Override
    public void onFindViews() {
        super.onFindViews();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for EventBus here and unregisters in onDestroyView, so the event handlers
        // below run only while this view exists.
        mView = inflater.inflate(R.layout.fragment_user_info, container, false);
        unbinder = ButterKnife.bind(this, mView);
        EventBus.getDefault().register(this);
        AudioPlayerManager.get().init();
        return mView;
    }

    @Override
    public void initiate() {
        // The items must exist before the adapter wraps them; the refreshUserInfo call at the end
        // draws any user passed to updateUserInfo before the adapter existed.
        initItems();
        adapter = new UserDesAdapter(mContext, items);
        adapter.setViewedUid(userId);
        rvDesc.setLayoutManager(new LinearLayoutManager(mContext));
        rvDesc.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sections are dispatched by item type. A shown section's type equals its tag from
                // initItems, and the casts rely on the item holding that type's object.
                List<UserInfoItem> data = UserInfoFragment.this.adapter.getData();
                if (CollectionUtils.isEmpty(data)) return;
                UserInfoItem userInfoItem = data.get(position);
                // 12: voice, 13: family, 14: hall
                if (userInfoItem.getItemType() == 12) {
                    onVoiceClick(view);
                } else if (userInfoItem.getItemType() == 13) {
                    FamilyInfo familyInfo = (FamilyInfo) userInfoItem.getData();
                    openFamily(familyInfo);
                } else if (userInfoItem.getItemType() == 14) {
                    OwnerHallInfo hallInfo = (OwnerHallInfo) userInfoItem.getData();
                    handleHallClick(view, hallInfo);
                }
            }
        });

        refreshUserInfo(userInfo);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(LoginUserInfoUpdateEvent event) {
        // Acts only when the profile shown is the signed-in user's, then redraws from the cached
        // login user.
        if (UserModel.get().getCacheLoginUserInfo().getUid() == userId) {
            userInfo = UserModel.get().getCacheLoginUserInfo();
            refreshUserInfo(userInfo);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiniWorldStateChangedEvent(MiniWorldStateChangedEvent event) {
        // On one's own profile, leaving a world (not joining) with a positive id removes that
        // world from the object getCacheLoginUserInfo returns and redraws, so the worlds section
        // drops it.
        if (UserModel.get().getCacheLoginUserInfo().getUid() == userId
                && !event.isJoin()
                && event.getWorldId() > 0) {
            userInfo = UserModel.get().getCacheLoginUserInfo();
            userInfo.removeWorld(event.getWorldId());
            refreshUserInfo(userInfo);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onHteamListChange(HteamListChangeEvent event){
        // Group list changes only re-query the hall section, and only once a user is known.
        if(userInfo == null){
            return;
        }
        loadHallInfo(userInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops playback and clears the adapter's playing state.
        AudioPlayerManager.get().pause();
        stopVoice();
    }

    public void showRealNamePage() {
        launchRealNameWebPage();
    }

    /***********************************private method****************************************/

    private void launchRealNameWebPage() {
        CommonWebViewActivity.start(getContext(), UriProvider.getTutuRealNamePage());
    }

    private void playUserVoice() {
        // Without a voice URL nothing plays. The listener drives the adapter's playing flag: true
        // once prepared, false on completion or error. Each start records one play for the viewed
        // uid.
        if (StringUtils.isEmpty(userInfo.getUserVoice())) return;
        AudioPlayerManager.get().play(userInfo.getUserVoice(), new PlaybackListener() {

            @Override
            public void onPrepared() {
                if (adapter != null) {
                    adapter.setVoicePlaying(true);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPlaying(long millis) {
            }

            @Override
            public void onCompletion() {
                if (adapter != null) {
                    adapter.setVoicePlaying(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStart() {
                addPlayCount2(userId);
            }

            @Override
            public void onError(String message) {
                if (adapter != null) {
                    adapter.setVoicePlaying(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void stopVoice() {
        AudioPlayerManager.get().stop();
        if (adapter != null) {
            adapter.setVoicePlaying(false);
            adapter.notifyDataSetChanged();
        }
    }

    private void toggleVoice() {
        // The choice follows the player's own isPlaying state, so a tap on the bar stops whatever
        // is playing or starts this user's voice.
        if (AudioPlayerManager.get().isPlaying()) {
            isVoicePlaying = false;
            stopVoice();
        } else {
            isVoicePlaying = true;
            playUserVoice();
        }
    }

    private void onVoiceClick(View v) {
        switch (v.getId()) {
            case R.id.layout_voice_bar:
                toggleVoice();
                break;
            // Both open the recording page with request code 1, which onActivityResult matches to
            // refetch the profile.
            case R.id.iv_voice_more:
            case R.id.layout_voice_bar_no_data:
                AppNavigator.openMySoundFromFragment(this, 1, "个人主页");
                break;
        }
    }


    /**
     * 我的声音，播放次数统计
     */
    private void addPlayCount2(long playUid) {
        // Reports the signed-in uid as the one playing and playUid as the owner of the voice; the
        // result is not observed.
        AudioModel.get().addPlayCount(AuthModel.get().getCurrentUid(), null, playUid)
                .subscribe();
    }

    private void openFamily(FamilyInfo fi) {
        // Only source 1 opens the page for the tapped family; any other source calls the host
        // activity's back handling instead.
        if (fromSource == 1) {
            FamilyHomeActivity.start(getActivity(), fi.getFamilyId());
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * 有公开群的时候点击公开群跳转至公开群
     */

    private void handleHallClick(View view, OwnerHallInfo hallInfo) {
        switch (view.getId()) {
            case R.id.rl_hall_team_layout:
                // No hall, or a public chat the viewer is not in, does nothing; with no public
                // chat object the team id is still tried, and a non-empty id opens the group
                // message page.
                if (hallInfo == null) return;
                if(hallInfo.getPublicChat()!=null && !hallInfo.getPublicChat().isInChat()) return;
                String hTeamId = hallInfo.getPublicTeamId();
                if (!TextUtils.isEmpty(hTeamId)) {
                    HallTeamMessageActivity.start(getActivity(), hTeamId);
                }
                break;
            case R.id.stv_apply_hall:
                // The event is logged on every tap. Joining needs isCertified on the held
                // userInfo, the profile being shown; without it an OK dialog offers the
                // certification step through UserInfoDialogListener.
                StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.JOIN_HALL_CLICK, "申请入厅按钮", null);
                if (this.userInfo != null && this.userInfo.isCertified()) {
                    String hallName;
                    if(hallInfo != null){
                        hallName = hallInfo.getHallName();
                    }else {
                        hallName = null;
                    }
                    // The hall name falls back to a fixed word when hallInfo is null or its name
                    // is empty, and is drawn in the app color inside the confirm text.
                    hallName = TextUtils.isEmpty(hallName) ? "厅" : hallName;
                    MessageView.SpanBuilder builder = new MessageView.SpanBuilder(null);
                    builder.appendText("确认加入 ").
                            appendSpan(hallName, new ForegroundColorSpan(this.getResources().getColor(R.color.appColor))).appendText(" 吗？");

                    this.getDialogManager().showOkCancelDialog(builder.build(), new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onOk() {
                            // On OK the join request uses the hall id of the held userInfo, and
                            // the server's message is toasted on success and on failure alike.
                            HallModel.get().applyJoinHall(userInfo.getHallId()).compose(RxHelper.bindFragment(UserInfoFragment.this)).subscribe(new BeanObserver<String>() {
                                @Override
                                public void onErrorMsg(String msg) {
                                    toast(msg);
                                }

                                @Override
                                public void onSuccess(String entity) {
                                    toast(entity);
                                }

                            });
                        }
                    });


                } else {
                    this.getDialogManager().showOkDialog("加入失败！您还未完成平台实名认证", this.getString(R.string.go_to_certification), new UserInfoDialogListener(this));
                }

                break;

            case R.id.stv_apply_team:
                StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.JOIN_HALL_OPEN_GROUP_CLICK, "加入公开群按钮", null);
                if (hallInfo == null) return;
                // Joins the hall's public chat by its chat id. On success the page for the hall's
                // public team id opens if that id is non-empty; on failure the message is toasted.
                HTeamModel.get().joinHteam(hallInfo.getPublicChatId()).compose(bindToLifecycle())
                        .subscribe(new BeanObserver<String>() {
                            @Override
                            public void onErrorMsg(String msg) {
                                toast(msg);
                            }

                            @Override
                            public void onSuccess(String entity) {
                                String hTeamId = hallInfo.getPublicTeamId();
                                if (!TextUtils.isEmpty(hTeamId)) {
                                    HallTeamMessageActivity.start(getActivity(), hTeamId);
                                }
                            }
                        });
                break;
        }
    }

    /***********************************private method****************************************/

    private void refreshUserInfo(UserInfo userInfo) {
        // A null user is ignored. Later steps rely on the adapter from initiate and the root view
        // from onCreateView.
        if (userInfo == null) {
            return;
        }

        // Calls within 2 seconds of the last accepted one are put off until those 2 seconds are up,
        // and then draw the latest user, so a quick second update such as a world-leave event is
        // still shown.
        if (System.currentTimeMillis() - lastRefreshTime < 2 * 1000) {
            // Each deferred call cancels the previous post and restarts the 2-second wait. Trace:
            // a run is accepted at t=0, and a call at t=500 posts pendingRefresh for t=2500, which
            // then runs with 2500 ms elapsed and draws whatever userInfo holds.
            mView.removeCallbacks(pendingRefresh);
            mView.postDelayed(pendingRefresh, 2 * 1000);
            return;
        }
        lastRefreshTime = System.currentTimeMillis();

        // The own profile always shows the voice section, whose no-data bar leads to recording;
        // another user's profile shows it only if they have a voice URL.
        if (AuthModel.get().getCurrentUid() == userId) {
            updateVoiceItem(true);
        } else {
            updateVoiceItem(!StringUtils.isEmpty(userInfo.getUserVoice()));
        }
        // updateVoiceItem and updateJoinWorlds only change items in place. The
        // notifyDataSetChanged in updateItem redraws them, reached through loadHallInfo at once
        // when there is no hall, otherwise when the hall request ends.
        updateJoinWorlds(userInfo.getJoinWorlds());
        adapter.setUserInfo(userInfo);
        loadHallInfo(userInfo);
    }

    private void loadHallInfo(UserInfo userInfo) {
        // 14: hall item
        if (userInfo.getHallId() <= 0) {
            updateItem(null, 14, true);
        } else {
            HallModel.get().getOwnerHallInfo(userInfo.getUid()).compose(RxHelper.bindFragment(this))
            .subscribe(new SingleObserver<OwnerHallInfo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(OwnerHallInfo hallInfo) {
                    ownerHallInfo = hallInfo;
                    if(ownerHallInfo!=null && ownerHallInfo.getHallId()>0){
                        updateItem(ownerHallInfo, 14, true);
                    }else{
                        updateItem(null, 14, true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    updateItem(null, 14, true);
                }
            });

        }
    }

    private void updateJoinWorlds(ArrayList<JoinWorldInfo> worldInfos) {

        // 17: joined worlds item
        for (UserInfoItem item : items) {
            if (item.getTag() == 17) {
                // Shows the worlds section (type 17) only for a non-empty list; the list is stored
                // either way.
                item.setItemType(worldInfos == null || worldInfos.size() <= 0 ? 0 : 17);
                item.setData(worldInfos);
                break;
            }
        }

    }

    private void initItems() {
        // Items keep a fixed order and the optional ones are later found by tag; types 10 and 11
        // get no tag here.
        items.clear();

        UserInfoItem<JoinWorldInfo> worldTitle = new UserInfoItem<>(10);
        items.add(worldTitle);

        UserInfoItem<Object> userDescTag = new UserInfoItem<>(11);
        items.add(userDescTag);

        // tagged items start hidden (type 0) until their data is known
        UserInfoItem<String> voiceItem = new UserInfoItem<>(0);
        voiceItem.setTag(12);
        items.add(voiceItem);

        UserInfoItem<Object> userJoinWorlds = new UserInfoItem<>(0);
        userJoinWorlds.setTag(17);
        items.add(userJoinWorlds);

        UserInfoItem<FamilyInfo> familyItem = new UserInfoItem<>(0);
        familyItem.setTag(13);
        items.add(familyItem);

        UserInfoItem<OwnerHallInfo> hallItem = new UserInfoItem<>(0);
        hallItem.setTag(14);
        items.add(hallItem);


        UserInfoItem<String> gameItem = new UserInfoItem<>(0);
        gameItem.setTag(15);
        items.add(gameItem);
    }

    private void updateVoiceItem(boolean playing) {
        // 12: voice item
        for (UserInfoItem item : items) {
            if (item.getTag() == 12) {
                // The flag picks the shown type 12 or the hidden type 0; the item's data is left
                // alone.
                item.setItemType(playing ? 12 : 0);
                break;
            }
        }
    }

    /**
     * Changes only the first item with this tag: non-null data shows it with type equal to the
     * tag, null hides it with type 0. E.g. updateItem(hall, 14, true) makes the hall item type 14
     * holding hall, then redraws the list.
     */
    private void updateItem(Serializable data, int tag, boolean needUpdate) {
        for (UserInfoItem item : items) {
            if (item.getTag() == tag) {
                item.setItemType(data == null ? 0 : tag);
                item.setData(data);
                break;
            }
        }
        if (needUpdate) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the shared player; pause and stop already ran in onPause.
        AudioPlayerManager.get().release();
        stopVoice();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super and unbinding after it end event delivery and clear rvDesc
        // for this view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one the recording page was opened with from onVoiceClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String audioFile = data.getStringExtra("AUDIO_FILE");
            int audioDura = data.getIntExtra("AUDIO_DURA", 0);
            // The recorded file itself is not used here. The profile is refetched from the server,
            // and drawn once the 2-second refresh throttle allows.
            onAudioRecorded(audioFile, audioDura);
        }
    }

    public void onAudioRecorded(String audioFile, int audioDura) {
        // The refetch is bound to the fragment lifecycle and its errors are ignored; the adapter's
        // playing flag is cleared at once, not after the response.
        UserModel.get().getUserInfoFromServer(userId).compose(bindToLifecycle())
                .subscribe(new BeanObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        userInfo = data;
                        refreshUserInfo(userInfo);
                    }

                    @Override
                    public void onErrorMsg(String msg) {

                    }
                });

        if (adapter != null) {
            adapter.setVoicePlaying(false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {

    }

}
