/*
 * Uploads a local file as a multipart POST and hands back an RxJava Single. uploadFile(String)
 * builds a File and defers to uploadFile(File); that method and uploadFileReturnImageInfo return
 * an error Single for a missing file before any request is made. Otherwise the file is wrapped by
 * part() and the reply passes through RxHelper.handleBeanData and then handleSchAndExce.
 */
package com.dratavan.xchat_android_core.file;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.io.File;

import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Uploads a local file (picture or voice) to the server's file store; the answer is the file's
 * url, or for a picture of a dynamic its url with its size and format.
 */
public final class FileModel extends BaseModel {

    /**
     * Created eagerly when the class loads, so get() needs no locking or null check.
     */
    private static final FileModel INSTANCE = new FileModel();

    private final Api api;

    public static FileModel get() {
        return INSTANCE;
    }

    private FileModel() {
        api = RetrofitServiceFactory.create(Api.class);
    }

    public Single<String> uploadFile(String path) {
        // A null path fails with the same 文件不存在 error as a missing file, instead of the
        // NullPointerException that new File(null) would throw.
        if (path == null) {
            return Single.error(new Throwable("文件不存在"));
        }
        return uploadFile(new File(path));
    }

    public Single<String> uploadFile(File file) {
        // Checked before the request is built, so a missing file yields an error without any
        // network call.
        if (file == null || !file.exists()) {
            return Single.error(new Throwable("文件不存在"));
        }
        // handleBeanData turns the Single<ServiceResult<String>> from the Api into the
        // Single<String> this method returns.
        return api.upload(part(file))
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<DynamicMedia> uploadFileReturnImageInfo(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.exists()) {
            return Single.error(new Throwable("文件不存在"));
        }
        return api.uploadImage(part(file))
                .compose(RxHelper.<DynamicMedia>handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    private static MultipartBody.Part part(File file) {
        // Every file is labelled application/octet-stream whatever its content; its own name
        // becomes the part's filename, under the form field file for both endpoints.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }

    private interface Api {
        @Multipart
        @POST("/file/upload")
        Single<ServiceResult<String>> upload(@Part MultipartBody.Part file);

        @Multipart
        @POST("/file/upload/image")
        Single<ServiceResult<DynamicMedia>> uploadImage(@Part MultipartBody.Part file);
    }
}
