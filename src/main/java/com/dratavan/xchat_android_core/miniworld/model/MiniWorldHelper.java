package com.dratavan.xchat_android_core.miniworld.model;

import com.dratavan.xchat_android_core.auth.AuthModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reports the user's activity in a mini world (1 active in its chat, 2 sent a message, 4 joined a
 * voice party) once per signed-in user, world and type for as long as the app runs.
 */
public class MiniWorldHelper {

    private static final Map<String, Set<Integer>> reported = new HashMap<>();

    /**
     * The types the signed-in user already reported for worldId (an empty set is kept for a new world).
     */
    public static synchronized Set<Integer> getReportMap(long worldId) {
        String key = AuthModel.get().getCurrentUid() + "/" + worldId;
        Set<Integer> types = reported.get(key);
        if (types == null) {
            types = new HashSet<>();
            reported.put(key, types);
        }
        return types;
    }

    public static synchronized void report(long worldId, int type) {
        Set<Integer> types = getReportMap(worldId);
        if (types.contains(type)) return;
        types.add(type);
        MiniWorldModel.getInstance().worldReport(worldId, type)
                .subscribe((s, throwable) -> {
                    if (throwable != null) {
                        synchronized (MiniWorldHelper.class) {
                            types.remove(type);
                        }
                    }
                });
    }
}
