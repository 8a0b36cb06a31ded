/*
 * Checks that the granted-permissions page, reached from settings through the permission guide,
 * lists only the permissions the app holds. It lists them again when the page comes back after a
 * permission was revoked. The activity controller keeps the same page across a stop and restart,
 * so the same RecyclerView is read both times.
 */
package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Settings' "personal info and permissions" page, system permissions row: the granted permissions are listed,
 * and coming back after one was revoked lists it no more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrantedPermissionsActivityTest extends ServerTest {

    /** The names that the list's rows show. */
    @SuppressWarnings("unchecked")
    private static String shown(RecyclerView rows) {
        // The rows are built and bound here one by one for every data position instead of being
        // read from the list's laid-out children, so the result does not depend on how many rows
        // fit on screen. Each row's tv_name text is joined with commas; two items give "麦克风,相机".
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < ((BaseQuickAdapter<?, ?>) adapter).getData().size(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            names.append(i > 0 ? "," : "").append(((TextView) row.itemView.findViewById(R.id.tv_name)).getText());
        }
        return names.toString();
    }

    @Test
    public void listsTheGrantedPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the page is opened, so its first listing already has
        // to include both.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        AccountTestSession.logIn(server, "13800000171", "谨慎者");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rly_permission).performClick();
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        guide.findViewById(R.id.tv_system_permission).performClick();
        Intent open = shadowOf(guide).getNextStartedActivity();
        ActivityController<GrantedPermissionsActivity> controller = Robolectric.buildActivity(GrantedPermissionsActivity.class, open).setup();
        RecyclerView rows = controller.get().findViewById(R.id.recycler_view);
        assertEquals("麦克风,相机", shown(rows));

        // The page is paused and stopped before the camera permission is denied, as when the user
        // revokes it elsewhere. It is then brought back to the front so that it has to refresh its
        // list.
        controller.pause().stop();
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        controller.restart().start().resume();
        // The refreshed list may be rebuilt after resume returns, so the check waits until only
        // the microphone is left.
        waitFor(() -> "麦克风".equals(shown(rows)));
    }
}
