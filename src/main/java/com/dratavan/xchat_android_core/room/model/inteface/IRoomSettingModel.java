/*
 * Declares room settings calls: reading room info through a CallBack, updating room settings with
 * the RoomInfo emitted by a Single, and listing setting tags by type.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

import io.reactivex.Single;

import java.util.List;

public interface IRoomSettingModel extends IModel {
    void requestRoomInfoFromService(String roomUid, final CallBack<RoomInfo> callback);

    /**
     * Room settings go in as a flat list of fields: title, background, topic, tag, live type,
     * password, open flag and chat mode, with the room id as a long.
     */
    Single<RoomInfo> updateRoomInfo(String title,
                                    String background,
                                    String topic,
                                    String roomTag,
                                    int live_type,
                                    long roomId,
                                    String pwd,
                                    boolean isOpen,
                                    int chatMode);

    /**
     * Takes the same nine arguments as updateRoomInfo, in the same order, behind a leading id; the
     * room id stays a separate long.
     */
    Single<RoomInfo> updateByAdmin(long id,
                                   String title,
                                   String background,
                                   String topic,
                                   String roomTag,
                                   int live_type,
                                   long roomId,
                                   String pwd,
                                   boolean isOpen,
                                   int chatMode);
    Single<List<RoomSettingTabInfo>> requestTagAll(String type);
}
