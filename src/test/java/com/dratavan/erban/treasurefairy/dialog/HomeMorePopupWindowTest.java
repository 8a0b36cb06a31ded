/*
 * Opens HomeFairyActivity's more menu once for each item through pick, tapping records and then
 * rank, and compares the URL of each started web page with the UriProvider address for it. pick
 * checks that the menu closed after each tap. For the second item, getLatestPopupWindow returns
 * the popup opened by the second tap on iv_more.
 */
package com.dratavan.erban.treasurefairy.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.PopupWindow;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.treasurefairy.HomeFairyActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The fairy home's "more" menu opens the prize records and the rank pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeMorePopupWindowTest {

    @Test
    public void moreMenuOpensRecordsAndRank() {
        TestServer server = GamesTestSession.startServer();
        GamesTestSession.logIn(server, "13800000172");
        HomeFairyActivity home = Robolectric.buildActivity(HomeFairyActivity.class).setup().get();

        // Records are picked first, then rank, each through a fresh opening of the menu.
        assertEquals(UriProvider.getFairyRecord(), pick(home, R.id.tv_record));
        assertEquals(UriProvider.getFairySuperior(), pick(home, R.id.tv_rank));
        server.stop();
    }

    /** Opens the menu, taps the item, and gives the page it opened; the menu closes. */
    private static String pick(HomeFairyActivity home, int item) {
        // Each call taps iv_more, so the menu is opened anew every time.
        home.findViewById(R.id.iv_more).performClick();
        // The popup is read from the application's shadow, which keeps the latest one shown.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
        // Picking an item must dismiss the menu.
        assertEquals(false, menu.isShowing());
        // getNextStartedActivity removes the intent it returns, so each pick reads only the page
        // its own tap started.
        return shadowOf(home).getNextStartedActivity().getStringExtra(CommonWebViewActivity.EXTRA_URL);
    }
}
