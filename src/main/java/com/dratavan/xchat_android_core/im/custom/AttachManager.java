package com.dratavan.xchat_android_core.im.custom;

import android.util.SparseArray;

import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

/**
 * Attachment classes that other modules register for a first-level type. CustomAttachParser asks
 * here before its own table, so a registered class wins for its type.
 */
public class AttachManager {

    private static final SparseArray<Class<? extends CustomAttachment>> attachments = new SparseArray<>();

    public static void register(int first, Class<? extends CustomAttachment> clazz) {
        attachments.put(first, clazz);
    }

    public static CustomAttachment create(int first, int second) {
        Class<? extends CustomAttachment> clazz = attachments.get(first);
        if (clazz == null) {
            return null;
        }
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            try {
                return clazz.getDeclaredConstructor(int.class, int.class).newInstance(first, second);
            } catch (Exception ex) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
