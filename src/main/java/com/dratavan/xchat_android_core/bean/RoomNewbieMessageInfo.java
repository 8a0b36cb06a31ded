/*
 * Serializable wrapper around a list of greeting lines, each with a message and a check flag. The
 * list itself has no setter and may be null.
 */
package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 给新人打招呼的话术列表
 */
public class RoomNewbieMessageInfo implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String message;
        private boolean check;

        public String getMessage() {
            return message;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * This is the only setter, so selection state lives on the individual items.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
