/*
 * Runs the room's music player for a second account sitting on a mic. RoomServerTest supplies the
 * server, and enterAndGoOnMic opens a room as one account and enters it as another. Because setUp
 * empties PlayerModel, the first play/pause tap finds no play list and starts MusicListActivity.
 * Building that activity from the recorded intent fills the player's list. After that, the room's
 * next and play/pause controls, and the spinning flag, act on the shared PlayerModel state, which
 * tearDown stops after each test.
 */
package com.dratavan.tutu.music.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.tutu.music.activity.MusicListActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.model.LocalMusicModel;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The room's music player, for a user on a mic: with no play list it opens the library, which hands its songs to the
 * player; then next plays the songs in turn, and play/pause pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerViewTest extends RoomServerTest {

    /**
     * Holds the song files for one test; each test gets a fresh folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // no play list left by an earlier test: the player starts empty, as after a fresh start
        PlayerModel.get().stop();
        PlayerModel.get().setLocalMusicBeanList(null);
    }

    @After
    public void tearDown() {
        // Stops the singleton player so a playing song does not carry into the next test.
        PlayerModel.get().stop();
    }

    @Test
    public void playsNextAndPausesOnAMic() throws IOException {
        AVRoomActivity room = enterAndGoOnMic();
        // the user's own songs in the library
        AtomicReference<Object> added = new AtomicReference<>();
        LocalMusicModel.get().addAll(Arrays.asList(song(1, "晴天"), song(2, "稻香"))).subscribe(added::set);
        // Also waits until the room has inflated the player's next button, since the clicks below
        // look it up.
        RoomTestSession.waitFor(() -> added.get() != null && room.findViewById(R.id.music_play_next) != null);

        // With an empty play list, play/pause opens the library instead of playing.
        room.findViewById(R.id.music_play_pause).performClick();
        Intent library = shadowOf(room).getNextStartedActivity();
        assertEquals(MusicListActivity.class.getName(), library.getComponent().getClassName());
        // Building the library from the recorded intent is what hands its two songs to the player.
        // The test waits for that before closing the library.
        MusicListActivity songs = Robolectric.buildActivity(MusicListActivity.class, library).setup().get();
        RoomTestSession.waitFor(() -> PlayerModel.get().getPlayerListMusicInfos().size() == 2);
        songs.finish();

        TextView name = room.findViewById(R.id.music_name);
        // The first next plays the song with id 2 and the second plays the song with id 1,
        // following the library's order.
        room.findViewById(R.id.music_play_next).performClick();
        RoomTestSession.waitFor(() -> "稻香".contentEquals(name.getText()));
        room.findViewById(R.id.music_play_next).performClick();
        RoomTestSession.waitFor(() -> "晴天".contentEquals(name.getText()));
        room.findViewById(R.id.music_play_pause).performClick();
        // Checked without waiting, so the pause takes effect synchronously within the click.
        assertEquals(PlayerModel.STATE_PAUSE, PlayerModel.get().getState());
    }

    /** The flag spins while a song plays and stops once it is paused. */
    @Test
    public void flagStopsWhenTheSongIsPaused() throws IOException {
        AVRoomActivity room = enterAndGoOnMic();
        AtomicReference<Object> added = new AtomicReference<>();
        LocalMusicModel.get().addAll(Arrays.asList(song(1, "晴天"))).subscribe(added::set);
        RoomTestSession.waitFor(() -> added.get() != null && room.findViewById(R.id.music_play_pause) != null);
        // the library, opened from the player, hands its song to the player
        room.findViewById(R.id.music_play_pause).performClick();
        // Launches the library from the recorded intent and closes it at once; the wait below
        // confirms its one song reached the player.
        Robolectric.buildActivity(MusicListActivity.class, shadowOf(room).getNextStartedActivity()).setup().get().finish();
        RoomTestSession.waitFor(() -> PlayerModel.get().getPlayerListMusicInfos().size() == 1);

        View flag = room.findViewById(R.id.music_flag);
        room.findViewById(R.id.music_play_pause).performClick();
        // The flag has an animation attached only while a song plays; after the pause it must be
        // cleared back to null.
        RoomTestSession.waitFor(() -> PlayerModel.get().getState() == PlayerModel.STATE_PLAYING && flag.getAnimation() != null);
        room.findViewById(R.id.music_play_pause).performClick();
        RoomTestSession.waitFor(() -> PlayerModel.get().getState() == PlayerModel.STATE_PAUSE && flag.getAnimation() == null);
    }

    private AVRoomActivity enterAndGoOnMic() {
        // signUp returns an array whose second element is used as the owner's ticket in the
        // requests below.
        String owner = AccountTestSession.signUp(server, "13800000391")[1];
        RoomTestSession.post(server, "user/v2/update", "ticket", owner, "nick", "房主", "avatar", "a.png", "gender", "1");
        // The room/open response carries the uid that the second account then uses to enter the
        // room.
        JsonObject opened = RoomTestSession.post(server, "room/open", "ticket", owner, "title", "音乐房", "type", "3");
        // Logs in a different account, so the user taking the mic is a visitor rather than the
        // room's owner.
        AccountTestSession.logIn(server, "13800000392", "小鹿");
        AVRoomActivity room = RoomTestSession.enter(opened.get("uid").getAsLong(), "音乐房");

        // Tapping seat 1's up image requests that mic. The wait holds until AvRoomDataManager
        // reports the current uid as on a mic.
        RoomTestSession.seat(room, 1).itemView.findViewById(R.id.up_image).performClick();
        RoomTestSession.waitFor(() -> AvRoomDataManager.get().isOnMic(AuthModel.get().getCurrentUid()));
        return room;
    }

    private LocalMusicBean song(long id, String name) throws IOException {
        LocalMusicBean bean = new LocalMusicBean();
        bean.setId(id);
        bean.setSongName(name);
        bean.setArtistName("周杰伦");
        bean.setLocalUri(folder.newFile(name + ".mp3").getPath());
        return bean;
    }
}
