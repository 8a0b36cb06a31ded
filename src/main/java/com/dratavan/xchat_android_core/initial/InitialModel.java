/*
 * Fetches the app's startup configuration from the server, caches it in memory and in DemoCache,
 * and pushes its sections out to other managers. The singleton registers a connectivity receiver
 * so that a restored network triggers a forced init, and the first successful init unregisters it.
 * init uses the requesting flag and the saved initResultSingle to hand overlapping callers one
 * chain. On success, cacheInitData fills the getter fields and persists the data with a timestamp.
 * Cached data and the splash screen count as stale one day after that timestamp, and the splash
 * image is downloaded with Glide to a local file whose path is also stored.
 */
package com.dratavan.xchat_android_core.initial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.initial.bean.BoxInfo;
import com.dratavan.xchat_android_core.initial.bean.FairyOpenInfo;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleDataManager;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.NetworkUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import service.customer.config.CustomerServiceConfig;

/**
 * <p> 初始化启动请求model </p>.
 */
public class InitialModel extends BaseModel implements IInitialModel {

    /**
     * Preference key under which cacheInitData stores the Android update URL when the response
     * carries one.
     */
    public static final String KEY_UPDATE_URL = "key_update_url";

    private static final String TAG = "InitialModel";
    /**
     * One day in milliseconds: 1*24*60*60*1000 = 86,400,000, which fits in an int before it widens
     * to long.
     */
    private static final long TIME_EXPIRED = 1 * 24 * 60 * 60 * 1000;

    /**
     * Volatile so that the double-checked locking in get() publishes a fully built instance to
     * other threads.
     */
    private static volatile IInitialModel model;

    private final Api api = RetrofitServiceFactory.create(Api.class);

    private InitInfo initInfo;

    private BroadcastReceiver receiver;

    /**
     * Set only after a successful init; from then on init(false) refuses to request again.
     */
    private boolean success;
    /**
     * requesting and initResultSingle are set when init builds a request and cleared together in
     * doFinally.
     */
    private boolean requesting;
    private Single<InitInfo> initResultSingle;
    private boolean captchaSwitch;
    private boolean reportSwitch;
    /**
     * Device clock minus server clock in milliseconds, taken from the last cached response.
     */
    private long timeDiff;
    private int teenagerMode;
    private int roomRefresh;
    private int dynamicRefresh;
    //首页默认选中tab
    private int defaultHomeTab;
    //新人魅力值等级
    private int findNewbieCharmLevel;
    //公聊大厅UID
    private String publicChatHallUid;

    //开宝箱信息
    private BoxInfo boxInfo;

    //寻宝小游戏开启信息
    @Nullable
    private FairyOpenInfo fairyOpenInfo;

