package com.dratavan.erban.application;

import android.app.Application;
import android.util.Log;

import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.qiyukefu.CustomerServiceHelper;
import com.dratavan.erban.ui.im.SessionHelper;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nim.uikit.api.NimUIKit;
import com.opensource.svgaplayer.SVGAParser;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

/**
 * The program's start: sets up what the code reads from the first screen on (the app context,
 * the environment and the server addresses), and starts the SDKs once the user has agreed to the
 * privacy terms.
 */
public class XChatApplication extends Application {
    /**
     * The environment a fresh install starts in; a saved choice (Env.changeEnv) wins over it.
     */
    private static final String DEFAULT_ENV = "release";

    private static XChatApplication instance;

    public static XChatApplication getInstance() {
        return instance;
    }

    public static boolean isDebugMode() {
        return Env.isDebug();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handleRxErrors();
        BasicConfig.INSTANCE.setAppContext(this);
        Env.initEnv(DEFAULT_ENV, false);
        UriProvider.initUri(UriProvider.SERVER_DEBUG, UriProvider.SERVER_STAGING, UriProvider.SERVER_RELEASE);
        registerActivityLifecycleCallbacks(ActivityStateHolder.getInstance());
        // The effect host is one per process; a host that makes more than one Application in a process (the
        // test runner) must not register it twice.
        if (!EventBus.getDefault().isRegistered(EffectDialogHost.getInstance())) {
            EffectDialogHost.getInstance().register();
        }
        // The family model is made before any log-in, which it listens for to load the user's family.
        FamilyModel.Instance();
        // Before the first agreement SplashActivity starts the SDKs itself, right after the user
        // agrees; on every later launch they start here.
        if (!(boolean) SharedPreferenceUtils.get("show_privacy_agreement", true)) {
            initSdks();
        }
    }

    /**
     * The models signal some outcomes as errors that nobody subscribes for (UserModel.onLogin: "need nick and
     * avatar" beside NeedCompleteInfoEvent); they are logged instead of ending the app.
     */
    public static void handleRxErrors() {
        RxJavaPlugins.setErrorHandler(e -> Log.w("XChatApplication", "unhandled Rx error", e));
    }

    /**
     * Starts the SDKs that may only run once the privacy terms are agreed to.
     */
    public static void initSdks() {
        SVGAParser.shareParser().init(instance);
        NimUIKit.init(instance);
        SessionHelper.init();
        HallManager.getInstance().registerHallAttachment();
        HallManager.getInstance().registerMsgViewHolder();
        CustomerServiceHelper.initSdk(instance, null);
    }
}
