/*
 * A collapsible music control: a small spinning flag sits on screen, and tapping it slides the
 * flag away and slides in a panel with play/pause, next, loop-mode, playlist and volume controls.
 * All playback state lives in the PlayerModel singleton; refreshState reads it to redraw, while
 * clicks and the volume seek bar write to it. The view registers with the default EventBus when
 * built and redraws on each track-change, pause, playing and stop event, so its owner must call
 * release to unregister it. The loop mode is a flag stored in DemoCache, read when the view is
 * built and flipped by the loop button.
 */
package com.dratavan.tutu.music.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.tutu.music.activity.MusicListActivity;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.event.CurrentMusicUpdateEvent;
import com.dratavan.xchat_android_core.music.event.MusicPauseEvent;
import com.dratavan.xchat_android_core.music.event.MusicPlayingEvent;
import com.dratavan.xchat_android_core.music.event.MusicStopEvent;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayerView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Expanded control panel; it slides in from off-screen left when opened.
     */
    private RelativeLayout boxLayout;
    private ImageView listMore;
    private ImageView playPause;
    private SeekBar volumeSeek;
    private TextView nameText;
    /**
     * Collapsed handle holding the spinning flag; tapping it opens the panel.
     */
    private FrameLayout flagLayout;
    private ImageView flag;
    private ImageView playNext;
    private ImageView playCycle;
    /**
     * Backdrop behind the open panel; tapping it closes the panel, and it is hidden while the
     * panel is closed.
     */
    private View bgClick;

    public MusicPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Registration happens before any child view is looked up; release is the matching
        // unregister.
        EventBus.getDefault().register(this);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_music_player_view, this, true);
        flagLayout = findViewById(R.id.music_flag_layout);
        flagLayout.setOnClickListener(this);
        flag = findViewById(R.id.music_flag);
        boxLayout = findViewById(R.id.music_box_layout);
        boxLayout.setOnClickListener(this);
        listMore = findViewById(R.id.music_list_more);
        listMore.setOnClickListener(this);
        playPause = findViewById(R.id.music_play_pause);
        playPause.setOnClickListener(this);
        volumeSeek = findViewById(R.id.voice_seek);
        volumeSeek.setMax(100);
        // Progress is set before the listener is attached, so this initial value is not written
        // back to PlayerModel.
        volumeSeek.setProgress(PlayerModel.get().getCurrentVolume());
        volumeSeek.setOnSeekBarChangeListener(this);
        nameText = findViewById(R.id.music_name);
        playNext = findViewById(R.id.music_play_next);
        playNext.setOnClickListener(this);
        bgClick = findViewById(R.id.layout_music_bg_click);
        bgClick.setOnClickListener(this);
        // Starts invisible so it catches no taps until slideInPanel shows it.
        bgClick.setVisibility(INVISIBLE);
        playCycle = findViewById(R.id.music_play_cycle);
        playCycle.setOnClickListener(this);
        // The loop icon mirrors the stored flag, so the icon and the stored mode agree.
        if (DemoCache.readBgmSingleCycle()) {
            playCycle.setImageResource(R.drawable.icon_music_single_cycle);
        } else {
            playCycle.setImageResource(R.drawable.icon_music_all_cycle);
        }
        // Draws the song name, play icon and spin from the model's state at the time the view is
        // built.
        refreshState();
    }

    private void startRotateAnimation() {
        // Linear interpolation keeps the spin at constant speed; starting it again restarts it
        // from the beginning.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_quick_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        flag.startAnimation(animation);
    }

    private void slideInPanel() {
        // The flag moves from 0 to -79dp over 150ms, pushing it out of view.
        ObjectAnimator box = ObjectAnimator.ofFloat(flagLayout, "translationX", 0, -UIUtil.dip2px(getContext(), 79)).setDuration(150);
        box.setInterpolator(new AccelerateDecelerateInterpolator());
        box.start();

        ObjectAnimator layout = ObjectAnimator.ofFloat(boxLayout, "translationX", -UIUtil.dip2px(getContext(), 317), 0).setDuration(150);
        layout.setInterpolator(new AccelerateDecelerateInterpolator());
        // The 150ms delay makes the two moves run one after the other, about 300ms in total: first
        // the flag leaves, then the panel enters from -317dp to 0.
        layout.setStartDelay(150);
        layout.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The backdrop turns visible as soon as the panel starts moving, so an outside tap
                // can close it at once.
                bgClick.setVisibility(VISIBLE);
            }
        });
        layout.start();
    }

    /**
     * Mirror of slideInPanel: the panel leaves to -317dp first, then after 150ms the flag returns
     * from -79dp to 0.
     */
    private void slideOutPanel() {
        ObjectAnimator box = ObjectAnimator.ofFloat(boxLayout, "translationX", 0, -UIUtil.dip2px(getContext(), 317)).setDuration(150);
        box.setInterpolator(new AccelerateDecelerateInterpolator());
        box.start();

        ObjectAnimator layout = ObjectAnimator.ofFloat(flagLayout, "translationX", -UIUtil.dip2px(getContext(), 79), 0).setDuration(150);
        layout.setInterpolator(new AccelerateDecelerateInterpolator());
        layout.setStartDelay(150);
        layout.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The backdrop is removed when the flag starts returning, so taps reach the views
                // below again.
                bgClick.setVisibility(GONE);
            }
        });
        layout.start();
    }

    private void stopRotateAnimation() {
        flag.clearAnimation();
    }

    private void refreshState() {
        // With no current track, the else branch shows a fixed placeholder title and the idle
        // icon.
        LocalMusicBean currentMusicInfo = PlayerModel.get().getCurrent();
        if (currentMusicInfo != null) {
            nameText.setText(currentMusicInfo.getSongName());
            // state 1: playing
            if (PlayerModel.get().getState() == 1) {
                playPause.setImageResource(R.drawable.icon_music_play);
                startRotateAnimation();
            } else {
                playPause.setImageResource(R.drawable.icon_music_pause);
                stopRotateAnimation();
            }
            // Only a playing track spins the flag; a paused track or no track stops it.
        } else {
            nameText.setText("暂无歌曲播放");
            playPause.setImageResource(R.drawable.icon_music_pause);
            stopRotateAnimation();
        }
    }

    /**
     * Must be called when the view is discarded; it stops the spin and removes this view's event
     * subscriptions.
     */
    public void release() {
        stopRotateAnimation();
        EventBus.getDefault().unregister(this);
    }

    public void refreshVolume() {
        // Because the listener is attached, a change here also runs onProgressChanged, which
        // writes the same value back through seekVolume.
        volumeSeek.setProgress(PlayerModel.get().getCurrentVolume());
    }

    public void setImageBg(String pic) {
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; any other id does nothing.
        switch (v.getId()) {
            case R.id.music_flag_layout:
                slideInPanel();
                // The statistic event depends on the room type; both carry the same label.
                if (AvRoomDataManager.get().isCpRoom()) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_MUSIC_CLICK, "音乐");
                } else {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_MUSIC_CLICK, "音乐");
                }
                break;
            case R.id.music_list_more:
                MusicListActivity.launch(getContext());
                break;
            case R.id.layout_music_bg_click:
                slideOutPanel();
                break;
            case R.id.music_play_next:
                List<LocalMusicBean> list = PlayerModel.get().getPlayerListMusicInfos();
                // With a null or empty playlist, the list screen opens instead of trying to play.
                if (list != null && list.size() > 0) {
                    int code = PlayerModel.get().playNext();
                    // Codes of zero or more need nothing here, since the view redraws from the
                    // player's events; -3 gets one toast and any other negative code gets another.
                    if (code < 0) {
                        if (code == -3) {
                            ((BaseMvpActivity) getContext()).toast("播放列表中还没有歌曲哦！");
                        } else {
                            ((BaseMvpActivity) getContext()).toast("播放失败，文件异常");
                        }
                    }
                } else {
                    MusicListActivity.launch(getContext());
                }
                break;
            case R.id.music_play_pause:
                List<LocalMusicBean> musicInfoList = PlayerModel.get().getPlayerListMusicInfos();
                if (musicInfoList != null && musicInfoList.size() > 0) {
                    // State 1 pauses, state 2 resumes through play(null), and any other state
                    // starts the next track, with the same error toasts as the next button.
                    int state = PlayerModel.get().getState();
                    // state 1: playing, state 2: paused
                    if (state == 1) {
                        PlayerModel.get().pause();
                    } else if (state == 2) {
                        PlayerModel.get().play(null);
                    } else {
                        int code = PlayerModel.get().playNext();
                        if (code < 0) {
                            if (code == -3) {
                                ((BaseMvpActivity) getContext()).toast("播放列表中还没有歌曲哦！");
                            } else {
                                ((BaseMvpActivity) getContext()).toast("播放失败，文件异常");
                            }
                        }
                    }
                } else {
                    MusicListActivity.launch(getContext());
                }
                break;
            case R.id.music_play_cycle:
                // Flips the stored loop mode, then updates the icon and toasts the new mode so the
                // user sees which one is active.
                if (DemoCache.readBgmSingleCycle()) {
                    DemoCache.saveBgmSingleCycle(false);
                    playCycle.setImageResource(R.drawable.icon_music_all_cycle);
                    ToastUtils.showToast("列表循环");
                } else {
                    DemoCache.saveBgmSingleCycle(true);
                    playCycle.setImageResource(R.drawable.icon_music_single_cycle);
                    ToastUtils.showToast("单曲循环");
                }
                break;
        }

    }

    /**
     * Every subscriber runs on the main thread, so it may touch views, and redraws from the model
     * rather than from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentMusicUpdate(CurrentMusicUpdateEvent event) {
        refreshState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPause(MusicPauseEvent event) {
        refreshState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicPlaying(MusicPlayingEvent event) {
        PlayerModel.get().getCurrent();
        refreshState();
        // refreshState already starts the spin when a track is playing, so this call starts it once
        // more.
        startRotateAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicStop(MusicStopEvent event) {
        refreshState();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for every change, since fromUser is not checked, so changes made in code are also
        // written to the model.
        PlayerModel.get().seekVolume(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
