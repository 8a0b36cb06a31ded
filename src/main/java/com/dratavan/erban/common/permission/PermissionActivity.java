/*
 * A base activity that checks the given permissions and either runs the listener at once or
 * requests the missing ones, keeping the listener and reason until onRequestPermissionsResult
 * either runs it or shows the reason.
 */
package com.dratavan.erban.common.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Asks for run-time permissions before an action: the listener runs at once when they are all
 * granted, or after the user grants them; a refusal shows the reason given.
 */
public class PermissionActivity extends RxAppCompatActivity {

    private static final int REQUEST_CODE = 0x7e10;

    /**
     * Only one request is pending at a time: calling checkPermission again before the result
     * replaces the listener and reason.
     */
    private PermissionGrantedListener mPendingListener;
    private int mPendingReason;

    public void checkPermission(PermissionGrantedListener listener, int reasonResId, String... permissions) {
        boolean granted = true;
        // An empty permission list leaves granted true, so the listener runs straight away.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
            return;
        }
        mPendingListener = listener;
        mPendingReason = reasonResId;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The listener is taken and cleared before it runs, so a repeated result for the same code
        // cannot run it twice.
        PermissionGrantedListener listener = mPendingListener;
        mPendingListener = null;
        // An empty result array, which the system gives when the request is interrupted, counts as
        // refused; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (listener != null) {
                listener.onPermissionGranted();
            }
        } else if (mPendingReason != 0) {
            ToastUtils.showToastRes(mPendingReason);
        }
    }

    public interface PermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface CheckPermListener extends PermissionGrantedListener {
    }
}
