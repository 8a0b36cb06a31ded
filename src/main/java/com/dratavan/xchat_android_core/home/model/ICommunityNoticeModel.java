/*
 * Declares two Single-returning notice operations: getMsg pages by uid, a nullable Long id and a
 * page size, while clear takes only a uid.
 */
package com.dratavan.xchat_android_core.home.model;

import com.dratavan.xchat_android_core.community.bean.CommunityNoticeInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import io.reactivex.Single;

import java.util.List;

public interface ICommunityNoticeModel extends Presenter {
    Single<List<CommunityNoticeInfo>> getMsg(long uid, Long id, int pageSize);
    Single<String> clear(long uid);
}
