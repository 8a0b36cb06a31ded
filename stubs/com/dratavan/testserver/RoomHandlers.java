package com.dratavan.testserver;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.netease.nimlib.local.NimServer;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): rooms (RoomInfo), who is in them, and
 * their mic queues, as RoomBaseModel, AvRoomModel and HomePartyModel call them. A room is found by its
 * owner's uid or by its roomId (the app sends either under roomUid). With queuing on (the owner's
 * /room/queuing/mic/mode), members apply for a mic and wait in order until they go up (MicQueueModel).
 */
public class RoomHandlers {

    private static class Room {
        final Map<String, Object> info = new LinkedHashMap<>();
        final Set<Long> members = new HashSet<>();
        /** position to the uid on it; -1 is the owner's own seat. */
        final Map<Integer, Long> mics = new TreeMap<>();
        final Set<Integer> lockedPos = new HashSet<>();
        final Set<Integer> mutedPos = new HashSet<>();
        /** uids waiting for a mic, when the owner has turned queuing on. */
        final List<Long> queue = new ArrayList<>();
        boolean queuing;
        long owner;
    }

    private final TestServer server;
    private final Map<Long, Room> byOwner = new HashMap<>();
    private final Map<Long, Room> byId = new HashMap<>();
    /** uid to the room it is in. */
    private final Map<Long, Room> where = new HashMap<>();
    private long nextRoomId = 900000001;
    /** The situation puzzles ("turtle soup" scripts) a room can play, as the operators put them in. */
    private final List<Map<String, Object>> puzzles = new ArrayList<>();
    /** uid to the owners of the rooms it entered, the latest first (its recent rooms). */
    private final Map<Long, List<Long>> entered = new HashMap<>();
    /** Files uploaded as they are (voice recordings), by name. */
    private final Map<String, byte[]> files = new HashMap<>();

