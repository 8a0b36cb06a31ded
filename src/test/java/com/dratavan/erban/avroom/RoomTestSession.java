package com.dratavan.erban.avroom;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

/** For the room tests (see {@link RoomServerTest}): a user logged in, the user's own room, and the steps in a room. */
public final class RoomTestSession {

    private RoomTestSession() {
    }

    /** Signs the phone up and logs it in as the app keeps a log-in (account and ticket); gives the ticket. */
    public static String logIn(TestServer server, String phone) {
        String[] user = AccountTestSession.signUp(server, phone);
        AccountTestSession.keep(user);
        // a completed profile, as the app asks of a user before going on
        post(server, "user/v2/update", "ticket", user[1], "nick", "用户" + phone.substring(phone.length() - 4),
                "avatar", server.baseUrl() + "files/avatar.png", "gender", "1");
        return user[1];
    }

    /** Opens the logged-in user's room on the server and makes it the room the app is in. */
    public static RoomInfo openOwnRoom(TestServer server, String ticket, String title) {
        JsonObject room = post(server, "room/open", "ticket", ticket, "title", title, "type", "3");
        RoomInfo roomInfo = new Gson().fromJson(room, RoomInfo.class);
        AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
        return roomInfo;
    }

    /** Another user's own app: signed up, with a profile, it opens that user's room on the server; gives the room (uid, roomId, nick, avatar). */
    public static JsonObject roomOf(TestServer server, String phone, String nick, String title) {
        String ticket = AccountTestSession.signUp(server, phone)[1];
        post(server, "user/v2/update", "ticket", ticket, "nick", nick, "avatar", server.baseUrl() + "files/avatar.png", "gender", "1");
        return post(server, "room/open", "ticket", ticket, "title", title, "type", "3");
    }

    /** A user's own client comes into the room's IM and sits on a seat (position -1: the owner's seat). */
    public static void sits(String roomId, String uid, String nick, String avatar, int gender, int position) {
        NimServer.get().enterChatRoom(roomId, uid, nick, avatar, null);
        NimServer.get().offerQueue(roomId, uid, String.valueOf(position),
                "{\"uid\":\"" + uid + "\",\"nick\":\"" + nick + "\",\"avatar\":\"" + avatar + "\",\"gender\":" + gender + "}");
    }

    /**
     * The app's user enters the room as the room lists start it; gives the room screen once its seats have loaded and
     * the server has the user in the room (the entry tells it in the background, which can come a second after the room
     * shows; what others do with the user in the room needs it). Where a test drives the app's timers, the entry's last
     * steps wait for its clock, so the screen is given with the seats.
     */
    public static AVRoomActivity enter(long roomUid) {
        AVRoomActivity.startRoom(RuntimeEnvironment.getApplication(), roomUid);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AVRoomActivity room = Robolectric.buildActivity(AVRoomActivity.class, intent).setup().get();
        waitFor(() -> AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().mCurrentRoomInfo.getUid() == roomUid
                && AvRoomDataManager.get().mMicQueueMemberMap.size() > 0);
        if (RxJavaPlugins.getComputationSchedulerHandler() != null) return room;
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        waitFor(() -> {
            JsonObject in = post(AccountTestSession.pointed(), "userroom/get", "uid", me);
            return in.has("uid") && in.get("uid").getAsLong() == roomUid;
        });
        return room;
    }

    /** The app's user logs in as 房主, opens a room on the server and enters it as its owner (as {@link #enter(long, String)}). */
    public static AVRoomActivity enterOwnRoom(TestServer server, String phone, String title) {
        long uid = AccountTestSession.logIn(server, phone, "房主");
        post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", title, "type", "3");
        return enter(uid, title);
    }

    /** As {@link #enterOwnRoom(TestServer, String, String)}, the owner holding the diamonds, their wallet loaded as the app loads it. */
    public static AVRoomActivity enterOwnRoom(TestServer server, String phone, String title, double diamonds) {
        AVRoomActivity room = enterOwnRoom(server, phone, title);
        long me = AuthModel.get().getCurrentUid();
        server.wallet.credit(me, diamonds);
        AccountTestSession.await(PayModel.get().getWalletInfo(me));
        return room;
    }

