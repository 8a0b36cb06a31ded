package com.dratavan.testserver;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.netease.nimlib.local.NimServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the room features that only the operators permit
 * (a test gives the permit on the room's info with {@link RoomHandlers#operate}). Blind date (HomePartyModel;
 * canOpenBlindDate): the owner turns the room to blind-date mode (roomModeType 5) and the host (the owner, or who sits
 * on the host seat -1) leads each round through its steps (blindDateState 1 talking, 2 choosing, 3 the picks shown,
 * then a new round); in the choosing step each seated guest picks another seat (their seat in the IM queue then says
 * so, and the picker is told, custom message 72/721); on showing, the room gets every guest's pick (72/722), a pair
 * who picked each other holding hands (the effect, a plain animation served under /files/, and its seconds).
 * Wish lists (WishListModel; hasWishGiftPermit): a wished gift sent in the room
 * counts towards its wish and its sender is a helper of the room's list; the room is told the new progress
 * (95/954), and once every wish has its count, that the list is finished (95/952), which those in the room celebrate
 * (/wishGift/sendCelebrate, 95/953); the lists created are the room's history.
 */
public class RoomPermitHandlers {

    private final TestServer server;
    /** Each room's picks this round (owner uid to elector to chosen uid). */
    private final Map<Long, Map<Long, Long>> picks = new HashMap<>();
    /** Each room's helpers of its wish list (owner uid to uids, first helper first). */
    private final Map<Long, Set<Long>> helpers = new HashMap<>();
    /** Each room's wish lists created (WishHistoryInfo: createTime, wishGifts), newest first. */
    private final Map<Long, List<Map<String, Object>>> history = new HashMap<>();
    /** The hand-holding effect's frames and frame rate (its length in seconds is their quotient), and its address. */
    private static final int HANDS_FRAMES = 120, HANDS_FPS = 20;
    private final String handsEffect;

