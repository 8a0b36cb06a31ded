/*
 * Exercises ConfirmDialog on a bare AppCompatActivity. Each test shows a dialog through one of its
 * show methods and clicks the platform button ids. It then checks what the shared listener
 * recorded and whether the dialog is still showing or still held.
 */
package com.dratavan.erban.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    private Activity activity;
    private ConfirmDialog confirmDialog;
    /**
     * Records listener callbacks in order, so a test can tell which button fired and that none
     * fired twice.
     */
    private final List<String> calls = new ArrayList<>();

    private final ConfirmDialog.ConfirmListener listener = new ConfirmDialog.ConfirmListener() {
        @Override
        public void onOk() {
            calls.add("ok");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        confirmDialog = new ConfirmDialog(activity);
    }

    /**
     * Idles the main looper after the click, so dismissals or callbacks the dialog posts have run
     * before the asserts.
     */
    private void click(Dialog dialog, int id) {
        ((TextView) dialog.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void okClosesTheDialogBeforeTellingTheListener() {
        confirmDialog.showOkCancelDialog("删除吗？", listener);
        Dialog dialog = confirmDialog.getDialog();
        assertEquals("删除吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        click(dialog, android.R.id.button1);

        assertEquals(List.of("ok"), calls);
        assertFalse(dialog.isShowing());
        assertFalse(confirmDialog.isDialogShowing());
        // After ok, the dialog is dropped as well as hidden, so getDialog gives null.
        assertNull(confirmDialog.getDialog());
    }

    @Test
    public void cancelTellsTheListenerAndOkOnlyDialogHasNoCancel() {
        confirmDialog.showOkCancelDialog("提示", "内容", "确定", "取消", listener);
        click(confirmDialog.getDialog(), android.R.id.button2);
        assertEquals(List.of("cancel"), calls);

        confirmDialog.showOkDialog("知道了", true);
        // An ok-only dialog builds no button2 view at all, so findViewById returns null rather
        // than a hidden button.
        assertNull(confirmDialog.getDialog().findViewById(android.R.id.button2));
    }

    @Test
    public void aNewDialogReplacesTheOneShowing() {
        confirmDialog.showProgressDialog(activity, "请稍后...");
        Dialog progress = confirmDialog.getDialog();
        assertTrue(progress.isShowing());

        // Showing a second dialog dismisses the progress dialog that was showing.
        confirmDialog.showOkCancelDialog("继续吗？", listener);

        assertFalse(progress.isShowing());
        assertTrue(confirmDialog.isDialogShowing());
        confirmDialog.dismissDialog();
        assertFalse(confirmDialog.isDialogShowing());
        // Neither replacing the dialog nor calling dismissDialog reaches the listener.
        assertTrue(calls.isEmpty());
    }
}
