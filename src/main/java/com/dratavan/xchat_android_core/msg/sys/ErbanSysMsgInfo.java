package com.dratavan.xchat_android_core.msg.sys;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * A system message: its layout (JSON of title, time and text components) and the parameters the
 * server attached to it.
 */
@Data
public class ErbanSysMsgInfo implements Serializable {

    private String layout;
    private Map<String, String> params;

    /**
     * The message's fields as a map, for keeping in an IM message's local extension.
     */
    public static Map<String, Object> convertToMap(ErbanSysMsgInfo info) {
        Map<String, Object> map = new HashMap<>();
        map.put("layout", info.getLayout());
        map.put("params", info.getParams());
        return map;
    }
}
