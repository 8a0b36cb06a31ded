package com.dratavan.testserver;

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
 * operators' {@link #addFairy}) into the user's fairies ("my fairies", by level), and makes a catch record.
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
    private final TestServer s;

    FairyHandlers(TestServer s) {
        this.s = s;
        s.on("/act/seize-treasure/draw/pool/list", r -> pool);
        s.on("/act/seize-treasure/user/draw/info", r -> drawInfo(r.caller()));
        s.on("/act/seize-treasure/draw", r -> draw(r.caller(), (int) r.num("drawNum")));
        s.on("/act/seize-treasure/user/forest/info", r -> {
            long uid = r.caller();
            Map<String, Object> u = s.profile(uid);
            int[] mine = balls(uid);
            return TestServer.obj("uid", uid, "erbanNo", u.get("erbanNo"), "nick", u.get("nick"), "avatar", u.get("avatar"),
                    "lowBallNum", String.valueOf(mine[0]), "middleBallNum", String.valueOf(mine[1]),
                    "highBallNum", String.valueOf(mine[2]));
        });
        s.on("/act/seize-treasure/draw/forest/item", r -> forest.getOrDefault((int) r.num("poolLevel"), new ArrayList<>()));
        s.on("/act/seize-treasure/forest/draw", r -> catchFairies(r.caller(), (int) r.num("drawNum"), (int) r.num("poolLevel")));
        s.on("/act/seize-treasure/forest/draw/record", r -> r.page(catches.getOrDefault(r.caller(), new ArrayList<>())));
        s.on("/act/seize-treasure/elf/user/info", r -> {
            long uid = r.caller();
            Map<String, Object> u = s.profile(uid);
            Map<String, Object> info = TestServer.obj("nick", u.get("nick"), "avatar", u.get("avatar"), "chipNum", 0);
            String[] names = {"lowElves", "middleElves", "highElves"};
            for (int level = 1; level <= 3; level++) {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> f : forest.getOrDefault(level, new ArrayList<>())) {
                    int num = fairies.getOrDefault(uid, new LinkedHashMap<>()).getOrDefault((Long) f.get("rewardId"), 0);
                    if (num > 0) mine.add(TestServer.obj("elfId", f.get("rewardId"), "elfNum", num, "elfLevel", level,
                            "elfName", f.get("rewardName"), "elfPicUrl", f.get("rewardPicUrl"), "selectedNum", 0));
                }
                info.put(names[level - 1], mine);
            }
            return info;
        });
    }

    /** A ball of the level (1 low, 2 middle, 3 high) as a prize of the draw's pool. */
    public void addBall(String name, int level) {
        addPrize(name, level);
        pool.get(pool.size() - 1).put("rewardType", "ball");
    }

    /** A fairy of the level (1 to 3) in the forest, as the operators put it in; gives its id. */
    public long addFairy(String name, int level) {
        synchronized (s) {
            List<Map<String, Object>> list = forest.computeIfAbsent(level, k -> new ArrayList<>());
            long id = 1000L * level + list.size() + 1;
            list.add(TestServer.obj("rewardId", id, "rewardName", name, "rewardNum", 1, "rewardLevel", level,
                    "rewardPicUrl", "", "rewardType", "elf", "rewardUnit", "只", "poolLevel", level));
            return id;
        }
    }

    /** How many of the fairy the user has. */
    public int fairies(long uid, long fairyId) {
        synchronized (s) {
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
