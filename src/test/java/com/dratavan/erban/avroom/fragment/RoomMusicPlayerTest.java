package com.dratavan.erban.avroom.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.netease.nimlib.local.NimServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** Background music in the room: a user on a mic plays a song of the play list from the room's player and sets its volume. */
@RunWith(RobolectricTestRunner.class)
public class RoomMusicPlayerTest extends ServerTest {

    @After
    public void tearDown() {
        PlayerModel.get().setLocalMusicBeanList(null);
        PlayerModel.get().stop();
        AvRoomDataManager.get().release();
    }

    @Test
    public void playsASongOnTheMicAndSetsItsVolume() throws Exception {
        NimServer.get().reset();
        String owner = AccountTestSession.signUp(server, "13800000401")[1];
        long ownerUid = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "音乐房", "type", "3").get("uid").getAsLong();
        AccountTestSession.logIn(server, "13800000402", "小鹿");
        // the user's play list, as the music list screen keeps it: one song on the device
        File song = File.createTempFile("qingtian", ".mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        LocalMusicBean bean = new LocalMusicBean();
        bean.setId(1);
        bean.setSongName("晴天");
        bean.setLocalUri(song.getPath());
        PlayerModel.get().setLocalMusicBeanList(Collections.singletonList(bean));

        AVRoomActivity room = RoomTestSession.enter(ownerUid);
        RoomTestSession.waitFor(() -> "音乐房".contentEquals(((TextView) room.findViewById(R.id.room_title)).getText()));
        // up on a free mic: the room's music player shows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecyclerView seats = ((MicroView) room.findViewById(R.id.micro_view)).recyclerView;
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) seats.getAdapter();
        RecyclerView.ViewHolder seat = adapter.onCreateViewHolder(seats, adapter.getItemViewType(1));
        adapter.onBindViewHolder(seat, 1);
        seat.itemView.findViewById(R.id.up_image).performClick();
        RoomTestSession.waitFor(() -> room.findViewById(R.id.music_play_pause) != null
                && room.findViewById(R.id.music_play_pause).isShown());

        room.findViewById(R.id.music_flag_layout).performClick();
        room.findViewById(R.id.music_play_pause).performClick();
        TextView name = room.findViewById(R.id.music_name);
        RoomTestSession.waitFor(() -> "晴天".contentEquals(name.getText()));
        assertEquals(1, PlayerModel.get().getState());

        ((SeekBar) room.findViewById(R.id.voice_seek)).setProgress(30);
        assertEquals(30, PlayerModel.get().getCurrentVolume());
    }
}
