package com.dratavan.xchat_android_core.certification;

import com.dratavan.xchat_android_core.base.IModel;

/**
 * Stores which certification flow applies to the current user.
 */
public interface ICertificationModel extends IModel {
    /**
     * 认证类型 {@link CertificationModel#CER_TYPE_NONE,CertificationModel#CER_TYPE_FORCE,CertificationModel#CER_TYPE_GUIDE}
     *
     * @return 认证类型
     */
    int getCertificationType();

    /**
     * 设置认证类型
     *
     * @param certificationType 认证类型
     */
    void setCertificationType(int certificationType);
}
