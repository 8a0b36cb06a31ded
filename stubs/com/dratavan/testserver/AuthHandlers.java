package com.dratavan.testserver;

import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the stand-in for the app's server ({@link TestServer}): accounts, SMS codes, log-in (access
 * token, as AccountInfo) and tickets (TicketInfo), as AuthModel calls them; binding a bank card for
 * withdrawal takes a code sent to the account's phone (WithdrawModel, PayModel); binding a phone to an account
 * that has none (POST /withDraw/phone: phone, code sent there) as AuthModel.bindPhone calls it; setting the payment
 * password (POST user/paymentPasswd/reset: newPasswd, code sent to the account's phone; user/paymentPasswd/modify: oldPasswd,
 * newPasswd), kept by {@link WalletHandlers}; a user is a first charger (isFirstCharge) until a top-up is paid. The phone and password come
 * as the app sends them (already encrypted) and are kept and compared as sent.
 */
public class AuthHandlers {

    public static final int CODE_WRONG_SMS = 3002;

    private static class Account {
        long uid;
        String phone;
        String password;
    }

    private final TestServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Long> accessTokens = new HashMap<>();
    /** Accounts with no phone bound yet (third-party sign-ups), by uid. */
    private final Map<Long, Account> unbound = new HashMap<>();
    /** The last code sent to each phone: what its owner would read in the SMS. */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** The phones whose code was just checked (sms/verify), each good for one payment password reset. */
    private final Set<String> verifiedPhones = new HashSet<>();
    private String lastSmsCode;
    private long nextUid = 100001;

    AuthHandlers(TestServer server) {
        this.server = server;
        server.on("/acc/verification/code", r -> sendCode(r.need("phone")));
        server.on("sms/getCode", r -> sendCode(r.need("mobile")));
        server.on("sms/login/verify", r -> checkCode(r.need("phone"), r.need("code")));
        // checking a code sent to the bound phone (VerifyPhoneActivity), before changing it or the payment password
        server.on("sms/verify", r -> {
            checkCode(r.need("mobile"), r.need("code"));
            verifiedPhones.add(plain(r.need("mobile")));
            return null;
        });
        server.on("/acc/register", r -> {
            String phone = r.need("phone");
            if (byPhone.containsKey(phone)) throw new TestServer.Fail(1500, "该手机号已注册");
            checkCode(phone, r.need("smsCode"));
            create(phone, r.need("password"));
            return null;
        });
        server.on("/oauth/token", this::login);
        server.on("/oauth/ticket", r -> {
            Long uid = accessTokens.get(r.need("access_token"));
            if (uid == null) throw new TestServer.Fail(TestServer.CODE_NO_TICKET, "登录已过期");
            String ticket = UUID.randomUUID().toString();
            server.tickets.put(ticket, uid);
            return TestServer.obj("uid", uid, "issue_type", r.str("issue_type"),
                    "tickets", new ArrayList<>(Arrays.asList(TestServer.obj("ticket", ticket, "expires_in", 3600))));
        });
        server.on("/acc/logout", r -> {
            Long uid = accessTokens.remove(r.need("access_token"));
            if (uid == null) throw new TestServer.Fail(TestServer.CODE_NO_TICKET, "未登录");
            server.tickets.values().removeIf(uid::equals);
            server.room.leave(uid);
            return null;
        });
        server.on("/acc/pwd/reset", r -> {
            Account a = account(r.need("phone"));
            checkCode(a.phone, r.need("smsCode"));
            a.password = r.need("newPwd");
            return null;
        });
        server.on("acc/pwd/set", r -> {
            Account a = account(r.need("phone"));
            if (a.uid != r.caller()) throw new TestServer.Fail(403, "不是本人手机号");
            a.password = r.need("newPwd");
            server.profile(a.uid).put("isBindPasswd", true);
            return null;
        });
        server.on("acc/pwd/modify", r -> {
            Account a = account(r.need("phone"));
            if (a.uid != r.caller() || !r.need("pwd").equals(a.password)) {
                throw new TestServer.Fail(400, "原密码错误");
            }
            a.password = r.need("newPwd");
            return null;
        });
        server.on("/withDraw/verification/code", r -> sendCode(phoneOf(r.caller())));
        server.on("/withDraw/bankCard/bind", r -> {
            long uid = r.caller();
            checkCode(phoneOf(uid), r.need("code"));
            Map<String, Object> u = server.profile(uid);
            u.put("bankCardNum", r.need("bankCardNum"));
            u.put("bankCardName", r.need("bankCardName"));
            u.put("isBindBankCard", true);
            return null;
        });
        server.on("/withDraw/bound", r -> {
            long uid = r.caller();
            checkCode(phoneOf(uid), r.need("code"));
            Map<String, Object> u = server.profile(uid);
            u.put("zxcAccount", r.need("zxcAccount"));
            u.put("zxcAccountName", r.need("zxcAccountName"));
            return null;
        });
        server.on("/withDraw/exchange", r -> {
            Map<String, Object> u = server.profile(r.caller());
            return TestServer.obj("zxcAccount", u.get("zxcAccount"), "zxcAccountName", u.get("zxcAccountName"));
        });
        server.on("/withDraw/phone", r -> {
            // binding a phone to the caller's account (one that has none, or a new one for it) takes the code sent there
            long uid = r.caller();
            String phone = r.need("phone");
            checkCode(phone, r.need("code"));
            Account a = unbound.remove(uid);
            if (a == null) a = account(phoneOf(uid));
            if (byPhone.containsKey(phone) && byPhone.get(phone) != a) throw new TestServer.Fail(1500, "该手机号已被绑定");
            byPhone.remove(a.phone);
            a.phone = phone;
            byPhone.put(phone, a);
            server.profile(uid).put("phone", plain(phone));
            server.profile(uid).put("isBindPhone", true);
            return null;
        });
        server.on("user/paymentPasswd/reset", r -> {
            // setting the payment password (ModifyPwdActivity) takes the code sent to the account's phone, or
            // (a forgotten one) a check of that phone's code just before
            long uid = r.caller();
            String code = r.str("code");
            if (code != null && !code.isEmpty()) checkCode(phoneOf(uid), code);
            else if (!verifiedPhones.remove(plain(phoneOf(uid)))) throw new TestServer.Fail(CODE_WRONG_SMS, "请先验证手机");
            server.wallet.payPassword(uid, plain(r.need("newPasswd")));
            return null;
        });
        // changing the payment password (ModifyPwdActivity) takes the one set before
        server.on("user/paymentPasswd/modify", r -> {
            long uid = r.caller();
            if (!plain(r.need("oldPasswd")).equals(server.wallet.payPasswordOf(uid))) throw new TestServer.Fail(2105, "原支付密码错误");
            server.wallet.payPassword(uid, plain(r.need("newPasswd")));
            return null;
        });
        server.on("/user/isBindPhone", r -> {
            phoneOf(r.num("uid"));
            return null;
        });
    }

