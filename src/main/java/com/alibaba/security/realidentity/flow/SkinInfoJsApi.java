/*
 * Answers the page's skin-info request with the web skin data from RPSkinManager, placed under the
 * skinInfo key of a success result.
 */
package com.alibaba.security.realidentity.flow;

import com.alibaba.security.biometrics.skin.RPSkinManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * js调用接口：获取皮肤相关信息
 *
 */
@JsApiMapping(names = "skinInfo,rpGetSkinInfo")
public class SkinInfoJsApi extends JsApiHandler {

    @Override
    public final String getApiName() {
        return "getSkinInfo";
    }

    @Override
    public final boolean handle(String params, JsResponder responder) {
        JsonResult jsonResult = new JsonResult();
        try {
            jsonResult.putObject("skinInfo",
                    new JSONObject(RPSkinManager.getInstance().getAllWebSkinData()));
            jsonResult.status = 1;
            responder.onSuccess(jsonResult);
            reportResult(jsonResult, true);
            return true;
        } catch (JSONException e) {
            handleFailure(responder);
        }
        return false;
    }
}
