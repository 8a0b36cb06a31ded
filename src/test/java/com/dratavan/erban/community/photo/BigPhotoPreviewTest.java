/*
 * Checks that a two-photo dynamic opens the big-photo screen at the tapped photo and closes on a
 * tap. The dynamic is published through the app's own PublishModel as the logged-in user. The
 * square's list is laid out until the image grid appears. The click on the grid's second child is
 * caught as a started intent, and BigPhotoActivity is built from it by hand. The pager's adapter,
 * current item and title are checked. A synthetic down and up on the photo must then finish the
 * activity with an OK result carrying both image urls.
 */
package com.dratavan.erban.community.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.community.square.SquareDynamicFragment;
import com.dratavan.erban.community.widget.GridImageWidget;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.community.PublishModel;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_core.community.bean.PublishBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A dynamic's photos: tapping the second photo in the square's list opens the big-photo pager on it; a tap on the photo closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BigPhotoPreviewTest extends CommunityServerTest {

    @Test
    public void opensTheTappedPhotoBig() {
        CommunityTestSession.logIn(server, "13900000131");
        PublishBody body = new PublishBody();
        body.setContent("两张照片");
        body.setType(2);
        // Each media url points under the test server's files path, so the image urls resolve
        // against the test server.
        for (String name : new String[]{"sea.jpg", "hill.jpg"}) {
            DynamicMedia media = new DynamicMedia();
            media.setResUrl(server.baseUrl() + "files/" + name);
            media.setFormat("jpg");
            body.addDynamicMedia(media);
        }
        // await blocks until the publish completes, so the dynamic is on the server before the
        // square loads.
        CommunityTestSession.await(PublishModel.get().publish(body));

        SquareDynamicFragment fragment = CommunityTestSession.square();
        RecyclerView list = fragment.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(list).findViewById(R.id.widget_image) != null);
        GridImageWidget grid = list.findViewById(R.id.widget_image);
        // The grid is laid out on its own so its two image children exist before they are counted
        // and clicked.
        DeleteOwnDynamicTest.layout(grid);
        assertEquals(2, grid.getChildCount());

        grid.getChildAt(1).performClick();
        // Robolectric records started activities instead of launching them. The intent is taken
        // from the shadow, and the activity is built from it with the extras the grid set.
        Intent intent = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(BigPhotoActivity.class.getName(), intent.getComponent().getClassName());
        BigPhotoActivity big = Robolectric.buildActivity(BigPhotoActivity.class, intent).setup().get();
        ViewPager pager = big.findViewById(R.id.pager);
        CommunityTestSession.waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        // Item 1 is the second, tapped photo, and the title shows it as 2 of 2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TitleBar) big.findViewById(R.id.title_bar)).getTitle().toString());

        // instantiateItem gives the page-1 fragment, whose view holds the photo to tap.
        View photo = ((BigPhotoItemFragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.image_view);
        assertTrue(AccountTestSession.tappable(photo));
        // A down and an up 50 ms apart at the same point form a tap. The half second of looper
        // idling lets any delayed tap handling run before finishing is checked.
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(big.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(big).getResultCode());
        // The result carries the full list of two urls under key_img_url, not only the tapped one.
        assertEquals(2, shadowOf(big).getResultIntent().getParcelableArrayListExtra("key_img_url").size());
    }
}
