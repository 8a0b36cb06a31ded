/*
 * A category of worlds: its type name and the worlds filed under it.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import java.util.List;
import lombok.Data;

@Data
public class MiniWorldCategoryInfo {

    private long id;
    private String typeName;
    private List<MiniWorldInfo> worlds;
}
