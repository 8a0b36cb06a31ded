/*
 * Exercises the square fragment's recommended list against the test server. Each test publishes a
 * dynamic as another account, logs in a fresh account and opens the square. It then measures and
 * lays out the list at 1080 by 4000 on each poll until the wanted view exists. One test checks a
 * dynamic's row and that a like updates both the counter and the server. The other checks that
 * long unbroken text folds behind a 全文 toggle.
 */
package com.dratavan.erban.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.community.square.SquareDynamicFragment;
import com.dratavan.erban.community.widget.ExpandableTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The square's dynamics: another user's dynamic shows in the recommended list, and a like reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SquareDynamicListTest extends CommunityServerTest {

    /** The screen that hosts the square's list, as the home tab does. */
    public static class HostActivity extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that AppCompat views created later find an
            // AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
            setContentView(android.R.layout.list_content);
        }
    }

    @Test
    public void recommendedListShowsADynamicAndLikesIt() {
        String[] bob = CommunityTestSession.otherUser(server, "13900000002", "Bob");
        long dynamicId = CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "今天天气真好", 0);
        // The viewer logs in after the publish, so the list loads as an account other than the
        // author.
        CommunityTestSession.logIn(server, "13900000001");

        SquareDynamicFragment fragment = CommunityTestSession.square();
        RecyclerView list = fragment.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // The lambda re-measures and re-lays out the list on every pass. Rows only become children
        // after a layout, and the data arrives asynchronously.
        CommunityTestSession.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.findViewById(R.id.ll_like) != null;
        });

        // The last child is taken as the dynamic's row, so the checks below hold only if that
        // child is the published dynamic.
        View item = list.getChildAt(list.getChildCount() - 1);
        assertFalse("a dynamic in no world shows no world name", item.findViewById(R.id.tv_mini_world_name).isShown());
        assertTrue("the like button has a size", item.findViewById(R.id.ll_like).getWidth() > 0);
        ExpandableTextView content = item.findViewById(R.id.etv_content);
        assertTrue(content.textView.getText().toString().contains("今天天气真好"));
        assertEquals("0", ((TextView) item.findViewById(R.id.tv_like)).getText().toString());

        // The like is checked on screen first, from 0 to 1, and then on the server's stored
        // record. get(0) is the only dynamic published in this test.
        item.findViewById(R.id.ll_like).performClick();
        CommunityTestSession.waitFor(() -> "1".equals(((TextView) item.findViewById(R.id.tv_like)).getText().toString()));
        assertEquals(1, ((Number) server.community.dynamics().get(0).get("likeCount")).intValue());
        assertEquals(dynamicId, server.community.dynamics().get(0).get("dynamicId"));
    }

    /** A long paragraph with no line break folds to a few lines, with 全文 under it (real text measuring). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongParagraphFolds() {
        // Native graphics mode makes text layout measure real glyph widths, and the fold depends
        // on that measuring.
        String[] bob = CommunityTestSession.otherUser(server, "13900000003", "Bob");
        // The 14-character phrase repeated 40 times gives 560 characters with no line break, far
        // wider than one 1080-pixel line.
        CommunityTestSession.publishAs(server, bob[1], Long.parseLong(bob[0]), "今天天气真好我们去公园散步吧".repeat(40), 0);
        CommunityTestSession.logIn(server, "13900000004");

        SquareDynamicFragment fragment = CommunityTestSession.square();
        RecyclerView list = fragment.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
        CommunityTestSession.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            View content = list.findViewById(R.id.etv_content);
            // Child 1 of the ExpandableTextView is the toggle checked below. The poll ends once it
            // is shown after a layout.
            return content != null && ((ExpandableTextView) content).getChildAt(1).isShown();
        });
        ExpandableTextView content = list.findViewById(R.id.etv_content);
        assertEquals("全文", ((TextView) content.getChildAt(1)).getText().toString());
    }
}
