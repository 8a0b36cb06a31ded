package com.dratavan.erban.ui.im;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.erban.ui.widget.GiftDialog;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.Single;

/** For the chat tests: the app pointed at a fresh local server, and a user signed up there and logged in through the app. */
public final class ChatTestSession {

    private ChatTestSession() {
    }

    /** One server for the whole test run: the app's HTTP client keeps the base URL it was made with. */
    private static TestServer server;

    public static synchronized TestServer startServer() {
        if (server == null) {
            server = TestServer.start();
        }
        AccountTestSession.point(server);
        return server;
    }

    /**
     * Signs the phone up on the server and logs it in as the app keeps a log-in: the account and ticket
     * (which every request then carries) and the IM log-in. Gives its uid.
     */
    public static long logIn(TestServer server, String phone) {
        String[] user = AccountTestSession.signUp(server, phone);
        long uid = AccountTestSession.keep(user);
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(uid), "token"));
        return uid;
    }

    /** Logs a signed-up phone in over HTTP (password "pw-" + phone) and gives its ticket. */
    public static String ticket(TestServer server, String phone) {
        return AccountTestSession.ticket(server, phone);
    }

    /** A request another user's app makes; gives the answer's data. */
    public static JsonObject post(TestServer server, String path, String... kv) {
        return AccountTestSession.post(server, path, kv);
    }

    public static <T> T await(Single<T> single) {
        return AccountTestSession.await(single);
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }

    /** Opens a chat screen as the app does (see {@link AccountTestSession#open}). */
    public static <A extends Activity> A open(Class<A> screen, Consumer<Activity> starter) {
        return AccountTestSession.open(screen, starter);
    }

    /** The user makes a team as the app's team creation does, with the members in it; gives its id. */
    public static String createTeam(String name, long... members) {
        String[] uids = Arrays.stream(members).mapToObj(String::valueOf).toArray(String[]::new);
        return await(TeamModel.get().createTeam(name, "", "", "", false, uids));
    }

    /** The IM alone (no server), fresh, with the account logged in and the app's attachment parser (AuthModel registers it). */
    public static void logInIm(String account) {
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        AuthModel.get();
        NimServer.get().reset();
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, "token"));
    }

    /** The sender's client sends the text into the session (a private chat or a team), and the IM delivers it. */
    public static void receive(String session, SessionTypeEnum type, String from, String text) {
        IMMessage message = MessageBuilder.createTextMessage(session, type, text);
        message.setFromAccount(from);
        NimServer.get().receive(message);
    }

    /** The peer's card (a custom message: {first, second, data}) comes into my private chat with them, as the IM delivers it. */
    public static void receiveCard(String peer, String card) {
        IMMessage message = MessageBuilder.createCustomMessage(peer, SessionTypeEnum.P2P, new CustomAttachParser().parse(card));
        message.setFromAccount(peer);
        NimServer.get().receive(message);
    }

    /** The private chat's message page with the account (MessageFragment), on a host screen. */
    public static MessageFragment chatPage(String account) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        args.putSerializable("type", SessionTypeEnum.P2P);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** In a chat screen showing one message, the user types the text and sends it; waits until the chat shows it. */
    public static void reply(Activity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.messageListView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        ((EditText) chat.findViewById(R.id.nim_input_edit)).setText(text);
        chat.findViewById(R.id.nim_input_send).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Lays the view (a list, a grid) out on a 1080 x 1920 screen; gives it. */
    public static <V extends View> V layOut(V view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /**
     * Lays the screen (a window's views, a popup's content) out on a 1080 x 1920 screen and gives the control, which must
     * show a word (its own or a text inside it) and have a size for a finger.
     */
    public static <V extends View> V tappable(View screen, int id) {
        V control = layOut(screen).findViewById(id);
        if (!worded(control) || control.getWidth() == 0 || control.getHeight() == 0) {
            throw new AssertionError(screen.getResources().getResourceEntryName(id) + " has no word or no size");
        }
        return control;
    }

    private static boolean worded(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) {
            return ((TextView) view).length() > 0 || (((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (worded(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** Lays the list out on a 1080 x 1920 screen and counts the rows that show whole in it (a row as tall as its list leaves one). */
    public static int rowsShown(RecyclerView list) {
        layOut(list);
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getHeight() > 0 && row.getBottom() <= list.getHeight()) shown++;
        }
        return shown;
    }

    /** Where the view (by id) sits in the laid-out screen: its box in the screen's own coordinates. */
    private static android.graphics.Rect place(View screen, int id) {
        View view = screen.findViewById(id);
        android.graphics.Rect box = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        for (View v = view; v != screen; v = (View) v.getParent()) box.offset(v.getLeft(), v.getTop());
        return box;
    }

    /** Whether, on the laid-out screen, the view {@code id} starts below the view {@code above} (none drawn over the other). */
    public static boolean below(View screen, int id, int above) {
        return place(screen, id).top >= place(screen, above).bottom;
    }

    /**
     * Whether a recent contact's laid-out row reads across as the messages tab's rows do: the name beside the avatar,
     * the last message under the name, the time at the right on the name's line.
     */
    public static boolean readsAcross(View row) {
        android.graphics.Rect head = place(row, R.id.img_head), name = place(row, R.id.tv_nickname),
                time = place(row, R.id.tv_date_time);
        return name.left >= head.right && below(row, R.id.tv_message, R.id.tv_nickname)
                && time.left >= name.right && time.top < name.bottom;
    }

    /** The messages the IM holds in the session now. */
    public static List<IMMessage> stored(String session, SessionTypeEnum type) {
        List<IMMessage> stored = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(session, type, 0), QueryDirectionEnum.QUERY_OLD, 10, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        stored.addAll(result);
                        done.set(true);
                    }
                });
        waitFor(done::get);
        return stored;
    }

    /** The messages the IM holds in my private chat with the peer, once there are count of them. */
    public static List<IMMessage> stored(long peer, int count) {
        AtomicReference<List<IMMessage>> stored = new AtomicReference<>();
        waitFor(() -> {
            stored.set(stored(String.valueOf(peer), SessionTypeEnum.P2P));
            return stored.get().size() == count;
        });
        return stored.get();
    }

    /** In the chat's gift panel the user picks the gift at {@code position} of its first page and sends it. */
    public static void giveGift(GiftDialog gifts, int position) {
        // a cold gift list shows the load-failed page first; the user taps reload
        if (gifts.findViewById(R.id.layout_load_failed).getVisibility() == View.VISIBLE) {
            gifts.findViewById(R.id.tv_reload).performClick();
        }
        waitFor(() -> gifts.findViewById(R.id.layout_loading).getVisibility() != View.VISIBLE);
        RecyclerView page = (RecyclerView) ((ViewGroup) gifts.findViewById(R.id.gridView)).getChildAt(0);
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 600);
        page.findViewHolderForAdapterPosition(position).itemView.performClick();
        gifts.findViewById(R.id.btn_send).performClick();
    }
}
