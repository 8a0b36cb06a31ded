/*
 * Holds three LiveData streams for a gift-value display (value, show flag and headwear id) and the
 * observers attached to them, so those observers can be detached later. Each update method sets a
 * new value only when it differs from the current one, so observers are not notified again for a
 * repeat.
 */
package com.dratavan.xchat_android_core.room.giftvalue.bean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 数据 简单封装 livedata
 */
@Data
@NoArgsConstructor
public class GiftValueData {
    //用于记录添加的观察者，移除的时候使用
    private Observer<Boolean> showObserver;
    private Observer<Long> valueObserver;
    private Observer<Integer> headWearObserver;

    private MutableLiveData<Long> ldValue = new MutableLiveData<>();
    private MutableLiveData<Boolean> ldShow = new MutableLiveData<>();
    private MutableLiveData<Integer> ldHeadWear = new MutableLiveData<>();

    {
        // Seeds every stream at construction. Because setValue is used here, the object must be
        // created on the main thread, and the show flag copies the room's setting at that moment.
        ldValue.setValue(0L);
        ldShow.setValue(AvRoomDataManager.get().isShowGiftValue());
        ldHeadWear.setValue(0);
    }


    public void updateValue(long giftValue) {
        // Recreated if it was set to null, for example through the Lombok setter.
        if (ldValue == null) {
            ldValue = new MutableLiveData<>();
        }
        // For example, while holding 5, updateValue(5) does nothing and updateValue(7) dispatches
        // 7. The primitive on the left makes the comparison numeric, not by reference.
        if (ldValue.getValue() == null) {
            ldValue.setValue(giftValue);
        } else if (giftValue != ldValue.getValue()) {
            ldValue.setValue(giftValue);
        }

    }

    public void updateShow(boolean show) {
        if (ldShow == null) {
            ldShow = new MutableLiveData<>();
        }
        if (ldShow.getValue() == null) {
            ldShow.setValue(show);
        } else if (show != ldShow.getValue()) {
            ldShow.setValue(show);
        }

    }

    public void updateHeadWear(int headWearId) {
        if (ldHeadWear == null) {
            ldHeadWear = new MutableLiveData<>();
        }
        if (ldHeadWear.getValue() == null) {
            ldHeadWear.setValue(headWearId);
        } else if (headWearId != ldHeadWear.getValue()) {
            ldHeadWear.setValue(headWearId);
        }
    }

    public void removeObserver() {
        if (showObserver != null) {
            ldShow.removeObserver(showObserver);
            // Cleared so that a second removeObserver call skips this stream.
            showObserver = null;
        }

        if (valueObserver != null) {
            ldValue.removeObserver(valueObserver);
            valueObserver = null;
        }

        if (headWearObserver != null) {
            ldHeadWear.removeObserver(headWearObserver);
            headWearObserver = null;
        }
    }

}
