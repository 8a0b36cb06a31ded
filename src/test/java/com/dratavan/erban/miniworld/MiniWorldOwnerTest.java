/*
 * Covers what a world's originator does from the world's page. Each test calls myWorld to log in
 * as the owner of world "摄影社" (type 1 "兴趣", with a cover), then open to reach the guest page once
 * its name shows. The menu helper taps an entry in the page's more menu. The tests go on to the
 * edit screen, the dissolve confirmation, the share sheets, and the team chat's name dialog and
 * topic screen. Robolectric does not launch the activities the page starts; each test takes the
 * recorded intent and builds that activity itself. Outcomes are checked on screen, through the
 * ShareSDK platform, or on the server through AccountTestSession.post.
 */
package com.dratavan.erban.miniworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.miniworld.activity.MiniWorldEditActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldGroupThemeActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.miniworld.activity.MiniWorldTeamMessageActivity;
import com.dratavan.erban.miniworld.widget.MiniWorldEditChooseClassifyDialog;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * What a world's originator does from its page: edits it (with a type of the worlds'), dissolves it, shares its
 * picture, names its group chat and sets the chat's topic; a post's share sheet there offers no 好友.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiniWorldOwnerTest extends CommunityServerTest {

    @Test
    public void ownerEditsTheWorld() {
        long worldId = myWorld("13900000191");
        String[] bob = CommunityTestSession.otherUser(server, "13900000192", "Bob");
        // Bob's world of type 2 "运动" gives the type picker a second entry, so it lists two types.
        server.community.addWorld(Long.parseLong(bob[0]), "篮球", "周末打球", "", 2L, "运动");
        MiniWorldGuestPageActivity page = open(worldId);

        menu(page, R.id.tv_world_guest_page_edit);
        Intent intent = shadowOf(page).getNextStartedActivity();
        MiniWorldEditActivity edit = Robolectric.buildActivity(MiniWorldEditActivity.class, intent).setup().get();
        EditText nameField = edit.findViewById(R.id.etv_world_edit_name);
        // Without a layout pass, getLocationInWindow would give no real positions for the
        // comparison below.
        ChatTestSession.layOut(edit.getWindow().getDecorView());
        // Fails with its message if the title bar is not drawn above the name field.
        assertTrue("the title bar over the fields", top(edit.findViewById(R.id.title_bar)) < top(nameField));
        nameField.setText("外拍社");
        MoneyTestSession.tap(edit.findViewById(R.id.layout_world_edit_classify_value));
        // The tap shows the type sheet as a fragment; executing pending transactions now lets it
        // be found by the "classify" tag.
        edit.getSupportFragmentManager().executePendingTransactions();
        MiniWorldEditChooseClassifyDialog sheet = (MiniWorldEditChooseClassifyDialog) edit.getSupportFragmentManager().findFragmentByTag("classify");
        BaseQuickAdapter<?, ?> types = (BaseQuickAdapter<?, ?>) ((RecyclerView) sheet.getDialog().findViewById(R.id.recycler_view_classify)).getAdapter();
        // The types load asynchronously; the wait is for both of them.
        CommunityTestSession.waitFor(() -> types.getData().size() == 2);
        // The click listener is called directly on position 1, which the next line expects to be
        // "运动".
        types.getOnItemClickListener().onItemClick(types, null, 1);
        assertEquals("运动", ((TextView) edit.findViewById(R.id.tv_world_edit_classify_value)).getText().toString());
        MoneyTestSession.tap(edit.findViewById(R.id.tv_world_edit_save));
        // The edit screen closing itself is the sign that the save completed.
        CommunityTestSession.waitFor(edit::isFinishing);

        // the page loads the world again on the edit's result
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, null);
        TextView name = page.findViewById(R.id.tv_world_nick);
        // The page shows the new name only after loading the world again in response to the edit's
        // result.
        CommunityTestSession.waitFor(() -> "外拍社".contentEquals(name.getText()));
        // The server must also store the new type under typeName.
        JsonObject world = AccountTestSession.post(server, "world/detail", "worldId", String.valueOf(worldId));
        assertEquals("运动", world.get("typeName").getAsString());
    }

    @Test
    public void ownerDissolvesTheWorld() {
        long worldId = myWorld("13900000193");
        MiniWorldGuestPageActivity page = open(worldId);

        // Dissolving asks for confirmation first; button1 is the dialog's positive button.
        menu(page, R.id.tv_world_guest_page_dissolve);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();
        // A dialog other than the confirmation means the dissolve result has shown.
        CommunityTestSession.waitFor(() -> ShadowDialog.getLatestDialog() != confirm);
        assertEquals("话题已解散", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_world_dialog_content)).getText().toString());
        // A search for the old name returns an empty data array once the world is gone.
        assertEquals(0, AccountTestSession.post(server, "world/search", "key", "摄影社").getAsJsonArray("data").size());
    }

    @Test
    public void sharesTheWorldsPicture() {
        long worldId = myWorld("13900000194");
        MiniWorldGuestPageActivity page = open(worldId);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // before is held so the wait below can tell when WeChat receives a new params object; the
        // check is by reference.
        Platform.ShareParams before = wechat.getSharedParams();

        ChatTestSession.tappable(page.getWindow().getDecorView(), R.id.tv_invite).performClick();
        // Picks the "微信" entry of the share sheet the invite button opened.
        DeleteOwnDynamicTest.click((ShareDialog) ShadowDialog.getLatestDialog(), "微信");
        // the page handed WeChat the picture it got: the world's card
        CommunityTestSession.waitFor(() -> wechat.getSharedParams() != before);
        String url = wechat.getSharedParams().getImageUrl();
        // The image URL must point to a file the server made for this world: baseUrl +
        // "files/world" + id + "-" and ending ".png". The URL serves as the failure message.
        assertTrue(url, url.startsWith(server.baseUrl() + "files/world" + worldId + "-") && url.endsWith(".png"));
    }

    @Test
    public void ownerNamesTheGroupChatAndSetsItsTopic() {
        long worldId = myWorld("13900000195");
        String[] bob = CommunityTestSession.otherUser(server, "13900000196", "Bob");
        // Bob's other world and its chat topic "今晚打球吗" supply the topic that the random button can
        // draw below.
        long other = server.community.addWorld(Long.parseLong(bob[0]), "篮球", "周末打球", "", 1L, "兴趣");
        AccountTestSession.post(server, "world/groupChat/update", "chatId", String.valueOf(other), "uid", bob[0],
                "topic", "今晚打球吗", "ticket", bob[1]);
        // The owner joins the group chat on the server; after that, the world's detail reports the
        // team id used as the chat's account.
        AccountTestSession.post(server, "world/groupChat/join", "worldId", String.valueOf(worldId),
                "ticket", AccountTestSession.ticket(server, "13900000195"));
        String tid = AccountTestSession.post(server, "world/detail", "worldId", String.valueOf(worldId)).get("tid").getAsString();
        MiniWorldTeamMessageActivity chat = Robolectric.buildActivity(MiniWorldTeamMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniWorldTeamMessageActivity.class).putExtra("account", tid)).setup().get();

        TextView title = chat.findViewById(R.id.tv_toolbar_title);
        // Waits for the default title, the world's name followed by "群聊", and for the setting icon
        // the owner sees.
        CommunityTestSession.waitFor(() -> "摄影社群聊".contentEquals(title.getText())
                && chat.findViewById(R.id.iv_setting).getVisibility() == android.view.View.VISIBLE);
        // The setting icon must be reachable by a tap before it is clicked.
        assertTrue(AccountTestSession.tappable(chat.findViewById(R.id.iv_setting)));
        chat.findViewById(R.id.iv_setting).performClick();
        // The latest dialog is the one for renaming the chat; its OK button submits et_content.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_content)).setText("外拍群");
        name.findViewById(R.id.btn_ok).performClick();
        // The toolbar title turns into the new name once the rename is done.
        CommunityTestSession.waitFor(() -> "外拍群".contentEquals(title.getText()));

        // The topic edit button starts MiniWorldGroupThemeActivity, built from the recorded
        // intent.
        ChatTestSession.tappable(chat.getWindow().getDecorView(), R.id.tv_mini_world_group_theme_edit).performClick();
        MiniWorldGroupThemeActivity theme = Robolectric.buildActivity(MiniWorldGroupThemeActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        EditText input = theme.findViewById(R.id.et_theme_input);
        // a topic the other chats set, drawn at random once loaded
        CommunityTestSession.waitFor(() -> {
            // Each poll taps random again, because the draw is random and has nothing to draw from
            // until the topics load; it stops when Bob's topic appears.
            MoneyTestSession.tap(theme.findViewById(R.id.tv_theme_random));
            return "今晚打球吗".contentEquals(input.getText());
        });
        input.setText("周六外拍");
        MoneyTestSession.tap(theme.findViewById(R.id.tv_theme_save));
        // After the topic screen closes, the chat's topic line must already show the saved text.
        CommunityTestSession.waitFor(theme::isFinishing);
        assertEquals("周六外拍", ((TextView) chat.findViewById(R.id.tv_mini_world_group_theme)).getText().toString());
    }

    @Test
    public void aPostsSheetOffersNoFriendsWhileTheWorldsDoes() {
        long worldId = myWorld("13900000197");
        // worldMembers(worldId).get(0) is the owner, the world's only member, so the post is
        // published by the originator into the world.
        CommunityTestSession.publishAs(server, AccountTestSession.ticket(server, "13900000197"),
                server.community.worldMembers(worldId).get(0), "外拍地点定了", worldId);
        MiniWorldGuestPageActivity page = open(worldId);

        ChatTestSession.tappable(page.getWindow().getDecorView(), R.id.tv_invite).performClick();
        // The world's own share sheet offers "好友"; it is dismissed before the post's sheet opens.
        assertNotNull(CommunityTestSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好友"));
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView dynamics = page.findViewById(R.id.rv_dynamic);
        // Waits for a laid-out post row that has a share button.
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(dynamics).findViewById(R.id.ll_share) != null);
        dynamics.findViewById(R.id.ll_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(CommunityTestSession.find(sheet.getWindow().getDecorView(), "微信"));
        // find returns null when no view shows the text, so the post's sheet must lack "好友" while
        // still offering "微信".
        assertNull(CommunityTestSession.find(sheet.getWindow().getDecorView(), "好友"));
    }

    /** I log in with the phone, as the originator of a world (摄影社, type 兴趣) with a cover; gives its id. */
    private long myWorld(String phone) {
        // Sets the nick "阿明" on the server with the user's own ticket, then creates the world with
        // this user as originator.
        long me = CommunityTestSession.logIn(server, phone);
        AccountTestSession.post(server, "user/v2/update", "uid", String.valueOf(me), "nick", "阿明",
                "ticket", AccountTestSession.ticket(server, phone));
        return server.community.addWorld(me, "摄影社", "拍照交流", "周六外拍集合", 1L, "兴趣", "cover.png");
    }

    private MiniWorldGuestPageActivity open(long worldId) {
        MiniWorldGuestPageActivity page = CommunityTestSession.open(MiniWorldGuestPageActivity.class,
                host -> MiniWorldGuestPageActivity.start(host, String.valueOf(worldId)));
        // The name showing means the page has loaded the world, so tests may use its menu and
        // lists.
        CommunityTestSession.waitFor(() -> "摄影社".contentEquals(((TextView) page.findViewById(R.id.tv_world_nick)).getText()));
        return page;
    }

    /** The view's top on its screen. */
    private static int top(android.view.View view) {
        int[] at = new int[2];
        // getLocationInWindow fills x at index 0 and y at index 1; only y is returned.
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Taps the entry of the page's "more" menu. */
    private static void menu(MiniWorldGuestPageActivity page, int entry) {
        // MiniWorldQuitTest.moreAction finds the more button in the title bar; the menu then opens
        // as the application's latest popup window, and the entry is tapped inside its content
        // view.
        MiniWorldQuitTest.moreAction(page.findViewById(R.id.title_bar)).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ChatTestSession.tappable(menu.getContentView(), entry).performClick();
    }
}
