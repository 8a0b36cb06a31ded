package com.dratavan.erban.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.setting.bean.PermissionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The system permissions the app asks for at run time: which of them the user has granted, and
 * the way to the system's settings page of the app where they are changed.
 */
public class PermissionUtils {

    private static final PermissionUtils INSTANCE = new PermissionUtils();

    private final List<PermissionEntity> permissions = new ArrayList<>();

    private PermissionUtils() {
        permissions.add(new PermissionEntity(Manifest.permission.RECORD_AUDIO, "麦克风",
                "用于语音房上麦说话、录制声音", R.drawable.ic_permission_granted));
        permissions.add(new PermissionEntity(Manifest.permission.CAMERA, "相机",
                "用于拍摄头像、照片和实名认证", R.drawable.ic_permission_granted));
        permissions.add(new PermissionEntity(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储",
                "用于选择、保存图片和缓存文件", R.drawable.ic_permission_granted));
        permissions.add(new PermissionEntity(Manifest.permission.ACCESS_FINE_LOCATION, "位置",
                "用于展示所在城市和附近的人", R.drawable.ic_permission_granted));
    }

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The app's permissions that are granted now, in a fixed order.
     */
    public List<PermissionEntity> getGrantedPermissions(Context context) {
        List<PermissionEntity> granted = new ArrayList<>();
        for (PermissionEntity entity : permissions) {
            if (ContextCompat.checkSelfPermission(context, entity.getPermission()) == PackageManager.PERMISSION_GRANTED) {
                granted.add(entity);
            }
        }
        return granted;
    }

    /**
     * Opens the system's details page of this app, where its permissions are granted or revoked.
     */
    public void openSystemSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
