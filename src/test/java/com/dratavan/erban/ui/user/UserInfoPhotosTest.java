/*
 * Robolectric test of another user's album, run against the test server. A second account uploads
 * two photos, then the test logs in as a visitor and opens that account's info page through its
 * Starter. It moves the album pager to the second page and clicks it. It then checks the intent
 * sent to ShowPhotoActivity and the count that screen shows. The helper shown picks the pager
 * child at the current scroll offset, so the test waits for layout before it clicks.
 */
package com.dratavan.erban.ui.user;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Another user's page shows their album; tapping the photo on view opens the viewer at it, with the whole album. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInfoPhotosTest extends ServerTest {

    /** The album's page on screen. */
    private static View shown(ViewPager album) {
        // A pager lays its pages side by side, so the page on view is the child whose left edge
        // equals the pager's scrollX.
        for (int i = 0; i < album.getChildCount(); i++) {
            // The width check keeps the helper returning null until the pager has been measured.
            // Before that, every left edge and scrollX are 0, so the first child would match.
            if (album.getWidth() > 0 && album.getChildAt(i).getLeft() == album.getScrollX()) return album.getChildAt(i);
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingAPhotoOpensTheViewerAtIt() {
        // The returned array is used as [uid, ticket]: index 0 is parsed as the uid to open, and
        // index 1 is sent as the upload ticket.
        String[] owner = CommunityTestSession.otherUser(server, "13600003001", "Amy");
        for (String photo : new String[]{"sea.png", "hill.png"}) {
            // Each upload is posted with the owner's ticket, so both photos land in the owner's
            // album in this order.
            AccountTestSession.post(server, "photo/upload", "photoStr", photo, "ticket", owner[1]);
        }
        // Logging in as a different account makes this the visitor's view of the owner's album.
        AccountTestSession.logIn(server, "13600003002", "访客");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.Starter.start(host, Long.parseLong(owner[0]));
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager album = ((RollPagerView) page.findViewById(R.id.roll_view)).getViewPager();
        // A count of 2 shows that both uploads reached the page before the pager is moved.
        waitFor(() -> album.getAdapter() != null && album.getAdapter().getCount() == 2);
        // Passing false skips the scroll animation, so scrollX jumps straight to the second page.
        album.setCurrentItem(1, false);
        waitFor(page, () -> shown(album) != null);
        shown(album).performClick();

        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), open.getComponent().getClassName());
        // The viewer receives the whole album as a serializable list; its second entry must be
        // hill.png, the page that was clicked.
        assertEquals("hill.png", ((List<UserPhoto>) open.getSerializableExtra("photoList")).get(1).getPhotoUrl());
        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class, open).setup().get();
        // The counter reads position over total, so clicking the second of two photos shows 2/2.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.tv_count)).getText().toString());
    }
}
