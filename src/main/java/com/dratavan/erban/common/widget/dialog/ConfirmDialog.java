/*
 * Builds dialogs in code from a white vertical panel of text views and an OK/cancel row, and
 * tracks the one on screen in mDialog: newDialog and showActionSheet close the previous one first,
 * and the buttons close the current one through dismissDialog before calling OkListener.onOk or
 * onCancel. The many public show methods differ only in the title, labels, cancelable flag and
 * listener they hand to the private show, showProgressDialog or showCustomViewDialog.
 * setupConfirmDialog instead fills a dialog the caller owns.
 */
package com.dratavan.erban.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dratavan.erban.ui.widget.ActionSheetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' dialog helper: one dialog at a time (showing another one dismisses the one before):
 * confirmations with OK and cancel, notices with OK only, progress, action sheets and custom views.
 * OK and cancel dismiss the dialog before the listener runs.
 */
public class ConfirmDialog {

    private static final String DEFAULT_OK = "确定";
    private static final String DEFAULT_CANCEL = "取消";

    private final Context mContext;
    /**
     * The dialog this helper last showed, or null after dismissDialog.
     */
    private Dialog mDialog;
    /**
     * Applies only together with cancelable: newDialog sets outside-touch cancelling to cancelable
     * and this flag.
     */
    private boolean mCanceledOnClickOutside = true;

    public ConfirmDialog(Context context) {
        mContext = context;
    }

    /**
     * A bare dialog (no title, see-through window) for setupConfirmDialog to fill.
     */
    public static Dialog createDialog(Context context) {
        // Same window setup as newDialog, but the dialog is neither shown nor tracked; the caller
        // fills it, for example through setupConfirmDialog, and shows it.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Fills the dialog with a confirmation: a null cancel label leaves out the cancel button;
     * showClose adds a close row that dismisses the dialog and runs onClose; dismissOnClick closes the
     * dialog before a button's listener runs.
     */
    public static void setupConfirmDialog(Dialog dialog, String title, CharSequence message,
                                          String okLabel, String cancelLabel, boolean cancelable,
                                          boolean canceledOnTouchOutside, boolean showClose,
                                          OnActionListener listener, OkListener onClose,
                                          boolean dismissOnClick) {
        // A throwaway helper builds the views with the dialog's context; its mDialog decides what
        // the buttons close.
        ConfirmDialog helper = new ConfirmDialog(dialog.getContext());
        LinearLayout panel = helper.panel();
        if (showClose) {
            TextView close = helper.text("×", 18, Color.GRAY);
            close.setId(android.R.id.closeButton);
            close.setGravity(Gravity.END);
            close.setOnClickListener(v -> {
                dialog.dismiss();
                if (onClose != null) {
                    onClose.onOk();
                }
            });
            panel.addView(close);
        }
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = helper.text(title, 17, Color.BLACK);
            titleView.setId(android.R.id.title);
            panel.addView(titleView);
        }
        TextView messageView = helper.text(message, 15, Color.DKGRAY);
        messageView.setId(android.R.id.message);
        panel.addView(messageView);
        // Set before the buttons are built: their handlers call the helper's dismissDialog, which
        // closes this dialog only when dismissOnClick put it here; with null they just call the
        // listener and the dialog stays up.
        helper.mDialog = dismissOnClick ? dialog : null;
        // The listener is an OnActionListener, so its own onCancel runs on the cancel button.
        panel.addView(helper.buttons(okLabel, cancelLabel, listener));
        dialog.setContentView(panel);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setCanceledOnClickOutside(boolean cancel) {
        mCanceledOnClickOutside = cancel;
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public boolean isDialogShowing() {
        // False when nothing was shown, and also when the user closed the dialog by back or
        // outside touch, since only dismissDialog clears mDialog.
        return mDialog != null && mDialog.isShowing();
    }

    public boolean isShowing() {
        return isDialogShowing();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                try {
                    mDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // the window was already gone with its activity
                }
            }
            // Cleared even when the dialog was already closed, so the next show starts fresh.
            mDialog = null;
        }
    }

