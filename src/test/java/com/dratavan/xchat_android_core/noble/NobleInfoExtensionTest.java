package com.dratavan.xchat_android_core.noble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** A noble rank travels in a chat-room extension map and is read back from it. */
public class NobleInfoExtensionTest {

    @Test
    public void rankSurvivesTheExtensionMap() {
        NobleInfo noble = new NobleInfo();
        noble.setLevel(5);
        noble.setName("duke");
        noble.setBadge("badge_5.png");
        noble.setEnterHide(true);

        Map<String, Object> extension = noble.toMap(new HashMap<>());
        // readers cast the level to a String (then parse it), so it travels as text
        assertEquals("5", extension.get("level"));

        NobleInfo read = new NobleInfo(extension);
        assertEquals(5, read.getLevel());
        assertEquals("duke", read.getName());
        assertEquals("badge_5.png", read.getBadge());
        assertTrue(read.isNobleEnterHide());
    }

    @Test
    public void levelSentAsNumberIsReadToo() {
        Map<String, Object> extension = new HashMap<>();
        extension.put("level", 3.0);
        assertEquals(3, new NobleInfo(extension).getLevel());
    }
}
