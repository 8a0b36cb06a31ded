/*
 * Serializable holder for a list of HomeRoom entries, with Lombok accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeMoreData implements Serializable {
    
    private List<HomeRoom> rooms;
}
