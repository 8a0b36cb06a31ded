/*
 * Base for upload handlers that keeps the caller's Context. It also offers a static helper that
 * records the end of a file upload as a track log through the TrackRecorder singleton.
 */
package com.alibaba.security.realidentity.flow;

import android.content.Context;

import com.alibaba.security.common.track.model.TrackLog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rpsdk.common.base.util.helper.JsonUtil;

public abstract class AbstractUploadHandler implements UploadHandler {
    /**
     * Context.
     */
    protected Context context;

    public AbstractUploadHandler(Context context) {
        this.context = context;
    }

    /**
     * 上报OSS上传文件结束日志
     *
     * @param fileName 文件名称
     * @param fileType 文件类型
     * @param ossUrl   OSS上传返回的URL
     * @param code     错误码
     * @param msg      错误信息
     */
    public static void reportOssUploadEnd(String fileName, String fileType, String ossUrl, String code, String msg, long milliSeconds) {
        // The file details and the outcome are built as two maps, each serialized to JSON and
        // passed with the elapsed milliseconds to the log factory. The values are Serializable
        // because Strings and a Long share one map. fileLength is always recorded as -1.
        Map<String, Serializable> uploadInfoMap = new HashMap<String, Serializable>();
        uploadInfoMap.put("fileName", fileName);
        uploadInfoMap.put("fileType", fileType);
        uploadInfoMap.put("fileLength", -1L); // 暂未获取
        Map<String, String> resultMap = new HashMap<String, String>();
        resultMap.put("ossUrl", ossUrl);
        resultMap.put("errorCode", code);
        resultMap.put("errorMsg", msg);
        TrackLog log = TrackLog.createOssUploadFileEndLog(JsonUtil.toJson(uploadInfoMap), JsonUtil.toJson(resultMap),
                milliSeconds);
        TrackRecorder.Holder.getInstance().record(log);
    }

}
