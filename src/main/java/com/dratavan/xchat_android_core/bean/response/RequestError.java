/*
 * Immutable error pair built either from a local message, with code 0, or from a ResponseData
 * whose code and message are copied.
 */
package com.dratavan.xchat_android_core.bean.response;

/**
 * 请求失败的原因：服务端的错误码与提示，或本地异常的信息（错误码为 0）
 */
public class RequestError {

    private final int code;
    private final String message;

    public RequestError(String message) {
        this.code = 0;
        this.message = message;
    }

    public RequestError(ResponseData data) {
        this.code = data.getCode();
        this.message = data.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
