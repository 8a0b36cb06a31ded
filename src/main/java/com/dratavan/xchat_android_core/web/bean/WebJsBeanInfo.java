/*
 * Serializable bean for data a web page passes to the app through JavaScript: a type number and a
 * DataBean with share title, text, image and links. It has only getters, so values arrive solely
 * through reflection-based parsing or Java deserialization.
 */
package com.dratavan.xchat_android_core.web.bean;

import java.io.Serializable;

/**
 * 网页通过 JS 交给应用的数据（分享网页等）
 */
public class WebJsBeanInfo implements Serializable {

    private int type;
    /**
     * DataBean is Serializable too, because Java serialization of this object also writes the
     * nested value and would fail with NotSerializableException otherwise.
     */
    private DataBean data;

    public int getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * 网页分享的内容；showUrl 为分享出去的链接，QQ 与微信可各有自己的链接
     */
    public static class DataBean implements Serializable {
        private String title;
        private String desc;
        private String imgUrl;
        private String link;
        private String showUrl;
        private String showUrlQq;
        private String showUrlWx;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLink() {
            return link;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public String getShowUrlQq() {
            return showUrlQq;
        }

        public String getShowUrlWx() {
            return showUrlWx;
        }
    }
}
