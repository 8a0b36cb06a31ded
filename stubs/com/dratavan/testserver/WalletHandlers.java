package com.dratavan.testserver;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): the gift catalogue (GiftListInfo),
 * sending gifts (GiftMultiReceiverInfo), wallets (WalletInfo), bills and top-up, as GiftModel and
 * PayModel call them. A sent gift costs the sender goldPrice x giftNum x receivers of diamondNum and
 * adds the same to each receiver's crystals (income), and both sides get a bill. Top-up answers as an
 * unpaid store: charge/apply opens an order that is never paid, so no balance grows except by
 * {@link #credit} and by a test's own {@link #payOrder}. Giving diamonds to a user (/user/gold/give) asks for the giver's payment password
 * ({@link #payPassword}); the decoration shop sells for diamonds (/dress/shop/*). GET /billrecord/get (uid, type, pageNo, pageSize, date: that day only) gives
 * {billList: [{"<day's first millisecond>": [records]}]}, newest first, as BillModel calls it. Redeem codes
 * ({@link #redeemCode}, /redeemcode/use) bring their diamonds once; /change/gold turns diamonds (tens) into gold
 * at {@link #EXCHANGE_GOLD_RATE} against the payment password; owned head wear is listed and worn
 * (/headwear/v2/user/list, /headwear/use), owned cars listed (/giftCar/v2/user/list); red packets sent and taken make red bag bills. The gifts a user
 * received (/giftwall/get) and their achievement wall (/giftwall/getAchievementList) come from the gift income bills.
 */
public class WalletHandlers {

    public static final int CODE_NO_BALANCE = 2103;
    /** The giftSource of a gift sent from the backpack (GiftModel.sendRoomGift). */
    static final int BACKPACK = 2;
    /** The IM account that the server's own notices to a user (the first charge's prize) come from. */
    static final String NOTICE_ACCOUNT = "10000";
    /** Gold got for each diamond exchanged (/change/gold); the app reads it from its start-up config. */
    public static final double EXCHANGE_GOLD_RATE = 1;
    /** The tips shown above the withdrawal bank card form (/withDraw/bankCard/tips). */
    public static final String BANK_CARD_TIPS = "请绑定本人实名的储蓄卡";
    /** Bill types of /billrecord/get (the others: 3 chat, 4 charge, 5 withdraw, 6 red bag). */
    public static final int BILL_GIFT_INCOME = 1, BILL_GIFT_EXPEND = 2, BILL_CHARGE = 4, BILL_RED_BAG = 6;
    /** How many of a gift a user must receive to light it on their achievement wall. */
    public static final int ACHIEVEMENT_NUM = 10;

    private final TestServer server;
    private final Map<Integer, Map<String, Object>> gifts = new LinkedHashMap<>();
    /** Lucky bags (giftType 3, the gift panel's lucky tab): each one sent bursts into gifts drawn at random from the gift list. */
    private final Map<Integer, Map<String, Object>> luckyBags = new LinkedHashMap<>();
    private final java.util.Random draw = new java.util.Random();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final Map<Long, Map<String, Object>> wallets = new HashMap<>();
    final List<Map<String, Object>> bills = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** Payment passwords (six digits) by uid: giving diamonds asks for it. */
    private final Map<Long, String> payPasswords = new HashMap<>();
    /** For each giver, the users given to, latest first. */
    private final Map<Long, List<Long>> givenTo = new HashMap<>();
    /** The decoration shop (DecorationInfo) and what each user owns: uid -> "dressType:id". */
    private final List<Map<String, Object>> dresses = new ArrayList<>();
    private final Map<Long, List<String>> owned = new HashMap<>();
    /** The head wear each user wears (/headwear/use) and the car each drives (/giftCar/use), by id. */
    private final Map<Long, Integer> wornHeadwear = new HashMap<>(), drivenCar = new HashMap<>();
    /** The nameplate, info card and chat bubble each user has in use: uid to dress type to id. */
    private final Map<Long, Map<Integer, Integer>> using = new HashMap<>();
    /** Redeem codes (/redeemcode/use): code to the diamonds it brings; each is used once. */
    private final Map<String, Integer> redeemCodes = new HashMap<>();
    /** Red packets sent in rooms (/room/redpacket/send), by id: paid from the sender's diamonds. */
    private final Map<String, Map<String, Object>> redPackets = new LinkedHashMap<>();

    WalletHandlers(TestServer server) {
        this.server = server;
        gift(1, "玫瑰", 10);
        gift(2, "棒棒糖", 100);
        gift(3, "跑车", 1000);
        Map<String, Object> bag = new LinkedHashMap<>();
        bag.put("giftId", 11);
        bag.put("giftName", "福袋");
        bag.put("goldPrice", 50);
        bag.put("giftType", 3);
        bag.put("giftUrl", "");
        bag.put("consumeType", 1);
        luckyBags.put(11, bag);
        for (int money : new int[]{6, 30, 98}) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("chargeProdId", products.size() + 1);
            p.put("prodName", money * 10 + "钻石");
            p.put("money", money);
            p.put("giftGoldNum", money * 10);
            products.add(p);
        }
        server.on("/gift/listV4", r -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("normalGift", new ArrayList<>(gifts.values()));
            list.put("luckyBagGift", new ArrayList<>(luckyBags.values()));
            for (String k : new String[]{"vipGift", "drawGift", "twelveStarGiftList", "luckyPoolGift"}) {
                list.put(k, new ArrayList<>());
            }
            return list;
        });
        server.on("/gift/sendV4", this::send);
        // the gift detail page: the gifts a user received (orderType 2 the dearest first, else the most received
        // first), and the achievement wall
        server.on("/giftwall/get", r -> {
            List<Map<String, Object>> wall = giftWall(r.num("uid"));
            String key = r.num("orderType") == 2 ? "giftPrice" : "reciveCount";
            wall.sort((a, b) -> Long.compare(((Number) b.get(key)).longValue(), ((Number) a.get(key)).longValue()));
            return wall;
        });
        server.on("/giftwall/getAchievementList", r -> achievements(r.num("targetUid")));
        server.on("/purse/query", r -> wallet(r.caller()));
        server.on("/room/redpacket/send", this::sendRedPacket);
        server.on("/room/redpacket/list", r -> {
            long uid = r.caller(), roomUid = r.num("roomUid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : redPackets.values()) {
                if (roomUid == (Long) p.get("roomUid") && (Long) p.get("leftNum") > 0 && !takers(p).containsKey(uid)) {
                    list.add(TestServer.obj("redEnvelopeId", p.get("redEnvelopeId"), "roomUid", roomUid,
                            "sendUserNick", server.profile((Long) p.get("uid")).get("nick")));
                }
            }
            return list;
        });
        server.on("/room/redpacket/open", this::openRedPacket);
        server.on("/chargeprod/listV2", r -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", products);
            list.put("bigList", new ArrayList<>());
            return list;
        });
        server.on("/charge/apply", r -> {
            long uid = r.caller();
            String prod = r.need("chargeProdId");
            if (products.stream().noneMatch(p -> prod.equals(String.valueOf(p.get("chargeProdId"))))) {
                throw new TestServer.Fail(404, "商品不存在");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("chargeRecordId", "order" + (orders.size() + 1));
            order.put("uid", uid);
            order.put("chargeProdId", prod);
            order.put("payChannel", r.str("payChannel"));
            order.put("status", "unpaid");
            orders.add(order);
            return order;
        });
        server.on("/user/gold/give", this::give);
        server.on("/withDraw/bankCard/tips", r -> BANK_CARD_TIPS);
        server.on("/redeemcode/use", r -> {
            long uid = r.caller();
            Integer diamonds = redeemCodes.remove(r.need("code"));
            if (diamonds == null) throw new TestServer.Fail(404, "兑换码无效或已使用");
            credit(uid, diamonds);
            Map<String, Object> w = new LinkedHashMap<>(wallet(uid));
            w.put("amount", diamonds);
            return w;
        });
        server.on("/change/gold", r -> {
            long uid = r.caller();
            checkPayPassword(uid, r.need("paymentPwd"));
            long num = r.num("diamondNum");
            if (num <= 0 || num % 10 != 0) throw new TestServer.Fail(400, "兑换的钻石必须为10的整数倍");
            pay(uid, num);
            Map<String, Object> w = wallet(uid);
            w.put("goldNum", ((Number) w.get("goldNum")).longValue() + Math.round(num * EXCHANGE_GOLD_RATE));
            return w;
        });
        server.on("/user/gold/give/recent", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (long uid : givenTo.getOrDefault(r.caller(), new ArrayList<>())) list.add(server.profile(uid));
            return list;
        });
        String[] kinds = {"头饰", "座驾", "铭牌", "资料卡", "聊天气泡"};
        for (int type = 0; type < kinds.length; type++) {
            for (int i = 1; i <= 2; i++) dress(type * 10 + i, kinds[type] + i, type, 7 * i, 100 * i);
        }
        server.on("/dress/shop/list", r -> {
            long type = r.num("dressType");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : dresses) if (type == (Integer) d.get("dressType")) list.add(d);
            return list;
        });
        server.on("/dress/shop/purse", r -> {
            long uid = r.caller();
            Map<String, Object> d = dressOf(r);
            pay(uid, (Integer) d.get("dressPrice"));
            owned.computeIfAbsent(uid, k -> new ArrayList<>()).add(d.get("dressType") + ":" + d.get("id"));
            walletChanged(uid);
            return "购买成功";
        });
        server.on("/dress/shop/give", r -> {
            long uid = r.caller();
            long target = r.num("targetUid");
            if (target == uid) throw new TestServer.Fail(400, "不能赠送给自己");
            server.profile(target);
            Map<String, Object> d = dressOf(r);
            pay(uid, (Integer) d.get("dressPrice"));
            owned.computeIfAbsent(target, k -> new ArrayList<>()).add(d.get("dressType") + ":" + d.get("id"));
            walletChanged(uid);
            return "赠送成功";
        });
        server.on("/headwear/v2/user/list", r -> {
            long uid = r.num("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : dresses) {
                if ((Integer) d.get("dressType") != 0 || !ownedBy(uid).contains("0:" + d.get("id"))) continue;
                list.add(TestServer.obj("headwearId", d.get("id"), "headwearName", d.get("name"), "pic", d.get("pic"),
                        "status", 1, "expireDays", d.get("dressDay"), "labelType", 0,
                        "used", d.get("id").equals(wornHeadwear.get(uid))));
            }
            return list;
        });
        server.on("/headwear/use", r -> {
            long uid = r.caller();
            int id = (int) r.num("headwearId");
            if (id == 0) {
                wornHeadwear.remove(uid);
                return "已取消佩戴";
            }
            if (!ownedBy(uid).contains("0:" + id)) throw new TestServer.Fail(404, "你还没有这个头饰");
            wornHeadwear.put(uid, id);
            return "佩戴成功";
        });
        // the cars a user bought in the shop (dress type 1), as CarModel lists them: status 3 is valid; using 1 the one driven
        server.on("/giftCar/v2/user/list", r -> {
            long uid = r.num("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : dresses) {
                if ((Integer) d.get("dressType") != 1 || !ownedBy(uid).contains("1:" + d.get("id"))) continue;
                list.add(TestServer.obj("carId", d.get("id"), "name", d.get("name"), "pic", d.get("pic"), "status", 3,
                        "remainingDay", d.get("dressDay"), "labelType", 0, "using", d.get("id").equals(drivenCar.get(uid)) ? 1 : 0));
            }
            return list;
        });
        // driving an owned car (carId 0 puts the driven one away)
        server.on("/giftCar/use", r -> {
            long uid = r.caller();
            int id = (int) r.num("carId");
            if (id == 0) {
                drivenCar.remove(uid);
            } else if (!ownedBy(uid).contains("1:" + id)) {
                throw new TestServer.Fail(404, "你还没有这辆座驾");
            } else {
                drivenCar.put(uid, id);
            }
            return null;
        });
        // the nameplates (dress type 2), info cards (3) and chat bubbles (4) a user bought, and the one of each in use,
        // which the user's profile then shows (its nameplate word and picture, info card picture, chat bubble)
        server.on("/nameplate/user/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : ownedOf(r.num("uid"), 2)) {
                list.add(TestServer.obj("id", d.get("id"), "nameplateName", d.get("name"), "nameplateImage", d.get("pic"),
                        "word", d.get("name"), "expireDays", d.get("dressDay"), "isExpired", false,
                        "using", d.get("id").equals(inUse(r.num("uid"), 2))));
            }
            return TestServer.obj("nameplateList", list);
        });
        server.on("/infocard/user/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : ownedOf(r.num("uid"), 3)) {
                list.add(TestServer.obj("cardId", String.valueOf(d.get("id")), "pic", d.get("pic"), "expireDays", d.get("dressDay"),
                        "labelType", 0, "hasExpired", false, "used", d.get("id").equals(inUse(r.num("uid"), 3))));
            }
            return r.page(list);
        });
        server.on("/chatbubble/user/list", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : ownedOf(r.num("uid"), 4)) {
                list.add(TestServer.obj("bubbleId", String.valueOf(d.get("id")), "bubbleUrl", d.get("pic"), "expireDays",
                        d.get("dressDay"), "labelType", 0, "hasExpired", false, "hasUsed", d.get("id").equals(inUse(r.num("uid"), 4))));
            }
            return r.page(list);
        });
        server.on("/nameplate/use", r -> use(r.caller(), 2, r.num("id", 0)));
        server.on("/infocard/use", r -> use(r.caller(), 3, r.num("cardId", 0)));
        server.on("/chatbubble/use", r -> use(r.caller(), 4, r.num("bubbleId", 0)));
        server.on("/billrecord/get", r -> {
            long uid = r.caller();
            if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "只能查看自己的账单");
            long type = r.num("type");
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long date = r.num("date", 0);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (int i = bills.size() - 1; i >= 0; i--) {
                Map<String, Object> b = bills.get(i);
                String d = day.format(new Date((Long) b.get("recordTime")));
                if (type == (Integer) b.get("type") && uid == (Long) b.get("uid")
                        && (date == 0 || d.equals(day.format(new Date(date))))) mine.add(b);
            }
            List<Object> days = new ArrayList<>(), group = null;
            String last = null;
            for (Map<String, Object> b : r.page(mine)) {
                String d = day.format(new Date((Long) b.get("recordTime")));
                if (!d.equals(last)) {
                    group = new ArrayList<>();
                    // the day's key is its first millisecond, as the bill lists read it
                    try {
                        days.add(TestServer.obj(String.valueOf(day.parse(d).getTime()), group));
                    } catch (java.text.ParseException e) {
                        throw new IllegalStateException(e);
                    }
                    last = d;
                }
                group.add(b);
            }
            return TestServer.obj("billList", days);
        });
    }

    /** What a test pays in: the only way that a balance grows, since top-up is never paid here. */
    public void credit(long uid, double diamonds) {
        synchronized (server) {
            Map<String, Object> w = wallet(uid);
            w.put("diamondNum", (Double) w.get("diamondNum") + diamonds);
        }
    }

    /**
     * A test's own call, for the store that never pays here: pays the user's latest open top-up order as the
     * payment's end would. The product's diamonds reach the wallet, a charge bill is made, the user is no longer a
     * first charger, and the user's IM gets the account notice ({@link #walletChanged}); a first charge also sends
     * the user the first charge's prize (IM 76/761: the product's first-charge title and rewards, as
     * /first/charge/list offers them), from the server's notice account.
     */
    public void payOrder(long uid) {
        synchronized (server) {
            Map<String, Object> order = null;
            for (Map<String, Object> o : orders) {
                if (uid == (Long) o.get("uid") && "unpaid".equals(o.get("status"))) order = o;
            }
            if (order == null) throw new TestServer.Fail(404, "没有待支付的订单");
            order.put("status", "paid");
            Map<String, Object> product = null;
            for (Map<String, Object> p : products) {
                if (order.get("chargeProdId").equals(String.valueOf(p.get("chargeProdId")))) product = p;
            }
            int diamonds = (Integer) product.get("giftGoldNum");
            credit(uid, diamonds);
            long now = System.currentTimeMillis();
            bills.add(TestServer.obj("uid", uid, "type", BILL_CHARGE, "recordTime", now, "createTime", now,
                    "goldNum", diamonds, "showStr", "¥" + product.get("money")));
            boolean first = Boolean.TRUE.equals(server.profile(uid).put("isFirstCharge", false));
            walletChanged(uid);
            if (first) {
                NimServer.get().receiveCustom(NOTICE_ACCOUNT, String.valueOf(uid), new CustomAttachParser().parse(server.gson.toJson(
                        TestServer.obj("first", CustomAttachment.CUSTOM_MSG_FIRST_CHARGE, "second",
                                CustomAttachment.CUSTOM_MSG_SUB_FIRST_CHARGE_PRIZE, "data", RoomPlayHandlers.firstChargeGoods(product)))));
            }
        }
    }

    /**
     * Tells the user's IM, when it is signed in, the wallet as it is now (the account notice: custom notification,
     * first 5), as after a paid top-up or a shop purchase, which the app doesn't count itself.
     */
    private void walletChanged(long uid) {
        if (!String.valueOf(uid).equals(NimServer.get().currentAccount())) return;
        Map<String, Object> w = wallet(uid);
        CustomNotification notice = new CustomNotification();
        notice.setSessionId(String.valueOf(uid));
        notice.setSessionType(SessionTypeEnum.P2P);
        notice.setTime(System.currentTimeMillis());
        notice.setContent(server.gson.toJson(TestServer.obj("first", CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ACCOUNT, "second", 51, "data", TestServer.obj("uid", uid,
                "diamonds", w.get("diamondNum"), "golds", w.get("goldNum"), "crystals", w.get("crystals"),
                "depositNum", w.get("depositNum")))));
        NimServer.get().receiveCustomNotification(notice);
    }

    /** Issues a redeem code worth the given diamonds, as the operators hand codes out. */
    public void redeemCode(String code, int diamonds) {
        synchronized (server) {
            redeemCodes.put(code, diamonds);
        }
    }

    /** Refuses a payment password (sent DES+Base64) that is not the user's. */
    private void checkPayPassword(long uid, String sent) {
        String pw = payPasswords.get(uid);
        if (pw == null) throw new TestServer.Fail(2104, "请先设置支付密码");
        String plain;
        try {
            plain = DesCipher.decrypt(sent);
        } catch (Exception e) {
            plain = null;
        }
        if (!pw.equals(plain)) throw new TestServer.Fail(2105, "支付密码错误");
    }

    /** A user's payment password, as the user sets it in the app's settings. */
    public void payPassword(long uid, String password) {
        synchronized (server) {
            payPasswords.put(uid, password);
            server.profile(uid).put("isBindPaymentPwd", true);
        }
    }

    String payPasswordOf(long uid) {
        return payPasswords.get(uid);
    }

    /** A red packet sent in a room, as the server holds it; null when there is none of that id. */
    public Map<String, Object> redPacket(String id) {
        synchronized (server) {
            Map<String, Object> p = redPackets.get(id);
            return p == null ? null : new LinkedHashMap<>(p);
        }
    }

    /** Sends a red packet of amount diamonds in num shares in the room of roomUid, checked against the payment password (DES+Base64). */
    private Object sendRedPacket(TestServer.Req r) {
        long uid = r.caller();
        if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "不能替他人发红包");
        long roomUid = r.num("roomUid");
        if (server.room.roomInfo(roomUid) == null) throw new TestServer.Fail(404, "房间不存在");
        String pw = payPasswords.get(uid);
        if (pw == null) throw new TestServer.Fail(2104, "请先设置支付密码");
        String sent;
        try {
            sent = DesCipher.decrypt(r.need("password"));
        } catch (Exception e) {
            sent = null;
        }
        if (!pw.equals(sent)) throw new TestServer.Fail(2105, "支付密码错误");
        long amount = r.num("amount"), num = r.num("num");
        if (amount <= 0 || num <= 0) throw new TestServer.Fail(400, "红包金额或数量错误");
        pay(uid, amount);
        redBagBill(uid, "发出红包", amount);
        String id = String.valueOf(redPackets.size() + 1);
        redPackets.put(id, TestServer.obj("redEnvelopeId", id, "uid", uid, "roomUid", roomUid, "amount", amount,
                "num", num, "wish", r.str("wish"), "type", r.num("type", 1), "left", amount, "leftNum", num));
        return id;
    }

    /** Who took a share of a red packet, and how much (uid to diamonds). */
    @SuppressWarnings("unchecked")
    private static Map<Long, Long> takers(Map<String, Object> packet) {
        return (Map<Long, Long>) packet.computeIfAbsent("takers", k -> new LinkedHashMap<Long, Long>());
    }

    /** Takes the caller's share of a red packet into the caller's diamonds: an even part of what is left, once a user. */
    private Object openRedPacket(TestServer.Req r) {
        long uid = r.caller();
        Map<String, Object> p = redPackets.get(r.need("redEnvelopeId"));
        if (p == null) throw new TestServer.Fail(404, "红包不存在");
        if (takers(p).containsKey(uid)) throw new TestServer.Fail(400, "你已经抢过这个红包了");
        long left = (Long) p.get("left"), leftNum = (Long) p.get("leftNum");
        if (leftNum <= 0) throw new TestServer.Fail(400, "红包已被抢完");
        long got = left / leftNum;
        p.put("left", left - got);
        p.put("leftNum", leftNum - 1);
        takers(p).put(uid, got);
        credit(uid, got);
        redBagBill(uid, "领取红包", got);
        long master = (Long) p.get("uid");
        return TestServer.obj("amount", got, "openRedEnvelopeId", p.get("redEnvelopeId"),
                "openRedEnvelopeUserNick", server.profile(uid).get("nick"), "redEnvelopeMasterId", String.valueOf(master),
                "redEnvelopeMasterNick", server.profile(master).get("nick"), "redEnvelopeType", p.get("type"));
    }

    /** A red bag bill (type 6 of /billrecord/get, RedBagInfo) for a red packet sent or taken. */
    private void redBagBill(long uid, String kind, long diamonds) {
        long now = System.currentTimeMillis();
        bills.add(TestServer.obj("uid", uid, "type", BILL_RED_BAG, "recordTime", now, "createTime", now,
                "typeStr", kind, "packetNum", diamonds));
    }

    /** A user's bills of one type (copies), oldest first. */
    List<Map<String, Object>> billsOf(long uid, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : bills) {
            if (uid == (Long) b.get("uid") && type == (Integer) b.get("type")) list.add(new LinkedHashMap<>(b));
        }
        return list;
    }

    /** The id of the head wear the user wears, or null. */
    public Integer wornHeadwear(long uid) {
        synchronized (server) {
            return wornHeadwear.get(uid);
        }
    }

    /** What a user owns of the decoration shop, as "dressType:id". */
    public List<String> ownedBy(long uid) {
        synchronized (server) {
            return new ArrayList<>(owned.getOrDefault(uid, new ArrayList<>()));
        }
    }

    /** The wallet as /purse/query answers it. */
    public Map<String, Object> walletOf(long uid) {
        synchronized (server) {
            return new LinkedHashMap<>(wallet(uid));
        }
    }

    /** Gives diamonds (goldNum) to toUid, checked against the giver's payment password. */
    private Object give(TestServer.Req r) {
        long uid = r.caller();
        long target = r.num("toUid");
        if (target == uid) throw new TestServer.Fail(400, "不能转赠给自己");
        server.profile(target);
        String pw = payPasswords.get(uid);
        if (pw == null) throw new TestServer.Fail(2104, "请先设置支付密码");
        if (!pw.equals(r.str("password"))) throw new TestServer.Fail(2105, "支付密码错误");
        long num = r.num("goldNum");
        if (num <= 0) throw new TestServer.Fail(400, "请输入正确钻石数量");
        pay(uid, num);
        Map<String, Object> tw = wallet(target);
        tw.put("diamondNum", (Double) tw.get("diamondNum") + num);
        List<Long> recent = givenTo.computeIfAbsent(uid, k -> new ArrayList<>());
        recent.remove(target);
        recent.add(0, target);
        walletChanged(uid);
        walletChanged(target);
        return "转赠成功";
    }

    /** Takes diamonds from a wallet, refusing what it doesn't hold. */
    private void pay(long uid, double diamonds) {
        Map<String, Object> w = wallet(uid);
        if ((Double) w.get("diamondNum") < diamonds) throw new TestServer.Fail(CODE_NO_BALANCE, "余额不足");
        w.put("diamondNum", (Double) w.get("diamondNum") - diamonds);
    }

    /** The decorations of the dress type that the user owns, in the shop's order. */
    private List<Map<String, Object>> ownedOf(long uid, int type) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> d : dresses) {
            if ((Integer) d.get("dressType") == type && ownedBy(uid).contains(type + ":" + d.get("id"))) list.add(d);
        }
        return list;
    }

    /** The id of the user's decoration of the dress type in use, or null. */
    private Integer inUse(long uid, int type) {
        return using.getOrDefault(uid, new HashMap<>()).get(type);
    }

    /**
     * The user puts an owned decoration of the dress type (nameplate, info card, chat bubble) in use, or with id 0 takes
     * the one in use off; the user's profile shows what is in use.
     */
    private Object use(long uid, int type, long id) {
        Map<String, Object> p = server.profile(uid);
        Map<String, Object> d = null;
        for (Map<String, Object> o : ownedOf(uid, type)) if (id == (Integer) o.get("id")) d = o;
        if (id != 0 && d == null) throw new TestServer.Fail(404, "你还没有这个装扮");
        if (d == null) using.computeIfAbsent(uid, k -> new HashMap<>()).remove(type);
        else using.computeIfAbsent(uid, k -> new HashMap<>()).put(type, (Integer) d.get("id"));
        Object pic = d == null ? null : d.get("pic");
        if (type == 2) {
            p.put("nameplateWord", d == null ? null : d.get("name"));
            p.put("nameplatePic", pic);
            p.put("nameplate", d == null ? null : TestServer.obj("id", d.get("id"), "fixedWord", d.get("name"), "iconPic", pic));
        } else if (type == 3) {
            p.put("userInfoCardPic", pic);
        } else {
            p.put("androidBubbleUrl", pic);
            p.put("iosBubbleUrl", pic);
        }
        return d == null ? "已取消使用" : "使用成功";
    }

    private void dress(int id, String name, int type, int days, int price) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("name", name);
        // the nameplates, info cards and chat bubbles show a picture of their own (a plain colour, served under /files/)
        d.put("pic", type < 2 ? "" : server.publish("dress" + id + ".png", TestServer.png(0xFF000000 | (id * 0x35A7E1 & 0xFFFFFF))));
        d.put("dressType", type);
        d.put("dressDay", days);
        d.put("dressPrice", price);
        d.put("dressLimitStatus", 0);
        dresses.add(d);
    }

    private Map<String, Object> dressOf(TestServer.Req r) {
        long id = r.num("dressShopId");
        for (Map<String, Object> d : dresses) {
            if (id == (Integer) d.get("id") && r.num("dressType") == (Integer) d.get("dressType")) return d;
        }
        throw new TestServer.Fail(404, "装扮不存在");
    }

    private void gift(int id, String name, int price) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("giftId", id);
        g.put("giftName", name);
        g.put("goldPrice", price);
        g.put("giftType", 2);
        g.put("giftUrl", "");
        g.put("consumeType", 1);
        gifts.put(id, g);
    }

    /** The user's wallet; what can be given (canGiveGoldNum) is the diamonds held. */
    private Map<String, Object> wallet(long uid) {
        server.profile(uid);
        Map<String, Object> wallet = wallets.computeIfAbsent(uid, k -> {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("uid", uid);
            w.put("diamondNum", 0.0);
            w.put("crystals", 0.0);
            w.put("goldNum", 0);
            w.put("depositNum", 0);
            return w;
        });
        wallet.put("canGiveGoldNum", wallet.get("diamondNum"));
        return wallet;
    }

    /** One user's gift to another outside the gift panel (the mentoring missions), paid and received as there; gives the GiftReceiveInfo. */
    Map<String, Object> giveGift(long uid, long target, int giftId, long num) {
        Map<String, Object> gift = gifts.get(giftId);
        if (gift == null) throw new TestServer.Fail(8000, "礼物已更新");
        double price = ((Integer) gift.get("goldPrice")) * num;
        Map<String, Object> me = server.profile(uid), them = server.profile(target);
        pay(uid, price);
        deliver(me, them, gift, num, price);
        return TestServer.obj("uid", uid, "nick", me.get("nick"), "avatar", me.get("avatar"), "targetUid", target,
                "targetNick", them.get("nick"), "targetAvatar", them.get("avatar"), "giftId", giftId, "giftNum", num, "gift", gift);
    }

    /**
     * A paid gift (num of it, worth price) reaches the receiver: its crystals grow by the price, and the sender gets an
     * expense bill and the receiver an income bill; gives the income bill.
     */
    private Map<String, Object> deliver(Map<String, Object> from, Map<String, Object> to, Map<String, Object> gift, long num,
                                        double price) {
        long receiver = ((Number) to.get("uid")).longValue();
        Map<String, Object> tw = wallet(receiver);
        tw.put("crystals", (Double) tw.get("crystals") + price);
        bill(((Number) from.get("uid")).longValue(), BILL_GIFT_EXPEND, gift, num, to).put("goldNum", (long) price);
        Map<String, Object> income = bill(receiver, BILL_GIFT_INCOME, gift, num, from);
        income.put("diamondNum", price);
        return income;
    }

    Object send(TestServer.Req r) {
        long uid = r.caller();
        if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "不能替他人送礼");
        Map<String, Object> gift = gifts.containsKey((int) r.num("giftId")) ? gifts.get((int) r.num("giftId"))
                : luckyBags.get((int) r.num("giftId"));
        if (gift == null) throw new TestServer.Fail(8000, "礼物已更新");
        long num = r.num("giftNum");
        if (num <= 0) throw new TestServer.Fail(400, "礼物数量错误");
        List<Map<String, Object>> targets = new ArrayList<>();
        for (String t : Arrays.asList(r.need("targetUids").split(","))) {
            long target = Long.parseLong(t.trim());
            if (target == uid) throw new TestServer.Fail(400, "不能给自己送礼");
            targets.add(server.profile(target));
        }
        double each = ((Integer) gift.get("goldPrice")) * num;
        if (r.num("giftSource", 1) != BACKPACK) pay(uid, each * targets.size()); // a backpack gift is paid from the backpack (RoomOpsHandlers)
        Map<String, Object> me = server.profile(uid);
        List<Map<String, Object>> users = new ArrayList<>();
        // the room's type at the time (a single anchor's room is type 6), kept on the income bills
        Map<String, Object> room = server.room.roomInfo(r.num("roomUid", 0));
        for (Map<String, Object> t : targets) {
            Map<String, Object> income = deliver(me, t, gift, num, each);
            income.put("roomUid", r.str("roomUid"));
            income.put("roomType", room == null ? null : room.get("type"));
            Map<String, Object> u = new LinkedHashMap<>();
            for (String k : new String[]{"uid", "nick", "avatar", "gender"}) u.put(k, t.get(k));
            users.add(u);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        for (String k : new String[]{"uid", "nick", "avatar"}) info.put(k, me.get(k));
        info.put("roomUid", r.str("roomUid"));
        info.put("giftId", gift.get("giftId"));
        info.put("giftNum", num);
        info.put("gift", gift);
        info.put("targetUsers", users);
        info.put("currentTime", System.currentTimeMillis());
        if (Integer.valueOf(3).equals(gift.get("giftType"))) {
            // each receiver's bags burst into gifts drawn from the gift list
            List<Map<String, Object>> bursts = new ArrayList<>();
            List<Map<String, Object>> pool = new ArrayList<>(gifts.values());
            for (Map<String, Object> u : users) {
                Map<Object, Integer> won = new LinkedHashMap<>();
                for (int i = 0; i < num; i++) won.merge(pool.get(draw.nextInt(pool.size())).get("giftId"), 1, Integer::sum);
                List<Map<String, Object>> giftList = new ArrayList<>();
                for (Map.Entry<Object, Integer> g : won.entrySet()) {
                    giftList.add(TestServer.obj("giftId", g.getKey(), "giftNum", g.getValue()));
                }
                bursts.add(TestServer.obj("uid", uid, "targetUid", u.get("uid"), "user", u, "giftList", giftList));
            }
            info.put("luckyBagGifts", bursts);
            // the gifts drawn, as the effects show them
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> b : bursts) {
                for (Object g : (List<?>) b.get("giftList")) shown.add(gifts.get(((Map<?, ?>) g).get("giftId")));
            }
            info.put("displayGift", shown);
        }
        return info;
    }

    /** The user's gift wall: each gift received (its income bills), with the count received, first received first. */
    List<Map<String, Object>> giftWall(long uid) {
        Map<Object, Map<String, Object>> wall = new LinkedHashMap<>();
        for (Map<String, Object> b : bills) {
            if (uid != (Long) b.get("uid") || BILL_GIFT_INCOME != (Integer) b.get("type")) continue;
            Map<String, Object> gift = gifts.get(b.get("giftId"));
            Map<String, Object> w = wall.computeIfAbsent(b.get("giftId"), k -> TestServer.obj("uid", uid, "giftId", k,
                    "giftName", gift.get("giftName"), "giftPrice", gift.get("goldPrice"), "picUrl", gift.get("giftUrl"),
                    "reciveCount", 0L));
            w.put("reciveCount", (Long) w.get("reciveCount") + ((Number) b.get("giftNum")).longValue());
        }
        return new ArrayList<>(wall.values());
    }

    /**
     * The achievement wall: one group holding every gift of the catalogue with the number received; a gift
     * received fewer than {@link #ACHIEVEMENT_NUM} times is still unlit (status true, shown grey), and its tip
     * says how to light it.
     */
    private List<Map<String, Object>> achievements(long uid) {
        Map<Object, Long> received = new HashMap<>();
        for (Map<String, Object> w : giftWall(uid)) received.put(w.get("giftId"), (Long) w.get("reciveCount"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : gifts.values()) {
            long sum = received.getOrDefault(g.get("giftId"), 0L);
            list.add(TestServer.obj("giftName", g.get("giftName"), "giftSum", sum, "picUrl", g.get("giftUrl"),
                    "status", sum < ACHIEVEMENT_NUM, "tip", "收到" + ACHIEVEMENT_NUM + "个" + g.get("giftName") + "即可点亮"));
        }
        return Arrays.asList(TestServer.obj("title", "礼物成就", "bgUrl", "", "grayBgUrl", "", "maskUrl", "", "giftList", list));
    }

    private Map<String, Object> bill(long uid, int type, Map<String, Object> gift, long num, Map<String, Object> other) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("uid", uid);
        b.put("type", type);
        b.put("recordTime", System.currentTimeMillis());
        b.put("giftId", gift.get("giftId"));
        b.put("giftName", gift.get("giftName"));
        b.put("giftPic", gift.get("giftUrl"));
        b.put("giftNum", num);
        b.put("targetUid", other.get("uid"));
        b.put("targetNick", other.get("nick"));
        b.put("targetAvatar", other.get("avatar"));
        bills.add(b);
        return b;
    }
}
