package com.dratavan.erban.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.home.fragment.MeFragment;
import com.dratavan.erban.ui.setting.SettingActivity;
import com.dratavan.erban.ui.widget.MainTabLayout;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.entity.AccountInfo;
import com.dratavan.xchat_android_core.auth.entity.TicketInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.FastClickUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.local.NimServer;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.Single;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** For the account tests: the app pointed at a fresh local server, and a user logged in through the app by phone and code. */
public final class AccountTestSession {

    /** The server the app was pointed at last. */
    private static TestServer pointed;

    private AccountTestSession() {
    }

    public static TestServer startServer() {
        return point(TestServer.start());
    }

    /**
     * Points the app at the server (every part's tests start here), with a fresh IM: a new server numbers its users
     * from 100001 again, and a message kept for an earlier test's account would reach this test's user of that number.
     */
    public static TestServer point(TestServer server) {
        pointed = server;
        NimServer.get().reset();
        XChatApplication.handleRxErrors();
        System.setProperty(UriProvider.KEY_SERVER_URL, server.baseUrl());
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Env.initEnv("release", false);
        UriProvider.initUri(server.baseUrl(), server.baseUrl(), server.baseUrl());
        keepOneProcess();
        return server;
    }

    /** The server the app was pointed at last. */
    public static TestServer pointed() {
        return pointed;
    }

