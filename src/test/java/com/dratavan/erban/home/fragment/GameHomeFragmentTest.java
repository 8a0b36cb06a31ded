/*
 * Each test seeds the local server with banners, rooms, nicks or tags, logs Ann in through home,
 * and opens the main screen. It then waits for the part of the home page under test before tapping
 * it. shown and entry poll until a view exists, and for entry until it also has a click listener,
 * because the page fills in after network answers. Taps that open other screens are checked
 * through AccountTestSession.next. List screens are built from that intent and polled until their
 * rows appear.
 */
package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.home.activity.HomeMoreRoomActivity;
import com.dratavan.erban.home.activity.MoreMakFriendListActivity;
import com.dratavan.erban.home.activity.MorePlayListActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;
import com.dratavan.xchat_android_core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's party tab after a log-in: its banners (one with a square task opens the square page, its dynamics with no empty-page block), ranking entry, single anchors (cards side by side) and more-rooms, more-play and more-friends lists. */
@RunWith(RobolectricTestRunner.class)
public class GameHomeFragmentTest extends ServerTest {

    @Test
    public void bannerOpensItsPage() {
        // The banner's link is built from the server's base URL, so the web screen's url extra can
        // be compared exactly.
        server.home.addBanner("周年庆", 3, server.baseUrl() + "anniversary.html");
        MainActivity main = home();
        RollPagerView banners = shown(main, R.id.roll_view);
        // Waits until the banner view is visible and its pager holds exactly one page, the one
        // banner added, so the tap below has a child to hit.
        AccountTestSession.waitFor(main, () -> banners.getVisibility() == View.VISIBLE && banners.getViewPager().getChildCount() == 1);

        banners.getViewPager().getChildAt(0).performClick();
        Intent web = AccountTestSession.next(main, CommonWebViewActivity.class);
        assertEquals(server.baseUrl() + "anniversary.html", web.getStringExtra("url"));
    }

