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
 * collected (fans/fansRoom), newest first. The banners are the operators' ({@link #addBanner}); the single anchors are the
 * open single-broadcast rooms (type 6), the most visited first; a user's visitors are those who opened its page
 * (/user/detail/visitUserDetail), the latest first.
 */
public class HomeHandlers {

    private final TestServer s;
    private final List<Map<String, Object>> tags = new ArrayList<>();
    /** uid to the owners' uids of the rooms it collected, in the order collected. */
    private final Map<Long, Set<Long>> collected = new LinkedHashMap<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    /** uid to the uids of those who visited its page, the latest last. */
    private final Map<Long, Set<Long>> visitors = new LinkedHashMap<>();

    HomeHandlers(TestServer s) {
        this.s = s;
        s.on("/home/tag", r -> new ArrayList<>(tags));
        TestServer.Route open = r -> s.room.openRooms();
        s.on("/home/play", open);
        s.on("/home/roomListV2", open);
        s.on("/home/morePlay", r -> r.page(s.room.openRooms()));
        s.on("/home/tab/home", r -> tabRooms(r.need("tabId")));
        s.on("/home/tab/map", r -> r.page(tabRooms(r.need("tabId"))));
        s.on("/home/banner", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : banners) if (b.get("type").equals(r.need("type"))) list.add(b);
            return list;
        });
        s.on("/single/broadcast/getMainPopularityAnchorList", r -> {
            List<Map<String, Object>> list = singleAnchors();
            return new ArrayList<>(list.subList(0, Math.min(10, list.size())));
        });
        s.on("/single/broadcast/morePopularityAnchorList", r -> singleAnchors());
        s.on("/user/detail/visitUserDetail", r -> {
            long visitor = r.caller(), uid = r.num("uid");
            s.profile(uid);
            if (visitor == uid) return null;
            Set<Long> mine = visitors.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            mine.remove(visitor);
            mine.add(visitor);
            return null;
        });
        s.on("/uservisitrecord/visitUserList", r -> {
            List<Long> uids = new ArrayList<>(visitors.getOrDefault(r.caller(), new LinkedHashSet<>()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = uids.size() - 1; i >= 0; i--) {
                Map<String, Object> u = s.profile(uids.get(i));
                list.add(TestServer.obj("uid", u.get("uid"), "nick", u.get("nick"), "avatar", u.get("avatar"),
                        "gender", u.get("gender"), "erbanNo", u.get("erbanNo"), "visitTimeDesc", "刚刚"));
            }
            return r.page(list);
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

    /** The open rooms of a home tab (their tagId), as HomeTabMapInfo reads them. */
    private List<Map<String, Object>> tabRooms(String tabId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : s.room.openRooms()) {
            if (String.valueOf(room.get("tagId")).equals(tabId)) {
                list.add(TestServer.obj("roomUid", room.get("uid"), "title", room.get("title"),
                        "avatar", room.get("avatar"), "onlineNum", room.get("onlineNum")));
            }
        }
        return list;
    }

    /** The open single-broadcast rooms (type 6), the most visited first, as HomePlayInfo reads them. */
    private List<Map<String, Object>> singleAnchors() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : s.room.openRooms()) {
            if (((Number) room.get("type")).intValue() != 6) continue;
            list.add(TestServer.obj("uid", room.get("uid"), "roomId", room.get("roomId"), "title", room.get("title"),
                    "nick", room.get("nick"), "avatar", room.get("avatar"), "gender", room.get("gender"),
                    "onlineNum", room.get("onlineNum")));
        }
        list.sort((a, b) -> ((Number) b.get("onlineNum")).intValue() - ((Number) a.get("onlineNum")).intValue());
        return list;
    }

    /** A banner the operators put on the home page (type "1"): skipType 2 opens the room skipUri, 3 the web page skipUri. */
    public void addBanner(String name, int skipType, String skipUri) {
        synchronized (s) {
            banners.add(TestServer.obj("type", "1", "bannerId", banners.size() + 1, "bannerName", name, "bannerPic", "",
                    "skipType", skipType, "skipUri", skipUri));
        }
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
