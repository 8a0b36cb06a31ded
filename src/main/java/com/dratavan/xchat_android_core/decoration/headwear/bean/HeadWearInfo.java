package com.dratavan.xchat_android_core.decoration.headwear.bean;

import com.dratavan.xchat_android_core.decoration.bean.BaseDecoration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A head wear: its picture and animated effect, and for one the user owns, whether it is worn,
 * its status (1 valid, 2 expired) and the days left.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class HeadWearInfo extends BaseDecoration implements Serializable {
    public static final String PIC = "pic";
    public static final String EFFECT = "effect";

    private int headwearId;
    private String headwearName;
    private String pic;
    private String effect;
    private int status;
    private int expireDays;
    private int labelType;
    private boolean used;

    @Override
    public String getName() {
        return headwearName;
    }

    @Override
    public int getDecorationId() {
        return headwearId;
    }

    public Map<String, Object> toMap(Map<String, Object> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(PIC, pic);
        map.put(EFFECT, effect);
        return map;
    }
}
