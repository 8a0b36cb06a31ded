package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The text input refuses a text of blanks (full-width ones too) and stays open. */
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
}
