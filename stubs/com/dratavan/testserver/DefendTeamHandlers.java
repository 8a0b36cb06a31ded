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

    private final TestServer server;
    private final WalletHandlers wallet;
    /** Owner uid to manifesto, for each opened team. */
    private final Map<Long, String> manifestos = new LinkedHashMap<>();
    /** Members who keep their guarding hidden (the team page's secret switch). */
    private final Map<Long, Boolean> secrets = new LinkedHashMap<>();
    /** Owner uid to the members' uids, in joining order. */
    private final Map<Long, List<Long>> members = new LinkedHashMap<>();
    /** Member uid to the owner whose team badge the member wears (one at a time). */
    private final Map<Long, Long> badges = new LinkedHashMap<>();

    DefendTeamHandlers(TestServer server, WalletHandlers wallet) {
        this.server = server;
        this.wallet = wallet;
        server.on("/guardsteam/guardsCardInfo", r -> TestServer.obj("giftId", CARD_GIFT_ID, "giftName", "守护卡",
                "goldPrice", String.valueOf(CARD_PRICE), "diamonds", String.valueOf(CARD_PRICE), "picUrl", ""));
        server.on("/guardsteam/updateManifesto", r -> {
            long owner = r.caller();
            manifestos.put(owner, r.need("manifesto"));
            // the owner's profile card shows the team (UserInfo's isHaveTeam, teamDataCardVO)
            Map<String, Object> p = server.profile(owner);
            p.put("isHaveTeam", true);
            p.put("teamDataCardVO", TestServer.obj("guardsName", teamName(owner), "avatarList", new ArrayList<>()));
            return "success";
        });
        server.on("/guardsteam/updateUserSecret", r -> {
            secrets.put(r.caller(), Boolean.parseBoolean(r.need("isSecret")));
            return "success";
        });
        server.on("/guardsteam/myGuardsTeamMain", r -> {
            long owner = r.num("mainUid");
            Map<String, Object> p = server.profile(owner);
            List<Long> team = members.getOrDefault(owner, new ArrayList<>());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("guardsTeamOwnerInfoDto", TestServer.obj("uid", owner, "nick", p.get("nick"),
                    "avatar", p.get("avatar"), "manifesto", manifestos.getOrDefault(owner, ""), "guardsTotalRank", 0,
                    "guardsName", teamName(owner)));
            info.put("isHave", manifestos.containsKey(owner));
            info.put("isJoin", team.contains(r.caller()));
            info.put("isSecret", secrets.getOrDefault(r.caller(), false));
            info.put("totalNum", team.size());
            info.put("totalRankList", memberList(team, owner));
            info.put("weekRankList", memberList(team, owner));
            return info;
        });
        server.on("/guardsteam/myGuardsTeamMainMember", r -> {
            long owner = r.num("mainUid");
            return r.page(memberList(members.getOrDefault(owner, new ArrayList<>()), owner));
        });
        server.on("/guardsteam/myJoinGuardsTeamList", r -> {
            long uid = r.num("mainUid");
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Long, List<Long>> t : members.entrySet()) {
                if (!t.getValue().contains(uid)) continue;
                Map<String, Object> p = server.profile(t.getKey());
                Map<String, Object> joined = progress(uid, t.getKey());
                joined.putAll(TestServer.obj("uid", t.getKey(), "nick", p.get("nick"), "avatar", p.get("avatar"),
                        "manifesto", manifestos.get(t.getKey()), "isWear", t.getKey().equals(badges.get(uid))));
                list.add(joined);
            }
            return r.page(list);
        });
        server.on("/gift/sendV4", r -> r.num("giftId") == CARD_GIFT_ID ? join(r, wallet) : wallet.send(r));
        // a member wears a joined team's badge (taking off the one worn before), or takes it off
        server.on("/guardsteam/wearBadge", r -> {
            long uid = r.caller();
            long owner = r.num("mainUid");
            if (!members.getOrDefault(owner, new ArrayList<>()).contains(uid)) throw new TestServer.Fail(404, "你还不是TA的守护者");
            if (Boolean.parseBoolean(r.need("isWear"))) badges.put(uid, owner);
            else badges.remove(uid, owner);
            return "success";
        });
        server.on("/guardsteam/guardsTaskList", r -> tasks(r.caller(), r.num("mainUid")));
    }

    /**
     * A member's page in a team: the owner, the member's level (experience is the diamonds of the gifts the
     * member sent the owner, {@link #LEVEL_EXP} to reach each level) and today's tasks (a gift to the owner,
     * and gifts worth {@link #TASK_DIAMONDS} diamonds).
     */
    private Object tasks(long uid, long owner) {
        if (!members.getOrDefault(owner, new ArrayList<>()).contains(uid)) throw new TestServer.Fail(404, "你还不是TA的守护者");
        long today = 0;
        java.time.LocalDate now = java.time.LocalDate.now();
        for (Map<String, Object> b : gifts(uid, owner)) {
            if (java.time.Instant.ofEpochMilli((Long) b.get("recordTime")).atZone(java.time.ZoneId.systemDefault())
                    .toLocalDate().equals(now)) today += ((Number) b.get("goldNum")).longValue();
        }
        Map<String, Object> o = server.profile(owner);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("guardsTeamOwnerInfoDto", TestServer.obj("uid", owner, "nick", o.get("nick"), "avatar", o.get("avatar"),
                "manifesto", manifestos.get(owner)));
        Map<String, Object> progress = progress(uid, owner);
        progress.put("uid", owner);
        info.put("guardsTeamInfoDto", progress);
        List<Object> list = new ArrayList<>();
        list.add(task("gift", "守护送礼", "今日为TA送出任意礼物", today > 0));
        list.add(task("gift" + TASK_DIAMONDS, "真爱守护", "今日为TA送礼价值达到" + TASK_DIAMONDS + "钻石", today >= TASK_DIAMONDS));
        info.put("taskList", list);
        return info;
    }

    /** The gifts (expense bills) the member sent the owner. */
    private List<Map<String, Object>> gifts(long uid, long owner) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : wallet.billsOf(uid, WalletHandlers.BILL_GIFT_EXPEND)) {
            if (owner == ((Number) b.get("targetUid")).longValue()) list.add(b);
        }
        return list;
    }

    /** The member's experience in the owner's team: the diamonds of the gifts sent the owner. */
    private long exp(long uid, long owner) {
        long exp = 0;
        for (Map<String, Object> b : gifts(uid, owner)) exp += ((Number) b.get("goldNum")).longValue();
        return exp;
    }

    /** The member's level (from 1) for the experience. */
    private static int level(long exp) {
        int level = 0;
        while (level < LEVEL_EXP.length - 1 && exp >= LEVEL_EXP[level]) level++;
        return level + 1;
    }

    /** The member's progress in the owner's team, as JoinedDefendInfo reads it: level, experience and its bounds, percent. */
    private Map<String, Object> progress(long uid, long owner) {
        long exp = exp(uid, owner);
        int level = level(exp);
        long start = level == 1 ? 0 : LEVEL_EXP[level - 2], end = LEVEL_EXP[level - 1];
        return TestServer.obj("currentAvatar", server.profile(uid).get("avatar"), "levelSeq", level,
                "myExper", String.valueOf(exp), "startExper", String.valueOf(start), "endExper", String.valueOf(end),
                "percent", Math.min(100.0, (exp - start) * 100.0 / (end - start)), "isDamp", false);
    }

    /** A team's name: its owner's. */
    private String teamName(long owner) {
        return server.profile(owner).get("nick") + "的守护团";
    }

    private static Map<String, Object> task(String code, String name, String desc, boolean done) {
        return TestServer.obj("taskCode", code, "taskName", name, "taskDesc", desc, "isComplete", done,
                "btnText", done ? "已完成" : "去完成", "routerType", 0, "isInRoom", false);
    }

    private Object join(TestServer.Req r, WalletHandlers wallet) {
        long uid = r.caller();
        long owner = Long.parseLong(r.need("targetUids").trim());
        if (owner == uid) throw new TestServer.Fail(400, "不能加入自己的守护团");
        server.profile(owner);
        if (!manifestos.containsKey(owner)) throw new TestServer.Fail(404, "TA还没有守护团");
        List<Long> team = members.computeIfAbsent(owner, k -> new ArrayList<>());
        if (team.contains(uid)) throw new TestServer.Fail(400, "已加入该守护团");
        if ((Double) wallet.walletOf(uid).get("diamondNum") < CARD_PRICE) {
            throw new TestServer.Fail(WalletHandlers.CODE_NO_BALANCE, "余额不足");
        }
        wallet.credit(uid, -CARD_PRICE);
        team.add(uid);
        Map<String, Object> me = server.profile(uid);
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"uid", "nick", "avatar"}) info.put(k, me.get(k));
        info.put("giftId", CARD_GIFT_ID);
        info.put("giftNum", 1);
        info.put("targetUsers", memberList(java.util.Collections.singletonList(owner), owner));
        info.put("currentTime", System.currentTimeMillis());
        return info;
    }

    /** The owner's team members as MemberInfo reads them, with their ids (erbanNo), guard values and levels. */
    private List<Object> memberList(List<Long> uids, long owner) {
        List<Object> list = new ArrayList<>();
        for (long uid : uids) {
            Map<String, Object> p = server.profile(uid);
            long exp = exp(uid, owner);
            list.add(TestServer.obj("uid", uid, "erbanNo", p.get("erbanNo"), "nick", p.get("nick"), "avatar", p.get("avatar"),
                    "gender", p.get("gender"), "rankVal", list.size() + 1, "guardsVal", String.valueOf(exp), "levelSeq", level(exp)));
        }
        return list;
    }
}
