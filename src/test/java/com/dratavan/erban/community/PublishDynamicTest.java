/*
 * Opens the publish screen for a world the user made, picks a photo through the picker intent that
 * the screen starts, and taps publish. The first test answers the picker with a file uri and
 * checks the stored dynamic's text, world, author and single jpg resource. The second answers with
 * a content uri whose bytes come from the shadow content resolver.
 */
package com.dratavan.erban.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.publish.view.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** Publishing a dynamic from a world's page: text and a photo go to that world. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishDynamicTest extends CommunityServerTest {

    @Test
    public void publishesTextAndPhotoToTheWorld() throws Exception {
        long me = CommunityTestSession.logIn(server, "13900000021");
        long worldId = server.community.addWorld(me, "摄影", "拍照的人", "");

        // startPublishWithWorld carries the world id into the screen, and the stored dynamic's
        // worldId is checked against it below.
        PublishActivity activity = CommunityTestSession.open(PublishActivity.class,
                host -> PublishActivity.startPublishWithWorld(host, worldId));

        ((EditText) activity.findViewById(R.id.et_content)).setText("日落");
        RecyclerView images = activity.findViewById(R.id.rv_image);
        // The image grid has no children until it is measured and laid out; its first child is the
        // cell whose click starts the picker.
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 2000);
        images.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The picker is a plain ACTION_GET_CONTENT request, answered below through receiveResult
        // with that same intent.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A small temporary .jpg file is written, so the picked uri points at a real file.
        File photo = File.createTempFile("sunset", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // After one photo is picked, the grid holds two items.
        assertEquals(2, images.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_publish).performClick();
        // The screen finishing marks the end of publishing, so the server is read only after it.
        CommunityTestSession.waitFor(activity::isFinishing);

        Map<String, Object> dynamic = server.community.dynamics().get(0);
        assertEquals("日落", dynamic.get("content"));
        assertEquals(worldId, ((Number) dynamic.get("worldId")).longValue());
        assertEquals(me, ((Number) dynamic.get("uid")).longValue());
        List<?> media = (List<?>) dynamic.get("dynamicResList");
        assertEquals(1, media.size());
        // Only the .jpg ending of the stored resUrl is checked, not its full value.
        assertTrue(String.valueOf(((Map<?, ?>) media.get(0)).get("resUrl")).endsWith(".jpg"));
    }

    /** The system picker answers with a content uri, not a file path: the photo behind it is sent. */
    @Test
    public void publishesAPhotoPickedAsContent() {
        long me = CommunityTestSession.logIn(server, "13900000022");
        long worldId = server.community.addWorld(me, "旅行", "走走", "");
        PublishActivity activity = CommunityTestSession.open(PublishActivity.class,
                host -> PublishActivity.startPublishWithWorld(host, worldId));

        RecyclerView images = activity.findViewById(R.id.rv_image);
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 2000);
        images.getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Uri photo = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // No file lies behind the content uri; registering an input stream makes the resolver
        // return these bytes, so the photo can only be sent by reading it through the resolver.
        shadowOf(activity.getContentResolver()).registerInputStream(photo,
                new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        activity.findViewById(R.id.tv_publish).performClick();
        CommunityTestSession.waitFor(activity::isFinishing);
        // One stored resource shows that the photo picked as content was sent.
        assertEquals(1, ((List<?>) server.community.dynamics().get(0).get("dynamicResList")).size());
    }
}
