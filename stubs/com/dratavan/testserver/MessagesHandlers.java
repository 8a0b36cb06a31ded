package com.dratavan.testserver;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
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
 * GET /family/team/info (teamId), GET /family/team/members (teamId, page: {memberList, count}), POST
 * /family/team/member/add (teamId, members), GET /family/member/notInTeam (teamId, searchKey, boomSize: the page,
 * pageSize: the caller's family members not in the team), POST /family/team/member/kick (teamId, account: not by a plain member, not the owner), POST /family/team/name (teamId, name: owner only),
 * the owner's managers (/family/team/manager: account, isManager), muting a member of a lower role (/family/team/member/mute:
 * account, mute), a member's own notices off (/family/team/notification/mute: mute), the icon (/family/team/icon: owner or
 * manager) and join verification (/family/team/verify: owner), quitting (/family/team/quit: not the owner) and
 * dissolving (/family/team/dissolve: the owner; everyone leaves), POST /family/team/luckyMoney/send (targetUid: the team id,
 * money, count, type: the money leaves the sender's wallet; answers the lucky money), the team's money records (GET
 * /family/team/records: its lucky money sent; search) and member search (GET /family/team/member/search: erbanNo, a
 * number or part of a nick). A team belongs to its creator's family, whose home lists it as a group that members join
 * ({@link #joinGroup}); a rename reaches the IM's team too. A team made here is
 * made in the IM server too ({@link NimServer}), as the real server does, so its chat works. A room's owner
 * invites the room's fans (GET /room/inviteFans/get, POST /room/inviteFans/send: roomUid): a few times a
 * day, with a wait between two invitations. Private chat: GET /privateChat/limit (receiverUid: whether the caller
 * chats freely, and the levels for it; in a team's chat, whose id it is, the caller chats freely),
 * GET /privateChat/limitSend (receiverUid, content: the first text of a chat,
 * which the server sends in the IM for the caller). Newbies: GET /newbie/poolList (page, pageSize: users signed up
 * in the last days, newest first, and whether they may still be greeted), GET /newbie/messageList (start, pageSize:
 * greeting lines), POST /newbie/hello (helloUid, message: sent in the IM for the caller as the hello card, 62/621,
 * with the room the caller is in, 0 for none). Super admins (platformRole 1):
 * POST /user/block/super/block (blockUid, roomUid). Chatter box: GET /chat/topicBox/canSend (targetUid: its topics),
 * POST /chat/topicBox/report (targetUid, type: 1 sent, 2 dice thrown).
 */
public class MessagesHandlers {

    public static final int CODE_NOT_MEMBER = 3401;
    public static final int INVITE_TIMES_PER_DAY = 3;
    /**
     * A user chats freely from either level on (the user level and the charm level, UserHandlers.levels); below both,
     * the first message of a chat goes through the server.
     */
    public static final int CHAT_WEALTH_LEVEL = 3, CHAT_CHARM_LEVEL = 3;
    public static final long INVITE_INTERVAL_SECONDS = 600;

    private final TestServer server;
    /** team id to the team, as TeamInfo reads it, with its member uids under "members" (not answered). */
    private final Map<String, Map<String, Object>> teams = new LinkedHashMap<>();
    private final Map<String, Set<Long>> members = new LinkedHashMap<>();
    /** team id to its managers (role 2), its muted members, and the members who turned the team's notices off. */
    private final Map<String, Set<Long>> managers = new LinkedHashMap<>(), muted = new LinkedHashMap<>(),
            quiet = new LinkedHashMap<>();
    private int nextTeam = 1, nextLuckyMoney = 1;
    /** team id to the applications to join it (uid to message), and to its lucky money sent (uid, source, amount, time). */
    private final Map<String, Map<Long, String>> applications = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    /** Newbies are users signed up in the last days; each may be greeted a few times. */
    public static final int NEWBIE_DAYS = 7, HELLOS_PER_NEWBIE = 3;
    /** Users a super admin blocked. */
    private final Set<Long> blocked = new LinkedHashSet<>();
    /** newbie uid to the greetings they got. */
    private final Map<Long, Integer> hellos = new LinkedHashMap<>();
    /** The greeting lines offered to greet a newbie ({@link #addGreeting}). */
    private final List<String> greetings = new ArrayList<>();
    /** room uid to the times (ms) of its invitations. */
    private final Map<Long, List<Long>> invites = new LinkedHashMap<>();
    /** Chatter box: the topics it offers, and "uid:targetUid" to the steps reported (1 sent, 2 dice thrown). */
    private static final String[] TOPICS = {"最近在听什么歌", "周末一般做什么", "最想去哪里旅行"};
    private final Map<String, List<Long>> topicBoxReports = new LinkedHashMap<>();

    MessagesHandlers(TestServer server) {
        this.server = server;
        server.on("/family/team/create", r -> {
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
            team.put("familyId", server.games.familyOf(owner));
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
        server.on("/family/team/joined", r -> {
            long uid = r.caller();
            List<Object> joined = new ArrayList<>();
            for (String id : teams.keySet()) {
                if (members.get(id).contains(uid)) joined.add(info(id, uid));
            }
            return joined;
        });
        server.on("/family/team/info", r -> info(memberTeam(r), r.caller()));
        server.on("/family/team/members", r -> {
            List<Map<String, Object>> list = members(memberTeam(r));
            return TestServer.obj("memberList", r.page(list), "count", list.size());
        });
        server.on("/family/team/member/add", r -> {
            String id = memberTeam(r);
            List<Long> added = uids(r.need("members"));
            List<String> accounts = new ArrayList<>();
            for (long uid : added) {
                server.profile(uid);
                if (members.get(id).add(uid)) accounts.add(String.valueOf(uid));
            }
            NimServer.get().addTeamMembers(id, accounts);
            return id;
        });
        server.on("/chat/topicBox/canSend", r -> {
            r.caller();
            server.profile(r.num("targetUid"));
            List<Object> topics = new ArrayList<>();
            for (String t : TOPICS) topics.add(TestServer.obj("content", t));
            return topics;
        });
        server.on("/chat/topicBox/report", r -> {
            server.profile(r.num("targetUid"));
            topicBoxReports.computeIfAbsent(r.caller() + ":" + r.num("targetUid"), k -> new ArrayList<>()).add(r.num("type"));
            return null;
        });
        server.on("/privateChat/limit", r -> {
            Map<String, Object> me = server.user.levels(r.caller());
            // a team's chat asks too, with the team's id: a team sets no threshold for chatting in it
            boolean team = ((TeamService) NimServer.get().service(TeamService.class)).queryTeamBlock(r.need("receiverUid")) != null;
            if (!team) server.profile(r.num("receiverUid"));
            boolean chat = team || level(me, "experLevelSeq") >= CHAT_WEALTH_LEVEL || level(me, "charmLevelSeq") >= CHAT_CHARM_LEVEL;
            return TestServer.obj("chat", chat, "wealthLevel", CHAT_WEALTH_LEVEL, "charmLevel", CHAT_CHARM_LEVEL);
        });
        server.on("/privateChat/limitSend", r -> {
            long from = r.caller();
            long to = r.num("receiverUid");
            server.profile(to);
            IMMessage first = MessageBuilder.createTextMessage(String.valueOf(to), SessionTypeEnum.P2P, r.need("content"));
            first.setFromAccount(String.valueOf(from));
            NimServer.get().sendAs(first);
            return null;
        });
        server.on("/user/block/super/block", r -> {
            Object role = server.profile(r.caller()).get("platformRole");
            if (!(role instanceof Number) || ((Number) role).intValue() != 1) throw new TestServer.Fail(403, "没有权限");
            long target = r.num("blockUid");
            server.profile(target);
            blocked.add(target);
            return null;
        });
        server.on("/newbie/poolList", r -> {
            long me = r.caller();
            long since = System.currentTimeMillis() - NEWBIE_DAYS * 24L * 3600 * 1000;
            List<Map<String, Object>> pool = new ArrayList<>();
            for (Map<String, Object> u : server.users.values()) {
                long uid = ((Number) u.get("uid")).longValue();
                Object created = u.get("createTime");
                if (uid == me || !(created instanceof Number) || ((Number) created).longValue() < since) continue;
                pool.add(0, TestServer.obj("uid", uid, "erbanNo", u.get("erbanNo"), "nick", u.get("nick"),
                        "avatar", u.get("avatar"), "gender", u.get("gender"),
                        "hello", hellos.getOrDefault(uid, 0) < HELLOS_PER_NEWBIE));
            }
            return r.page(pool);
        });
        server.on("/newbie/messageList", r -> {
            int start = (int) Math.max(0, r.num("start", 0));
            int size = (int) Math.max(1, r.num("pageSize", 5));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < Math.min(size, greetings.size()); i++) {
                list.add(TestServer.obj("message", greetings.get((start + i) % greetings.size())));
            }
            return TestServer.obj("list", list);
        });
        server.on("/newbie/hello", r -> {
            long me = r.caller();
            long newbie = r.num("helloUid");
            server.profile(newbie);
            if (hellos.getOrDefault(newbie, 0) >= HELLOS_PER_NEWBIE) throw new TestServer.Fail(400, "该用户被打招呼次数太多了，换一个吧~");
            hellos.merge(newbie, 1, Integer::sum);
            Map<String, Object> room = server.room.roomIn(me);
            Map<String, Object> info = TestServer.obj("uid", me, "inRoomUid", room == null ? 0 : room.get("uid"),
                    "message", r.need("message"));
            IMMessage hello = MessageBuilder.createCustomMessage(String.valueOf(newbie), SessionTypeEnum.P2P, new CustomAttachParser().parse(
                    server.gson.toJson(TestServer.obj("first", CustomAttachment.CUSTOM_MSG_NEWBIE, "second",
                            CustomAttachment.CUSTOM_MSG_RECEIV_NEWBIE_HELLO, "data", TestServer.obj("newbieHelloInfo", info)))));
            hello.setFromAccount(String.valueOf(me));
            NimServer.get().sendAs(hello);
            return null;
        });
        server.on("/family/team/member/search", r -> {
            String id = memberTeam(r), key = r.need("erbanNo");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : members(id)) {
                if (String.valueOf(m.get("erbanNo")).equals(key) || String.valueOf(m.get("nick")).contains(key)) found.add(m);
            }
            return r.page(found);
        });
        // the team's money records: its lucky money sent, newest first (search: by the sender's nick or number)
        server.on("/family/team/records", r -> {
            String id = memberTeam(r), key = r.str("search");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : records.getOrDefault(id, new ArrayList<>())) {
                Map<String, Object> u = server.profile((Long) b.get("uid"));
                if (key != null && !String.valueOf(u.get("nick")).contains(key) && !key.equals(String.valueOf(u.get("erbanNo")))) continue;
                Map<String, Object> row = new LinkedHashMap<>(b);
                row.put("nick", u.get("nick"));
                row.put("avatar", u.get("avatar"));
                list.add(0, row);
            }
            return TestServer.obj("recordList", r.page(list));
        });
        server.on("/family/member/notInTeam", r -> {
            String id = r.str("teamId");
            String key = r.str("searchKey");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : server.games.familyMembersOf(r.caller())) {
                long uid = ((Number) m.get("uid")).longValue();
                if (id != null && teams.containsKey(id) && members.get(id).contains(uid)) continue;
                if (key != null && !key.isEmpty() && !String.valueOf(m.get("name")).contains(key)
                        && !key.equals(String.valueOf(uid))) continue;
                Map<String, Object> member = new LinkedHashMap<>(m);
                member.put("erbanNo", uid);
                list.add(member);
            }
            int size = (int) Math.max(1, r.num("pageSize", 10));
            int from = Math.min(list.size(), (int) (Math.max(1, r.num("boomSize", 1)) - 1) * size);
            return TestServer.obj("members", list.subList(from, Math.min(list.size(), from + size)), "count", list.size());
        });
        server.on("/family/team/member/kick", r -> {
            String id = memberTeam(r);
            long target = r.num("account");
            if (role(id, r.caller()) == 3 || role(id, target) == 1) throw new TestServer.Fail(403, "没有权限移出该成员");
            if (!members.get(id).contains(target)) throw new TestServer.Fail(404, "该用户不在群中");
            leave(id, target);
            return null;
        });
        server.on("/family/team/manager", r -> {
            String id = memberTeam(r);
            long target = r.num("account");
            if (role(id, r.caller()) != 1) throw new TestServer.Fail(403, "只有群主可以设置管理员");
            if (!members.get(id).contains(target) || role(id, target) == 1) throw new TestServer.Fail(404, "该用户不在群中");
            if (Boolean.parseBoolean(r.need("isManager"))) set(managers, id).add(target); else set(managers, id).remove(target);
            return null;
        });
        server.on("/family/team/member/mute", r -> {
            String id = memberTeam(r);
            long target = r.num("account");
            if (role(id, r.caller()) == 3 || role(id, target) <= role(id, r.caller())) throw new TestServer.Fail(403, "没有权限禁言该成员");
            boolean mute = Boolean.parseBoolean(r.need("mute"));
            if (mute) set(muted, id).add(target); else set(muted, id).remove(target);
            NimServer.get().muteTeamMember(id, String.valueOf(target), mute);
            return null;
        });
        server.on("/family/team/notification/mute", r -> {
            String id = memberTeam(r);
            if (Boolean.parseBoolean(r.need("mute"))) set(quiet, id).add(r.caller()); else set(quiet, id).remove(r.caller());
            return null;
        });
        server.on("/family/team/icon", r -> {
            String id = memberTeam(r);
            if (role(id, r.caller()) == 3) throw new TestServer.Fail(403, "没有权限修改群头像");
            teams.get(id).put("icon", r.need("icon"));
            return info(id, r.caller());
        });
        server.on("/family/team/verify", r -> {
            String id = memberTeam(r);
            if (role(id, r.caller()) != 1) throw new TestServer.Fail(403, "只有群主可以设置加入方式");
            teams.get(id).put("verify", Boolean.parseBoolean(r.need("verify")));
            return info(id, r.caller());
        });
        server.on("/family/team/quit", r -> {
            String id = memberTeam(r);
            long uid = r.caller();
            if (role(id, uid) == 1) throw new TestServer.Fail(403, "群主不能退出，请解散群聊");
            leave(id, uid);
            return null;
        });
        server.on("/family/team/dissolve", r -> {
            String id = memberTeam(r);
            if (role(id, r.caller()) != 1) throw new TestServer.Fail(403, "只有群主可以解散群聊");
            for (long uid : new ArrayList<>(members.get(id))) leave(id, uid);
            teams.remove(id);
            members.remove(id);
            return null;
        });
        server.on("/family/team/name", r -> {
            String id = memberTeam(r);
            if (role(id, r.caller()) != 1) throw new TestServer.Fail(403, "只有群主可以修改群名称");
            teams.get(id).put("name", r.need("name"));
            NimServer.get().renameTeam(id, r.need("name"));
            return info(id, r.caller());
        });
        server.on("/room/inviteFans/get", r -> inviteInfo(ownRoom(r)));
        server.on("/room/inviteFans/send", r -> {
            long roomUid = ownRoom(r);
            Map<String, Object> info = inviteInfo(roomUid);
            if (((Number) info.get("inviteTimes")).intValue() <= 0) throw new TestServer.Fail(400, "今日次数已用完");
            if (((Number) info.get("inviteInterval")).longValue() > 0) throw new TestServer.Fail(400, "邀请太频繁，请稍后再试");
            invitesToday(roomUid).add(System.currentTimeMillis());
            return inviteInfo(roomUid);
        });
        server.on("/family/team/luckyMoney/send", r -> {
            long uid = r.caller();
            String id = r.need("targetUid");
            if (!teams.containsKey(id) || !members.get(id).contains(uid)) {
                throw new TestServer.Fail(CODE_NOT_MEMBER, "您已不在该群中");
            }
            double money = Double.parseDouble(r.need("money"));
            long count = r.num("count");
            if (money <= 0 || count <= 0) throw new TestServer.Fail(400, "金额和个数须大于0");
            if ((Double) server.wallet.walletOf(uid).get("diamondNum") < money) {
                throw new TestServer.Fail(WalletHandlers.CODE_NO_BALANCE, "余额不足");
            }
            server.wallet.credit(uid, -money);
            records.computeIfAbsent(id, k -> new ArrayList<>()).add(TestServer.obj("uid", uid, "source", "发红包",
                    "amount", (long) money, "time", System.currentTimeMillis()));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", String.valueOf(nextLuckyMoney++));
            info.put("senderUid", uid);
            info.put("nick", server.profile(uid).get("nick"));
            info.put("money", money);
            info.put("count", count);
            info.put("type", r.str("type"));
            info.put("claimStatus", 0);
            return info;
        });
    }

    /** The team's members as TeamMemberInfo, in the order they joined. */
    private List<Map<String, Object>> members(String id) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long uid : members.get(id)) {
            Map<String, Object> u = server.profile(uid);
            list.add(TestServer.obj("uid", uid, "account", String.valueOf(uid), "nick", u.get("nick"), "avatar", u.get("avatar"),
                    "erbanNo", u.get("erbanNo"), "role", role(id, uid), "disable", set(muted, id).contains(uid)));
        }
        return list;
    }

    /** The family's teams as its groups (FamilyGroupInfo), with whether the viewer is in each. */
    List<Map<String, Object>> familyGroups(String familyId, long viewer) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> t : teams.values()) {
            if (!familyId.equals(t.get("familyId"))) continue;
            String id = (String) t.get("id");
            groups.add(TestServer.obj("id", Long.parseLong(id), "tid", id, "name", t.get("name"), "icon", t.get("icon"),
                    "verify", t.get("verify"), "memberCount", members.get(id).size(), "exists", members.get(id).contains(viewer)));
        }
        return groups;
    }

    /** The family of the team (a group of its family home). */
    String familyOfTeam(String id) {
        Map<String, Object> team = teams.get(id);
        if (team == null || team.get("familyId") == null) throw new TestServer.Fail(404, "群不存在");
        return (String) team.get("familyId");
    }

    /**
     * The user asks to join the team: with no verification (neither the team's nor, when verify, the family's) they
     * join it here and in the IM's, and true; else the application (with its message) waits for the team, and false.
     */
    boolean joinGroup(String id, long uid, String message, boolean verify) {
        if (members.get(id).contains(uid)) throw new TestServer.Fail(400, "已在群中");
        if (verify || Boolean.TRUE.equals(teams.get(id).get("verify"))) {
            applications.computeIfAbsent(id, k -> new LinkedHashMap<>()).put(uid, message == null ? "" : message);
            return false;
        }
        members.get(id).add(uid);
        NimServer.get().addTeamMembers(id, java.util.Collections.singletonList(String.valueOf(uid)));
        return true;
    }

    private static int level(Map<String, Object> user, String name) {
        Object level = user.get(name);
        return level instanceof Number ? ((Number) level).intValue() : 0;
    }

    /** The platform makes the user a super admin (platformRole 1 in their profile). */
    public void makeSuperAdmin(long uid) {
        server.profile(uid).put("platformRole", 1);
    }

    /** Whether a super admin blocked the user. */
    /** The chatter box steps uid reported in the chat with target. */
    public List<Long> topicBoxReports(long uid, long target) {
        return topicBoxReports.getOrDefault(uid + ":" + target, new ArrayList<>());
    }

    public boolean blocked(long uid) {
        return blocked.contains(uid);
    }

    /** A greeting line the app offers for greeting newbies (the operators' list). */
    public void addGreeting(String line) {
        greetings.add(line);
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

    /** Moves the server's clock past the wait after the room's last invitation (a test's own call: the wait passes). */
    public void passInviteWait(long roomUid) {
        synchronized (server) {
            invitesToday(roomUid).replaceAll(t -> t - INVITE_INTERVAL_SECONDS * 1000);
        }
    }

    /** fansNum (the owner's fans), inviteTimes (left today), inviteInterval (seconds to wait). */
    private Map<String, Object> inviteInfo(long roomUid) {
        List<Long> today = invitesToday(roomUid);
        long wait = today.isEmpty() ? 0
                : Math.max(0, INVITE_INTERVAL_SECONDS - (System.currentTimeMillis() - today.get(today.size() - 1)) / 1000);
        return TestServer.obj("fansNum", server.profile(roomUid).get("fansNum"),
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
        info.put("managerCount", set(managers, id).size());
        info.put("disabledCount", set(muted, id).size());
        info.put("promt", set(quiet, id).contains(uid));
        return info;
    }

    /** 1 the owner, 2 a manager, 3 a member. */
    private int role(String id, long uid) {
        return ((Number) teams.get(id).get("uid")).longValue() == uid ? 1 : set(managers, id).contains(uid) ? 2 : 3;
    }

    private static Set<Long> set(Map<String, Set<Long>> sets, String id) {
        return sets.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    /** The member leaves the team, here and in the IM's. */
    private void leave(String id, long uid) {
        members.get(id).remove(uid);
        for (Map<String, Set<Long>> roles : java.util.Arrays.asList(managers, muted, quiet)) set(roles, id).remove(uid);
        NimServer.get().removeTeamMember(id, String.valueOf(uid));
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
