package com.dratavan.testserver;

import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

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
 * {@link #credit}. Giving diamonds to a user (/user/gold/give) asks for the giver's payment password
 * ({@link #payPassword}); the decoration shop sells for diamonds (/dress/shop/*). GET /billrecord/get (uid, type, pageNo, pageSize, date: that day only) gives
 * {billList: [{"<day's first millisecond>": [records]}]}, newest first, as BillModel calls it.
 */
public class WalletHandlers {

    public static final int CODE_NO_BALANCE = 2103;
    /** Bill types of /billrecord/get (the others: 3 chat, 4 charge, 5 withdraw, 6 red bag). */
    public static final int BILL_GIFT_INCOME = 1, BILL_GIFT_EXPEND = 2;

    private final TestServer s;
    private final Map<Integer, Map<String, Object>> gifts = new LinkedHashMap<>();
    private final List<Map<String, Object>> products = new ArrayList<>();
    private final Map<Long, Map<String, Object>> wallets = new HashMap<>();
    private final List<Map<String, Object>> bills = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    /** Payment passwords (six digits) by uid: giving diamonds asks for it. */
    private final Map<Long, String> payPasswords = new HashMap<>();
    /** For each giver, the users given to, latest first. */
    private final Map<Long, List<Long>> givenTo = new HashMap<>();
    /** The decoration shop (DecorationInfo) and what each user owns: uid -> "dressType:id". */
    private final List<Map<String, Object>> dresses = new ArrayList<>();
    private final Map<Long, List<String>> owned = new HashMap<>();
    /** Red packets sent in rooms (/room/redpacket/send), by id: paid from the sender's diamonds. */
    private final Map<String, Map<String, Object>> redPackets = new LinkedHashMap<>();

    WalletHandlers(TestServer s) {
        this.s = s;
        gift(1, "玫瑰", 10);
        gift(2, "棒棒糖", 100);
        gift(3, "跑车", 1000);
        for (int money : new int[]{6, 30, 98}) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("chargeProdId", products.size() + 1);
            p.put("prodName", money * 10 + "钻石");
            p.put("money", money);
            p.put("giftGoldNum", money * 10);
            products.add(p);
        }
        s.on("/gift/listV4", r -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("normalGift", new ArrayList<>(gifts.values()));
            for (String k : new String[]{"vipGift", "drawGift", "luckyBagGift", "twelveStarGiftList", "luckyPoolGift"}) {
                list.put(k, new ArrayList<>());
            }
            return list;
        });
        s.on("/gift/sendV4", this::send);
        s.on("/purse/query", r -> wallet(r.caller()));
        s.on("/room/redpacket/send", this::sendRedPacket);
        s.on("/chargeprod/listV2", r -> {
            Map<String, Object> list = new LinkedHashMap<>();
            list.put("list", products);
            list.put("bigList", new ArrayList<>());
            return list;
        });
        s.on("/charge/apply", r -> {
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
        s.on("/user/gold/give", this::give);
        s.on("/user/gold/give/recent", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (long uid : givenTo.getOrDefault(r.caller(), new ArrayList<>())) list.add(s.profile(uid));
            return list;
        });
        String[] kinds = {"头饰", "座驾", "铭牌", "资料卡", "聊天气泡"};
        for (int type = 0; type < kinds.length; type++) {
            for (int i = 1; i <= 2; i++) dress(type * 10 + i, kinds[type] + i, type, 7 * i, 100 * i);
        }
        s.on("/dress/shop/list", r -> {
            long type = r.num("dressType");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : dresses) if (type == (Integer) d.get("dressType")) list.add(d);
            return list;
        });
        s.on("/dress/shop/purse", r -> {
            long uid = r.caller();
            Map<String, Object> d = dressOf(r);
            pay(uid, (Integer) d.get("dressPrice"));
            owned.computeIfAbsent(uid, k -> new ArrayList<>()).add(d.get("dressType") + ":" + d.get("id"));
            return "购买成功";
        });
        s.on("/dress/shop/give", r -> {
            long uid = r.caller();
            long target = r.num("targetUid");
            if (target == uid) throw new TestServer.Fail(400, "不能赠送给自己");
            s.profile(target);
            Map<String, Object> d = dressOf(r);
            pay(uid, (Integer) d.get("dressPrice"));
            owned.computeIfAbsent(target, k -> new ArrayList<>()).add(d.get("dressType") + ":" + d.get("id"));
            return "赠送成功";
        });
        s.on("/billrecord/get", r -> {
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
        synchronized (s) {
            Map<String, Object> w = wallet(uid);
            w.put("diamondNum", (Double) w.get("diamondNum") + diamonds);
        }
    }

    /** A user's payment password, as the user sets it in the app's settings. */
    public void payPassword(long uid, String password) {
        synchronized (s) {
            payPasswords.put(uid, password);
            s.profile(uid).put("isBindPaymentPwd", true);
        }
    }

    /** A red packet sent in a room, as the server holds it; null when there is none of that id. */
    public Map<String, Object> redPacket(String id) {
        synchronized (s) {
            Map<String, Object> p = redPackets.get(id);
            return p == null ? null : new LinkedHashMap<>(p);
        }
    }

    /** Sends a red packet of amount diamonds in num shares in the room of roomUid, checked against the payment password (DES+Base64). */
    private Object sendRedPacket(TestServer.Req r) {
        long uid = r.caller();
        if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "不能替他人发红包");
        long roomUid = r.num("roomUid");
        if (s.room.roomInfo(roomUid) == null) throw new TestServer.Fail(404, "房间不存在");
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
        String id = String.valueOf(redPackets.size() + 1);
        redPackets.put(id, TestServer.obj("redEnvelopeId", id, "uid", uid, "roomUid", roomUid, "amount", amount,
                "num", num, "wish", r.str("wish"), "type", r.num("type", 1), "left", amount, "leftNum", num));
        return id;
    }

    /** What a user owns of the decoration shop, as "dressType:id". */
    public List<String> ownedBy(long uid) {
        synchronized (s) {
            return new ArrayList<>(owned.getOrDefault(uid, new ArrayList<>()));
        }
    }

    /** The wallet as /purse/query answers it. */
    public Map<String, Object> walletOf(long uid) {
        synchronized (s) {
            return new LinkedHashMap<>(wallet(uid));
        }
    }

    /** Gives diamonds (goldNum) to toUid, checked against the giver's payment password. */
    private Object give(TestServer.Req r) {
        long uid = r.caller();
        long target = r.num("toUid");
        if (target == uid) throw new TestServer.Fail(400, "不能转赠给自己");
        s.profile(target);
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
        return "转赠成功";
    }

    /** Takes diamonds from a wallet, refusing what it doesn't hold. */
    private void pay(long uid, double diamonds) {
        Map<String, Object> w = wallet(uid);
        if ((Double) w.get("diamondNum") < diamonds) throw new TestServer.Fail(CODE_NO_BALANCE, "余额不足");
        w.put("diamondNum", (Double) w.get("diamondNum") - diamonds);
    }

    private void dress(int id, String name, int type, int days, int price) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", id);
        d.put("name", name);
        d.put("pic", "");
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
        gifts.put(id, g);
    }

    private Map<String, Object> wallet(long uid) {
        s.profile(uid);
        return wallets.computeIfAbsent(uid, k -> {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("uid", uid);
            w.put("diamondNum", 0.0);
            w.put("crystals", 0.0);
            w.put("goldNum", 0);
            w.put("depositNum", 0);
            return w;
        });
    }

    Object send(TestServer.Req r) {
        long uid = r.caller();
        if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "不能替他人送礼");
        Map<String, Object> gift = gifts.get((int) r.num("giftId"));
        if (gift == null) throw new TestServer.Fail(8000, "礼物已更新");
        long num = r.num("giftNum");
        if (num <= 0) throw new TestServer.Fail(400, "礼物数量错误");
        List<Map<String, Object>> targets = new ArrayList<>();
        for (String t : Arrays.asList(r.need("targetUids").split(","))) {
            long target = Long.parseLong(t.trim());
            if (target == uid) throw new TestServer.Fail(400, "不能给自己送礼");
            targets.add(s.profile(target));
        }
        double each = ((Integer) gift.get("goldPrice")) * num;
        Map<String, Object> w = wallet(uid);
        if ((Double) w.get("diamondNum") < each * targets.size()) throw new TestServer.Fail(CODE_NO_BALANCE, "余额不足");
        w.put("diamondNum", (Double) w.get("diamondNum") - each * targets.size());
        Map<String, Object> me = s.profile(uid);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> t : targets) {
            long target = ((Number) t.get("uid")).longValue();
            Map<String, Object> tw = wallet(target);
            tw.put("crystals", (Double) tw.get("crystals") + each);
            bill(uid, BILL_GIFT_EXPEND, gift, num, t).put("goldNum", (long) each);
            bill(target, BILL_GIFT_INCOME, gift, num, me).put("diamondNum", each);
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
        return info;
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
