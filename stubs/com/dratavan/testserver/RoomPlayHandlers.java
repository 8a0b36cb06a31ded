package com.dratavan.testserver;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the plays of a voice room. Cross-room PK
 * (RoomPKModel; single rooms, type 6, the same under singleRoomPk/ with SingleRoomPKModel): the rooms that may PK (their info's isPermitRoom is 1, set by the operators with
 * {@link RoomHandlers#operate}) are searched by title or the owner's erbanNo, and an owner invites one of
 * them for a number of minutes; the invited room is asked (84/841, single rooms 84/847) and the invite waits as a
 * round until the other side's owner accepts it (both rooms told 84/843, 84/849) or refuses it (the inviting room
 * told 84/842, 84/848). Then
 * both rooms are in PK (roomModeType 7) and each gift sent in either room (/gift/sendV4, handed on to
 * the route made before, e.g. {@link WalletHandlers}) adds its diamonds to that room's score; both chat rooms are told the new board
 * (custom message 84/844, RoomPkBean seen from each room). When the time is up ({@link #finishPk}, the
 * server's clock) the side with more wins and both rooms get the result (84/845); ended early by force
 * ({@link #forceFinishPk}) no side wins. A single room's random match that finds no other room times out
 * ({@link #matchTimesOut}, 84/8415). Wish lists: the owner
 * puts up to 3 gifts of the catalogue (by level) with a target count on the room's list, then creates it
 * (its info's hasOpenWishGift), after which it can't be changed. Situation puzzles: the owner plays a puzzle of the
 * list in puzzle mode (roomModeType 8). A monster appears in a room ({@link #monsterAppears}) for a while.
 */
public class RoomPlayHandlers {

    private final TestServer server;
    /** The minutes an invited PK may last, and those of a random single-room match. */
    private static final long MIN_MINUTES = 5, MAX_MINUTES = 180, MATCH_MINUTES = 10;
    /** Cross-room PK rounds by roundId: the inviting room, the invited one, minutes, message, whether single rooms PK, and status (0 waiting, 1 running, 2 result shown, 3 ended). */
    private final Map<Long, Map<String, Object>> pkRounds = new LinkedHashMap<>();
    /** The single rooms waiting for a random PK match (owner uid to the time the match began). */
    private final Map<Long, Long> matching = new LinkedHashMap<>();
    /** Each room's wish list (owner uid to its wishes: gift, targetNum, actualNum), and the last wish item id given. */
    private final Map<Long, List<Map<String, Object>>> wishes = new HashMap<>();
    private long wishItems;
    /** Each room's own PKs that have ended (PkModel: blue team 1 against red team 2), newest first: pkId, createTime, result (the winning team, 0 a draw), teams. */
    private final Map<Long, List<Map<String, Object>>> roomPkRecords = new HashMap<>();
    private final TestServer.Route giftList;
    /** Each room's situation puzzle (owner uid to the puzzle and its stage: 1 playing, 2 answer shown). */
    private final Map<Long, Map<String, Object>> puzzles = new HashMap<>();
    /** Each room's monster now (owner uid to MonsterInfo: status 2 appeared, with its time to stay). */
    private final Map<Long, Map<String, Object>> monsters = new HashMap<>();
    private long nextMonster = 1;

    @SuppressWarnings("unchecked")
    RoomPlayHandlers(TestServer server) {
        this.server = server;
        giftList = server.route("/gift/listV4");
        server.on("/room/pk/record/list", r -> TestServer.obj("records",
                r.page(roomPkRecords.getOrDefault(r.num("roomUid"), new ArrayList<>()))));
        for (String pk : new String[]{"roomPk", "singleRoomPk"}) {
            server.on(pk + "/searchRoom", r -> {
                String key = r.str("key");
                long mine = r.num("roomUid");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> room : server.room.openRooms()) {
                    Object erbanNo = server.profile((Long) room.get("uid")).get("erbanNo");
                    if ((Long) room.get("uid") != mine && mayPk(pk, room)
                            && (key == null || key.isEmpty() || String.valueOf(room.get("title")).contains(key)
                            || String.valueOf(erbanNo).equals(key))) {
                        list.add(TestServer.obj("roomUid", room.get("uid"), "erbanNo", erbanNo, "title", room.get("title"),
                                "avatar", room.get("avatar")));
                    }
                }
                return r.page(list);
            });
            server.on(pk + "/initiate", r -> {
                long uid = r.caller();
                Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
                Map<String, Object> target = server.room.roomInfo(r.num("targetRoomUid"));
                if (room == null || (Long) room.get("uid") != uid) throw new TestServer.Fail(403, "只有房主可以发起PK");
                if (target == null || !mayPk(pk, target)) {
                    throw new TestServer.Fail(400, "该房间不能PK");
                }
                long minutes = r.num("duration");
                if (minutes < MIN_MINUTES || minutes > MAX_MINUTES) {
                    throw new TestServer.Fail(400, "PK时长在" + MIN_MINUTES + "-" + MAX_MINUTES + "分钟内");
                }
                long roundId = newRound(pk, (Long) room.get("uid"), (Long) target.get("uid"), minutes, r.str("message"));
                // the invited room's owner and managers are asked
                tellRoom((Long) target.get("uid"), CustomAttachment.CUSTOM_MSG_ROOM_PK, pk.equals("singleRoomPk")
                        ? CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_INVITE : CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_INVITE,
                        pkBean(pkRounds.get(roundId), (Long) target.get("uid")));
                return String.valueOf(roundId);
            });
            server.on(pk + "/accept", r -> {
                Map<String, Object> round = pkRounds.get(r.num("roundId"));
                if (round == null || (Long) round.get("targetRoomUid") != r.caller() || (Integer) round.get("status") != 0) {
                    throw new TestServer.Fail(400, "邀请已失效");
                }
                boolean single = pk.equals("singleRoomPk");
                if (r.num("status") != 1) {
                    round.put("status", 3);
                    long inviting = (Long) round.get("roomUid");
                    Map<String, Object> refused = pkBean(round, inviting);
                    refused.put("msg", server.room.roomInfo(r.caller()).get("title") + "拒绝了你的PK邀请");
                    tellRoom(inviting, CustomAttachment.CUSTOM_MSG_ROOM_PK, single ? CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_REFUSE
                            : CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_REFUSE, refused);
                    return "已拒绝";
                }
                tell(round, single ? CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_ACCEPT : CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_ACCEPT);
                startPk(round);
                return "已接受";
            });
        }
        // random single-room PK: an owner waits to be matched (the room's info's pkMatchStartTime, which the match gives)
        // until another single room's owner asks too; the two then PK for 10 minutes (the invite screen's first choice)
        server.on("singleRoomPk/match", r -> {
            long room = ownRoom(r);
            if (!mayPk("singleRoomPk", server.room.roomInfo(room)) || activePk(room) != null) throw new TestServer.Fail(400, "该房间不能PK");
            Long other = null;
            for (long waiting : matching.keySet()) if (waiting != room && other == null) other = waiting;
            if (other == null) {
                matching.putIfAbsent(room, System.currentTimeMillis());
                server.room.operate(room, "pkMatchStartTime", matching.get(room));
                return String.valueOf(matching.get(room));
            }
            startPk(pkRounds.get(newRound("singleRoomPk", other, room, MATCH_MINUTES, null)));
            // matched at once: no match is pending
            return "0";
        });
        server.on("singleRoomPk/cancelMatch", r -> {
            long room = ownRoom(r);
            if (matching.remove(room) == null) throw new TestServer.Fail(400, "没有在匹配中");
            server.room.operate(room, "pkMatchStartTime", 0L);
            return "取消匹配成功";
        });
        // the single-room PK's rules, from the times above; its line breaks come escaped (backslash, n), as the app reads them
        server.on("singleRoomPk/rule", r -> "1. 主播可邀请其他个播房PK，PK时长" + MIN_MINUTES + "-" + MAX_MINUTES + "分钟\\n"
                + "2. 随机匹配到对手后，PK时长" + MATCH_MINUTES + "分钟\\n"
                + "3. PK期间房间收到的礼物钻石计入本房PK值，PK值高的一方获胜，相同为平局\\n"
                + "4. 结果公布后，由房主结束PK");
        // an owner ends a single-room PK whose result is shown: both rooms leave PK mode and take the board down (84/8413)
        server.on("singleRoomPk/end", r -> {
            long room = ownRoom(r);
            Map<String, Object> round = pkRounds.get(r.num("roundId"));
            if (round == null || (Long) round.get("roomUid") != room && (Long) round.get("targetRoomUid") != room) {
                throw new TestServer.Fail(404, "PK不存在");
            }
            if ((Integer) round.get("status") != 2) throw new TestServer.Fail(400, "PK还未结束");
            round.put("status", 3);
            mode((Long) round.get("roomUid"), 0);
            mode((Long) round.get("targetRoomUid"), 0);
            tell(round, CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_FINISH);
            return "结束PK成功";
        });
        // the first-charge offers (FirstChargeGoods): the store's products with the rewards a first top-up brings
        TestServer.Route products = server.route("/chargeprod/listV2");
        server.on("/first/charge/list", r -> firstCharge(r, products));
        // the new user's time-limited offers (NewUserChargeInfo): the same goods, until the user's offer ends
        server.on("/first/charge/limit/list", r -> TestServer.obj("limitFirstChargeTaskList", firstCharge(r, products),
                "limitEndTime", server.user.limitChargeEnd(r.caller())));
        server.on("/wishGift/listConfig", r -> wishGifts(r, r.need("level")));
        server.on("/wishGift/list", r -> {
            Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
            return room == null ? new ArrayList<>() : wishes.getOrDefault((Long) room.get("uid"), new ArrayList<>());
        });
        server.on("/wishGift/addItem", r -> {
            List<Map<String, Object>> mine = ownWishes(r);
            String giftId = r.need("giftId");
            Map<String, Object> gift = null;
            for (String level : new String[]{"1", "2", "3"}) {
                for (Map<String, Object> g : wishGifts(r, level)) if (giftId.equals(String.valueOf(g.get("giftId")))) gift = g;
            }
            if (gift == null) throw new TestServer.Fail(404, "礼物不存在");
            String itemId = r.str("itemId");
            if (itemId == null || itemId.isEmpty()) {
                if (mine.size() >= 3) throw new TestServer.Fail(400, "最多只可添加3个心愿哟~");
                gift.put("itemId", ++wishItems);
                mine.add(gift);
            } else {
                for (int i = 0; i < mine.size(); i++) {
                    if (itemId.equals(String.valueOf(mine.get(i).get("itemId")))) {
                        gift.put("itemId", mine.get(i).get("itemId"));
                        mine.set(i, gift);
                    }
                }
            }
            gift.put("targetNum", r.num("targetNum"));
            gift.put("actualNum", 0);
            return "添加成功";
        });
        server.on("/wishGift/delItem", r -> {
            List<Map<String, Object>> mine = ownWishes(r);
            String itemId = r.need("itemId");
            mine.removeIf(w -> "-1".equals(itemId) || itemId.equals(String.valueOf(w.get("itemId"))));
            return "删除成功";
        });
        server.on("/wishGift/add", r -> {
            if (ownWishes(r).isEmpty()) throw new TestServer.Fail(400, "至少需要添加一个心愿礼物哦~");
            server.room.operate(r.caller(), "hasOpenWishGift", true);
            return "创建成功";
        });
        // situation puzzles: the owner puts the room in puzzle mode (roomModeType 8) with a puzzle of the list, starts
        // another, shows the answer or closes the mode; each step tells the room (custom message 82: 821 a puzzle
        // started, 822 the answer shown, 823 closed), whose members then ask the state
        TestServer.Route puzzleList = server.route("/room/situationPuzzle/listSituationPuzzles");
        server.on("/room/situationPuzzle/enableMode", r -> startPuzzle(r, puzzleList));
        server.on("/room/situationPuzzle/startNewPuzzle", r -> {
            if (!puzzles.containsKey(ownRoom(r))) throw new TestServer.Fail(400, "未开启海龟汤模式");
            return startPuzzle(r, puzzleList);
        });
        server.on("/room/situationPuzzle/showPuzzleAnswer", r -> {
            long room = ownRoom(r);
            Map<String, Object> puzzle = puzzles.get(room);
            if (puzzle == null) throw new TestServer.Fail(400, "未开启海龟汤模式");
            puzzle.put("puzzleStage", 2);
            tellRoom(room, CustomAttachment.CUSTOM_MSG_PUZZLE, CustomAttachment.CUSTOM_MSG_SUB_PUZZLE_ANWSER, puzzle);
            return null;
        });
        server.on("/room/situationPuzzle/closeMode", r -> {
            long room = ownRoom(r);
            if (puzzles.remove(room) == null) throw new TestServer.Fail(400, "未开启海龟汤模式");
            mode(room, 0);
            tellRoom(room, CustomAttachment.CUSTOM_MSG_PUZZLE, CustomAttachment.CUSTOM_MSG_SUB_PUZZLE_CLOSE, TestServer.obj("roomUid", room));
            return null;
        });
        server.on("/room/situationPuzzle/getRoomPuzzleState", r -> {
            Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
            if (room == null) throw new TestServer.Fail(404, "房间不存在");
            Map<String, Object> state = TestServer.obj("uid", room.get("uid"), "roomModeType", room.getOrDefault("roomModeType", 0));
            Map<String, Object> puzzle = puzzles.get((Long) room.get("uid"));
            if (puzzle != null) state.putAll(puzzle);
            return state;
        });
        // the monster in a room (MonsterInfo), while it stays
        server.on("/v1/monster/ongoing", r -> {
            Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
            Map<String, Object> monster = room == null ? null : monsters.get((Long) room.get("uid"));
            if (monster == null || (Long) monster.get("disappearTime") <= System.currentTimeMillis()) return null;
            Map<String, Object> now = new LinkedHashMap<>(monster);
            now.put("beforeDisappearSeconds", ((Long) monster.get("disappearTime") - System.currentTimeMillis()) / 1000);
            return now;
        });
        server.on("/roomPk/get", r -> {
            long room = r.num("roomUid");
            // a running PK, or a single rooms' PK whose result shows until an owner ends it
            Map<String, Object> round = activePk(room) != null ? activePk(room) : roundOf(room, 2);
            return round == null ? null : pkBean(round, room);
        });
        TestServer.Route sendGift = server.route("/gift/sendV4");
        server.on("/gift/sendV4", r -> {
            Object sent = sendGift.handle(r);
            Map<String, Object> info = server.room.roomInfo(r.num("roomUid", 0));
            Map<String, Object> round = info == null ? null : activePk((Long) info.get("uid"));
            if (round != null) {
                long side = (Long) info.get("uid"), amount = 0;
                Map<String, Object> gift = (Map<String, Object>) ((Map<String, Object>) sent).get("gift");
                for (String target : r.need("targetUids").split(",")) {
                    long each = ((Number) gift.get("goldPrice")).longValue() * r.num("giftNum");
                    amount += each;
                    add(round, "receive" + side, Long.parseLong(target.trim()), each);
                }
                add(round, "send" + side, r.caller(), amount);
                round.put("amount" + side, (Long) round.getOrDefault("amount" + side, 0L) + amount);
                tell(round, CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_UPDATE);
            }
            return sent;
        });
    }

    /** The first-charge offers (FirstChargeGoods) for the signed-in caller: the store's products with the rewards a first top-up brings. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> firstCharge(TestServer.Req r, TestServer.Route products) {
        r.caller();
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> p : (List<Map<String, Object>>) ((Map<String, Object>) products.handle(r)).get("list")) {
            goods.add(firstChargeGoods(p));
        }
        return goods;
    }

    /** A store product as a first-charge offer (FirstChargeGoods): its title and the rewards that its first top-up brings. */
    static Map<String, Object> firstChargeGoods(Map<String, Object> p) {
        return TestServer.obj("chargeProdId", String.valueOf(p.get("chargeProdId")), "chargeMoney", String.valueOf(p.get("money")),
                "chargeProdTitle", "首充" + p.get("money") + "元", "chargeProdDesc", p.get("prodName") + "\\n再送座驾", "isFinishCharge", false,
                "firstChargeRewardList", List.of(TestServer.obj("showText", p.get("prodName"), "showTime", ""),
                        TestServer.obj("showText", "座驾", "showTime", "7天")));
    }

    /** The gifts a wish may ask for at a level: 1 below 100 diamonds, 2 below 1000, 3 the dearer ones (the gift catalogue's). */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> wishGifts(TestServer.Req r, String level) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) ((Map<String, Object>) giftList.handle(r)).get("normalGift")) {
            int price = ((Number) g.get("goldPrice")).intValue();
            if (String.valueOf(price < 100 ? 1 : price < 1000 ? 2 : 3).equals(level)) {
                list.add(TestServer.obj("giftId", g.get("giftId"), "giftName", g.get("giftName"), "giftUrl", g.get("giftUrl"),
                        "goldPrice", price, "level", level));
            }
        }
        return list;
    }

    /** The owner's room's wish list (WishItemInfo), refused to others and once it was created today. */
    private List<Map<String, Object>> ownWishes(TestServer.Req r) {
        Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
        if (room == null || (Long) room.get("uid") != r.caller()) throw new TestServer.Fail(403, "只有房主可以操作心愿单");
        if (Boolean.TRUE.equals(room.get("hasOpenWishGift"))) throw new TestServer.Fail(400, "心愿单已创建,当日不能再进行操作!");
        return wishes.computeIfAbsent((Long) room.get("uid"), k -> new ArrayList<>());
    }

    /**
     * A room's own PK ends (the server's clock): the team with the higher score wins (0 on a draw), and the PK is kept in
     * the room's records. Each team: team (1 blue, 2 red), score, teamMembers (uid, nick, avatar, score).
     */
    public void endRoomPk(long roomUid, Map<String, Object> blue, Map<String, Object> red) {
        synchronized (server) {
            long blueScore = ((Number) blue.get("score")).longValue(), redScore = ((Number) red.get("score")).longValue();
            List<Map<String, Object>> teams = new ArrayList<>();
            teams.add(blue);
            teams.add(red);
            List<Map<String, Object>> records = roomPkRecords.computeIfAbsent(roomUid, k -> new ArrayList<>());
            records.add(0, TestServer.obj("pkId", roomUid + "-" + (records.size() + 1), "createTime", System.currentTimeMillis(),
                    "result", blueScore == redScore ? 0 : blueScore > redScore ? 1 : 2, "teams", teams));
        }
    }

    /** A room's wish list as the server holds it (WishItemInfo). */
    public List<Map<String, Object>> wishList(long roomUid) {
        synchronized (server) {
            return new ArrayList<>(wishes.getOrDefault(roomUid, new ArrayList<>()));
        }
    }

    /** Whether the room may be invited: to a single-room PK a single room (type 6), to a cross-room PK a permitted party room. */
    private static boolean mayPk(String pk, Map<String, Object> room) {
        boolean single = Long.valueOf(RoomInfo.ROOM_TYPE_SINGLE).equals(room.get("type"));
        return pk.equals("singleRoomPk") ? single : !single && Integer.valueOf(1).equals(room.get("isPermitRoom"));
    }

    /** Puts the room in a mode (7 cross-room PK, 8 situation puzzle, 0 none); its members are told (chat room info update, type 1). */
    private void mode(long room, int mode) {
        server.room.operate(room, "roomModeType", mode);
    }

    /** A new round, waiting for the invited room (status 0); gives its roundId. */
    private long newRound(String pk, long room, long target, long minutes, String message) {
        long roundId = pkRounds.size() + 1;
        pkRounds.put(roundId, TestServer.obj("roundId", roundId, "roomUid", room, "targetRoomUid", target, "inviteUid", room,
                "duration", minutes, "message", message, "single", pk.equals("singleRoomPk"), "status", 0));
        return roundId;
    }

    /** Both rooms go into PK (roomModeType 7) for the round's minutes, no longer waiting for a match, and are told the board. */
    private void startPk(Map<String, Object> round) {
        round.put("status", 1);
        round.put("endTime", System.currentTimeMillis() + (Long) round.get("duration") * 60000);
        for (String side : new String[]{"roomUid", "targetRoomUid"}) {
            long room = (Long) round.get(side);
            if (matching.remove(room) != null) server.room.operate(room, "pkMatchStartTime", 0L);
            mode(room, 7);
        }
        tell(round, CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_UPDATE);
    }

    /** The round the room is in PK now, or null. */
    private Map<String, Object> activePk(long room) {
        return roundOf(room, 1);
    }

    /** The room's round of the status, or null. */
    private Map<String, Object> roundOf(long room, int status) {
        for (Map<String, Object> round : pkRounds.values()) {
            if ((Integer) round.get("status") == status && ((Long) round.get("roomUid") == room || (Long) round.get("targetRoomUid") == room)) {
                return round;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void add(Map<String, Object> round, String rank, long uid, long amount) {
        ((Map<Long, Long>) round.computeIfAbsent(rank, k -> new HashMap<Long, Long>())).merge(uid, amount, Long::sum);
    }

    /** A rank list (RoomPkBean.RankBean) of the round, highest first. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> rank(Map<String, Object> round, String rank) {
        List<Map<String, Object>> list = new ArrayList<>();
        ((Map<Long, Long>) round.getOrDefault(rank, new HashMap<Long, Long>())).entrySet().stream()
                .sorted((x, y) -> Long.compare(y.getValue(), x.getValue())).forEach(e -> list.add(TestServer.obj(
                        "uid", String.valueOf(e.getKey()), "nick", server.profile(e.getKey()).get("nick"),
                        "avatar", server.profile(e.getKey()).get("avatar"), "amount", String.valueOf(e.getValue()))));
        return list;
    }

    /** The round as RoomPkBean reads it in room c: c is this room, a the other. */
    private Map<String, Object> pkBean(Map<String, Object> round, long c) {
        long a = (Long) round.get("roomUid") == c ? (Long) round.get("targetRoomUid") : (Long) round.get("roomUid");
        Map<String, Object> cRoom = server.room.roomInfo(c), aRoom = server.room.roomInfo(a);
        long cAmount = (Long) round.getOrDefault("amount" + c, 0L), aAmount = (Long) round.getOrDefault("amount" + a, 0L);
        return TestServer.obj("roundId", round.get("roundId"), "pkState", round.get("status"), "endTime", round.get("endTime"),
                "force", round.getOrDefault("force", false), "inviteRoomTitle", server.room.roomInfo((Long) round.get("roomUid")).get("title"),
                "winUid", round.getOrDefault("winUid", 0L), "inviteUid", round.get("inviteUid"), "pkDuration", round.get("duration"),
                "pkDesc", round.get("message"), "cUid", c, "cTitle", cRoom.get("title"), "cAvatar", cRoom.get("avatar"),
                "cAmount", cAmount, "cPercent", cAmount + aAmount == 0 ? 0.5 : (double) cAmount / (cAmount + aAmount),
                "crRank", rank(round, "receive" + c), "csRank", rank(round, "send" + c),
                "aUid", a, "aRoomId", aRoom.get("roomId"), "aMicStatus", 1, "aTitle", aRoom.get("title"),
                "aAvatar", aRoom.get("avatar"), "aAmount", aAmount, "arRank", rank(round, "receive" + a), "asRank", rank(round, "send" + a));
    }

    /** Tells both rooms' chat rooms the round, as a custom message (first 84) of the given second type. */
    private void tell(Map<String, Object> round, int second) {
        for (String side : new String[]{"roomUid", "targetRoomUid"}) {
            long room = (Long) round.get(side);
            tellRoom(room, CustomAttachment.CUSTOM_MSG_ROOM_PK, second, pkBean(round, room));
        }
    }

    /** Tells the room of the owner (its chat room) a custom message of the given types and data. */
    void tellRoom(long room, int first, int second, Object data) {
        String json = server.gson.toJson(TestServer.obj("first", first, "second", second, "data", data));
        // the attachment as the app's IM client reads it (its own parser)
        MsgAttachment attachment = new CustomAttachParser().parse(json);
        NimServer.get().receiveChatRoomMessage(ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(server.room.roomInfo(room).get("roomId")), attachment));
    }

    /** The room of roomUid (its owner's uid or roomId), which the caller must own; gives the owner's uid. */
    private long ownRoom(TestServer.Req r) {
        Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
        if (room == null || (Long) room.get("uid") != r.caller()) throw new TestServer.Fail(403, "只有房主可以操作");
        return (Long) room.get("uid");
    }

    /** Puts the room in puzzle mode with the puzzle of puzzleId from the list, its riddle playing (stage 1), and tells the room. */
    @SuppressWarnings("unchecked")
    private Object startPuzzle(TestServer.Req r, TestServer.Route puzzleList) {
        long room = ownRoom(r);
        Map<String, Object> chosen = null;
        for (Map<String, Object> p : (List<Map<String, Object>>) puzzleList.handle(r)) {
            if (String.valueOf(p.get("id")).equals(r.need("puzzleId"))) chosen = p;
        }
        if (chosen == null) throw new TestServer.Fail(404, "剧本不存在");
        puzzles.put(room, TestServer.obj("puzzleId", chosen.get("id"), "puzzleTitle", chosen.get("puzzleTitle"),
                "puzzleRiddle", chosen.get("riddle"), "puzzleAnswer", chosen.get("answer"), "puzzleStage", 1));
        mode(room, 8);
        tellRoom(room, CustomAttachment.CUSTOM_MSG_PUZZLE, CustomAttachment.CUSTOM_MSG_SUB_PUZZLE_START, puzzles.get(room));
        return null;
    }

    /**
     * A monster appears in the owner's room for some seconds (the monster event's own timing): the room is told
     * (custom message 17/171, status 2), and its members then ask /v1/monster/ongoing; gives its id.
     */
    public long monsterAppears(long owner, String name, int seconds) {
        synchronized (server) {
            long now = System.currentTimeMillis();
            Map<String, Object> monster = TestServer.obj("monsterId", nextMonster++, "monsterName", name, "monsterStatus", 2,
                    "notifyMessage", name + "出现了", "appearRoomUid", owner, "beforeAppearSeconds", 0L,
                    "appearTime", now, "disappearTime", now + seconds * 1000L, "beforeDisappearSeconds", (long) seconds);
            monsters.put(owner, monster);
            tellRoom(owner, CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING, CustomAttachment.CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING, monster);
            return (Long) monster.get("monsterId");
        }
    }

    /** The round's time is up (the server's clock): the side with more diamonds wins (0 on a draw), and both rooms are told. */
    public void finishPk(long roundId) {
        finish(roundId, false);
    }

    /** The round is ended early by force (the operators): no side wins, and both rooms are told the scores as they stand. */
    public void forceFinishPk(long roundId) {
        finish(roundId, true);
    }

    private void finish(long roundId, boolean force) {
        synchronized (server) {
            Map<String, Object> round = pkRounds.get(roundId);
            long c = (Long) round.get("roomUid"), a = (Long) round.get("targetRoomUid");
            long cAmount = (Long) round.getOrDefault("amount" + c, 0L), aAmount = (Long) round.getOrDefault("amount" + a, 0L);
            round.put("status", 2);
            round.put("force", force);
            round.put("winUid", force || cAmount == aAmount ? 0L : cAmount > aAmount ? c : a);
            if (Boolean.TRUE.equals(round.get("single"))) {
                // single rooms keep the board with the result (84/8411) until an owner ends the PK
                tell(round, CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_RESULT);
                return;
            }
            mode(c, 0);
            mode(a, 0);
            tell(round, CustomAttachment.CUSTOM_MSG_SUB_ROOM_PK_FINISH);
        }
    }

    /** A single room's random match has found no other room in time (the server's clock): it stops waiting, and its owner is told (84/8415). */
    public void matchTimesOut(long owner) {
        synchronized (server) {
            if (matching.remove(owner) == null) throw new IllegalStateException("no match waiting in " + owner);
            server.room.operate(owner, "pkMatchStartTime", 0L);
            tellRoom(owner, CustomAttachment.CUSTOM_MSG_ROOM_PK, CustomAttachment.CUSTOM_MSG_SUB_SINGLE_ROOM_PK_MATCH_TIMEOUT, TestServer.obj("cUid", owner));
        }
    }

    /** A cross-room PK round as the server holds it; null when there is none of that id. */
    public Map<String, Object> pkRound(long roundId) {
        synchronized (server) {
            Map<String, Object> round = pkRounds.get(roundId);
            return round == null ? null : new LinkedHashMap<>(round);
        }
    }
}
