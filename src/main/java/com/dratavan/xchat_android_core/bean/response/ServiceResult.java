/*
 * Holds one server response: a numeric code, a message and a payload of type T, with subclasses
 * fixing T for one endpoint. isSuccess tests the code alone, and getError returns the same message
 * field that getMessage does.
 */
package com.dratavan.xchat_android_core.bean.response;

/**
 * 服务端接口的统一返回：{"code":200,"message":"...","data":...}，code 为 200 表示成功
 */
public class ServiceResult<T> {

    public static final int SC_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        // Only exactly 200 counts as success; a response without a code leaves it at 0, which
        // reads as failure.
        return code == SC_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 失败时给用户看的原因（即服务端的 message）
     */
    public String getError() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ServiceResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
