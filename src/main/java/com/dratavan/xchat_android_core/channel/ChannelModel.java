/*
 * Reports a channel statistic for new users on the WM_cpa channel. The singleton registers itself
 * on the default EventBus when it is first created, so it only hears CurrentUserInfoCompleteEvent
 * after get() has been called. Each such event, delivered on the main thread, starts a Single on
 * the io scheduler that loads the current user's info and, for a new user, sends a plain HTTP GET,
 * treating HTTP 200 as success; any other code or any exception is only logged.
 */
package com.dratavan.xchat_android_core.channel;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteEvent;
import com.dratavan.xchat_android_library.utils.ChannelUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.BiConsumer;

import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 渠道功能
 */

public class ChannelModel extends BaseModel implements IChannelModel {

    public static IChannelModel get() {
        return ChannelModel.InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        public static final IChannelModel instance = new ChannelModel();
    }

    /**
     * Registering here ties the subscription to the singleton's lifetime, and nothing in this
     * class unregisters it.
     */
    private ChannelModel() {
        EventBus.getDefault().register(this);
    }

    /**
     * 当前用户信息加载完成后上报渠道统计
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoCompleteEvent(CurrentUserInfoCompleteEvent event) {
        notifyChannelStatistic(AuthModel.get().getCurrentUid());
    }

    /**
     * 新用户上报渠道统计
     */
    private void notifyChannelStatistic(final long uid) {
        String channel = ChannelUtils.getChannel();
        // Any channel other than exactly "WM_cpa" does nothing; putting the constant first means a
        // null channel returns false instead of throwing.
        if ("WM_cpa".equals(channel)) {
            Single.create(new SingleOnSubscribe<String>() {
                @Override
                public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                    // Blocking is acceptable because subscribeOn runs this body on an io thread;
                    // an exception from the lookup or the connection leaves subscribe and reaches
                    // the BiConsumer as its throwable.
                    UserInfo userInfo = UserModel.get().getUserInfo(uid).blockingGet();
                    if (userInfo.isNewUser()) {
                        final HttpURLConnection con = (HttpURLConnection) new URL(getWMCPAChannelStatisticUrl()).openConnection();
                        // 30 * 1000 = 30000 ms, the limit for waiting on response data.
                        con.setReadTimeout(30 * 1000);
                        con.setRequestMethod("GET");
                        try {
                            con.connect();
                            final int responseCode = con.getResponseCode();
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                Logger.e("请求成功->" + responseCode);
                                emitter.onSuccess("请求成功");
                            } else {
                                Logger.e("请求异常->" + responseCode);
                                emitter.onError(new Throwable("请求异常 code:" + responseCode));
                            }
                        } finally {
                            // Released even when connect or getResponseCode throws.
                            con.disconnect();
                        }
                    } else {
                        // Users who are not new still complete with success, so nothing is logged
                        // for them.
                        emitter.onSuccess("不是新用户。");
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .subscribe(new BiConsumer<String, Throwable>() {
                        @Override
                        public void accept(String result, Throwable throwable) throws Exception {
                            // Only failures are logged; success results are dropped, and the
                            // returned Disposable is not kept, so the request cannot be cancelled.
                            if (throwable != null) {
                                Logger.e("渠道统计上报失败->" + throwable);
                            }
                        }
                    });
        }
    }

    /**
     * 渠道统计上报url
     */
    private String getWMCPAChannelStatisticUrl() {
        return "http://channel-stats.example/effect.php?type=ef&pid=2735";
    }


}
