/*
 * Clears references from the system InputMethodManager to views of a context that is being
 * destroyed, using reflection on its internal view fields. It acts only from API 19 to 23
 * inclusive, and only when the context returns the service.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * 通过反射清除InputMethodManager中仍指向目标Context的View引用
 */
public class InputMethodLeakFix {

    public static void clearImmReferences(Context destContext) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return;
        }
        if (destContext == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // Fields are tried in this order. A field holding a View of destContext is nulled, one
        // holding null or a non-View is passed over, and a View of any other context stops the
        // loop.
        String[] strategy = {"mCurRootView", "mServedView", "mNextServedView"};
        for (int i = 0; i < strategy.length; i++) {
            String reflectField = strategy[i];
            try {
                Field declaredField = inputMethodManager.getClass().getDeclaredField(reflectField);
                // The fields are not public, so access must be granted before get and set.
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                }
                Object obj_get = declaredField.get(inputMethodManager);
                if (obj_get != null && obj_get instanceof View) {
                    View view = (View) obj_get;
                    if (view.getContext() == destContext) {// 被InputMethodManager持有引用的context是想要目标销毁的
                        declaredField.set(inputMethodManager, null); //置空，破坏掉path to gc节点
                    } else {
                        // 不是目标Context，不再处理后续字段
                        break;
                    }
                }
            } catch (Throwable t) {
                // A missing field or failed access is printed, and the next name is tried.
                t.printStackTrace();
            }
        }
    }
}
