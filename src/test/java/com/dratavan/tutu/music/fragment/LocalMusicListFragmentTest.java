/*
 * Exercises the song list inside MusicListActivity against the shared PlayerModel singleton.
 * Before each test, the player is emptied, a voice channel is joined and two real files are stored
 * as songs. The activity is then built and the test waits until both rows are bound. The tests
 * cover three things: play, switch and pause through the player controls and rows; the volume
 * dialog's seek bar, which drives both its label and the player; and deleting a row, which shrinks
 * the list, the count and the player's list together. tearDown stops the player and leaves the
 * channel, so the singletons start clean for the next test.
 */
package com.dratavan.tutu.music.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.tutu.music.activity.MusicListActivity;
import com.dratavan.xchat_android_core.manager.AudioEngineManager;
import com.dratavan.xchat_android_core.manager.EngineType;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.model.LocalMusicModel;
import com.dratavan.xchat_android_core.music.model.PlayerModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The user's songs in the music library: the player plays, switches and pauses them, its volume is set, and a song is deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalMusicListFragmentTest {

    /**
     * A new empty folder for each test, so the song files created in song never collide across
     * tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MusicListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws IOException {
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        // no play list left by an earlier test: the player starts empty, as after a fresh start
        PlayerModel.get().stop();
        PlayerModel.get().setLocalMusicBeanList(null);
        // the library's songs play into a room's voice channel: the user is in one, as when the library is opened in a room
        AudioEngineManager.get().initRtcEngine(EngineType.TYPE_AGORA);
        AudioEngineManager.get().joinChannel(900000001L, 1L);
        AtomicReference<Object> added = new AtomicReference<>();
        LocalMusicModel.get().addAll(Arrays.asList(song(1, "晴天"), song(2, "稻香"))).subscribe(added::set);
        // The library must hold both songs before the activity is built, because the screen reads
        // the library at startup.
        GamesTestSession.waitFor(() -> added.get() != null);
        activity = Robolectric.buildActivity(MusicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class)).setup().get();
        list = activity.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // Each test therefore starts with exactly two rows: the song with id 2 at position 0 and
        // the song with id 1 at position 1.
        GamesTestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    @After
    public void tearDown() {
        // the player outlives the screen, as it does when the user leaves the library
        PlayerModel.get().stop();
        // Leaves the channel joined in setUp, so the next setUp joins afresh.
        AudioEngineManager.get().leaveChannel();
    }

    @Test
    public void playsSwitchesAndPauses() {
        TextView playing = activity.findViewById(R.id.song_name);
        // With nothing playing, the play/pause control starts playback from the first row.
        activity.findViewById(R.id.music_play_pause_layout).performClick();
        // the list shows the newest song first, and the player starts from the top
        GamesTestSession.waitFor(() -> "稻香".contentEquals(playing.getText()));
        assertEquals(PlayerModel.STATE_PLAYING, PlayerModel.get().getState());

        // Position 1 is the song added first (id 1). Tapping its row switches the player to it.
        row(1).findViewById(R.id.container).performClick();
        GamesTestSession.waitFor(() -> "晴天".contentEquals(playing.getText()));

        // The same control now pauses. The current song stays the one chosen from the row, not the
        // first one played.
        activity.findViewById(R.id.music_play_pause_layout).performClick();
        GamesTestSession.waitFor(() -> PlayerModel.get().getState() == PlayerModel.STATE_PAUSE);
        assertEquals("晴天", PlayerModel.get().getCurrent().getSongName());
    }

    @Test
    public void setsTheMusicVolume() {
        activity.findViewById(R.id.music_adjust_voice_layout).performClick();
        Dialog volume = ShadowDialog.getLatestDialog();
        ((SeekBar) volume.findViewById(R.id.music_voice_seek)).setProgress(35);

        assertEquals("35%", ((TextView) volume.findViewById(R.id.music_voice_number)).getText().toString());
        assertEquals(35, PlayerModel.get().getCurrentVolume());
    }

    @Test
    public void deletesASong() {
        // Position 0 is the song with id 2, so after this delete only the song with id 1 remains.
        row(0).findViewById(R.id.delete_btn).performClick();

        GamesTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("共1首歌", ((TextView) activity.findViewById(R.id.tv_song_num)).getText().toString());
        // The delete also reaches PlayerModel's play list, not just the adapter.
        assertEquals(1, PlayerModel.get().getPlayerListMusicInfos().size());
        assertEquals("晴天", PlayerModel.get().getPlayerListMusicInfos().get(0).getSongName());
    }

    /**
     * Forces a full 1080×1920 measure and layout, so the RecyclerView creates row views.
     * findViewByPosition returns null for any position that has not been laid out.
     */
    private View row(int position) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private LocalMusicBean song(long id, String name) throws IOException {
        // TemporaryFolder.newFile throws IOException if the name already exists, so song names
        // must be unique within a test.
        File file = folder.newFile(name + ".mp3");
        LocalMusicBean bean = new LocalMusicBean();
        bean.setId(id);
        bean.setSongName(name);
        bean.setArtistName("周杰伦");
        bean.setLocalUri(file.getPath());
        return bean;
    }
}
