package com.dratavan.testserver;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): what a hall's owner and managers do in it, at the
 * paths and with the fields of HallModel, HallNameModel and the income presenters: the rights of each role
 * (AuthInfo; the owner holds all but quitting, a manager those the owner gave it, a member only quitting), the
 * owner giving rights to a manager, renaming the hall, searching its members, inviting a user and a user applying
 * (each a hall notice, IM message 32/322 or 32/321, to the one who decides it, whose url agrees or rejects), and the income
 * (diamonds of the gifts the members received, from {@link WalletHandlers}' bills) by member, by gift and by
 * anchor and room; the hall's team chats (HTeamModel: the limits, an owner or manager making one, {@link #teams}),
 * and a clan's halls and its income by hall for its elder (clans are made by a test: {@link #addClan}; a user's
 * clan is that of their hall, or the one they are the elder of); a user's hall as their page shows it (OwnerHallInfo).
 * The halls themselves are {@link GamesHandlers}' ({@link GamesHandlers#addHall}).
 */
public class HallHandlers {

    /** Each right's code and name, in menu order. */
    private static final String[][] AUTHS = {
            {"member_join_manager", "邀请成员"}, {"member_exit_manager", "移除成员"}, {"hall_manager_set", "高管设置"},
            {"hall_name_set", "设置公会名"}, {"look_hall_income", "收入统计"}, {"single_room_income", "主播收入"},
            {"hall_exit", "退出公会"}};
    /** The rights an owner may give a manager. */
    private static final List<String> GIVEN = Arrays.asList("member_join_manager", "member_exit_manager",
            "look_hall_income", "single_room_income");

    private final TestServer server;
    /** manager uid to the codes of the rights its owner gave it. */
    private final Map<Long, Set<String>> rights = new LinkedHashMap<>();
    /**
     * The applications to join a hall (/hall/apply) and the invitations into one (/hall/invite) by id, in the order
     * made: kind (the hall notice's second type: 321 an application, 322 an invitation), hallId, the uid who would
     * join, and state (as the notice's type: 0 waiting, 3 agreed, 4 rejected).
     */
    private final Map<Long, Map<String, Object>> requests = new LinkedHashMap<>();
    /** The answer (ApplyResult's code) to deciding a request that is no longer waiting. */
    private static final int HANDLED = 90122;
    /** How many open (public) and inner team chats a hall may have, and how many members one may hold. */
    private static final int PUBLIC_MAX = 1, PRIVATE_MAX = 3, MEMBER_MAX = 200;
    /**
     * hallId to its team chats (HTeamInfo, with the hall, creator, icon, member uids and each member's message prompt
     * setting), in the order made; each is an IM team of the same id (tid) in the IM stand-in, with the same members.
     */
    private final Map<Long, List<Map<String, Object>>> teams = new LinkedHashMap<>();
    /** clanId to its name, its elder (who sees its income) and its halls. */
    private final Map<Long, Map<String, Object>> clans = new LinkedHashMap<>();

