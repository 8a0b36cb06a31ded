package com.dratavan.erban.avroom.wishlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The wish list: a room's owner adds a wish gift with a target count and creates the room's wish list. */
@RunWith(RobolectricTestRunner.class)
public class WishListCreateActivityTest extends ServerTest {

    @After
    public void tearDown() {
        AvRoomDataManager.get().release();
    }

    @Test
    public void addsAWishAndCreatesTheList() {
        String ticket = RoomTestSession.logIn(server, "13800000391");
        long me = AuthModel.get().getCurrentUid();
        RoomTestSession.openOwnRoom(server, ticket, "许愿房");

        // the room's more-menu starts the screen (RoomOperationDialog: 心愿礼物)
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        WishListCreateActivity.start(room);
        WishListCreateActivity wish = Robolectric.buildActivity(WishListCreateActivity.class,
                shadowOf(room).getNextStartedActivity()).setup().get();
        wish.findViewById(R.id.img_add).performClick();
        RoomTestSession.waitFor(() -> addDialog(wish) != null && addDialog(wish).getView() != null
                && "玫瑰".contentEquals(((TextView) addDialog(wish).getView().findViewById(R.id.tv_gift_name)).getText()));
        View add = addDialog(wish).getView();
        ((EditText) add.findViewById(R.id.edit_count)).setText("20");
        add.findViewById(R.id.tv_confirm).performClick();
        RecyclerView list = wish.findViewById(R.id.recycler);
        RoomTestSession.waitFor(() -> addDialog(wish) == null && list.getAdapter().getItemCount() == 1);

        wish.findViewById(R.id.tv_upload).performClick();
        wish.getDialogManager().getDialog().findViewById(android.R.id.button1).performClick();
        RoomTestSession.waitFor(wish::isFinishing);
        List<Map<String, Object>> wishes = server.play.wishList(me);
        assertEquals("玫瑰", wishes.get(0).get("giftName"));
        assertEquals(20L, wishes.get(0).get("targetNum"));
        assertEquals(true, server.room.roomInfo(me).get("hasOpenWishGift"));
    }

    private static WishListAddDialog addDialog(WishListCreateActivity wish) {
        for (Fragment f : wish.getSupportFragmentManager().getFragments()) {
            if (f instanceof WishListAddDialog) return (WishListAddDialog) f;
        }
        return null;
    }
}
