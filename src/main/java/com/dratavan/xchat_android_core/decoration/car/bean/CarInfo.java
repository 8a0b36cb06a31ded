package com.dratavan.xchat_android_core.decoration.car.bean;

import com.dratavan.xchat_android_core.decoration.bean.BaseDecoration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A car (mount): its picture, the entry effect and view, and for one the user owns, whether it is
 * used, its status (1 valid) and the days left.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CarInfo extends BaseDecoration implements Serializable {
    public static final String CAR_NAME = "carName";
    public static final String CAR_EFFECT = "carEffect";
    public static final String CAR_VIEW_URL = "carViewUrl";
    public static final String CAR_OTHER_VIEW_TYPE = "carOtherViewType";

    private int carId;
    private String name;
    private String pic;
    private String effect;
    private String viewUrl;
    private int otherViewType;
    private int status;
    private int remainingDay;
    private int labelType;
    /** 1 when the car is in use. */
    private int using;

    public boolean isUsing() {
        return using == 1;
    }

    @Override
    public int getDecorationId() {
        return carId;
    }

    @Override
    public String getName() {
        return name;
    }

    public Map<String, Object> toMap(Map<String, Object> map, CarInfo carInfo) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put(CAR_NAME, carInfo.getName());
        map.put(CAR_EFFECT, carInfo.getEffect());
        map.put(CAR_VIEW_URL, carInfo.getViewUrl());
        map.put(CAR_OTHER_VIEW_TYPE, carInfo.getOtherViewType());
        return map;
    }
}
