package com.dratavan.testserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the treasure box (keys, draws, each user's draw records, the pool's rule, and the rankings of
 * who opened most boxes today / yesterday),
 * halls (a user's hall, members, managers, removing members, quitting) and families (games, the user's family (/family/my), its money and
 * game switches (/family/simpleInfo, set by {@link #setFamilySwitches}), the family as
 * the caller sees it (with its groups: the family teams of {@link MessagesHandlers}), joining it or one of its groups,
 * leaving it, the plaza of all families, its members, the patriarch's edits and invitations, and family coins: a member's
 * own ({@link #giveFamilyCoins}), contributed to the family's money, which the patriarch transfers to a member, with the
 * bill of both), at the paths and with the fields of TreasureBoxModel, HallModel and the family presenters; and masters
 * and apprentices (MentoringRelationshipModel: whether the user may take apprentices, the results marquee, the masters'
 * ranking, the user's masters and apprentices, picking up
 * or grabbing an apprentice from those who seek a master ({@link #seekMaster}), the mission steps between the two ({@link #missionSteps};
 * the mission gifts are paid from the wallet), and the apprentice's answer that builds the relation). Keys are
 * only given by a test ({@link #giveKeys}); a draw spends them and hands out the prizes in turn from the
 * pool a test sets ({@link #addPrize}). Halls and families are made by a test ({@link #addHall},
 * {@link #addFamily}).
 */
public class GamesHandlers {

    private final TestServer server;
    private final Map<Long, Integer> keys = new LinkedHashMap<>();
    private final List<Map<String, Object>> prizes = new ArrayList<>();
    /** boxes each user opened, by day (the box rankings of today and yesterday). */
    private final Map<java.time.LocalDate, Map<Long, Long>> opened = new LinkedHashMap<>();
    private int nextPrize;
    /** Each user's prizes drawn, newest first, with their prizeId (place in the pool, from 1) and createTime. */
    private final Map<Long, List<Map<String, Object>>> draws = new LinkedHashMap<>();
    /** hallId to its members (MemberInfo), the owner first; roleType 1 owner, 2 manager, 3 member. */
    final Map<Long, List<Map<String, Object>>> halls = new LinkedHashMap<>();
    final Map<Long, String> hallNames = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> families = new LinkedHashMap<>();
    private final List<Map<String, Object>> familyGames = new ArrayList<>();
    /** family coins: each member's own, each family's money, and the records (newest first) of contributions and transfers. */
    private final Map<String, Map<Long, Double>> familyCoins = new LinkedHashMap<>();
    private final Map<String, Double> familyMoney = new LinkedHashMap<>();
    /** What a family's money is called. */
    static final String MONEY_NAME = "家族币";
    /** The operators' level from which a room shows its treasure box (the start-up config's openBoxSwitchLevelNo). */
    public static final int BOX_OPEN_LEVEL = 5;
    /** The operators' level from which a room shows its radish pool (the start-up config's linearlyPoolOpenLevel). */
    public static final int RADISH_OPEN_LEVEL = 5;
    /** users the family invited, in order. */
    private final Map<String, List<Long>> familyInvites = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> familyBills = new LinkedHashMap<>();
    /** master uid to its apprentices, in the order they were taken. */
    private final Map<Long, List<Long>> apprentices = new LinkedHashMap<>();
    /** users who seek a master, in the order they asked. */
    private final List<Long> seekers = new ArrayList<>();
    /** "master:apprentice" to the mission steps done between them, in order. */
    private final Map<String, List<String>> missions = new LinkedHashMap<>();

    GamesHandlers(TestServer server) {
        this.server = server;
        // treasure box
        server.on("/box/getKeyInfo", r -> TestServer.obj("keyNum", keys.getOrDefault(r.num("uid"), 0), "keyPrice", 20));
        server.on("/box/draw", r -> draw(r.num("uid"), (int) r.num("keyNum")));
        server.on("/box/rankings", r -> TestServer.obj("rankVos", r.page(ranking(java.time.LocalDate.now().minusDays(r.num("datetype") - 1)))));
        // the user's own draws, newest first (BoxRecordInfo), and the pool's prizes with the share of draws each one gets (BoxRuleInfo)
        server.on("/box/drawrecord", r -> r.page(draws.getOrDefault(r.num("uid"), new ArrayList<>())));
        TestServer.Route giftList = server.route("/gift/listV4");
        server.on("/box/getOpenBoxRule", r -> {
            List<Map<String, Object>> rules = new ArrayList<>();
            for (int i = 0; i < prizes.size(); i++) {
                Map<String, Object> gift = giftOf(prizes.get(i), giftList.handle(r));
                rules.add(TestServer.obj("prizeId", i + 1, "prizeName", prizes.get(i).get("prizeName"),
                        "prizeUrl", prizes.get(i).get("prizeImgUrl"), "platformValue", gift == null ? 0 : gift.get("goldPrice"),
                        "showRate", 100.0 / prizes.size()));
            }
            return rules;
        });
        // halls
        server.on("/clan/getUserHallAndClan", r -> {
            long uid = r.num("uid");
            for (Map.Entry<Long, List<Map<String, Object>>> e : halls.entrySet()) {
                Map<String, Object> me = find(e.getValue(), uid);
                if (me == null) continue;
                Map<String, Object> owner = e.getValue().get(0);
                return TestServer.obj("hall", TestServer.obj("hallId", e.getKey(), "ownerUid", owner.get("uid"),
                        "hallName", hallNames.get(e.getKey()), "roleType", me.get("roleType"),
                        "ownerAvatar", owner.get("avatar")), "clan", server.halls.clanOf(uid, e.getKey()));
            }
            return TestServer.obj("hall", null, "clan", server.halls.clanOf(uid, 0));
        });
        server.on("/hall/getAllMembers", r -> members(r.page(hall(r.num("hallId")))));
        server.on("/hall/getHallManager", r -> {
            List<Map<String, Object>> managers = new ArrayList<>();
            for (Map<String, Object> m : hall(r.num("hallId"))) if (role(m) == 2) managers.add(m);
            return members(managers);
        });
        server.on("/hall/setManager", r -> setRole(r, 2));
        server.on("/hall/removeManager", r -> setRole(r, 3));
        server.on("/hall/remove", r -> {
            long uid = r.num("uid"), target = r.num("targetUid");
            for (List<Map<String, Object>> list : halls.values()) {
                Map<String, Object> me = find(list, uid), them = find(list, target);
                if (me == null || them == null) continue;
                if (role(me) >= role(them) || role(me) == 3) throw new TestServer.Fail(403, "没有权限");
                list.remove(them);
                return null;
            }
            throw new TestServer.Fail(404, "成员不在厅内");
        });
        server.on("/hall/quit", r -> {
            long uid = r.num("uid");
            for (List<Map<String, Object>> list : halls.values()) {
                Map<String, Object> me = find(list, uid);
                if (me != null && role(me) != 1) {
                    list.remove(me);
                    return null;
                }
            }
            throw new TestServer.Fail(400, "不能退出");
        });
        mentoring();
        // families
        server.on("/family/game/list", r -> r.page(familyGames));
        server.on("/family/info", r -> {
            Map<String, Object> f = withMoney(family(r.need("familyId")));
            Map<String, Object> me = null;
            for (Object m : (List<?>) f.get("members")) {
                if (((Number) ((Map<?, ?>) m).get("uid")).longValue() == r.num("uid", 0)) me = (Map<String, Object>) m;
            }
            f.put("enterStatus", me == null ? 0 : 1);
            f.put("position", me == null ? 0 : me.get("position"));
            // a member's family coins are her own, as /family/money/info gives them
            if (me != null && !Objects.equals(me.get("position"), 10)) {
                f.put("familyMoney", coins(r.need("familyId")).getOrDefault(r.num("uid"), 0.0));
            }
            f.put("groups", server.messages.familyGroups((String) f.get("familyId"), r.num("uid", 0)));
            return f;
        });
        server.on("/family/simpleInfo", r -> {
            Map<String, Object> f = family(r.need("familyId"));
            return TestServer.obj("familyId", f.get("familyId"), "familyName", f.get("familyName"),
                    "openMoney", Boolean.TRUE.equals(f.get("openMoney")), "openGame", Boolean.TRUE.equals(f.get("openGame")));
        });
        server.on("/family/my", r -> {
            for (Map<String, Object> f : families.values()) {
                for (Object m : (List<?>) f.get("members")) {
                    if (((Number) ((Map<?, ?>) m).get("uid")).longValue() == r.num("uid")) return withMoney(f);
                }
            }
            return null;
        });
        server.on("/family/apply", r -> {
            Map<String, Object> f = family(r.need("familyId"));
            long uid = r.num("uid");
            server.profile(uid);
            for (Map<String, Object> other : families.values()) {
                for (Object m : (List<?>) other.get("members")) {
                    if (((Number) ((Map<?, ?>) m).get("uid")).longValue() == uid) throw new TestServer.Fail(400, "需要退出当前家族才可以加入!");
                }
            }
            @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) f.get("members");
            list.add(familyMember(uid, 0));
            f.put("memberCount", list.size());
            return "加入成功";
        });
        server.on("/family/exit", r -> {
            String id = r.need("familyId");
            long uid = r.num("uid");
            if (position(id, uid) == 10) throw new TestServer.Fail(403, "族长不能退出家族");
            List<Map<String, Object>> list = (List<Map<String, Object>>) family(id).get("members");
            list.removeIf(m -> ((Number) m.get("uid")).longValue() == uid);
            family(id).put("memberCount", list.size());
            return "退出成功";
        });
        // the family plaza: every family, in the order made
        server.on("/family/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : families.values()) list.add(withMoney(f));
            return r.page(list);
        });
        // a group (family team) joined from the family home: a member joins an open group at once; an outsider joins
        // the family with it when neither asks for verification; otherwise the application waits for the group
        server.on("/family/group/apply", r -> {
            long uid = r.num("uid");
            String groupId = r.need("groupId"), familyId = server.messages.familyOfTeam(groupId);
            boolean member = familyOf(uid) != null;
            if (member && !familyId.equals(familyOf(uid))) throw new TestServer.Fail(400, "需要退出当前家族才可以加入!");
            Map<String, Object> f = family(familyId);
            if (!server.messages.joinGroup(groupId, uid, r.str("message"), !member && Objects.equals(f.get("verifyType"), 1))) {
                return "申请成功";
            }
            if (!member) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) f.get("members");
                list.add(familyMember(uid, 0));
                f.put("memberCount", list.size());
            }
            return "加入成功";
        });
        server.on("/family/invite", r -> {
            String id = r.need("familyId");
            if (position(id, r.num("uid")) != 10) throw new TestServer.Fail(403, "只有族长可以邀请");
            long target = r.num("targetUid");
            server.profile(target);
            for (String other : families.keySet()) {
                try {
                    position(other, target);
                    throw new TestServer.Fail(400, "对方已有家族");
                } catch (TestServer.Fail notMember) {
                    if (notMember.code != 403) throw notMember;
                }
            }
            familyInvites.computeIfAbsent(id, k -> new ArrayList<>()).add(target);
            return "邀请成功";
        });
        server.on("/family/update", r -> {
            Map<String, Object> f = family(r.need("familyId"));
            if (((Number) ((Map<?, ?>) f.get("leader")).get("uid")).longValue() != r.num("uid")) {
                throw new TestServer.Fail(403, "只有族长可以修改家族信息");
            }
            for (String key : new String[]{"familyName", "familyIcon"}) if (r.str(key) != null) f.put(key, r.str(key));
            if (r.str("verifyType") != null) f.put("verifyType", (int) r.num("verifyType"));
            return "修改成功";
        });
        server.on("/family/money/info", r -> {
            String id = r.need("familyId");
            long uid = r.num("uid");
            boolean leader = position(id, uid) == 10;
            double income = 0, cost = 0;
            for (Map<String, Object> b : bills(id, uid, leader)) {
                double v = (Double) b.get("data");
                if (v >= 0) income += v; else cost -= v;
            }
            return TestServer.obj("moneyName", MONEY_NAME, "position", position(id, uid),
                    "totalAmount", leader ? familyMoney.getOrDefault(id, 0.0) : coins(id).getOrDefault(uid, 0.0),
                    "incomeAndCost", TestServer.obj("income", income, "cost", cost));
        });
        server.on("/family/money/contribute", r -> {
            String id = r.need("familyId");
            long uid = r.num("uid");
            position(id, uid);
            double amount = Double.parseDouble(r.need("amount")), have = coins(id).getOrDefault(uid, 0.0);
            if (amount <= 0 || amount > have) throw new TestServer.Fail(400, "家族币不足");
            coins(id).put(uid, have - amount);
            familyMoney.merge(id, amount, Double::sum);
            bill(id, uid, "贡献家族币", -amount);
            return "贡献成功";
        });
        // the patriarch gives a member some of the family's money (转让), up to what the family has
        server.on("/family/money/transfer", r -> {
            String id = r.need("familyId");
            if (position(id, r.num("uid")) != 10) throw new TestServer.Fail(403, "只有族长可以转让");
            long target = r.num("targetUid");
            position(id, target);
            double amount = Double.parseDouble(r.need("amount")), have = familyMoney.getOrDefault(id, 0.0);
            if (amount <= 0 || amount > have) throw new TestServer.Fail(400, "家族币不足");
            familyMoney.put(id, have - amount);
            coins(id).merge(target, amount, Double::sum);
            bill(id, target, "家族币转让", amount);
            return "转让成功";
        });
        server.on("/family/money/bill", r -> {
            String id = r.need("familyId");
            long uid = r.num("uid"), time = r.num("time", Long.MAX_VALUE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : bills(id, uid, position(id, uid) == 10)) if ((Long) b.get("time") <= time) list.add(b);
            return r.page(list);
        });
        server.on("/family/member/list", r -> {
            List<?> list = (List<?>) family(r.need("familyId")).get("members");
            return TestServer.obj("count", list.size(), "members", list);
        });
        server.on("/family/member/remove", r -> {
            Map<String, Object> f = family(r.need("familyId"));
            if (((Number) ((Map<?, ?>) f.get("leader")).get("uid")).longValue() != r.num("uid")) {
                throw new TestServer.Fail(403, "只有族长可以移除成员");
            }
            long target = r.num("targetUid");
            @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) f.get("members");
            if (!list.removeIf(m -> ((Number) m.get("uid")).longValue() == target)) throw new TestServer.Fail(404, "不是家族成员");
            f.put("memberCount", list.size());
            return null;
        });
    }

    private void mentoring() {
        server.on("/mentoring/pickUp/check", r -> {
            server.profile(r.num("uid"));
            return TestServer.obj();
        });
        server.on("/mentoring/results", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Long, List<Long>> e : apprentices.entrySet()) {
                for (long a : e.getValue()) list.add(TestServer.obj("content", nick(e.getKey()) + "收" + nick(a) + "为徒"));
            }
            return list;
        });
        server.on("/mentoring/ranking", r -> {
            List<Long> masters = new ArrayList<>(apprentices.keySet());
            masters.sort((a, b) -> apprentices.get(b).size() - apprentices.get(a).size());
            List<Map<String, Object>> list = new ArrayList<>();
            for (long m : masters) list.add(simpleUser(m));
            return TestServer.obj("masterVos", r.page(list));
        });
        server.on("/mentoring/my", r -> {
            long uid = r.num("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<Long, List<Long>> e : apprentices.entrySet()) {
                if (e.getValue().contains(uid)) list.add(simpleUser(e.getKey()));
            }
            for (long a : apprentices.getOrDefault(uid, new ArrayList<>())) list.add(simpleUser(a));
            return r.page(list);
        });
        server.on("/mentoring/pickUp", r -> {
            long uid = r.num("uid");
            for (long seeker : seekers) {
                if (seeker != uid) return seeker;
            }
            throw new TestServer.Fail(90014, "暂时没有找到徒弟");
        });
        server.on("/mentoring/grab", r -> {
            long apprentice = r.num("apprenticeUid");
            if (!seekers.contains(apprentice)) throw new TestServer.Fail(90021, "徒弟已被抢走");
            return String.valueOf(apprentice);
        });
        server.on("/mentoring/build", r -> {
            long master = r.num("masterUid"), apprentice = r.num("apprenticeUid");
            server.profile(master);
            server.profile(apprentice);
            if (r.num("type") == 1) {
                if (!seekers.remove(apprentice)) throw new TestServer.Fail(404, "邀请已失效");
                apprentices.computeIfAbsent(master, k -> new ArrayList<>()).add(apprentice);
            }
            return null;
        });
        // the mission steps between a master and the apprentice picked up, before the relation is built
        server.on("/mentoring/mission/sayHi", r -> mission(r, "sayHi"));
        server.on("/mentoring/mission/gift", r -> server.wallet.giveGift(r.num("uid"), r.num("targetUid"), (int) r.num("giftId"), r.num("giftNum")));
        server.on("/mentoring/mission/inviteRoom", r -> mission(r, "inviteRoom"));
        server.on("/mentoring/mission/invite", r -> mission(r, "invite"));
        // mission 3: the apprentice stayed its time in the master's room (roomUid, the master's room); it counts once
        server.on("/mentoring/mission/room/report", r -> {
            Map<String, Object> room = server.room.roomInfo(r.num("roomUid"));
            if (room == null) throw new TestServer.Fail(404, "房间不存在");
            long master = (Long) room.get("uid"), apprentice = r.num("uid");
            return missionSteps(master, apprentice).contains("room") ? null : mission(master, apprentice, "room");
        });
    }

    private Object mission(TestServer.Req r, String step) {
        return mission(r.num("masterUid"), r.num("apprenticeUid"), step);
    }

    /** A mission step done between a master and an apprentice; refused once the apprentice has a master. */
    private Object mission(long master, long apprentice, String step) {
        server.profile(master);
        server.profile(apprentice);
        for (List<Long> taken : apprentices.values()) {
            if (taken.contains(apprentice)) throw new TestServer.Fail(90020, "该徒弟已有师父");
        }
        missions.computeIfAbsent(master + ":" + apprentice, k -> new ArrayList<>()).add(step);
        return null;
    }

    /** The mission steps (sayHi, inviteRoom, invite, room) done between the master and the apprentice, in order. */
    public List<String> missionSteps(long master, long apprentice) {
        return missions.getOrDefault(master + ":" + apprentice, new ArrayList<>());
    }

    /** A user who seeks a master: masters who pick up apprentices find them. */
    public void seekMaster(long uid) {
        seekers.add(uid);
    }

    /** The master's apprentices, in the order they were taken. */
    public List<Long> apprenticesOf(long master) {
        return apprentices.getOrDefault(master, new ArrayList<>());
    }

    private String nick(long uid) {
        return String.valueOf(server.profile(uid).get("nick"));
    }

    private Map<String, Object> simpleUser(long uid) {
        Map<String, Object> u = server.profile(uid);
        return TestServer.obj("uid", uid, "nick", u.get("nick"), "avatar", u.get("avatar"));
    }

    /** Gives a user treasure box keys (as bought ones would be). */
    public void giveKeys(long uid, int count) {
        keys.merge(uid, count, Integer::sum);
    }

    public int keys(long uid) {
        return keys.getOrDefault(uid, 0);
    }

    /** A prize of the box's pool; draws hand the pool's prizes out in turn. */
    public void addPrize(String name, int level) {
        prizes.add(TestServer.obj("prizeName", name, "prizeImgUrl", "", "prizeNum", 1, "prizeLevel", level));
    }

    private Object draw(long uid, int count) {
        if (count <= 0) throw new TestServer.Fail(400, "次数不对");
        int have = keys(uid);
        if (have < count) throw new TestServer.Fail(2103, "钥匙不足");
        if (prizes.isEmpty()) throw new TestServer.Fail(500, "奖池为空");
        keys.put(uid, have - count);
        opened.computeIfAbsent(java.time.LocalDate.now(), d -> new LinkedHashMap<>()).merge(uid, (long) count, Long::sum);
        List<Map<String, Object>> won = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            int prizeId = nextPrize++ % prizes.size();
            won.add(new LinkedHashMap<>(prizes.get(prizeId)));
            Map<String, Object> record = new LinkedHashMap<>(prizes.get(prizeId));
            record.put("prizeId", prizeId + 1);
            record.put("createTime", System.currentTimeMillis());
            draws.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, record);
        }
        return TestServer.obj("remainKeyNum", have - count, "prizeItemList", won);
    }

    /** The gift of the catalogue (the /gift/listV4 answer) that a prize is: the one of the prize's name; null when none. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> giftOf(Map<String, Object> prize, Object catalogue) {
        for (Map<String, Object> g : (List<Map<String, Object>>) ((Map<String, Object>) catalogue).get("normalGift")) {
            if (g.get("giftName").equals(prize.get("prizeName"))) return g;
        }
        return null;
    }

    /** The users who opened boxes on the day, most boxes first. */
    private List<Map<String, Object>> ranking(java.time.LocalDate day) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Long> e : opened.getOrDefault(day, new LinkedHashMap<>()).entrySet()) {
            Map<String, Object> u = simpleUser(e.getKey());
            u.put("amount", e.getValue());
            list.add(u);
        }
        list.sort((x, y) -> Long.compare((Long) y.get("amount"), (Long) x.get("amount")));
        return list;
    }

    /** A hall whose first member is its owner; the others join as plain members. */
    public void addHall(long hallId, String name, long ownerUid, long... memberUids) {
        hallNames.put(hallId, name);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(member(hallId, ownerUid, 1));
        for (long uid : memberUids) list.add(member(hallId, uid, 3));
        halls.put(hallId, list);
    }

    /** The uids of a hall's members with the given role (1 owner, 2 manager, 3 member). */
    public List<Long> hallMembers(long hallId, int roleType) {
        List<Long> uids = new ArrayList<>();
        for (Map<String, Object> m : hall(hallId)) if (role(m) == roleType) uids.add(((Number) m.get("uid")).longValue());
        return uids;
    }

    Map<String, Object> member(long hallId, long uid, int roleType) {
        Map<String, Object> u = server.users.get(uid);
        if (u != null) u.put("hallId", hallId);
        return TestServer.obj("uid", uid, "nick", u == null ? "用户" + uid : u.get("nick"),
                "avatar", u == null ? "" : u.get("avatar"), "erbanNo", uid, "hallId", hallId, "roleType", roleType);
    }

    private List<Map<String, Object>> hall(long hallId) {
        List<Map<String, Object>> list = halls.get(hallId);
        if (list == null) throw new TestServer.Fail(404, "厅不存在");
        return list;
    }

    private static Map<String, Object> members(List<Map<String, Object>> list) {
        return TestServer.obj("members", list, "count", list.size());
    }

    private static int role(Map<String, Object> m) {
        return ((Number) m.get("roleType")).intValue();
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, long uid) {
        for (Map<String, Object> m : list) if (((Number) m.get("uid")).longValue() == uid) return m;
        return null;
    }

    private Object setRole(TestServer.Req r, int roleType) {
        List<Map<String, Object>> list = hall(r.num("hallId"));
        Map<String, Object> me = find(list, r.num("uid")), them = find(list, r.num("targetUid"));
        if (me == null || role(me) != 1) throw new TestServer.Fail(403, "只有厅主可以设置高管");
        if (them == null || role(them) == 1) throw new TestServer.Fail(404, "成员不在厅内");
        them.put("roleType", roleType);
        return null;
    }

    /** The family with its money (familyMoney) and the money's name (moneyName), as the family home shows them. */
    private Map<String, Object> withMoney(Map<String, Object> family) {
        Map<String, Object> f = new LinkedHashMap<>(family);
        f.put("moneyName", MONEY_NAME);
        f.put("familyMoney", familyMoney.getOrDefault((String) f.get("familyId"), 0.0));
        return f;
    }

    /** A family led by leaderUid, with the given members besides the leader. */
    public void addFamily(String familyId, String name, long leaderUid, long... memberUids) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> leader = familyMember(leaderUid, 10);
        list.add(leader);
        for (long uid : memberUids) list.add(familyMember(uid, 0));
        families.put(familyId, TestServer.obj("familyId", familyId, "familyName", name, "memberCount", list.size(),
                "leader", leader, "members", list, "groups", new ArrayList<>(), "games", familyGames, "enterStatus", 1));
    }

    private Map<String, Object> familyMember(long uid, int position) {
        Map<String, Object> u = server.users.get(uid);
        return TestServer.obj("uid", uid, "erbanNo", u == null ? uid : u.get("erbanNo"),
                "name", u == null ? "用户" + uid : u.get("nick"), "icon", u == null ? "" : u.get("avatar"), "position", position);
    }

    /** Gives a family member family coins (as the family's events would). */
    public void giveFamilyCoins(String familyId, long uid, double amount) {
        coins(familyId).merge(uid, amount, Double::sum);
    }

    public List<Long> familyInvites(String familyId) {
        return familyInvites.getOrDefault(familyId, new ArrayList<>());
    }

    public double familyMoney(String familyId) {
        return familyMoney.getOrDefault(familyId, 0.0);
    }

    private Map<Long, Double> coins(String familyId) {
        return familyCoins.computeIfAbsent(familyId, k -> new LinkedHashMap<>());
    }

    /** The member's position in the family (10 the leader); refused for an outsider. */
    private int position(String familyId, long uid) {
        for (Object m : (List<?>) family(familyId).get("members")) {
            if (((Number) ((Map<?, ?>) m).get("uid")).longValue() == uid) return ((Number) ((Map<?, ?>) m).get("position")).intValue();
        }
        throw new TestServer.Fail(403, "不是家族成员");
    }

    /** Adds a record to the family's bill as the member sees it: data is what the member's own coins gained (or lost). */
    private void bill(String familyId, long uid, String title, double data) {
        Map<String, Object> u = server.profile(uid);
        familyBills.computeIfAbsent(familyId, k -> new ArrayList<>()).add(0, TestServer.obj("uid", uid, "avatar", u.get("avatar"),
                "title", title, "desc", String.valueOf(u.get("nick")), "data", data, "moneyName", MONEY_NAME,
                "date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()), "time", System.currentTimeMillis()));
    }

    /** The family's bill as the leader sees it (all of it, turned round: what a member gave is the family's income), or the member's own. */
    private List<Map<String, Object>> bills(String familyId, long uid, boolean leader) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : familyBills.getOrDefault(familyId, new ArrayList<>())) {
            if (leader) {
                Map<String, Object> in = new LinkedHashMap<>(b);
                in.put("data", -(Double) b.get("data"));
                list.add(in);
            } else if (((Number) b.get("uid")).longValue() == uid) {
                list.add(b);
            }
        }
        return list;
    }

    /** Turns the family's money (coins, lucky money) and its games on or off, as the site's staff do. */
    public void setFamilySwitches(String familyId, boolean openMoney, boolean openGame) {
        family(familyId).put("openMoney", openMoney);
        family(familyId).put("openGame", openGame);
    }

    /** A game offered to families. */
    public void addFamilyGame(String name, String link) {
        familyGames.add(TestServer.obj("name", name, "link", link, "icon", ""));
    }

    /** The members (FamilyMemberInfo) of the user's family, none when in no family. */
    @SuppressWarnings("unchecked")
    /** The id of the user's family, or null. */
    String familyOf(long uid) {
        for (Map.Entry<String, Map<String, Object>> f : families.entrySet()) {
            for (Object m : (List<?>) f.getValue().get("members")) {
                if (((Number) ((Map<?, ?>) m).get("uid")).longValue() == uid) return f.getKey();
            }
        }
        return null;
    }

    public List<Map<String, Object>> familyMembersOf(long uid) {
        for (Map<String, Object> f : families.values()) {
            List<Map<String, Object>> list = (List<Map<String, Object>>) f.get("members");
            for (Map<String, Object> m : list) if (((Number) m.get("uid")).longValue() == uid) return list;
        }
        return new ArrayList<>();
    }

    private Map<String, Object> family(String familyId) {
        Map<String, Object> f = families.get(familyId);
        if (f == null) throw new TestServer.Fail(404, "家族不存在");
        return f;
    }
}
