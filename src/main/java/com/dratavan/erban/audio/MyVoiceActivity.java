/*
 * Shows the user's recorded voices through a presenter that fetches the list and calls back into
 * this activity, which shows the list or an empty state with a record button. New recordings and
 * re-recordings open the recording screen with request code 1 once the RECORD_AUDIO permission is
 * granted. A successful result is passed on to this screen's caller and triggers a reload.
 * Playback goes through the shared AudioPlayerManager singleton, which is initialised in onCreate,
 * paused in onPause and released in onDestroy, while the adapter's playing flag is kept in step
 * through the playback callbacks.
 */
package com.dratavan.erban.audio;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.audio.adapter.MyVoiceListAdapter;
import com.dratavan.erban.audio.recorder.AudioPlayerManager;
import com.dratavan.erban.audio.recorder.PlaybackListener;
import com.dratavan.erban.audio.presenter.MyVoicePresenter;
import com.dratavan.erban.audio.view.MyVoiceView;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.HorizontalDecoration;
import com.dratavan.xchat_android_core.audio.bean.UserVoiceInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

import java.util.List;

/**
 * The annotation ties the presenter type to this screen, and because the activity implements
 * MyVoiceView the presenter drives showVoiceList, showNoData, showLoading and dismissLoading.
 */
