package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The text input refuses a text of blanks (full-width ones too) and stays open; a text confirmed after the phone
 * turns still reaches the screen that asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTextInputActivityTest {

    @Test
    public void blankTextIsRefused() {
        List<String> confirmed = new ArrayList<>();
        FamilyTextInputActivity input = AccountTestSession.open(FamilyTextInputActivity.class,
                from -> FamilyTextInputActivity.start(from, "星辰家族", confirmed::add));

        ((EditText) input.findViewById(R.id.et_input)).setText(" \u3000 ");
        FamilyInfoActivityTest.done(input).performClick();

        assertEquals("所填内容为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        assertEquals(0, confirmed.size());
    }

    /** The screen recreated on a turn of the phone still hands the confirmed text to the screen that opened it. */
    @Test
    public void textConfirmedAfterTurningThePhoneIsHandedOver() {
        List<String> confirmed = new ArrayList<>();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FamilyTextInputActivity.start(from, "星辰家族", confirmed::add);
        ActivityController<FamilyTextInputActivity> input = Robolectric.buildActivity(FamilyTextInputActivity.class,
                shadowOf(from).getNextStartedActivity()).setup();
        input.recreate();

        ((EditText) input.get().findViewById(R.id.et_input)).setText("晨星家族");
        FamilyInfoActivityTest.done(input.get()).performClick();

        assertTrue(input.get().isFinishing());
        assertEquals(Collections.singletonList("晨星家族"), confirmed);
    }
}
