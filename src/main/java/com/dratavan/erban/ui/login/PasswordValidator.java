/*
 * Accepts a password only if it is non-empty and 6 to 16 characters long inclusive. For example, 5
 * characters fail with the length message and 16 pass. On failure, getErrorMessage returns the
 * reason.
 */
package com.dratavan.erban.ui.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class PasswordValidator {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean validate(@NonNull String password) {
        if (!TextUtils.isEmpty(password)) {
            if (16 >= password.length() && password.length() >= 6) {
                return true;
            }
            errorMessage = "密码长度6-16个字符";
            return false;
        }

        errorMessage = "密码不能为空！";
        return false;
    }
}
