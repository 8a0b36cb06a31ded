/*
 * Lombok beans for the name plate answer: a list of plates, each with expiry and use flags.
 */
package com.dratavan.xchat_android_core.decoration.nameplate.bean;

import java.util.List;

import lombok.Data;

@Data
public class NamePlateInfo {
    private List<NameplateListBean> nameplateList;

    @Data
    public static class NameplateListBean {
        private int id;
        private String nameplateName;
        private String nameplateImage;
        private String word;
        private int expireDays;
        private boolean isExpired;
        private boolean using;

        /**
         * Lombok already generates isExpired(); this adds isIsExpired(), which reads the same
         * field.
         */
        public boolean isIsExpired() {
            return isExpired;
        }
    }
}
