/*
 * A Robolectric test of the room's music player. It gives PlayerModel a one-song play list before
 * the app's user enters another user's room. The user then takes a free seat, which brings up the
 * player. Because PlayerModel is shared, tearDown clears its list and stops playback after each
 * test.
 */
package com.dratavan.erban.avroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.model.PlayerModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Background music in the room: a user on a mic plays a song of the play list from the room's player and sets its volume. */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicPlayerTest extends RoomServerTest {

    @After
    public void tearDown() {
        // Clearing the list and stopping playback keeps this song from carrying into later tests.
        PlayerModel.get().setLocalMusicBeanList(null);
        PlayerModel.get().stop();
    }

    @Test
    public void playsASongOnTheMicAndSetsItsVolume() throws Exception {
        // The owner is only set up on the server; the app's session is the guest's, who logs in
        // next.
        String owner = AccountTestSession.signUp(server, "13800000401")[1];
        long ownerUid = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "音乐房", "type", "3").get("uid").getAsLong();
        AccountTestSession.logIn(server, "13800000402", "小鹿");
        // the user's play list, as the music list screen keeps it: one song on the device
        File song = File.createTempFile("qingtian", ".mp3");
        // The song only has to exist as a file at a path, so its three bytes are not audio.
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        LocalMusicBean bean = new LocalMusicBean();
        bean.setId(1);
        bean.setSongName("晴天");
        bean.setLocalUri(song.getPath());
        // The list is set directly on PlayerModel, where the music list screen would keep it.
        PlayerModel.get().setLocalMusicBeanList(Collections.singletonList(bean));

        AVRoomActivity room = RoomTestSession.enter(ownerUid, "音乐房");
        // up on a free mic: the room's music player shows
        RoomTestSession.seat(room, 1).itemView.findViewById(R.id.up_image).performClick();
        // The play button may not be in the layout until the user is on a mic, so null is checked
        // before isShown.
        RoomTestSession.waitFor(() -> room.findViewById(R.id.music_play_pause) != null
                && room.findViewById(R.id.music_play_pause).isShown());

        assertTrue(AccountTestSession.tappable(room.findViewById(R.id.music_flag_layout)));
        // The flag layout is tapped before the play button.
        room.findViewById(R.id.music_flag_layout).performClick();
        room.findViewById(R.id.music_play_pause).performClick();
        TextView name = room.findViewById(R.id.music_name);
        RoomTestSession.waitFor(() -> "晴天".contentEquals(name.getText()));
        assertEquals(1, PlayerModel.get().getState());

        ((SeekBar) room.findViewById(R.id.voice_seek)).setProgress(30);
        // The seek bar's progress goes one to one into the player's volume: 30 gives 30.
        assertEquals(30, PlayerModel.get().getCurrentVolume());
    }
}
