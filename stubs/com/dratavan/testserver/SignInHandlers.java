package com.dratavan.testserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the daily sign-in, at the paths and with
 * the fields of SignInModel (SignInfo, SignDetailInfo, RewardNoticeInfo, DrawNoticeInfo). A round lasts
 * {@link #ROUND_DAYS} days from the user's first sign-in in it; each day of the round has its reward
 * (radish: {@link #PRIZE_DAY} a day, {@link #PRIZE_WEEK} on each seventh day), and every sign-in adds
 * {@link #POOL_PER_SIGN} diamonds to the shared gold pool. Signing twice a day is refused; POST /sign/remind
 * switches the reminder on and off. Days are the server's calendar days. The radish rewards go to the user's
 * radish wallet (/radish/wallet/get) with a record each (/radish/record/get).
 */
public class SignInHandlers {

    public static final int ROUND_DAYS = 28;
    static final int PRIZE_DAY = 10, PRIZE_WEEK = 50, POOL_PER_SIGN = 10;
    /** Days of the round whose total reward shows on the page. */
    private static final int[] TOTAL_DAYS = {7, 14, 21, 28};

    private final Map<Long, LocalDate> roundStart = new HashMap<>();
    private final Map<Long, TreeSet<LocalDate>> signed = new HashMap<>();
    private final Map<Long, Boolean> remind = new HashMap<>();
    private long pool;
    /** Each user's radish (the sign-in rewards) and its records, oldest first; type 2 of /radish/record/get is income. */
    private final Map<Long, Long> radish = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> radishRecords = new HashMap<>();
    static final int RADISH_INCOME = 2;

    SignInHandlers(TestServer s) {
        s.on("/sign/doSign", r -> sign(own(r)));
        s.on("/sign/baseInfo", r -> detail(own(r)));
        s.on("/sign/getNotice", r -> new ArrayList<>());
        s.on("/sign/rewardTodayNotice", r -> {
            long uid = own(r);
            int week = (todaySignDay(uid) - 1) / 7 * 7;
            List<Object> list = new ArrayList<>();
            for (int day = week + 1; day <= week + 7; day++) list.add(reward(uid, day, true));
            return list;
        });
        s.on("/sign/rewardTotalNotice", r -> {
            long uid = own(r);
            List<Object> list = new ArrayList<>();
            for (int day : TOTAL_DAYS) list.add(reward(uid, day, false));
            return list;
        });
        s.on("/radish/wallet/get", r -> TestServer.obj("uid", own(r), "amount", radish.getOrDefault(own(r), 0L)));
        s.on("/radish/record/get", r -> {
            long uid = own(r);
            String sign = r.num("type") == RADISH_INCOME ? "+" : "-";
            LocalDate day = r.num("date", 0) == 0 ? null : java.time.Instant.ofEpochMilli(r.num("date"))
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            List<Object> days = new ArrayList<>();
            List<Object> group = null;
            LocalDate last = null;
            List<Map<String, Object>> mine = radishRecords.getOrDefault(uid, new ArrayList<>());
            for (int i = mine.size() - 1; i >= 0; i--) {
                Map<String, Object> rec = mine.get(i);
                long at = (Long) rec.get("createTime");
                LocalDate d = java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                if (!sign.equals(rec.get("sign")) || (day != null && !d.equals(day))) continue;
                if (!d.equals(last)) {
                    group = new ArrayList<>();
                    // the day's key is its first millisecond, as the bill lists read it
                    days.add(TestServer.obj(String.valueOf(d.atStartOfDay(java.time.ZoneId.systemDefault())
                            .toInstant().toEpochMilli()), group));
                    last = d;
                }
                group.add(TestServer.obj("createTime", at, "describeStr", rec.get("describeStr"),
                        "amountStr", sign + rec.get("amount")));
            }
            return TestServer.obj("billList", days);
        });
        s.on("/sign/remind", r -> {
            long uid = own(r);
            remind.put(uid, !remind.getOrDefault(uid, false));
            return remind.get(uid);
        });
    }

    /** The caller, who may only act for itself. */
    private static long own(TestServer.Req r) {
        long uid = r.caller();
        if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "不能替他人签到");
        return uid;
    }

    /** The days the user signed in the current round. */
    public TreeSet<LocalDate> signedDays(long uid) {
        LocalDate start = roundStart.get(uid);
        if (start != null && ChronoUnit.DAYS.between(start, LocalDate.now()) >= ROUND_DAYS) {
            roundStart.remove(uid);
            signed.remove(uid);
        }
        return signed.computeIfAbsent(uid, k -> new TreeSet<>());
    }

    /** The day of the round that today is (1 to ROUND_DAYS); 1 before the round starts. */
    private int todaySignDay(long uid) {
        signedDays(uid);
        LocalDate start = roundStart.get(uid);
        return start == null ? 1 : (int) ChronoUnit.DAYS.between(start, LocalDate.now()) + 1;
    }

    private Object sign(long uid) {
        LocalDate today = LocalDate.now();
        TreeSet<LocalDate> days = signedDays(uid);
        if (days.contains(today)) throw new TestServer.Fail(400, "今天已经签到过了");
        roundStart.putIfAbsent(uid, today);
        days.add(today);
        pool += POOL_PER_SIGN;
        int prize = prizeNum(todaySignDay(uid));
        radish.merge(uid, (long) prize, Long::sum);
        radishRecords.computeIfAbsent(uid, k -> new ArrayList<>()).add(TestServer.obj("sign", "+", "amount", prize,
                "describeStr", "签到奖励", "createTime", System.currentTimeMillis()));
        return TestServer.obj("prizeName", prizeName(todaySignDay(uid)), "signGoldNum", POOL_PER_SIGN);
    }

    private Object detail(long uid) {
        TreeSet<LocalDate> days = signedDays(uid);
        int today = todaySignDay(uid);
        boolean isSign = days.contains(LocalDate.now());
        return TestServer.obj("totalDay", days.size(), "drawGoldDate", null, "drawGoldNum", 0, "isDrawGold", 0,
                "showGoldNum", pool, "showText", isSign ? prizeName(today) : null, "signPrizeName", prizeName(today),
                "signRemind", remind.getOrDefault(uid, false) ? 1 : 0, "todaySignDay", today,
                "canReplenishSign", false, "isSign", isSign ? 1 : 0);
    }

    /** A day's reward (got when that day was signed), or a total reward (none is received here). */
    private Map<String, Object> reward(long uid, int day, boolean daily) {
        LocalDate start = roundStart.get(uid);
        boolean got = daily && start != null && signedDays(uid).contains(start.plusDays(day - 1));
        return TestServer.obj("signDays", day, "id", day, "prizeName", prizeName(day), "prizeImgUrl", null,
                "prizeNum", prizeNum(day), "receiveStatus", got ? 1 : 0);
    }

    private static int prizeNum(int day) {
        return day % 7 == 0 ? PRIZE_WEEK : PRIZE_DAY;
    }

    private static String prizeName(int day) {
        return prizeNum(day) + "萝卜";
    }
}
