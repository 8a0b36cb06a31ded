/*
 * Publishes a post. It copies the chosen image paths, uploads them one at a time, compressing each
 * first when needed, and appends each returned DynamicMedia to a shared PublishBody. Completion is
 * found by polling: every 500 ms a timer checks the copied list, and once it is empty a Single
 * emits, which triggers the publish request with the filled body. Errors from compression, upload
 * or publish reach the view through onError, and success calls onPublishSucceed. It also loads a
 * short topic list and reports a publish statistic labelled with the chosen world id.
 */
package com.dratavan.erban.community.publish.presenter;

import android.text.TextUtils;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.community.publish.view.PublishWorldsView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.PublishModel;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_core.community.bean.MiniWorldChooseInfo;
import com.dratavan.xchat_android_core.community.bean.PublishBody;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.DirectoryHelper;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.utils.compress.ImageCompressor;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.file.PictureFileHelper;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PublishPresenter extends BaseMvpPresenter<PublishWorldsView> {

    private MiniWorldChooseInfo chooseInfo = new MiniWorldChooseInfo();

    /**
     * Recursive loop that takes the head path, compresses it, uploads it, and on success removes
     * the head and recurses. The list therefore only becomes empty once every file has uploaded,
     * and a null or empty list returns at once.
     */
    private void uploadFiles(List<String> streams) {
        if (streams == null || streams.size() == 0) return;
        String path = streams.get(0);
        Single.<String>create(emitter -> compressImage(path, emitter))
                .compose(RxHelper.handleSchedulers())
                .flatMap(stream -> FileModel.get().uploadFileReturnImageInfo(stream))
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new DontWarnObserver<DynamicMedia>() {
                    @Override
                    public void acceptThrowable(DynamicMedia result, Throwable throwable) {
                        super.acceptThrowable(result, throwable);
                        // Disposing the polling timer means the waiting Single never emits, so
                        // publishing does not go ahead after a failed upload.
                        if (throwable != null) {
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            onUploadError(throwable);
                        } else {
                            LogUtil.print("上传成功:", result);
                            // The media is added before the path is removed, so when the poller
                            // sees an empty list every uploaded result is already in publishBody.
                            publishBody.addDynamicMedia(result);
                            streams.remove(0);
                            uploadFiles(streams);
                        }
                    }
                });
    }

    /**
     * Uploads start at once, but the timer only starts when the returned Single is subscribed.
     * With no images, the first tick finds the list already empty and publishing proceeds.
     */
    private Single<String> uploadAndWait(List<String> streams) {
        uploadFiles(streams);
        return Single.create(emitter -> startTimer(streams, emitter));
    }

    private void onUploadError(Throwable throwable) {
        if (getMvpView() != null) {
            getMvpView().onError(throwable);
        }
    }

    private PublishBody publishBody;

    private Disposable disposable;

    /**
     * The empty string emitted by the poller is ignored; publishBody is read here, after the
     * uploads have filled it.
     */
    private SingleSource<String> publishDynamic(String result) throws Exception {
        return PublishModel.get().publish(publishBody);
    }

    private void compressImage(String filePath, SingleEmitter emitter) throws Exception {
        long size = PictureFileHelper.getFileSize(filePath);
        LogUtil.print("文件大小:" + size);
        String newPath = null;
        // Compression applies only above 2 MiB (2,097,152 bytes) and only when skipCompress is
        // false. For example, a 3 MB file goes through ImageCompressor into the dynamic directory,
        // while a 1 MB file is uploaded as is.
        if (!skipCompress && size > 2 * 1024 * 1024) {
            newPath = ImageCompressor.compress(filePath, DirectoryHelper.get().getDynamicDir(), "dynamic_" + System.currentTimeMillis() + ".jpg", 1000, 1024 * 500L);
            LogUtil.print("压缩后:" + newPath);
        }
        // If compression returned no path, the original is used. An empty original path fails the
        // chain with a message asking the user to pick images again.
        if (!TextUtils.isEmpty(newPath)) {
            emitter.onSuccess(newPath);
        } else if (!TextUtils.isEmpty(filePath)) {
            emitter.onSuccess(filePath);
        } else {
            emitter.onError(new Throwable("有文件不存在，请重新选图"));
        }
    }

    /**
     * Fires when uploads finish. It emits "" to start publishing, then
     * stops the interval so it emits only once.
     */
    private void onUploadsDone(SingleEmitter emitter, Long aLong) throws Exception {
        emitter.onSuccess("");
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void startTimer(List streams, SingleEmitter emitter) throws Exception {
        // The timer ticks every 500 ms on the main thread and lets a tick through only when the
        // list exists and is empty. With three images, for example, it keeps ticking until all
        // three uploads have removed their entries. The stored disposable is also disposed by the
        // upload loop on error.
        disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(aLong -> {
                    if (streams != null && streams.size() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                })
                .subscribe(aLong -> onUploadsDone(emitter, aLong));
    }

    public void setChooseInfo(MiniWorldChooseInfo chooseInfo) {
        this.chooseInfo = chooseInfo;
    }

    public void setWorldId(long worldId) {
        if (chooseInfo != null) {
            chooseInfo.setWorldId(worldId);
        }
    }

    public void reportPublishSucceed() {
        // A world id above zero counts as a chosen topic and is appended to the event label;
        // otherwise the no-topic label is sent.
        if (chooseInfo != null && chooseInfo.getWorldId() > 0) {
            long id = chooseInfo.getWorldId();
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PUBLISH_SUCCEED,
                    "动态-成功发布-区分话题-" + id);
        } else {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_PUBLISH_SUCCEED,
                    "动态-成功发布-无话题");
        }
    }

    public long getWorldId() {
        // Returns 0 when no choice object is set, which the statistic above treats as having no
        // topic.
        return chooseInfo != null ? chooseInfo.getWorldId() : 0;
    }

    private boolean skipCompress;

    /**
     * Each call builds a fresh PublishBody: type 0 when there are no images and 2 otherwise, with
     * a world id only when it is positive. The paths are copied so the uploader can remove entries
     * without changing the caller's list. skipCompress is kept in a field because compressImage
     * reads it later, during the upload.
     */
    public void publish2(List<String> streams, long worldId, String content, boolean skipCompress) {
        publishBody = new PublishBody();
        List<String> handleList = new ArrayList<>(streams);
        int type = CollectionUtils.isEmpty(handleList) ? 0 : 2;
        publishBody.setType(type);
        publishBody.setUid(AuthModel.get().getCurrentUid());
        publishBody.setContent(content);
        if (worldId > 0) {
            publishBody.setWorldId(worldId);
        }
        this.skipCompress = skipCompress;
        uploadAndWait(handleList)
                .flatMap(result -> publishDynamic(result))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void acceptThrowable(String result, Throwable throwable) {
                        super.acceptThrowable(result, throwable);
                        if (throwable != null) {
                            onUploadError(throwable);
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onPublishSucceed();
                            }
                        }
                    }
                });
    }

    public void loadSquareWorlds() {
        // Requests page 1 with 5 entries for the byte argument 2 and forwards the result to the
        // view; a null result shows a no-data message instead.
        PublishModel.get().squareWorld((byte)2, 1, 5)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<List<MiniWorldChooseInfo>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(List<MiniWorldChooseInfo> result) {
                        if (result != null) {
                            if (mMvpView != null) {
                                mMvpView.onWorldsLoaded(result);
                            }
                        } else {
                            if (mMvpView != null) {
                                mMvpView.onMessage("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mMvpView != null) {
                            mMvpView.onMessage(e.getMessage());
                        }
                    }
                });
    }

    public void setInWorld(boolean inWorld) {
        if (chooseInfo != null) {
            chooseInfo.setInWorld(inWorld);
        }
    }

}
