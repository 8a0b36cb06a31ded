package com.dratavan.testserver;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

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
 * (/user/detail/visitUserDetail), the latest first. The live tab lists the single-broadcast rooms a user entered and
 * the anchors by the sorts the operators set up ({@link #addSingleRoomSort}); a user's interactive notices
 * (CommunityNoticeModel) are the likes and comments others made on its dynamics, the latest first.
 */
public class HomeHandlers {

    private final TestServer server;
    private final List<Map<String, Object>> tags = new ArrayList<>();
    /** uid to the owners' uids of the rooms it collected, in the order collected. */
    private final Map<Long, Set<Long>> collected = new LinkedHashMap<>();
    private final List<Map<String, Object>> banners = new ArrayList<>();
    /** uid to the uids of those who visited its page, the latest last. */
    private final Map<Long, Set<Long>> visitors = new LinkedHashMap<>();
    /** The sorts of single-broadcast rooms the operators set up ({@link #addSingleRoomSort}). */
    private final List<Map<String, Object>> singleSorts = new ArrayList<>();
    /** uid to the owners' uids of the single-broadcast rooms it entered, the latest last. */
    private final Map<Long, Set<Long>> watched = new LinkedHashMap<>();
    /** uid to the likes and comments others made on its dynamics (CommunityNoticeInfo), the latest last. */
    private final Map<Long, List<Map<String, Object>>> notices = new LinkedHashMap<>();
    private long nextNoticeId = 1;

    HomeHandlers(TestServer server) {
        this.server = server;
        server.on("/home/tag", r -> new ArrayList<>(tags));
        TestServer.Route open = r -> seated(server.room.openRooms());
        server.on("/home/play", open);
        server.on("/home/roomListV2", open);
        server.on("/home/morePlay", r -> r.page(seated(server.room.openRooms())));
        server.on("/roominsiderecommend/recommendRoomList", r -> { // the open rooms but the one the user is in
            List<Map<String, Object>> list = server.room.openRooms();
            list.removeIf(room -> String.valueOf(room.get("roomId")).equals(r.need("roomId")));
            return list;
        });
        server.on("/home/tab/home", r -> tabRooms(r.need("tabId")));
        server.on("/home/tab/map", r -> r.page(tabRooms(r.need("tabId"))));
        server.on("/home/banner", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : banners) if (b.get("type").equals(r.need("type"))) list.add(b);
            return list;
        });
        server.on("/single/broadcast/getMainPopularityAnchorList", r -> {
            List<Map<String, Object>> list = singleAnchors(null);
            return new ArrayList<>(list.subList(0, Math.min(10, list.size())));
        });
        server.on("/single/broadcast/morePopularityAnchorList", r -> singleAnchors(r.str("singleRoomSortId")));
        server.on("single/broadcast/sort", r -> new ArrayList<>(singleSorts));
        server.on("single/broadcast/onceLook", r -> TestServer.obj("singleRoomList", onceLook(r.caller())));
        for (String path : new String[]{"/userroom/in", "userroom/inV2"}) {
            TestServer.Route in = server.route(path);
            server.on(path, r -> {
                Map<?, ?> room = (Map<?, ?>) in.handle(r);
                if (((Number) room.get("type")).intValue() == RoomInfo.ROOM_TYPE_SINGLE) {
                    Set<Long> mine = watched.computeIfAbsent(r.caller(), k -> new LinkedHashSet<>());
                    mine.remove((Long) room.get("uid"));
                    mine.add((Long) room.get("uid"));
                }
                return room;
            });
        }
        for (String path : new String[]{"dynamic/like", "dynamic/comment/publish"}) {
            TestServer.Route act = server.route(path);
            server.on(path, r -> {
                Object result = act.handle(r);
                boolean like = path.equals("dynamic/like");
                if (!like || r.num("status", 1) == 1) notice(r.caller(), r.num("dynamicId"), like ? "赞了你的动态" : r.need("content"));
                return result;
            });
        }
        server.on("interactive/list", r -> {
            List<Map<String, Object>> mine = notices.getOrDefault(r.caller(), new ArrayList<>());
            long before = r.num("id", Long.MAX_VALUE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0 && list.size() < r.num("pageSize", 20); i--) {
                if ((Long) mine.get(i).get("msgId") < before) list.add(mine.get(i));
            }
            return list;
        });
        server.on("interactive/clear", r -> {
            notices.remove(r.caller());
            return null;
        });
        server.on("/user/detail/visitUserDetail", r -> {
            long visitor = r.caller(), uid = r.num("uid");
            server.profile(uid);
            if (visitor == uid) return null;
            Set<Long> mine = visitors.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            mine.remove(visitor);
            mine.add(visitor);
            return null;
        });
        server.on("/uservisitrecord/visitUserList", r -> {
            List<Long> uids = new ArrayList<>(visitors.getOrDefault(r.caller(), new LinkedHashSet<>()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = uids.size() - 1; i >= 0; i--) {
                Map<String, Object> u = server.profile(uids.get(i));
                list.add(TestServer.obj("uid", u.get("uid"), "nick", u.get("nick"), "avatar", u.get("avatar"),
                        "gender", u.get("gender"), "erbanNo", u.get("erbanNo"), "visitTimeDesc", "刚刚"));
            }
            return r.page(list);
        });
        server.on("fans/fansRoom", r -> {
            long uid = r.caller();
            Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
            if (room == null) throw new TestServer.Fail(404, "房间不存在");
            Set<Long> mine = collected.computeIfAbsent(uid, k -> new LinkedHashSet<>());
            boolean changed = "1".equals(r.need("type")) ? mine.add((Long) room.get("uid")) : mine.remove((Long) room.get("uid"));
            if (!changed) throw new TestServer.Fail(400, "操作重复");
            return null;
        });
        server.on("fans/fansRoomList", r -> {
            List<Long> owners = new ArrayList<>(collected.getOrDefault(r.num("uid"), new LinkedHashSet<>()));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = owners.size() - 1; i >= 0; i--) {
                Map<String, Object> room = server.room.roomInfo(owners.get(i));
                list.add(TestServer.obj("id", list.size() + 1, "uid", room.get("uid"), "roomUid", room.get("uid"),
                        "roomId", room.get("roomId"), "roomName", room.get("title"), "roomAvatar", room.get("avatar"),
                        "roomOnlineNum", room.get("onlineNum"), "erbanNo", server.profile(owners.get(i)).get("erbanNo")));
            }
            int size = (int) Math.max(1, r.num("pageSize", 20));
            return TestServer.obj("totalPage", (list.size() + size - 1) / size, "fansRoomList", r.page(list));
        });
    }

    /** The open rooms of a home tab (their tagId), as HomeTabMapInfo reads them. */
    private List<Map<String, Object>> tabRooms(String tabId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : server.room.openRooms()) {
            if (String.valueOf(room.get("tagId")).equals(tabId)) {
                list.add(TestServer.obj("roomUid", room.get("uid"), "title", room.get("title"),
                        "avatar", room.get("avatar"), "onlineNum", room.get("onlineNum"), "micUsers", micUsers(room)));
            }
        }
        return list;
    }

    /** The rooms, each with the users seated on its mics (micUsers), as the home lists show them. */
    private List<Map<String, Object>> seated(List<Map<String, Object>> rooms) {
        for (Map<String, Object> room : rooms) room.put("micUsers", micUsers(room));
        return rooms;
    }

    private List<Map<String, Object>> micUsers(Map<String, Object> room) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (long uid : server.room.micQueue(((Number) room.get("uid")).longValue()).values()) {
            Map<String, Object> u = server.profile(uid);
            users.add(TestServer.obj("uid", uid, "nick", u.get("nick"), "avatar", u.get("avatar"), "gender", u.get("gender")));
        }
        return users;
    }

    /** The open single-broadcast rooms (type 6) of a sort (all when null), the most visited first, as HomePlayInfo reads them. */
    private List<Map<String, Object>> singleAnchors(String sortId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> room : server.room.openRooms()) {
            if (((Number) room.get("type")).intValue() != RoomInfo.ROOM_TYPE_SINGLE) continue;
            if (sortId != null && !sortId.equals(String.valueOf(room.get("singleRoomSortId")))) continue;
            list.add(TestServer.obj("uid", room.get("uid"), "roomId", room.get("roomId"), "title", room.get("title"),
                    "nick", room.get("nick"), "avatar", room.get("avatar"), "gender", room.get("gender"),
                    "onlineNum", room.get("onlineNum")));
        }
        list.sort((a, b) -> ((Number) b.get("onlineNum")).intValue() - ((Number) a.get("onlineNum")).intValue());
        return list;
    }

    /**
     * The top of the live tab (HomeLiveTopInfo.SingleRoom): the open single-broadcast rooms the user entered, the
     * latest first; one who entered none is recommended the most visited ones.
     */
    private List<Map<String, Object>> onceLook(long uid) {
        List<Long> owners = new ArrayList<>(watched.getOrDefault(uid, new LinkedHashSet<>()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = owners.size() - 1; i >= 0; i--) {
            Map<String, Object> room = server.room.roomInfo(owners.get(i));
            if (room != null && Boolean.TRUE.equals(room.get("valid"))) list.add(topRoom(room, false));
        }
        if (list.isEmpty()) {
            for (Map<String, Object> anchor : singleAnchors(null)) list.add(topRoom(server.room.roomInfo((Long) anchor.get("uid")), true));
        }
        return list;
    }

    private Map<String, Object> topRoom(Map<String, Object> room, boolean recommend) {
        return TestServer.obj("uid", room.get("uid"), "erbanNo", String.valueOf(server.profile((Long) room.get("uid")).get("erbanNo")),
                "avatar", room.get("avatar"), "title", room.get("title"), "isRecommend", recommend);
    }

    /** Notes for a dynamic's owner that another user liked or commented on it (the message). */
    private void notice(long from, long dynamicId, String message) {
        for (Map<String, Object> d : server.community.dynamics()) {
            if ((Long) d.get("dynamicId") != dynamicId || (Long) d.get("uid") == from) continue;
            Map<String, Object> u = server.profile(from);
            List<?> media = (List<?>) d.get("dynamicResList");
            notices.computeIfAbsent((Long) d.get("uid"), k -> new ArrayList<>()).add(TestServer.obj("msgId", nextNoticeId++,
                    "uid", from, "nick", u.get("nick"), "avatar", u.get("avatar"),
                    "male", u.get("gender") != null && ((Number) u.get("gender")).intValue() == 1,
                    "dynamicId", dynamicId, "worldId", d.get("worldId"), "worldName", d.get("worldName"),
                    "type", d.get("type"), "content", d.get("content"),
                    "dynamicRes", media == null || media.isEmpty() ? null : media.get(0),
                    "message", message, "publishTime", System.currentTimeMillis()));
        }
    }

    /** Sets up a sort of single-broadcast rooms (as the operators do; an owner picks it in the room's settings); gives its id. */
    public long addSingleRoomSort(String name) {
        synchronized (server) {
            long id = singleSorts.size() + 1;
            singleSorts.add(TestServer.obj("id", id, "sortName", name));
            return id;
        }
    }

    /** A banner the operators put on the home page (type "1"): skipType 2 opens the room skipUri, 3 the web page skipUri. */
    public void addBanner(String name, int skipType, String skipUri) {
        synchronized (server) {
            banners.add(TestServer.obj("type", "1", "bannerId", banners.size() + 1, "bannerName", name, "bannerPic", "",
                    "skipType", skipType, "skipUri", skipUri));
        }
    }

    /** Sets up a home tab (a tag, as the operators do); gives its id. */
    public int addTag(String name) {
        synchronized (server) {
            int id = tags.size() + 1;
            tags.add(TestServer.obj("id", id, "name", name));
            return id;
        }
    }

    /** The interactive notices of uid (likes and comments others made on its dynamics), the latest last. */
    public List<Map<String, Object>> notices(long uid) {
        synchronized (server) {
            return new ArrayList<>(notices.getOrDefault(uid, new ArrayList<>()));
        }
    }

    /** The owners' uids of the rooms uid collected, in the order collected. */
    public List<Long> collected(long uid) {
        synchronized (server) {
            return new ArrayList<>(collected.getOrDefault(uid, new LinkedHashSet<>()));
        }
    }
}
