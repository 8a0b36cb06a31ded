/*
 * Shows PrivacyDialog over a bare AppCompatActivity, taps its confirm view, and checks that the
 * listener hears true exactly once.
 */
package com.dratavan.erban;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.dratavan.erban.common.dialog.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    @Test
    public void reportsTheChoice() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.setOnPrivacyResultListener(results::add);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tv_confirm)).performClick();
        // Collecting into a list rather than a single flag also catches the listener firing twice
        // or firing with false.
        assertEquals(List.of(true), results);
    }
}
