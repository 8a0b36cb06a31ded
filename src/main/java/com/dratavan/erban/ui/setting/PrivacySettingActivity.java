/*
 * Shows three privacy switches (location display, age display and match chat) and sends each
 * change to the server through SettingsModel. initData sets the switches from the cached login
 * user. Location shows as on only if both location permissions are granted; otherwise the screen
 * asks the server to hide the location. initListener wires each switch so that a new toggle
 * disposes that switch's unfinished request, sends the new value, and on an error shows a toast
 * and flips the switch back. Each of the three Disposable fields holds its switch's latest
 * request, and initData reads them so it does not overwrite a switch whose request is still
 * pending.
 */
package com.dratavan.erban.ui.setting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.widget.TutuSwitchView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.settings.SettingsModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.util.concurrent.CancellationException;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity {

    @BindView(R.id.switch_location)
    TutuSwitchView switchLocation;
    @BindView(R.id.switch_age)
    TutuSwitchView switchAge;

    @BindView(R.id.switch_match_chat)
    TutuSwitchView switchMatchChat;

    /**
     * One in-flight request per switch. The listeners read and replace these, and initData checks
     * them before it sets a switch.
     */
    private Disposable locationDisposable;
    private Disposable ageDisposable;
    private Disposable matchChatDisposable;

    public static void start(Context context) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SETTING_SECRET, "点击进入隐私设置的次数");
        context.startActivity(new Intent(context, PrivacySettingActivity.class));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        ButterKnife.bind(this);
        initTitleBar(R.string.privacy_setting);
        initData();
        initListener();
    }

    @SuppressLint("CheckResult")
    private void initData() {
        // Every switch defaults to on when the cached user has no expanded info.
        boolean isLocationShow = true;
        boolean isAgeShow = true;
        boolean isMatchChat = true;
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        // With no cached login user there is nothing to show, so the screen closes before any
        // switch is set.
        if (userInfo == null) {
            finish();
            return;
        } else {
            if (userInfo.getUserExpand() != null) {
                isLocationShow = userInfo.getUserExpand().isShowLocation();
                isAgeShow = userInfo.getUserExpand().isShowAge();
                isMatchChat = userInfo.getUserExpand().isMatchChat();
            }
        }
        // A switch is set from cached data only when no request for it is pending, so a change the
        // user just made is not undone on screen by older cached values.
        if (ageDisposable == null || ageDisposable.isDisposed()) {
            switchAge.setOn(isAgeShow);
        }
        if (matchChatDisposable == null || matchChatDisposable.isDisposed()) {
            switchMatchChat.setOn(isMatchChat);
        }
        // The cached value says show location, but the switch shows on only when both the fine and
        // the coarse permission are granted.
        if (isLocationShow) {
            int state = PackageManager.PERMISSION_GRANTED;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == state &&
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == state) {
                switchLocation.setOn(true);
            } else {
                // A permission is missing, so the server is told to hide the location for the
                // current uid. On success the switch shows off; on error it shows on, matching the
                // server value that did not change.
                SettingsModel.get().showLocation(AuthModel.get().getCurrentUid(), false)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .compose(RxHelper.singleMainResult())
                        .compose(RxHelper.handleSchAndExce())
                        .subscribe(new BiConsumer<String, Throwable>() {
                            @Override
                            public void accept(String errorKey, Throwable throwable) throws Exception {
                                if (throwable == null) {
                                    switchLocation.setOn(false);
                                } else {
                                    switchLocation.setOn(true);
                                }
                            }
                        });
            }
        } else {
            // The cached value says hide location, so the switch is set off unless a location
            // request is still pending.
            if (locationDisposable == null || locationDisposable.isDisposed()) {
                switchLocation.setOn(false);
            }
        }
    }

    private void initListener() {
        switchLocation.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean checked) {
                // The uid is read at toggle time, so the request goes out for the user logged in
                // at that moment.
                final long uid = AuthModel.get().getCurrentUid();
                // Disposing the previous request means only the latest toggle's result reaches the
                // callback. For example, on then off in quick succession: the "on" chain is
                // dropped and only the "off" result is handled.
                if (locationDisposable != null && !locationDisposable.isDisposed()) {
                    locationDisposable.dispose();
                }
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SETTING_LOCATION, (
                        "点击设置地理位置的次数" + checked));
                // Two steps. First, turning on requests both location permissions while turning
                // off skips that. Second, if permission was refused an exception is thrown,
                // otherwise showLocation sends the value. All results and errors end in the
                // BiConsumer.
                locationDisposable = Single.just(checked)
                        .flatMap(new Function<Boolean, SingleSource<Boolean>>() {
                            @Override
                            public SingleSource<Boolean> apply(Boolean aBoolean) throws Exception {
                                if (checked) {
                                    // singleOrError makes the permission stream a Single, which
                                    // fails if the stream ends with no result or with more than
                                    // one.
                                    return checkPermission(Manifest.permission.ACCESS_FINE_LOCATION
                                            , Manifest.permission.ACCESS_COARSE_LOCATION)
                                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                            .singleOrError();
                                } else {
                                    return Single.just(true);
                                }
                            }
                        })
                        .flatMap(new Function<Boolean, SingleSource<String>>() {
                            @Override
                            public SingleSource<String> apply(Boolean granted) throws Exception {
                                if (!granted) {
                                    // Throwing here ends the Single with this error, so the
                                    // callback receives it. Its message is not empty, so the toast
                                    // below is shown.
                                    throw new SettingActivity.MissingPermissionException("未获取定位权限，如需在个人资料页展示位置信息，请先打开位置权限");
                                } else {
                                    return SettingsModel.get().showLocation(uid, checked)
                                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                            .compose(RxHelper.singleMainResult())
                                            .compose(RxHelper.handleSchAndExce());
                                }
                            }
                        }).subscribe(new BiConsumer<String, Throwable>() {
                            @Override
                            public void accept(String errorKey, Throwable throwable) throws Exception {
                                // RxLifecycle ends a Single bound with bindUntilEvent by
                                // signalling CancellationException once DESTROY arrives, so the
                                // screen is going away and no UI change is made.
                                if (throwable instanceof CancellationException) {
                                    return;
                                }
                                // Example with checked = true and permission refused: this sets
                                // the switch off, then the next block shows the message and calls
                                // setOn(!true), which is off again.
                                if (throwable instanceof SettingActivity.MissingPermissionException) {
                                    switchLocation.setOn(false);
                                }
                                // Any error with a message puts the switch back to its previous
                                // state. On success, or on an error with an empty message, the
                                // switch stays at its new position.
                                if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                                    toast(throwable.getMessage());
                                    switchLocation.setOn(!checked);
                                }
                            }
                        });
            }
        });

        switchAge.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean checked) {
                // Same pattern as the location switch, but with no permission step: the previous
                // request is disposed and the new value goes straight to showAge.
                final long uid = AuthModel.get().getCurrentUid();
                if (ageDisposable != null && !ageDisposable.isDisposed()) {
                    ageDisposable.dispose();
                }
                ageDisposable = Single.just(checked)
                        .flatMap(new Function<Boolean, SingleSource<String>>() {
                            @Override
                            public SingleSource<String> apply(Boolean aBoolean) throws Exception {
                                return SettingsModel.get().showAge(uid, checked)
                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .compose(RxHelper.singleMainResult())
                                        .compose(RxHelper.handleSchAndExce());
                            }
                        })
                        .subscribe(new BiConsumer<String, Throwable>() {
                            @Override
                            public void accept(String errorKey, Throwable throwable) throws Exception {
                                if (throwable instanceof CancellationException) {
                                    return;
                                } else if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                                    toast(throwable.getMessage());
                                    switchAge.setOn(!checked);
                                }
                                // Runs after every result that was not cancelled, including
                                // failures, so the event records the requested value even when the
                                // switch was put back.
                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SETTING_SHOW_AGE, (checked ? "年龄展示:开" : "年龄展示:关"));
                            }
                        });
            }
        });

        switchMatchChat.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(final boolean checked) {
                // Same flow as the age switch, sending the value through showMatchChat.
                final long uid = AuthModel.get().getCurrentUid();
                if (matchChatDisposable != null && !matchChatDisposable.isDisposed()) {
                    matchChatDisposable.dispose();
                }
                matchChatDisposable = Single.just(checked)
                        .flatMap(new Function<Boolean, SingleSource<String>>() {
                            @Override
                            public SingleSource<String> apply(Boolean aBoolean) throws Exception {
                                return SettingsModel.get().showMatchChat(uid, checked)
                                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                                        .compose(RxHelper.singleMainResult())
                                        .compose(RxHelper.handleSchAndExce());
                            }
                        })
                        .subscribe(new BiConsumer<String, Throwable>() {
                            @Override
                            public void accept(String errorKey, Throwable throwable) throws Exception {
                                if (throwable instanceof CancellationException) {
                                    return;
                                } else if (throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                                    toast(throwable.getMessage());
                                    switchMatchChat.setOn(!checked);
                                }
                                // Like the age switch, the statistics event is logged for success
                                // and for failure alike, and is skipped only on cancellation.
                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SETTING_CHAT_MATCHING, (checked ? "匹配聊天:开" : "匹配聊天:关"));
                            }
                        });
            }
        });
    }

    /**
     * Calls the base setup first, then applies a transparent status bar in light mode.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }
}