    /** Signs a phone up as a test's own call; phone and password as the app sends them (encrypted). */
    public long signUp(String phone, String password) {
        synchronized (server) {
            if (byPhone.containsKey(phone)) throw new TestServer.Fail(1500, "该手机号已注册");
            return create(phone, password).uid;
        }
    }

    /**
     * Signs an account up as a third-party (QQ / WeChat) log-in does: no phone and no password yet; logs it
     * in and gives {uid, ticket}.
     */
    public String[] signUpThirdParty() {
        synchronized (server) {
            Account a = new Account();
            a.uid = nextUid++;
            unbound.put(a.uid, a);
            server.users.put(a.uid, TestServer.obj("uid", a.uid, "erbanNo", a.uid, "phone", "", "nick", "", "avatar", "",
                    "gender", 0, "followNum", 0, "fansNum", 0, "isBindPhone", false, "isBindPasswd", false,
                    "isFirstCharge", true, "createTime", System.currentTimeMillis()));
            server.user.toIm(a.uid);
            String ticket = UUID.randomUUID().toString();
            server.tickets.put(ticket, a.uid);
            return new String[]{String.valueOf(a.uid), ticket};
        }
    }

    /** The last SMS code sent to this phone (plain or as the app sends it), or to any phone when null. */
    public String smsCode(String phone) {
        synchronized (server) {
            return phone == null ? lastSmsCode : smsCodes.get(plain(phone));
        }
    }

    /** Codes are kept under the plain phone: the app sends a phone encrypted or, read from a profile, plain. */
    private Object sendCode(String phone) {
        lastSmsCode = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(plain(phone), lastSmsCode);
        return null;
    }

    private Object checkCode(String phone, String code) {
        if (!code.equals(smsCodes.get(plain(phone)))) throw new TestServer.Fail(CODE_WRONG_SMS, "验证码错误");
        smsCodes.remove(plain(phone));
        return null;
    }

    private String phoneOf(long uid) {
        for (Account a : byPhone.values()) {
            if (a.uid == uid) return a.phone;
        }
        throw new TestServer.Fail(400, "未绑定手机");
    }

    private Account account(String phone) {
        Account a = byPhone.get(phone);
        if (a == null) throw new TestServer.Fail(404, "该手机号未注册");
        return a;
    }

    /**
     * The phone as its owner reads it: the app sends it DES-encrypted (DesCipher), a test's own call or a screen that
     * reads it from the profile sends it plain. Only digits are a decrypted phone: a plain one may decrypt too, into
     * garbage.
     */
    private static String plain(String phone) {
        try {
            String p = DesCipher.decrypt(phone);
            return p != null && p.matches("\\d+") ? p : phone;
        } catch (Exception e) {
            return phone;
        }
    }

        private Account create(String phone, String password) {
        Account a = new Account();
        a.uid = nextUid++;
        a.phone = phone;
        a.password = password;
        byPhone.put(phone, a);
        server.users.put(a.uid, TestServer.obj("uid", a.uid, "erbanNo", a.uid, "phone", plain(phone), "nick", "", "avatar", "", "gender", 0,
                "followNum", 0, "fansNum", 0, "isBindPhone", true, "isBindPasswd", password != null,
                "isFirstCharge", true, "createTime", System.currentTimeMillis()));
        server.user.toIm(a.uid);
        return a;
    }

    /** Log-in by SMS code when one comes (which signs a new phone up), else by password. */
    private Object login(TestServer.Req r) {
        String phone = r.str("phone");
        if (phone == null || phone.isEmpty()) phone = r.need("username");
        String code = r.str("code");
        Account a = byPhone.get(phone);
        if (code != null && !code.isEmpty()) {
            checkCode(phone, code);
            if (a == null) a = create(phone, null);
        } else if (a == null || a.password == null || !a.password.equals(r.str("password"))) {
            throw new TestServer.Fail(400, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, a.uid);
        return TestServer.obj("uid", a.uid, "access_token", token, "token_type", "bearer",
                "netEaseToken", UUID.randomUUID().toString());
    }
}
