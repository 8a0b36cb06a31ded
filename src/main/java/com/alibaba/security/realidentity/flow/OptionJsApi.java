/*
 * Handles the page's option call. It records in TrackManager when the call arrived and the verify
 * token it carried, then notifies TrackManager. It answers with the SDK and liveness component
 * names and versions, plus whether the page is hosted in RPWebViewActivity. The result is both
 * sent to the responder and reported.
 */
package com.alibaba.security.realidentity.flow;

import android.text.TextUtils;

import com.alibaba.security.biometrics.jni.VersionKey;
import com.alibaba.security.realidentity.activity.RPWebViewActivity;

import org.json.JSONObject;

/**
 * js调用接口：记录验证token，并返回SDK名称与版本信息
 *
 */
@JsApiMapping(names = "option")
public class OptionJsApi extends JsApiHandler {

    @Override
    public final String getApiName() {
        return "option";
    }

    @Override
    public final boolean handle(String params, JsResponder responder) {
        // The timestamp is taken before parsing, so it is recorded even when params is not valid
        // JSON.
        TrackManager.Holder.getInstance().optionTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(params);
            String token = json.optString("verifyToken");
            // An absent or empty token leaves any token stored by an earlier call unchanged.
            if (!TextUtils.isEmpty(token)) {
                TrackManager.Holder.getInstance().verifyToken = token;
            }
        } catch (Exception e) {
            logError("option api get token fail", e);
        }
        // This runs whether or not parsing succeeded.
        TrackManager.Holder.getInstance().onOptionCalled();
        JsonResult jsonResult = new JsonResult();
        String rpSdkName = "rpsdk";
        String rpVersion = VersionKey.RP_SDK_VERSION;
        if (TextUtils.isEmpty(rpSdkName) || TextUtils.isEmpty(rpVersion)) {
            reportResult(buildErrorResult(responder, "NO_INFO"), false);
            return true;
        }
        jsonResult.putString("rpSdkName", rpSdkName);
        jsonResult.putString("rpSdkVersion", rpVersion);
        // The liveness component's name and version are fixed literals in this handler, not values
        // read from the component.
        String livenessName = "Hisign";
        String livenessVersion = "3.3.0";
        jsonResult.putString("livenessSdkName", livenessName);
        jsonResult.putString("livenessSdkVersion", livenessVersion);
        // sdkNoUI is "false" only when the handler's context is an RPWebViewActivity; any other
        // context, including null, gives "true".
        if (context != null && context instanceof RPWebViewActivity) {
            jsonResult.putString("sdkNoUI", "false");
        } else {
            jsonResult.putString("sdkNoUI", "true");
        }
        jsonResult.status = 1;
        responder.onSuccess(jsonResult);
        reportResult(jsonResult, true);
        return true;
    }
}
