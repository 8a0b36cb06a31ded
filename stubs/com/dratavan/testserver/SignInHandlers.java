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
 * switches the reminder on and off. Days are the server's calendar days ({@link #passDays} moves its clock on).
 * The radish rewards go to the user's radish wallet (/radish/wallet/get) with a record each (/radish/record/get).
 * Once in a round a missed day of it may be signed later (/sign/replenish): for {@link #REPLENISH_PRICE} radish, or,
 * when the operators set the make-up's kind to sharing ({@link #setReplenishType}, type 1), for a share of the sign-in;
 * each total reward (7, 14, 21, 28 days signed in the round) is received once (/sign/receiveTotalReward); on the
 * round's last day the gold pool is split among the users who signed in that day, each drawing an equal share
 * of what is left into their diamonds (/sign/drawGold). /sign/shareImage draws the share picture, served under /files/.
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
    public static final int REPLENISH_PRICE = 20;
    /** The make-up's kinds (ReplenishSignInfo's type): paid in radish, or made up by sharing the sign-in. */
    public static final int REPLENISH_BY_RADISH = 0, REPLENISH_BY_SHARE = 1;
    /** The make-up's kind, as the operators set it. */
    private int replenishType = REPLENISH_BY_RADISH;
    /** The users who used the round's make-up, the total rewards each received, and each one's draw of the pool. */
    private final java.util.Set<Long> replenished = new java.util.HashSet<>();
    private final Map<Long, java.util.Set<Integer>> received = new HashMap<>();
    private final Map<Long, Long> drawn = new HashMap<>();
    /** Days the server's clock was moved on. */
    private int shift;
    private final TestServer server;

    SignInHandlers(TestServer server, WalletHandlers wallet) {
        this.server = server;
        server.on("/sign/share", r -> {
            own(r);
            return null;
        });
        server.on("/sign/replenishInfo", r -> {
            missed(own(r), (int) r.num("signDay"));
            return TestServer.obj("price", replenishType == REPLENISH_BY_SHARE ? 0 : REPLENISH_PRICE, "type", replenishType);
        });
        server.on("/sign/replenish", r -> {
            long uid = own(r);
            int day = (int) r.num("signDay");
            missed(uid, day);
            // made up by sharing: the share the app made before asking is the make-up's price
            if (replenishType != REPLENISH_BY_SHARE) {
                if (radish.getOrDefault(uid, 0L) < REPLENISH_PRICE) throw new TestServer.Fail(400, "萝卜不足");
                addRadish(uid, -REPLENISH_PRICE, "补签");
            }
            replenished.add(uid);
            return signOn(uid, roundStart.get(uid).plusDays(day - 1), day);
        });
        server.on("/sign/receiveTotalReward", r -> {
            long uid = own(r);
            int day = (int) r.num("id");
            boolean total = false;
            for (int d : TOTAL_DAYS) total |= d == day;
            if (!total) throw new TestServer.Fail(404, "奖励不存在");
            if (signedDays(uid).size() < day) throw new TestServer.Fail(400, "累计签到" + day + "天才能领取");
            if (!received.computeIfAbsent(uid, k -> new java.util.HashSet<>()).add(day)) throw new TestServer.Fail(400, "已经领取过了");
            addRadish(uid, prizeNum(day), "累计签到" + day + "天奖励");
            return TestServer.obj("prizeName", prizeName(day), "prizePic", null, "signDays", day);
        });
        server.on("/sign/drawGold", r -> {
            long uid = own(r);
            if (drawState(uid) != 1) throw new TestServer.Fail(400, "现在不能瓜分奖池");
            int sharers = 0;
            for (long u : new ArrayList<>(signed.keySet())) if (drawState(u) == 1) sharers++;
            long share = pool / sharers;
            pool -= share;
            drawn.put(uid, share);
            wallet.credit(uid, share);
            return TestServer.obj("goldNum", share);
        });
        server.on("/sign/shareImage", r -> {
            long uid = own(r);
            String days = r.str("day"), reward = r.str("reward");
            if (r.num("shareType") == 1) {
                days = signedDays(uid).size() + "天";
                reward = signedDays(uid).contains(today()) ? prizeName(todaySignDay(uid)) : "";
            }
            String svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"540\" height=\"300\"><rect width=\"540\" height=\"300\""
                    + " fill=\"#9B40FC\"/><text x=\"30\" y=\"120\" font-size=\"32\" fill=\"#FFFFFF\">" + server.profile(uid).get("nick")
                    + " 签到" + days + "</text><text x=\"30\" y=\"190\" font-size=\"32\" fill=\"#FFFFFF\">" + reward + "</text></svg>";
            return server.publish("sign-share-" + uid + "-" + System.nanoTime() + ".svg", svg.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        server.on("/sign/doSign", r -> sign(own(r)));
        server.on("/sign/baseInfo", r -> detail(own(r)));
        server.on("/sign/getNotice", r -> new ArrayList<>());
        server.on("/sign/rewardTodayNotice", r -> {
            long uid = own(r);
            int week = (todaySignDay(uid) - 1) / 7 * 7;
            List<Object> list = new ArrayList<>();
            for (int day = week + 1; day <= week + 7; day++) list.add(reward(uid, day, true));
            return list;
        });
        server.on("/sign/rewardTotalNotice", r -> {
            long uid = own(r);
            List<Object> list = new ArrayList<>();
            for (int day : TOTAL_DAYS) list.add(reward(uid, day, false));
            return list;
        });
        server.on("/radish/wallet/get", r -> TestServer.obj("uid", own(r), "amount", radish.getOrDefault(own(r), 0L)));
        server.on("/radish/record/get", r -> {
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
        server.on("/sign/remind", r -> {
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

    /** The server's calendar day. */
    private LocalDate today() {
        return LocalDate.now().plusDays(shift);
    }

    /** Moves the server's clock on by the days (a test's own call: the days pass). */
    public void passDays(int days) {
        synchronized (server) {
            shift += days;
        }
    }

    /** The operators set the make-up's kind ({@link #REPLENISH_BY_RADISH} or {@link #REPLENISH_BY_SHARE}). */
    public void setReplenishType(int type) {
        synchronized (server) {
            replenishType = type;
        }
    }

    /** The days the user signed in the current round. */
    public TreeSet<LocalDate> signedDays(long uid) {
        LocalDate start = roundStart.get(uid);
        if (start != null && ChronoUnit.DAYS.between(start, today()) >= ROUND_DAYS) {
            roundStart.remove(uid);
            signed.remove(uid);
            replenished.remove(uid);
            received.remove(uid);
            drawn.remove(uid);
        }
        return signed.computeIfAbsent(uid, k -> new TreeSet<>());
    }

    /** The day of the round that today is (1 to ROUND_DAYS); 1 before the round starts. */
    private int todaySignDay(long uid) {
        signedDays(uid);
        LocalDate start = roundStart.get(uid);
        return start == null ? 1 : (int) ChronoUnit.DAYS.between(start, today()) + 1;
    }

    private Object sign(long uid) {
        LocalDate today = today();
        if (signedDays(uid).contains(today)) throw new TestServer.Fail(400, "今天已经签到过了");
        roundStart.putIfAbsent(uid, today);
        return signOn(uid, today, todaySignDay(uid));
    }

    /** Signs the day (the round's day number) with its reward; every sign-in adds to the pool. */
    private Object signOn(long uid, LocalDate date, int day) {
        signedDays(uid).add(date);
        pool += POOL_PER_SIGN;
        addRadish(uid, prizeNum(day), "签到奖励");
        return TestServer.obj("prizeName", prizeName(day), "signGoldNum", POOL_PER_SIGN);
    }

    /** Adds radish to the user's (taken when negative), with its record. */
    private void addRadish(long uid, int amount, String describe) {
        radish.merge(uid, (long) amount, Long::sum);
        radishRecords.computeIfAbsent(uid, k -> new ArrayList<>()).add(TestServer.obj("sign", amount < 0 ? "-" : "+",
                "amount", Math.abs(amount), "describeStr", describe, "createTime", System.currentTimeMillis()));
    }

    /** Refuses a make-up of the day (of the round) unless it was missed and the round's make-up is not used. */
    private void missed(long uid, int day) {
        if (!canReplenish(uid)) throw new TestServer.Fail(400, "本轮已用完补签机会");
        if (day < 1 || day >= todaySignDay(uid) || signedDays(uid).contains(roundStart.get(uid).plusDays(day - 1))) {
            throw new TestServer.Fail(400, "这一天不需要补签");
        }
    }

    /** Whether the user may make up a day: a day of the round before today is missed, and the make-up is unused. */
    private boolean canReplenish(long uid) {
        return !replenished.contains(uid) && roundStart.get(uid) != null && signedDays(uid).size() < todaySignDay(uid)
                - (signedDays(uid).contains(today()) ? 0 : 1);
    }

    /** The round's day of the draw: its last. */
    private LocalDate drawDate(long uid) {
        return roundStart.get(uid) == null ? null : roundStart.get(uid).plusDays(ROUND_DAYS - 1);
    }

    /** 2 when the user drew from the pool this round; 1 when they may (the draw day, signed in today); else 0. */
    private int drawState(long uid) {
        signedDays(uid);
        if (drawn.containsKey(uid)) return 2;
        return today().equals(drawDate(uid)) && signedDays(uid).contains(today()) ? 1 : 0;
    }

    private Object detail(long uid) {
        TreeSet<LocalDate> days = signedDays(uid);
        int today = todaySignDay(uid);
        boolean isSign = days.contains(today());
        LocalDate draw = drawDate(uid);
        return TestServer.obj("totalDay", days.size(),
                "drawGoldDate", draw == null ? null : draw.getMonthValue() + "月" + draw.getDayOfMonth() + "日",
                "drawGoldNum", drawn.getOrDefault(uid, 0L), "isDrawGold", drawState(uid),
                "showGoldNum", pool, "showText", isSign ? prizeName(today) : null, "signPrizeName", prizeName(today),
                "signRemind", remind.getOrDefault(uid, false) ? 1 : 0, "todaySignDay", today,
                "canReplenishSign", canReplenish(uid), "isSign", isSign ? 1 : 0);
    }

    /** A day's reward (got when that day was signed), or a total reward (got once received). */
    private Map<String, Object> reward(long uid, int day, boolean daily) {
        LocalDate start = roundStart.get(uid);
        boolean got = daily ? start != null && signedDays(uid).contains(start.plusDays(day - 1))
                : received.getOrDefault(uid, new java.util.HashSet<>()).contains(day);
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
