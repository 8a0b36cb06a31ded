/*
 * Tests how BaseActivity shows a status page. showNoData and showNetworkErr each add a fragment
 * tagged STATUS_TAG, and hideStatus removes it. The ListActivity subclass gives the activity only
 * a status_layout container and counts the reloads that a tap on the page causes. Fragment changes
 * run on the main looper, so each call is followed by idleMainLooper before its result is checked.
 */
package com.dratavan.erban.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.common.NoDataFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityStatusTest {

    public static class ListActivity extends BaseActivity {
        int reloads;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the base setup and the new content both
            // use an AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout status = new FrameLayout(this);
            // status_layout is the container the status page is placed into; without this id the
            // page has nowhere to go.
            status.setId(R.id.status_layout);
            setContentView(status);
        }

        @Override
        public void onReloadDate() {
            // The counter is the only sign that a tap on the page asked for a reload.
            reloads++;
        }
    }

    @Test
    public void noDataPageShowsInTheStatusLayoutRetriesOnTapAndHides() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();

        activity.showNoData("暂没有设置黑名单");
        // Runs the pending fragment transaction so that the page and its text exist.
        ShadowLooper.idleMainLooper();

        NoDataFragment page = (NoDataFragment) activity.getSupportFragmentManager().findFragmentByTag("STATUS_TAG");
        assertNotNull(page);
        TextView text = activity.findViewById(R.id.no_data_text);
        assertEquals("暂没有设置黑名单", text.getText().toString());

        page.getView().performClick();
        assertEquals(1, activity.reloads);

        activity.hideStatus();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("STATUS_TAG"));
        assertNull(activity.findViewById(R.id.no_data_text));
    }

    @Test
    public void networkErrorPageTappedOfflineSaysSoAndDoesNotReload() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        // With no active network, a tap on the error page shows a toast and does not reload, so
        // reloads stays 0.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        activity.showNetworkErr();
        ShadowLooper.idleMainLooper();
        activity.getSupportFragmentManager().findFragmentByTag("STATUS_TAG").getView().performClick();

        assertEquals(0, activity.reloads);
        assertEquals(activity.getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());
    }
}
