/*
 * Calls the test server over real HTTP with OkHttp to check the gift/sendV4 rule. A send without a
 * ticket is refused, one with a ticket but no balance is refused, and a funded send moves the
 * value and leaves a bill. Each test instance starts its own server in the field initialiser, and
 * stop() closes it after the test. signUp runs the four-call account flow to give a uid and ticket
 * per phone, and post turns key-value pairs into a form and parses the JSON reply.
 */
package com.dratavan.testserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The server stand-in's rule behind sending a gift: it needs a ticket from log-in and a balance that covers it. */
public class GiftSendRuleTest {

    private final TestServer server = TestServer.start();
    private final OkHttpClient http = new OkHttpClient();

    @After
    public void stop() {
        server.stop();
    }

    /**
     * kv holds alternating keys and values; an odd length throws on the last key, because kv[i +
     * 1] is then out of range.
     */
    private JsonObject post(String path, String... kv) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        // The whole body is parsed as one JSON object; a reply that is not an object fails in
        // getAsJsonObject.
        return JsonParser.parseString(http.newCall(req).execute().body().string()).getAsJsonObject();
    }

    /** Signs a phone up and logs it in; gives {uid, ticket}. */
    private String[] signUp(String phone) throws IOException {
        // The verification code must be requested before registering, because register reads back
        // the code the server issued to this phone.
        post("acc/verification/code", "phone", phone, "type", "1");
        post("acc/register", "phone", phone, "smsCode", server.auth.smsCode(phone), "password", "pw-" + phone);
        JsonObject account = post("oauth/token", "username", phone, "password", "pw-" + phone).getAsJsonObject("data");
        // The access token from oauth/token is exchanged for a ticket, and the first ticket in the
        // list is the one later calls send.
        JsonObject ticket = post("oauth/ticket", "issue_type", "multi", "access_token", account.get("access_token").getAsString())
                .getAsJsonObject("data");
        return new String[]{account.get("uid").getAsString(),
                ticket.getAsJsonArray("tickets").get(0).getAsJsonObject().get("ticket").getAsString()};
    }

    @Test
    public void giftNeedsTicketAndBalanceThenMovesIt() throws IOException {
        String[] alice = signUp("13800000001"), bob = signUp("13800000002");
        String[] send = {"uid", alice[0], "targetUids", bob[0], "giftId", "1", "giftNum", "3"};

        assertEquals(TestServer.CODE_NO_TICKET, post("gift/sendV4", send).get("code").getAsInt());
        String[] signed = {"uid", alice[0], "targetUids", bob[0], "giftId", "1", "giftNum", "3", "ticket", alice[1]};
        // Same request plus the ticket: the ticket check now passes, but the sender's wallet is
        // still empty, so the balance check fails.
        assertEquals(WalletHandlers.CODE_NO_BALANCE, post("gift/sendV4", signed).get("code").getAsInt());

        server.wallet.credit(Long.parseLong(alice[0]), 100);
        JsonObject sent = post("gift/sendV4", signed);
        assertEquals(200, sent.get("code").getAsInt());
        assertEquals(bob[0], sent.getAsJsonObject("data").getAsJsonArray("targetUsers").get(0).getAsJsonObject().get("uid").getAsString());

        // 100 credited minus 70 left means three of gift 1 cost 30 diamonds, and the receiver gets
        // those same 30 as crystals.
        assertEquals(70.0, post("purse/query", "ticket", alice[1]).getAsJsonObject("data").get("diamondNum").getAsDouble(), 0);
        assertEquals(30.0, post("purse/query", "ticket", bob[1]).getAsJsonObject("data").get("crystals").getAsDouble(), 0);
        JsonObject day = post("billrecord/get", "type", "1", "ticket", bob[1]).getAsJsonObject("data")
                .getAsJsonArray("billList").get(0).getAsJsonObject();
        // billList holds one object per day whose single key maps to that day's bills; the first
        // bill of the first day is the receiver's record of this gift.
        JsonObject bill = day.entrySet().iterator().next().getValue().getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(30.0, bill.get("diamondNum").getAsDouble(), 0);
    }
}
