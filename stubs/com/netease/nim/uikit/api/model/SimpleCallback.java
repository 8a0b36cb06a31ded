// Stand-in for the NetEase IM UI kit: a result callback of the kit's providers.
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