    /**
     * The tests are many starts of the app in one process, and the runner gives each test a new application (which
     * forgets its receivers), while the app's models live once a process. InitialModel registers its connectivity
     * receiver once, on the application of its time, and unregisters it from the app's context after its first
     * start-up config: a receiver still waiting from an earlier test is registered again on this test's context.
     */
    public static void keepOneProcess() {
        try {
            // what an earlier test left in the app's statics, which a new start of the app doesn't have: the tap guard's
            // last tap (FastClickUtils), of a clock that may have run further than this test's new one, and the room's
            // gift queue, whose next turn that test's main looper dropped (a queue left so never turns again)
            Field lastTap = FastClickUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
            Field gifts = GiftModel.class.getDeclaredField("giftQueue");
            gifts.setAccessible(true);
            ((java.util.List<?>) gifts.get(GiftModel.get())).clear();
            // the file provider's roots, kept from the folders of the test that first asked for them
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field model = InitialModel.class.getDeclaredField("model");
            Field receiver = InitialModel.class.getDeclaredField("receiver");
            model.setAccessible(true);
            receiver.setAccessible(true);
            Object built = model.get(null);
            BroadcastReceiver waiting = built == null ? null : (BroadcastReceiver) receiver.get(built);
            if (waiting != null) {
                BasicConfig.INSTANCE.getAppContext().registerReceiver(waiting,
                        new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
            // an earlier test's screens, which the runner never destroys, still listen on the app's event bus (the main
            // screen's log-out leaves the room held now, which may be this test's): they stop listening
            EventBus bus = EventBus.getDefault();
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            List<Object> screens = new ArrayList<>();
            synchronized (bus) {
                for (Object subscriber : ((Map<?, ?>) subscribers.get(bus)).keySet()) {
                    if (subscriber instanceof Activity || subscriber instanceof Fragment) screens.add(subscriber);
                }
            }
            for (Object screen : screens) bus.unregister(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void stopServer(TestServer server) {
        server.stop();
        System.clearProperty(UriProvider.KEY_SERVER_URL);
    }

    /** Lets the main thread and the app's background work run until the condition holds (30 s at most, for a loaded machine). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The next screen of the given class that the activity (or the app) starts, waited for; others started on the
     * way are passed over.
     */
    public static Intent next(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        try {
            waitFor(() -> {
                for (ShadowContextWrapper from : new ShadowContextWrapper[]{shadowOf(activity),
                        shadowOf(RuntimeEnvironment.getApplication())}) {
                    for (Intent i = from.getNextStartedActivity(); i != null; i = from.getNextStartedActivity()) {
                        if (!screen.getName().equals(i.getComponent().getClassName())) continue;
                        found[0] = i;
                        return true;
                    }
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError(screen.getSimpleName() + " was not started", e);
        }
        return found[0];
    }

    /** Waits for the condition as {@link #waitFor(BooleanSupplier)} does, laying the screen out (1080 x 4000) meanwhile. */
    public static void waitFor(Activity screen, BooleanSupplier done) {
        waitFor(() -> {
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            return done.getAsBoolean();
        });
    }

    /**
     * Opens a screen as the app does: its starter (e.g. {@code from -> NimP2PMessageActivity.start(from, peer)})
     * runs from another screen, and the intent it sends opens the screen.
     */
    public static <A extends Activity> A open(Class<A> screen, Consumer<Activity> starter) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(from);
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Opens the main screen as the app starts it (MainActivity.start); gives its controller. */
    public static ActivityController<MainActivity> openMain() {
        MainActivity.start(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    /** The user taps the main screen's me tab; gives the tab's page. */
    public static MeFragment meTab(MainActivity main) {
        ((MainTabLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(MainActivity.TAB_ME).performClick();
        return (MeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** The user logs out in the me tab's settings (设置 → 退出登录). */
    public static void logOut(MainActivity main) {
        View settings = meTab(main).getView().findViewById(R.id.me_item_setting);
        waitFor(settings::hasOnClickListeners);
        settings.performClick();
        Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get()
                .findViewById(R.id.btn_login_out).performClick();
    }

    /** Lays the view's screen out at 1080 x 1920; whether the view has a size there and, if it is a text, a word. */
    public static boolean tappable(View view) {
        ChatTestSession.layOut(view.getRootView());
        return view.getWidth() > 0 && view.getHeight() > 0
                && (!(view instanceof android.widget.TextView) || ((android.widget.TextView) view).length() > 0);
    }

    /** The first view of the type under {@code view}. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the app's call to its end, letting the main thread work meanwhile. */
    public static <T> T await(Single<T> single) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        single.subscribe(value::set, error::set);
        waitFor(() -> value.get() != null || error.get() != null);
        if (error.get() != null) throw new AssertionError(error.get());
        return value.get();
    }

    /** Signs a phone up on the server (password "pw-" + phone) and logs it in there only; gives {uid, ticket}. */
    public static String[] signUp(TestServer server, String phone) {
        long uid = server.auth.signUp(phone, "pw-" + phone);
        return new String[]{String.valueOf(uid), ticket(server, phone)};
    }

    /** Logs a signed-up phone in over HTTP (password "pw-" + phone) and gives its ticket. */
    public static String ticket(TestServer server, String phone) {
        JsonObject token = post(server, "oauth/token", "username", phone, "password", "pw-" + phone);
        JsonObject ticket = post(server, "oauth/ticket", "issue_type", "multi",
                "access_token", token.get("access_token").getAsString());
        return ticket.getAsJsonArray("tickets").get(0).getAsJsonObject().get("ticket").getAsString();
    }

    /**
     * Keeps the user's account and ticket as a log-in does (every request then carries the ticket), after the
     * log-out reset, so that nothing of an earlier user stays; gives its uid.
     */
    public static long keep(String[] user) {
        AuthModel.get().reset();
        AccountInfo account = AuthModel.get().getCurrentAccountInfo();
        account.setUid(Long.parseLong(user[0]));
        DemoCache.saveCurrentAccountInfo(account);
        TicketInfo.Ticket t = new TicketInfo.Ticket();
        t.setTicket(user[1]);
        TicketInfo tickets = new TicketInfo();
        tickets.setTickets(new ArrayList<>(Collections.singletonList(t)));
        DemoCache.saveTicketInfo(tickets);
        return account.getUid();
    }

    /** Logs the phone in through AuthModel with the SMS code the server sent, with a nick and avatar set, and loads the user. */
    public static long logIn(TestServer server, String phone, String nick) {
        String before = AuthModel.get().getTicket();
        AuthModel.get().sendLoginCode(phone, 1).subscribe((s, t) -> { });
        waitFor(() -> server.auth.smsCode(phone) != null);
        AuthModel.get().login(phone, "", server.auth.smsCode(phone), "", "").subscribe((s, t) -> { });
        waitFor(() -> AuthModel.get().getCurrentUid() > 0 && !AuthModel.get().getTicket().isEmpty()
                && !AuthModel.get().getTicket().equals(before));
        long uid = AuthModel.get().getCurrentUid();
        post(server, "user/v2/update", "uid", String.valueOf(uid), "nick", nick, "avatar", "a.png",
                "ticket", AuthModel.get().getTicket());
        // waits for this load itself: an earlier test's user that the app still keeps may have the same uid and nick;
        // a load for the phone's last user that answers late may land after it, so it loads again until it is this one
        await(UserModel.get().updateCurrentUserInfo());
        waitFor(() -> {
            UserInfo info = UserModel.get().getCacheLoginUserInfo();
            if (info != null && nick.equals(info.getNick())) return true;
            await(UserModel.get().updateCurrentUserInfo());
            return false;
        });
        return uid;
    }

    /**
     * Logs the phone in and the operators make the user a super admin; the app reloads its user until it sees that (a
     * load that the log-in started may answer after a reload asked later). Gives the uid.
     */
    public static long logInAsSuperAdmin(TestServer server, String phone, String nick) {
        long uid = logIn(server, phone, nick);
        server.messages.makeSuperAdmin(uid);
        waitFor(() -> {
            UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
            return SuperAdminUtil.isSuperAdmin();
        });
        return uid;
    }

    /** The other clients' HTTP client (one for the run: each client keeps its own pool thread). */
    public static final OkHttpClient HTTP = new OkHttpClient();

    /** A request as another client would send it; gives the answer's data. */
    public static JsonObject post(TestServer server, String path, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request req = new Request.Builder().url(server.baseUrl() + path).post(form.build()).build();
        try {
            JsonObject body = JsonParser.parseString(HTTP.newCall(req).execute().body().string()).getAsJsonObject();
            return body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
