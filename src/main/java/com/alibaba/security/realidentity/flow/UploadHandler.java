/*
 * Contract for uploading a file model under given config params, with results reported through an
 * ActionCallback. release takes an Object.
 */
package com.alibaba.security.realidentity.flow;

import com.alibaba.security.realidentity.upload.UploadFileConfigParams;
import com.alibaba.security.realidentity.upload.UploadFileModel;

public interface UploadHandler {

    Object upload(UploadFileConfigParams uploadFileConfigParams, UploadFileModel model, ActionCallback callback);

    void release(Object object);
}
