package com.dratavan.testserver;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the broadcaster centre, at the paths and with
 * the fields of BroadcasterModel (BroadcasterCenterInfo, RankUserInfo, RankGiftInfo, TaskInfo). Everything is
 * worked out from the gifts the broadcaster received ({@link WalletHandlers}' gift income bills): the income of
 * today, this week (from Monday) and this month, the grade by all income ({@link #GRADES}), the senders' rank
 * (type 1 this week, 2 all time) with each sender's gift wall, and the growth tasks (a daily and a weekly
 * gift-income task in phases, {@link #DAY_TARGETS} and {@link #WEEK_TARGETS}). The broadcast income of the same
 * periods is the part received while broadcasting: in the broadcaster's own room while it was a single anchor's room.
 */
public class BroadcasterHandlers {

    static final long[] DAY_TARGETS = {100, 500, 1000}, WEEK_TARGETS = {1000, 5000, 10000};
    /** Grade names by the all-time income they need. */
    static final String[] GRADES = {"见习主播", "新星主播", "人气主播"};
    static final long[] GRADE_INCOME = {0, 1000, 10000};

    private final WalletHandlers wallet;

    BroadcasterHandlers(TestServer server, WalletHandlers wallet) {
        this.wallet = wallet;
        server.on("/anchorinfo/enterAnchorCenter", r -> {
            long uid = own(r);
            Map<String, Object> p = server.profile(uid);
            List<Object> open = new ArrayList<>();
            for (Map<String, Object> t : tasks(uid)) if (!t.get("currentPhase").equals(t.get("maxPhase"))) open.add(t);
            return TestServer.obj("uid", uid, "nickName", p.get("nick"), "avatar", p.get("avatar"),
                    "anchorGrade", grade(income(uid, LocalDate.MIN)),
                    "goldIncomeDay", String.valueOf(income(uid, LocalDate.now())),
                    "goldIncomeWeek", String.valueOf(income(uid, weekStart())),
                    "goldIncomeMonth", String.valueOf(income(uid, LocalDate.now().withDayOfMonth(1))),
                    "broadcastIncomeDay", String.valueOf(broadcastIncome(uid, LocalDate.now())),
                    "broadcastIncomeWeek", String.valueOf(broadcastIncome(uid, weekStart())),
                    "broadcastIncomeMonth", String.valueOf(broadcastIncome(uid, LocalDate.now().withDayOfMonth(1))),
                    "taskList", open);
        });
        server.on("/anchorinfo/giftTopRank", r -> {
            long uid = r.caller();
            LocalDate from = from(r.num("type"));
            Map<Long, Long> bySender = new LinkedHashMap<>();
            for (Map<String, Object> b : received(uid, from)) {
                bySender.merge((Long) b.get("targetUid"), value(b), Long::sum);
            }
            List<Map.Entry<Long, Long>> order = new ArrayList<>(bySender.entrySet());
            order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
            List<Object> rank = new ArrayList<>();
            for (Map.Entry<Long, Long> e : order) {
                Map<String, Object> p = server.profile(e.getKey());
                rank.add(TestServer.obj("uid", e.getKey(), "nickName", p.get("nick"), "avatar", p.get("avatar"),
                        "erbanNo", String.valueOf(p.get("erbanNo")), "giftList", wall(uid, e.getKey(), from)));
            }
            return rank;
        });
        server.on("/anchorinfo/giftWall", r -> wall(r.caller(), r.num("sendUid"), from(r.num("type"))));
        server.on("/anchorinfo/getAnchorGrowthTask", r -> {
            long uid = own(r);
            List<Map<String, Object>> all = tasks(uid);
            return TestServer.obj("uid", uid, "nickName", server.profile(uid).get("nick"), "isFrozen", "0",
                    "taskDayList", new ArrayList<>(all.subList(0, 1)), "taskWeekList", new ArrayList<>(all.subList(1, 2)),
                    "deExperDescVOList", new ArrayList<>());
        });
    }

    /** The caller, who sees only its own centre. */
    private static long own(TestServer.Req r) {
        long uid = r.caller();
        if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "只能查看自己的主播中心");
        return uid;
    }

    private static LocalDate weekStart() {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    private static LocalDate from(long type) {
        return type == 1 ? weekStart() : LocalDate.MIN;
    }

    private static long value(Map<String, Object> bill) {
        return ((Number) bill.get("diamondNum")).longValue();
    }

    /** The gift income bills of the user from that day on. */
    private List<Map<String, Object>> received(long uid, LocalDate from) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : wallet.billsOf(uid, WalletHandlers.BILL_GIFT_INCOME)) {
            LocalDate day = Instant.ofEpochMilli((Long) b.get("recordTime")).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!day.isBefore(from)) list.add(b);
        }
        return list;
    }

    private long income(long uid, LocalDate from) {
        long sum = 0;
        for (Map<String, Object> b : received(uid, from)) sum += value(b);
        return sum;
    }

    /** What the broadcaster received from that day on in their own room while it was a single anchor's room (type 6). */
    private long broadcastIncome(long uid, LocalDate from) {
        long sum = 0;
        for (Map<String, Object> b : received(uid, from)) {
            if (String.valueOf(uid).equals(b.get("roomUid")) && b.get("roomType") instanceof Number
                    && ((Number) b.get("roomType")).intValue() == RoomInfo.ROOM_TYPE_SINGLE) {
                sum += value(b);
            }
        }
        return sum;
    }

    /** What one sender gave the broadcaster since that day, a line a gift. */
    private List<Object> wall(long uid, long sender, LocalDate from) {
        Map<Object, Map<String, Object>> byGift = new LinkedHashMap<>();
        for (Map<String, Object> b : received(uid, from)) {
            if (sender != (Long) b.get("targetUid")) continue;
            Map<String, Object> g = byGift.computeIfAbsent(b.get("giftId"), k -> TestServer.obj("giftName",
                    b.get("giftName"), "picUrl", b.get("giftPic"), "num", 0L, "diamondVal", 0L));
            g.put("num", (Long) g.get("num") + ((Number) b.get("giftNum")).longValue());
            g.put("diamondVal", (Long) g.get("diamondVal") + value(b));
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> g : byGift.values()) {
            list.add(TestServer.obj("giftName", g.get("giftName"), "picUrl", g.get("picUrl"),
                    "num", String.valueOf(g.get("num")), "diamondVal", String.valueOf(g.get("diamondVal"))));
        }
        return list;
    }

    private static Map<String, Object> grade(long income) {
        int i = GRADE_INCOME.length - 1;
        while (income < GRADE_INCOME[i]) i--;
        return TestServer.obj("id", i + 1, "gradeName", GRADES[i], "needLevelSeq", i + 1, "picUrl", "");
    }

    /** The daily and the weekly task, with the phases reached. */
    private List<Map<String, Object>> tasks(long uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(task("今日收礼价值", income(uid, LocalDate.now()), DAY_TARGETS));
        list.add(task("本周收礼价值", income(uid, weekStart()), WEEK_TARGETS));
        return list;
    }

    private static Map<String, Object> task(String what, long done, long[] targets) {
        int phase = 0;
        while (phase < targets.length && done >= targets[phase]) phase++;
        long target = targets[Math.min(phase, targets.length - 1)];
        long prev = phase == 0 ? 0 : targets[phase - 1];
        long percent = Math.min(100, done * 100 / target);
        return TestServer.obj("taskDesc", what + "达到" + target + "钻石", "currentPhase", String.valueOf(phase),
                "maxPhase", String.valueOf(targets.length), "currentTargetVal", String.valueOf(target),
                "prevTargetVal", String.valueOf(prev), "percent", String.valueOf(percent),
                "addExperienceVal", String.valueOf(10 * (phase + 1)), "extraVal", String.valueOf(done));
    }
}
