package com.dratavan.testserver;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.netease.nimlib.local.NimServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): voice cards, at the paths and with the
 * fields of AudioModel (UserVoiceInfo, VoiceCardInfo, VoiceMatchInfo, HistoryVoiceInfo). GET /voice/card/list
 * gives the line cards to read while recording (pageSize of them, going round the catalogue); POST
 * /voice/save keeps a recorded voice (the file's url from /file/upload), replacing the caller's voice
 * voiceId when it names one; GET /voice/my/list gives the caller's voices, newest first. GET
 * /voice/match/list gives other users' newest voices (gender 1/2 keeps that gender, 0 any), leaving out
 * those the caller already kept or threw back (POST /voice/like). Keeping one (like 1) puts the hello
 * card (IM 45/451, VoiceBottleSayHiInfo) in the caller's chat with the voice's owner: the caller's newest
 * voice, which the card's 打个招呼 sends the owner with a heart.
 */
public class VoiceHandlers {

    private static final String[][] CARDS = {
            {"自我介绍", "用三句话介绍一下你自己吧"},
            {"晚安", "给还没睡的人说一句晚安"},
            {"唱一句", "唱一句你最近单曲循环的歌"},
            {"读诗", "床前明月光，疑是地上霜"},
    };

    private final TestServer server;
    /** Every voice kept, in saving order: id, uid, voiceUrl, voiceLength, status, cardId. */
    private final List<Map<String, Object>> voices = new ArrayList<>();
    /** uid to the voice ids it kept (1) or threw back (0). */
    private final Map<Long, Map<Long, Integer>> likes = new LinkedHashMap<>();
    private long nextId = 1;
    private int nextCard;

    VoiceHandlers(TestServer server) {
        this.server = server;
        server.on("/voice/card/list", r -> {
            own(r);
            List<Object> page = new ArrayList<>();
            for (long i = Math.max(1, r.num("pageSize", 10)); i > 0; i--) {
                int c = nextCard++ % CARDS.length;
                page.add(TestServer.obj("id", (long) c + 1, "title", CARDS[c][0], "content", CARDS[c][1]));
            }
            return page;
        });
        server.on("/voice/save", r -> save(own(r), r));
        server.on("/voice/my/list", r -> voicesOf(own(r)));
        server.on("/voice/match/list", r -> {
            long uid = own(r);
            long gender = r.num("gender", 0);
            Map<Long, Integer> seen = likes.getOrDefault(uid, new LinkedHashMap<>());
            List<Object> list = new ArrayList<>();
            for (Long other : server.users.keySet()) {
                List<Map<String, Object>> theirs = voicesOf(other);
                Map<String, Object> u = server.users.get(other);
                long g = ((Number) u.get("gender")).longValue();
                if (other == uid || theirs.isEmpty() || (gender != 0 && g != gender)
                        || seen.containsKey((Long) theirs.get(0).get("id"))) continue;
                Map<String, Object> v = theirs.get(0);
                list.add(TestServer.obj("id", v.get("id"), "uid", other, "nick", u.get("nick"), "avatar", u.get("avatar"),
                        "gender", g, "voiceUrl", v.get("voiceUrl"), "voiceLength", v.get("voiceLength")));
            }
            return r.page(list);
        });
        server.on("/voice/like", r -> {
            long uid = own(r);
            long id = r.num("voiceId");
            Map<String, Object> liked = voices.stream().filter(v -> id == (Long) v.get("id")).findFirst()
                    .orElseThrow(() -> new TestServer.Fail(404, "声音不存在"));
            likes.computeIfAbsent(uid, k -> new LinkedHashMap<>()).put(id, (int) r.num("like"));
            if (r.num("like") == 1) hello(uid, (Long) liked.get("uid"));
            return "";
        });
        server.on("/voice/history", r -> TestServer.obj("hasVoice", !voicesOf(own(r)).isEmpty()));
    }

    /** The caller, who may only act for itself. */
    private static long own(TestServer.Req r) {
        long uid = r.caller();
        if (r.num("uid", uid) != uid) throw new TestServer.Fail(403, "只能操作自己的声音");
        return uid;
    }

    private Map<String, Object> save(long uid, TestServer.Req r) {
        String url = r.need("voiceUrl");
        long length = r.num("voiceLength");
        if (length <= 0) throw new TestServer.Fail(400, "声音太短");
        Map<String, Object> v = null;
        if (r.str("voiceId") != null && !r.str("voiceId").isEmpty()) {
            long id = r.num("voiceId");
            for (Map<String, Object> old : voices) if (id == (Long) old.get("id")) v = old;
            if (v == null || uid != (Long) v.get("uid")) throw new TestServer.Fail(404, "声音不存在");
            voices.remove(v);
        } else {
            v = TestServer.obj("id", nextId++, "uid", uid);
        }
        v.put("voiceUrl", url);
        v.put("voiceLength", length);
        v.put("status", 0);
        v.put("cardId", r.str("cardId") == null || r.str("cardId").isEmpty() ? null : r.num("cardId"));
        voices.add(v);
        return v;
    }

    /**
     * The hello card in the liker's chat with the voice's owner (from the owner's account), carrying the
     * liker's newest voice.
     */
    private void hello(long liker, long owner) {
        List<Map<String, Object>> mine = voicesOf(liker);
        Map<String, Object> voice = mine.isEmpty() ? new LinkedHashMap<>() : mine.get(0);
        Map<String, Object> info = TestServer.obj("uid", liker, "message", "我喜欢你的声音，也听听我的吧~",
                "voiceUrl", voice.get("voiceUrl"), "voiceLength", voice.get("voiceLength"));
        NimServer.get().receiveCustom(String.valueOf(owner), String.valueOf(liker), new CustomAttachParser().parse(
                server.gson.toJson(TestServer.obj("first", CustomAttachment.CUSTOM_MSG_VOICE_BOTTLE_HEAD,
                        "second", CustomAttachment.CUSTOM_MSG_VOICE_BOTTLE_SUB_HELLO, "data", info))));
    }

    /** A user's voices, newest first. */
    public List<Map<String, Object>> voicesOf(long uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = voices.size() - 1; i >= 0; i--) if (uid == (Long) voices.get(i).get("uid")) list.add(voices.get(i));
        return list;
    }
}