    RoomHandlers(TestServer server) {
        this.server = server;
        server.on("room/open", r -> {
            long uid = r.caller();
            Room room = record(uid);
            Map<String, Object> u = server.profile(uid);
            for (String k : new String[]{"nick", "avatar", "gender"}) room.info.put(k, u.get(k));
            room.info.put("type", r.num("type", RoomInfo.ROOM_TYPE_HOME_PARTY));
            for (String k : new String[]{"title", "roomDesc", "backPic"}) room.info.put(k, r.str(k));
            room.info.put("valid", true);
            room.info.put("onlineNum", room.members.size());
            // the room's chat room in the IM, its extension holding the room and its free mic seats
            Map<String, String> seats = new TreeMap<>();
            for (int pos = -1; pos < 8; pos++) {
                seats.put(String.valueOf(pos), server.gson.toJson(TestServer.obj("position", pos, "posState", 0, "micState", 0)));
            }
            NimServer.get().openChatRoom(String.valueOf(room.info.get("roomId")), String.valueOf(uid),
                    TestServer.obj("roomInfo", server.gson.toJson(room.info), "micQueue", server.gson.toJson(seats)));
            return room.info;
        });
        server.on("/room/situationPuzzle/listSituationPuzzles", r -> puzzles);
        server.on("/file/upload", r -> {
            String name = "file" + (files.size() + 1);
            files.put(name, r.raw());
            return server.baseUrl() + "files/" + name;
        });
        server.on("/room/get", r -> {
            // a user who never opened a room has one too: a party room, closed until it is opened
            Room room = find(r.num("uid"));
            if (room == null && server.users.containsKey(r.num("uid"))) room = record(r.num("uid"));
            if (room == null) return null;
            // a copy: the answer is written after the handler, while others may change the room; it tells whether the
            // one entering (intoUid) is the room's fan, who collected it (fans/fansRoom)
            Map<String, Object> info = new LinkedHashMap<>(room.info);
            info.put("isRoomFans", server.home.collected(r.num("intoUid", 0)).contains(room.owner));
            return info;
        });
        server.on("/userroom/get", r -> roomIn(r.num("uid")));
        server.on("room/update", r -> update(r.caller(), r));
        server.on("room/close", r -> {
            close(r.caller());
            return null;
        });
        TestServer.Route in = r -> {
            long uid = r.caller();
            Room room = find(r.num("roomUid"));
            if (room == null || !Boolean.TRUE.equals(room.info.get("valid"))) throw new TestServer.Fail(404, "房间已关闭");
            leave(uid);
            room.members.add(uid);
            where.put(uid, room);
            List<Long> recent = entered.computeIfAbsent(uid, k -> new ArrayList<>());
            recent.remove(room.owner);
            recent.add(0, room.owner);
            room.info.put("onlineNum", room.members.size());
            return room.info;
        };
        server.on("/userroom/in", in);
        // the rooms the user entered, the latest first (RoomHistoryInfo: valid while the room is open), and clearing them
        server.on("userroom/getInRoomRecord", r -> {
            List<Object> list = new ArrayList<>();
            for (long owner : entered.getOrDefault(r.num("uid"), new ArrayList<>())) {
                Room room = byOwner.get(owner);
                list.add(TestServer.obj("roomUid", owner, "title", room.info.get("title"), "avatar", room.info.get("avatar"),
                        "valid", Boolean.TRUE.equals(room.info.get("valid"))));
            }
            return list;
        });
        server.on("userroom/deleteInRoomRecord", r -> {
            entered.remove(r.caller());
            return null;
        });
        server.on("userroom/inV2", in);
        TestServer.Route out = r -> {
            long uid = r.caller();
            Room room = find(r.num("roomUid"));
            if (room == null || where.get(uid) != room) throw new TestServer.Fail(400, "不在房间内");
            leave(uid);
            return null;
        };
        server.on("userroom/out", out);
        server.on("userroom/outV2", out);
        server.on("room/mic/upmic", r -> {
            Room room = find(r.num("roomId"));
            long uid = r.num("micUid");
            int pos = (int) r.num("position");
            if (room == null || !room.members.contains(uid)) throw new TestServer.Fail(400, "不在房间内");
            if (pos == -1 && uid != room.owner) throw new TestServer.Fail(403, "房主位只有房主可上");
            if (room.lockedPos.contains(pos)) throw new TestServer.Fail(400, "该麦位已被锁");
            Long on = room.mics.get(pos);
            if (on != null && on != uid) throw new TestServer.Fail(400, "该麦位已有人");
            room.mics.values().remove(uid);
            room.mics.put(pos, uid);
            room.queue.remove(uid);
            return null;
        });
        server.on("/room/queuing/mic/mode", r -> {
            Room room = byId.get(r.num("roomId"));
            if (room == null || room.owner != r.caller()) throw new TestServer.Fail(403, "只有房主可以操作");
            room.queuing = r.num("state") == 1;
            if (!room.queuing) room.queue.clear();
            return null;
        });
        server.on("/room/queuing/mic/apply", r -> {
            long uid = r.caller();
            Room room = find(r.num("roomUid"));
            if (room == null || !room.members.contains(uid)) throw new TestServer.Fail(400, "不在房间内");
            if (!room.queuing) throw new TestServer.Fail(400, "房间未开启排麦");
            if (room.mics.containsValue(uid) || room.queue.contains(uid)) throw new TestServer.Fail(400, "已在麦上或排麦中");
            room.queue.add(uid);
            return queue(room, r);
        });
        server.on("/room/queuing/mic/cancel", r -> {
            Room room = find(r.num("roomUid"));
            if (room == null || !room.queue.remove((Long) r.caller())) throw new TestServer.Fail(400, "不在排麦中");
            return queue(room, r);
        });
        server.on("/room/queuing/mic/list", r -> {
            Room room = find(r.num("roomUid"));
            if (room == null) throw new TestServer.Fail(404, "房间不存在");
            return queue(room, r);
        });
        server.on("room/mic/downmic", r -> {
            Room room = find(r.num("roomId"));
            int pos = (int) r.num("position");
            if (room == null || !Long.valueOf(r.num("micUid")).equals(room.mics.get(pos))) {
                throw new TestServer.Fail(400, "不在该麦位上");
            }
            room.mics.remove(pos);
            return null;
        });
        server.on("room/mic/lockpos", r -> {
            Room room = ownRoom(r);
            int pos = (int) r.num("position");
            if ("1".equals(r.str("state"))) {
                room.lockedPos.add(pos);
                room.mics.remove(pos);
            } else {
                room.lockedPos.remove(pos);
            }
            micChanged(room, pos);
            return null;
        });
        server.on("/roomctrb/queryByType", r -> {
            // the room's contribution list: what each user gave in gifts in the room in the period
            // (day, week, lastWeek, month), most first, 20 a page (type is the page)
            String roomUid = String.valueOf(r.num("uid"));
            LocalDate today = LocalDate.now();
            LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
            String period = r.str("dataType") == null ? "day" : r.str("dataType");
            LocalDate from = "week".equals(period) ? monday : "lastWeek".equals(period) ? monday.minusWeeks(1)
                    : "month".equals(period) ? today.withDayOfMonth(1) : today;
            LocalDate to = "lastWeek".equals(period) ? monday : today.plusDays(1);
            long start = from.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long end = to.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            Map<Long, Double> given = new HashMap<>();
            for (Map<String, Object> b : server.wallet.bills) {
                long at = ((Number) b.get("recordTime")).longValue();
                if (Integer.valueOf(WalletHandlers.BILL_GIFT_INCOME).equals(b.get("type")) && roomUid.equals(b.get("roomUid"))
                        && at >= start && at < end) {
                    given.merge(((Number) b.get("targetUid")).longValue(), ((Number) b.get("diamondNum")).doubleValue(), Double::sum);
                }
            }
            List<Map.Entry<Long, Double>> order = new ArrayList<>(given.entrySet());
            order.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
            List<Map<String, Object>> rankings = new ArrayList<>();
            int page = (int) r.num("type", 1);
            for (int i = (page - 1) * 20; i < Math.min(order.size(), page * 20); i++) {
                Map<String, Object> u = server.profile(order.get(i).getKey());
                rankings.add(TestServer.obj("uid", u.get("uid"), "erbanNo", u.get("erbanNo"), "nick", u.get("nick"),
                        "avatar", u.get("avatar"), "gender", u.get("gender"),
                        "goldAmount", order.get(i).getValue().longValue(), "ranking", i + 1));
            }
            return TestServer.obj("rankings", rankings);
        });
        server.on("room/mic/lockmic", r -> {
            Room room = ownRoom(r);
            int pos = (int) r.num("position");
            if ("1".equals(r.str("state"))) room.mutedPos.add(pos); else room.mutedPos.remove(pos);
            micChanged(room, pos);
            return null;
        });
    }

