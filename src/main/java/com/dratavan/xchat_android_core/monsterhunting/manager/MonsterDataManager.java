/*
 * Keeps monster state in one lazily created shared instance. It holds a map from room uid to
 * MonsterInfo, and a separately set list of MonsterInitInfo. The map is a Hashtable, so each
 * single get or put is synchronized. getCurrentRoomMonsterInfo takes the uid of
 * AvRoomDataManager's current room and looks it up in that map.
 */
package com.dratavan.xchat_android_core.monsterhunting.manager;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInfo;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInitInfo;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class MonsterDataManager {
    private static MonsterDataManager mInstance;
    private MonsterInfo monsterInfo;
    private volatile Map<Long, MonsterInfo> monsterInfoMap = new Hashtable<>();
    private List<MonsterInitInfo> list;

    /**
     * Creates the instance on the first call and checks again inside the class lock, so two
     * callers racing at startup end up sharing one instance.
     */
    public static MonsterDataManager get() {
        if (mInstance == null) {
            synchronized (MonsterDataManager.class) {
                if (mInstance == null) {
                    mInstance = new MonsterDataManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null when no room is current, and also when nothing was stored for the current
     * room's uid.
     */
    public MonsterInfo getCurrentRoomMonsterInfo() {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return null;

        }
        return getMonsterInfo(AvRoomDataManager.get().mCurrentRoomInfo.getUid());
    }

    public MonsterInfo getMonsterInfo(long roomUid) {
        return monsterInfoMap.get(roomUid);
    }

    public void setMonsterInfo(long roomUid, MonsterInfo monsterInfo) {
        monsterInfoMap.put(roomUid, monsterInfo);
    }

    public List<MonsterInitInfo> getList() {
        return list;
    }

    public void setList(List<MonsterInitInfo> list) {
        this.list = list;
    }
}
