package com.dratavan.testserver;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the treasure fairy draw, at the paths and
 * with the fields of TreasureFairyModel (PrizeInfo, DrawInfo). Draw tickets are only given by a test
 * ({@link #giveTickets}); a draw spends one ticket per draw, adds as much luck, and hands out the pool's
 * prizes in turn from the pool a test sets ({@link #addPrize}). Too few tickets answer 211188, the code the
 * app reads as "buy tickets first". A ball drawn ({@link #addBall}: low 1, middle 2, high 3) goes to the user's
 * balls, which the forest spends: each ball of a level catches the next fairy of that level's forest pool (the
 * operators' {@link #addFairy}) into the user's fairies ("my fairies", by level: each fairy of the level in its place,
 * with how many the user holds, none too), and makes a catch record.
 * A fairy is sent to a friend (a mutual follow), or asked of one, with an IM message (FairySendAttachment) from the
 * sender (whose own copy says what they did); a send moves it and makes a record for both. A trial spends three fairies of its level (1 or 2) and gives
 * the next fairy of the level above, in turn. The exchange pages (the operators' {@link #addExchangeGift} by fairies:
 * one gift a level for one each of the level's first five fairies, and {@link #addChipGift} by chips, which only a
 * test gives: {@link #giveChips}) spend what an item costs and keep a record.
 */
public class FairyHandlers {

    static final int CODE_NO_TICKETS = 211188;
    static final int NEED_LUCK = 100;

    private final Map<Long, Integer> tickets = new LinkedHashMap<>();
    private final Map<Long, Integer> luck = new LinkedHashMap<>();
    private final List<Map<String, Object>> pool = new ArrayList<>();
    private int nextPrize;
    /** Each user's balls by level (index 0 low, 1 middle, 2 high). */
    private final Map<Long, int[]> balls = new LinkedHashMap<>();
    /** The forest's fairies by level (1 to 3), caught in turn; each user's fairies (fairy id to the number); each user's catches, newest first. */
    private final Map<Integer, List<Map<String, Object>>> forest = new LinkedHashMap<>();
    private final Map<Long, Map<Long, Integer>> fairies = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, Object>>> catches = new LinkedHashMap<>();
    private final Map<Integer, Integer> nextCatch = new LinkedHashMap<>();
    /** Each user's chips; the trials' next fairy of each level; the exchange items by fairies and by chips. */
    private final Map<Long, Integer> chips = new LinkedHashMap<>();
    private final Map<Integer, Integer> nextTrial = new LinkedHashMap<>();
    private final List<Map<String, Object>> elfGifts = new ArrayList<>(), chipGifts = new ArrayList<>();
    /** Each user's sends (type 2 sent, 1 received), trials and exchanges, newest first. */
    private final Map<Long, List<Map<String, Object>>> sends = new LinkedHashMap<>(), trials = new LinkedHashMap<>(),
            exchanges = new LinkedHashMap<>();
    private int nextRecord = 1;
    private final TestServer server;

    FairyHandlers(TestServer server) {
        this.server = server;
        server.on("/act/seize-treasure/draw/pool/list", r -> pool);
        server.on("/act/seize-treasure/user/draw/info", r -> drawInfo(r.caller()));
        server.on("/act/seize-treasure/draw", r -> draw(r.caller(), (int) r.num("drawNum")));
        server.on("/act/seize-treasure/user/forest/info", r -> {
            long uid = r.caller();
            Map<String, Object> u = server.profile(uid);
            int[] mine = balls(uid);
            return TestServer.obj("uid", uid, "erbanNo", u.get("erbanNo"), "nick", u.get("nick"), "avatar", u.get("avatar"),
                    "lowBallNum", String.valueOf(mine[0]), "middleBallNum", String.valueOf(mine[1]),
                    "highBallNum", String.valueOf(mine[2]));
        });
        server.on("/act/seize-treasure/draw/forest/item", r -> forest.getOrDefault((int) r.num("poolLevel"), new ArrayList<>()));
        server.on("/act/seize-treasure/forest/draw", r -> catchFairies(r.caller(), (int) r.num("drawNum"), (int) r.num("poolLevel")));
        server.on("/act/seize-treasure/forest/draw/record", r -> r.page(catches.getOrDefault(r.caller(), new ArrayList<>())));
        server.on("/act/seize-treasure/elf/user/info", r -> {
            long uid = r.caller();
            Map<String, Object> u = server.profile(uid);
            Map<String, Object> info = TestServer.obj("nick", u.get("nick"), "avatar", u.get("avatar"), "chipNum", chips(uid));
            String[] names = {"lowElves", "middleElves", "highElves"};
            for (int level = 1; level <= 3; level++) {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> f : forest.getOrDefault(level, new ArrayList<>())) {
                    int num = fairies.getOrDefault(uid, new LinkedHashMap<>()).getOrDefault((Long) f.get("rewardId"), 0);
                    mine.add(TestServer.obj("elfId", f.get("rewardId"), "elfNum", num, "elfLevel", level,
                            "elfName", f.get("rewardName"), "elfPicUrl", f.get("rewardPicUrl"), "selectedNum", 0));
                }
                info.put(names[level - 1], mine);
            }
            return info;
        });
        server.on("/act/seize-treasure/elf/send", r -> {
            long uid = r.caller(), target = r.num("targetUid");
            Map<String, Object> fairy = friendsFairy(uid, target, r.num("elfId"));
            if (fairies(uid, r.num("elfId")) < 1) throw new TestServer.Fail(400, "精灵数量不足");
            fairies.get(uid).merge(r.num("elfId"), -1, Integer::sum);
            fairies.computeIfAbsent(target, k -> new LinkedHashMap<>()).merge(r.num("elfId"), 1, Integer::sum);
            sendRecord(uid, target, 2, fairy);
            sendRecord(target, uid, 1, fairy);
            tell(uid, target, CustomAttachment.CUSTOM_MSG_SUB_FAIRY_SEND, "赠送了你一张“" + fairy.get("rewardName") + "”精灵卡", fairy);
            return "赠送成功";
        });
        server.on("/act/seize-treasure/elf/askFor", r -> {
            long uid = r.caller(), target = r.num("targetUid");
            Map<String, Object> fairy = friendsFairy(uid, target, r.num("elfId"));
            tell(uid, target, CustomAttachment.CUSTOM_MSG_SUB_FAIRY_ASK_FOR, "向你索要一张“" + fairy.get("rewardName") + "”精灵卡", fairy);
            return "索要成功";
        });
        server.on("/act/seize-treasure/elf/record", r -> r.page(sends.getOrDefault(r.caller(), new ArrayList<>())));
        server.on("/act/seize-treasure/elf/compound", r -> trial(r.caller(),
                JsonParser.parseString(new String(r.raw(), StandardCharsets.UTF_8)).getAsJsonObject()));
        server.on("/act/seize-treasure/elf/compound/record", r -> r.page(trials.getOrDefault(r.caller(), new ArrayList<>())));
        server.on("/act/seize-treasure/convert/elf/list", r -> elfGifts);
        server.on("/act/seize-treasure/convert/chip/list", r -> chipGifts);
        server.on("/act/seize-treasure/convert", r -> exchange(r.caller(), r.num("itemId")));
        server.on("/act/seize-treasure/convert/record", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> e : exchanges.getOrDefault(r.caller(), new ArrayList<>())) {
                if (((Number) e.get("type")).longValue() == r.num("convertType")) list.add(e);
            }
            return r.page(list);
        });
    }

    /** A gift of the level's exchange page, for one each of the level's first five fairies; gives its item id. */
    public long addExchangeGift(int level, String name, int diamonds) {
        synchronized (server) {
            long id = 100 + elfGifts.size() + 1;
            elfGifts.add(TestServer.obj("itemId", id, "level", level, "expendNum", 5, "rewardId", (int) id, "rewardName", name,
                    "rewardNum", 1, "rewardPicUrl", "", "rewardShowValue", String.valueOf(diamonds), "rewardUnit", "个",
                    "rewardType", "gift", "type", 1));
            return id;
        }
    }

    /** A prize of the chip exchange page, for chipNum chips; gives its item id. */
    public long addChipGift(String name, int chipNum) {
        synchronized (server) {
            long id = 200 + chipGifts.size() + 1;
            chipGifts.add(TestServer.obj("itemId", id, "level", 0, "expendNum", chipNum, "rewardId", (int) id, "rewardName", name,
                    "rewardNum", 1, "rewardPicUrl", "", "rewardShowValue", "", "rewardUnit", "个", "rewardType", "prop", "type", 2));
            return id;
        }
    }

    /** Gives a user fairy chips (as the events would). */
    public void giveChips(long uid, int count) {
        synchronized (server) {
            chips.merge(uid, count, Integer::sum);
        }
    }

    public int chips(long uid) {
        synchronized (server) {
            return chips.getOrDefault(uid, 0);
        }
    }

    /** The forest's fairy of the id (null: none). */
    private Map<String, Object> fairy(long fairyId) {
        for (List<Map<String, Object>> level : forest.values()) {
            for (Map<String, Object> f : level) if ((Long) f.get("rewardId") == fairyId) return f;
        }
        return null;
    }

    /** The fairy that the user sends to, or asks of, the target, who must be a friend (a mutual follow). */
    private Map<String, Object> friendsFairy(long uid, long target, long fairyId) {
        server.profile(target);
        if (!server.user.friends(uid, target)) throw new TestServer.Fail(400, "只能和好友互送精灵");
        Map<String, Object> fairy = fairy(fairyId);
        if (fairy == null) throw new TestServer.Fail(404, "精灵不存在");
        return fairy;
    }

    private void sendRecord(long uid, long other, int type, Map<String, Object> fairy) {
        Map<String, Object> o = server.profile(other);
        sends.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, TestServer.obj("recordId", nextRecord++, "type", type,
                "createTime", System.currentTimeMillis(), "elfId", fairy.get("rewardId"), "elfName", fairy.get("rewardName"),
                "elfPicUrl", fairy.get("rewardPicUrl"), "targetUid", other, "targetNick", o.get("nick"), "targetAvatar", o.get("avatar")));
    }

    /** The IM message (FairySendAttachment) from the user to the target about the fairy: the target's copy and the user's own. */
    private void tell(long uid, long target, int second, String content, Map<String, Object> fairy) {
        Map<String, Object> me = server.profile(uid);
        JSONObject data = new JSONObject();
        data.put("msgContent", me.get("nick") + content);
        data.put("elfPicUrl", fairy.get("rewardPicUrl"));
        data.put("uid", uid);
        data.put("nick", me.get("nick"));
        data.put("elfId", fairy.get("rewardId"));
        data.put("elfName", fairy.get("rewardName"));
        NimServer.get().receiveCustom(String.valueOf(uid), String.valueOf(target),
                new CustomAttachParser().parse(CustomAttachParser.packData(CustomAttachment.CUSTOM_MSG_FAIRY, second, data)));
        // the sender's own copy tells what they did: "你赠送了<the friend>一张…"
        data.put("msgContent", "你" + content.replaceFirst("你", String.valueOf(server.profile(target).get("nick"))));
        IMMessage message = MessageBuilder.createCustomMessage(String.valueOf(target), SessionTypeEnum.P2P,
                new CustomAttachParser().parse(CustomAttachParser.packData(CustomAttachment.CUSTOM_MSG_FAIRY, second, data)));
        message.setFromAccount(String.valueOf(uid));
        NimServer.get().keepSent(message);
    }

    /** A trial (FairyTestParam): three of the user's fairies of its level are spent for the next fairy of the level above. */
    private Map<String, Object> trial(long uid, JsonObject param) {
        int level = param.get("level").getAsInt();
        Map<Long, Integer> spent = new LinkedHashMap<>();
        for (JsonElement e : param.getAsJsonArray("expendList")) {
            spent.merge(e.getAsJsonObject().get("elfId").getAsLong(), e.getAsJsonObject().get("elfNum").getAsInt(), Integer::sum);
        }
        int count = 0;
        for (Map.Entry<Long, Integer> e : spent.entrySet()) {
            Map<String, Object> f = fairy(e.getKey());
            if (f == null || ((Number) f.get("rewardLevel")).intValue() != level) throw new TestServer.Fail(400, "精灵等级不对");
            if (fairies(uid, e.getKey()) < e.getValue()) throw new TestServer.Fail(400, "精灵数量不足");
            count += e.getValue();
        }
        if (count != 3 || (level != 1 && level != 2)) throw new TestServer.Fail(400, "试炼需要三只精灵");
        List<Map<String, Object>> above = forest.get(level + 1);
        if (above == null || above.isEmpty()) throw new TestServer.Fail(500, "没有更高级的精灵");
        List<Map<String, Object>> expend = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : spent.entrySet()) {
            fairies.get(uid).merge(e.getKey(), -e.getValue(), Integer::sum);
            Map<String, Object> f = fairy(e.getKey());
            expend.add(TestServer.obj("elfId", e.getKey(), "elfNum", e.getValue(), "elfLevel", level, "elfName", f.get("rewardName"),
                    "elfPicUrl", f.get("rewardPicUrl"), "selectedNum", 0));
        }
        Map<String, Object> got = above.get((nextTrial.merge(level + 1, 1, Integer::sum) - 1) % above.size());
        fairies.get(uid).merge((Long) got.get("rewardId"), 1, Integer::sum);
        trials.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, TestServer.obj("recordId", nextRecord++, "compoundLevel", level,
                "createTime", System.currentTimeMillis(), "elfLevel", level + 1, "elfName", got.get("rewardName"), "expendList", expend));
        return TestServer.obj("elfId", got.get("rewardId"), "elfNum", 1, "elfLevel", level + 1, "elfName", got.get("rewardName"),
                "elfPicUrl", got.get("rewardPicUrl"), "selectedNum", 0);
    }

    /** An exchange of the item: by fairies (one each of its level's first five) or by chips; gives the item got. */
    private Map<String, Object> exchange(long uid, long itemId) {
        Map<String, Object> item = null;
        for (Map<String, Object> g : elfGifts) if (((Number) g.get("itemId")).longValue() == itemId) item = g;
        for (Map<String, Object> g : chipGifts) if (((Number) g.get("itemId")).longValue() == itemId) item = g;
        if (item == null) throw new TestServer.Fail(404, "兑换项不存在");
        int level = ((Number) item.get("level")).intValue(), cost = ((Number) item.get("expendNum")).intValue();
        if (((Number) item.get("type")).intValue() == 1) {
            List<Map<String, Object>> list = forest.getOrDefault(level, new ArrayList<>());
            if (list.size() < cost) throw new TestServer.Fail(400, "精灵数量不足");
            for (Map<String, Object> f : list.subList(0, cost)) {
                if (fairies(uid, (Long) f.get("rewardId")) < 1) throw new TestServer.Fail(400, "精灵数量不足");
            }
            for (Map<String, Object> f : list.subList(0, cost)) fairies.get(uid).merge((Long) f.get("rewardId"), -1, Integer::sum);
        } else {
            if (chips(uid) < cost) throw new TestServer.Fail(400, "碎片数量不足");
            chips.merge(uid, -cost, Integer::sum);
        }
        Map<String, Object> got = new LinkedHashMap<>(item);
        got.put("createTime", System.currentTimeMillis());
        got.put("convertLevel", level);
        exchanges.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, got);
        return got;
    }

    /** A ball of the level (1 low, 2 middle, 3 high) as a prize of the draw's pool. */
    public void addBall(String name, int level) {
        addPrize(name, level);
        pool.get(pool.size() - 1).put("rewardType", "ball");
    }

    /** A fairy of the level (1 to 3) in the forest, as the operators put it in; gives its id. */
    public long addFairy(String name, int level) {
        synchronized (server) {
            List<Map<String, Object>> list = forest.computeIfAbsent(level, k -> new ArrayList<>());
            long id = 1000L * level + list.size() + 1;
            list.add(TestServer.obj("rewardId", id, "rewardName", name, "rewardNum", 1, "rewardLevel", level,
                    "rewardPicUrl", "", "rewardType", "elf", "rewardUnit", "只", "poolLevel", level));
            return id;
        }
    }

    /** How many of the fairy the user has. */
    public int fairies(long uid, long fairyId) {
        synchronized (server) {
            return fairies.getOrDefault(uid, new LinkedHashMap<>()).getOrDefault(fairyId, 0);
        }
    }

    private int[] balls(long uid) {
        return balls.computeIfAbsent(uid, k -> new int[3]);
    }

    /** Spends drawNum balls of the level, each catching the level's next fairy. */
    private List<Map<String, Object>> catchFairies(long uid, int drawNum, int level) {
        if (drawNum <= 0 || level < 1 || level > 3) throw new TestServer.Fail(400, "参数不对");
        if (balls(uid)[level - 1] < drawNum) throw new TestServer.Fail(400, "精灵球数量不足");
        List<Map<String, Object>> list = forest.get(level);
        if (list == null || list.isEmpty()) throw new TestServer.Fail(500, "森林里没有精灵");
        balls(uid)[level - 1] -= drawNum;
        List<Map<String, Object>> caught = new ArrayList<>();
        for (int i = 0; i < drawNum; i++) {
            int next = nextCatch.merge(level, 1, Integer::sum) - 1;
            Map<String, Object> fairy = new LinkedHashMap<>(list.get(next % list.size()));
            fairy.put("drawTime", System.currentTimeMillis());
            fairies.computeIfAbsent(uid, k -> new LinkedHashMap<>()).merge((Long) fairy.get("rewardId"), 1, Integer::sum);
            catches.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, fairy);
            caught.add(fairy);
        }
        return caught;
    }

    /** Gives a user draw tickets (as the event that sells them would). */
    public void giveTickets(long uid, int count) {
        tickets.merge(uid, count, Integer::sum);
    }

    public int tickets(long uid) {
        return tickets.getOrDefault(uid, 0);
    }

    /** A prize of the pool, shown in the next free cell of the home screen. */
    public void addPrize(String name, int level) {
        pool.add(TestServer.obj("rewardId", pool.size() + 1, "rewardName", name, "rewardNum", 1, "rewardPicUrl", "",
                "rewardLevel", level, "rewardType", "prop", "rewardUnit", "个", "itemIndex", pool.size()));
    }

    private Map<String, Object> drawInfo(long uid) {
        return TestServer.obj("drawTicketNum", tickets(uid), "luckyNum", luck.getOrDefault(uid, 0), "needLuckyNum", NEED_LUCK);
    }

    private List<Map<String, Object>> draw(long uid, int drawNum) {
        if (drawNum <= 0) throw new TestServer.Fail(400, "次数不对");
        if (tickets(uid) < drawNum) throw new TestServer.Fail(CODE_NO_TICKETS, "夺宝券不足");
        if (pool.isEmpty()) throw new TestServer.Fail(500, "奖池为空");
        tickets.merge(uid, -drawNum, Integer::sum);
        luck.merge(uid, drawNum, Integer::sum);
        List<Map<String, Object>> won = new ArrayList<>();
        for (int i = 0; i < drawNum; i++) {
            Map<String, Object> prize = new LinkedHashMap<>(pool.get(nextPrize++ % pool.size()));
            prize.put("drawTime", System.currentTimeMillis());
            if ("ball".equals(prize.get("rewardType"))) balls(uid)[Math.min(3, Math.max(1, (Integer) prize.get("rewardLevel"))) - 1]++;
            won.add(prize);
        }
        return won;
    }
}