    /** A guest's own client: signed up with a profile, it comes into the app's room (server and IM) and sits (server and IM); gives {uid, ticket}. */
    public static String[] guestSits(TestServer server, String phone, String nick, int position) {
        String[] guest = AccountTestSession.signUp(server, phone);
        post(server, "user/v2/update", "ticket", guest[1], "nick", nick, "avatar", "g.png", "gender", "2");
        String roomId = String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId());
        post(server, "userroom/in", "ticket", guest[1], "roomUid", roomId);
        post(server, "room/mic/upmic", "ticket", guest[1], "roomId", roomId, "micUid", guest[0], "position", String.valueOf(position));
        sits(roomId, guest[0], nick, "g.png", 2, position);
        waitFor(() -> AvRoomDataManager.get().isOnMic(guest[0]));
        return guest;
    }

    /** The seat at {@code item} of the room's seats (0: the owner's seat), as the seat list makes and binds it. */
    public static RecyclerView.ViewHolder seat(AVRoomActivity room, int item) {
        return row(((MicroView) room.findViewById(R.id.micro_view)).recyclerView, item);
    }

    /** The user taps the avatar on the seat at {@code item}; waits for the user card. */
    public static void cardOn(AVRoomActivity room, int item) {
        seat(room, item).itemView.findViewById(R.id.avatar).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserInfoDialog);
    }

    /** The account's member record in the room's IM (null: none). */
    public static ChatRoomMember member(String roomId, String account) {
        AtomicReference<List<ChatRoomMember>> found = new AtomicReference<>();
        NIMClient.getService(ChatRoomService.class).fetchRoomMembersByIds(roomId, Collections.singletonList(account))
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        found.set(result);
                    }
                });
        waitFor(() -> found.get() != null);
        return found.get().isEmpty() ? null : found.get().get(0);
    }

    /** Enters the room as {@link #enter(long)} does; gives the room screen once it shows the room's title. */
    public static AVRoomActivity enter(long roomUid, String title) {
        AVRoomActivity room = enter(roomUid);
        waitFor(() -> title.contentEquals(((TextView) room.findViewById(R.id.room_title)).getText()));
        return room;
    }

    /** The user opens the room's gift panel (its button has a size on the phone); gives it once a gift is chosen and it can send. */
    public static GiftDialog openGifts(AVRoomActivity room) {
        if (!AccountTestSession.tappable(room.findViewById(R.id.icon_room_send_gift))) throw new AssertionError("no gift button to tap");
        room.findViewById(R.id.icon_room_send_gift).performClick();
        GiftDialog gifts = (GiftDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> gifts.findViewById(R.id.btn_send).isEnabled());
        return gifts;
    }

    /** The user picks whom the panel shows at {@code item} of its mic list (0: the whole mic) and sends the chosen gift. */
    public static void sendTo(GiftDialog gifts, int item) {
        RecyclerView onMic = gifts.findViewById(R.id.avatar_list);
        waitFor(() -> onMic.getAdapter() != null && onMic.getAdapter().getItemCount() > item);
        onMic.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        onMic.layout(0, 0, 1080, 300);
        onMic.findViewHolderForAdapterPosition(item).itemView.findViewById(R.id.avatar_container).performClick();
        gifts.findViewById(R.id.btn_send).performClick();
    }

    /**
     * The last custom message of the attachment's type in a room's chat (its roomId), read back from the IM as the room's
     * clients get it.
     */
    public static <T> T lastCustom(String roomId, Class<T> type) {
        AtomicReference<List<ChatRoomMessage>> history = new AtomicReference<>();
        waitFor(() -> {
            NIMClient.getService(ChatRoomService.class).pullMessageHistoryExType(roomId, System.currentTimeMillis() + 1000, 10,
                    QueryDirectionEnum.QUERY_OLD, new MsgTypeEnum[]{MsgTypeEnum.custom}).setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
                @Override
                public void onResult(int code, List<ChatRoomMessage> result, Throwable exception) {
                    history.set(result);
                }
            });
            return history.get() != null && history.get().stream().anyMatch(m -> type.isInstance(m.getAttachment()));
        });
        return type.cast(history.get().stream().filter(m -> type.isInstance(m.getAttachment())).findFirst().get().getAttachment());
    }

    /** The screen's fragment of the type (null while it has none). */
    public static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The view of the screen's fragment of the type, once it shows. */
    public static View shown(FragmentActivity screen, Class<? extends Fragment> type) {
        waitFor(() -> fragment(screen, type) != null && fragment(screen, type).getView() != null);
        return fragment(screen, type).getView();
    }

    /**
     * The position of the last line on the room's public screen that contains the text (-1 while none does). A test finds
     * its line by what it says, not as the last one: the late work of rooms entered before (a room's follow prompt three
     * minutes in) can put lines after it.
     */
    public static int lineWith(AVRoomActivity room, String text) {
        RecyclerView lines = (RecyclerView) ((MessageView) room.findViewById(R.id.message_view)).getChildAt(0);
        for (int i = lines.getAdapter().getItemCount() - 1; i >= 0; i--) {
            if (line(room, i).getText().toString().contains(text)) return i;
        }
        return -1;
    }

    /** The line at {@code position} on the room's public screen, as its list binds it. */
    public static TextView line(AVRoomActivity room, int position) {
        RecyclerView lines = (RecyclerView) ((MessageView) room.findViewById(R.id.message_view)).getChildAt(0);
        return row(lines, position).itemView.findViewById(R.id.tv_content);
    }

    /** The list's row at {@code position}, as its adapter makes and binds it. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    public static JsonObject post(TestServer server, String path, String... kv) {
        return AccountTestSession.post(server, path, kv);
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }

    /** Taps the entry of the room's more-menu (the dialog on top) that shows {@code name}. */
    public static void menuItem(String name) {
        RecyclerView menu = AccountTestSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        ChatTestSession.layOut(menu.getRootView());
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView label = menu.getChildAt(i).findViewById(R.id.tv_name);
            if (name.contentEquals(label.getText())) {
                if (!AccountTestSession.tappable(label)) throw new AssertionError(name + " has no size");
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    /** Taps the item showing {@code text} in the dialog on top, once it shows. */
    public static void choose(String text) {
        waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        waitFor(() -> true);
    }

    /** The clickable view showing {@code text} under {@code view}: the label itself, or the row that holds it. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
            if (view.hasOnClickListeners() && has(view, text)) return view;
        }
        return null;
    }

    /** Whether {@code view} or a view under it shows {@code text}. */
    public static boolean has(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
