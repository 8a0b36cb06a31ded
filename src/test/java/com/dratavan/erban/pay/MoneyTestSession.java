package com.dratavan.erban.pay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.firstcharge.SelectPayTypeDialog;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.pay.PaymentActivity;
import com.dratavan.testserver.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/** For the money tests: the app pointed at a fresh local server, and a user signed up there and logged in as the app keeps it. */
public final class MoneyTestSession {

    private MoneyTestSession() {
    }

    private static TestServer shared;

    /**
     * One server for all the money tests of a run: the app's models keep the address they were
     * built with, so every test talks to the same server (each test uses its own users).
     */
    public static TestServer startServer() {
        if (shared == null) shared = TestServer.start();
        return AccountTestSession.point(shared);
    }

    /** The user types the digits on the pay password's keypad (rows of keys). */
    public static void type(ViewGroup keys, String digits) {
        for (char c : digits.toCharArray()) press(keys, String.valueOf(c));
    }

    private static void press(ViewGroup keys, String key) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View v = row.getChildAt(j);
                if (key.contentEquals(((TextView) v).getText())) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }

    /**
     * Taps the control as a finger does: its screen (or dialog) laid out on a 1080 x 1920 phone, the control must
     * show with a size, and a word (or a field's hint) when it is a text, and be the view that takes a touch at its
     * middle (no other view covers it).
     */
    public static void tap(View control) {
        View root = control.getRootView();
        ChatTestSession.layOut(root);
        String name = control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId()) : String.valueOf(control);
        boolean worded = !(control instanceof TextView) || ((TextView) control).length() > 0
                || ((TextView) control).getHint() != null;
        if (control.getWidth() <= 0 || control.getHeight() <= 0 || !worded) {
            throw new AssertionError("no word or no size to tap: " + name);
        }
        float x = control.getWidth() / 2f, y = control.getHeight() / 2f;
        for (View v = control; v != root; v = (View) v.getParent()) {
            View parent = (View) v.getParent();
            x += v.getLeft() + v.getTranslationX() - parent.getScrollX();
            y += v.getTop() + v.getTranslationY() - parent.getScrollY();
        }
        View touched = touched((ViewGroup) root, x, y);
        if (touched != control) throw new AssertionError("a touch on " + name + " lands on " + touched);
        control.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The clickable view on top at x, y (the group's own coordinates), as a touch finds it. */
    private static View touched(ViewGroup group, float x, float y) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            if (child.getVisibility() != View.VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            View inner = child instanceof ViewGroup ? touched((ViewGroup) child, cx, cy) : null;
            if (inner != null) return inner;
            if (child.isClickable()) return child;
        }
        return null;
    }

    /** Signs the phone up and keeps its account and ticket as a log-in does; gives its uid. */
    public static long logIn(TestServer server, String phone) {
        return AccountTestSession.keep(signUp(server, phone));
    }

    /** Signs a phone up on the server only; gives {uid, ticket}. */
    public static String[] signUp(TestServer server, String phone) {
        return AccountTestSession.signUp(server, phone);
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }

    /**
     * Pays a charge offer (first charge, new user's gift) as the user does once it asked to pay: waits for its
     * pay-type sheet (Alipay chosen), taps the choice (rb_alipay or rb_wechat), confirms it, checks that the payment
     * screen is asked to pay by that choice, lets it run to its end and hands its result back to the offer; gives the
     * sheet's view.
     */
    public static View payOffer(FragmentActivity offer, int choice) {
        waitFor(() -> payType(offer) != null && payType(offer).getView() != null
                && ((CompoundButton) payType(offer).getView().findViewById(R.id.rb_alipay)).isChecked());
        View sheet = payType(offer).getView();
        // the pay choices and 确定 each show their word with a size
        for (int each : new int[]{R.id.rb_alipay, R.id.rb_wechat}) {
            if (!AccountTestSession.tappable(sheet.findViewById(each))) throw new AssertionError("a pay choice has no word or size");
        }
        tap(sheet.findViewById(choice));
        tap(sheet.findViewById(R.id.tv_confirm));
        waitFor(() -> payType(offer) == null);
        ShadowActivity.IntentForResult asked = shadowOf(offer).getNextStartedActivityForResult();
        if (!PaymentActivity.class.getName().equals(asked.intent.getComponent().getClassName())) {
            throw new AssertionError("no payment screen: " + asked.intent);
        }
        String channel = choice == R.id.rb_wechat ? "wx" : "alipay_v2";
        if (!channel.equals(asked.intent.getStringExtra("payChannel"))) {
            throw new AssertionError("paid by " + asked.intent.getStringExtra("payChannel") + ", not by " + channel);
        }
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, asked.intent).setup().get();
        waitFor(payment::isFinishing);
        shadowOf(offer).receiveResult(asked.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return sheet;
    }

    private static SelectPayTypeDialog payType(FragmentActivity offer) {
        for (Fragment f : offer.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectPayTypeDialog) return (SelectPayTypeDialog) f;
        }
        return null;
    }
}
