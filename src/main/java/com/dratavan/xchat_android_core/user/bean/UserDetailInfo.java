/*
 * Serializable response holder for a user's detail data: a numeric code and a message wrap a
 * DataBean, which carries profile fields plus lists of dynamic posts, gift-wall entries and
 * private photos. Every accessor is hand-written and stores or returns the given reference as is,
 * with no copying or null checks. UserGiftWallBean implements MultiItemEntity so that a multi-type
 * list adapter can tell gift entries from empty placeholders through getItemType.
 */
package com.dratavan.xchat_android_core.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;

import java.io.Serializable;
import java.util.List;

public class UserDetailInfo implements Serializable {

    /**
     * Stored next to data with no check between them; the class never inspects code, so any
     * decision to ignore data for a given code rests with the caller.
     */
    private int code;
    /**
     * Stays null until setData runs or a deserializer fills it, so getData can return null.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Implements Serializable because the outer class holds it in a field; under Java
     * serialization a non-serializable value there would make writing the outer object fail with
     * NotSerializableException. The nested bean classes below implement it for the same reason.
     */
    public static class DataBean implements Serializable {

        /**
         * Held as an int here, while roomUid below is a long; any conversion between the two is
         * left to callers.
         */
        private int uid;
        private int erbanNo;
        private String nick;
        private UserLevelVoBean userLevelVo;
        private int fansNum;
        private String nameplateWord;
        private String nameplatePic;
        private long roomUid;
        private long birth;
        /**
         * Like the other two lists, this one is stored and returned by reference and is null until
         * set, so a caller that edits the returned list also changes this object's state.
         */
        private List<PrivatePhotoBean> privatePhoto;

        public long getBirth() {
            return birth;
        }

        /**
         * Reads a field declared further down; Java allows method bodies to refer to fields
         * declared later, so their order within the class does not matter.
         */
        public List<WorldDynamicBean> getDynamicInfo() {
            return dynamicInfo;
        }

        public List<UserGiftWallBean> getUserGiftWall() {
            return userGiftWall;
        }

        /**
         * Each defaults to null, so callers that iterate getDynamicInfo or getUserGiftWall must
         * handle a missing list.
         */
        private List<WorldDynamicBean> dynamicInfo;
        private List<UserGiftWallBean> userGiftWall;

        public int getUid() {
            return uid;
        }

        public int getErbanNo() {
            return erbanNo;
        }

        public String getNick() {
            return nick;
        }

        public UserLevelVoBean getUserLevelVo() {
            return userLevelVo;
        }

        public int getFansNum() {
            return fansNum;
        }

        public String getNameplateWord() {
            return nameplateWord;
        }

        public String getNameplatePic() {
            return nameplatePic;
        }

