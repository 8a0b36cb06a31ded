package com.alibaba.security.realidentity.flow;

import com.alibaba.security.realidentity.oss.ClientException;
import com.alibaba.security.realidentity.oss.ServiceException;
import com.alibaba.security.realidentity.oss.model.OSSRequest;

/**
 * The callback of operation.
 *
 * @param <Request> must extend {@link OSSRequest}.
 */
public interface OssCallback<Request extends OSSRequest, Response extends UploadResponse> {

    /**
     * if succeeded.
     *
     * @param request {@link OSSRequest}.
     * @param result  {@link UploadResponse}.
     */
    void onSuccess(Request request, Response result);

    /**
     * if failed.
     *
     * @param request       {@link OSSRequest}.
     * @param clientExcepion {@link ClientException}: exception by client.
     * @param serviceExcepion   {@link ServiceException}: exception by server.
     */
    void onFailure(Request request, ClientException clientExcepion, ServiceException serviceExcepion);

}
