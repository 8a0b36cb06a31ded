/*
 * Builds three UserPhoto entries with local file URLs and starts the photo viewer with them in the
 * "photoList" extra, at "position" 1. It then checks the pager's page and the counter text before
 * and after paging. No server is involved, since the photos travel in the intent.
 */
package com.dratavan.erban.ui.user;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A user's photos open at the tapped one, and paging shows where the viewer stands. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowPhotoActivityTest {

    @Test
    public void opensAtTappedPhotoAndPages() {
        ArrayList<UserPhoto> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            UserPhoto photo = new UserPhoto();
            photo.setPhotoUrl("file:///photo" + i + ".png");
            photos.add(photo);
        }
        // An ArrayList goes through putExtra's Serializable overload, and both keys must be the
        // ones the viewer reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowPhotoActivity.class)
                .putExtra("position", 1).putExtra("photoList", photos);
        ShowPhotoActivity activity = Robolectric.buildActivity(ShowPhotoActivity.class, intent).setup().get();
        TextView count = activity.findViewById(R.id.tv_count);
        ViewPager pager = activity.findViewById(R.id.viewpager);

        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based while the pager index is zero-based, so index 1 of 3 shows
        // "2/3".
        assertEquals("2/3", count.getText().toString());
        pager.setCurrentItem(2);
        // Setting the pager to index 2 updates the counter at once, giving "3/3".
        assertEquals("3/3", count.getText().toString());
    }
}
