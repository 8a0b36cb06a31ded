/*
 * Rx transformers for network calls. handleSchedulers moves subscription to the io scheduler and
 * delivery to the main thread; handleException rewrites connection, timeout and HTTP failures into
 * readable messages; the ServiceResult transformers unwrap data or fail through createThrowable;
 * the bind methods cut a stream off with a page's lifecycle. Unwrapping before handleSchAndExce
 * keeps server failures in their own exception types while network failures get readable text.
 */
package com.dratavan.xchat_android_core.utils.net;

import android.text.TextUtils;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.patriarch.exception.PmRoomLimitException;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

/**
 * 网络请求的 Rx 变换：线程切换、网络异常转成可读的提示、拆开 {@link ServiceResult}、绑定页面生命周期
 */
public class RxHelper {

    /** 余额不足 */
    public static final int CODE_BALANCE_NOT_ENOUGH = 2103;

    private static final String NETWORK_ERROR = "网络异常，请检查网络后重试";
    private static final String TIMEOUT_ERROR = "网络连接超时，请稍后重试";
    /**
     * SERVER_ERROR also stands in whenever the server sends no message, and prefixes the text for
     * HTTP errors.
     */
    private static final String SERVER_ERROR = "服务器开小差了，请稍后重试";

    /**
     * 对 Single/Observable/Flowable/Maybe 都适用的同类型变换
     */
    public abstract static class SameTypeTransformer<T> implements SingleTransformer<T, T>,
            ObservableTransformer<T, T>, FlowableTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {
    }

    // ---------- 线程 ----------

    public static <T> SameTypeTransformer<T> handleSchedulers() {
        // One anonymous object implements all five transformer interfaces, so the same call works
        // with compose on any stream type.
        return new SameTypeTransformer<T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                // subscribeOn runs the subscription and the request on io; observeOn then hands
                // items and errors to the main thread, so callbacks may touch views.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }

            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }

            @Override
            public MaybeSource<T> apply(Maybe<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }

