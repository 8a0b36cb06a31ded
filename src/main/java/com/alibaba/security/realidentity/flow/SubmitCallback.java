/*
 * Turns HTTP bucket results into calls on SubmitBusiness's business callback, storing returned
 * params in its submitParams. Every path passes a final flag equal to the negation of the options'
 * isNeedBioResultPage. For example, when a bio result page is needed the flag is false.
 */
package com.alibaba.security.realidentity.flow;

import com.alibaba.security.realidentity.business.bucket.HttpBucketParams;
import com.alibaba.security.realidentity.business.submit.SubmitHttpParams;

final class SubmitCallback extends HttpBucketCallback {
    final BaseBusiness.BusinessCallback callback;
    final SubmitBusiness outer;

    SubmitCallback(SubmitBusiness outer, HttpBucketParams params, BaseBusiness.BusinessCallback callback) {
        super(params);
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public final void onError(Exception exception) {
        if(this.callback != null) {
            // An error does not change submitParams; it reports whatever the business held when
            // the error arrived.
            this.callback.onError(this.outer.submitParams, exception, !this.outer.options.isNeedBioResultPage);
        }

    }

    @Override
    public final void onSuccess(HttpBucketParams params) {
        this.outer.submitParams = (SubmitHttpParams)params;
        if(this.callback != null) {
            // This passes the params argument directly, which is the same object just cast into
            // submitParams.
            this.callback.onSuccess(params, !this.outer.options.isNeedBioResultPage);
        }

    }

    @Override
    public final void onSubmitSuccess(HttpBucketParams params) {
        this.outer.submitParams = (SubmitHttpParams)params;
        if(this.callback != null) {
            this.callback.onSubmitSuccess(this.outer.submitParams, !this.outer.options.isNeedBioResultPage);
        }

    }
}