    public void dismiss() {
        dismissDialog();
    }

    public void dismissWaitingDialog() {
        dismissDialog();
    }

    private int dp(float v) {
        // Converts dp to pixels for this context's density and truncates: 270 dp at density 2.75
        // gives 742.5, kept as 742.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
    }

    private Dialog newDialog(Context context, View content, boolean cancelable) {
        // Closes and forgets the previous dialog first, so no earlier dialog is left on screen
        // with no reference to close it.
        dismissDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        // Outside touches cancel only a cancelable dialog whose helper also allows it; a
        // non-cancelable dialog ignores both back and outside touches.
        dialog.setCanceledOnTouchOutside(cancelable && mCanceledOnClickOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Recorded before show so the buttons' dismissDialog finds it.
        mDialog = dialog;
        dialog.show();
        return dialog;
    }

    private LinearLayout panel() {
        LinearLayout panel = new LinearLayout(mContext);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setMinimumWidth(dp(270));
        panel.setPadding(dp(16), dp(16), dp(16), dp(8));
        return panel;
    }

    private TextView text(CharSequence content, float sizeSp, int color) {
        TextView view = new TextView(mContext);
        view.setText(content);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(8), 0, dp(8));
        return view;
    }

    /**
     * The confirmation all the show methods come to: a null or empty cancel label shows OK only.
     */
    private void show(CharSequence title, CharSequence message, String okLabel, String cancelLabel,
                      boolean cancelable, OkListener listener) {
        LinearLayout panel = panel();
        // An empty or null title leaves out the title row, giving a message-only dialog.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, Color.BLACK);
            titleView.setId(android.R.id.title);
            panel.addView(titleView);
        }
        TextView messageView = text(message, 15, Color.DKGRAY);
        messageView.setId(android.R.id.message);
        panel.addView(messageView);
        panel.addView(buttons(okLabel, cancelLabel, listener));
        newDialog(mContext, panel, cancelable);
    }

    private LinearLayout buttons(String okLabel, String cancelLabel, OkListener listener) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // A null or empty cancel label leaves out the cancel button, and the OK button then takes
        // the whole row through its weight.
        if (!TextUtils.isEmpty(cancelLabel)) {
            TextView cancel = text(cancelLabel, 15, Color.GRAY);
            cancel.setId(android.R.id.button2);
            // Closing first means a listener that opens another dialog through this helper is not
            // closed again by this click.
            cancel.setOnClickListener(v -> {
                dismissDialog();
                if (listener != null) {
                    // For a plain OkListener or ConfirmListener this is the empty default, so
                    // cancel only closes the dialog.
                    listener.onCancel();
                }
            });
            // Zero width with weight 1 splits the row equally between the buttons.
            row.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // An empty OK label falls back to the default one, so the OK button always has text.
        TextView ok = text(TextUtils.isEmpty(okLabel) ? DEFAULT_OK : okLabel, 15, Color.rgb(0x33, 0x99, 0xff));
        ok.setId(android.R.id.button1);
        ok.setOnClickListener(v -> {
            dismissDialog();
            if (listener != null) {
                listener.onOk();
            }
        });
        row.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }

    private static CharSequence join(String[] segments) {
        StringBuilder sb = new StringBuilder();
        for (String s : segments) {
            // Null segments are skipped: {"a", null, "b"} gives "ab".
            if (s != null) sb.append(s);
        }
        return sb;
    }

    // ---- OK and cancel ----

    public void showOkCancelDialog(CharSequence message, ConfirmListener listener) {
        // Untitled, default labels and cancelable; the ConfirmListener and OkListener overloads
        // behave alike.
        show(null, message, DEFAULT_OK, DEFAULT_CANCEL, true, listener);
    }

    public void showOkCancelDialog(CharSequence message, OkListener listener) {
        show(null, message, DEFAULT_OK, DEFAULT_CANCEL, true, listener);
    }

    public void showOkCancelDialog(CharSequence message, boolean cancelable, OkListener listener) {
        show(null, message, DEFAULT_OK, DEFAULT_CANCEL, cancelable, listener);
    }

    public void show(CharSequence message, boolean cancelable, OkListener listener) {
        showOkCancelDialog(message, cancelable, listener);
    }

    public void setContent(CharSequence message, ConfirmListener listener) {
        showOkCancelDialog(message, listener);
    }

    /**
     * Only the OK label is custom; an empty one still falls back to the default.
     */
    public void showOkCancelDialog(CharSequence message, String okLabel, OkListener listener) {
        show(null, message, okLabel, DEFAULT_CANCEL, true, listener);
    }

    /**
     * A null or empty cancelLabel here drops the cancel button, turning this into an OK-only
     * dialog.
     */
    public void showOkCancelDialog(CharSequence message, String okLabel, String cancelLabel, ConfirmListener listener) {
        show(null, message, okLabel, cancelLabel, true, listener);
    }

    public void showOkCancelDialog(String title, CharSequence message, String okLabel, String cancelLabel, ConfirmListener listener) {
        show(title, message, okLabel, cancelLabel, true, listener);
    }

    public void showOkCancelDialog(String title, CharSequence message, String okLabel, String cancelLabel, boolean cancelable, ConfirmListener listener) {
        show(title, message, okLabel, cancelLabel, cancelable, listener);
    }

    public void showOkCancelDialog(String title, CharSequence message, String okLabel, boolean cancelable, ConfirmListener listener) {
        show(title, message, okLabel, DEFAULT_CANCEL, cancelable, listener);
    }

    /**
     * The segments are concatenated into one message with nulls skipped, then shown untitled with
     * the default labels.
     */
    public void showOkCancelDialog(String[] segments, ConfirmListener listener) {
        show(null, join(segments), DEFAULT_OK, DEFAULT_CANCEL, true, listener);
    }

    public void showOkAndCancelDialog(CharSequence message, ConfirmListener listener) {
        showOkCancelDialog(message, listener);
    }

    public void showSegmentedOkCancelDialog(String[] segments, ConfirmListener listener) {
        showOkCancelDialog(segments, listener);
    }

    public void showSegmentedConfirmDialog(String[] segments, ConfirmListener listener) {
        showOkCancelDialog(segments, listener);
    }

    public void showTitledOkCancelDialog(String title, CharSequence message, String okLabel, String cancelLabel, ConfirmListener listener) {
        show(title, message, okLabel, cancelLabel, true, listener);
    }

    public void showSpannedOkCancelDialog(CharSequence message, String okLabel, String cancelLabel, ConfirmListener listener) {
        show(null, message, okLabel, cancelLabel, true, listener);
    }

    public void showSpannedOkCancelDialogCancelable(CharSequence message, String okLabel, String cancelLabel, boolean cancelable, ConfirmListener listener) {
        show(null, message, okLabel, cancelLabel, cancelable, listener);
    }

    public void showOkCancelWithTitleDialog(String title, CharSequence message, String okLabel, String cancelLabel,
                                            boolean cancelable, boolean canceledOnTouchOutside, ConfirmListener listener) {
        // The outside-touch flag is swapped only for this call: newDialog reads it while show
        // runs, and the old value is put back so later dialogs keep the helper's setting.
        boolean previous = mCanceledOnClickOutside;
        mCanceledOnClickOutside = canceledOnTouchOutside;
        show(title, message, okLabel, cancelLabel, cancelable, listener);
        mCanceledOnClickOutside = previous;
    }

    public void showCustomOkCancelDialog(CharSequence message, String okLabel, String cancelLabel, OkListener listener) {
        show(null, message, okLabel, cancelLabel, true, listener);
    }

    /**
     * The showConfirmDialog overloads are the OK-and-cancel dialog under another name.
     */
    public void showConfirmDialog(CharSequence message, ConfirmListener listener) {
        showOkCancelDialog(message, listener);
    }

    public void showConfirmDialog(CharSequence message, OkListener listener) {
        showOkCancelDialog(message, listener);
    }

    public void showConfirmDialog(CharSequence message, boolean cancelable, ConfirmListener listener) {
        showOkCancelDialog(message, cancelable, listener);
    }

    public void showConfirmDialog(CharSequence message, String okLabel, OkListener listener) {
        show(null, message, okLabel, DEFAULT_CANCEL, true, listener);
    }

    public void showConfirmDialog(CharSequence message, String okLabel, ConfirmListener listener) {
        show(null, message, okLabel, DEFAULT_CANCEL, true, listener);
    }

    public void showConfirmDialog(String title, CharSequence message, String okLabel, String cancelLabel, ConfirmListener listener) {
        show(title, message, okLabel, cancelLabel, true, listener);
    }

    /**
     * An invitation: who is invited and the message sent with it, to be confirmed.
     */
    public void showInviteDialog(String fansLevel, String targetName, String message, ConfirmListener listener) {
        // The title is a fixed invitation label followed by targetName; a null name is appended as
        // the text null.
        show("邀请" + targetName, message, DEFAULT_OK, DEFAULT_CANCEL, true, listener);
    }

    public void showConfirm(String title, CharSequence message, String okLabel, String cancelLabel,
                            boolean cancelable, OkListener listener) {
        show(title, message, okLabel, cancelLabel, cancelable, listener);
    }

    // ---- OK only ----

    /**
     * The outcome of a request, with OK only.
     */
    public void showResult(String result) {
        // A null cancel label makes this OK-only; a null listener means OK just closes it.
        show(null, result, DEFAULT_OK, null, true, null);
    }

    public void showOkDialog(CharSequence message, boolean cancelable) {
        show(null, message, DEFAULT_OK, null, cancelable, null);
    }

    public void showOkDialog(CharSequence message, OkListener listener) {
        show(null, message, DEFAULT_OK, null, true, listener);
    }

    public void showOkDialog(CharSequence message, String okLabel, OkListener listener) {
        show(null, message, okLabel, null, true, listener);
    }

    public void showOk(CharSequence message, String okLabel, OkListener listener) {
        showOkDialog(message, okLabel, listener);
    }

    public void showTipDialog(String message) {
        show(null, message, DEFAULT_OK, null, true, null);
    }

    public void showOkDialog(CharSequence message, String okLabel, boolean cancelable, OkListener listener) {
        show(null, message, okLabel, null, cancelable, listener);
    }

    /**
     * The one OK-only variant with a title; an empty title is left out as in every call of show.
     */
    public void showOkDialog(String title, CharSequence message, String okLabel, boolean cancelable, OkListener listener) {
        show(title, message, okLabel, null, cancelable, listener);
    }

    // ---- progress ----

    public void showProgressDialog(Context context) {
        showProgressDialog(context, null, true);
    }

    public void showProgressDialog(Context context, String message) {
        showProgressDialog(context, message, true);
    }

    public void showProgressDialog(Context context, boolean cancelable) {
        showProgressDialog(context, null, cancelable);
    }

    /**
     * Reuses the panel, centered and narrowed to a 120 dp minimum, with a spinner and an optional
     * message; it has no buttons, so only back or outside touch when cancelable, or dismissDialog,
     * closes it.
     */
    public void showProgressDialog(Context context, String message, boolean cancelable) {
        LinearLayout panel = panel();
        panel.setGravity(Gravity.CENTER);
        panel.setMinimumWidth(dp(120));
        // The spinner uses the passed context while the panel and text use the helper's own.
        panel.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = text(message, 14, Color.DKGRAY);
            messageView.setId(android.R.id.message);
            panel.addView(messageView);
        }
        newDialog(context, panel, cancelable);
    }

    public void showLoading(Context context) {
        showProgressDialog(context);
    }

    /**
     * Reports any tracked dialog, not only a progress one.
     */
    public boolean isLoadingShowing() {
        return isDialogShowing();
    }

    /**
     * Acts only on the dialog currently tracked; a later show sets its own flag again.
     */
    public void setDialogCancelable(boolean cancelable) {
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void showLoading(Context context, String message, boolean cancelable) {
        showProgressDialog(context, message, cancelable);
    }

    /**
     * The waiting-dialog methods are the progress dialog under other names; dismissWaitingDialog
     * closes it.
     */
    public void showWaitingDialog(Context context) {
        showProgressDialog(context, null, true);
    }

    public void showWaitingDialog(Context context, String message) {
        showProgressDialog(context, message, true);
    }

    public void showWaitingDialog(Context context, String message, boolean cancelable) {
        showProgressDialog(context, message, cancelable);
    }

    // ---- action sheets ----

    /**
     * A bottom sheet of the items with a cancel row; a tap runs the item's listener and closes it.
     */
    public void showActionSheet(List<? extends ActionSheetItem> items, String cancelLabel) {
        showActionSheet(items, cancelLabel, true);
    }

    public void showActionSheet(List<? extends ActionSheetItem> items, String cancelLabel, boolean cancelable) {
        // Closes the previous dialog as newDialog does, but builds the sheet itself instead of
        // going through newDialog.
        dismissDialog();
        CommonPopupDialog sheet = new CommonPopupDialog(mContext, null,
                items == null ? new ArrayList<>() : new ArrayList<ActionSheetItem>(items), cancelLabel, cancelable);
        sheet.setCancelable(cancelable);
        // Tracked like the other dialogs, so dismissDialog and a later show close it.
        mDialog = sheet;
        sheet.show();
    }

    /**
     * The action-sheet aliases pass cancelable true unless they are given a flag.
     */
    public void showActionSheetDialog(List<? extends ActionSheetItem> items, String cancelLabel) {
        showActionSheet(items, cancelLabel, true);
    }

    public void showActionSheetDialog(List<? extends ActionSheetItem> items, String cancelLabel, boolean cancelable) {
        showActionSheet(items, cancelLabel, cancelable);
    }

    public void showCommonPopupDialog(List<? extends ActionSheetItem> items, String cancelLabel) {
        showActionSheet(items, cancelLabel, true);
    }

    public void showCommonPopupDialog(List<? extends ActionSheetItem> items, String cancelLabel, boolean cancelable) {
        showActionSheet(items, cancelLabel, cancelable);
    }

    // ---- custom views ----

    /**
     * Shows the layout as the dialog's content; the caller finds its views through getDialog().
     */
    public void showCustomDialog(int layoutId) {
        // Inflated with no parent, so the root's layout parameters from the file are not applied;
        // this dialog is always cancelable.
        newDialog(mContext, LayoutInflater.from(mContext).inflate(layoutId, null), true);
    }

    public void showCustomDialog(View view, String okLabel, String cancelLabel, boolean cancelable, ConfirmListener listener) {
        showCustomViewDialog(view, okLabel, cancelLabel, cancelable, listener);
    }

    public void showCustomViewDialog(View view) {
        // A view can have only one parent, so it is detached from any previous one before it
        // becomes the dialog's content; adding it while attached would throw.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        newDialog(mContext, view, true);
    }

    public void showView(View view, String okLabel, String cancelLabel, boolean cancelable, OkListener listener) {
        showCustomViewDialog(view, okLabel, cancelLabel, cancelable, listener);
    }

    public void showCustomViewDialog(View view, String okLabel, String cancelLabel, boolean cancelable, OkListener listener) {
        LinearLayout panel = panel();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The caller's view sits above the button row; labels and listener behave as in the
        // confirmation dialogs.
        panel.addView(view);
        panel.addView(buttons(okLabel, cancelLabel, listener));
        newDialog(mContext, panel, cancelable);
    }

    public interface OkListener {
        void onOk();

        /**
         * Empty by default so OK-only callers need not handle cancel.
         */
        default void onCancel() {
        }
    }

    /**
     * Adds nothing to OkListener; the overloads taking it behave like those taking OkListener.
     */
    public interface ConfirmListener extends OkListener {
    }

    public interface OnActionListener extends OkListener {
        /**
         * Makes onCancel abstract again, so setupConfirmDialog callers must handle the cancel
         * button.
         */
        void onCancel();
    }
}
