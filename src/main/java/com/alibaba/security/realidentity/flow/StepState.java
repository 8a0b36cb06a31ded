/*
 * Step record holding a result code, a StepInfo state and a result object.
 */
package com.alibaba.security.realidentity.flow;

public final class StepState extends BaseStep {
    public int code;
    public StepInfo state;
    public com.alibaba.security.common.http.ok.z result;
}
