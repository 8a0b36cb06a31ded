/*
 * Turns HTTP bucket results into calls on StartBusiness's business callback. Each success path
 * first stores the returned params in the business's startParams and then forwards them with a
 * final flag of true. An error forwards whatever startParams the business holds at that moment. If
 * the business callback is null, the success handlers only update the field.
 */
package com.alibaba.security.realidentity.flow;

import com.alibaba.security.realidentity.business.bucket.HttpBucketParams;
import com.alibaba.security.realidentity.business.start.StartHttpParams;

final class StartCallback extends HttpBucketCallback {
    final BaseBusiness.BusinessCallback callback;
    final StartBusiness outer;

    StartCallback(StartBusiness outer, HttpBucketParams params, BaseBusiness.BusinessCallback callback) {
        super(params);
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public final void onError(Exception exception) {
        if (this.callback != null) {
            this.callback.onError(this.outer.startParams, exception, true);
        }
    }

    @Override
    public final void onSuccess(HttpBucketParams params) {
        // The cast assumes the bucket returned StartHttpParams; any other type throws
        // ClassCastException.
        outer.startParams = (StartHttpParams) params;
        if (callback != null) {
            callback.onSuccess(outer.startParams, true);
        }
    }

    @Override
    public final void onSubmitSuccess(HttpBucketParams params) {
        outer.startParams = (StartHttpParams) params;
        if (callback != null) {
            callback.onSubmitSuccess(outer.startParams, true);
        }
    }
}
