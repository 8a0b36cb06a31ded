/*
 * Robolectric test of editing one's own album. It opens UserInfoModifyActivity for the logged-in
 * user and opens UserModifyPhotosActivity from its album row. There it adds a photo through the
 * gallery flow and later deletes it in edit mode, checking after each step the album that user/get
 * returns. The helpers share the uid, modify and toAlbum fields. openAlbum records toAlbum and
 * pauses the edit page; closeAlbum delivers the album's result against toAlbum and resumes the
 * page, so each open must be followed by its close.
 */
package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.dratavan.erban.ui.im.ChatTestSession.layOut;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The album, from editing one's info: a photo picked from the gallery is uploaded and added, then deleted in
 * edit mode; back on the edit page, the album row shows what the server holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserModifyPhotosActivityTest extends ServerTest {

    /**
     * Set at the start of the test; album() reads it for the user/get call.
     */
    private long uid;
    /**
     * The edit page's controller, kept so the helpers can pause and resume it around each album
     * visit.
     */
    private ActivityController<UserInfoModifyActivity> modify;
    /**
     * The intent openAlbum captured; closeAlbum hands the album's result back against it.
     */
    private Intent toAlbum;

    private JsonArray album() {
        // Reads the user's profile from the server and returns its privatePhoto array, the album
        // as stored.
        return AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid)).getAsJsonArray("privatePhoto");
    }

    /** The grid's cell at this position (0 is the add slot), once the grid has laid it out. */
    private static View cell(GridView grid, int position, int id) {
        // layOut makes the grid lay out its cells so getChildAt finds one. Position 1 is the first
        // photo once one exists.
        return layOut(grid).getChildAt(position).findViewById(id);
    }

    /** Opens the album from the edit page's album row. */
    private ActivityController<UserModifyPhotosActivity> openAlbum() {
        assertTrue("the album row has a size", AccountTestSession.tappable(modify.get().findViewById(R.id.layout_photos)));
        modify.get().findViewById(R.id.layout_photos).performClick();
        toAlbum = shadowOf(modify.get()).getNextStartedActivityForResult().intent;
        // The edit page is paused as if covered by the album, so the resume in closeAlbum runs its
        // reload.
        modify.pause();
        return Robolectric.buildActivity(UserModifyPhotosActivity.class, toAlbum).setup();
    }

    /** Goes back from the album; the edit page gets its answer and shows (or hides) the album row as it reloads. */
    private void closeAlbum(ActivityController<UserModifyPhotosActivity> album, int rowShown) {
        // Back on the album finishes it and sets its result; the finish is asserted before the
        // result is read.
        album.get().onBackPressed();
        assertTrue(album.get().isFinishing());
        album.pause().stop().destroy();
        // The album's result intent is delivered to the edit page by hand, standing in for the
        // framework's return.
        shadowOf(modify.get()).receiveResult(toAlbum, Activity.RESULT_OK, shadowOf(album.get()).getResultIntent());
        modify.resume();
        // rowShown is VISIBLE after the add and GONE once the album is empty, matching the two
        // calls below.
        waitFor(() -> modify.get().findViewById(R.id.rv_photos).getVisibility() == rowShown);
    }

    @Test
    public void addsAPhotoFromTheGalleryAndDeletesIt() throws IOException {
        uid = AccountTestSession.logIn(server, "13800000191", "爱拍照");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openUserInfoModify(host, uid);
        modify = Robolectric.buildActivity(UserInfoModifyActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        TextView nick = modify.get().findViewById(R.id.tv_nick);
        waitFor(() -> "爱拍照".equals(nick.getText().toString()));

        ActivityController<UserModifyPhotosActivity> album = openAlbum();
        GridView grid = album.get().findViewById(R.id.gridView);
        // Position 0 is the add slot; its size is checked so that the click lands on a laid-out
        // cell.
        View add = cell(grid, 0, R.id.iv_user_photo);
        assertTrue("the add cell has a size", add.getWidth() > 100 && add.getHeight() > 100);
        add.performClick();
        // Picks the gallery option from the chooser that the add cell opens.
        RoomTestSession.choose("本地相册");
        // the user allows the storage permission that the gallery asks for, then picks a picture there
        ShadowActivity.PermissionsRequest ask = shadowOf(album.get()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        album.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the album starts a pick intent for a result; the test answers it with a
        // local file.
        ShadowActivity.IntentForResult pick = shadowOf(album.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = File.createTempFile("beach", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The bytes begin with the JPEG start-of-image marker 0xFF 0xD8, so the file starts
            // like a JPEG.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(album.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A count of 2 is the add slot plus the new photo; the dialog check waits until the upload
        // step has closed its dialog.
        waitFor(() -> grid.getAdapter().getCount() == 2 && !album.get().getDialogManager().isDialogShowing());
        assertEquals(1, album().size());
        // The stored URL points under the server's files/ path, so the picture was uploaded rather
        // than kept as a local URI.
        assertTrue(album().get(0).getAsJsonObject().get("photoUrl").getAsString().startsWith(server.baseUrl() + "files/"));
        closeAlbum(album, View.VISIBLE);

        ActivityController<UserModifyPhotosActivity> again = openAlbum();
        // Edit mode, switched on by the title bar's 编辑 entry, shows each photo's delete mark.
        RoomTestSession.find(again.get().findViewById(R.id.title_bar), "编辑").performClick();
        GridView shown = again.get().findViewById(R.id.gridView);
        // Cell 1 is the only photo; its delete mark must be visible in edit mode.
        View delete = cell(shown, 1, R.id.iv_photo_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // A count of 1 leaves only the add slot.
        waitFor(() -> shown.getAdapter().getCount() == 1 && !again.get().getDialogManager().isDialogShowing());
        assertEquals(0, album().size());
        // With no photos left, the edit page hides the album row.
        closeAlbum(again, View.GONE);
        modify.get().onBackPressed();
        // The edit page is torn down after its back press, so no activity is left running.
        modify.pause().stop().destroy();
    }
}
