/*
 * Seeds LocalMusicModel with two songs, then opens MusicListActivity and checks that the list
 * shows both and the count label reads two songs. It also checks that tapping the more button
 * starts AddLocalMusicListActivity. The songs must be stored before the activity is built, because
 * the screen loads the library when it starts.
 */
package com.dratavan.tutu.music.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.model.LocalMusicModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The music library lists the user's songs with their count, and its add button opens the local-music picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicListActivityTest {

    @Test
    public void listsLibraryAndOpensPicker() {
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        AtomicReference<Object> added = new AtomicReference<>();
        LocalMusicModel.get().addAll(Arrays.asList(song(1, "晴天"), song(2, "稻香"))).subscribe(added::set);
        // addAll is asynchronous; waiting for its result keeps the activity's queries from running
        // against an empty library.
        GamesTestSession.waitFor(() -> added.get() != null);

        MusicListActivity activity = Robolectric.buildActivity(MusicListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MusicListActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TextView count = activity.findViewById(R.id.tv_song_num);
        // the list and its count come from two queries
        GamesTestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && count.getText().length() > 0);
        // The label text is built around the count 2 that the second query returned.
        assertEquals("共2首歌", count.getText().toString());

        // The decor view is laid out first; without a layout pass, getWidth stays 0 and the size
        // check fails.
        View more = ChatTestSession.layOut(activity.getWindow().getDecorView()).findViewById(R.id.iv_more);
        assertTrue("the add button has a size", more.getWidth() > 0);
        more.performClick();
        // Robolectric only records the intent; the picker is not actually launched.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddLocalMusicListActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Builds an unsaved bean for addAll. Its local path is never created on disk, which this test
     * does not need because nothing plays.
     */
    private static LocalMusicBean song(long id, String name) {
        LocalMusicBean bean = new LocalMusicBean();
        bean.setId(id);
        bean.setSongName(name);
        bean.setArtistName("周杰伦");
        bean.setLocalUri("/sdcard/" + name + ".mp3");
        return bean;
    }
}