    private InitialModel() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Retries with force=true whenever connectivity is reported and no request is running;
        // init unregisters this receiver after the first success, so the retries stop then.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean connected = NetworkUtils.isConnected(context);
                if (!requesting && connected) {//网络连接成功后
                    init(true).subscribe();//重连一次
                }
            }
        };
        // A registration failure is ignored, and the model then gets no connectivity-triggered
        // retries.
        try {
            BasicConfig.INSTANCE.getAppContext().registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
    }

    /**
     * 缓存初始化数据
     */
    private void cacheInitData(InitInfo initInfo) {
        // A null response leaves every previously cached value untouched.
        if (null == initInfo) {
            return;
        }
        // Sets the memory copy first, then the disk copy and its save time, which
        // getCacheInitInfoOnly and getLocalSplashVo compare against TIME_EXPIRED.
        this.initInfo = initInfo;
        DemoCache.saveInitInfo(initInfo);
        DemoCache.saveInitInfoSavingTime(System.currentTimeMillis());
        if (initInfo.getFaceJson() != null) {
            DynamicFaceModel.get().onReceiveOnlineFaceJson(initInfo.getFaceJson().getJson());
        }
        // Saves the splash description and starts a background download of its picture, so a later
        // launch can show it from a local file.
        if (initInfo.getSplashVo() != null) {
            DemoCache.saveSplashInfo(initInfo.getSplashVo());
            downloadSplashPicture(initInfo.getSplashVo().getPict());
        }
        if (!CollectionUtils.isEmpty(initInfo.getRights())) {
            NobleDataManager.get().setOnlineRights(initInfo.getRights());
        }
        if (initInfo.getNobleResource() != null) {
            NobleDataManager.get().setOnlineConfigs(initInfo.getNobleResource());
        }

        if (initInfo.getTax() != null) {
            WithdrawModel.get().setTaxInfo(initInfo.getTax());
        }

        // A rate of zero counts as absent, so an earlier stored rate is kept.
        if (initInfo.getExchangeGoldRate() != 0) {
            SharedPreferenceUtils.setExchangeGoldRate(initInfo.getExchangeGoldRate());
        }

        if (!TextUtils.isEmpty(initInfo.getWebHostName())) {
            DemoCache.saveWebHostName(initInfo.getWebHostName());
        }

        //公有聊天室ID
        if (0 != initInfo.getPublicChatRoomId()) {
            PublicChatHallDataManager.get().setPublicChatHallId(initInfo.getPublicChatRoomId());
        }

        if (!TextUtils.isEmpty(initInfo.getPublicChatRoomUid())) {
            publicChatHallUid = initInfo.getPublicChatRoomUid();
            PublicChatHallDataManager.get().setPublicChatHallUid(initInfo.getPublicChatRoomUid());
        }

        //是否允许一起玩
        AvRoomDataManager.get().setAllowedToPlayTogether(initInfo.isPlayTogether());

        // Unlike the optional sections above, box info and most of the fields below are
        // overwritten on every response, whatever values it carries.
        boxInfo = initBoxInfo(initInfo);
        // Only a positive certification type is forwarded; zero or a negative value keeps the
        // previous setting.
        if (initInfo.getCertificationType() > 0)
        CertificationModel.get().setCertificationType(initInfo.getCertificationType());

        // captchaSwitch is replaced directly. The next step stores device time minus the server's
        // currentTime: a device at 1,000,500 ms and a server at 1,000,000 ms give a timeDiff of
        // 500, so the device clock runs 500 ms ahead.
        captchaSwitch = initInfo.isCaptchaSwitch();
        //计算服务器时间跟设备时间的时间差
        timeDiff = System.currentTimeMillis() - AccountUtils.toLong(initInfo.getCurrentTime());

        teenagerMode = initInfo.getTeenagerMode();

        roomRefresh = initInfo.getRoomRefresh();
        dynamicRefresh = initInfo.getDynamicRefresh();
        defaultHomeTab = initInfo.getDefaultHomeTab();

        findNewbieCharmLevel = initInfo.getFindNewbieCharmLevel();

        // Both the updateUrl object and its Android URL must be present before the preference is
        // written.
        if (initInfo.getUpdateUrl() != null && !TextUtils.isEmpty(initInfo.getUpdateUrl().getAndroidUrl())) {
            SharedPreferenceUtils.put(KEY_UPDATE_URL, initInfo.getUpdateUrl().getAndroidUrl());
        }

        DemoCache.saveInitDataApiHost(initInfo.getDomainList());

        //客服UID
        if (!TextUtils.isEmpty(initInfo.getCustomerUid())) {
            CustomerServiceConfig.customerUid = initInfo.getCustomerUid();
        }
    }

    private void downloadSplashPicture(String picture) {
        if (TextUtils.isEmpty(picture)) {
            return;
        }

        String old = DemoCache.readSplashPicture();
        // Skips the download when the stored splash value equals this picture string and a file
        // exists at that path.
        if (picture.equals(old) && new File(picture).exists()) {
            return;
        }

        // Glide's FutureTarget.get() blocks, so the work runs on the io scheduler. On success the
        // local file's absolute path replaces the stored value. On failure an empty string is
        // stored, which makes getLocalSplashVo return null.
        Single.create(emitter -> {
            FutureTarget<File> fileFutureTarget = GlideApp.with(BasicConfig.INSTANCE.getAppContext())
                    .asFile()
                    .load(picture)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            try {
                File file = fileFutureTarget.get();
                if (file != null) {
                    DemoCache.saveSplashPicture(file.getAbsolutePath());
                }
                emitter.onSuccess(true);
            } catch (Exception e) {
                DemoCache.saveSplashPicture("");
                emitter.onError(e);
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    public static IInitialModel get() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from building two instances.
        if (model == null) {
            synchronized (InitialModel.class) {
                if (model == null) {
                    model = new InitialModel();
                }
            }
        }
        return model;
    }

    private BoxInfo initBoxInfo(InitInfo initInfo) {
        // Only the open-box switch level is copied from the response.
        BoxInfo boxInfo = new BoxInfo();
        boxInfo.setOpenBoxSwitchLevelNo(initInfo.getOpenBoxSwitchLevelNo());
        return boxInfo;
    }

    @Override
    public Single<BoxInfo> getBoxInfo() {
        // Reuses the box info derived by cacheInitData or by an earlier call. Otherwise it loads
        // through loadInitInfo, which does not run cacheInitData, and keeps only the derived box
        // info.
        if (boxInfo != null) {
            return Single.just(boxInfo);
        }
        return loadInitInfo().flatMap((Function<InitInfo, SingleSource<BoxInfo>>) initInfo -> Single.just(boxInfo = initBoxInfo(initInfo)));
    }

    @Nullable
    @Override
    public InitInfo getCacheInitInfo() {
        // Prefers the in-memory copy and falls back to the disk copy without the age check that
        // getCacheInitInfoOnly applies.
        if (initInfo == null) {
            return DemoCache.readInitInfo();
        } else {
            return initInfo;
        }
    }

    @Override
    public InitInfo getCacheInitInfoOnly() {
        // 缓存数据仅限1天. 超出后不拿缓存
        if (System.currentTimeMillis() - DemoCache.readInitInfoSavingTime() > TIME_EXPIRED) {
            return null;
        }
        // Data saved at time T and read at T + 90,000,000 ms is over 86,400,000 ms old and returns
        // null above; within the day the disk copy is returned, or null if none was stored.
        InitInfo cacheInitInfo = DemoCache.readInitInfo();
        if (cacheInitInfo == null) {
            return null;
        } else {
            return cacheInitInfo;
        }
    }

    @Override
    public int getDefaultHomeTab() {
        return defaultHomeTab;
    }

    @Override
    public int getDynamicRefresh() {
        return dynamicRefresh;
    }

    @Nullable
    @Override
    public FairyOpenInfo getFairyOpenInfo() {
        // Starts a fresh request but returns the field as it stands when the method returns. The
        // request replaces the field only on success, so the value returned may come from an
        // earlier call, and it is null before any success.
        requestFairyOpenInfo().doOnSuccess(it -> {
            fairyOpenInfo = it;
        }).subscribe();
        return fairyOpenInfo;
    }

    @Override
    public int getFindNewbieCharmLevel() {
        // An unset level of 0 is reported as Integer.MAX_VALUE (2147483647); any other value, such
        // as 5, is returned unchanged.
        return findNewbieCharmLevel == 0 ? Integer.MAX_VALUE : findNewbieCharmLevel;
    }

    @Override
    public SplashComponent getLocalSplashVo() {
        // Returns a splash only when all of these hold: the cached config is under one day old,
        // splash info and a picture path were stored, and a file exists at that path.
        if (System.currentTimeMillis() - DemoCache.readInitInfoSavingTime() > TIME_EXPIRED) {
            return null;
        }
        SplashComponent vo = DemoCache.readSplashInfo();
        if (vo == null) {
            return null;
        }

        String picture = DemoCache.readSplashPicture();
        if (TextUtils.isEmpty(picture)) {
            return null;
        }

        // A missing file starts a new download of the picture URL, and no splash is shown this
        // time.
        if (!new File(picture).exists()) {
            downloadSplashPicture(vo.getPict());
            return null;

        }
        return vo;
    }

    @Override
    public String getPublicChatHallUid() {
        return publicChatHallUid;
    }

    @Override
    public int getRoomRefresh() {
        return roomRefresh;
    }

    @Override
    public int getTeenagerMode() {
        return teenagerMode;
    }

    @Override
    public long getTimeDiff() {
        return timeDiff;
    }

    @Override
    public Single<InitInfo> init(boolean force) {
        // An overlapping call gets the chain built by the running call instead of a new one, even
        // when force is true.
        if (requesting && initResultSingle != null) {
            return initResultSingle;
        }
        // After one success, only force=true starts another request; any other caller gets an
        // error.
        if (!force && success) {
            return Single.error(new Exception("已经请求成功了!"));
        }
        // Set when the chain is built, not when it is subscribed.
        requesting = true;
        return initResultSingle = api.init()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        requesting = false;
                        initResultSingle = null;
                    }
                })
                .flatMap(new Function<ServiceResult<InitInfo>, SingleSource<InitInfo>>() {
                    @Override
                    public SingleSource<InitInfo> apply(ServiceResult<InitInfo> result) throws Exception {
                        // A success flag with null data is turned into an error, so the steps
                        // below only receive a non-null InitInfo.
                        if (result.isSuccess() && result.getData() != null) {
                            return Single.just(result.getData());
                        }
                        return Single.error(new Throwable("获取不到初始化信息"));
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<InitInfo>() {
                    @Override
                    public void accept(InitInfo initInfo) throws Exception {
                        // Marks success and unregisters the connectivity receiver once, then
                        // caches and distributes the data.
                        success = true;
                        if (receiver != null) {
                            BasicConfig.INSTANCE.getAppContext().unregisterReceiver(receiver);
                            receiver = null;
                        }
                        if (null != initInfo) {
                            cacheInitData(initInfo);
                        }
                    }
                });
    }

    @Override
    public boolean isCaptchaSwitch() {
        return captchaSwitch;
    }

    @Override
    public boolean isReportSwitch() {
        return reportSwitch;
    }

    @Override
    public Single<InitInfo> loadInitInfo() {
        // Calls the same endpoint as init but skips the requesting guard, the success flag and
        // cacheInitData; a failed result becomes an error carrying the server message.
        return api.init()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<ServiceResult<InitInfo>, SingleSource<InitInfo>>() {
                    @Override
                    public SingleSource<InitInfo> apply(ServiceResult<InitInfo> result) throws Exception {
                        if (result.isSuccess()) {
                            return Single.just(result.getData());
                        }
                        return Single.error(new Throwable(result.getMessage()));
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ServiceResult> reportAdv(String oaid, String imel) {
        // Sends the values as the form fields imei and oaid on the io scheduler and delivers the
        // result on the main thread.
        return api.reportAdv(imel, oaid).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Single<FairyOpenInfo> requestFairyOpenInfo() {
        // Passes the raw response through RxHelper.handleCommon() before callers see it.
        return api.getFairyOpenInfo()
                .compose(RxHelper.handleCommon());
    }

    /**
     * Retrofit service, created once per model in the api field: a GET for the startup config, a
     * form POST for the ad callback and a GET for the treasure-game status.
     */
    private interface Api {
        @GET("/client/init")
        Single<ServiceResult<InitInfo>> init();

        @POST("/observe/callback")
        @FormUrlEncoded
        Single<ServiceResult> reportAdv(@Field("imei") String imel, @Field("oaid") String oaid);

        @GET("act/seize-treasure/status")
        Single<ServiceResult<FairyOpenInfo>> getFairyOpenInfo();
    }
}
