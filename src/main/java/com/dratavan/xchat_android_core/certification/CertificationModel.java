/*
 * Process-wide singleton, built lazily by a holder class on the first get() call, that keeps one
 * certification type in memory for the ICertificationModel getter and setter. The field starts at
 * 0, which equals CER_TYPE_NONE, until it is set. The public AUDIT_* and CER_TYPE_* constants name
 * the integer codes that callers pass and compare; the setter stores any value without checking
 * it.
 */
package com.dratavan.xchat_android_core.certification;

import com.dratavan.xchat_android_core.base.BaseModel;

public class CertificationModel extends BaseModel implements ICertificationModel {
    private int certificationType;

    public static final int AUDIT_IN_AUDIT = 0;
    public static final int AUDIT_FAIL = 1;
    public static final int AUDIT_PASS = 2;
    public static final int AUDIT_NOT = -1;
    public static final int AUDIT_EXCEPTION = -2;

    public static final int CER_TYPE_NONE = 0;
    public static final int CER_TYPE_FORCE = 1;
    public static final int CER_TYPE_GUIDE = 2;

    private static final class Helper {
        public static final CertificationModel INSTANCE = new CertificationModel();
    }

    public static CertificationModel get() {
        return Helper.INSTANCE;
    }

    private CertificationModel() {
    }

    @Override
    public int getCertificationType() {
        return certificationType;
    }

    @Override
    public void setCertificationType(int certificationType) {
        this.certificationType = certificationType;
    }
}