    RoomPermitHandlers(TestServer server) {
        this.server = server;
        handsEffect = server.publish("blind-date-hands.svga", svga(HANDS_FRAMES, HANDS_FPS));
        server.on("/blind-date/enable", r -> {
            long room = owned(r, r.num("roomUid"));
            if (!Boolean.TRUE.equals(server.room.roomInfo(room).get("canOpenBlindDate"))) throw new TestServer.Fail(403, "房间没有相亲权限");
            picks.put(room, new HashMap<>());
            server.room.operate(room, "blindDateState", 1);
            server.room.operate(room, "roomModeType", 5);
            return "开启成功";
        });
        server.on("/blind-date/disable", r -> {
            long room = dating(owned(r, r.num("roomUid")));
            clearPicks(room);
            picks.remove(room);
            server.room.operate(room, "blindDateState", 0);
            server.room.operate(room, "roomModeType", 0);
            return "关闭成功";
        });
        server.on("/blind-date/state", r -> {
            long room = dating(r.num("roomUserId"));
            if (r.caller() != room && !Long.valueOf(r.caller()).equals(server.room.micQueue(room).get(-1))) {
                throw new TestServer.Fail(403, "只有主持人可以操作");
            }
            int state = ((Number) server.room.roomInfo(room).get("blindDateState")).intValue() % 3 + 1;
            if (state == 3) server.play.tellRoom(room, CustomAttachment.CUSTOM_MSG_DATING, CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_RESULT,
                    TestServer.obj("datingNotifyInfos", results(room)));
            if (state == 1) clearPicks(room);
            server.room.operate(room, "blindDateState", state);
            return "操作成功";
        });
        server.on("/blind-date/connection", r -> {
            long room = dating(r.num("roomUserId")), elector = r.num("electorUserId"), chosen = r.num("chosenUserId");
            if (elector != r.caller()) throw new TestServer.Fail(403, "不能替他人选择");
            if (((Number) server.room.roomInfo(room).get("blindDateState")).intValue() != 2) throw new TestServer.Fail(400, "当前不是心动选人环节");
            Integer mine = seat(room, elector), theirs = seat(room, chosen);
            if (mine == null || theirs == null || mine == -1 || theirs == -1 || elector == chosen) {
                throw new TestServer.Fail(400, "该用户已不在麦位上,请重新选择");
            }
            if (picks.get(room).putIfAbsent(elector, chosen) != null) throw new TestServer.Fail(400, "本轮已选择过心动对象");
            seatSays(room, elector, mine, theirs);
            server.play.tellRoom(room, CustomAttachment.CUSTOM_MSG_DATING, CustomAttachment.CUSTOM_MSG_SUB_DATING_SELECT,
                    TestServer.obj("datingNotifyInfo", pick(room, elector, chosen)));
            return "选择成功";
        });
        server.on("/wishGift/listAssistUser", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (long uid : helpers.getOrDefault(ownerOf(r.num("roomUid")), new LinkedHashSet<>())) {
                Map<String, Object> u = server.profile(uid);
                list.add(TestServer.obj("uid", uid, "erbanNo", u.get("erbanNo"), "nick", u.get("nick"), "avatar", u.get("avatar"),
                        "gender", u.get("gender")));
            }
            return list;
        });
        server.on("/wishGift/listWishGiftHistory", r -> history.getOrDefault(ownerOf(r.num("roomUid")), new ArrayList<>()));
        TestServer.Route create = server.route("/wishGift/add");
        server.on("/wishGift/add", r -> {
            Object created = create.handle(r);
            long room = ownerOf(r.num("roomUid"));
            helpers.put(room, new LinkedHashSet<>());
            history.computeIfAbsent(room, k -> new ArrayList<>()).add(0, TestServer.obj("createTime", System.currentTimeMillis(),
                    "wishGifts", server.play.wishList(room)));
            return created;
        });
        // a user in the room celebrates its finished wish list: the room is told (95/953)
        server.on("/wishGift/sendCelebrate", r -> {
            long room = ownerOf(r.num("roomUid"));
            if (room == 0 || !fulfilled(server.play.wishList(room))) throw new TestServer.Fail(400, "心愿单未完成");
            server.play.tellRoom(room, CustomAttachment.CUSTOM_MSG_WISH_LIST, CustomAttachment.CUSTOM_MSG_WISH_LIST_CELEBRATE,
                    TestServer.obj("gifts", server.play.wishList(room), "senderUid", r.caller()));
            return "庆祝成功";
        });
        TestServer.Route sendGift = server.route("/gift/sendV4");
        server.on("/gift/sendV4", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> sent = (Map<String, Object>) sendGift.handle(r);
            Map<String, Object> info = server.room.roomInfo(r.num("roomUid", 0));
            if (info != null && Boolean.TRUE.equals(info.get("hasOpenWishGift"))) helped((Long) info.get("uid"), r.caller(), sent);
            return sent;
        });
    }

    /**
     * A gift sent in a room with a wish list: each wish of that gift counts what the receivers got (the list's own
     * wishes, which {@link RoomPlayHandlers#wishList} hands out); the sender becomes a helper and the room is told.
     */
    private void helped(long room, long sender, Map<String, Object> sent) {
        List<Map<String, Object>> wishes = server.play.wishList(room);
        long got = ((Number) sent.get("giftNum")).longValue() * ((List<?>) sent.get("targetUsers")).size();
        boolean wasFulfilled = fulfilled(wishes), wished = false;
        for (Map<String, Object> wish : wishes) {
            if (String.valueOf(wish.get("giftId")).equals(String.valueOf(sent.get("giftId")))) {
                wish.put("actualNum", ((Number) wish.get("actualNum")).longValue() + got);
                wished = true;
            }
        }
        if (!wished) return;
        helpers.computeIfAbsent(room, k -> new LinkedHashSet<>()).add(sender);
        server.play.tellRoom(room, CustomAttachment.CUSTOM_MSG_WISH_LIST, CustomAttachment.CUSTOM_MSG_WISH_LIST_UPDATE,
                TestServer.obj("gifts", wishes, "senderUid", sender));
        // the gift that fulfils the list's last wish finishes the list (95/952)
        if (!wasFulfilled && fulfilled(wishes)) server.play.tellRoom(room, CustomAttachment.CUSTOM_MSG_WISH_LIST,
                CustomAttachment.CUSTOM_MSG_WISH_LIST_FINISH, TestServer.obj("gifts", wishes, "senderUid", sender));
    }

    /** Whether every wish has got its target count. */
    private static boolean fulfilled(List<Map<String, Object>> wishes) {
        for (Map<String, Object> wish : wishes) {
            if (((Number) wish.get("actualNum")).longValue() < ((Number) wish.get("targetNum")).longValue()) return false;
        }
        return !wishes.isEmpty();
    }

    /** Every seated guest's pick this round (DatingNotifyInfo), hands held where two picked each other. */
    private List<Map<String, Object>> results(long room) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<Long, Long> round = picks.get(room);
        for (Map.Entry<Integer, Long> seat : server.room.micQueue(room).entrySet()) {
            long uid = seat.getValue();
            if (seat.getKey() == -1) continue;
            Map<String, Object> info = round.containsKey(uid) ? pick(room, uid, round.get(uid))
                    : TestServer.obj("uid", uid, "nickname", server.profile(uid).get("nick"), "position", seat.getKey(), "hasSelectUser", false);
            info.put("hasHeart", round.containsKey(uid) && Long.valueOf(uid).equals(round.get(round.get(uid))));
            if (Boolean.TRUE.equals(info.get("hasHeart"))) {
                // the hand-holding effect the room plays for the pair, and how long it lasts
                info.put("svgaUrl", handsEffect);
                info.put("svgaSecond", HANDS_FRAMES / HANDS_FPS);
            }
            list.add(info);
        }
        return list;
    }

    /** A plain SVGA animation (version 1: a zip holding its movie.spec) of a phone's screen size, drawing nothing. */
    private static byte[] svga(int frames, int fps) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("movie.spec"));
            zip.write(("{\"ver\":\"1.1.0\",\"movie\":{\"viewBox\":{\"width\":750,\"height\":1334},\"fps\":" + fps
                    + ",\"frames\":" + frames + "},\"images\":{},\"sprites\":[]}").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The elector's pick (DatingNotifyInfo): both users and their seats. */
    private Map<String, Object> pick(long room, long elector, long chosen) {
        Map<String, Object> me = server.profile(elector), them = server.profile(chosen);
        return TestServer.obj("uid", elector, "nickname", me.get("nick"), "avatar", me.get("avatar"), "position", seat(room, elector),
                "targetUid", chosen, "targetNickname", them.get("nick"), "targetAvatar", them.get("avatar"),
                "targetPosition", seat(room, chosen), "targetGender", them.get("gender"), "hasSelectUser", true);
    }

    /** The room forgets this round's picks, and the pickers' seats say nothing chosen. */
    private void clearPicks(long room) {
        for (long elector : picks.getOrDefault(room, new HashMap<>()).keySet()) {
            Integer mine = seat(room, elector);
            if (mine != null) seatSays(room, elector, mine, -1);
        }
        picks.put(room, new HashMap<>());
    }

    /** The elector's seat in the room's IM queue (MicMemberInfo), with the seat chosen (-1: none). */
    private void seatSays(long room, long elector, int position, int chosen) {
        Map<String, Object> u = server.profile(elector);
        Map<String, Object> member = new LinkedHashMap<>(TestServer.obj("uid", String.valueOf(elector), "nick", u.get("nick"),
                "avatar", u.get("avatar"), "gender", u.get("gender"), "micPosition", position,
                "hasSelectUser", chosen != -1, "selectMicPosition", chosen));
        NimServer.get().offerQueue(String.valueOf(server.room.roomInfo(room).get("roomId")), String.valueOf(elector),
                String.valueOf(position), server.gson.toJson(member));
    }

    private Integer seat(long room, long uid) {
        for (Map.Entry<Integer, Long> seat : server.room.micQueue(room).entrySet()) {
            if (seat.getValue() == uid) return seat.getKey();
        }
        return null;
    }

    /** The owner's uid of the room of roomUid (its owner's uid or roomId); 0 when there is none. */
    private long ownerOf(long roomUid) {
        Map<String, Object> info = server.room.roomInfo(roomUid);
        return info == null ? 0 : (Long) info.get("uid");
    }

    /** The room of roomUid, which the caller must own; gives the owner's uid. */
    private long owned(TestServer.Req r, long roomUid) {
        if (ownerOf(roomUid) == 0 || ownerOf(roomUid) != r.caller()) throw new TestServer.Fail(403, "只有房主可以操作");
        return ownerOf(roomUid);
    }

    /** The room of roomUid, which must be in blind-date mode; gives the owner's uid. */
    private long dating(long roomUid) {
        long room = ownerOf(roomUid);
        if (room == 0 || !picks.containsKey(room)) throw new TestServer.Fail(400, "未开启相亲模式");
        return room;
    }
}
