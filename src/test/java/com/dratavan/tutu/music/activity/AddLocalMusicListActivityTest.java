/*
 * Drives the local-music picker from a scan to a saved library. A test content provider answers
 * every MediaStore query with two song rows, each backed by a small file written to the app's
 * files directory. The activity is built only after that provider is registered, so its scan reads
 * those rows. The test then waits for the list and the end of the scan, checks that the add button
 * stays disabled until select-all is clicked, and adds the songs. The activity must finish with
 * RESULT_OK, and LocalMusicModel must then hold both songs, with the second-scanned title first.
 */
package com.dratavan.tutu.music.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.music.db.bean.LocalMusicBean;
import com.dratavan.xchat_android_core.music.model.LocalMusicModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The songs found on the phone are picked and added to the user's music library. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddLocalMusicListActivityTest {

    /** The phone's media library: the songs the test put on it. */
    public static class Songs extends ContentProvider {
        /**
         * The one cursor every query returns. The same instance is handed out each time, so its
         * position is shared between queries.
         */
        final MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "artist", "_data", "duration"});

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded once it is registered.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the URI, projection, selection and sort order, so any media query gets all
            // rows in insertion order.
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            // This and the remaining operations return null or zero rows affected. Only query
            // carries data in this test.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void addsScannedSongsToLibrary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Gives BasicConfig the Robolectric application as its context before the activity or the
        // model is created.
        BasicConfig.INSTANCE.setAppContext(app);
        Songs songs = new Songs();
        // Incremented once per row, so the two titles get ids 1 and 2 in array order.
        int id = 1;
        for (String title : new String[]{"晴天", "稻香"}) {
            // Each row's _data path names a file that really exists, holding three bytes.
            File file = new File(app.getFilesDir(), title + ".mp3");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{1, 2, 3});
            }
            // MediaStore keeps duration in milliseconds, so 200000 is a 200-second track.
            songs.rows.addRow(new Object[]{id++, title, "周杰伦", file.getPath(), 200000L});
        }
        // Registered under MediaStore.AUTHORITY, so the activity's media queries reach this
        // provider instead of an empty one.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, songs);

        AddLocalMusicListActivity activity = Robolectric.buildActivity(AddLocalMusicListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits for both conditions, so select-all and add run only after the scan has finished
        // and both rows are bound.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && !activity.getMvpPresenter().isScanning());
        assertTrue("both songs show on one screen", ChatTestSession.rowsShown(list) >= 2);
        TextView add = activity.findViewById(R.id.btn_action);
        TextView all = activity.findViewById(R.id.cb_select_all);
        assertTrue("select-all and add have a word and a size", all.length() > 0 && all.getWidth() > 0
                && add.length() > 0 && add.getWidth() > 0);
        // With nothing selected, add is disabled.
        assertTrue(!add.isEnabled());

        activity.findViewById(R.id.cb_select_all).performClick();
        assertTrue(add.isEnabled());
        add.performClick();
        // Adding finishes the activity asynchronously, so the test polls instead of checking right
        // away.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AtomicReference<List<LocalMusicBean>> library = new AtomicReference<>();
        // Reads the library back through the model; the emitted list lands in the AtomicReference
        // from whichever thread emits it.
        LocalMusicModel.get().getList(1, 20).subscribe(library::set);
        waitFor(() -> library.get() != null);
        assertEquals(2, library.get().size());
        // Index 0 holds the row with id 2, so the library lists songs in reverse of their scan
        // order.
        assertEquals("稻香", library.get().get(0).getSongName());
    }
}
