package com.dratavan.erban.avroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.treasure_box.activity.TreasureBoxActivity;
import com.dratavan.erban.treasure_box.radish.PullRadishActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.testserver.GamesHandlers;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The room's games: a user of a high enough level sees the room's treasure box (on in every room) and, where the operators turned it on, the radish pool, and opens them. */
@RunWith(RobolectricTestRunner.class)
public class RoomGameEntrancesTest extends ServerTest {

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The logged-in user reaches level 5 (GamesHandlers.BOX_OPEN_LEVEL) as spending raises it: 50 跑车 (50000 diamonds) to the owner. */
    private void reachLevelFive(long me, long ownerUid) {
        server.wallet.credit(me, 50000);
        AccountTestSession.post(server, "gift/sendV4", "targetUids", String.valueOf(ownerUid), "giftId", "3", "giftNum", "50",
                "ticket", AuthModel.get().getTicket());
    }

    @Test
    public void aUserOfTheBoxsLevelOpensTheBoxFromTheRoom() {
        long ownerUid = RoomTestSession.roomOf(server, "13800000413", "房主", "宝箱房").get("uid").getAsLong();
        // the app's user has reached the level from which the operators show a room's treasure box, and holds keys
        long me = AccountTestSession.logIn(server, "13800000414", "开箱人");
        reachLevelFive(me, ownerUid);
        server.games.giveKeys(me, 3);
        AccountTestSession.await(UserModel.get().updateCurrentUserInfo());

        AVRoomActivity room = RoomTestSession.enter(ownerUid);
        View box = room.findViewById(R.id.iv_treasure_box);
        RoomTestSession.waitFor(() -> box.getVisibility() == View.VISIBLE);
        MoneyTestSession.tap(box);
        TreasureBoxActivity opened = Robolectric.buildActivity(TreasureBoxActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        TextView keys = opened.findViewById(R.id.tv_continuous_open);
        RoomTestSession.waitFor(() -> "秘钥 x3".contentEquals(keys.getText()));
    }

    @Test
    public void showsTheRadishEntryAndOpensIt() {
        long ownerUid = RoomTestSession.roomOf(server, "13800000411", "房主", "游戏房").get("uid").getAsLong();
        // the operators turn the room's radish pool on
        server.room.operate(ownerUid, "roomGameConfig", map("openBox", 1, "linearPool", 1, "seizeTreasure", 0));
        // the app's user logs in (a nick of this test's own, so the log-in waits for this user's info, not an earlier test's
        // user kept in the app) and has reached level 5; the app loads the user's info again
        long me = AccountTestSession.logIn(server, "13800000412", "寻宝人");
        reachLevelFive(me, ownerUid);
        UserInfo user = AccountTestSession.await(UserModel.get().updateCurrentUserInfo());
        assertEquals(5, user.getUserLevelVo().getExperLevelSeq());
        // the app starts: its main screen loads the start-up config, where the radish pool opens at level 5
        AccountTestSession.openMain();
        RoomTestSession.waitFor(() -> InitialModel.get().getCacheInitInfo() != null
                && InitialModel.get().getCacheInitInfo().getLinearlyPoolOpenLevel() == GamesHandlers.RADISH_OPEN_LEVEL);

        AVRoomActivity room = RoomTestSession.enter(ownerUid);
        View radish = room.findViewById(R.id.iv_radish_in);
        RoomTestSession.waitFor(() -> radish.getVisibility() == View.VISIBLE);
        assertTrue(AccountTestSession.tappable(radish));

        radish.performClick();
        assertEquals(PullRadishActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
