package com.dratavan.testserver;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.api.RequestResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): what a room's owner, its managers (named in the
 * room's IM chat room) and the platform's super admins (platformRole 1) change in a room, at the paths and with the
 * fields of RoomBaseModel, RoomSettingModel, RedPackageModel and SuperAdminModel: the public screen closed or
 * cleared, the server-wide red packet notice, leave mode, a manager's edit, the room tags, hiding a room, lifting
 * its entry limit, closing it, and black-listing a member or taking them off the list (in the IM chat room). Each
 * other change is the room's info, which the IM chat room carries to those in it ({@link RoomHandlers#operate}). Also each user's backpack: the box prizes that are gifts of
 * the catalogue, sent from the gift panel's 背包 tab (giftSource 2) at the cost of the backpack's count, not the
 * wallet's; and what the room shows on the way: the room recommended on leaving, the welcome line (to the newcomer too), and whether the
 * user is in the room's world.
 */
public class RoomOpsHandlers {

    private final TestServer server;
    /** uid to the gifts in the backpack: giftId to how many, in the order first got. */
    private final Map<Long, Map<Integer, Integer>> backpacks = new HashMap<>();

    @SuppressWarnings("unchecked")
    RoomOpsHandlers(TestServer server) {
        this.server = server;
        server.on("room/setCloseScreen", r -> set(managed(r, "roomId"), "isCloseScreen", Boolean.parseBoolean(r.need("isCloseScreen"))));
        server.on("/room/clear/history/recrod", r -> {
            Map<String, Object> room = managed(r, "roomUid");
            long owner = (Long) room.get("uid"), uid = r.caller();
            set(room, "clearScreenTime", System.currentTimeMillis());
            // the room is told who cleared it (custom message 20/206), and each member's screen clears
            server.play.tellRoom(owner, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLEAN_SCREEN,
                    TestServer.obj("uid", uid, "nick", server.profile(uid).get("nick"), "roleType", uid == owner ? 1 : 2));
            return "清空公屏成功";
        });
        server.on("/room/redpacket/switch", r -> {
            Map<String, Object> room = managed(r, "roomUid");
            boolean on = !Boolean.TRUE.equals(room.get("serverRedEnvelopeSwitch"));
            set(room, "serverRedEnvelopeSwitch", on);
            return on;
        });
        server.on("room/leaveMode", r -> {
            boolean open = Boolean.parseBoolean(r.need("open"));
            set(managed(r, "roomUid"), "leaveMode", open);
            return open ? "离开模式已开启" : "离开模式已关闭";
        });
        // a room's tags are the home tabs the operators set up
        TestServer.Route tags = server.route("/home/tag");
        server.on("/room/tag/all", r -> tags.handle(r));
        server.on("room/updateByAdmin", r -> server.room.update((Long) managed(r, "roomUid").get("uid"), r));
        server.on("/super/hide/room", r -> set(superAdmin(r), "hideFlag", r.num("type")));
        server.on("/super/update/room/limit", r -> {
            Map<String, Object> room = superAdmin(r);
            set(room, "limitType", r.str("limitType"));
            return set(room, "roomPwd", r.str("roomPwd") == null ? "" : r.str("roomPwd"));
        });
        server.on("/super/admin/operate/save", r -> {
            Map<String, Object> room = superAdmin(r);
            // closing the room (7) is done here; the other operations are reports of what the app does through the IM
            if (r.num("operateType") == 7) {
                server.room.close((Long) room.get("uid"));
                NimServer.get().closeChatRoom(String.valueOf(room.get("roomId")));
            }
            return null;
        });
        // a super admin's role change in the room's IM chat room: -1 black-lists the member (put out), 2 takes them off the list
        server.on("super/set/chatroom/role", r -> {
            String roomId = String.valueOf(superAdmin(r).get("roomId")), target = String.valueOf(r.num("targetUid"));
            String ext = r.str("notifyExt");
            if (r.num("opt") == -1) {
                NimServer.get().putOutOfChatRoom(roomId, target, true,
                        ext == null ? null : server.gson.fromJson(ext, new TypeToken<Map<String, Object>>() { }.getType()));
            } else if (r.num("opt") == 2) {
                NimServer.get().unblackList(roomId, target);
            } else {
                throw new TestServer.Fail(400, "不支持的操作");
            }
            return null;
        });
        TestServer.Route giftList = server.route("/gift/listV4");
        server.on("backpack/listUserBackpackV2", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<Integer, Integer> mine = backpacks.getOrDefault(r.num("uid"), new LinkedHashMap<>());
            for (Map<String, Object> g : (List<Map<String, Object>>) ((Map<String, Object>) giftList.handle(r)).get("normalGift")) {
                Integer count = mine.get((Integer) g.get("giftId"));
                if (count == null || count == 0) continue;
                Map<String, Object> gift = new LinkedHashMap<>(g);
                gift.put("count", count);
                list.add(gift);
            }
            return list;
        });
        // a box prize named as a gift of the catalogue goes into the winner's backpack
        TestServer.Route draw = server.route("/box/draw");
        server.on("/box/draw", r -> {
            Object drawn = draw.handle(r);
            for (Map<String, Object> prize : (List<Map<String, Object>>) ((Map<String, Object>) drawn).get("prizeItemList")) {
                Map<String, Object> gift = GamesHandlers.giftOf(prize, giftList.handle(r));
                if (gift != null) {
                    backpacks.computeIfAbsent(r.num("uid"), k -> new LinkedHashMap<>())
                            .merge((Integer) gift.get("giftId"), (Integer) prize.get("prizeNum"), Integer::sum);
                }
            }
            return drawn;
        });
        TestServer.Route send = server.route("/gift/sendV4");
        server.on("/gift/sendV4", r -> {
            if (r.num("giftSource", 1) != WalletHandlers.BACKPACK) return send.handle(r);
            Map<Integer, Integer> mine = backpacks.getOrDefault(r.caller(), new LinkedHashMap<>());
            int giftId = (int) r.num("giftId");
            long spent = r.num("giftNum") * r.need("targetUids").split(",").length;
            if (mine.getOrDefault(giftId, 0) < spent) throw new TestServer.Fail(400, "礼物数量不足");
            Object sent = send.handle(r);
            mine.merge(giftId, (int) -spent, Integer::sum);
            return sent;
        });
        // the room recommended on leaving: the open room with the most people in it, but the one being left
        TestServer.Route others = server.route("/roominsiderecommend/recommendRoomList");
        server.on("/roominsiderecommend/popRoom", r -> {
            Map<String, Object> best = TestServer.obj();
            for (Map<String, Object> room : (List<Map<String, Object>>) others.handle(r)) {
                if (best.isEmpty() || ((Number) room.get("onlineNum")).intValue() > ((Number) best.get("onlineNum")).intValue()) best = room;
            }
            return best;
        });
        // the caller welcomes a newcomer (toUid) into the room the caller is in; fans: the newcomer follows the caller
        // (whom the welcome line offers the newcomer to follow). The caller's app shows its own line; the newcomer's
        // client gets the line as a chat room message aimed at them, sent as the caller (56/561, needAddToMsg)
        server.on("/welcome/room/msg/getOne", r -> {
            Map<String, Object> room = server.room.roomIn(r.caller());
            if (room == null) throw new TestServer.Fail(400, "不在房间内");
            long to = r.num("toUid");
            Map<String, Object> welcome = TestServer.obj("msg", "欢迎{nick}来到" + room.get("title"), "fans", server.user.follows(to, r.caller()));
            if (String.valueOf(to).equals(NimServer.get().currentAccount())) {
                Map<String, Object> info = TestServer.obj("content", welcome.get("msg"), "targetUid", to,
                        "targetNick", server.profile(to).get("nick"), "fans", welcome.get("fans"));
                ChatRoomMessage line = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(room.get("roomId")),
                        new CustomAttachParser().parse(server.gson.toJson(TestServer.obj("first", CustomAttachment.CUSTOM_MSG_HEADER_TYPE_PUBLIC_SCREEN,
                                "second", CustomAttachment.CUSTOM_MSG_SUB_TYPE_PUBLIC_SCREEN_WELCOME,
                                "data", TestServer.obj("welcomeInfo", info, "needAddToMsg", true)))));
                line.setFromAccount(String.valueOf(r.caller()));
                NimServer.get().receiveChatRoomMessage(line);
            }
            return welcome;
        });
        // whether the user is in the room's world (the app sends the world's id as roomUid)
        server.on("/world/inWorld", r -> TestServer.obj("inWorld", server.community.worldMembers(r.num("roomUid")).contains(r.num("uid"))));
    }

    /** Puts the key in the room's info and tells its chat room; gives the room's info now. */
    private Map<String, Object> set(Map<String, Object> room, String key, Object value) {
        server.room.operate((Long) room.get("uid"), key, value);
        return server.room.roomInfo((Long) room.get("uid"));
    }

    /** The room of the parameter (its owner's uid or roomId), which the caller must manage; gives its info. */
    private Map<String, Object> managed(TestServer.Req r, String param) {
        Map<String, Object> room = room(r, param);
        long uid = r.caller();
        if (uid != (Long) room.get("uid") && !isSuperAdmin(uid) && !isManager(room, uid)) {
            throw new TestServer.Fail(403, "没有权限");
        }
        return room;
    }

    /** The room of roomUid, on which a super admin acts; gives its info. */
    private Map<String, Object> superAdmin(TestServer.Req r) {
        if (!isSuperAdmin(r.caller())) throw new TestServer.Fail(403, "没有权限");
        return room(r, "roomUid");
    }

    private Map<String, Object> room(TestServer.Req r, String param) {
        Map<String, Object> room = server.room.roomInfo(r.num(param));
        if (room == null) throw new TestServer.Fail(404, "房间不存在");
        return room;
    }

    private boolean isSuperAdmin(long uid) {
        return Integer.valueOf(1).equals(server.profile(uid).get("platformRole"));
    }

    /** Whether the owner named the user a manager in the room's IM chat room. */
    private static boolean isManager(Map<String, Object> room, long uid) {
        ChatRoomService chatRooms = (ChatRoomService) NimServer.get().service(ChatRoomService.class);
        RequestResult<List<ChatRoomMember>> found = NIMClient.syncRequest(chatRooms.fetchRoomMembersByIds(
                String.valueOf(room.get("roomId")), Collections.singletonList(String.valueOf(uid))));
        return found.data != null && !found.data.isEmpty() && found.data.get(0).getMemberType() == MemberType.ADMIN;
    }
}
