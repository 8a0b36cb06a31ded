package com.dratavan.erban.avroom.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The seats' gift values: the owner turns them on, a seat shows the gifts its user got, and the owner clears it. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftValueTest extends RoomServerTest {

    @Test
    public void aSeatShowsItsGiftValueUntilCleared() {
        AVRoomActivity room = RoomTestSession.enterOwnRoom(server, "13800000615", "礼物值房", 100);
        RoomTestSession.guestSits(server, "13800000616", "小羊", 0);

        room.findViewById(R.id.icon_room_game).performClick();
        RoomTestSession.choose("开启礼物值");
        RoomTestSession.waitFor(AvRoomDataManager.get()::isShowGiftValue);

        // a rose (10) for the guest on the first seat
        RoomTestSession.sendTo(RoomTestSession.openGifts(room), 1);
        // the room's gift messages are handled one every 150 ms
        RoomTestSession.waitFor(() -> {
            ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
            return "10".equals(valueOn(room, 1));
        });
        assertEquals(View.VISIBLE, RoomTestSession.seat(room, 1).itemView.findViewById(R.id.cl_parent_gift_value).getVisibility());

        // the guest's card: 清除礼物值
        RoomTestSession.cardOn(room, 1);
        RoomTestSession.choose("清除礼物值");
        RoomTestSession.waitFor(() -> "0".equals(valueOn(room, 1)));
    }

    private static String valueOn(AVRoomActivity room, int item) {
        return ((TextView) RoomTestSession.seat(room, item).itemView.findViewById(R.id.tv_charm_value)).getText().toString();
    }
}
