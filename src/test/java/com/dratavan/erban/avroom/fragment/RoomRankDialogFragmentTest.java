/*
 * A Robolectric test of the room's rank dialog. Two users give the owner gifts of different value
 * in the owner's room through the server. The app's user, who is the owner, then opens the rank
 * dialog on the room page. The test finds the day tab's fragment by searching the fragment tree,
 * and reads the top-three entry from the first item of that fragment's list.
 */
package com.dratavan.erban.avroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.adapter.RoomConsumerListAdapterTemp;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The room's rank: today's contribution list, in the rank dialog on the room page. */
@RunWith(RobolectricTestRunner.class)
public class RoomRankDialogFragmentTest extends RoomServerTest {

    /** A user, on their own client, gives the owner a gift in the room. */
    private void gives(long owner, String phone, String nick, int giftId) {
        // The signed-up user's uid and ticket are used below as the giver's own client.
        String[] guest = AccountTestSession.signUp(server, phone);
        RoomTestSession.post(server, "user/v2/update", "ticket", guest[1], "nick", nick, "avatar", "g.png", "gender", "2");
        // 1000 is credited so the gift can be paid for.
        server.wallet.credit(Long.parseLong(guest[0]), 1000);
        // roomUid is the owner's uid, so the gift counts toward this room's contributions.
        RoomTestSession.post(server, "gift/sendV4", "ticket", guest[1], "uid", guest[0], "giftId", String.valueOf(giftId),
                "giftNum", "1", "targetUids", String.valueOf(owner), "roomUid", String.valueOf(owner));
    }

    /**
     * This searches depth-first through every fragment manager for the contribution fragment whose
     * "type" argument is "day", reading child managers only of added fragments; it returns null
     * until the dialog's tabs exist, which the callers poll for.
     */
    private static RoomContributeFragment today(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof RoomContributeFragment && "day".equals(f.getArguments().getString("type"))) {
                return (RoomContributeFragment) f;
            }
            RoomContributeFragment found = f.isAdded() ? today(f.getChildFragmentManager()) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsTodaysContributions() {
        long owner = AccountTestSession.logIn(server, "13800000471", "房主");
        // The app's own ticket opens the room, so the logged-in user is its owner.
        RoomTestSession.post(server, "room/open", "ticket", AuthModel.get().getTicket(), "title", "榜单房", "type", "3");
        // Gift 1 and gift 2 have different values, which sets the expected order.
        gives(owner, "13800000472", "小羊", 1);
        gives(owner, "13800000473", "小熊", 2);
        AVRoomActivity room = RoomTestSession.enter(owner);

        // the room's rank entry (contribute_list) is in no layout: the dialog opens by its own starter, on the room page
        HomePartyFragment page = (HomePartyFragment) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomePartyFragment).findFirst().get();
        // The dialog is shown in the page's child fragment manager, which is why today() has to
        // search nested managers.
        RoomRankDialogFragment.newInstance().show(page.getChildFragmentManager(), "dialog_fragment_room_rank");
        RoomTestSession.waitFor(() -> today(room.getSupportFragmentManager()) != null);
        RecyclerView list = today(room.getSupportFragmentManager()).getView().findViewById(R.id.recycler_view);
        RoomConsumerListAdapterTemp adapter = (RoomConsumerListAdapterTemp) list.getAdapter();
        // the list refreshes itself a moment after it shows
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // The first item's data holds the top-three list, and it must be non-empty before it is
        // read.
        RoomTestSession.waitFor(() -> adapter.getData().size() > 0 && adapter.getData().get(0).getData() instanceof List
                && !((List<?>) adapter.getData().get(0).getData()).isEmpty());

        // the top three: the bigger giver first
        @SuppressWarnings("unchecked")
        List<RoomContributeUserInfo> top = (List<RoomContributeUserInfo>) adapter.getData().get(0).getData();
        // Gift 2 came to 100 gold, which puts its giver first.
        assertEquals("小熊", top.get(0).getNick());
        assertEquals(100, top.get(0).getGoldAmount());
        assertEquals("小羊", top.get(1).getNick());
        // the third place is left empty
        assertTrue(top.get(2).isEmptyBean());
    }
}
