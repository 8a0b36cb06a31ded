package com.alibaba.security.realidentity.flow;

/**
 * Outcome sink for a component: success or progress with a JsonResult, error, failure, or cancel.
 */
public abstract class JsResponder {

    public abstract void onSuccess(JsonResult result);
    public abstract void onError(String actionId, String error);
    public abstract void onFailure(String error);
    public abstract void onCancel();
    public abstract void onProgress(JsonResult json);
}
