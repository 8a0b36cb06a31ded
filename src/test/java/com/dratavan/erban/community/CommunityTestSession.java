package com.dratavan.erban.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.square.SquareDynamicFragment;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.Single;
import okhttp3.Request;

/** For the community tests: the app pointed at a fresh local server, and a user signed up there and logged in through the app. */
public final class CommunityTestSession {

    private CommunityTestSession() {
    }

    public static TestServer startServer() {
        return AccountTestSession.startServer();
    }

    /**
     * Signs the phone up on the server and logs it in as the app keeps a log-in: the account and ticket
     * (which every request then carries) and the IM log-in. Gives its uid.
     */
    public static long logIn(TestServer server, String phone) {
        long uid = AccountTestSession.keep(AccountTestSession.signUp(server, phone));
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(uid), "token"));
        return uid;
    }

    public static <T> T await(Single<T> single) {
        return AccountTestSession.await(single);
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }

    /** Posts a dynamic as the user of ticket (a JSON body, as the app's publish sends); gives its id. */
    public static long publishAs(TestServer server, String ticket, long uid, String content, long worldId) {
        try {
            String json = "{\"uid\":" + uid + ",\"worldId\":" + worldId + ",\"type\":0,\"content\":\"" + content + "\"}";
            Request req = new Request.Builder().url(server.baseUrl() + "dynamic/publish?ticket=" + ticket)
                    .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build();
            AccountTestSession.HTTP.newCall(req).execute().close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return (Long) server.community.dynamics().get(0).get("dynamicId");
    }

    /** Signs a phone up on the server and logs it in there only (not in the app); gives {uid, ticket}. */
    public static String[] otherUser(TestServer server, String phone, String nick) {
        String[] user = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "user/v2/update", "uid", user[0], "nick", nick, "ticket", user[1]);
        return user;
    }

    /** Bob (the next phone's user) has made the worlds (name and description pairs) on the server; I log in; gives their ids. */
    public static long[] bobsWorlds(TestServer server, String phone, String... worlds) {
        long bob = Long.parseLong(otherUser(server, String.valueOf(Long.parseLong(phone) + 1), "Bob")[0]);
        long[] ids = new long[worlds.length / 2];
        for (int i = 0; i < ids.length; i++) ids[i] = server.community.addWorld(bob, worlds[2 * i], worlds[2 * i + 1], "");
        logIn(server, phone);
        return ids;
    }

    /** Signs the phone up, joins the world on the server and logs in as {@link #logIn} does; gives {uid, ticket}. */
    public static String[] logInAsMember(TestServer server, String phone, long worldId) {
        String[] me = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "world/join", "worldId", String.valueOf(worldId), "ticket", me[1]);
        AccountTestSession.keep(me);
        NIMClient.getService(AuthService.class).login(new LoginInfo(me[0], "token"));
        return me;
    }

    /** Opens a screen as the app starts it from another one: {@code start} starts it from the host screen; gives the screen. */
    public static <T extends Activity> T open(Class<T> screen, Consumer<Activity> start) {
        SquareDynamicListTest.HostActivity host = Robolectric.buildActivity(SquareDynamicListTest.HostActivity.class).setup().get();
        start.accept(host);
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** The square's recommended list on its host screen, as the home tab shows it. */
    public static SquareDynamicFragment square() {
        SquareDynamicListTest.HostActivity host = Robolectric.buildActivity(SquareDynamicListTest.HostActivity.class).setup().get();
        SquareDynamicFragment fragment = SquareDynamicFragment.newInstance(1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Another user (account and nick) is in the public chat hall's IM room, the one the start-up config names. */
    public static void inHall(String member, String nick) {
        NimServer.get().enterChatRoom(String.valueOf(TestServer.PUBLIC_CHAT_HALL), member, nick, "", null);
    }

    /**
     * The public chat hall as the app opens it after its start (which reads the hall from the start-up config); the
     * hall enters its IM room. Gives it once its input shows.
     */
    public static PublicChatHallHomeActivity openHall() {
        AccountTestSession.openMain();
        waitFor(() -> PublicChatHallDataManager.get().getPublicChatHallId() == TestServer.PUBLIC_CHAT_HALL);
        PublicChatHallHomeActivity hall = open(PublicChatHallHomeActivity.class, PublicChatHallHomeActivity::start);
        waitFor(() -> hall.findViewById(R.id.nim_input_edit) != null);
        return hall;
    }

    /** The view under {@code view} that shows the text. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
