package com.dratavan.testserver;

import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the family teams (group chats) as TeamModel
 * calls them, and their lucky money. POST /family/team/create (name, intro, announcement, icon, verify,
 * members: uids joined by ","; answers the new team id), GET /family/team/joined (the caller's teams),
 * GET /family/team/info (teamId), GET /family/team/members (teamId: {memberList, count}), POST
 * /family/team/member/add (teamId, members), POST /family/team/name (teamId, name: owner only), POST /family/team/luckyMoney/send (targetUid: the team id,
 * money, count, type: the money leaves the sender's wallet; answers the lucky money). A team made here is
 * made in the IM server too ({@link NimServer}), as the real server does, so its chat works. A room's owner
 * invites the room's fans (GET /room/inviteFans/get, POST /room/inviteFans/send: roomUid): a few times a
 * day, with a wait between two invitations.
 */
public class MessagesHandlers {

    public static final int CODE_NOT_MEMBER = 3401;
    public static final int INVITE_TIMES_PER_DAY = 3;
    public static final long INVITE_INTERVAL_SECONDS = 600;

    private final TestServer s;
    /** team id to the team, as TeamInfo reads it, with its member uids under "members" (not answered). */
    private final Map<String, Map<String, Object>> teams = new LinkedHashMap<>();
    private final Map<String, Set<Long>> members = new LinkedHashMap<>();
    private int nextTeam = 1, nextLuckyMoney = 1;
    /** room uid to the times (ms) of its invitations. */
    private final Map<Long, List<Long>> invites = new LinkedHashMap<>();

    MessagesHandlers(TestServer s) {
        this.s = s;
        s.on("/family/team/create", r -> {
            long owner = r.caller();
            String name = r.need("name");
            String id = String.valueOf(nextTeam++);
            Set<Long> uids = new LinkedHashSet<>();
            uids.add(owner);
            uids.addAll(uids(r.str("members")));
            Map<String, Object> team = new LinkedHashMap<>();
            team.put("id", id);
            team.put("tid", id);
            team.put("name", name);
            team.put("icon", r.str("icon"));
            team.put("verify", Boolean.parseBoolean(r.str("verify")));
            team.put("uid", owner);
            teams.put(id, team);
            members.put(id, uids);
            List<String> accounts = new ArrayList<>();
            for (long uid : uids) {
                if (uid != owner) accounts.add(String.valueOf(uid));
            }
            NimServer.get().createTeam(id, name, r.str("icon"), String.valueOf(owner), TeamTypeEnum.Advanced, null,
                    accounts);
            return id;
        });
        s.on("/family/team/joined", r -> {
            long uid = r.caller();
            List<Object> joined = new ArrayList<>();
            for (String id : teams.keySet()) {
                if (members.get(id).contains(uid)) joined.add(info(id, uid));
            }
            return joined;
        });
        s.on("/family/team/info", r -> info(memberTeam(r), r.caller()));
        s.on("/family/team/members", r -> {
            String id = memberTeam(r);
            List<Object> list = new ArrayList<>();
            for (long uid : members.get(id)) {
                Map<String, Object> u = s.profile(uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", uid);
                m.put("account", String.valueOf(uid));
                m.put("nick", u.get("nick"));
                m.put("avatar", u.get("avatar"));
                m.put("erbanNo", u.get("erbanNo"));
                m.put("role", role(id, uid));
                list.add(m);
            }
            return TestServer.obj("memberList", list, "count", list.size());
        });
        s.on("/family/team/member/add", r -> {
            String id = memberTeam(r);
            List<Long> added = uids(r.need("members"));
            List<String> accounts = new ArrayList<>();
            for (long uid : added) {
                s.profile(uid);
                if (members.get(id).add(uid)) accounts.add(String.valueOf(uid));
            }
            NimServer.get().addTeamMembers(id, accounts);
            return id;
        });
        s.on("/family/team/name", r -> {
            String id = memberTeam(r);
            if (role(id, r.caller()) != 1) throw new TestServer.Fail(403, "只有群主可以修改群名称");
            teams.get(id).put("name", r.need("name"));
            return info(id, r.caller());
        });
        s.on("/room/inviteFans/get", r -> inviteInfo(ownRoom(r)));
        s.on("/room/inviteFans/send", r -> {
            long roomUid = ownRoom(r);
            Map<String, Object> info = inviteInfo(roomUid);
            if (((Number) info.get("inviteTimes")).intValue() <= 0) throw new TestServer.Fail(400, "今日次数已用完");
            if (((Number) info.get("inviteInterval")).longValue() > 0) throw new TestServer.Fail(400, "邀请太频繁，请稍后再试");
            invitesToday(roomUid).add(System.currentTimeMillis());
            return inviteInfo(roomUid);
        });
        s.on("/family/team/luckyMoney/send", r -> {
            long uid = r.caller();
            String id = r.need("targetUid");
            if (!teams.containsKey(id) || !members.get(id).contains(uid)) {
                throw new TestServer.Fail(CODE_NOT_MEMBER, "您已不在该群中");
            }
            double money = Double.parseDouble(r.need("money"));
            long count = r.num("count");
            if (money <= 0 || count <= 0) throw new TestServer.Fail(400, "金额和个数须大于0");
            if ((Double) s.wallet.walletOf(uid).get("diamondNum") < money) {
                throw new TestServer.Fail(WalletHandlers.CODE_NO_BALANCE, "余额不足");
            }
            s.wallet.credit(uid, -money);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", String.valueOf(nextLuckyMoney++));
            info.put("senderUid", uid);
            info.put("nick", s.profile(uid).get("nick"));
            info.put("money", money);
            info.put("count", count);
            info.put("type", r.str("type"));
            info.put("claimStatus", 0);
            return info;
        });
    }

    /** The room's invitations sent today (from midnight). */
    private List<Long> invitesToday(long roomUid) {
        List<Long> times = invites.computeIfAbsent(roomUid, k -> new ArrayList<>());
        java.util.Calendar midnight = java.util.Calendar.getInstance();
        midnight.set(java.util.Calendar.HOUR_OF_DAY, 0);
        midnight.set(java.util.Calendar.MINUTE, 0);
        midnight.set(java.util.Calendar.SECOND, 0);
        midnight.set(java.util.Calendar.MILLISECOND, 0);
        times.removeIf(t -> t < midnight.getTimeInMillis());
        return times;
    }

    /** fansNum (the owner's fans), inviteTimes (left today), inviteInterval (seconds to wait). */
    private Map<String, Object> inviteInfo(long roomUid) {
        List<Long> today = invitesToday(roomUid);
        long wait = today.isEmpty() ? 0
                : Math.max(0, INVITE_INTERVAL_SECONDS - (System.currentTimeMillis() - today.get(today.size() - 1)) / 1000);
        return TestServer.obj("fansNum", s.profile(roomUid).get("fansNum"),
                "inviteTimes", INVITE_TIMES_PER_DAY - today.size(), "inviteInterval", wait);
    }

    private long ownRoom(TestServer.Req r) {
        long roomUid = r.num("roomUid");
        if (roomUid != r.caller()) throw new TestServer.Fail(403, "只有房主可以邀请粉丝");
        return roomUid;
    }

    /** The team named by teamId, which the caller must be in. */
    private String memberTeam(TestServer.Req r) {
        String id = r.need("teamId");
        if (!teams.containsKey(id) || !members.get(id).contains(r.caller())) {
            throw new TestServer.Fail(CODE_NOT_MEMBER, "您已不在该群中");
        }
        return id;
    }

    private Map<String, Object> info(String id, long uid) {
        Map<String, Object> info = new LinkedHashMap<>(teams.get(id));
        info.put("memberCount", members.get(id).size());
        info.put("role", role(id, uid));
        return info;
    }

    /** 1 the owner, 3 a member. */
    private int role(String id, long uid) {
        return ((Number) teams.get(id).get("uid")).longValue() == uid ? 1 : 3;
    }

    private static List<Long> uids(String joined) {
        List<Long> list = new ArrayList<>();
        if (joined == null) return list;
        for (String uid : joined.split(",")) {
            if (!uid.trim().isEmpty()) list.add(Long.parseLong(uid.trim()));
        }
        return list;
    }
}