    HallHandlers(TestServer server) {
        this.server = server;
        server.on("/hallAuth/getHallAuths", r -> auths(r.num("uid"), null));
        server.on("/hallAuth/getHallManagerAuths", r -> {
            owned(r.num("uid"));
            return auths(r.num("managerUid"), GIVEN);
        });
        server.on("/hallAuth/setHallManagerAuths", r -> {
            long hallId = owned(r.num("uid"));
            Map<String, Object> manager = find(hallId, r.num("managerUid"));
            if (manager == null || role(manager) != 2) throw new TestServer.Fail(404, "不是本厅高管");
            Set<String> codes = new LinkedHashSet<>();
            for (String code : String.valueOf(r.str("authStr")).split(",")) {
                if (GIVEN.contains(code)) codes.add(code);
            }
            rights.put(r.num("managerUid"), codes);
            return null;
        });
        server.on("/hall/updateHallName", r -> {
            long hallId = owned(r.num("uid"));
            String name = r.need("hallName").trim();
            if (name.isEmpty() || name.length() > 15) throw new TestServer.Fail(400, "公会名长度不对");
            server.games.hallNames.put(hallId, name);
            return null;
        });
        server.on("/clan/listMember", r -> {
            String key = r.str("queryStr");
            if (key == null) throw new TestServer.Fail(404, "家族不存在");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : server.games.halls.get(hallOf(r.num("uid")))) {
                if (String.valueOf(m.get("nick")).contains(key) || String.valueOf(m.get("erbanNo")).equals(key)) found.add(m);
            }
            return TestServer.obj("members", r.page(found), "count", found.size());
        });
        // the invited user gets the invitation's notice (322) from the inviter at each invite (again: the same invitation)
        server.on("/hall/invite", r -> {
            long uid = r.num("uid"), hallId = may(uid, "member_join_manager");
            long target = r.num("targetUid");
            server.profile(target);
            if (inHall(target)) throw new TestServer.Fail(400, "对方已加入公会");
            Map<String, Object> invitation = waiting(CustomAttachment.CUSTOM_MSG_SUB_HALL_MANAGER_INVITE, hallId, target);
            notice(invitation == null ? request(CustomAttachment.CUSTOM_MSG_SUB_HALL_MANAGER_INVITE, hallId, target) : invitation, uid, target, null);
            return null;
        });
        // a user not in any hall applies to join one; its owner gets the application's notice (321) from the user
        server.on("/hall/apply", r -> {
            long uid = r.num("uid"), hallId = r.num("hallId");
            if (!server.games.halls.containsKey(hallId)) throw new TestServer.Fail(404, "厅不存在");
            if (inHall(uid)) throw new TestServer.Fail(400, "你已加入公会");
            if (waiting(CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_JOIN, hallId, uid) != null) throw new TestServer.Fail(400, "已申请，请等待审核");
            long owner = ((Number) server.games.halls.get(hallId).get(0).get("uid")).longValue();
            notice(request(CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_JOIN, hallId, uid), uid, owner, server.profile(uid).get("nick"));
            return null;
        });
        // the notice's url: its owner (or a manager who may let members in) decides an application, the invited user
        // an invitation (type 1 agree, 0 reject); agreeing puts the user in the hall and its open team chats
        server.on("/hall/dealApply", r -> {
            Map<String, Object> q = requests.get(r.num("requestId"));
            if (q == null) throw new TestServer.Fail(404, "申请不存在");
            long uid = r.num("uid"), hallId = ((Number) q.get("hallId")).longValue(), joiner = ((Number) q.get("uid")).longValue();
            boolean application = ((Number) q.get("kind")).intValue() == CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_JOIN;
            if (application ? may(uid, "member_join_manager") != hallId : joiner != uid) throw new TestServer.Fail(403, "没有权限");
            if (((Number) q.get("state")).intValue() != 0) return TestServer.obj("code", HANDLED);
            boolean agree = r.num("type") == 1;
            if (agree) {
                if (inHall(joiner)) throw new TestServer.Fail(400, application ? "对方已加入公会" : "你已加入公会");
                server.games.halls.get(hallId).add(server.games.member(hallId, joiner, 3));
                for (Map<String, Object> t : teams(hallId)) {
                    if (((Number) t.get("type")).intValue() == 1 && !chatMembers(t).contains(joiner)
                            && chatMembers(t).size() < MEMBER_MAX) join(t, joiner);
                }
            }
            q.put("state", agree ? 3 : 4);
            return TestServer.obj("code", TestServer.CODE_OK);
        });
        server.on("/hall/income/total", r -> {
            long hallId = may(r.caller(), "look_hall_income");
            long[] range = range(r.need("startDate"), r.str("endDate"));
            List<Map<String, Object>> vos = new ArrayList<>();
            long total = 0;
            for (Map<String, Object> m : server.games.halls.get(hallId)) {
                long uid = ((Number) m.get("uid")).longValue(), sum = 0;
                for (Map<String, Object> b : incomes(range)) if (uid(b) == uid) sum += diamonds(b);
                if (sum == 0) continue;
                total += sum;
                vos.add(TestServer.obj("reciveUid", uid, "nick", m.get("nick"), "avatar", m.get("avatar"),
                        "erbanNo", m.get("erbanNo"), "totalGoldNum", sum));
            }
            vos.sort((a, b) -> Long.compare((Long) b.get("totalGoldNum"), (Long) a.get("totalGoldNum")));
            for (int i = 0; i < vos.size(); i++) vos.get(i).put("rowNum", String.valueOf(i + 1));
            return TestServer.obj("total", total, "vos", vos);
        });
        server.on("/hall/income/giftDetail", r -> {
            long hallId = may(r.caller(), "look_hall_income");
            long uid = r.num("reciveUid");
            if (find(hallId, uid) == null) throw new TestServer.Fail(404, "成员不在厅内");
            Map<Object, Map<String, Object>> gifts = new LinkedHashMap<>();
            for (Map<String, Object> b : incomes(range(r.need("startTime"), r.str("endTime")))) {
                if (uid(b) != uid) continue;
                long num = ((Number) b.get("giftNum")).longValue();
                Map<String, Object> g = gifts.computeIfAbsent(b.get("giftId"), k -> TestServer.obj("giftName",
                        b.get("giftName"), "picUrl", b.get("giftPic"), "goldPrice", diamonds(b) / num, "giftNum", 0L));
                g.put("giftNum", (Long) g.get("giftNum") + num);
            }
            return new ArrayList<>(gifts.values());
        });
        server.on("/hall/income/singleRoom", r -> {
            long hallId = may(r.caller(), "single_room_income");
            long[] range = range(r.need("startTime"), r.str("endTime"));
            List<Map<String, Object>> incomes = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> m : server.games.halls.get(hallId)) {
                long uid = ((Number) m.get("uid")).longValue(), anchor = 0, room = 0;
                for (Map<String, Object> b : incomes(range)) {
                    if (uid(b) == uid) anchor += diamonds(b);
                    if (String.valueOf(uid).equals(b.get("roomUid"))) room += diamonds(b);
                }
                if (anchor == 0 && room == 0) continue;
                total += anchor;
                incomes.add(TestServer.obj("erbanNo", m.get("erbanNo"), "nick", m.get("nick"), "avatar", m.get("avatar"),
                        "anchorDiamondNum", anchor, "roomDiamondNum", room));
            }
            incomes.sort((a, b) -> Long.compare((Long) b.get("anchorDiamondNum"), (Long) a.get("anchorDiamondNum")));
            return TestServer.obj("totalDiamond", total, "incomes", incomes);
        });
        server.on("/hall/chat/limit", r -> TestServer.obj("publicMax", String.valueOf(PUBLIC_MAX),
                "privateMax", String.valueOf(PRIVATE_MAX), "memberMax", String.valueOf(MEMBER_MAX)));
        server.on("/hall/chat/create", r -> {
            long uid = r.num("uid"), hallId = r.num("hallId");
            Map<String, Object> me = server.games.halls.containsKey(hallId) ? find(hallId, uid) : null;
            if (me == null || role(me) == 3) throw new TestServer.Fail(403, "只有厅主和高管可以建群");
            String name = r.need("name").trim(), icon = r.need("icon");
            if (name.isEmpty() || icon.isEmpty()) throw new TestServer.Fail(400, "群名和群头像不能为空");
            int open = (int) r.num("isOpen");
            List<Long> members = new ArrayList<>();
            members.add(uid);
            String uids = r.str("memberUids");
            for (String m : uids == null ? new String[0] : uids.split(",")) {
                if (m.trim().isEmpty()) continue;
                long member = Long.parseLong(m.trim());
                if (find(hallId, member) == null) throw new TestServer.Fail(400, "只能邀请本厅成员");
                if (!members.contains(member)) members.add(member);
            }
            if (members.size() > MEMBER_MAX) throw new TestServer.Fail(400, "群成员超过上限");
            List<Map<String, Object>> made = teams.computeIfAbsent(hallId, k -> new ArrayList<>());
            int same = 0;
            for (Map<String, Object> t : made) if (((Number) t.get("type")).intValue() == open) same++;
            if (same >= (open == 1 ? PUBLIC_MAX : PRIVATE_MAX)) throw new TestServer.Fail(400, "群数量已达上限");
            long chatId = 1000L * hallId + made.size() + 1;
            String tid = String.valueOf(chatId);
            made.add(TestServer.obj("chatId", chatId, "tid", tid, "hallId", hallId, "name", name, "type", open,
                    "icon", icon, "creator", uid, "members", members, "prompts", new LinkedHashMap<Long, Boolean>()));
            List<String> accounts = new ArrayList<>();
            for (long m : members) if (m != uid) accounts.add(String.valueOf(m));
            // its extension marks it a hall's team (TeamExt type 1), as the chat lists read it to open the hall's chat
            NimServer.get().createTeam(tid, name, icon, String.valueOf(uid), TeamTypeEnum.Advanced, "{\"type\":1}", accounts);
            return TestServer.obj("chatId", chatId, "tid", tid, "name", name, "type", open, "inChat", true);
        });
        server.on("/hall/chat/detail", r -> {
            r.num("uid");
            Map<String, Object> team = null;
            for (List<Map<String, Object>> made : teams.values()) {
                for (Map<String, Object> t : made) if (t.get("tid").equals(r.need("tid"))) team = t;
            }
            if (team == null) throw new TestServer.Fail(404, "群聊不存在");
            return chatInfo(team, r.num("uid"));
        });
        // the hall of the user whose page it is (targetUid), whether the caller is in it, and its open team chats
        server.on("/hall/getOwnerHallInfo", r -> {
            long uid = r.num("uid"), hallId = hallOf(r.num("targetUid"));
            List<Map<String, Object>> chats = new ArrayList<>();
            for (Map<String, Object> t : teams(hallId)) if (((Number) t.get("type")).intValue() == 1) chats.add(chatInfo(t, uid));
            return TestServer.obj("hallId", hallId, "hallName", server.games.hallNames.get(hallId),
                    "inHall", find(hallId, uid) != null, "groupChats", chats);
        });
        server.on("/hall/chat/notInChatMembers", r -> {
            Map<String, Object> team = chat(r.num("chatId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : server.games.halls.get(((Number) team.get("hallId")).longValue())) {
                if (!chatMembers(team).contains(((Number) m.get("uid")).longValue())) out.add(m);
            }
            return TestServer.obj("members", r.page(out), "count", out.size());
        });
        server.on("/hall/chat/invite", r -> {
            Map<String, Object> team = chat(r.num("chatId"));
            long hallId = ((Number) team.get("hallId")).longValue();
            if (!chatMembers(team).contains(r.num("uid"))) throw new TestServer.Fail(403, "不是群成员");
            List<String> accounts = new ArrayList<>();
            for (String m : r.need("memberUids").split(",")) {
                if (m.trim().isEmpty()) continue;
                long member = Long.parseLong(m.trim());
                if (find(hallId, member) == null) throw new TestServer.Fail(400, "只能邀请本厅成员");
                if (!chatMembers(team).contains(member)) accounts.add(m.trim());
            }
            if (chatMembers(team).size() + accounts.size() > MEMBER_MAX) throw new TestServer.Fail(400, "群成员超过上限");
            for (String a : accounts) chatMembers(team).add(Long.parseLong(a));
            NimServer.get().addTeamMembers((String) team.get("tid"), accounts);
            return "邀请成功";
        });
        server.on("/hall/chat/join", r -> {
            Map<String, Object> team = chat(r.num("chatId"));
            long uid = r.num("uid");
            if (((Number) team.get("type")).intValue() != 1) throw new TestServer.Fail(403, "内部群只能由群成员邀请加入");
            if (chatMembers(team).contains(uid)) throw new TestServer.Fail(400, "已在群中");
            if (chatMembers(team).size() >= MEMBER_MAX) throw new TestServer.Fail(400, "群成员超过上限");
            join(team, uid);
            return "加入成功";
        });
        server.on("/hall/chat/prompt", r -> {
            Map<String, Object> team = chat(r.num("chatId"));
            long uid = r.num("uid");
            if (!chatMembers(team).contains(uid)) throw new TestServer.Fail(403, "不是群成员");
            ((Map<Long, Boolean>) team.get("prompts")).put(uid, Boolean.parseBoolean(r.need("prompt")));
            return "设置成功";
        });
        server.on("/clan/listHall", r -> {
            Map<String, Object> clan = clans.get(r.num("clanId"));
            if (clan == null) throw new TestServer.Fail(404, "家族不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object id : (List<?>) clan.get("halls")) {
                Map<String, Object> owner = server.games.halls.get(((Number) id).longValue()).get(0);
                list.add(TestServer.obj("hallId", id, "ownerUid", owner.get("uid"), "hallName", server.games.hallNames.get(((Number) id).longValue()),
                        "ownerAvatar", owner.get("avatar")));
            }
            return list;
        });
        server.on("/hall/income/clan", r -> {
            Map<String, Object> clan = clans.get(r.num("clanId"));
            if (clan == null) throw new TestServer.Fail(404, "家族不存在");
            if (((Number) clan.get("elder")).longValue() != r.caller()) throw new TestServer.Fail(403, "没有权限");
            long[] range = range(r.need("startDate"), r.str("endDate"));
            List<Map<String, Object>> income = new ArrayList<>();
            long total = 0;
            for (Object id : (List<?>) clan.get("halls")) {
                List<Map<String, Object>> hall = server.games.halls.get(((Number) id).longValue());
                Set<Long> uids = new LinkedHashSet<>(), senders = new LinkedHashSet<>(), newSenders = new LinkedHashSet<>();
                for (Map<String, Object> m : hall) uids.add(((Number) m.get("uid")).longValue());
                long gifts = 0, room = 0;
                for (Map<String, Object> b : incomes(range)) {
                    boolean toMember = uids.contains(uid(b));
                    boolean inRoom = b.get("roomUid") != null && uids.contains(Long.parseLong(String.valueOf(b.get("roomUid"))));
                    if (toMember) gifts += diamonds(b);
                    if (inRoom) room += diamonds(b);
                    if (!toMember && !inRoom) continue;
                    long sender = ((Number) b.get("targetUid")).longValue();
                    senders.add(sender);
                    long joined = ((Number) server.profile(sender).get("createTime")).longValue();
                    if (joined >= range[0] && joined < range[1]) newSenders.add(sender);
                }
                total += gifts;
                // the stand-in's gifts are all bought ones: none is sent from a bag
                income.add(TestServer.obj("hallName", server.games.hallNames.get(((Number) id).longValue()),
                        "hallAvatar", hall.get(0).get("avatar"), "normalGiftIncome", gifts, "bagIncome", 0,
                        "roomIncome", room, "giftUv", String.valueOf(senders.size()), "newUserSendGiftNum", newSenders.size()));
            }
            return TestServer.obj("total", total, "income", income);
        });
    }

    /** The hall's team chats (chatId, tid, name, type 1 open / 2 inner, icon, creator, members), in the order made. */
    public List<Map<String, Object>> teams(long hallId) {
        synchronized (server) {
            return new ArrayList<>(teams.getOrDefault(hallId, new ArrayList<>()));
        }
    }

    /** A clan of these halls ({@link GamesHandlers#addHall}); its elder sees their income. */
    public void addClan(long clanId, String name, long elderUid, Long... hallIds) {
        synchronized (server) {
            clans.put(clanId, TestServer.obj("id", clanId, "name", name, "elder", elderUid, "halls", Arrays.asList(hallIds)));
        }
    }

    /** The uids who applied to join the hall, in the order applied. */
    public List<Long> applicants(long hallId) {
        return joiners(CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_JOIN, hallId);
    }

    /** The clan (ClanInfo) of the user's hall (0: none) or that the user is the elder of; null when neither. */
    Map<String, Object> clanOf(long uid, long hallId) {
        for (Map<String, Object> clan : clans.values()) {
            boolean elder = ((Number) clan.get("elder")).longValue() == uid;
            if (elder || ((List<?>) clan.get("halls")).contains(hallId)) {
                return TestServer.obj("id", clan.get("id"), "name", clan.get("name"), "userIsElder", elder);
            }
        }
        return null;
    }

    /** The uids invited into the hall, in the order invited. */
    public List<Long> invited(long hallId) {
        return joiners(CustomAttachment.CUSTOM_MSG_SUB_HALL_MANAGER_INVITE, hallId);
    }

    /** The uids of the hall's requests of the kind (321 applications, 322 invitations), in the order made. */
    private List<Long> joiners(int kind, long hallId) {
        synchronized (server) {
            List<Long> uids = new ArrayList<>();
            for (Map<String, Object> q : requests.values()) {
                if (((Number) q.get("kind")).intValue() == kind && ((Number) q.get("hallId")).longValue() == hallId) {
                    uids.add(((Number) q.get("uid")).longValue());
                }
            }
            return uids;
        }
    }

    /** A new request (see {@link #requests}), waiting. */
    private Map<String, Object> request(int kind, long hallId, long uid) {
        long id = requests.size() + 1;
        Map<String, Object> q = TestServer.obj("id", id, "kind", kind, "hallId", hallId, "uid", uid, "state", 0);
        requests.put(id, q);
        return q;
    }

    /** The user's request of the kind into the hall that still waits, or null. */
    private Map<String, Object> waiting(int kind, long hallId, long uid) {
        for (Map<String, Object> q : requests.values()) {
            if (((Number) q.get("kind")).intValue() == kind && ((Number) q.get("hallId")).longValue() == hallId
                    && ((Number) q.get("uid")).longValue() == uid && ((Number) q.get("state")).intValue() == 0) return q;
        }
        return null;
    }

    /**
     * The request's hall notice (IM message 32, HallImMsgInfo) from the user who made it to the one who decides it: its
     * title (入厅申请, 入厅邀请), "<from's nick>申请加入/邀请你加入<hall>", the nick the decider confirms letting in
     * (applyNick; none for an invitation), the request's state and the url that decides it.
     */
    private void notice(Map<String, Object> q, long from, long to, Object applyNick) {
        long hallId = ((Number) q.get("hallId")).longValue();
        boolean application = ((Number) q.get("kind")).intValue() == CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_JOIN;
        String title = application ? "入厅申请" : "入厅邀请", what = application ? "申请加入" : "邀请你加入";
        List<Map<String, Object>> contents = Arrays.asList(
                TestServer.obj("content", server.profile(from).get("nick"), "fontColor", "#FFA027"),
                TestServer.obj("content", what + server.games.hallNames.get(hallId), "fontColor", "#333333"));
        String layout = server.gson.toJson(TestServer.obj("title", TestServer.obj("content", title, "fontColor", "#333333",
                "fontSize", 15, "fontBold", true), "contents", contents));
        Map<String, Object> data = TestServer.obj("url", server.baseUrl() + "hall/dealApply?requestId=" + q.get("id"),
                "type", q.get("state"), "layout", layout, "applyNick", applyNick);
        NimServer.get().receiveCustom(String.valueOf(from), String.valueOf(to), new CustomAttachParser().parse(
                server.gson.toJson(TestServer.obj("first", CustomAttachment.CUSTOM_MSG_MODULE_HALL, "second", q.get("kind"), "data", data))));
    }

    /** Whether the user is in a hall. */
    private boolean inHall(long uid) {
        return hallIdOf(uid) != null;
    }

    /** The user joins the team chat and its IM team. */
    private static void join(Map<String, Object> team, long uid) {
        chatMembers(team).add(uid);
        NimServer.get().addTeamMembers((String) team.get("tid"), Collections.singletonList(String.valueOf(uid)));
    }

    /** The rights of the user in its hall (or, with only, those of that list), each with whether it holds it. */
    private List<Map<String, Object>> auths(long uid, List<String> only) {
        long hallId = hallOf(uid);
        int role = role(find(hallId, uid));
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] a : AUTHS) {
            if (only != null && !only.contains(a[0])) continue;
            boolean own = role == 1 ? !a[0].equals("hall_exit")
                    : a[0].equals("hall_exit") || role == 2 && rights.getOrDefault(uid, new LinkedHashSet<>()).contains(a[0]);
            list.add(TestServer.obj("code", a[0], "name", a[1], "status", own ? 1 : 0));
        }
        return list;
    }

    /** The hall of the user, which it must hold the right of code in; gives its id. */
    private long may(long uid, String code) {
        long hallId = hallOf(uid);
        int role = role(find(hallId, uid));
        if (role != 1 && !(role == 2 && rights.getOrDefault(uid, new LinkedHashSet<>()).contains(code))) {
            throw new TestServer.Fail(403, "没有权限");
        }
        return hallId;
    }

    /** The hall the user owns; gives its id. */
    private long owned(long uid) {
        long hallId = hallOf(uid);
        if (role(find(hallId, uid)) != 1) throw new TestServer.Fail(403, "只有厅主可以操作");
        return hallId;
    }

    private long hallOf(long uid) {
        Long hallId = hallIdOf(uid);
        if (hallId == null) throw new TestServer.Fail(404, "未加入公会");
        return hallId;
    }

    /** The hall the user is in; null when none. */
    private Long hallIdOf(long uid) {
        for (Map.Entry<Long, List<Map<String, Object>>> e : server.games.halls.entrySet()) {
            for (Map<String, Object> m : e.getValue()) if (((Number) m.get("uid")).longValue() == uid) return e.getKey();
        }
        return null;
    }

    /** The team chat of the id, of any hall. */
    private Map<String, Object> chat(long chatId) {
        for (List<Map<String, Object>> made : teams.values()) {
            for (Map<String, Object> t : made) if (((Number) t.get("chatId")).longValue() == chatId) return t;
        }
        throw new TestServer.Fail(404, "群聊不存在");
    }

    /** The team chat as HTeamInfo, with whether the user is in it. */
    private static Map<String, Object> chatInfo(Map<String, Object> team, long uid) {
        return TestServer.obj("chatId", team.get("chatId"), "tid", team.get("tid"), "name", team.get("name"),
                "type", team.get("type"), "inChat", chatMembers(team).contains(uid));
    }

    @SuppressWarnings("unchecked")
    private static List<Long> chatMembers(Map<String, Object> team) {
        return (List<Long>) team.get("members");
    }

    private Map<String, Object> find(long hallId, long uid) {
        for (Map<String, Object> m : server.games.halls.get(hallId)) if (((Number) m.get("uid")).longValue() == uid) return m;
        return null;
    }

    private static int role(Map<String, Object> m) {
        return ((Number) m.get("roleType")).intValue();
    }

    /** The gift incomes (bills) recorded within the range. */
    private List<Map<String, Object>> incomes(long[] range) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : server.wallet.bills) {
            long at = ((Number) b.get("recordTime")).longValue();
            if (((Number) b.get("type")).intValue() == WalletHandlers.BILL_GIFT_INCOME && at >= range[0] && at < range[1]) list.add(b);
        }
        return list;
    }

    private static long uid(Map<String, Object> bill) {
        return ((Number) bill.get("uid")).longValue();
    }

    private static long diamonds(Map<String, Object> bill) {
        return ((Number) bill.get("diamondNum")).longValue();
    }

    /** From the first millisecond of the day start (yyyy-MM-dd) to the end of the day end (or of start, when none). */
    private static long[] range(String start, String end) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            long from = day.parse(start).getTime();
            long to = day.parse(end == null || end.isEmpty() ? start : end).getTime() + 24L * 3600 * 1000;
            return new long[]{from, to};
        } catch (ParseException e) {
            throw new TestServer.Fail(400, "日期格式不对");
        }
    }
}
