/*
 * Runs the voice-bottle matching screen: it fetches up to ten voice bottles for a gender filter,
 * shows them in a bottle container, and lets the user like or skip each one, opening a private
 * chat after a successful like. A per-user preference flag "voice_must_limit_<uid>" decides
 * whether liking and skipping are handed to the container or handled here. The flag defaults to
 * true, is rewritten from the server's history-voice query, and is cleared after a recording, a
 * my-voice result or an adopted history voice. The matching field blocks overlapping list loads,
 * and also blocks the filter and the my-voice entrance while a load runs. The singleton bottle,
 * player and recorder managers are initialised in onCreate and released in onDestroy.
 */
package com.dratavan.erban.audio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGACallback;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.audio.recorder.AudioPlayerManager;
import com.dratavan.erban.audio.recorder.BottleAnimator;
import com.dratavan.erban.audio.recorder.BottleManager;
import com.dratavan.erban.audio.recorder.PlaybackHelper;
import com.dratavan.erban.audio.recorder.PlaybackListener;
import com.dratavan.erban.audio.recorder.RecorderManager;
import com.dratavan.erban.audio.recorder.RefreshCallback;
import com.dratavan.erban.audio.view.BottleContainer;
import com.dratavan.erban.audio.view.BottleOpListener;
import com.dratavan.erban.audio.widget.VoiceBottleFilterGenderBottomDialog;
import com.dratavan.erban.audio.widget.VoiceLine;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.widget.higuide.GuideHelper;
import com.dratavan.xchat_android_core.audio.AudioModel;
import com.dratavan.xchat_android_core.audio.bean.HistoryVoiceInfo;
import com.dratavan.xchat_android_core.audio.bean.VoiceMatchInfo;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VoiceMatchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.bottle_container)
    BottleContainer bottleContainer;

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.svga_group_voice_like)
    SVGAImageView svgaGroupVoiceLike;

    @BindView(R.id.iv_group_dont_like)
    ImageView ivDontLike;

    @BindView(R.id.layout_my_voice_entrance)
    FrameLayout layoutMyVoiceEntrance;

    @BindView(R.id.tv_my_voice_entrance)
    TextView tvMyVoiceEntrance;

    @BindView(R.id.fl_status_parent)
    FrameLayout flStatusParent;

    // 性别过滤：1男、2女、其他不限
    private int genderFilter;
    /**
     * Points into the most recently shown history-voice dialog and is replaced each time one is
     * built; it stays null until the first dialog, which is why updatePlayState checks it.
     */
    private ImageView ivVoiceBarPlay;
    private VoiceLine voiceLine;

    /**
     * Both entrance animations are created once on first use, reused by every reset, and cancelled
     * and dropped in onDestroy.
     */
    private TranslateAnimation translateAnim;
    private AlphaAnimation alphaAnim;
    /**
     * Shared by the like and dislike icons; a skip is ignored while it is still running.
     */
    private BottleAnimator bottleAnimator = new BottleAnimator();
    @BindView(R.id.group_voice_layout)
    Group groupVoiceLayout;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    /**
     * True from the start of loadVoiceMatchList until its callback finishes.
     */
    private boolean matching;

    /**
     * Set in onCreate so that the first completed list load triggers exactly one history-voice
     * query.
     */
    private boolean pendingHistoryCheck;
    /**
     * Wave view inside the current loading placeholder; its animation is stopped before the field
     * is replaced and in onDestroy.
     */
    private VoiceLine loadingVoiceLine;
    /**
     * Built on the first tap of the filter action and reused for every later tap.
     */
    private VoiceBottleFilterGenderBottomDialog genderFilterDialog;

    /**
     * Stops the shared player and resets both the play button and the wave of the history dialog.
     */
    private void stopVoicePlayback() {
        AudioPlayerManager.getInstance().stop();
        updatePlayState(false);
    }

    public void openRecordPage() {
        launchRecordVoice();
    }

    // 启动录制声音页面。
    private void launchRecordVoice() {
        // Unlike the re-record path in the history dialog, which passes the history voice id, this
        // call passes -1L; a RESULT_OK with data then clears the limit flag.
        AppNavigator.openRecordingVoiceForResult(this, RECORD_REQUEST_CODE, -1L);
    }

    /**
     * 处理喜欢或不喜欢作品的操作
     */
    private void handleLikeOrDislike(boolean isLike) {
        // The flag is read with a default of TRUE, so a user with no stored value is limited. A
        // limited user's action goes to the container; otherwise it is animated here and the
        // container is notified.
        boolean mustLimited = (Boolean) SharedPreferenceUtils.get("voice_must_limit_" + AuthModel.get().getCurrentUid(), Boolean.TRUE);
        if (mustLimited) {
            bottleContainer.performLikeAction(isLike);
        } else {
            handleBottleAction(isLike, true);
        }
    }

    // 显示录制声音对话框（喜欢/不喜欢分支）。
    private void showRecordDialog(boolean isLike) {
        // The statistics label picks the like or dislike variant of the record prompt.
        StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_SOUND_MATCH_RECORD_POP,
                isLike ? "声音瓶子-去录制弹窗-喜欢" : "声音瓶子-去录制弹窗-不喜欢");
        String msg = isLike ? "想要进一步了解Ta\n需要先录制一个声音哦~" : "想要捡更多声音瓶子\n需要先录制一个声音哦~";
        // Confirming opens the recording page through openRecordPage.
        getDialogManager().showConfirmDialog(msg, "去录制", () -> openRecordPage());
    }

    public static void startVoiceMatch(Context context) {
        Intent intent = new Intent(context, VoiceMatchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initTitleBar(String title, boolean isShowBack) {
        super.initTitleBar(title, isShowBack);
        // Adds the gender-filter icon to the title bar.
        titleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_voice_match_filter_gender) {
            @Override
            public void performAction(View view) {
                // Ignored during a load so the filter cannot change while a request for the old
                // filter is in flight.
                if (matching) return;
                // The dialog starts from the value genderFilter had when it was first opened.
                if (genderFilterDialog == null) {
                    genderFilterDialog = new VoiceBottleFilterGenderBottomDialog(context, genderFilter, gender -> onGenderSelected(gender));
                }
                genderFilterDialog.show();
            }

            private void onGenderSelected(int gender) {
                // Gender 1 maps to "男生", 2 to "女生", and any other value to "不限", matching the
                // filter convention of the genderFilter field.
                String genderText = gender == 1 ? "男生" : gender == 2 ? "女生" : "不限";
                StatisticManager.Instance().onEvent(
                        StatisticsProtocol.Event.EVENT_SOUND_MATCH_CHOICE_SEX,
                        "声音瓶子-选择性别-" + genderText);
                genderFilter = gender;
                // Stored per uid so that onCreate restores the choice on the next visit.
                SharedPreferenceUtils.put("voice_match_filter_gender_" + AuthModel.get().getCurrentUid(), genderFilter);
                // Stops the current bottle audio before reloading the list with the new filter.
                BottleManager.getInstance().getBottleAudio().stop();
                loadVoiceMatchList(gender);
            }
        });
    }

    /**
     * The guide highlights the like button and the my-voice entrance.
     */
    private List getGuideViews(GuideHelper helper) {
        return helper.buildViews(svgaGroupVoiceLike, layoutMyVoiceEntrance);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从“声音页面”返回：重新开启“我的声音入口”的滑动动画
        if (requestCode == MY_VOICE_REQUEST_CODE) {
            resetEntranceAnimation();
        }

        // 录制成功或从我的声音页成功返回后，取消“必须录制限制”。
        if (resultCode == Activity.RESULT_OK) {
            // Both branches need non-null data as well as RESULT_OK; a result without data leaves
            // the limit in place.
            if (requestCode == RECORD_REQUEST_CODE && data != null) {
                SharedPreferenceUtils.put("voice_must_limit_" + AuthModel.get().getCurrentUid(), false);
            } else if (requestCode == MY_VOICE_REQUEST_CODE && data != null) {
                SharedPreferenceUtils.put("voice_must_limit_" + AuthModel.get().getCurrentUid(), false);
            }
        }

        // The history check runs for any result code returned from the re-record page.
        if (requestCode != REQUEST_HISTORY_VOICE) return;
        checkHistoryVoice();
    }

    @Override
    public void onClick(View v) {
        // Dislike and like both go through the limit check in handleLikeOrDislike.
        switch (v.getId()) {
            case R.id.iv_group_dont_like:
                handleLikeOrDislike(false);
                break;
            case R.id.svga_group_voice_like:
                handleLikeOrDislike(true);
                break;
            case R.id.layout_my_voice_entrance:
                // The my-voice entrance is ignored while a list load is running.
                if (matching) return;
                AppNavigator.openMySoundForResult(this, MY_VOICE_REQUEST_CODE, "声音瓶子");
                break;
            default:
                break;
        }
    }

    private void initView() {
        // The entrance's listener is set later in onCreate, after the logged-in user check.
        ivDontLike.setOnClickListener(this);
        svgaGroupVoiceLike.setOnClickListener(this);
    }

    private void useHistoryVoice(long voiceId) {
        // The waiting dialog stays up until the sync response arrives, on either branch.
        getDialogManager().showWaitingDialog(context, "正在提交...", false);
        AudioModel.get().syncHistoryVoice(AuthModel.get().getCurrentUid(), voiceId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String s, String error) {
                        super.accept(s, error);
                        // On failure only the error is shown, and the limit flag keeps its current
                        // value.
                        if (error != null) {
                            getDialogManager().dismissWaitingDialog();
                            ToastUtils.show(error);
                        } else {
                            getDialogManager().dismissWaitingDialog();
                            // 成功使用历史声音，取消必须录制限制
                            SharedPreferenceUtils.put("voice_must_limit_" + AuthModel.get().getCurrentUid(), false);
                        }
                    }
                });

        // Installed as soon as the request is sent, without waiting for the response.
        BottleManager.getInstance().setResumeListener(this::stopBottleOnPlay);
    }

    private void updatePlayButton(boolean isPlaying) {
        if (isPlaying) {
            ivVoiceBarPlay.setImageResource(R.drawable.ic_voice_bar_pause);
        } else {
            ivVoiceBarPlay.setImageResource(R.drawable.ic_voice_bar_play);
        }
    }

    /**
     * All four state handlers act only on states 1 and 2 and ignore any other value; they differ
     * only in whether bottle animation is turned off or on.
     */
    private void stopBottleOnResume(int state) {
        if (state == 2 || state == 1) {
            bottleContainer.setBottleAnimating(false);
        }
    }

    /**
     * Stops bottle animation for states 1 and 2.
     */
    private void stopBottleOnPlay(int state) {
        if (state == 2 || state == 1) {
            bottleContainer.setBottleAnimating(false);
        }
    }

    /**
     * Restarts bottle animation for states 1 and 2.
     */
    private void startBottleOnPlay(int state) {
        if (state == 2 || state == 1) {
            bottleContainer.setBottleAnimating(true);
        }
    }

    /**
     * Restarts bottle animation for states 1 and 2.
     */
    private void startBottleOnPause(int state) {
        if (state == 2 || state == 1) {
            bottleContainer.setBottleAnimating(true);
        }
    }

    private void onHistoryVoiceClick(HistoryVoiceInfo.HistoryVoiceBean historyVoice, View view) {
        // The pause listener is replaced before playback is toggled.
        BottleManager.getInstance().setPauseListener(this::startBottleOnPlay);

        // Acts as a toggle: if the shared player is playing anything, this tap stops it instead of
        // starting the history voice.
        if (AudioPlayerManager.getInstance().isPlaying()) {
            stopVoicePlayback();
            return;
        }
        playHistoryVoice(historyVoice.getVoiceUrl());
    }

    private void playHistoryVoice(String voiceUrl) {
        // Prepare, completion and error callbacks drive the play button and wave through
        // updatePlayState.
        AudioPlayerManager.getInstance().play(voiceUrl, new PlaybackListener() {
            @Override
            public void onPrepared() {
                updatePlayState(true);
            }

            @Override
            public void onPlaying(long currentMs) {
            }

            @Override
            public void onCompletion() {
                updatePlayState(false);
            }

            @Override
            public void onStopped() {
                // Passes this listener itself to PlaybackHelper and leaves the button state
                // unchanged.
                PlaybackHelper.notifyStopped(this);
            }

            @Override
            public void onError(String message) {
                updatePlayState(false);
            }

        });
    }

    // 查询是否有历史录音，并据此设置“必须录制限制”
    private void checkHistoryVoice() {
        // Result table: a history voice bean shows the dialog and sets the flag true; no bean with
        // hasVoice sets it false; a missing voice, a null body or an error set it true.
        AudioModel.get().queryHistoryVoice(AuthModel.get().getCurrentUid()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DontWarnObserver<HistoryVoiceInfo>() {
                    @Override
                    public void accept(HistoryVoiceInfo historyVoiceInfo, String error) {
                        super.accept(historyVoiceInfo, error);
                        if (error == null) {
                            if (historyVoiceInfo != null) {
                                HistoryVoiceInfo.HistoryVoiceBean historyVoice = historyVoiceInfo.getHistoryVoice();
                                boolean hasVoice = historyVoiceInfo.isHasVoice();
                                // The flag is set true here even though the dialog is showing, so
                                // it stays limited until the user adopts the voice or records
                                // again.
                                if (historyVoice != null) {
                                    // 存在历史声音
                                    showHistoryVoiceDialog(historyVoice);
                                    SharedPreferenceUtils.put("voice_must_limit_" + AuthModel.get().getCurrentUid(), true);
                                } else if (hasVoice) {
                                    SharedPreferenceUtils.put("voice_must_limit_" + AuthModel.get().getCurrentUid(), false);
                                } else {
                                    // 没有历史声音，需要先录制
                                    SharedPreferenceUtils.put("voice_must_limit_" + AuthModel.get().getCurrentUid(), true);
                                }
                            } else {
                                // A null body is treated the same as having no voice.
                                SharedPreferenceUtils.put("voice_must_limit_" + AuthModel.get().getCurrentUid(), true);
                            }
                        } else {
                            // 接口异常也走必须录制限制。
                            SharedPreferenceUtils.put("voice_must_limit_" + AuthModel.get().getCurrentUid(), true);
                        }
                    }
                });
    }

    private void startEntranceAnimation() {
        // The width is read only on the first call, so later resets reuse the distance measured
        // then.
        if (translateAnim == null) {
            int width = layoutMyVoiceEntrance.getWidth();
            // 向右移动 width / 3 * 1.8
            translateAnim = new TranslateAnimation(0f, width / 3 * 1.8f, 1f, 1f);
            // Both animations wait 2000 ms and then run for 600 ms, so the entrance slides while
            // its text fades out at the same time.
            translateAnim.setStartOffset(2000);
            translateAnim.setDuration(600);//动画持续时间
            translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());//设置动画插值器
            translateAnim.setFillAfter(true);//fillAfter——be applied at the end of the animation，将应用结束时的终值，保持动画终止的状态
        }

        if (alphaAnim == null) {
            alphaAnim = new AlphaAnimation(1f, 0f); //透明度动画，1f代表不透明，0f代表透明。
            alphaAnim.setStartOffset(2000);
            alphaAnim.setDuration(600);
            alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            alphaAnim.setFillAfter(true);//fillAfter——be applied at the end of the animation，将应用结束时的终值，保持动画终止的状态
        }

        // The entrance layout slides while its text view fades, each with its own animation
        // object.
        layoutMyVoiceEntrance.startAnimation(translateAnim);
        tvMyVoiceEntrance.startAnimation(alphaAnim);
    }

    // 重置“我的声音入口”滑动动画，使动画重新开始。
    private void resetEntranceAnimation() {
        // 取消正在运行的入场动画
        if (layoutMyVoiceEntrance.getAnimation() != null) {
            // The animation is cancelled and then cleared, so the view drops it before a new one
            // is started.
            layoutMyVoiceEntrance.getAnimation().cancel();
            layoutMyVoiceEntrance.clearAnimation();
        }
        if (tvMyVoiceEntrance.getAnimation() != null) {
            tvMyVoiceEntrance.getAnimation().cancel();
            tvMyVoiceEntrance.clearAnimation();
        }

        // 布局完成后再启动动画，以取得控件宽度
        layoutMyVoiceEntrance.post(this::startEntranceAnimation);
    }


    // 加载声音瓶子列表，并展示加载/空态/错误态占位。
    private void loadVoiceMatchList(int genderFilter) {
        // A second call during a load is dropped, along with its filter argument.
        if (matching) return;
        // The list is hidden and the loading placeholder shown before the request starts.
        groupVoiceLayout.setVisibility(View.INVISIBLE);
        showLoadingStatus();
        matching = true;
        // The recorder is bound first, then up to ten bottles are requested for the filter passed
        // in, not for the field. delay runs on RxJava's computation scheduler by default, so the
        // second observeOn returns to the main thread before any view is touched. bindUntilEvent
        // stops delivery once the activity is destroyed.
        RecorderManager.getInstance()
                .bind(context)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(s -> AudioModel.get().getVoiceMatchList(genderFilter, 10))
                .delay(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DontWarnObserver<List<VoiceMatchInfo>>() {
                    @Override
                    public void accept(List<VoiceMatchInfo> bottles, String error) {
                        super.accept(bottles, error);
                        // When the activity is finishing, it returns before matching is reset.
                        if (isFinishing() || isDestroyed()) return;

                        // The guide is shown only when its key has not been marked yet and the
                        // list is non-empty.
                        if (GuideHelper.shouldShowGuide("key_guide_voice_match") &&
                                !CollectionUtils.isEmpty(bottles)) {
                            showGuideDelayed();
                        }

                        // A null list means a request failure and shows the network-error
                        // placeholder; an empty list shows the empty placeholder. Both offer a
                        // refresh that reloads with the current genderFilter.
                        if (bottles != null) {
                            if (bottles.size() == 0) {
                                groupVoiceLayout.setVisibility(View.INVISIBLE);
                                showStatusView(new RefreshListener(), R.drawable.icon_voice_no_bottle, "暂时还没有更多声音瓶子");
                            } else {
                                clearStatusViews();
                                groupVoiceLayout.setVisibility(View.VISIBLE);
                                bottleContainer.setBottles(bottles);
                            }
                        } else {
                            groupVoiceLayout.setVisibility(View.INVISIBLE);
                            showStatusView(new RefreshListener(), R.drawable.icon_voice_net_error, "网络出问题了");
                        }

                        // 检查是否有历史声音可用
                        if (pendingHistoryCheck) {
                            // Runs after the first completed load, whatever its result, and is
                            // then switched off.
                            checkHistoryVoice();
                            pendingHistoryCheck = false;
                        }
                        // Reset last, so the filter and entrance stay blocked until the views are
                        // updated.
                        matching = false;
                    }
                });
    }

    private void showGuideDelayed() {
        // Delayed 500 ms, giving the freshly shown bottles time to lay out before the guide
        // measures the highlighted views.
        svgaGroupVoiceLike.postDelayed(this::showGuide, 500);
    }

    private void showGuide() {
        // The delay means the activity may already be gone, so the context is checked first.
        if (!ActivityUtil.isValidContext(context)) return;
        GuideHelper helper = new GuideHelper(context);
        helper.show(() -> getGuideViews(helper));
        // Marked right after showing, so the guide appears at most once per key.
        GuideHelper.markGuideShown("key_guide_voice_match");
    }

    /**
     * <p>跳过、喜欢瓶子
     *
     * @param info       瓶子信息
     * @param isLike     是否喜欢
     * @param isRefresh  是否刷新
     */
    private void likeOrUnlikeVoice2(final VoiceMatchInfo info, boolean isLike, boolean isRefresh) {
        if (isLike) {
            StatisticManager.Instance()
                    .onEvent(StatisticsProtocol.Event.EVENT_SOUND_MATCH_LIKE, "声音瓶子-喜欢");
        } else {
            StatisticManager.Instance()
                    .onEvent(StatisticsProtocol.Event.EVENT_SOUND_MATCH_UNLIKE, "声音瓶子-不喜欢");
        }
        // The server gets 1 for a like and 0 for a skip.
        AudioModel.get().likeOrUnlikeVoice(
                AuthModel.get().getCurrentUid(),
                info.getId(),
                isLike ? 1 : 0)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String s, String error) {
                        super.accept(s, error);
                        // The reload happens whether or not the request failed.
                        if (isRefresh) {
                            loadVoiceMatchList(genderFilter);
                        }
                        // A chat with the bottle owner's uid opens only after a successful like.
                        if (error == null && isLike) {
                            NimP2PMessageActivity.start(context, String.valueOf(info.getUid()), true);
                        }
                    }
                });
    }

    /**
     * 移除状态占位视图（加载/空/错误页面）。
     */
    private void clearStatusViews() {
        // Removes whatever placeholder is showing, so at most one status view is present.
        flStatusParent.removeAllViews();
    }

    /**
     * 停止loading状态的波形动画。
     */
    private void stopLoadingAnimation() {
        // Only the current loading wave is stopped; it may be null before the first load.
        if (loadingVoiceLine != null) {
            loadingVoiceLine.stopAnimation();
        }
    }

    /**
     * 处理捡喜欢瓶子或者不喜欢瓶子
     *
     * @param isLike        是否喜欢
     * @param needChangeBtn 是否需要通知瓶子容器
     */
    private void handleBottleAction(boolean isLike, boolean needChangeBtn) {
        // A skip is ignored while the bottle animator runs, and a like while the SVGA is playing.
        // Both early returns also skip the container notification.
        if (!isLike) {
            if (bottleAnimator.isRunning()) return;
            bottleAnimator.start(ivDontLike);
        } else {
            if (svgaGroupVoiceLike.isAnimating()) return;
            // A like clears the current bottle before the like icon and SVGA animations start.
            bottleContainer.clearCurrent();
            bottleAnimator.start(ivLike);
            svgaGroupVoiceLike.startAnimation();
            // Each like installs a new callback with empty handlers, replacing any previous one.
            svgaGroupVoiceLike.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onStep(int frame, double percentage) {

                }
            });
        }
        // handleLikeOrDislike passes true; onBottleOperated passes false because the action
        // already came from the container.
        if (needChangeBtn) {
            bottleContainer.notifyLike(isLike);
        }
    }

    /**
     * 展示加载态占位视图。
     */
    private void showLoadingStatus() {
        // Clears the old placeholder first so the loading view replaces it.
        clearStatusViews();

        View view = View.inflate(context, R.layout.fragment_voice_status_loading, null);
        // The old wave is stopped before the field is pointed at the new one.
        stopLoadingAnimation();
        loadingVoiceLine = view.findViewById(R.id.voice_line);
        // Posted so the wave starts after the view is attached and laid out.
        loadingVoiceLine.post(loadingVoiceLine::startAnimation);
        TextView tvStatusText = view.findViewById(R.id.tv_status_text);
        tvStatusText.setText("努力捕获声音瓶子…");

        flStatusParent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 展示空态/错误态占位视图。
     *
     * @param refreshListener 可选刷新回调
     * @param imageResId      占位图资源
     * @param text            占位文案
     */
    private void showStatusView(RefreshCallback refreshListener, int imageResId, String text) {
        clearStatusViews();

        View view = View.inflate(context, R.layout.fragment_voice_status, null);
        ImageView ivStatusImage = view.findViewById(R.id.iv_status_image);
        ivStatusImage.setImageResource(imageResId);
        TextView tvStatusText = view.findViewById(R.id.tv_status_text);
        tvStatusText.setText(text);

        View stvRefresh = view.findViewById(R.id.stv_refresh);
        // The refresh button is shown only when a callback is given; both current callers pass a
        // RefreshListener.
        if (refreshListener != null) {
            stvRefresh.setVisibility(View.VISIBLE);
            stvRefresh.setOnClickListener(v -> refreshListener.onRefresh());
        } else {
            stvRefresh.setVisibility(View.GONE);
        }

        flStatusParent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示历史声音确认弹窗。
     */
    private void showHistoryVoiceDialog(HistoryVoiceInfo.HistoryVoiceBean historyVoice) {
        // The pause listener is removed while the dialog is built.
        BottleManager.getInstance().setPauseListener(null);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_voice_match_sync_history_voice, null);
        LinearLayout layoutVoiceBar = view.findViewById(R.id.layout_voice_bar);
        // Rebinds the shared play-state fields to this dialog's views, after stopping the previous
        // dialog's wave.
        ivVoiceBarPlay = view.findViewById(R.id.iv_voice_bar_play);
        if (voiceLine != null) {
            voiceLine.stopAnimation();
        }
        voiceLine = view.findViewById(R.id.layout_voice_line);
        TextView tvVoiceDuration = view.findViewById(R.id.tv_voice_duration);
        // A length of 12 is shown as "12s", formatted with the default locale.
        tvVoiceDuration.setText(String.format(Locale.getDefault(), "%ds", historyVoice.getVoiceLength()));
        layoutVoiceBar.setOnClickListener(v -> onHistoryVoiceClick(historyVoice, v));

        // "确定使用" calls onOk and "重新录制" calls onCancel; both stop playback first.
        getDialogManager().showCustomDialog(view, "确定使用", "重新录制", false, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                stopVoicePlayback();
                StatisticManager.Instance().onEvent(
                        StatisticsProtocol.Event.EVENT_SOUND_MATCH_USE_OLD_POP,
                        "声音瓶子-询问使用弹窗-重新录制");
                // 重新录制
                AppNavigator.openRecordingVoiceForResult(VoiceMatchActivity.this, REQUEST_HISTORY_VOICE, historyVoice.getId());
            }

            @Override
            public void onOk() {
                stopVoicePlayback();
                StatisticManager.Instance().onEvent(
                        StatisticsProtocol.Event.EVENT_SOUND_MATCH_USE_OLD_POP,
                        "声音瓶子-询问使用弹窗-确定使用");
                // Adopting the voice clears the limit only if the sync succeeds.
                useHistoryVoice(historyVoice.getId());
            }
        });
    }

    /**
     * The button change is posted to the button's message queue. The wave is always stopped first,
     * then restarted when playing.
     */
    private void updatePlayState(boolean playing) {
        if (ivVoiceBarPlay != null) {
            ivVoiceBarPlay.post(() -> updatePlayButton(playing));
        }
        if (voiceLine != null) {
            voiceLine.stopAnimation();
            if (playing) {
                voiceLine.startAnimation();
            } else {
                voiceLine.stopAnimation();
            }
        }
    }

    /**
     * Request codes that onActivityResult uses to tell the returning page apart.
     */
    private static final int REQUEST_HISTORY_VOICE = 2;
    private static final int MY_VOICE_REQUEST_CODE = 3;
    private static final int RECORD_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ButterKnife binding needs the content view set first.
        setContentView(R.layout.activity_voice_match);
        ButterKnife.bind(this);
        // The managers are initialised before the first load, which binds the recorder.
        BottleManager.getInstance().init();
        AudioPlayerManager.getInstance().init();
        RecorderManager.getInstance().init();
        initTitleBar("声音瓶子", true);
        initView();

        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        // Without a cached user the screen finishes before any load starts or listeners are set.
        if (userInfo == null) {
            hideStatus();
            toast("用户信息为空，请重新登录");
            finish();
            return;
        }

        // Defaults to the opposite gender: a user with gender 1 gets filter 2, and any other
        // gender gets 1. A stored value for this uid overrides the default.
        int defaultGender = userInfo.getGender() == 1 ? 2 : 1;
        genderFilter = (Integer) SharedPreferenceUtils.get("voice_match_filter_gender_" + AuthModel.get().getCurrentUid(), defaultGender);
        pendingHistoryCheck = true;
        // 加载声音瓶子列表
        loadVoiceMatchList(genderFilter);

        // 初始化“我的声音入口”按钮的动画
        resetEntranceAnimation();

        // 注册点击事件监听器
        layoutMyVoiceEntrance.setOnClickListener(this);

        // The container asks for the record prompt when the user is limited, and reports each like
        // or skip so it can be sent and animated here.
        bottleContainer.setOpListener(new BottleOpListener() {
            @Override
            public void onRecordPrompt(boolean isLike) {
                showRecordDialog(isLike);
            }

            @Override
            public void onBottleOperated(VoiceMatchInfo bean, boolean isLike, boolean isRefresh) {
                // When the action will reload the list, the list is hidden first.
                if (isRefresh) {
                    groupVoiceLayout.setVisibility(View.INVISIBLE);
                }
                likeOrUnlikeVoice2(bean, isLike, isRefresh);
                handleBottleAction(isLike, false);
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The container is released first, then the three singleton managers.
        bottleContainer.release();
        BottleManager.getInstance().release();
        AudioPlayerManager.getInstance().release();
        RecorderManager.getInstance().release();
        // 取消并释放入场动画引用
        if (translateAnim != null) {
            translateAnim.cancel();
            translateAnim = null;
        }
        if (alphaAnim != null) {
            alphaAnim.cancel();
            alphaAnim = null;
        }
        stopLoadingAnimation();
        if (voiceLine != null) {
            voiceLine.stopAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause the global player is given a null track, and bottle animation is resumed
        // through the pause listener.
        PlayerModel.get().play(null);
        BottleManager.getInstance().setPauseListener(this::startBottleOnPause);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 暂停全局播放
        PlayerModel.get().pause();
        // On resume the global player is paused, and bottle animation is stopped through the
        // resume listener.
        BottleManager.getInstance().setResumeListener(this::stopBottleOnResume);
    }

    /**
     * A non-static inner class, so each refresh reads the current genderFilter of the activity.
     */
    public class RefreshListener implements RefreshCallback {
        @Override
        public void onRefresh() {
            loadVoiceMatchList(genderFilter);
        }
    }

}
