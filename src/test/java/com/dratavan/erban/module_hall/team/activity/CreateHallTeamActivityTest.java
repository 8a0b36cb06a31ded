/*
 * Covers CreateHallTeamActivity, opened directly by its intent, and the screens it leads to,
 * against the test server. The first test waits for the limits text and checks that create starts
 * unclickable. It then picks an icon from the album through the sheet dialog, types a name, and
 * creates the team, checking both the team the server stored and the chat that opens. Sending a
 * message in that chat must reach the team session's stored messages. The second test recreates
 * the screen while a camera capture is pending and delivers the result to the new instance. The
 * third test picks a member in SelectTeamMemberActivity, feeds the picker's result back, and
 * reopens the picker to see the earlier pick counted.
 */
package com.dratavan.erban.module_hall.team.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The hall's owner makes a team chat (nothing in the app starts this screen; opened by its Intent): the limits show,
 * an icon picked from the album is uploaded, a name is typed, and creating makes the team on the server and opens
 * its chat, where the owner sends the first message. Picking members lists the hall's members by nick, and picking
 * again counts those picked before.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateHallTeamActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void ownerCreatesATeam() throws Exception {
        // The owner's uid is kept to check the new team's members.
        long owner = GamesTestSession.logInHallOwner(server, "13800002501", 25, "建群厅");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(from.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // granted before
        CreateHallTeamActivity create = Robolectric.buildActivity(CreateHallTeamActivity.class,
                new Intent(from, CreateHallTeamActivity.class)).setup().get();
        TextView limits = create.findViewById(R.id.tv_limit_info);
        // The limits text comes from the server after the screen opens, so the test waits for its
        // opening phrase.
        GamesTestSession.waitFor(() -> limits.getText().toString().startsWith("公开群全站用户可加入，只能创建1个;"));
        View button = create.findViewById(R.id.stv_create_team);
        // Create is not clickable before an icon and a name are given.
        assertTrue(!button.isClickable());

        // The window is laid out so that the size checks below mean the views are actually drawn.
        ChatTestSession.layOut(create.getWindow().getDecorView());
        assertTrue("the icon row and the create button have a size, create its word",
                create.findViewById(R.id.view_upload).getWidth() > 0 && button.getWidth() > 0 && ((TextView) button).length() > 0);
        // Clicking the icon row opens a sheet dialog; the loop finds the album entry by its text,
        // because the test does not assume its position.
        create.findViewById(R.id.view_upload).performClick();
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.ll_more);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View item = sheet.getChildAt(i);
            if (item instanceof TextView && "本地相册".contentEquals(((TextView) item).getText())) item.performClick();
        }
        // The album entry starts an activity for a result with ACTION_PICK.
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A small temporary file with a .jpg name is written to be returned as the picked image.
        File photo = File.createTempFile("team", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The result is delivered with the file's Uri as its data, as the album screen would send
        // it.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) create.findViewById(R.id.et_team_name)).setText("厅里的群");
        // Create becomes clickable only once the icon is handled and a name is typed, so the test
        // waits for it.
        GamesTestSession.waitFor(button::isClickable);

        button.performClick();
        // The screen finishes after the team is made.
        GamesTestSession.waitFor(create::isFinishing);
        // The first team stored for hall 25 is the one just created.
        Map<String, Object> team = server.halls.teams(25).get(0);
        assertEquals("厅里的群", team.get("name"));
        assertEquals(1, team.get("type"));
        // The icon is a URL under the test server's files/ path, which shows the picked image went
        // to that server.
        assertTrue(String.valueOf(team.get("icon")).startsWith(server.baseUrl() + "files/"));
        // Only the owner is a member, since no members were picked.
        assertEquals(Arrays.asList(owner), team.get("members"));
        Intent chat = shadowOf(create).getNextStartedActivity();
        assertEquals(HallTeamMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the new team's tid as its account extra.
        assertEquals(team.get("tid"), chat.getStringExtra("account"));

        // in the new team's chat the owner sends a message
        HallTeamMessageActivity teamChat = Robolectric.buildActivity(HallTeamMessageActivity.class, chat).setup().get();
        // The test waits for the member list icon before typing, treating it as the sign that the
        // team chat is ready.
        GamesTestSession.waitFor(() -> teamChat.findViewById(R.id.iv_team_member_list).getVisibility() == View.VISIBLE);
        ((EditText) teamChat.findViewById(R.id.nim_input_edit)).setText("今晚八点开会");
        teamChat.findViewById(R.id.nim_input_send).performClick();
        // Sending happens after the click, so the test waits until the team session holds a stored
        // message.
        GamesTestSession.waitFor(() -> !ChatTestSession.stored((String) team.get("tid"), SessionTypeEnum.Team).isEmpty());
        List<IMMessage> sent = ChatTestSession.stored((String) team.get("tid"), SessionTypeEnum.Team);
        assertEquals("今晚八点开会", sent.get(0).getContent());
    }

    /** The screen is made anew while the camera is open (rotated, or reclaimed); the photo taken still comes back and uploads. */
    @Test
    public void aPhotoTakenWhileTheScreenIsMadeAnewUploads() throws Exception {
        GamesTestSession.logInHallOwner(server, "13800002521", 27, "拍照厅");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Camera permission is granted too, because this test takes a photo rather than picking
        // one.
        shadowOf(from.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The controller is kept so that the same screen can be recreated below.
        ActivityController<CreateHallTeamActivity> controller = Robolectric.buildActivity(CreateHallTeamActivity.class,
                new Intent(from, CreateHallTeamActivity.class)).setup();
        CreateHallTeamActivity create = controller.get();
        ChatTestSession.layOut(create.getWindow().getDecorView());
        create.findViewById(R.id.view_upload).performClick();
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.ll_more);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            View item = sheet.getChildAt(i);
            if (item instanceof TextView && "拍照上传".contentEquals(((TextView) item).getText())) item.performClick();
        }
        ShadowActivity.IntentForResult capture = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture intent names the output Uri where the photo is to be written; the test
        // writes a file at its path.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream photo = new FileOutputStream(out.getPath())) {
            photo.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }

        // recreate destroys the screen and builds a new instance, as happens on rotation.
        controller.recreate();
        CreateHallTeamActivity again = controller.get();
        // The result reaches the new instance with the first request code and an empty intent, so
        // the photo can only be found from the output the screen kept across recreation.
        shadowOf(again).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, new Intent());
        ((EditText) again.findViewById(R.id.et_team_name)).setText("拍照的群");
        // Create becoming clickable shows that the photo was taken up after recreation.
        GamesTestSession.waitFor(again.findViewById(R.id.stv_create_team)::isClickable);
    }

    @Test
    public void ownerPicksAMemberByNick() {
        long member = GamesTestSession.named(server, "13800002512", "成员小甲");
        GamesTestSession.logInHallOwner(server, "13800002511", 26, "选人厅", member);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CreateHallTeamActivity create = Robolectric.buildActivity(CreateHallTeamActivity.class,
                new Intent(from, CreateHallTeamActivity.class)).setup().get();

        ChatTestSession.tappable(create.getWindow().getDecorView(), R.id.tv_select_member).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        // The picker is built from the intent that create started for a result.
        SelectTeamMemberActivity picker = Robolectric.buildActivity(SelectTeamMemberActivity.class, pick.intent).setup().get();
        RecyclerView rows = AccountTestSession.find(picker.getWindow().getDecorView(), RecyclerView.class);
        // The test waits for the adapter to load, then checks that the two items are actually
        // drawn as rows.
        GamesTestSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(2, ChatTestSession.rowsShown(rows));
        View row = null;
        // The member's row is found by its nick, because the test does not assume the row order.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("成员小甲".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_nick)).getText())) row = rows.getChildAt(i);
        }
        assertTrue("the member's row shows its nick", row != null);
        assertTrue("its check mark has a size", AccountTestSession.tappable(row.findViewById(R.id.iv_select)));
        row.findViewById(R.id.iv_select).performClick();
        View confirm = RoomTestSession.find(picker.findViewById(R.id.title_bar), "确定");
        assertTrue("确定 shows with its word", AccountTestSession.tappable(confirm));
        confirm.performClick();

        // The picker's result code and intent are passed back to create, as Android would do when
        // the picker finishes.
        shadowOf(create).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        RecyclerView picked = create.findViewById(R.id.rv_select_members);
        // One member is picked, and its avatar row is drawn.
        assertEquals(1, picked.getAdapter().getItemCount());
        assertEquals("the picked member's avatar shows", 1, ChatTestSession.rowsShown(picked));

        // picking again, the picker counts the member picked before
        create.findViewById(R.id.tv_select_member).performClick();
        // The second picker is built from the new request, which carries the earlier pick along.
        SelectTeamMemberActivity again = Robolectric.buildActivity(SelectTeamMemberActivity.class,
                shadowOf(create).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("已选择1人", ((TextView) again.findViewById(R.id.tv_has_select_num)).getText().toString());
    }
}
