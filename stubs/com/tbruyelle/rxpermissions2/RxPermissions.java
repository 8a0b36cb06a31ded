// Stand-in for RxPermissions: asks Android for runtime permissions and emits true when all are granted,
// false otherwise. Already granted permissions answer at once; others are asked through a headless fragment.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Checks each permission first; for those still missing it adds or reuses one tagged fragment in
 * the activity's or fragment's manager and waits for that fragment's single answer.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";
    private static final int REQUEST_CODE = 42;

    private final Context context;
    private final Fragment fragment;
    private final FragmentManagerSource managerSource;

    private interface FragmentManagerSource {
        FragmentManager get();
    }

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.context = activity;
        this.fragment = null;
        this.managerSource = activity::getSupportFragmentManager;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.context = null;
        this.managerSource = fragment::getChildFragmentManager;
        this.fragment = fragment;
    }

    private Context context() {
        return context != null ? context : fragment.requireContext();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one value: whether every permission asked is granted. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            // With no permissions at all this emits true, whereas RxPermissions throws
            // IllegalArgumentException for an empty request.
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return requester().ask(missing.toArray(new String[0]));
        });
    }

    private RequestFragment requester() {
        FragmentManager manager = managerSource.get();
        RequestFragment requester = (RequestFragment) manager.findFragmentByTag(TAG);
        if (requester == null) {
            requester = new RequestFragment();
            manager.beginTransaction().add(requester, TAG).commitNow();
        }
        return requester;
    }

    /** Headless fragment that asks the system and hands the answer to the waiting subscriber. */
    public static class RequestFragment extends Fragment {
        private PublishSubject<Boolean> pending;

        Observable<Boolean> ask(String[] permissions) {
            pending = PublishSubject.create();
            PublishSubject<Boolean> subject = pending;
            requestPermissions(permissions, REQUEST_CODE);
            return subject.take(1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
