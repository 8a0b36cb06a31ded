/*
 * One link in a chain of BucketListeners. process runs this link's listener, and each bucket,
 * business or result event it reports travels down the next links. Each next link first tells its
 * own listener (onBucket, onBusiness or onResult), then forwards the event. The last link calls
 * the BucketCallback, and only when the event is queued. For a bucket event, a set nested link
 * takes over instead: it runs only if task.canProceed(), and the event is not forwarded along
 * next. Links must be wired before process is called.
 */
package com.alibaba.security.realidentity.flow;

import com.alibaba.security.realidentity.business.base.chain.BusinessType;
import com.alibaba.security.realidentity.business.bucket.BucketParams;

public final class ChainHandler {

    private final BucketListener handler;
    private BucketCallback callback;

    /**
     * When set, bucket events start this link's process instead of moving along next.
     */
    ChainHandler nested;

    /**
     * 下一个处理者
     */
    ChainHandler next;

    int depth;

    public ChainHandler(BucketListener handler) {
        this.handler = handler;
    }

    public ChainHandler(BucketListener handler, BucketCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public final void process(final BucketTask task) {
        handler.execute(task, new BucketParamsListener() {

            @Override
            public final void onBucket(BucketParams params, boolean queued) {
                if (nested != null) {
                    if (task.canProceed()) {
                        nested.process(task);
                    }
                    return;
                }
                handleBucket(task, params, queued);
            }

            @Override
            public final void onBusiness(BusinessType type, BucketParams params, String content, boolean queued) {
                handleBusiness(type, task, params, content, queued);
            }

            @Override
            public final void onResult(BusinessType type, BucketParams params, boolean queued) {
                handleResult(type, task, params, queued);
            }
        });
    }

    /**
     * handler can be null via either constructor, hence the check before notifying.
     */
    private void notifyBucket(BucketTask task, BucketParams params, boolean queued) {
        if (handler != null) {
            handler.onBucket(task);
        }

        handleBucket(task, params, queued);
    }

    private void notifyBusiness(BusinessType type, BucketTask task, BucketParams params, String content, boolean queued) {
        if (handler != null) {
            handler.onBusiness(task, params);
        }

        handleBusiness(type, task, params, content, queued);
    }

    private void notifyResult(BusinessType type, BucketTask task, BucketParams params, boolean queued) {
        if (handler != null) {
            handler.onResult(task, params);
        }

        handleResult(type, task, params, queued);
    }


    /**
     * Example: with chain A→B and a callback on B, a queued bucket event from A reaches
     * B.notifyBucket, then B's listener, then callback.onBucket(). If queued is false, the
     * callback is skipped.
     */
    void handleBucket(final BucketTask task, final BucketParams params, boolean queued) {
        if (next != null) {
            next.notifyBucket(task, params, queued);
        } else {
            if (callback != null && queued) {
                callback.onBucket();
            }
        }
    }

    void handleBusiness(final BusinessType type, final BucketTask task, final BucketParams params, final String content, boolean queued) {
        if (next != null) {
            next.notifyBusiness(type, task, params, content, queued);
        } else {
            if (callback != null && queued) {
                callback.onBusiness(content);
            }
        }
    }

    void handleResult(final BusinessType type, final BucketTask task, final BucketParams params, boolean queued) {
        if (next != null) {
            next.notifyResult(type, task, params, queued);
        } else {
            if (callback != null && queued) {
                callback.onResult(type, task);
            }
        }
    }
}
