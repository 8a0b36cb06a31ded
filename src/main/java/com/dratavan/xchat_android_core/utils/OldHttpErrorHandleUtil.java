/*
 * Maps a request Throwable to a user-facing message. Connection failures, timeouts and HTTP errors
 * get fixed messages; anything else uses its own message.
 */
package com.dratavan.xchat_android_core.utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常换成给用户看的提示
 */
public class OldHttpErrorHandleUtil {

    public static String handle(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络异常,请检查您的网络再试!";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时,请稍后重试!";
        } else if (e instanceof HttpException) {
            // For example, an HTTP 502 gives the server-error message with "(502)" in it.
            return "服务器异常(" + ((HttpException) e).code() + "),请稍后重试!";
        }
        // Falls back to the unknown-error text when e or its message is null.
        return e == null || e.getMessage() == null ? "未知错误" : e.getMessage();
    }
}
