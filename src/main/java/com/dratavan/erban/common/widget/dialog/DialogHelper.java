package com.dratavan.erban.common.widget.dialog;

/**
 * What a confirm listener does on cancel when it does nothing of its own: the listeners' cancel
 * hands itself here.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static void handleCancel(ConfirmDialog.OkListener listener) {
        // the dialog is already dismissed before the listener is told; nothing more to do
    }

    public static void onCancel(ConfirmDialog.OkListener listener) {
        handleCancel(listener);
    }

    public static void cancel(ConfirmDialog.OkListener listener) {
        handleCancel(listener);
    }

    public static void dismiss(ConfirmDialog.OkListener listener) {
        handleCancel(listener);
    }

    public static void dismissDialog(ConfirmDialog.OkListener listener) {
        handleCancel(listener);
    }

    public static void defaultOnCancel(ConfirmDialog.OkListener listener) {
        handleCancel(listener);
    }

    public static void callDefaultOnCancel(ConfirmDialog.OkListener listener) {
        handleCancel(listener);
    }
}