            @Override
            public CompletableSource apply(Completable upstream) {
                // A Completable has no items; only completion and error move to the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    // ---------- 异常 ----------

    /**
     * 把底层网络异常（断网、超时、HTTP 错误）换成带可读提示的异常，其它异常原样传下去
     */
    public static <T> SameTypeTransformer<T> handleException() {
        return new SameTypeTransformer<T>() {
            @Override
            public SingleSource<T> apply(Single<T> upstream) {
                // Items pass untouched; only the error signal is replaced by the result of
                // mapException.
                return upstream.onErrorResumeNext(e -> Single.error(mapException(e)));
            }

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The cast picks the Function overload: Observable, Flowable and Maybe also have
                // an overload taking a source, which a bare lambda would fit as well, so the call
                // would be ambiguous.
                return upstream.onErrorResumeNext((io.reactivex.functions.Function<Throwable, ObservableSource<T>>) e -> Observable.error(mapException(e)));
            }

            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.onErrorResumeNext((io.reactivex.functions.Function<Throwable, Publisher<T>>) e -> Flowable.error(mapException(e)));
            }

            @Override
            public MaybeSource<T> apply(Maybe<T> upstream) {
                return upstream.onErrorResumeNext((io.reactivex.functions.Function<Throwable, MaybeSource<T>>) e -> Maybe.error(mapException(e)));
            }

            @Override
            public CompletableSource apply(Completable upstream) {
                return upstream.onErrorResumeNext(e -> Completable.error(mapException(e)));
            }
        };
    }

    /**
     * 线程切换加异常转换
     */
    public static <T> SingleTransformer<T, T> handleSchAndExce() {
        // Threads are switched first, so mapException runs on the main thread; the result is typed
        // only as a SingleTransformer.
        return upstream -> upstream.compose(RxHelper.<T>handleSchedulers()).compose(RxHelper.<T>handleException());
    }

    /**
     * Example: an HttpException with code 502 becomes a plain Throwable whose message is
     * SERVER_ERROR followed by "(502)", with the original kept as cause; any other type, such as
     * an exception from createThrowable, is returned as is.
     */
    static Throwable mapException(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new Throwable(NETWORK_ERROR, e);
        } else if (e instanceof SocketTimeoutException) {
            return new Throwable(TIMEOUT_ERROR, e);
        } else if (e instanceof HttpException) {
            return new Throwable(SERVER_ERROR + "(" + ((HttpException) e).code() + ")", e);
        }
        return e;
    }

    // ---------- 拆开 ServiceResult ----------

    /**
     * 成功且有数据时交付 data，否则以服务端的原因失败
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> handleBeanData() {
        return upstream -> upstream.flatMap(result -> {
            // A successful result whose data is null also fails, through createThrowable with that
            // result's own code and message.
            if (result.isSuccess() && result.getData() != null) {
                return Single.just(result.getData());
            }
            return Single.error(createThrowable(result));
        });
    }

    /**
     * 与 handleBeanData 相同，不切换线程
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> handleCommon() {
        return handleBeanData();
    }

    /**
     * 成功而没有数据时交付 defaultData 给出的值
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> handleCommon(Callable<T> defaultData) {
        return upstream -> upstream.flatMap(result -> {
            if (result.isSuccess()) {
                // defaultData is only called when data is null; if it throws, or returns null,
                // which Single.just rejects, the Single ends in that error instead of a value.
                return Single.just(result.getData() != null ? result.getData() : defaultData.call());
            }
            return Single.error(createThrowable(result));
        });
    }

    /**
     * 成功时交付字符串数据；没有数据时交付服务端的提示（可能为空串）
     */
    public static <T> SingleTransformer<ServiceResult<T>, String> handleStringData() {
        return upstream -> upstream.flatMap(result -> {
            if (result.isSuccess()) {
                Object data = result.getData();
                // Non-string data becomes text through String.valueOf, so data 5 is delivered as
                // "5"; with null data a null message becomes "".
                return Single.just(data != null ? String.valueOf(data)
                        : (result.getMessage() == null ? "" : result.getMessage()));
            }
            return Single.error(createThrowable(result));
        });
    }

    /**
     * 只关心成败，丢掉数据；成功时交付服务端的提示（可能为空串）
     */
    public static <T extends ServiceResult<?>> SingleTransformer<T, String> handleIgnoreData() {
        return upstream -> upstream.flatMap(result -> {
            if (result.isSuccess()) {
                return Single.just(result.getMessage() == null ? "" : result.getMessage());
            }
            return Single.error(createThrowable(result));
        });
    }

    /**
     * 在 IO 线程请求、在主线程交付 data
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> singleMainResult() {
        return singleMainResult(false);
    }

    /**
     * @param toastError 失败时是否同时弹出原因
     */
    public static <T> SingleTransformer<ServiceResult<T>, T> singleMainResult(boolean toastError) {
        // Unlike handleSchAndExce this never calls mapException: unwrapping runs on io, and the
        // doOnError toast runs on the main thread after observeOn, showing the server message or a
        // raw exception message, which may be null.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .compose(RxHelper.<T>handleBeanData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    if (toastError) ToastUtils.show(e.getMessage());
                });
    }

    /**
     * 家长模式下进房受限（code 30000）时以 {@link PmRoomLimitException} 失败
     */
    public static <T extends ServiceResult<?>> SingleTransformer<T, T> handleRoomPmLimit() {
        return upstream -> upstream.flatMap(result -> {
            // The code is checked regardless of isSuccess and any other result passes through
            // unchanged, so this must be composed before a transformer that unwraps the data.
            if (result.getCode() == PmRoomLimitException.ERROR_CODE) {
                return Single.error(new PmRoomLimitException(getValidMessage(result)));
            }
            return Single.just(result);
        });
    }

    /**
     * 失败结果对应的异常：余额不足为 {@link BalanceNotEnoughExeption}，其它为带错误码的
     * {@link FailReasonException}
     */
    public static Throwable createThrowable(ServiceResult<?> result) {
        if (result == null) {
            // A null result becomes a FailReasonException with the generic server text and code
            // -1.
            return new FailReasonException(SERVER_ERROR, -1);
        }
        if (result.getCode() == CODE_BALANCE_NOT_ENOUGH) {
            // This exception type has no code field, so callers tell balance failures apart by
            // type rather than by code.
            return new BalanceNotEnoughExeption(getValidMessage(result));
        }
        return new FailReasonException(getValidMessage(result), result.getCode());
    }

    /**
     * 服务端的提示；没有时给出通用提示
     */
    public static String getValidMessage(ServiceResult<?> result) {
        // An empty message counts as missing, so "" also falls back to SERVER_ERROR.
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            return result.getMessage();
        }
        return SERVER_ERROR;
    }

    public static String getNotEmptyError(Throwable throwable) {
        if (throwable == null) return "";
        // Example: a NullPointerException without a message gives its toString,
        // "java.lang.NullPointerException"; a null throwable gives "".
        return TextUtils.isEmpty(throwable.getMessage()) ? throwable.toString() : throwable.getMessage();
    }

    // ---------- 生命周期 ----------

    /**
     * context 是有生命周期的页面时，随页面结束取消；否则不做变换
     */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindContext(Object context) {
        if (context instanceof LifecycleProvider) {
            // bindToLifecycle ends the stream at the event opposite the latest one, such as at
            // pause when bound while resumed.
            return ((LifecycleProvider<?>) context).bindToLifecycle();
        }
        // Observable.never() emits nothing, so the returned transformer never ends the stream and
        // callers without a lifecycle get it unchanged.
        return RxLifecycle.bind(Observable.never());
    }

    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindActivity(Object activity) {
        if (activity instanceof LifecycleProvider) {
            // The provider must emit ActivityEvent values; the stream is cut when DESTROY is
            // emitted.
            return ((LifecycleProvider<ActivityEvent>) activity).bindUntilEvent(ActivityEvent.DESTROY);
        }
        return RxLifecycle.bind(Observable.never());
    }

    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindFragment(Object fragment) {
        if (fragment instanceof LifecycleProvider) {
            // DESTROY_VIEW comes before the fragment itself is destroyed, so streams end once its
            // view is gone even if the fragment is kept.
            return ((LifecycleProvider<FragmentEvent>) fragment).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        }
        return RxLifecycle.bind(Observable.never());
    }
}
