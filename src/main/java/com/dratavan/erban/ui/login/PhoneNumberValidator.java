/*
 * Accepts any non-empty phone number and fails only on empty input, setting the message that
 * getErrorMessage returns. Length checks are left to callers.
 */
package com.dratavan.erban.ui.login;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class PhoneNumberValidator {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean validate(@NonNull CharSequence phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneNumber.charAt(0);
            return true;
        }

        errorMessage = "手机号不能为空！";
        return false;
    }
}
