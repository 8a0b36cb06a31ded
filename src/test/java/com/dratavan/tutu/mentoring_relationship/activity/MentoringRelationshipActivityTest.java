/*
 * Exercises MentoringRelationshipActivity from the master's side against a test server that each
 * test starts and stops itself. The first test signs up a pupil and a newcomer, puts both in the
 * seeking pool and binds the pupil through mentoring/build. It then checks that the list shows one
 * apprentice and that picking up matches the newcomer and starts UserInfoActivity with their uid.
 * The second checks that with nobody seeking a master only a toast shows and no screen starts. The
 * third checks that the rules link opens CommonWebViewActivity with the mentoring guide URL.
 */
package com.dratavan.tutu.mentoring_relationship.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The mentoring centre lists the user's apprentices; asking for an apprentice finds one who seeks a master and opens their page. */
@RunWith(RobolectricTestRunner.class)
public class MentoringRelationshipActivityTest {

    @Test
    public void listsApprenticesAndPicksUpANewOne() {
        TestServer server = GamesTestSession.startServer();
        long me = AccountTestSession.logIn(server, "13800002331", "师父小周");
        long pupil = named(server, "13800002332", "徒弟小吴");
        // Both users go into the seeking pool and only the pupil is bound, so the page opened
        // later must carry the newcomer's uid rather than the pupil's.
        server.games.seekMaster(pupil);
        AccountTestSession.post(server, "mentoring/build", "masterUid", String.valueOf(me),
                "apprenticeUid", String.valueOf(pupil), "type", "1");
        long newcomer = named(server, "13800002333", "新人小郑");
        server.games.seekMaster(newcomer);

        MentoringRelationshipActivity centre = AccountTestSession.open(MentoringRelationshipActivity.class,
                MentoringRelationshipActivity::start);
        RecyclerView mine = centre.findViewById(R.id.rv_my_apprentices);
        GamesTestSession.waitFor(() -> mine.getAdapter().getItemCount() == 1);
        // The list is laid out by hand so its first row has a view; each row is itself a TextView
        // holding the apprentice's nick.
        ChatTestSession.layOut(mine);
        assertEquals("徒弟小吴", ((TextView) mine.getLayoutManager().findViewByPosition(0)).getText().toString());

        MoneyTestSession.tap(centre.findViewById(R.id.ll_go_to_pick_up_apprentice));
        // The match is announced by a toast, and the started intent is read only after it.
        GamesTestSession.waitFor(() -> "已为你匹配到徒弟".equals(ShadowToast.getTextOfLatestToast()));
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the comparison instead of throwing.
        assertEquals(newcomer, page.getLongExtra("userId", 0));
        server.stop();
    }

    @Test
    public void noApprenticeFoundWhenNobodySeeksAMaster() {
        TestServer server = GamesTestSession.startServer();
        AccountTestSession.logIn(server, "13800002334", "师父小钱");

        // Built without a start intent, which is enough because only the pick-up is checked.
        MentoringRelationshipActivity centre = Robolectric.buildActivity(MentoringRelationshipActivity.class).setup().get();
        centre.findViewById(R.id.ll_go_to_pick_up_apprentice).performClick();
        GamesTestSession.waitFor(() -> "暂时没有找到徒弟".equals(ShadowToast.getTextOfLatestToast()));
        // Null means no screen was started after the failed match.
        assertNull(shadowOf(centre).getNextStartedActivity());
        server.stop();
    }

    @Test
    public void rulesOpenTheMentoringGuide() {
        TestServer server = GamesTestSession.startServer();
        AccountTestSession.logIn(server, "13800002335", "师父小孙");

        MentoringRelationshipActivity centre = AccountTestSession.open(MentoringRelationshipActivity.class,
                MentoringRelationshipActivity::start);
        MoneyTestSession.tap(centre.findViewById(R.id.tv_rules));
        Intent guide = shadowOf(centre).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), guide.getComponent().getClassName());
        // The URL extra must equal exactly the guide address UriProvider gives.
        assertEquals(UriProvider.getMentoringRelationshipGuide(), guide.getStringExtra(CommonWebViewActivity.EXTRA_URL));
        server.stop();
    }

    /** Another user, signed up with the nick set. */
    private static long named(TestServer server, String phone, String nick) {
        // signUp gives {uid, ticket}; the ticket authorises the nick update, and the uid is
        // returned.
        String[] user = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "user/v2/update", "nick", nick, "ticket", user[1]);
        return Long.parseLong(user[0]);
    }
}
