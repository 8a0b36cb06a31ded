/*
 * Start step of the identity business chain. It reads the light sensor, attaches the reading to
 * the start request parameters, refreshes identity meta info, and then sends the RPC through the
 * shared HttpService with a StartCallback that passes results to the business callback.
 * startParams is set when startBusiness runs and is later replaced by StartCallback. Before that,
 * the request and response serializers return empty strings. The prepare, bucket and finish hooks
 * do nothing.
 */
package com.alibaba.security.realidentity.flow;

import android.content.Context;

import base.sdk.core.common.utils.JsonUtils;
import com.alibaba.security.biometrics.service.model.result.SensorInfo;
import com.alibaba.security.biometrics.service.sensor.SensorGetter;
import com.alibaba.security.realidentity.business.base.chain.BusinessType;
import com.alibaba.security.realidentity.business.bucket.BucketParams;
import com.alibaba.security.realidentity.business.start.StartHttpParams;
import com.alibaba.security.realidentity.http.HttpService;
import com.alibaba.security.realidentity.http.base.BusinessHttpWrapper;

public final class StartBusiness extends BaseBusiness {

    protected StartHttpParams startParams;
    
    public StartBusiness(Context context) {
        super(context);
    }

    @Override
    public final BusinessType getBusinessType() {
        return BusinessType.START;
    }

    @Override
    public final void onPrepare(ExecParams execParams) {
    }

    @Override
    public final void onBucketStart(ExecParams execParams, BucketParams bucketParams) {
    }

    @Override
    public final void onBucketEnd(ExecParams execParams, BucketParams bucketParams) {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void startBusiness(ExecParams execParams, final BaseBusiness.BusinessCallback callback) {
        // Null params end the call quietly: the business callback is never invoked, so the caller
        // gets neither success nor error.
        if (execParams == null) {
            return;
        }
        // This is stored before the asynchronous sensor read because both the sensor callback and
        // StartCallback use this field.
        startParams = execParams.startParams;
        // The request goes out only after the sensor reports a value, so the sensor reading always
        // comes before the network call.
        SensorGetter.getDefault().collectLightSensorInfo(new SensorGetter.SensorCallback() {
            @Override
            public final void onGetSensorValue(float value) {
                SensorInfo sensorInfo = new SensorInfo(value);
                startParams.setSensorInfo(sensorInfo);
                StartBusiness.this.updateIdentityMetaInfo();
                BusinessHttpWrapper rpcRequest = startParams.getRpcRequest();
                HttpService httpExport = ServiceProvider.Holder.get().getHttpService();
                // Without an HttpService nothing is sent and the business callback is never
                // called.
                if (httpExport != null) {
                    httpExport.sendRequest(rpcRequest, new StartCallback(StartBusiness.this, startParams, callback));
                }
            }
        });
    }


    @Override
    public final String getBeginEventName() {
        return "startApiBegin";
    }

    @Override
    public final String getEndEventName() {
        return "startApiEnd";
    }

    @Override
    public final String getRequestData() {
        // Before startBusiness has set startParams there is nothing to serialize, so an empty
        // string is returned.
        if (startParams == null) {
            return "";
        }
        return JsonUtils.toJson(startParams.getRpcRequest().httpRequest.httpRequest);
    }

    @Override
    public final String getResponseData() {
        if (startParams == null) {
            return "";
        }
        return JsonUtils.toJson(startParams.getmHttpResponse());
    }

    @Override
    public final String getBusinessName() {
        return "identity";
    }
}