    @Test
    public void squareTaskBannerShowsTheSquare() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000342", "Bob");
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "广场上的动态", 0);
        // Unlike the first test's banner, which passed 3 and a URL, this one passes 1 and "51".
        // The test expects a tap on it to switch the bottom pager to page 2.
        server.home.addBanner("去广场", 1, "51");
        MainActivity main = home();
        RollPagerView banners = shown(main, R.id.roll_view);
        AccountTestSession.waitFor(main, () -> banners.getVisibility() == View.VISIBLE && banners.getViewPager().getChildCount() == 1);

        banners.getViewPager().getChildAt(0).performClick();
        ViewPager pages = main.findViewById(R.id.view_pager_bottom);
        // Page 2 must be current and must hold a like row, which appears only once Bob's dynamic
        // has loaded.
        AccountTestSession.waitFor(main, () -> pages.getCurrentItem() == 2 && pages.findViewById(R.id.ll_like) != null);
        // Goes up two parents from the like row to reach the dynamic's item, then reads its
        // expandable content text.
        ExpandableTextView content = ((View) pages.findViewById(R.id.ll_like).getParent().getParent()).findViewById(R.id.etv_content);
        assertTrue(content.textView.getText().toString().contains("广场上的动态"));
        // shows walks only visible views, so a hidden empty-state text does not count as shown.
        assertFalse("no 暂无数据 under the dynamics", shows(pages, "暂无数据"));
    }

    @Test
    public void rankingEntryOpensTheRanking() {
        MainActivity main = home();
        entry(main, R.id.iv_ranking).performClick();
        Intent web = AccountTestSession.next(main, CommonWebViewActivity.class);
        // The expected address comes from UriProvider.getRanking(), so the check holds whatever
        // address that returns.
        assertEquals(UriProvider.getRanking(), web.getStringExtra("url"));
    }

    @Test
    public void singleAnchorsShowAndEnterTheirRoom() {
        String[] anchor = AccountTestSession.signUp(server, "13900000302");
        AccountTestSession.post(server, "user/v2/update", "nick", "主播小美", "ticket", anchor[1]);
        AccountTestSession.post(server, "room/open", "ticket", anchor[1], "title", "唱歌", "type", "6");
        // A second user opens a room of the same type without setting a nick, so the anchor list
        // holds two cards. The checks below expect the named anchor in the first card.
        String[] other = AccountTestSession.signUp(server, "13900000303");
        AccountTestSession.post(server, "room/open", "ticket", other[1], "title", "聊天", "type", "6");
        MainActivity main = home();
        RecyclerView anchors = shown(main, R.id.rv_single_anchor);
        AccountTestSession.waitFor(main, () -> anchors.getChildCount() == 2);

        // Lays out the whole window so the cards get real screen positions.
        ChatTestSession.layOut(main.getWindow().getDecorView());
        int[] first = new int[2], second = new int[2];
        anchors.getChildAt(0).findViewById(R.id.iv_avatar_big).getLocationOnScreen(first);
        anchors.getChildAt(1).findViewById(R.id.iv_avatar_big).getLocationOnScreen(second);
        // The second picture must start at or to the right of the first picture's right edge and
        // share its top, so the cards sit in one row and are not stacked. For example, a first
        // picture at x 0 with width 300 needs the second at x 300 or more.
        assertTrue("the two cards' pictures side by side", second[0] >= first[0] + anchors.getChildAt(0).findViewById(R.id.iv_avatar_big).getWidth()
                && second[1] == first[1]);
        View row = anchors.getChildAt(0);
        assertEquals("主播小美", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("唱歌", ((TextView) row.findViewById(R.id.tv_room_name)).getText().toString());
        row.performClick();
        assertEquals(Long.parseLong(anchor[0]), AccountTestSession.next(main, AVRoomActivity.class).getLongExtra("ROOM_UID", 0));
    }

    @Test
    public void moreRoomsListsTheTabsRooms() {
        String[] owner = AccountTestSession.signUp(server, "13900000312");
        AccountTestSession.post(server, "user/v2/update", "nick", "Bob", "ticket", owner[1]);
        // The tag id the server returns is the one the room is then updated with, so the room
        // lands under that tab of the more-rooms screen.
        int tag = server.home.addTag("电台");
        AccountTestSession.post(server, "room/open", "ticket", owner[1], "title", "夜听", "type", "3");
        AccountTestSession.post(server, "room/update", "ticket", owner[1], "tagId", String.valueOf(tag));
        MainActivity main = home();
        entry(main, R.id.tv_room_more).performClick();

        HomeMoreRoomActivity more = Robolectric.buildActivity(HomeMoreRoomActivity.class,
                AccountTestSession.next(main, HomeMoreRoomActivity.class)).setup().get();
        ViewPager pages = more.findViewById(R.id.view_pager);
        // The list is held in an array so the lambda can set it. It lives inside a pager page, so
        // it is looked up again on each poll and exists only once the page is added.
        RecyclerView[] rooms = new RecyclerView[1];
        AccountTestSession.waitFor(more, () -> {
            rooms[0] = pages.findViewById(R.id.recycler_view);
            return rooms[0] != null && rooms[0].getChildCount() >= 1;
        });
        assertEquals("夜听", ((TextView) rooms[0].getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void moreFriendsListsTheFriendsRooms() {
        String[] owner = AccountTestSession.signUp(server, "13900000322");
        AccountTestSession.post(server, "user/v2/update", "nick", "Eve", "ticket", owner[1]);
        AccountTestSession.post(server, "room/open", "ticket", owner[1], "title", "交个朋友", "type", "3");
        // The room is tagged with the literal 31; the more-friends list is expected to show it.
        AccountTestSession.post(server, "room/update", "ticket", owner[1], "tagId", "31");
        MainActivity main = home();
        entry(main, R.id.iv_party_making_friend).performClick();

        MoreMakFriendListActivity more = Robolectric.buildActivity(MoreMakFriendListActivity.class,
                AccountTestSession.next(main, MoreMakFriendListActivity.class)).setup().get();
        RecyclerView rooms = more.findViewById(R.id.recycler_view);
        AccountTestSession.waitFor(more, () -> rooms.getChildCount() == 1);
        assertEquals("交个朋友", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void morePlayListsOpenRooms() {
        String[] owner = AccountTestSession.signUp(server, "13900000332");
        AccountTestSession.post(server, "user/v2/update", "nick", "Dan", "ticket", owner[1]);
        // This room gets no tag, yet the more-play list is expected to show it.
        AccountTestSession.post(server, "room/open", "ticket", owner[1], "title", "开黑", "type", "3");
        MainActivity main = home();
        entry(main, R.id.iv_party_gang_up).performClick();

        MorePlayListActivity more = Robolectric.buildActivity(MorePlayListActivity.class,
                AccountTestSession.next(main, MorePlayListActivity.class)).setup().get();
        RecyclerView rooms = more.findViewById(R.id.recycler_view);
        AccountTestSession.waitFor(more, () -> rooms.getChildCount() == 1);
        assertEquals("开黑", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** Whether a text of the view (or under it) that shows reads the words. */
    private static boolean shows(View view, String words) {
        // A hidden view hides its whole subtree, so the walk stops there. Otherwise a TextView
        // matches on its exact text, and a ViewGroup recurses into each child.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), words)) return true;
        }
        return false;
    }

    /** Logs a user in and opens the main screen on its home tab. */
    private MainActivity home() {
        // Logs in after the test has seeded the server, so the home page's first requests already
        // see the seeded data.
        AccountTestSession.logIn(server, "13900000301", "Ann");
        return AccountTestSession.openMain().get();
    }

    /** The view of the home page, once the page is laid out and the view is there. */
    private static <T extends View> T shown(android.app.Activity activity, int id) {
        // Polls through the activity's overload until the view is inflated, then looks it up again
        // to return it.
        AccountTestSession.waitFor(activity, () -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** The home page's entry, once it is there and listens for taps. */
    private static View entry(android.app.Activity activity, int id) {
        // Also waits for a click listener, since a tap before one is set would start nothing.
        AccountTestSession.waitFor(activity, () -> activity.findViewById(id) != null && activity.findViewById(id).hasOnClickListeners());
        return activity.findViewById(id);
    }
}
