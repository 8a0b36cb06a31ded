/*
 * Holds a retry count, which the only constructor sets.
 */
package com.alibaba.security.realidentity.flow;

public final class RetryPolicy {
    public int maxRetries = 2;

    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
