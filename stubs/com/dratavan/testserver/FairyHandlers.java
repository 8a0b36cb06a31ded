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
 * app reads as "buy tickets first".
 */
public class FairyHandlers {

    static final int CODE_NO_TICKETS = 211188;
    static final int NEED_LUCK = 100;

    private final Map<Long, Integer> tickets = new LinkedHashMap<>();
    private final Map<Long, Integer> luck = new LinkedHashMap<>();
    private final List<Map<String, Object>> pool = new ArrayList<>();
    private int nextPrize;

    FairyHandlers(TestServer s) {
        s.on("/act/seize-treasure/draw/pool/list", r -> pool);
        s.on("/act/seize-treasure/user/draw/info", r -> drawInfo(r.caller()));
        s.on("/act/seize-treasure/draw", r -> draw(r.caller(), (int) r.num("drawNum")));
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
            won.add(prize);
        }
        return won;
    }
}
