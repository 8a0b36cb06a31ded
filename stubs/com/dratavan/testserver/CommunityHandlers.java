package com.dratavan.testserver;

import com.google.gson.JsonArray;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the community (dynamics, their likes,
 * comments and replies, images uploaded for them), the mini worlds (their members, joining and leaving, the
 * group chat with its name and topic, voice parties, the members' activity reports, which give a world's online
 * count; what the originator does: editing with a type of the worlds',
 * dissolving; the share picture, drawn and served under /files/) and the contact search and mutes of the public chat hall, at the paths and with the
 * fields of the app's Retrofit interfaces (DynamicModel, DynamicDetailModel, SquareModel, PublishModel,
 * MiniWorldModel, FileModel, ContactModel). Worlds are made by a test ({@link #addWorld}); everything else
 * follows from what the app sent before. Lists are newest first.
 */
public class CommunityHandlers {

    private final TestServer server;
    private final List<Map<String, Object>> dynamics = new ArrayList<>();
    private final Map<Long, Set<Long>> likes = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, Object>>> replies = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> worlds = new LinkedHashMap<>();
    /** world id to its members' uids, in join order (the originator first). */
    private final Map<Long, Set<Long>> members = new LinkedHashMap<>();
    /** world id to the uids in its group chat (the originator first). */
    private final Map<Long, Set<Long>> chatters = new LinkedHashMap<>();
    /** world id to its members' last activity reported there (/world/report): uid to the server's time of it. */
    private final Map<Long, Map<Long, Long>> active = new LinkedHashMap<>();
    /** How long a member counts as online in a world after their last report (the app sends a kind once a run). */
    static final long ONLINE_MILLIS = 30 * 60 * 1000L;
    /** The mutes made in the public chat hall, in the order they came. */
    private final List<Map<String, Object>> mutes = new ArrayList<>();
    /** The shares reported, in the order they came. */
    private final List<Map<String, Object>> shares = new ArrayList<>();
    /** The images uploaded, by file name. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private long nextId = 1;
    private long lastTime;
    /**
     * A world's group chat is an IM team whose id is a number, as the other teams' are (a family's count from 1, a
     * hall's from 1000 times the hall's id); the worlds' count on from here.
     */
    static final long WORLD_TEAMS = 800000000L;

    CommunityHandlers(TestServer server) {
        this.server = server;
        // dynamics
        server.on("dynamic/publish", r -> publish(r));
        server.on("dynamic/square/recommend", r -> r.page(seen(list(0, 0, Long.MAX_VALUE), viewer(r))));
        server.on("dynamic/square/latest", r -> listResult(r, 0));
        server.on("dynamic/world/list", r -> listResult(r, r.num("worldId", 0)));
        server.on("dynamic/world/latest", r -> listResult(r, r.num("worldId", 0)));
        server.on("dynamic/detail", r -> seen(dynamic(r.num("dynamicId")), viewer(r)));
        server.on("dynamic/like", r -> {
            Map<String, Object> d = dynamic(r.num("dynamicId"));
            Set<Long> who = likes.get(id(d));
            boolean changed = r.num("status", 1) == 1 ? who.add(r.caller()) : who.remove(r.caller());
            if (!changed) throw new TestServer.Fail(400, "操作重复");
            d.put("likeCount", who.size());
            return null;
        });
        server.on("dynamic/delete", r -> {
            Map<String, Object> d = dynamic(r.num("dynamicId"));
            long caller = r.caller();
            Map<String, Object> w = worlds.get((Long) d.get("worldId"));
            if ((Long) d.get("uid") != caller && (w == null || (Long) w.get("ownerUid") != caller)) {
                throw new TestServer.Fail(403, "只能删除自己的动态");
            }
            dynamics.remove(d);
            return null;
        });
        server.on("dynamic/share/report", r -> {
            dynamic(r.num("dynamicId"));
            shares.add(TestServer.obj("uid", r.caller(), "publishUid", r.num("publishUid"), "worldId", r.num("worldId", 0),
                    "dynamicId", r.num("dynamicId")));
            return null;
        });
        // comments and replies
        server.on("dynamic/comment/publish", r -> {
            Map<String, Object> d = dynamic(r.num("dynamicId"));
            Map<String, Object> c = authored(r.caller(), r.need("content"));
            c.put("commentId", c.remove("id"));
            c.put("landLordFlag", c.get("uid").equals(d.get("uid")));
            comments.get(id(d)).add(c);
            replies.put((Long) c.get("commentId"), new ArrayList<>());
            d.put("commentCount", (Integer) d.get("commentCount") + 1);
            return null;
        });
        server.on("dynamic/comment/list", r -> {
            List<Map<String, Object>> all = newestFirst(comments.get(id(dynamic(r.num("dynamicId")))));
            long before = r.num("timestamp", Long.MAX_VALUE);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> c : all) {
                if ((Long) c.get("publishTime") < before && page.size() < r.num("pageSize", 20)) {
                    Map<String, Object> shown = new LinkedHashMap<>(c);
                    List<Map<String, Object>> rs = replies.get((Long) c.get("commentId"));
                    shown.put("replyInfo", TestServer.obj("leftCount", Math.max(0, rs.size() - 2),
                            "replyList", new ArrayList<>(rs.subList(0, Math.min(2, rs.size()))), "nextTimestamp", 0));
                    page.add(shown);
                }
            }
            long next = page.isEmpty() ? 0 : (Long) page.get(page.size() - 1).get("publishTime");
            return TestServer.obj("commentList", page, "nextTimestamp", next);
        });
        server.on("dynamic/comment/reply", r -> {
            Map<String, Object> d = dynamic(r.num("dynamicId"));
            Map<String, Object> c = comment(id(d), r.num("commentId"));
            Map<String, Object> reply = authored(r.caller(), r.need("content"));
            reply.put("replyId", reply.remove("id"));
            reply.put("parentId", c.get("commentId"));
            reply.put("toNick", c.get("nick"));
            reply.put("landLordFlag", reply.get("uid").equals(d.get("uid")));
            replies.get((Long) c.get("commentId")).add(reply);
            d.put("commentCount", (Integer) d.get("commentCount") + 1);
            return reply;
        });
        server.on("dynamic/comment/reply/list", r -> {
            List<Map<String, Object>> rs = replies.get((Long) comment(r.num("dynamicId"), r.num("commentId")).get("commentId"));
            return TestServer.obj("leftCount", 0, "replyList", new ArrayList<>(rs), "nextTimestamp", 0);
        });
        server.on("dynamic/comment/delete", r -> {
            long caller = r.caller();
            for (Map.Entry<Long, List<Map<String, Object>>> e : comments.entrySet()) {
                for (Map<String, Object> c : e.getValue()) {
                    if ((Long) c.get("commentId") == r.num("commentId")) {
                        if ((Long) c.get("uid") != caller) throw new TestServer.Fail(403, "只能删除自己的评论");
                        e.getValue().remove(c);
                        Map<String, Object> d = dynamic(e.getKey());
                        d.put("commentCount", (Integer) d.get("commentCount") - 1 - replies.remove((Long) c.get("commentId")).size());
                        return null;
                    }
                }
            }
            throw new TestServer.Fail(404, "评论不存在");
        });
        server.on("dynamic/square/worlds", r -> {
            long caller = viewer(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : worlds.values()) {
                boolean in = members.get(id(w)).contains(caller);
                // type 2: the caller's own worlds first
                Map<String, Object> choose = TestServer.obj("worldId", w.get("id"), "inWorld", in,
                        "worldName", w.get("name"), "description", w.get("description"), "icon", w.get("icon"));
                if (r.num("type", 1) == 2 && in) list.add(0, choose); else list.add(choose);
            }
            return r.page(list);
        });
        server.on("file/upload/image", r -> {
            String name = "image" + (nextId++) + ".jpg";
            files.put(name, r.raw());
            return TestServer.obj("resUrl", server.baseUrl() + "files/" + name, "format", "jpg", "jpgOrPng", true,
                    "width", 0, "height", 0, "gif", false);
        });
        // worlds
        server.on("world/detail", r -> detail(world(r.num("worldId")), viewer(r)));
        server.on("world/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : worlds.values()) {
                if (r.str("typeId") == null || r.str("typeId").equals("0") || r.str("typeId").equals(String.valueOf(w.get("typeId")))) {
                    list.add(info(w));
                }
            }
            return r.page(list);
        });
        server.on("world/main", r -> {
            // the worlds under their categories, each category where its first world stands; no banners are set up
            Map<Object, List<Object>> byType = new LinkedHashMap<>();
            Map<Object, Object> typeNames = new LinkedHashMap<>();
            for (Map<String, Object> w : worlds.values()) {
                byType.computeIfAbsent(w.get("typeId"), k -> new ArrayList<>()).add(info(w));
                typeNames.put(w.get("typeId"), w.get("typeName"));
            }
            List<Object> types = new ArrayList<>();
            for (Map.Entry<Object, List<Object>> e : byType.entrySet()) {
                types.add(TestServer.obj("id", e.getKey(), "typeName", typeNames.get(e.getKey()), "worlds", e.getValue()));
            }
            return TestServer.obj("banners", new ArrayList<>(), "types", types);
        });
        server.on("world/category/list", r -> {
            // the categories that hold a world, in the order their first world was made
            Map<Object, Object> types = new LinkedHashMap<>();
            for (Map<String, Object> w : worlds.values()) {
                types.putIfAbsent(w.get("typeId"), TestServer.obj("id", w.get("typeId"), "typeName", w.get("typeName")));
            }
            return new ArrayList<>(types.values());
        });
        server.on("world/search", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> w : worlds.values()) {
                if (((String) w.get("name")).contains(r.need("key"))) list.add(info(w));
            }
            return r.page(list);
        });
        server.on("world/join", r -> {
            Map<String, Object> w = world(r.num("worldId"));
            if (!members.get(id(w)).add(r.caller())) throw new TestServer.Fail(400, "已经加入该世界");
            return null;
        });
        server.on("world/exit", r -> {
            Map<String, Object> w = world(r.num("worldId"));
            long caller = r.caller();
            if ((Long) w.get("ownerUid") == caller) throw new TestServer.Fail(400, "发起人不能退出世界");
            if (!members.get(id(w)).remove(caller)) throw new TestServer.Fail(400, "你不在该世界中");
            // leaving the world leaves its group chat too
            if (chatters.containsKey(id(w)) && chatters.get(id(w)).remove(caller)) {
                NimServer.get().removeTeamMember((String) w.get("tid"), String.valueOf(caller));
            }
            return null;
        });
        server.on("world/member/list", r -> {
            Map<String, Object> w = world(r.num("worldId"));
            if (!members.get(id(w)).contains(r.caller())) throw new TestServer.Fail(403, "加入世界才可以查看哦！");
            String key = r.str("searchKey");
            List<Map<String, Object>> list = new ArrayList<>();
            for (long uid : members.get(id(w))) {
                Map<String, Object> u = server.profile(uid);
                if (key == null || key.isEmpty() || String.valueOf(u.get("nick")).contains(key)) {
                    list.add(TestServer.obj("uid", uid, "nick", u.get("nick"), "avatar", u.get("avatar"),
                            "gender", u.get("gender"), "owner", w.get("ownerUid").equals(uid), "inRoom", false));
                }
            }
            return TestServer.obj("total", members.get(id(w)).size(), "members", r.page(list));
        });
        server.on("world/member/remove", r -> {
            Map<String, Object> w = world(r.num("worldId"));
            if ((Long) w.get("ownerUid") != r.caller()) throw new TestServer.Fail(403, "只有发起人可以移除成员");
            if (!members.get(id(w)).remove(r.num("memberUid"))) throw new TestServer.Fail(400, "该用户不在世界中");
            return null;
        });
        server.on("world/groupChat/join", r -> {
            Map<String, Object> w = world(r.num("worldId"));
            long caller = r.caller();
            if (!members.get(id(w)).contains(caller)) throw new TestServer.Fail(7907, "加入世界后才能加入群聊");
            // the world's IM team, made with its originator when first joined; marked a world's team (extension type 2, TeamExt)
            String tid = (String) w.get("tid");
            if (chatters.putIfAbsent(id(w), new LinkedHashSet<>()) == null) {
                NimServer.get().createTeam(tid, (String) w.get("groupChatName"), "", String.valueOf(w.get("ownerUid")),
                        TeamTypeEnum.Advanced, "{\"type\":2}", new ArrayList<>());
                chatters.get(id(w)).add((Long) w.get("ownerUid"));
            }
            if (chatters.get(id(w)).add(caller)) {
                NimServer.get().addTeamMembers(tid, Collections.singletonList(String.valueOf(caller)));
            }
            return null;
        });
        server.on("world/groupChat/info", r -> {
            for (Map<String, Object> w : worlds.values()) {
                if (w.get("tid").equals(r.need("tid"))) {
                    return TestServer.obj("worldId", w.get("id"), "topic", w.getOrDefault("topic", ""), "uid", w.get("ownerUid"), "tid", w.get("tid"),
                            "chatId", w.get("id"));
                }
            }
            throw new TestServer.Fail(404, "群聊不存在");
        });
        // what a world's owner does with it: its types to choose from (those of the worlds), editing, dissolving
        server.on("world/type/list", server.route("world/category/list"));
        server.on("world/edit", r -> {
            Map<String, Object> w = owned(r.num("worldId"), r.num("ownerUid"));
            Object typeName = null;
            for (Map<String, Object> other : worlds.values()) {
                if (String.valueOf(other.get("typeId")).equals(r.need("typeId"))) typeName = other.get("typeName");
            }
            if (typeName == null) throw new TestServer.Fail(400, "话题分类不存在");
            w.put("typeId", r.num("typeId"));
            w.put("typeName", typeName);
            for (String key : new String[]{"name", "description", "notice", "icon"}) w.put(key, r.need(key));
            w.put("agreeFlag", Boolean.parseBoolean(r.str("agreeFlag")));
            return null;
        });
        server.on("world/delete", r -> {
            Map<String, Object> w = owned(r.num("worldId"), r.num("uid"));
            for (long uid : chatters.getOrDefault(id(w), new LinkedHashSet<>())) {
                NimServer.get().removeTeamMember((String) w.get("tid"), String.valueOf(uid));
            }
            worlds.remove(id(w));
            members.remove(id(w));
            chatters.remove(id(w));
            active.remove(id(w));
            return null;
        });
        // the world's share picture: its name and member count drawn on a card, served under /files/
        server.on("world/share/pic", r -> {
            Map<String, Object> w = world(r.num("worldId"));
            server.profile(r.num("uid"));
            java.awt.image.BufferedImage card = new java.awt.image.BufferedImage(360, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = card.createGraphics();
            g.setColor(new java.awt.Color(0x7B61FF));
            g.fillRect(0, 0, 360, 200);
            g.setColor(java.awt.Color.WHITE);
            try {
                g.drawString(w.get("name") + "  " + members.get(id(w)).size() + "成员", 20, 100);
            } catch (RuntimeException | LinkageError noFonts) {
                // a machine with no fonts for AWT: the card keeps its colour, without words
            }
            g.dispose();
            return server.publish("world" + id(w) + "-" + System.nanoTime() + ".png", TestServer.png(card));
        });
        // the group chat's owner names it or sets its topic; the topics offered are those the worlds' chats of the type set
        server.on("world/groupChat/update", r -> {
            Map<String, Object> w = owned(r.num("chatId"), r.num("uid"));
            String name = r.str("name"), topic = r.str("topic");
            if (name != null && !name.trim().isEmpty()) {
                w.put("groupChatName", name.trim());
                NimServer.get().renameTeam((String) w.get("tid"), name.trim());
            }
            if (topic != null && !topic.trim().isEmpty()) w.put("topic", topic.trim());
            return null;
        });
        server.on("world/groupChat/topics", r -> {
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Map<String, Object> w : worlds.values()) {
                if (w.get("topic") != null && (r.num("typeId", 0) == 0 || r.num("typeId") == (Long) w.get("typeId"))) {
                    topics.add(TestServer.obj("id", w.get("id"), "topic", w.get("topic")));
                }
            }
            return topics;
        });
        // a member's activity in a world (1 in its chat, 2 a gift there, 4 a voice party), read by its online count
        server.on("world/report", r -> {
            Map<String, Object> w = world(r.num("worldId"));
            long uid = r.num("uid");
            if (!members.get(id(w)).contains(uid)) throw new TestServer.Fail(403, "加入世界后才能上报");
            active.computeIfAbsent(id(w), k -> new LinkedHashMap<>()).put(uid, System.currentTimeMillis());
            return null;
        });
        server.on("world/rooms", r -> {
            world(r.num("worldId"));
            return new ArrayList<>();
        });
        // the public chat hall's admin mutes a user for a while
        server.on("chatroom/mute", r -> {
            long caller = r.caller();
            server.profile(r.num("targetUid"));
            if (r.num("duration") <= 0) throw new TestServer.Fail(400, "禁言时长不正确");
            mutes.add(TestServer.obj("uid", caller, "roomId", r.num("roomId"), "targetUid", r.num("targetUid"),
                    "duration", r.num("duration"), "reason", r.need("reason")));
            return null;
        });
        // contacts of the public chat hall's mention search: the users the caller follows or is followed by
        server.on("search/contacts", r -> {
            long caller = r.caller();
            String key = r.need("key");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : server.users.values()) {
                if ((Long) u.get("uid") != caller && (String.valueOf(u.get("nick")).contains(key)
                        || String.valueOf(u.get("erbanNo")).equals(key))) {
                    list.add(TestServer.obj("uid", u.get("uid"), "erbanNo", u.get("erbanNo"), "nick", u.get("nick"),
                            "avatar", u.get("avatar"), "gender", u.get("gender")));
                }
            }
            return list;
        });
    }

    /** A test's world: made by ownerUid, who is its first member; gives its id. */
    public long addWorld(long ownerUid, String name, String description, String notice) {
        return addWorld(ownerUid, name, description, notice, 1L, "兴趣");
    }

    /** A test's world in a category of its own choosing; gives its id. */
    public long addWorld(long ownerUid, String name, String description, String notice, long typeId, String typeName) {
        return addWorld(ownerUid, name, description, notice, typeId, typeName, "");
    }

    /** A test's world with its cover picture (icon); gives its id. */
    public long addWorld(long ownerUid, String name, String description, String notice, long typeId, String typeName, String icon) {
        synchronized (server) {
            long id = nextId++;
            worlds.put(id, TestServer.obj("id", id, "name", name, "description", description, "notice", notice,
                    "icon", icon, "ownerUid", ownerUid, "typeId", typeId, "typeName", typeName, "tid", String.valueOf(WORLD_TEAMS + id),
                    "groupChatName", name + "群聊"));
            members.put(id, new LinkedHashSet<>());
            members.get(id).add(ownerUid);
            return id;
        }
    }

    /** The uids in a world, in join order. */
    public List<Long> worldMembers(long worldId) {
        synchronized (server) {
            return new ArrayList<>(members.get(worldId));
        }
    }

    /** The worlds a user is in, oldest first, as the profile's joinWorlds (JoinWorldInfo) that the user page shows. */
    List<Map<String, Object>> joinedWorlds(long uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> w : worlds.values()) {
            if (members.get(id(w)).contains(uid)) list.add(TestServer.obj("worldId", w.get("id"), "name", w.get("name"), "icon", w.get("icon")));
        }
        return list;
    }

    /** The dynamics published, newest first, as stored. */
    public List<Map<String, Object>> dynamics() {
        synchronized (server) {
            return newestFirst(dynamics);
        }
    }

    /** A user's dynamics, newest first, as the caller of r sees them (the user page's detail lists them). */
    List<Map<String, Object>> dynamicsOf(long uid, TestServer.Req r) {
        return seen(list(0, uid, Long.MAX_VALUE), viewer(r));
    }

    /** The mutes made in the public chat hall, in the order they came. */
    public List<Map<String, Object>> mutes() {
        synchronized (server) {
            return new ArrayList<>(mutes);
        }
    }

    /** The shares of dynamics reported, in the order they came. */
    public List<Map<String, Object>> shares() {
        synchronized (server) {
            return new ArrayList<>(shares);
        }
    }

    /** The comments of a dynamic, in the order they were made. */
    public List<Map<String, Object>> comments(long dynamicId) {
        synchronized (server) {
            return new ArrayList<>(comments.get(dynamicId));
        }
    }

    private Object publish(TestServer.Req r) {
        long caller = r.caller();
        JsonObject body = JsonParser.parseString(new String(r.raw(), StandardCharsets.UTF_8)).getAsJsonObject();
        String content = body.has("content") && !body.get("content").isJsonNull() ? body.get("content").getAsString() : "";
        JsonArray res = body.has("resList") ? body.getAsJsonArray("resList") : new JsonArray();
        if (content.isEmpty() && res.size() == 0) throw new TestServer.Fail(400, "动态内容不能为空");
        long worldId = body.has("worldId") ? body.get("worldId").getAsLong() : 0;
        if (worldId > 0 && !members.get(id(world(worldId))).contains(caller)) {
            throw new TestServer.Fail(403, "加入世界后才能发布动态");
        }
        Map<String, Object> d = authored(caller, content);
        d.put("dynamicId", d.remove("id"));
        d.put("worldId", worldId);
        d.put("worldName", worldId > 0 ? worlds.get(worldId).get("name") : null);
        d.put("worldUid", worldId > 0 ? worlds.get(worldId).get("ownerUid") : 0L);
        d.put("type", res.size() > 0 ? 2 : 0);
        List<Object> media = new ArrayList<>();
        for (JsonElement e : res) media.add(server.gson.fromJson(e, Map.class));
        d.put("dynamicResList", media);
        d.put("likeCount", 0);
        d.put("commentCount", 0);
        dynamics.add(d);
        likes.put(id(d), new HashSet<>());
        comments.put(id(d), new ArrayList<>());
        return null;
    }

    /** A page of a world's (or, for 0, every) dynamics older than nextDynamicId, as WorldDynamicListResult. */
    private Object listResult(TestServer.Req r, long worldId) {
        String next = r.str("nextDynamicId");
        long before = next == null || next.isEmpty() || next.equals("0") ? Long.MAX_VALUE : Long.parseLong(next);
        List<Map<String, Object>> all = list(worldId, 0, before);
        List<Map<String, Object>> page = new ArrayList<>(all.subList(0, (int) Math.min(all.size(), r.num("pageSize", 20))));
        long nextId = page.isEmpty() ? 0 : (Long) page.get(page.size() - 1).get("dynamicId");
        return TestServer.obj("nextDynamicId", nextId, "dynamicList", seen(page, viewer(r)));
    }

    private List<Map<String, Object>> list(long worldId, long uid, long before) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : newestFirst(dynamics)) {
            if ((worldId == 0 || worldId == (Long) d.get("worldId")) && (uid == 0 || uid == (Long) d.get("uid"))
                    && id(d) < before) {
                list.add(d);
            }
        }
        return list;
    }

    /** Dynamics as the viewer sees them: whether they like each. */
    private List<Map<String, Object>> seen(List<Map<String, Object>> list, long viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : list) out.add(seen(d, viewer));
        return out;
    }

    private Map<String, Object> seen(Map<String, Object> d, long viewer) {
        Map<String, Object> m = new LinkedHashMap<>(d);
        m.put("like", likes.get(id(d)).contains(viewer));
        m.put("inWorld", (Long) d.get("worldId") > 0 && members.get((Long) d.get("worldId")).contains(viewer));
        return m;
    }

    private Map<String, Object> info(Map<String, Object> w) {
        return TestServer.obj("id", w.get("id"), "name", w.get("name"), "icon", w.get("icon"),
                "description", w.get("description"), "memberNum", members.get(id(w)).size());
    }

    private Map<String, Object> detail(Map<String, Object> w, long viewer) {
        Map<String, Object> m = new LinkedHashMap<>(w);
        Set<Long> in = members.get(id(w));
        Map<String, Object> owner = server.profile((Long) w.get("ownerUid"));
        List<Object> avatars = new ArrayList<>();
        for (long uid : in) if (avatars.size() < 2) avatars.add(server.profile(uid).get("avatar"));
        m.put("memberNum", in.size());
        m.put("inWorld", in.contains(viewer));
        m.put("inGroupChat", chatters.containsKey(id(w)) && chatters.get(id(w)).contains(viewer));
        m.put("agreeFlag", Boolean.TRUE.equals(w.get("agreeFlag")));
        m.put("ownerAvatar", owner.get("avatar"));
        m.put("ownerNick", owner.get("nick"));
        m.put("ownerGender", owner.get("gender"));
        m.put("memberAvatars", avatars);
        m.put("onlineNum", online(id(w)));
        m.put("currentMember", TestServer.obj("memberNo", String.valueOf(in.size()), "admin", false));
        return m;
    }

    /** The members of the world who reported activity there in the last {@link #ONLINE_MILLIS}. */
    private int online(long worldId) {
        int n = 0;
        for (Map.Entry<Long, Long> e : active.getOrDefault(worldId, Collections.emptyMap()).entrySet()) {
            boolean recent = System.currentTimeMillis() - e.getValue() < ONLINE_MILLIS;
            if (recent && members.get(worldId).contains(e.getKey())) n++;
        }
        return n;
    }

    /** The world of the id, which the user must own. */
    private Map<String, Object> owned(long id, long uid) {
        Map<String, Object> w = world(id);
        if ((Long) w.get("ownerUid") != uid) throw new TestServer.Fail(403, "只有发起人可以操作");
        return w;
    }

    private Map<String, Object> world(long id) {
        Map<String, Object> w = worlds.get(id);
        if (w == null) throw new TestServer.Fail(7903, "世界不存在");
        return w;
    }

    private Map<String, Object> comment(long dynamicId, long commentId) {
        for (Map<String, Object> c : comments.get(id(dynamic(dynamicId)))) {
            if ((Long) c.get("commentId") == commentId) return c;
        }
        throw new TestServer.Fail(404, "评论不存在");
    }

    private static long id(Map<String, Object> m) {
        Object id = m.containsKey("dynamicId") ? m.get("dynamicId") : m.get("id");
        return (Long) id;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) out.add(list.get(i));
        return out;
    }

    private long viewer(TestServer.Req r) {
        try {
            return r.caller();
        } catch (TestServer.Fail notSignedIn) {
            return 0;
        }
    }

    private Map<String, Object> authored(long uid, String content) {
        Map<String, Object> u = server.profile(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextId++);
        for (String k : new String[]{"uid", "nick", "avatar", "gender"}) m.put(k, u.get(k));
        m.put("content", content);
        // strictly increasing, so comment pages can go by time
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        m.put("publishTime", lastTime);
        return m;
    }

    private Map<String, Object> dynamic(long id) {
        for (Map<String, Object> d : dynamics) {
            if ((Long) d.get("dynamicId") == id) return d;
        }
        throw new TestServer.Fail(404, "动态不存在");
    }
}
