package com.dratavan.testserver;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.netease.nimlib.local.NimServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): a room's own team PK (PkModel), blue team 1
 * against red team 2. The owner opens PK mode (the room's roomModeType 3), creates a PK of the users picked for
 * each team with a vote mode (1 the value of the gifts, 2 the number of givers) and a time in seconds, starts it,
 * and may create it again with the same settings. While it runs, each gift sent in the room to a team's member
 * counts to that member and team (/gift/sendV4, handed on to the route made before). When its time is up
 * ({@link #finishTeamPk}, the server's clock) the higher score wins (0 a draw) and the PK is kept in the room's
 * records. The room hears each change as its IM message (first 31: 313 created, 315 started, 316 result,
 * 317 created again, 314 mode closed, 318 invited into a team). Users sign up for a team in the room's PK mic
 * queue, and the owner invites them onto a seat of the team.
 */
public class RoomPkHandlers {

    private static class Pk {
        String pkId;
        int status;
        int voteMode;
        long duration;
        long started;
        /** The blue team's uids, then the red team's. */
        final List<List<Long>> teams = new ArrayList<>();
        /** receiver uid to giver uid to the diamonds given. */
        final Map<Long, Map<Long, Long>> given = new HashMap<>();
    }

    private final TestServer server;
    /** Each room's PK (owner uid to it). */
    private final Map<Long, Pk> pks = new HashMap<>();
    /** Each room's PK mic queue (owner uid to the uids waiting, in order, with the team each signed up for). */
    private final Map<Long, LinkedHashMap<Long, Integer>> queues = new HashMap<>();
    private int made;

    @SuppressWarnings("unchecked")
    RoomPkHandlers(TestServer server) {
        this.server = server;
        server.on("/room/pk/mode", r -> {
            long room = ownRoom(server, r);
            boolean open = r.num("state") == 1;
            if (open && mode(room) != 0 && mode(room) != 3) throw new TestServer.Fail(400, "房间正在进行其它玩法");
            server.room.operate(room, "roomModeType", open ? 3 : 0);
            if (!open) {
                pks.remove(room);
                queues.remove(room);
                server.play.tellRoom(room, CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK, CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_CLOSE,
                        TestServer.obj("roomUid", room));
            }
            return null;
        });
        server.on("/room/pk/create", r -> {
            long room = ownRoom(server, r);
            if (mode(room) != 3) throw new TestServer.Fail(400, "请先开启PK模式");
            if (pks.containsKey(room) && pks.get(room).status == 2) throw new TestServer.Fail(400, "PK进行中");
            Pk pk = new Pk();
            pk.voteMode = (int) r.num("voteMode");
            pk.duration = r.num("duration");
            if (pk.voteMode != 1 && pk.voteMode != 2) throw new TestServer.Fail(400, "请选择PK的投票模式");
            if (pk.duration <= 0) throw new TestServer.Fail(400, "请选择PK的时间");
            for (String team : new String[]{"blueTeam", "redTeam"}) {
                List<Long> uids = new ArrayList<>();
                for (long uid : server.gson.fromJson(r.need(team), long[].class)) {
                    server.profile(uid);
                    uids.add(uid);
                }
                if (uids.isEmpty() || uids.size() > 4) throw new TestServer.Fail(400, "每队1-4人");
                pk.teams.add(uids);
            }
            for (Long uid : pk.teams.get(0)) {
                if (pk.teams.get(1).contains(uid)) throw new TestServer.Fail(400, "同一个人不能加入两队");
            }
            start(room, pk, CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_OPEN);
            return null;
        });
        server.on("/room/pk/start", r -> {
            long room = ownRoom(server, r);
            Pk pk = pks.get(room);
            if (pk == null || pk.status != 1) throw new TestServer.Fail(400, pk == null ? "请先创建PK" : "PK已开始");
            pk.status = 2;
            pk.started = System.currentTimeMillis();
            server.play.tellRoom(room, CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK, CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_START, data(room, pk));
            return null;
        });
        server.on("/room/pk/restart", r -> {
            long room = ownRoom(server, r);
            Pk old = pks.get(room);
            if (old == null) throw new TestServer.Fail(400, "请先创建PK");
            Pk pk = new Pk();
            pk.voteMode = old.voteMode;
            pk.duration = old.duration;
            pk.teams.addAll(old.teams);
            start(room, pk, CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_RE_START);
            return null;
        });
        server.on("/room/pk/get", r -> {
            long room = room(server, r);
            return pks.containsKey(room) ? data(room, pks.get(room)) : null;
        });
        server.on("/room/pk/queue/join", r -> {
            long uid = r.caller(), room = room(server, r);
            if (mode(room) != 3) throw new TestServer.Fail(400, "房间未开启PK模式");
            if (pks.containsKey(room) && pks.get(room).status == 2) throw new TestServer.Fail(400, "PK已开始暂时无法排麦");
            int team = (int) r.num("groupType");
            if (team != 1 && team != 2) throw new TestServer.Fail(400, "请选择队伍");
            queue(room).remove(uid);
            queue(room).put(uid, team);
            return queueInfo(room, r);
        });
        server.on("/room/pk/queue/leave", r -> {
            long room = room(server, r);
            if (queue(room).remove(r.caller()) == null) throw new TestServer.Fail(400, "不在排麦中");
            return queueInfo(room, r);
        });
        server.on("/room/pk/queue/list", r -> queueInfo(room(server, r), r));
        server.on("/room/pk/invite", r -> {
            long room = ownRoom(server, r);
            Map<String, Object> invited = new LinkedHashMap<>();
            for (Map<String, Object> m : (List<Map<String, Object>>) server.gson.fromJson(r.need("members"), List.class)) {
                long uid = Long.parseLong(String.valueOf(m.get("uid")));
                queue(room).remove(uid);
                invited.put(String.valueOf(uid), TestServer.obj("uid", String.valueOf(uid), "nick", server.profile(uid).get("nick"),
                        "position", ((Number) m.get("position")).intValue(), "groupType", ((Number) m.get("groupType")).intValue()));
            }
            server.play.tellRoom(room, CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK, CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_INVITE, invited);
            return null;
        });
        TestServer.Route sendGift = server.route("/gift/sendV4");
        server.on("/gift/sendV4", r -> {
            Object sent = sendGift.handle(r);
            Map<String, Object> info = server.room.roomInfo(r.num("roomUid", 0));
            Pk pk = info == null ? null : pks.get((Long) info.get("uid"));
            if (pk != null && pk.status == 2) {
                Map<String, Object> gift = (Map<String, Object>) ((Map<String, Object>) sent).get("gift");
                long each = ((Number) gift.get("goldPrice")).longValue() * r.num("giftNum");
                for (String target : r.need("targetUids").split(",")) {
                    long uid = Long.parseLong(target.trim());
                    if (pk.teams.get(0).contains(uid) || pk.teams.get(1).contains(uid)) {
                        pk.given.computeIfAbsent(uid, k -> new HashMap<>()).merge(r.caller(), each, Long::sum);
                    }
                }
            }
            return sent;
        });
    }

    /** The room's PK time is up (the server's clock): the higher score wins, the PK goes into the room's records and the room is told. */
    @SuppressWarnings("unchecked")
    public void finishTeamPk(long owner) {
        synchronized (server) {
            Pk pk = pks.get(owner);
            if (pk == null || pk.status != 2) throw new IllegalStateException("no team PK running in " + owner);
            pk.status = 3;
            Map<String, Object> data = data(owner, pk);
            List<Map<String, Object>> teams = (List<Map<String, Object>>) data.get("teams");
            server.play.endRoomPk(owner, teams.get(0), teams.get(1));
            server.play.tellRoom(owner, CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK, CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_RESULT, data);
        }
    }

    /**
     * The PK is the room's now, created (status 1): each team's member on a seat has the seat marked with the
     * team (its IM queue item's groupType), and the room is told with the message's second type.
     */
    private void start(long room, Pk pk, int second) {
        pk.pkId = room + "-" + ++made;
        pk.status = 1;
        pks.put(room, pk);
        String roomId = String.valueOf(server.room.roomInfo(room).get("roomId"));
        server.room.micQueue(room).forEach((pos, uid) -> {
            int team = pk.teams.get(0).contains(uid) ? 1 : pk.teams.get(1).contains(uid) ? 2 : 0;
            if (team == 0) return;
            Map<String, Object> u = server.profile(uid);
            NimServer.get().offerQueue(roomId, String.valueOf(uid), String.valueOf(pos), server.gson.toJson(TestServer.obj("uid",
                    String.valueOf(uid), "nick", u.get("nick"), "avatar", u.get("avatar"), "gender", u.get("gender"), "groupType", team)));
        });
        server.play.tellRoom(room, CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK, second, data(room, pk));
    }

    /** The PK as RoomPkData reads it: each team's score, members with their scores, its mvp and protector (the top giver). */
    private Map<String, Object> data(long room, Pk pk) {
        List<Map<String, Object>> teams = new ArrayList<>();
        long[] scores = new long[2];
        for (int i = 0; i < 2; i++) {
            List<Map<String, Object>> members = new ArrayList<>();
            Map<Long, Long> givers = new HashMap<>();
            String mvp = null;
            long best = 0;
            for (Long uid : pk.teams.get(i)) {
                Map<Long, Long> got = pk.given.getOrDefault(uid, new HashMap<>());
                got.forEach((giver, value) -> givers.merge(giver, value, Long::sum));
                long score = pk.voteMode == 1 ? got.values().stream().mapToLong(Long::longValue).sum() : got.size();
                Map<String, Object> u = server.profile(uid);
                members.add(TestServer.obj("uid", String.valueOf(uid), "nick", u.get("nick"), "avatar", u.get("avatar"), "score", score));
                if (score > best) {
                    best = score;
                    mvp = String.valueOf(uid);
                }
            }
            scores[i] = pk.voteMode == 1 ? givers.values().stream().mapToLong(Long::longValue).sum() : givers.size();
            Map<String, Object> team = TestServer.obj("team", i + 1, "score", scores[i], "mvp", mvp, "teamMembers", members);
            givers.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(top -> {
                Map<String, Object> u = server.profile(top.getKey());
                team.put("protector", TestServer.obj("uid", top.getKey(), "nick", u.get("nick"), "avatar", u.get("avatar")));
                team.put("protecScore", top.getValue());
            });
            teams.add(team);
        }
        long left = pk.status == 1 ? pk.duration
                : pk.status == 2 ? Math.max(0, pk.duration - (System.currentTimeMillis() - pk.started) / 1000) : 0;
        return TestServer.obj("roomId", server.room.roomInfo(room).get("roomId"), "pkId", pk.pkId, "pkStatus", pk.status,
                "voteMode", pk.voteMode, "duration", pk.duration, "curPkTimeUntilEnd", left,
                "result", pk.status != 3 || scores[0] == scores[1] ? 0 : scores[0] > scores[1] ? 1 : 2, "teams", teams);
    }

    /** The queue as PKRespQueuingMicListInfo: count, the caller's place (from 1; -1 when not in it) and a page of members with their teams. */
    private Object queueInfo(long room, TestServer.Req r) {
        List<Map<String, Object>> members = new ArrayList<>();
        queue(room).forEach((uid, team) -> {
            Map<String, Object> u = server.profile(uid);
            members.add(TestServer.obj("uid", uid, "nick", u.get("nick"), "avatar", u.get("avatar"), "gender", u.get("gender"),
                    "groupType", team, "teamId", team));
        });
        long me = r.str("ticket") == null && r.str("pub_ticket") == null ? 0 : r.caller();
        int place = new ArrayList<>(queue(room).keySet()).indexOf(me);
        return TestServer.obj("count", members.size(), "myPos", place < 0 ? -1 : place + 1,
                "queue", r.page(members));
    }

    private LinkedHashMap<Long, Integer> queue(long room) {
        return queues.computeIfAbsent(room, k -> new LinkedHashMap<>());
    }

    /** The room's mode now (roomModeType: 3 PK mode, 0 none). */
    private int mode(long room) {
        Object mode = server.room.roomInfo(room).get("roomModeType");
        return mode == null ? 0 : ((Number) mode).intValue();
    }

    /** The room of roomUid (its owner's uid or roomId); gives the owner's uid. */
    static long room(TestServer server, TestServer.Req r) {
        Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
        if (room == null) throw new TestServer.Fail(404, "房间不存在");
        return (Long) room.get("uid");
    }

    /** The room of roomUid, which the caller must own; gives the owner's uid. */
    static long ownRoom(TestServer server, TestServer.Req r) {
        long room = room(server, r);
        if (room != r.caller()) throw new TestServer.Fail(403, "只有房主可以操作");
        return room;
    }
}
