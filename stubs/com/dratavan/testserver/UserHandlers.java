package com.dratavan.testserver;

import com.netease.nimlib.local.LocalUser;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): profiles (UserInfo) as UserModel calls
 * them, and follows: POST /fans/like (uid, likedUid, type 1 follow / 2 unfollow), GET /fans/islike (uid,
 * isLikeUid: Boolean), GET /search/room (key; type 2: the users whose id is the key or whose nick holds it, type 1
 * the open rooms whose roomId or owner's id is the key or whose title holds it, as SearchRoomInfo; no type: both), GET /fans/following (uid, pageNo, pageSize: a list of UserInfo) and /fans/fanslist
 * (the same as {fansList: [UserInfo]}), as AttentionModel and PraiseModel call them (each with the user's levels and their
 * badges, as /user/get gives them); and parental mode:
 * POST user/openOrClose (uid, password as the app encrypts it, status 1 open / 0 close): opening keeps the
 * password, closing needs the same one; the profile's parentMode and hasSetParentPwd follow. Also a random
 * nick (GET /random/nick/get), the feedback sent from settings (POST /feedback) and the notice and privacy
 * settings (POST /user/setting/update: key, value), as AddUserInfoFragment, HomeModel and SettingsModel call them.
 */
public class UserHandlers {

    private static final String[] EDITABLE = {"nick", "avatar", "gender", "birth", "signture", "userVoice",
            "voiceDura", "region", "userDesc"};

    /** A random nick (GET /random/nick/get) is one of these heads and one of these tails. */
    private static final String[] NICK_HEADS = {"快乐的", "安静的", "勇敢的", "温柔的", "机灵的"};
    private static final String[] NICK_TAILS = {"小猫", "月亮", "星星", "白云", "松鼠"};

    private final java.util.Random random = new java.util.Random();
    /** uid to its notice and privacy settings (POST /user/setting/update: key, value true / false). */
    private final Map<Long, Map<String, Boolean>> settings = new HashMap<>();
    /** The level badges published so far, by file name, to their addresses. */
    private final Map<String, String> badges = new HashMap<>();
    /** The feedback sent from settings (uid, feedbackDesc, contact), oldest first. */
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final TestServer server;
    /** uid to its parental-mode password (as sent). */
    private final Map<Long, String> parentPasswords = new HashMap<>();
    /** uid to the uids that it follows, in follow order. */
    private final Map<Long, Set<Long>> following = new HashMap<>();
    /** The experience each user level starts at (LV0 from 0); experience is the diamonds a user spent on gifts. */
    static final int[] LEVEL_EXP = {0, 100, 500, 2000, 10000, 50000};
    /** The charm each charm level starts at (0 from 0); charm is the diamonds the gifts a user received are worth. */
    static final int[] CHARM_EXP = {0, 50, 300, 1000, 5000, 20000};
    /** The next photo's id (POST /photo/upload). */
    private long nextPid = 1;

    /** A user level as UserExpInfo reads it: its number, name and the experience it starts at. */
    private static Map<String, Object> level(int seq) {
        return TestServer.obj("id", seq + 1, "levelSeq", seq, "levelName", "LV" + seq, "amount", LEVEL_EXP[seq], "need", LEVEL_EXP[seq]);
    }

    /** The charm level from which the messages tab and the room's messages offer 发现萌新 (the start-up config's findNewbieCharmLevel). */
    public static final int FIND_NEWBIE_CHARM_LEVEL = 5;
    /** How long a new user's offer (/first/charge/limit/list, the me tab's entry) lasts from the sign-up: a day. */
    static final long LIMIT_CHARGE_MILLIS = 24 * 3600 * 1000L;

    /**
     * The user's levels as UserLevelVo reads them: the user level (experLevelSeq) from the diamonds spent on gifts
     * (their expense bills, as /userLevel/getUserExper counts them) and the charm level (charmLevelSeq) from the gifts
     * received (their income bills), each with its name and badge (experUrl, charmUrl), which the pages show.
     */
    Map<String, Object> levels(long uid) {
        server.profile(uid);
        int exper = levelOf(LEVEL_EXP, gifts(uid, WalletHandlers.BILL_GIFT_EXPEND, "goldNum"));
        int charm = levelOf(CHARM_EXP, gifts(uid, WalletHandlers.BILL_GIFT_INCOME, "diamondNum"));
        return TestServer.obj("experLevelSeq", exper, "experLevelName", "LV" + exper,
                "experUrl", badge("level-exper-" + exper + ".png", 0xFFFFA027, "LV" + exper),
                "charmLevelSeq", charm, "charmLevelName", "\u2665" + charm,
                "charmUrl", badge("level-charm-" + charm + ".png", 0xFFFF5C93, "\u2665" + charm));
    }

    /** The address of a level's badge, drawn and published the first time it is asked for. */
    private String badge(String name, int argb, String word) {
        return badges.computeIfAbsent(name, n -> server.publish(n, TestServer.png(argb, word)));
    }

    /** The diamonds (under key) on the user's gift bills of the type. */
    private long gifts(long uid, int type, String key) {
        long sum = 0;
        for (Map<String, Object> b : server.wallet.billsOf(uid, type)) sum += ((Number) b.get(key)).longValue();
        return sum;
    }

    /** The level of the table (each level's start) that the amount reached. */
    private static int levelOf(int[] table, long amount) {
        int level = 0;
        while (level < table.length - 1 && amount >= table[level + 1]) level++;
        return level;
    }

    /** When the user's new user's offer ends: {@link #LIMIT_CHARGE_MILLIS} after the sign-up. */
    long limitChargeEnd(long uid) {
        return ((Number) server.profile(uid).get("createTime")).longValue() + LIMIT_CHARGE_MILLIS;
    }

    /** The user passed the real-name certification (a web page of an outside service, not rebuilt): a test's own call. */
    public void certify(long uid) {
        synchronized (server) {
            server.profile(uid).put("isCertified", true);
        }
    }

    UserHandlers(TestServer server) {
        this.server = server;
        // the user's level, experience and the next level's (UserExpInfo), as the me tab shows them
        server.on("/userLevel/getUserExper", r -> {
            long uid = r.num("uid");
            Map<String, Object> p = server.profile(uid);
            long exp = gifts(uid, WalletHandlers.BILL_GIFT_EXPEND, "goldNum");
            int level = levelOf(LEVEL_EXP, exp);
            int next = Math.min(level + 1, LEVEL_EXP.length - 1);
            return TestServer.obj("uid", uid, "nick", p.get("nick"), "avatar", p.get("avatar"), "userLevelExperience",
                    TestServer.obj("uid", uid, "amount", exp, "levelExperience", level(level), "nextLevelExperience", level(next)));
        });
        server.on("/user/get", r -> {
            // with the worlds the user is in (joinWorlds), as the old user page shows them, and the user's levels
            Map<String, Object> u = withLevels(r.num("uid"));
            u.put("joinWorlds", server.community.joinedWorlds(r.num("uid")));
            // the new user's offer and its end: shown until it ends or a top-up is paid (it sells the store's products)
            long end = limitChargeEnd(r.num("uid"));
            u.put("limitChargeEndTime", end);
            u.put("showLimitCharge", Boolean.TRUE.equals(u.get("isFirstCharge")) && System.currentTimeMillis() < end);
            return u;
        });
        // the user page's detail (UserModel.getUserInfoDetail): the album, the user's dynamics and the gift wall
        server.on("/user/detail/get", r -> {
            long uid = r.num("uid");
            Map<String, Object> u = server.profile(uid);
            return TestServer.obj("uid", uid, "erbanNo", u.get("erbanNo"), "nick", u.get("nick"), "fansNum", u.get("fansNum"),
                    "privatePhoto", photos(uid), "dynamicInfo", server.community.dynamicsOf(uid, r), "userGiftWall", server.wallet.giftWall(uid));
        });
        server.on("/user/setting/update", r -> {
            long uid = self(r);
            settings.computeIfAbsent(uid, k -> new HashMap<>()).put(r.need("key"), Boolean.parseBoolean(r.need("value")));
            // the privacy ones (showLocation, showAge, matchChat) and the system notices (sysMsgNotify) are what the
            // profile's userExpand shows
            Map<String, Object> expand = TestServer.obj("showLocation", true, "showAge", true, "matchChat", true, "sysMsgNotify", true);
            expand.putAll(settings.get(uid));
            server.profile(uid).put("userExpand", expand);
            // the value now kept: the privacy page reads an answer without data as a failure and turns its switch back
            return String.valueOf(settings.get(uid).get(r.need("key")));
        });
        // the album (the profile's privatePhoto: pid, photoUrl), as UserModel.requestAddPhoto / requestDeletePhoto call it
        server.on("/photo/upload", r -> {
            long uid = self(r);
            photos(uid).add(TestServer.obj("pid", nextPid++, "photoUrl", r.need("photoStr")));
            return null;
        });
        server.on("/photo/delPhoto", r -> {
            long uid = self(r);
            long pid = r.num("pid");
            if (!photos(uid).removeIf(p -> ((Number) p.get("pid")).longValue() == pid)) throw new TestServer.Fail(404, "相片不存在");
            return null;
        });
        server.on("/feedback", r -> {
            long uid = self(r);
            feedbacks.add(TestServer.obj("uid", uid, "feedbackDesc", r.need("feedbackDesc"), "contact", r.str("contact")));
            return null;
        });
        server.on("/random/nick/get", r -> NICK_HEADS[random.nextInt(NICK_HEADS.length)] + NICK_TAILS[random.nextInt(NICK_TAILS.length)]);
        server.on("user/v2/update", r -> {
            Map<String, Object> u = server.profile(r.caller());
            for (String key : EDITABLE) {
                String v = r.str(key);
                if (v != null) u.put(key, key.equals("birth") ? (Object) birth(v)
                        : key.equals("gender") || key.equals("voiceDura") ? (Object) Long.parseLong(v) : v);
            }
            toIm(r.caller());
            return u;
        });
        server.on("/user/list", r -> {
            List<Object> list = new ArrayList<>();
            for (String uid : r.need("uids").split(",")) {
                if (server.users.containsKey(Long.parseLong(uid.trim()))) list.add(server.users.get(Long.parseLong(uid.trim())));
            }
            return list;
        });
        server.on("/search/user", r -> {
            String key = r.need("key");
            for (Map<String, Object> u : server.users.values()) {
                if (key.equals(String.valueOf(u.get("erbanNo"))) || key.equals(u.get("nick"))) return u;
            }
            throw new TestServer.Fail(404, "用户不存在");
        });
        server.on("/search/room", r -> {
            // type 2 finds users: an id (erbanNo) that matches, or a nick that holds the key; type 1 open rooms:
            // their roomId or owner's id, or a title that holds the key; no type both, a room only when its owner
            // is not found already
            String key = r.need("key");
            long type = r.num("type", 0);
            List<Object> found = new ArrayList<>();
            Set<Object> users = new java.util.HashSet<>();
            if (type != 1) {
                for (Map<String, Object> u : server.users.values()) {
                    if (key.equals(String.valueOf(u.get("erbanNo"))) || String.valueOf(u.get("nick")).contains(key)) {
                        found.add(u);
                        users.add(u.get("uid"));
                    }
                }
                if (type == 2) return found;
            }
            for (Map<String, Object> room : server.room.openRooms()) {
                Object owner = server.profile(((Number) room.get("uid")).longValue()).get("erbanNo");
                if (users.contains(room.get("uid"))) continue;
                if (key.equals(String.valueOf(room.get("roomId"))) || key.equals(String.valueOf(owner))
                        || String.valueOf(room.get("title")).contains(key)) {
                    room.put("erbanNo", owner);
                    found.add(room);
                }
            }
            return found;
        });
        server.on("/fans/like", r -> {
            long me = r.caller(), target = r.num("likedUid");
            if (r.num("uid", me) != me) throw new TestServer.Fail(403, "不能替他人操作");
            server.profile(target);
            if (me == target) throw new TestServer.Fail(400, "不能关注自己");
            boolean follow = r.num("type") == 1;
            if (follow ? !follows(me).add(target) : !follows(me).remove(target)) {
                throw new TestServer.Fail(400, follow ? "已关注" : "未关注");
            }
            count(me, target, follow ? 1 : -1);
            // following each other makes two users friends in the IM; unfollowing ends it
            if (follows(target).contains(me)) NimServer.get().befriend(String.valueOf(me), String.valueOf(target), follow);
            return null;
        });
        server.on("/fans/following", r -> r.page(profiles(follows(r.num("uid")))));
        server.on("/fans/fanslist", r -> {
            long uid = r.num("uid");
            List<Long> fans = new ArrayList<>();
            following.forEach((fan, set) -> {
                if (set.contains(uid)) fans.add(fan);
            });
            return TestServer.obj("fansList", r.page(profiles(fans)));
        });
        server.on("/fans/friend/list", r -> {
            long me = r.caller();
            String nick = r.str("nick");
            List<Map<String, Object>> list = new ArrayList<>();
            for (long friend : follows(me)) {
                Map<String, Object> u = server.profile(friend);
                if (!friends(me, friend) || nick != null && !String.valueOf(u.get("nick")).contains(nick)) continue;
                list.add(TestServer.obj("uid", friend, "erbanNo", u.get("erbanNo"), "nick", u.get("nick"), "avatar", u.get("avatar"),
                        "gender", u.get("gender"), "userDesc", u.get("userDesc")));
            }
            return list;
        });
        server.on("/fans/islike", r -> follows(r.num("uid"), r.num("isLikeUid")));
        server.on("user/openOrClose", r -> {
            long uid = self(r);
            Map<String, Object> u = server.profile(uid);
            String password = r.need("password");
            boolean open = r.num("status") == 1;
            if (open) {
                parentPasswords.put(uid, password);
            } else if (!password.equals(parentPasswords.get(uid))) {
                throw new TestServer.Fail(400, "密码错误");
            }
            u.put("parentMode", open);
            u.put("hasSetParentPwd", true);
            return open ? "青少年模式已开启" : "青少年模式已关闭";
        });
    }

    /** The IM knows the user by the nick, avatar and gender of the profile (after sign-up and each change). */
    void toIm(long uid) {
        Map<String, Object> u = server.profile(uid);
        int gender = ((Number) u.get("gender")).intValue();
        NimServer.get().putUser(new LocalUser(String.valueOf(uid), (String) u.get("nick"), (String) u.get("avatar"),
                gender == 1 ? GenderEnum.MALE : gender == 2 ? GenderEnum.FEMALE : GenderEnum.UNKNOWN));
    }

    /** The caller, who may act only for itself (a uid sent must be its own). */
    private static long self(TestServer.Req r) {
        long uid = r.caller();
        if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "不能替他人操作");
        return uid;
    }

    /** The user's album, as the profile shows it. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> photos(long uid) {
        return (List<Map<String, Object>>) server.profile(uid).computeIfAbsent("privatePhoto", k -> new ArrayList<Map<String, Object>>());
    }

    /** A birthday as the app sends it (yyyy-MM-dd, the user's own day) or in milliseconds, kept in milliseconds. */
    private static long birth(String v) {
        return v.matches("\\d{4}-\\d{2}-\\d{2}") ? java.time.LocalDate.parse(v)
                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() : Long.parseLong(v);
    }

    /** A user's notice setting as last sent (/user/setting/update), or null when never sent. */
    public Boolean setting(long uid, String key) {
        synchronized (server) {
            return settings.getOrDefault(uid, new HashMap<>()).get(key);
        }
    }

    /** Makes the user a broadcaster (the profile's isAnchor), as the operators do; the me tab then shows the broadcaster centre. */
    public void makeAnchor(long uid) {
        synchronized (server) {
            server.profile(uid).put("isAnchor", true);
        }
    }

    /** The feedback the users sent (POST /feedback: uid, feedbackDesc, contact), oldest first. */
    public List<Map<String, Object>> feedbacks() {
        synchronized (server) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** Whether the two users follow each other (friends). */
    boolean friends(long a, long b) {
        return follows(a).contains(b) && follows(b).contains(a);
    }

    /** Whether the fan follows the target. */
    boolean follows(long fan, long target) {
        return follows(fan).contains(target);
    }

    private Set<Long> follows(long uid) {
        return following.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private void count(long fan, long target, int delta) {
        Map<String, Object> f = server.profile(fan), t = server.profile(target);
        f.put("followNum", ((Number) f.get("followNum")).longValue() + delta);
        t.put("fansNum", ((Number) t.get("fansNum")).longValue() + delta);
    }

    private List<Map<String, Object>> profiles(Iterable<Long> uids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long uid : uids) list.add(withLevels(uid));
        return list;
    }

    /** The user's profile with their levels (userLevelVo), as the pages and lists that show the level badges read it. */
    private Map<String, Object> withLevels(long uid) {
        Map<String, Object> u = new LinkedHashMap<>(server.profile(uid));
        u.put("userLevelVo", levels(uid));
        return u;
    }
}
