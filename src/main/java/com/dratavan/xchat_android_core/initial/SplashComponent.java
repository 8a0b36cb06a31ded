/*
 * Serializable splash-screen description with picture, link and type. InitialModel saves it to
 * DemoCache and downloads pict as the image. getLocalSplashVo returns it only once that image
 * exists as a local file.
 */
package com.dratavan.xchat_android_core.initial;

import java.io.Serializable;

/**
 * <p> 显示闪屏图片信息 </p>
 *
 */

public class SplashComponent implements Serializable {
    private String pict;
    private String link;
    private int type;

    public String getLink() {
        return link;
    }

    public String getPict() {
        return pict;
    }

    public int getType() {
        return type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPict(String pict) {
        this.pict = pict;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SplashComponent{" +
                "pict='" + pict + '\'' +
                ", link='" + link + '\'' +
                ", type=" + type +
                '}';
    }
}
