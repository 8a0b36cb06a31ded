package com.dratavan.erban.avroom.redpackage;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.password.GiveGoldPassWordFragment;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.widget.password.PasswordKeyboardView;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.Gson;
import com.netease.nimlib.local.NimServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Red packets in the voice room: a user sends one from the room's more-menu, paid with the payment password. */
@RunWith(RobolectricTestRunner.class)
public class RedPackageSendDialogTest extends ServerTest {

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
    }

    @Test
    public void sendsARedPacketInTheRoom() {
        NimServer.get().reset();
        String owner = AccountTestSession.signUp(server, "13800000331")[1];
        long ownerUid = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "红包房", "type", "3").get("uid").getAsLong();
        server.room.openRedPackets(ownerUid);
        long me = AccountTestSession.logIn(server, "13800000332", "小鹿");
        server.wallet.credit(me, 1000);
        server.wallet.payPassword(me, "123456");
        UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> { });
        RoomTestSession.waitFor(() -> UserModel.get().getCacheLoginUserInfo().isBindPaymentPwd());
        // the start-up configuration the app keeps: the room's red packet limits
        DemoCache.saveInitInfo(new Gson().fromJson("{\"redEnvelopeConfig\":{\"roomRedEnvelopeMinNum\":1,\"roomRedEnvelopeMaxNum\":50,"
                + "\"roomRedEnvelopeMinAmount\":100,\"roomRedEnvelopeMaxAmount\":10000,\"exchangeDiamondsRate\":0.68}}", InitInfo.class));

        AVRoomActivity room = RoomTestSession.enter(ownerUid);
        RoomTestSession.waitFor(() -> "红包房".contentEquals(((TextView) room.findViewById(R.id.room_title)).getText())
                && AvRoomDataManager.get().isRedEnvelopeOpen());

        // the more-menu, then its red packet entry
        room.findViewById(R.id.icon_room_game).performClick();
        RecyclerView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        clickItem(menu, "红包");
        RoomTestSession.waitFor(() -> fragment(room, RedPackageSendDialog.class) != null
                && fragment(room, RedPackageSendDialog.class).getView() != null);
        View send = fragment(room, RedPackageSendDialog.class).getView();
        ((EditText) send.findViewById(R.id.et_count)).setText("5");
        ((EditText) send.findViewById(R.id.et_amount)).setText("100");
        send.findViewById(R.id.tv_send).performClick();

        RoomTestSession.waitFor(() -> fragment(room, GiveGoldPassWordFragment.class) != null
                && fragment(room, GiveGoldPassWordFragment.class).getPasswordView() != null);
        PasswordKeyboardView keys = fragment(room, GiveGoldPassWordFragment.class).getPasswordView().findViewById(R.id.view_keyboard);
        for (char c : "123456".toCharArray()) press(keys, String.valueOf(c));

        // sent: the screen closes the password keypad and itself
        RoomTestSession.waitFor(() -> fragment(room, GiveGoldPassWordFragment.class) == null
                && fragment(room, RedPackageSendDialog.class) == null);
        Map<String, Object> packet = server.wallet.redPacket("1");
        assertEquals(ownerUid, packet.get("roomUid"));
        assertEquals(100L, packet.get("amount"));
        assertEquals(5L, packet.get("num"));
        assertEquals(900.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }

    private static <T extends Fragment> T fragment(AVRoomActivity room, Class<T> type) {
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static void clickItem(RecyclerView list, String name) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            if (name.contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_name)).getText())) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no item " + name);
    }

    private static void press(ViewGroup keys, String key) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View v = row.getChildAt(j);
                if (key.contentEquals(((TextView) v).getText())) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }
}
