package com.dratavan.erban.ui.setting.bean;

import androidx.annotation.DrawableRes;

/**
 * One system permission as the granted-permissions list shows it: the name users know it by,
 * what the app uses it for, and its icon.
 */
public class PermissionEntity {

    private final String permission;
    private final String alias;
    private final String description;
    @DrawableRes
    private final int icon;

    public PermissionEntity(String permission, String alias, String description, @DrawableRes int icon) {
        this.permission = permission;
        this.alias = alias;
        this.description = description;
        this.icon = icon;
    }

    public String getPermission() {
        return permission;
    }

    public String getAlias() {
        return alias;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }
}
