package com.dratavan.testserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): community dynamics, their likes and
 * comments. No Retrofit interface names these yet, so the paths are this server's own:
 * POST dynamic/publish (content, worldId), GET dynamic/list (worldId or uid, nextDynamicId: only older
 * ones, pageNo, pageSize; newest first, "like" as seen by the caller), POST dynamic/like (dynamicId, status 1 like / 0 unlike),
 * POST dynamic/delete (dynamicId; the author only), POST dynamic/comment/publish (dynamicId, content),
 * GET dynamic/comment/list (dynamicId, pageNo, pageSize).
 */
public class CommunityHandlers {

    private final TestServer s;
    private final List<Map<String, Object>> dynamics = new ArrayList<>();
    private final Map<Long, Set<Long>> likes = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    private long nextId = 1;

    CommunityHandlers(TestServer s) {
        this.s = s;
        s.on("dynamic/publish", r -> {
            Map<String, Object> d = authored(r.caller(), r.need("content"));
            d.put("dynamicId", d.remove("id"));
            d.put("worldId", r.num("worldId", 0));
            d.put("likeCount", 0);
            d.put("commentCount", 0);
            d.put("dynamicResList", new ArrayList<>());
            dynamics.add(d);
            likes.put((Long) d.get("dynamicId"), new HashSet<>());
            comments.put((Long) d.get("dynamicId"), new ArrayList<>());
            return d;
        });
        s.on("dynamic/list", r -> {
            long world = r.num("worldId", 0), uid = r.num("uid", 0), viewer = viewer(r);
            long before = r.num("nextDynamicId", Long.MAX_VALUE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = dynamics.size() - 1; i >= 0; i--) {
                Map<String, Object> d = dynamics.get(i);
                if ((world == 0 || world == (Long) d.get("worldId")) && (uid == 0 || uid == (Long) d.get("uid"))
                        && (Long) d.get("dynamicId") < before) {
                    Map<String, Object> seen = new LinkedHashMap<>(d);
                    seen.put("like", likes.get((Long) d.get("dynamicId")).contains(viewer));
                    list.add(seen);
                }
            }
            return r.page(list);
        });
        s.on("dynamic/like", r -> {
            Map<String, Object> d = dynamic(r.num("dynamicId"));
            Set<Long> who = likes.get((Long) d.get("dynamicId"));
            boolean changed = r.num("status", 1) == 1 ? who.add(r.caller()) : who.remove(r.caller());
            if (!changed) throw new TestServer.Fail(400, "操作重复");
            d.put("likeCount", who.size());
            return who.size();
        });
        s.on("dynamic/delete", r -> {
            Map<String, Object> d = dynamic(r.num("dynamicId"));
            if ((Long) d.get("uid") != r.caller()) throw new TestServer.Fail(403, "只能删除自己的动态");
            dynamics.remove(d);
            return null;
        });
        s.on("dynamic/comment/publish", r -> {
            Map<String, Object> d = dynamic(r.num("dynamicId"));
            Map<String, Object> c = authored(r.caller(), r.need("content"));
            c.put("commentId", c.remove("id"));
            c.put("dynamicId", d.get("dynamicId"));
            List<Map<String, Object>> list = comments.get((Long) d.get("dynamicId"));
            list.add(c);
            d.put("commentCount", list.size());
            return c;
        });
        s.on("dynamic/comment/list", r -> r.page(comments.get((Long) dynamic(r.num("dynamicId")).get("dynamicId"))));
    }

    private long viewer(TestServer.Req r) {
        try {
            return r.caller();
        } catch (TestServer.Fail notSignedIn) {
            return 0;
        }
    }

    private Map<String, Object> authored(long uid, String content) {
        Map<String, Object> u = s.profile(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId++);
        for (String k : new String[]{"uid", "nick", "avatar", "gender"}) m.put(k, u.get(k));
        m.put("content", content);
        m.put("publishTime", System.currentTimeMillis());
        return m;
    }

    private Map<String, Object> dynamic(long id) {
        for (Map<String, Object> d : dynamics) {
            if ((Long) d.get("dynamicId") == id) return d;
        }
        throw new TestServer.Fail(404, "动态不存在");
    }
}