    /** Puts a situation puzzle on the list the rooms choose from; gives its id. */
    public long addPuzzle(String title, String riddle, String answer) {
        synchronized (server) {
            long id = puzzles.size() + 1;
            puzzles.add(TestServer.obj("id", id, "puzzleTitle", title, "riddle", riddle, "answer", answer));
            return id;
        }
    }

    /** The mic queue of a room (position to uid), as the room's owner would see it. */
    public Map<Integer, Long> micQueue(long roomUid) {
        synchronized (server) {
            Room room = find(roomUid);
            return room == null ? new TreeMap<>() : new TreeMap<>(room.mics);
        }
    }

    /** The queue as RespQueuingMicListInfo: count, the caller's place (or -1) and a page of members. */
    private Object queue(Room room, TestServer.Req r) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Long uid : room.queue) {
            Map<String, Object> u = server.profile(uid);
            members.add(TestServer.obj("uid", uid, "nick", u.get("nick"), "avatar", u.get("avatar"), "gender", u.get("gender")));
        }
        long me = r.str("ticket") == null && r.str("pub_ticket") == null ? 0 : r.caller();
        return TestServer.obj("count", members.size(), "myPos", room.queue.indexOf(me), "queue", r.page(members));
    }

    /** Tells the room's members (its chat room) the seat's new lock and mute state, as its info update (type 2). */
    private void micChanged(Room room, int pos) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("type", 2);
        ext.put("micInfo", server.gson.toJson(TestServer.obj("position", pos, "posState", room.lockedPos.contains(pos) ? 1 : 0,
                "micState", room.mutedPos.contains(pos) ? 1 : 0)));
        NimServer.get().updateChatRoomInfo(String.valueOf(room.info.get("roomId")), null, ext);
    }

    /** The user's room record, made (a party room, closed) when the user has none yet. */
    private Room record(long uid) {
        Room room = byOwner.get(uid);
        if (room == null) {
            room = new Room();
            room.owner = uid;
            room.info.put("uid", uid);
            room.info.put("roomId", nextRoomId);
            room.info.put("type", RoomInfo.ROOM_TYPE_HOME_PARTY);
            room.info.put("valid", false);
            // the operators' settings of the room's games: the treasure box on, its entry in the room (openBox 1; 2 puts
            // it in the play sheet), no radish pool or fairy hunt
            room.info.put("boxSwitchVo", TestServer.obj("openBoxSwitch", true));
            room.info.put("roomGameConfig", TestServer.obj("openBox", 1, "linearPool", 0, "seizeTreasure", 0));
            byOwner.put(uid, room);
            byId.put(nextRoomId++, room);
        }
        return room;
    }

    /**
     * The room's info changed: the IM's chat room keeps the new copy (its extension's roomInfo, which members
     * read on entering) and the members in it are told (the room-info notice, type 1).
     */
    private void infoChanged(Room room) {
        String info = server.gson.toJson(room.info);
        NimServer.get().updateChatRoomInfo(String.valueOf(room.info.get("roomId")), TestServer.obj("roomInfo", info),
                TestServer.obj("type", 1, "roomInfo", info));
    }

    private Room find(long ownerOrId) {
        Room room = byOwner.get(ownerOrId);
        return room != null ? room : byId.get(ownerOrId);
    }

    private Room own(long uid) {
        Room room = byOwner.get(uid);
        if (room == null) throw new TestServer.Fail(404, "没有房间");
        return room;
    }

    private Room ownRoom(TestServer.Req r) {
        Room room = find(r.num("roomUid"));
        if (room == null || room.owner != r.caller()) throw new TestServer.Fail(403, "只有房主可以操作");
        return room;
    }

    /** The user leaves the room she is in (userroom/out, or her log-out): off its members, mics and queue. */
    void leave(long uid) {
        Room room = where.remove(uid);
        if (room != null) {
            room.members.remove(uid);
            room.mics.values().remove(uid);
            room.queue.remove(uid);
            room.info.put("onlineNum", room.members.size());
        }
    }

    /** The rooms open now and not hidden by a super admin (their info, as RoomInfo reads it), in the order they were first opened. */
    public List<Map<String, Object>> openRooms() {
        synchronized (server) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Room room : new TreeMap<>(byId).values()) {
                if (Boolean.TRUE.equals(room.info.get("valid")) && !Long.valueOf(1).equals(room.info.get("hideFlag"))) {
                    list.add(new LinkedHashMap<>(room.info));
                }
            }
            return list;
        }
    }

    /** The owner's room takes the settings sent (title, roomDesc, introduction, roomPwd, roomTag, tagId, singleRoomSortId); gives its info. */
    Object update(long owner, TestServer.Req r) {
        Room room = own(owner);
        for (String k : new String[]{"title", "roomDesc", "introduction", "roomPwd", "roomTag"}) {
            if (r.str(k) != null) room.info.put(k, r.str(k));
        }
        if (r.str("tagId") != null) room.info.put("tagId", r.num("tagId"));
        if (r.str("singleRoomSortId") != null) room.info.put("singleRoomSortId", r.num("singleRoomSortId"));
        infoChanged(room);
        return room.info;
    }

    /** The info of the room the user is in; null when the user is in none. */
    Map<String, Object> roomIn(long uid) {
        Room room = where.get(uid);
        return room == null ? null : room.info;
    }

    /** The owner's room closes: nobody is in it or on its mics any more. */
    void close(long owner) {
        Room room = own(owner);
        room.info.put("valid", false);
        for (Long m : room.members) where.remove(m);
        room.members.clear();
        room.mics.clear();
        room.queue.clear();
        room.info.put("onlineNum", 0);
    }

    /** What the operators set on the owner's room: its info's key (e.g. isPermitRoom 1, a room that may PK others). */
    public void operate(long owner, String key, Object value) {
        synchronized (server) {
            own(owner).info.put(key, value);
            infoChanged(own(owner));
        }
    }

    /** The operators open red packets in the owner's room (its info's redEnvelopeOpen). */
    public void openRedPackets(long owner) {
        synchronized (server) {
            own(owner).info.put("redEnvelopeOpen", true);
            infoChanged(own(owner));
        }
    }

    /** A room's info, found by its owner's uid or its roomId, open or closed; null when there is none. */
    public Map<String, Object> roomInfo(long ownerOrId) {
        synchronized (server) {
            Room room = find(ownerOrId);
            return room == null ? null : new LinkedHashMap<>(room.info);
        }
    }
}
