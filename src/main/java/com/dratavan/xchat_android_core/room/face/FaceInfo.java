/*
 * Face metadata parsed from the config JSON; Lombok @Data generates the accessors, and getFacePath
 * turns a frame number into a file path.
 */
package com.dratavan.xchat_android_core.room.face;

import java.io.File;
import java.io.Serializable;

import lombok.Data;

/**
 * 一个动态表情：图片帧在资源目录下按序号命名（{@code <pinyin>_<序号>.png}）。
 * 动画帧 animationIndexStart~animationIndexEnd，结果帧 resultIndexStart~resultIndexEnd，
 * resultCount 为一次出几个结果（骰子等），为 0 的表情没有结果。nobleId 为使用所需的贵族等级。
 */
@Data
public class FaceInfo implements Serializable {
    private int id;
    private String CNName;
    private String ENName;
    private String pinyin;
    private int faceType;
    private int displayType;
    private int iconImageIndex;
    private int animationIndexStart;
    private int animationIndexEnd;
    private int animationDuration;
    private int repeatCount;
    private int resultIndexStart;
    private int resultIndexEnd;
    private int resultCount;
    private int resultDuration;
    private int nobleId;
    private boolean luckFace;
    private boolean nobleFace;
    /** 表情资源解压后的目录，由 DynamicFaceModel 填入 */
    private transient String folderPath;

    /**
     * Builds folder/pinyin_index.png. For example, folder .../face/3, pinyin dice and index 5 give
     * .../face/3/dice_5.png, so folderPath must be set first.
     */
    public String getFacePath(int index) {
        return folderPath + File.separator + pinyin + "_" + index + ".png";
    }
}
