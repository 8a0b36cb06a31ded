/*
 * Holds a hall IM message payload and converts it to and from a String-keyed map. convertToMap
 * writes all six fields under their field names, and convertMapToObject reads the same keys back,
 * so a map built by convertToMap round-trips.
 */
package com.dratavan.xchat_android_core.module_hall.im;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

@Data
public class HallImMsgInfo implements Serializable {

    //1:已过期，2:已被处理，3：已同意，4：已拒绝
    public static final int MSG_TYPE_OUT_OF_DATE = 1;
    public static final int MSG_TYPE_HAS_HANDLE = 2;
    public static final int MSG_TYPE_HAS_AGREE = 3;
    public static final int MSG_TYPE_HAS_REJECT = 4;


    private String url;
    private int type;
    private String layout;
    private int routerType;
    private String routerValue;
    private String applyNick;

    public static HallImMsgInfo convertMapToObject(Map<String, Object> jsonMap) {
        HallImMsgInfo model = new HallImMsgInfo();
        // A null map yields a model that keeps its default field values.
        if (jsonMap != null) {
            model.setUrl((String) jsonMap.get("url"));
            // The type entry is required: a missing key fails on unboxing, and its value must be a
            // boxed Integer or the cast throws.
            model.setType((int) jsonMap.get("type"));
            model.setLayout((String) jsonMap.get("layout"));
            model.setApplyNick((String) jsonMap.get("applyNick"));
            // routerType and routerValue are optional, and when they are absent the model keeps 0
            // and null.
            Object routerType = jsonMap.get("routerType");
            if (routerType != null){
                model.setRouterType((int) routerType);
            }

            Object routerValue = jsonMap.get("routerValue");
            if (routerValue != null){
                model.setRouterValue((String) routerValue);
            }
        }
        return model;
    }

    public static Map<String, Object> convertToMap(HallImMsgInfo model) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", model.getUrl());
        map.put("type", model.getType());
        map.put("layout", model.getLayout());
        // routerType is always stored as a boxed Integer, which matches the cast that
        // convertMapToObject expects.
        map.put("routerType", model.getRouterType());
        map.put("routerValue", model.getRouterValue());
        map.put("applyNick", model.getApplyNick());
        return map;
    }


}
