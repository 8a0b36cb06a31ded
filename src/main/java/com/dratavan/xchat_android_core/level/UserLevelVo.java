package com.dratavan.xchat_android_core.level;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * A user's wealth (exper) and charm levels: their sequence numbers and the level pictures.
 */
@Data
public class UserLevelVo implements Serializable {
    public static final String EXPER_URL = "experUrl";
    public static final String CHARM_URL = "charmUrl";
    public static final String CHARM_LEVEL_SEQ = "charmLevelSeq";

    public int experLevelSeq;
    public int charmLevelSeq;
    private String experUrl;
    private String charmUrl;
    private String experLevelName;
    private String charmLevelName;

    /**
     * Writes the level pictures and the charm sequence into the extension map (the exper sequence
     * is added by the callers under "experLevelSeq").
     */
    public Map<String, Object> toMap(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(EXPER_URL, experUrl);
        map.put(CHARM_URL, charmUrl);
        map.put(CHARM_LEVEL_SEQ, charmLevelSeq);
        return map;
    }
}
