/*
 * Drives a voice-recording screen: a presenter owns the recording logic and calls back into this
 * activity to switch the UI between ready (0), recording (1) and finished (2) states, run a
 * 60-second chronometer and ring progress, animate a volume wave, and show dialogs. Taps on the
 * three record controls and the back action are forwarded to the presenter. A swipeable stack of
 * prompt cards is filled by the presenter through addCardList and asks for more cards when fewer
 * than three remain. Volume values reach the wave view through a Handler created only when the
 * wave starts, so they are dropped before that.
 */
package com.dratavan.erban.audio;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.erban.audio.adapter.CardAdapter;
import com.dratavan.erban.audio.recorder.AudioPlayerManager;
import com.dratavan.erban.audio.presenter.RecordingVoicePresenter;
import com.dratavan.erban.audio.view.RecordingVoiceView;
import com.dratavan.erban.audio.widget.CardSwipeListener;
import com.dratavan.erban.audio.widget.RingProgressView;
import com.dratavan.erban.audio.widget.VoiceCardItemTouchHelperCallback;
import com.dratavan.erban.audio.widget.VoiceCardLayoutManager;
import com.dratavan.erban.audio.widget.VoiceCardRecyclerView;
import com.dratavan.erban.audio.widget.VoiceWave;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.audio.bean.VoiceCardInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@CreatePresenter(RecordingVoicePresenter.class)
public class RecordingVoiceActivity extends BaseMvpActivity<RecordingVoiceView, RecordingVoicePresenter>
        implements RecordingVoiceView, View.OnClickListener {

    @BindView(R.id.recycler_view_card)
    VoiceCardRecyclerView recyclerViewCard;
    @BindView(R.id.tv_record_hint)
    TextView tvRecordHint;
    @BindView(R.id.tv_record_chronometer)
    Chronometer tvRecordChronometer;
    @BindView(R.id.tv_record_left_icon)
    TextView tvRecordLeftIcon;
    @BindView(R.id.view_progress)
    RingProgressView viewProgress;
    @BindView(R.id.iv_record_center_icon)
    ImageView ivRecordCenterIcon;
    @BindView(R.id.tv_record_right_icon)
    TextView tvRecordRightIcon;
    @BindView(R.id.voice_wave)
    VoiceWave voiceWave;

    /**
     * Stays null until startRecordingWave runs; onVolumeChanged checks for null, so volume updates
     * before then are dropped.
     */
    private VolumeHandler handler;
    private Drawable listenDrawable;
    private Drawable pauseDrawable;
    /**
     * -1 means no voice id was passed in; getVoiceId turns it into null for the presenter.
     */
    private long voiceId = -1;
    private VoiceCardItemTouchHelperCallback touchHelperCallback;
    private ItemTouchHelper itemTouchHelper;
    private List<VoiceCardInfo> cardList;
    private CardAdapter cardAdapter;
    /**
     * Time of the last accepted programmatic card swipe, used to ignore swipe requests that come
     * less than 1000 ms apart.
     */
    private long lastSwipeTime;


    /**
     * The title bar's back arrow, onBackIconClick and onBackPressed all end here, so the presenter
     * decides what leaving the screen does instead of the activity finishing directly.
     */
    @Override
    protected void onLeftClickListener() {
        getMvpPresenter().onBackClick();
    }

    private void onBackIconClick(View v) {
        onLeftClickListener();
    }


    /**
     * Called with the outcome of the runtime permission request started in onClick; recording
     * starts only if the permission was granted, otherwise a toast is shown.
     */
    private void onPermissionResult(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            getMvpPresenter().onRecordCenterClick();
        } else {
            toast("请给予应用必要权限，让程序可正常工作。");
        }
    }

    private void showReadyIcon() {
        ivRecordCenterIcon.setImageResource(R.drawable.ic_recording);
    }

    private void showRecordingIcon() {
        ivRecordCenterIcon.setImageResource(R.drawable.ic_recording_end);
    }

    private void showFinishedIcon() {
        ivRecordCenterIcon.setImageResource(R.drawable.ic_recording_finish);
    }

    private void showListenIcon() {
        tvRecordRightIcon.setCompoundDrawablesWithIntrinsicBounds(null, listenDrawable, null, null);
    }

    /**
     * Top drawable of the right button: the pause icon while playback runs, the listen icon
     * otherwise.
     */
    private void showRightIcon(boolean isPlaying) {
        tvRecordRightIcon.setCompoundDrawablesWithIntrinsicBounds(null, isPlaying ? pauseDrawable : listenDrawable, null, null);
    }

    private void showWaitingDialog() {
        getDialogManager().showProgressDialog(context, "请稍后...");
    }

    @android.annotation.SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_record_left_icon:
                getMvpPresenter().onRecordLeftClick();
                break;
            case R.id.iv_record_center_icon:
                // Recording needs RECORD_AUDIO; when it is not yet granted, the request runs first
                // and onPermissionResult continues to the presenter only after a grant.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    checkPermission(Manifest.permission.RECORD_AUDIO).subscribe(this::onPermissionResult);
                } else {
                    getMvpPresenter().onRecordCenterClick();
                }
                break;
            case R.id.tv_record_right_icon:
                getMvpPresenter().onRecordRightClick();
                break;
            default:
                break;
        }
    }

    /**
     * Maps elapsed seconds to a percentage of the 60-second limit with integer division, e.g. 30 s
     * gives 50 and 45 s gives 75.
     */
    private void updateProgress(int current_time) {
        int progress = (current_time * 100) / 60;
        viewProgress.setCurrentProgress(progress);
    }

    private void onChronometerTick(Chronometer chronometer) {
        // Whole seconds since the base set in startTimer, truncated, e.g. 61500 ms elapsed gives
        // 61.
        int time = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
        chronometer.setText(String.format(Locale.getDefault(), "%ds / %ds", time, 60));
        viewProgress.post(() -> updateProgress(time));
        // The limit check repeats on every tick from 60 s onward until the chronometer is stopped,
        // so the presenter may receive onRecordTimeLimit more than once.
        if (time >= 60) {
            getMvpPresenter().onRecordTimeLimit();
        }
    }

    private void initData() {
        if (getIntent() != null) {
            // Keeps the -1 default when the intent carries no "voice_id" extra.
            voiceId = getIntent().getLongExtra("voice_id", voiceId);
        }
        getMvpPresenter().loadVoiceInfo();
        getMvpPresenter().loadVoiceCards();
    }

    /**
     * Builds the card stack: the adapter wraps cardList, the touch-helper callback reports swipe
     * progress and completion, and the layout manager receives the ItemTouchHelper before it is
     * attached. It also loads the listen and pause drawables and puts the UI into the ready state
     * (0).
     */
    private void initView() {
        // Starting at the current time means a programmatic swipe requested within the first
        // second is ignored by the 1000 ms check below.
        lastSwipeTime = System.currentTimeMillis();
        cardList = new ArrayList<>();
        cardAdapter = new CardAdapter(cardList);

        recyclerViewCard.setItemAnimator(new DefaultItemAnimator());
        recyclerViewCard.setAdapter(cardAdapter);

        touchHelperCallback = new VoiceCardItemTouchHelperCallback();
        touchHelperCallback.setCardSwipeListener(new CardSwipeListener() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                Log.e("OnSwipeListener", "onSwiping--->" +
                        "VH = " + viewHolder +
                        "   滑动进度的比例 = " + ratio +
                        "   卡片的滑动方向 = " + (direction == ItemTouchHelper.LEFT ? "左边" : direction == ItemTouchHelper.RIGHT ? "右边" : "未知方向"));
                // Fades the card as it is dragged: a ratio of 0.5 gives alpha 0.9 and a full swipe
                // gives 0.8.
                viewHolder.itemView.setAlpha(1 - Math.abs(ratio) * 0.2f);
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int position, int direction) {
                Log.e("OnSwipeListener", "onSwiped--->" +
                        "VH = " + viewHolder +
                        "   滑出去的卡片的索引 = " + position +
                        "   卡片的滑动方向 = " + (direction == 1 ? "左边" : direction == 4 ? "右边" : "未知方向"));
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_SOUND_TEXT_SWITCH,
                        "我的声音-切换文案");
                // Restores full opacity before the holder is reused for another card.
                viewHolder.itemView.setAlpha(1f);
                cardAdapter.removeItem(position);//移除Item
                // Keeps the stack topped up: once fewer than three cards remain, another batch is
                // requested after the current frame, and addCardList appends it.
                if (cardAdapter.getItemCount() < 3) {
                    recyclerViewCard.post(() -> getMvpPresenter().loadVoiceCards());
                }
            }
        });

        itemTouchHelper = new ItemTouchHelper(touchHelperCallback);

        VoiceCardLayoutManager layoutManager = new VoiceCardLayoutManager(recyclerViewCard, itemTouchHelper);
        recyclerViewCard.setLayoutManager(layoutManager);
        itemTouchHelper.attachToRecyclerView(recyclerViewCard);

        // Animates a card off to the left when the adapter asks for a swipe instead of waiting for
        // a user drag.
        cardAdapter.setOnCardSwipedListener(new CardAdapter.OnCardSwipedListener() {
            @Override
            public void onCardSwiped(RecyclerView.ViewHolder viewHolder) {
                long currentTimeMillis = System.currentTimeMillis();
                // Requests less than 1000 ms after the last accepted one are ignored, and in that
                // case the layout is left unfrozen.
                if (currentTimeMillis - lastSwipeTime < 1000) {
                    return;
                }

                lastSwipeTime = currentTimeMillis;
                // Layout stays frozen while the card is drawn sliding out and is unfrozen only
                // when the animation reaches fraction 1.
                recyclerViewCard.setLayoutFrozen(true);
                recyclerViewCard.post(new Runnable() {
                    @Override
                    public void run() {
                        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                        valueAnimator.setTarget(viewHolder.itemView);
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                            }

                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // Starting the swipe through the ItemTouchHelper when the
                                // animation starts marks this holder as the one being swiped.
                                itemTouchHelper.startSwipe(viewHolder);
                            }
                        });
                        valueAnimator.addUpdateListener(animation -> {
                            final float currentAnimatedFraction = animation.getAnimatedFraction();
                            // At the end the callback's onSwiped completes the removal as a left
                            // swipe; before that, onChildDraw shifts the card by minus its width
                            // times the fraction, e.g. a 400-pixel card at fraction 0.25 is drawn
                            // 100 pixels to the left.
                            if (currentAnimatedFraction == 1f) {
                                touchHelperCallback.onSwiped(viewHolder, ItemTouchHelper.LEFT);
                                recyclerViewCard.setLayoutFrozen(false);
                            } else {
                                touchHelperCallback.onChildDraw(recyclerViewCard.getCanvas(),
                                        recyclerViewCard,
                                        viewHolder,
                                        -viewHolder.itemView.getWidth() * currentAnimatedFraction,
                                        viewHolder.itemView.getTranslationY(),
                                        ItemTouchHelper.ACTION_STATE_SWIPE,
                                        false);
                            }
                        });
                        // The whole slide-out takes 500 ms.
                        valueAnimator.setDuration(500);
                        valueAnimator.start();
                    }

                });
            }
        });

        listenDrawable = ContextCompat.getDrawable(context, R.drawable.ic_recording_listener);
        pauseDrawable = ContextCompat.getDrawable(context, R.drawable.ic_recording_pause);
        updateUiState(0);
    }

    private void setListener() {
        tvRecordLeftIcon.setOnClickListener(this);
        ivRecordCenterIcon.setOnClickListener(this);
        tvRecordRightIcon.setOnClickListener(this);
    }

    private void dismissDialog() {
        getDialogManager().dismissDialog();
    }


    /**
     * Carries volume levels to the wave view on the main thread; the activity is held only weakly
     * so pending messages do not keep a destroyed activity alive.
     */
    private static class VolumeHandler extends Handler {

        private final WeakReference<RecordingVoiceActivity> activityRef;

        VolumeHandler(RecordingVoiceActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecordingVoiceActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (activity != null) {
                // The volume arrives as the message's what field, already truncated to an int by
                // onVolumeChanged.
                activity.voiceWave.setVolume(msg.what);
            }
        }
    }

    /**
     * Returns null when the adapter has no current card, for example while the list is empty.
     */
    @Override
    public Long getCurrentCardId() {
        VoiceCardInfo cardInfo = cardAdapter.getCurrentCard();
        return cardInfo == null ? null : cardInfo.getId();
    }

    @Override
    public Long getVoiceId() {
        return voiceId == -1 ? null : voiceId;
    }

    @Override
    public void addCardList(List<VoiceCardInfo> cardInfoList) {
        // cardList is the list given to the adapter's constructor, so new cards are appended to it
        // and the whole adapter is then redrawn.
        cardList.addAll(cardInfoList);
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVolumeChanged(double v) {
        if (handler != null) {
            // Casting truncates the volume, e.g. 42.9 becomes 42.
            handler.sendEmptyMessage((int) v);
        }
    }

    @Override
    public void stopTimer() {
        tvRecordChronometer.stop();
    }

    @Override
    public void startRecordingWave() {
        voiceWave.setVisibility(View.VISIBLE);
        voiceWave.startWave();
        // A new handler is created on each start; the first message sets the wave's volume to 0.
        handler = new VolumeHandler(RecordingVoiceActivity.this);
        handler.sendEmptyMessage(0);
    }

    @Override
    public void setPlayState(boolean on) {
        tvRecordRightIcon.setText(on ? "暂停" : "试听");
        // The icon change is posted to the view's queue while the label changes immediately.
        tvRecordRightIcon.post(() -> showRightIcon(on));
    }

    @Override
    public void showRecordTime(int i) {
        tvRecordChronometer.setVisibility(View.VISIBLE);
        // Shows the final time as a static label without restarting the chronometer.
        String format = String.format(Locale.getDefault(), "%ds / %ds", i, 60);
        tvRecordChronometer.setText(format);
    }

    @Override
    public void showRoomExitDialog() {
        getDialogManager().showOkCancelDialog("当前正在房间无法录音，是否关闭房间？", true, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onOk() {
                // Confirming leaves the current room; cancelling changes nothing.
                AvRoomModel.get().exitRoom(null);
            }
        });
    }

    @Override
    public void showSaveDialog() {
        // The cancel callback closes the screen with no result, and the ok callback leaves
        // recording open.
        getDialogManager().showOkCancelWithTitleDialog("提示", getString(R.string.voice_tips_save_voice), "继续录音", "确认返回", false, true, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                finishWithResult(null);
            }

            @Override
            public void onOk() {
            }
        });
    }

    @Override
    public void finishWithResult(Intent intent) {
        // With a null intent no result is set, so the caller receives Android's default cancelled
        // result.
        if (intent != null) {
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void stopVoiceWave() {
        voiceWave.stopWave();
        voiceWave.setVisibility(View.INVISIBLE);
        if (handler != null) {
            // Drops volume messages still queued so the hidden wave is not updated; the handler
            // itself is kept, so later onVolumeChanged calls still reach it.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Order matters: views are bound before the presenter is attached and before initView touches
     * them, and initView creates the list and adapter before initData starts loading cards into
     * them; click listeners are set last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording_voice);
        ButterKnife.bind(this);
        getMvpPresenter().attachMvpView(this);
        // Stops any playback already running from the shared player before this screen starts.
        AudioPlayerManager.getInstance().stopPlay();
        initTitleBar("录制声音");
        initView();
        initData();
        setListener();
    }

    @Override
    public void initTitleBar(String title) {
        mTitleBar = (TitleBar) findViewById(R.id.title_bar);
        // Screens whose layout has no title bar skip all setup.
        if (mTitleBar == null) return;
        // Immersive mode is used only on KitKat or later and only when needSteepStateBar allows
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && needSteepStateBar()) {
            mTitleBar.setImmersive(true);
        } else {
            mTitleBar.setImmersive(false);
        }
        mTitleBar.setTitle(title);
        mTitleBar.setBackgroundColor(Color.TRANSPARENT);
        mTitleBar.setTitleColor(Color.WHITE);
        mTitleBar.setLeftImageResource(R.drawable.arrow_left_white);
        mTitleBar.setLeftClickListener(v -> onBackIconClick(v));
    }

    @Override
    public void dismissDialogOnUi() {
        // Dialog changes are posted to the UI thread so the presenter can call this from any
        // thread.
        runOnUiThread(this::dismissDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getMvpPresenter().onActivityDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getMvpPresenter().onActivityPause();
    }

    @Override
    public void onBackPressed() {
        onLeftClickListener();
    }

    /**
     * 0 is ready (record icon and hint, side buttons hidden), 1 is recording (ring progress and
     * stop icon), 2 is finished (finish icon, chronometer, left button and a listen button); any
     * other value leaves the UI unchanged.
     */
    @Override
    public void updateUiState(int recordStatus) {
        switch (recordStatus) {
            case 0:
                viewProgress.setVisibility(View.INVISIBLE);
                ivRecordCenterIcon.post(this::showReadyIcon);
                tvRecordHint.setText("按下录音");
                tvRecordHint.setVisibility(View.VISIBLE);
                tvRecordChronometer.setVisibility(View.INVISIBLE);
                tvRecordLeftIcon.setVisibility(View.INVISIBLE);
                tvRecordRightIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                viewProgress.setVisibility(View.VISIBLE);
                ivRecordCenterIcon.post(this::showRecordingIcon);
                tvRecordHint.setVisibility(View.GONE);
                tvRecordChronometer.setVisibility(View.VISIBLE);
                tvRecordLeftIcon.setVisibility(View.INVISIBLE);
                tvRecordRightIcon.setVisibility(View.INVISIBLE);
                break;
            case 2:
                viewProgress.setVisibility(View.INVISIBLE);
                ivRecordCenterIcon.post(this::showFinishedIcon);
                tvRecordHint.setVisibility(View.GONE);
                tvRecordChronometer.setVisibility(View.VISIBLE);
                tvRecordLeftIcon.setVisibility(View.VISIBLE);
                tvRecordRightIcon.post(this::showListenIcon);
                tvRecordRightIcon.setText("试听");
                tvRecordRightIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showWaitingDialogOnUi() {
        runOnUiThread(this::showWaitingDialog);
    }

    @Override
    public void startTimer() {
        tvRecordHint.setVisibility(View.GONE);
        tvRecordChronometer.setVisibility(View.VISIBLE);
        // Setting the base to now makes the first tick read 0 s; each tick then updates the text,
        // the ring progress and the 60 s limit check.
        tvRecordChronometer.setOnChronometerTickListener(this::onChronometerTick);
        tvRecordChronometer.setBase(SystemClock.elapsedRealtime());
        tvRecordChronometer.start();
    }
}