        public long getRoomUid() {
            return roomUid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setUserLevelVo(UserLevelVoBean userLevelVo) {
            this.userLevelVo = userLevelVo;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setNameplateWord(String nameplateWord) {
            this.nameplateWord = nameplateWord;
        }

        public void setNameplatePic(String nameplatePic) {
            this.nameplatePic = nameplatePic;
        }

        public void setRoomUid(long roomUid) {
            this.roomUid = roomUid;
        }

        public void setDynamicInfo(List<WorldDynamicBean> content) {
            this.dynamicInfo = content;
        }

        public void setBirth(long birth) {
            this.birth = birth;
        }

        public List<PrivatePhotoBean> getPrivatePhoto() {
            return privatePhoto;
        }

        public void setPrivatePhoto(List<PrivatePhotoBean> privatePhoto) {
            this.privatePhoto = privatePhoto;
        }

        public void setUserGiftWall(List<UserGiftWallBean> userGiftWall) {
            this.userGiftWall = userGiftWall;
        }

        /**
         * Carries two parallel tracks, exper and charm, each with its own seq, group, name, URL
         * and amount; the class only stores them and derives nothing from one field to another.
         */
        public static class UserLevelVoBean implements Serializable {

            private int experLevelSeq;
            private int charmLevelSeq;
            private String charmUrl;
            private String experLevelGrp;
            private String experUrl;
            private String charmLevelGrp;
            private String charmLevelName;
            private int experAmount;
            private int charmAmount;
            private String experLevelName;

            public int getExperLevelSeq() {
                return experLevelSeq;
            }

            public int getCharmLevelSeq() {
                return charmLevelSeq;
            }

            public String getCharmUrl() {
                return charmUrl;
            }

            public String getExperLevelGrp() {
                return experLevelGrp;
            }

            public String getExperUrl() {
                return experUrl;
            }

            public String getCharmLevelGrp() {
                return charmLevelGrp;
            }

            public String getCharmLevelName() {
                return charmLevelName;
            }

            public int getExperAmount() {
                return experAmount;
            }

            public int getCharmAmount() {
                return charmAmount;
            }

            public String getExperLevelName() {
                return experLevelName;
            }

            public void setExperLevelSeq(int experLevelSeq) {
                this.experLevelSeq = experLevelSeq;
            }

            public void setCharmLevelSeq(int charmLevelSeq) {
                this.charmLevelSeq = charmLevelSeq;
            }

            public void setCharmUrl(String charmUrl) {
                this.charmUrl = charmUrl;
            }

            public void setExperLevelGrp(String experLevelGrp) {
                this.experLevelGrp = experLevelGrp;
            }

            public void setExperUrl(String experUrl) {
                this.experUrl = experUrl;
            }

            public void setCharmLevelGrp(String charmLevelGrp) {
                this.charmLevelGrp = charmLevelGrp;
            }

            public void setCharmLevelName(String charmLevelName) {
                this.charmLevelName = charmLevelName;
            }

            public void setExperAmount(int experAmount) {
                this.experAmount = experAmount;
            }

            public void setCharmAmount(int charmAmount) {
                this.charmAmount = charmAmount;
            }

            public void setExperLevelName(String experLevelName) {
                this.experLevelName = experLevelName;
            }
        }

        /**
         * Implements MultiItemEntity from the com.chad adapter library, so an adapter built on it
         * picks a view type for each entry from getItemType.
         */
        public static class UserGiftWallBean implements MultiItemEntity, Serializable {
            /**
             * These are the two values getItemType reports unless setItemType is given some other
             * int.
             */
            public static final int TYPE_NORMAL = 1;
            public static final int TYPE_EMPTY = 0;
            private int uid;
            private int giftId;
            private String giftName;
            private int giftPrice;
            private String picUrl;
            private int reciveCount;
            /**
             * Starts as TYPE_NORMAL for every new instance, and only setItemType changes it. For
             * example, new UserGiftWallBean() followed by setItemType(TYPE_EMPTY) makes
             * getItemType return 0.
             */
            private int itemType = TYPE_NORMAL;


            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setReciveCount(int reciveCount) {
                this.reciveCount = reciveCount;
            }

            public int getUid() {
                return uid;
            }

            public int getGiftId() {
                return giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getGiftPrice() {
                return giftPrice;
            }

            public void setGiftPrice(int giftPrice) {
                this.giftPrice = giftPrice;
            }

            public int getReciveCount() {
                return reciveCount;
            }

            @Override
            public int getItemType() {
                // Returns the stored field rather than a value derived from the gift data, so an
                // entry that has a gift id still reports TYPE_EMPTY if it was set that way.
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }
        }

        public static class PrivatePhotoBean implements Serializable {
            private String photoUrl;
            /**
             * The accessors drop the field's prefix differently: isReview() reads it and
             * setReview(boolean) writes it.
             */
            private boolean isReview;
            /**
             * Kept exactly as received; no method here orders the photo list by this number.
             */
            private int seqNo;

            public String getPhotoUrl() {
                return photoUrl;
            }

            public boolean isReview() {
                return isReview;
            }

            public int getSeqNo() {
                return seqNo;
            }

            public void setPhotoUrl(String photoUrl) {
                this.photoUrl = photoUrl;
            }

            public void setReview(boolean review) {
                isReview = review;
            }

            public void setSeqNo(int seqNo) {
                this.seqNo = seqNo;
            }
        }
    }
}