@BindPresenter(MyVoicePresenter.class)
public class MyVoiceActivity extends BaseMvpActivity<MyVoiceView, MyVoicePresenter> implements MyVoiceView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private boolean isPlaying;
    /**
     * Created in initView; onPause, onDestroy and stopPlayback use it without a null check, so
     * they rely on initView having run during onCreate.
     */
    private MyVoiceListAdapter adapter;

    @Override
    public void showVoiceList(List<UserVoiceInfo> data) {
        // A null or empty list swaps in the no-data fragment; otherwise the status overlay is
        // hidden and the adapter's contents are replaced wholesale.
        if (CollectionUtils.isEmpty(data)) {
            showNoData();
        } else {
            hideStatus();
            adapter.setNewData(data);
        }
    }

    @Override
    public void dismissLoading() {
        getDialogManager().dismiss();
    }

    @Override
    public void initTitleBar(String title) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && needSteepStateBar()) {
                mTitleBar.setImmersive(true);
            } else {
                mTitleBar.setImmersive(false);
            }
            mTitleBar.setTitle(title);
            mTitleBar.setBackgroundColor(Color.TRANSPARENT);
            mTitleBar.setTitleColor(Color.WHITE);
            mTitleBar.setLeftImageResource(R.drawable.arrow_left_white);
            mTitleBar.setLeftClickListener(view -> onBackClick(view));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code passed to openRecordingVoiceForResult on both the record
        // and re-record paths, so only finished recordings reach this branch.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // The recording's result intent is forwarded to whoever opened this screen, and the
            // list is reloaded so the new or replaced voice appears.
            setResult(Activity.RESULT_OK, data);
            getMvpPresenter().loadVoiceList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voice);
        // Binding must come before initView, which uses recyclerView.
        ButterKnife.bind(this);
        // The view is attached, and initView has created the adapter, before loadVoiceList so that
        // showVoiceList has both a view and an adapter to fill.
        getMvpPresenter().attachMvpView(this);
        AudioPlayerManager.getInstance().init();
        initTitleBar("我的声音");
        initView();
        getMvpPresenter().loadVoiceList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayerManager.getInstance().release();
        adapter.setPlaying(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused rather than stopped, and the adapter flag is cleared so the row
        // stops showing as playing.
        AudioPlayerManager.getInstance().pause();
        adapter.setPlaying(false);
    }

    /**
     * Only a granted permission (true) opens the recorder; a denial does nothing. The third
     * argument is -1 here, where the re-record path passes the voice's id.
     */
    private void onRecordPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            StatisticManager.Instance()
                    .onEvent(StatisticsProtocol.Event.EVENT_MY_SOUND_RECORD,
                            "我的声音-去录制");
            AppNavigator.openRecordingVoiceForResult(this, 1, -1);
        }
    }

    private void onRerecordPermissionResult(UserVoiceInfo info, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            StatisticManager.Instance()
                    .onEvent(StatisticsProtocol.Event.EVENT_MY_SOUND_RERECORD,
                            "我的声音-重新录制");
            AppNavigator.openRecordingVoiceForResult(this, 1, info.getId());
        }
    }

    @Override
    public void showLoading() {
        getDialogManager().showProgressDialog(context, "请稍后...");
    }

    @Override
    public void showNoData() {
        if (!checkActivityValid()) {
            return;
        }
        View statusLayoutView = findViewById(R.id.status_layout);

        // The empty state needs a status_layout container in the layout; without one it only logs
        // and returns.
        if (statusLayoutView == null) {
            LogUtils2.error(this, "tomvale, had not set layout id ");
            return;
        }

        NoDataFragment fragment = NoDataFragment.newInstanceWithCallback(R.layout.fragment_no_data_green_with_button,
                R.drawable.icon_common_failure_green,
                "你还没有录制声音哦，赶快去录制一个吧~",
                () -> requestRecordPermission());

        // Replacing by container id with a fixed tag swaps out any earlier status fragment instead
        // of stacking them, and commitAllowingStateLoss lets the commit go through even when the
        // list arrives after the state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(statusLayoutView.getId(), fragment, "STATUS_TAG")
                .commitAllowingStateLoss();
    }

    private void requestRecordPermission() {
        checkPermission(Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onRecordPermissionResult);
    }

    private void playVoice(String playUrl) {
        // The adapter is marked playing only once the player reports onPrepared and is cleared on
        // completion or error; playback position updates are ignored.
        AudioPlayerManager.getInstance().play(playUrl, new PlaybackListener() {
            @Override
            public void onCompletion() {
                if (adapter != null) {
                    adapter.setPlaying(false);
                }
            }

            @Override
            public void onError(String message) {
                if (adapter != null) {
                    adapter.setPlaying(false);
                }
            }

            @Override
            public void onPlaying(long position) {
            }

            @Override
            public void onPrepared() {
                if (adapter != null) {
                    adapter.setPlaying(true);
                }
            }
        });
    }

    private void stopPlayback() {
        AudioPlayerManager.getInstance().stop();
        adapter.setPlaying(false);
    }

    private void initView() {
        if (adapter == null) {
            adapter = new MyVoiceListAdapter(null);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The 15dp item gap is converted to pixels for the decoration.
        HorizontalDecoration horizontalDecoration = new HorizontalDecoration(DensityUtil.dip2px(context, 15.0), false, false);
        recyclerView.addItemDecoration(horizontalDecoration);
        recyclerView.setAdapter(adapter);

        // The adapter reports the tapped item's requested state and audio URL.
        adapter.setOnPlayToggleListener((isPlay,playUrl) -> onPlayToggle(isPlay, playUrl));

        adapter.setOnItemChildClickListener((adapter, view, position) -> onRerecordItemClick(adapter, view, position));
    }

    private void onBackClick(View view) {
        onLeftClickListener();
    }

    /**
     * If audio is already playing it is always stopped first, and a new URL starts only when
     * isPlaying is true: tapping another row switches tracks, while tapping with false just stops.
     * If nothing is playing, playUrl starts whatever the flag says.
     */
    private void onPlayToggle(boolean isPlaying, String playUrl) {
        if (AudioPlayerManager.getInstance().isPlaying()) {
            stopPlayback();
            this.isPlaying = false;
            if (isPlaying) {
                this.playVoice(playUrl);
            }
        } else {
            this.isPlaying = true;
            this.playVoice(playUrl);
        }
    }

    private void onRerecordItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Here adapter is the lambda's BaseQuickAdapter parameter, which shadows the field.
        UserVoiceInfo info = (UserVoiceInfo) adapter.getItem(position);
        // Only the re-record child view acts; the permission result is tied to the clicked item so
        // the recorder gets that voice's id.
        if (view.getId() == R.id.tv_re_recording) {
            // 重新录制
            checkPermission(Manifest.permission.RECORD_AUDIO)
                    .subscribe(aBoolean -> onRerecordPermissionResult(info, aBoolean));
        }
    }
}
