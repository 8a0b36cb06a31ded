package com.dratavan.testserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the home tab's lists, at the paths and with the
 * fields of GameHomeModel and CollectionRoomModel. The tabs are the tags the operators set up ({@link #addTag});
 * the rooms listed are the ones open now in {@link RoomHandlers}; a user's collected rooms are those they
 * collected (fans/fansRoom), newest first.
 */
public class HomeHandlers {

    private final TestServer s;
    private final List<Map<String, Object>> tags = new ArrayList<>();
    /** uid to the owners' uids of the rooms it collected, in the order collected. */
    private final Map<Long, Set<Long>> collected = new LinkedHashMap<>();

    HomeHandlers(TestServer s) {
        this.s = s;
        s.on("/home/tag", r -> new ArrayList<>(tags));
        TestServer.Route open = r -> s.room.openRooms();
        s.on("/home/play", open);
        s.on("/home/roomListV2", open);
        s.on("/home/tab/home", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> room : s.room.openRooms()) {
                if (String.valueOf(room.get("tagId")).equals(r.need("tabId"))) {
                    list.add(TestServer.obj("roomUid", room.get("uid"), "title", room.get("title"),
                            "avatar", room.get("avatar"), "onlineNum", room.get("onlineNum")));
                }
            }
            return list;
        });
        s.on("fans/fansRoom", r -> {
            long uid = r.caller();
            Map<String, Object> room = s.room.roomInfo(r.num("roomUid"));
            if (room == null) throw new TestServer.Fail(404, "房间不存在");
            Set<Long> mine = collected.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            boolean changed = "1".equals(r.need("type")) ? mine.add((Long) room.get("uid")) : mine.remove((Long) room.get("uid"));
            if (!changed) throw new TestServer.Fail(400, "操作重复");
            return null;
        });
        s.on("fans/fansRoomList", r -> {
            List<Long> owners = new ArrayList<>(collected.getOrDefault(r.num("uid"), new LinkedHashSet<>()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = owners.size() - 1; i >= 0; i--) {
                Map<String, Object> room = s.room.roomInfo(owners.get(i));
                list.add(TestServer.obj("id", list.size() + 1, "uid", room.get("uid"), "roomUid", room.get("uid"),
                        "roomId", room.get("roomId"), "roomName", room.get("title"), "roomAvatar", room.get("avatar"),
                        "roomOnlineNum", room.get("onlineNum"), "erbanNo", s.profile(owners.get(i)).get("erbanNo")));
            }
            int size = (int) Math.max(1, r.num("pageSize", 20));
            return TestServer.obj("totalPage", (list.size() + size - 1) / size, "fansRoomList", r.page(list));
        });
    }

    /** Sets up a home tab (a tag, as the operators do); gives its id. */
    public int addTag(String name) {
        synchronized (s) {
            int id = tags.size() + 1;
            tags.add(TestServer.obj("id", id, "name", name));
            return id;
        }
    }

    /** The owners' uids of the rooms uid collected, in the order collected. */
    public List<Long> collected(long uid) {
        synchronized (s) {
            return new ArrayList<>(collected.getOrDefault(uid, new LinkedHashSet<>()));
        }
    }
}
