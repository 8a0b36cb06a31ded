package com.dratavan.testserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the treasure box (keys and draws),
 * halls (members, managers, removing members, quitting) and families (games, the family, its members),
 * at the paths and with the fields of TreasureBoxModel, HallModel and the family presenters. Keys are
 * only given by a test ({@link #giveKeys}); a draw spends them and hands out the prizes in turn from the
 * pool a test sets ({@link #addPrize}). Halls and families are made by a test ({@link #addHall},
 * {@link #addFamily}).
 */
public class GamesHandlers {

    private final TestServer s;
    private final Map<Long, Integer> keys = new LinkedHashMap<>();
    private final List<Map<String, Object>> prizes = new ArrayList<>();
    private int nextPrize;
    /** hallId to its members (MemberInfo), the owner first; roleType 1 owner, 2 manager, 3 member. */
    private final Map<Long, List<Map<String, Object>>> halls = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> families = new LinkedHashMap<>();
    private final List<Map<String, Object>> familyGames = new ArrayList<>();

    GamesHandlers(TestServer s) {
        this.s = s;
        // treasure box
        s.on("/box/getKeyInfo", r -> TestServer.obj("keyNum", keys.getOrDefault(r.num("uid"), 0), "keyPrice", 20));
        s.on("/box/draw", r -> draw(r.num("uid"), (int) r.num("keyNum")));
        // halls
        s.on("/hall/getAllMembers", r -> members(r.page(hall(r.num("hallId")))));
        s.on("/hall/getHallManager", r -> {
            List<Map<String, Object>> managers = new ArrayList<>();
            for (Map<String, Object> m : hall(r.num("hallId"))) if (role(m) == 2) managers.add(m);
            return members(managers);
        });
        s.on("/hall/setManager", r -> setRole(r, 2));
        s.on("/hall/removeManager", r -> setRole(r, 3));
        s.on("/hall/remove", r -> {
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
        s.on("/hall/quit", r -> {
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
        // families
        s.on("/family/game/list", r -> r.page(familyGames));
        s.on("/family/info", r -> family(r.need("familyId")));
        s.on("/family/member/list", r -> {
            List<?> list = (List<?>) family(r.need("familyId")).get("members");
            return TestServer.obj("count", list.size(), "members", list);
        });
        s.on("/family/member/remove", r -> {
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
        List<Map<String, Object>> won = new ArrayList<>();
        for (int i = 0; i < count; i++) won.add(new LinkedHashMap<>(prizes.get(nextPrize++ % prizes.size())));
        return TestServer.obj("remainKeyNum", have - count, "prizeItemList", won);
    }

    /** A hall whose first member is its owner; the others join as plain members. */
    public void addHall(long hallId, long ownerUid, long... memberUids) {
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

    private Map<String, Object> member(long hallId, long uid, int roleType) {
        Map<String, Object> u = s.users.get(uid);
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

    /** A family led by leaderUid, with the given members besides the leader. */
    public void addFamily(String familyId, String name, long leaderUid, long... memberUids) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> leader = TestServer.obj("uid", leaderUid, "name", "族长" + leaderUid, "position", 10);
        list.add(leader);
        for (long uid : memberUids) list.add(TestServer.obj("uid", uid, "name", "成员" + uid, "position", 0));
        families.put(familyId, TestServer.obj("familyId", familyId, "familyName", name, "memberCount", list.size(),
                "leader", leader, "members", list, "groups", new ArrayList<>(), "games", familyGames, "enterStatus", 1));
    }

    /** A game offered to families. */
    public void addFamilyGame(String name, String link) {
        familyGames.add(TestServer.obj("name", name, "link", link, "icon", ""));
    }

    private Map<String, Object> family(String familyId) {
        Map<String, Object> f = families.get(familyId);
        if (f == null) throw new TestServer.Fail(404, "家族不存在");
        return f;
    }
}
