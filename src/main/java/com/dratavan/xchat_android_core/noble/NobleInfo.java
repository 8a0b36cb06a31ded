/*
 * The key constants name each map entry, and the reader accepts more forms than toMap writes.
 * toMap stores level as a string and enterHide as a Boolean. The Map constructor reads level from
 * a number or a string, and the flag from a Boolean or the text "true". Lombok supplies the
 * getters and setters.
 */
package com.dratavan.xchat_android_core.noble;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * A user's noble rank and the pictures that go with it. toMap writes it into a message or
 * chat-room extension map, and the Map constructor reads it back from one.
 */
@Data
public class NobleInfo implements Serializable {
    public static final String LEVEL = "level";
    public static final String NAME = "name";
    public static final String BADGE = "badge";
    public static final String CARD_BG = "cardBg";
    public static final String ZONE_BG = "zoneBg";
    public static final String HEAD_WEAR = "headWear";
    public static final String HALO = "halo";
    public static final String ENTER_HIDE = "enterHide";

    private int level;
    private String name;
    private String badge;
    private String cardBg;
    private String zoneBg;
    private String headWear;
    private String halo;
    /** Whether a noble enters rooms hidden. */
    private boolean enterHide;

    public NobleInfo() {
    }

    public NobleInfo(Map<String, Object> map) {
        // A null map leaves every field at its default: level 0, strings null, flag false.
        if (map == null) {
            return;
        }
        Object level = map.get(LEVEL);
        if (level instanceof Number) {
            this.level = ((Number) level).intValue();
        } else if (level instanceof String) {
            try {
                this.level = Integer.parseInt((String) level);
            } catch (NumberFormatException ignored) {
                this.level = 0;
            }
        }
        this.name = asString(map.get(NAME));
        this.badge = asString(map.get(BADGE));
        this.cardBg = asString(map.get(CARD_BG));
        this.zoneBg = asString(map.get(ZONE_BG));
        this.headWear = asString(map.get(HEAD_WEAR));
        this.halo = asString(map.get(HALO));
        Object hide = map.get(ENTER_HIDE);
        // Any other value is compared as text, so a missing key (which becomes "null") or "false"
        // gives false.
        this.enterHide = hide instanceof Boolean ? (Boolean) hide : "true".equals(String.valueOf(hide));
    }

    private static String asString(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * This returns the same value as the Lombok getter for enterHide, under another name.
     */
    public boolean isNobleEnterHide() {
        return enterHide;
    }

    public Map<String, Object> toMap(Map<String, Object> map) {
        if (map == null) {
            // A null map is replaced by a new HashMap. Otherwise the entries are written into the
            // given map, overwriting these keys, and that same map is returned.
            map = new HashMap<>();
        }
        map.put(LEVEL, String.valueOf(level));
        map.put(NAME, name);
        map.put(BADGE, badge);
        map.put(CARD_BG, cardBg);
        map.put(ZONE_BG, zoneBg);
        map.put(HEAD_WEAR, headWear);
        map.put(HALO, halo);
        map.put(ENTER_HIDE, enterHide);
        return map;
    }
}
