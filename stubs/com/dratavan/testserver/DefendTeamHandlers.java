package com.dratavan.testserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the defend (guard) teams, at the paths and
 * with the fields of DefendTeamModel (DefendGiftInfo, DefendTeamInfo, MemberInfo). A user's team opens when
 * its owner writes a manifesto (/guardsteam/updateManifesto); another user joins it by sending the owner the
 * guard card gift ({@link #CARD_GIFT_ID}, {@link #CARD_PRICE} diamonds) through /gift/sendV4, which is paid
 * from the sender's wallet; every other gift goes on to {@link WalletHandlers}.
 */
public class DefendTeamHandlers {

    public static final int CARD_GIFT_ID = 900, CARD_PRICE = 520;
    /** Experience each member level ends at; the task of gifts worth TASK_DIAMONDS a day. */
    static final long[] LEVEL_EXP = {100, 500, 2000};
    static final long TASK_DIAMONDS = 100;

    private final TestServer s;
    /** Owner uid to manifesto, for each opened team. */
    private final Map<Long, String> manifestos = new LinkedHashMap<>();
    /** Members who keep their guarding hidden (the team page's secret switch). */
    private final Map<Long, Boolean> secrets = new LinkedHashMap<>();
    /** Owner uid to the members' uids, in joining order. */
    private final Map<Long, List<Long>> members = new LinkedHashMap<>();

    DefendTeamHandlers(TestServer s, WalletHandlers wallet) {
        this.s = s;
        s.on("/guardsteam/guardsCardInfo", r -> TestServer.obj("giftId", CARD_GIFT_ID, "giftName", "守护卡",
                "goldPrice", String.valueOf(CARD_PRICE), "diamonds", String.valueOf(CARD_PRICE), "picUrl", ""));
        s.on("/guardsteam/updateManifesto", r -> {
            manifestos.put(r.caller(), r.need("manifesto"));
            return "success";
        });
        s.on("/guardsteam/updateUserSecret", r -> {
            secrets.put(r.caller(), Boolean.parseBoolean(r.need("isSecret")));
            return "success";
        });
        s.on("/guardsteam/myGuardsTeamMain", r -> {
            long owner = r.num("mainUid");
            Map<String, Object> p = s.profile(owner);
            List<Long> team = members.getOrDefault(owner, new ArrayList<>());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("guardsTeamOwnerInfoDto", TestServer.obj("uid", owner, "nick", p.get("nick"),
                    "avatar", p.get("avatar"), "manifesto", manifestos.getOrDefault(owner, ""), "guardsTotalRank", 0));
            info.put("isHave", manifestos.containsKey(owner));
            info.put("isJoin", team.contains(r.caller()));
            info.put("isSecret", secrets.getOrDefault(r.caller(), false));
            info.put("totalNum", team.size());
            info.put("totalRankList", memberList(team));
            info.put("weekRankList", memberList(team));
            return info;
        });
        s.on("/guardsteam/myGuardsTeamMainMember",
                r -> r.page(memberList(members.getOrDefault(r.num("mainUid"), new ArrayList<>()))));
        s.on("/guardsteam/myJoinGuardsTeamList", r -> {
            long uid = r.num("mainUid");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, List<Long>> t : members.entrySet()) {
                if (!t.getValue().contains(uid)) continue;
                Map<String, Object> p = s.profile(t.getKey());
                list.add(TestServer.obj("uid", t.getKey(), "nick", p.get("nick"), "avatar", p.get("avatar"),
                        "manifesto", manifestos.get(t.getKey())));
            }
            return r.page(list);
        });
        s.on("/gift/sendV4", r -> r.num("giftId") == CARD_GIFT_ID ? join(r, wallet) : wallet.send(r));
        s.on("/guardsteam/guardsTaskList", r -> tasks(r.caller(), r.num("mainUid"), wallet));
    }

    /**
     * A member's page in a team: the owner, the member's level (experience is the diamonds of the gifts the
     * member sent the owner, {@link #LEVEL_EXP} to reach each level) and today's tasks (a gift to the owner,
     * and gifts worth {@link #TASK_DIAMONDS} diamonds).
     */
    private Object tasks(long uid, long owner, WalletHandlers wallet) {
        if (!members.getOrDefault(owner, new ArrayList<>()).contains(uid)) throw new TestServer.Fail(404, "你还不是TA的守护者");
        long exp = 0, today = 0;
        java.time.LocalDate now = java.time.LocalDate.now();
        for (Map<String, Object> b : wallet.billsOf(uid, WalletHandlers.BILL_GIFT_EXPEND)) {
            if (owner != ((Number) b.get("targetUid")).longValue()) continue;
            long value = ((Number) b.get("goldNum")).longValue();
            exp += value;
            if (java.time.Instant.ofEpochMilli((Long) b.get("recordTime")).atZone(java.time.ZoneId.systemDefault())
                    .toLocalDate().equals(now)) today += value;
        }
        int level = 0;
        while (level < LEVEL_EXP.length - 1 && exp >= LEVEL_EXP[level]) level++;
        long start = level == 0 ? 0 : LEVEL_EXP[level - 1], end = LEVEL_EXP[level];
        Map<String, Object> me = s.profile(uid), o = s.profile(owner);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("guardsTeamOwnerInfoDto", TestServer.obj("uid", owner, "nick", o.get("nick"), "avatar", o.get("avatar"),
                "manifesto", manifestos.get(owner)));
        info.put("guardsTeamInfoDto", TestServer.obj("uid", owner, "currentAvatar", me.get("avatar"), "levelSeq", level + 1,
                "myExper", String.valueOf(exp), "startExper", String.valueOf(start), "endExper", String.valueOf(end),
                "percent", Math.min(100.0, (exp - start) * 100.0 / (end - start)), "isDamp", false));
        List<Object> list = new ArrayList<>();
        list.add(task("gift", "守护送礼", "今日为TA送出任意礼物", today > 0));
        list.add(task("gift" + TASK_DIAMONDS, "真爱守护", "今日为TA送礼价值达到" + TASK_DIAMONDS + "钻石", today >= TASK_DIAMONDS));
        info.put("taskList", list);
        return info;
    }

    private static Map<String, Object> task(String code, String name, String desc, boolean done) {
        return TestServer.obj("taskCode", code, "taskName", name, "taskDesc", desc, "isComplete", done,
                "btnText", done ? "已完成" : "去完成", "routerType", 0, "isInRoom", false);
    }

    private Object join(TestServer.Req r, WalletHandlers wallet) {
        long uid = r.caller();
        long owner = Long.parseLong(r.need("targetUids").trim());
        if (owner == uid) throw new TestServer.Fail(400, "不能加入自己的守护团");
        s.profile(owner);
        if (!manifestos.containsKey(owner)) throw new TestServer.Fail(404, "TA还没有守护团");
        List<Long> team = members.computeIfAbsent(owner, k -> new ArrayList<>());
        if (team.contains(uid)) throw new TestServer.Fail(400, "已加入该守护团");
        if ((Double) wallet.walletOf(uid).get("diamondNum") < CARD_PRICE) {
            throw new TestServer.Fail(WalletHandlers.CODE_NO_BALANCE, "余额不足");
        }
        wallet.credit(uid, -CARD_PRICE);
        team.add(uid);
        Map<String, Object> me = s.profile(uid);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"uid", "nick", "avatar"}) info.put(k, me.get(k));
        info.put("giftId", CARD_GIFT_ID);
        info.put("giftNum", 1);
        info.put("targetUsers", memberList(java.util.Collections.singletonList(owner)));
        info.put("currentTime", System.currentTimeMillis());
        return info;
    }

    private List<Object> memberList(List<Long> uids) {
        List<Object> list = new ArrayList<>();
        for (long uid : uids) {
            Map<String, Object> p = s.profile(uid);
            list.add(TestServer.obj("uid", uid, "nick", p.get("nick"), "avatar", p.get("avatar"),
                    "gender", p.get("gender"), "rankVal", list.size() + 1));
        }
        return list;
    }
}
