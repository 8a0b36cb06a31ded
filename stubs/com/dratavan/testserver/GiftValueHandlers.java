package com.dratavan.testserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the gift values of a room's seats (GiftValueModel).
 * The owner turns them on or off (the room's showGiftValue, which its members hear as the room's info update).
 * While they are on, each gift sent in the room (/gift/sendV4, handed on to the route made before) adds its
 * diamonds to each receiver's value, and the answer carries the room's values (giftValueVos) at the server's time,
 * which the sender's gift message hands on to the room. A user going up on a seat starts at 0, one going down
 * loses the value, and the owner may clear one user's value.
 */
public class GiftValueHandlers {

    private final TestServer server;
    /** Each room's values (owner uid to receiver uid to value). */
    private final Map<Long, Map<Long, Long>> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    GiftValueHandlers(TestServer server) {
        this.server = server;
        server.on("/room/gift/value/open", r -> turn(r, true));
        server.on("/room/gift/value/close", r -> turn(r, false));
        server.on("/room/gift/value/get", r -> state(RoomPkHandlers.room(server, r)));
        server.on("/room/gift/value/up/mic", r -> {
            long room = seat(r);
            values(room).putIfAbsent(r.num("micUid"), 0L);
            return state(room);
        });
        server.on("/room/gift/value/down/mic", r -> {
            values(seat(r)).remove(r.num("micUid"));
            return null;
        });
        server.on("/room/gift/value/clean", r -> {
            long room = RoomPkHandlers.ownRoom(server, r);
            if (!shown(room)) throw new TestServer.Fail(400, "未开启礼物值");
            values(room).put(r.num("micUid"), 0L);
            return state(room);
        });
        TestServer.Route sendGift = server.route("/gift/sendV4");
        server.on("/gift/sendV4", r -> {
            Map<String, Object> sent = (Map<String, Object>) sendGift.handle(r);
            Map<String, Object> info = server.room.roomInfo(r.num("roomUid", 0));
            if (info != null && shown((Long) info.get("uid"))) {
                long room = (Long) info.get("uid");
                long each = ((Number) ((Map<String, Object>) sent.get("gift")).get("goldPrice")).longValue() * r.num("giftNum");
                for (String target : r.need("targetUids").split(",")) {
                    values(room).merge(Long.parseLong(target.trim()), each, Long::sum);
                }
                sent.putAll(state(room));
            }
            return sent;
        });
    }

    /** The owner turns the room's gift values on or off; each turn starts them anew. */
    private Object turn(TestServer.Req r, boolean on) {
        long room = RoomPkHandlers.ownRoom(server, r);
        values.remove(room);
        server.room.operate(room, "showGiftValue", on);
        return null;
    }

    /** The room's values as RoomGiftValue: the server's time and each user's value (uid, giftValue). */
    private Map<String, Object> state(long room) {
        List<Map<String, Object>> list = new ArrayList<>();
        values(room).forEach((uid, value) -> list.add(TestServer.obj("uid", uid, "giftValue", value)));
        return TestServer.obj("currentTime", System.currentTimeMillis(), "giftValueVos", list);
    }

    private Map<Long, Long> values(long room) {
        return values.computeIfAbsent(room, k -> new HashMap<>());
    }

    private boolean shown(long room) {
        return Boolean.TRUE.equals(server.room.roomInfo(room).get("showGiftValue"));
    }

    /** The room of a seat change, which the user on the seat or the owner makes; gives the owner's uid. */
    private long seat(TestServer.Req r) {
        long room = RoomPkHandlers.room(server, r), caller = r.caller();
        if (caller != room && caller != r.num("micUid")) throw new TestServer.Fail(403, "不能替他人上下麦");
        return room;
    }
}
