/*
 * Holds one block of data: a title, a type number, a maximum count and a list of room entries.
 * Each entry is a DataBean, which may carry one RoomGameBean. None of the classes has logic of its
 * own; every member is a plain getter or setter over a private field, so values come only from
 * whoever fills the object. Fields never set keep Java defaults of zero, false or null, and the
 * list and the nested object are shared by reference, not copied.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.util.List;

/**
 * The class has only the implicit no-argument constructor, so a new instance starts with a null
 * title and data list and a zero type and maxNum until the setters run.
 */
public class Test {

    private String title;
    private int type;
    /**
     * Stays null until setData is called, since nothing here creates an empty list, so readers
     * must handle null.
     */
    private List<DataBean> data;

    public int getMaxNum() {
        return maxNum;
    }

    private int maxNum;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns the same list object that was passed to setData, so adding or removing entries
     * through it changes this holder's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the caller's list as it is, with no copy and no null check, so later changes to that
     * list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }


    /**
     * This is a static nested class, so entries can be built without an outer Test instance; each
     * element of the data list is one of these.
     */
    public static class DataBean {

        private String backPic;
        private String badge;
        private String avatar;
        private int count;
        private String meetingName;
        private int officeUser;
        private int onlineNum;
        /**
         * openTime is a long, like roomId and the game times below, while uid and the counts are
         * int; each setter takes the same type as its field, so no narrowing happens here.
         */
        private long openTime;
        private String roomDesc;
        private String roomTag;
        private String title;
        private int type;
        private int uid;
        private boolean valid;
        private int audioQuality;
        private int calcSumDataIndex;
        /**
         * exceptionClose and the isExceptionClose field below are two separate fields that nothing
         * keeps in step; isExceptionClose() reads this one, and isIsExceptionClose() reads the
         * other.
         */
        private boolean exceptionClose;
        private boolean hasAnimationEffect;
        private boolean hasDragonGame;
        private boolean hasKTVPriv;
        /**
         * Booleans whose names already start with "is" get accessors named isIsX and setIsX.
         */
        private boolean isCloseScreen;
        private boolean isExceptionClose;
        private boolean isOpenGame;
        private boolean isOpenKTV;

        public int getAbChannelType() {
            return abChannelType;
        }

        private int abChannelType;

        /**
         * isPermitRoom and isRecom are int, not boolean, so their accessors use the get prefix and
         * can hold any int value, with zero as the default.
         */
        public int getIsPermitRoom() {
            return isPermitRoom;
        }

        private int isPermitRoom;

        public int getIsRecom() {
            return isRecom;
        }

        private int isRecom;

        public int getOperatorStatus() {
            return operatorStatus;
        }

        private int operatorStatus;

        /**
         * Returns null unless setRoomGame has stored a game object, so callers must check before
         * reading its fields.
         */
        public RoomGameBean getRoomGame() {
            return roomGame;
        }

        private RoomGameBean roomGame;

        public int getRoomModeType() {
            return roomModeType;
        }

        private int roomModeType;

        public int getTagId() {
            return tagId;
        }

        private int tagId;

        public String getTagPict() {
            return tagPict;
        }

        private String tagPict;

        /**
         * roomId is a long and uid is an int; both stay 0 when never set.
         */
        public long getRoomId() {
            return roomId;
        }

        private long roomId;

        public String getRoomPwd() {
            return roomPwd;
        }

        private String roomPwd;

        public String getBackPic() {
            return backPic;
        }

        public String getBadge() {
            return badge;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCount() {
            return count;
        }

        public String getMeetingName() {
            return meetingName;
        }

        public int getOfficeUser() {
            return officeUser;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public long getOpenTime() {
            return openTime;
        }

        public String getRoomDesc() {
            return roomDesc;
        }

        public String getRoomTag() {
            return roomTag;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public boolean isValid() {
            return valid;
        }

        public int getAudioQuality() {
            return audioQuality;
        }

        public int getCalcSumDataIndex() {
            return calcSumDataIndex;
        }

        /**
         * Reads exceptionClose, not the isExceptionClose field; use isIsExceptionClose for that
         * one.
         */
        public boolean isExceptionClose() {
            return exceptionClose;
        }

        public boolean isHasAnimationEffect() {
            return hasAnimationEffect;
        }

        public boolean isHasDragonGame() {
            return hasDragonGame;
        }

        public boolean isHasKTVPriv() {
            return hasKTVPriv;
        }

        public boolean isIsCloseScreen() {
            return isCloseScreen;
        }

        /**
         * Reads the isExceptionClose field, which is independent of exceptionClose.
         */
        public boolean isIsExceptionClose() {
            return isExceptionClose;
        }

        public boolean isIsOpenGame() {
            return isOpenGame;
        }

        public boolean isIsOpenKTV() {
            return isOpenKTV;
        }

        public void setAbChannelType(int abChannelType) {
            this.abChannelType = abChannelType;
        }

        public void setBackPic(String backPic) {
            this.backPic = backPic;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setMeetingName(String meetingName) {
            this.meetingName = meetingName;
        }

        public void setOfficeUser(int officeUser) {
            this.officeUser = officeUser;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public void setOpenTime(long openTime) {
            this.openTime = openTime;
        }

        public void setRoomDesc(String roomDesc) {
            this.roomDesc = roomDesc;
        }

        public void setRoomTag(String roomTag) {
            this.roomTag = roomTag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public void setAudioQuality(int audioQuality) {
            this.audioQuality = audioQuality;
        }

        public void setCalcSumDataIndex(int calcSumDataIndex) {
            this.calcSumDataIndex = calcSumDataIndex;
        }

        /**
         * Changes only exceptionClose; the isExceptionClose field keeps its own value.
         */
        public void setExceptionClose(boolean exceptionClose) {
            this.exceptionClose = exceptionClose;
        }

        public void setHasAnimationEffect(boolean hasAnimationEffect) {
            this.hasAnimationEffect = hasAnimationEffect;
        }

        public void setHasDragonGame(boolean hasDragonGame) {
            this.hasDragonGame = hasDragonGame;
        }

        public void setHasKTVPriv(boolean hasKTVPriv) {
            this.hasKTVPriv = hasKTVPriv;
        }

        public void setIsCloseScreen(boolean isCloseScreen) {
            this.isCloseScreen = isCloseScreen;
        }

        /**
         * Changes only the isExceptionClose field; exceptionClose keeps its own value.
         */
        public void setIsExceptionClose(boolean isExceptionClose) {
            this.isExceptionClose = isExceptionClose;
        }

        public void setIsOpenGame(boolean isOpenGame) {
            this.isOpenGame = isOpenGame;
        }

        public void setIsOpenKTV(boolean isOpenKTV) {
            this.isOpenKTV = isOpenKTV;
        }

        public void setIsPermitRoom(int isPermitRoom) {
            this.isPermitRoom = isPermitRoom;
        }

        public void setIsRecom(int isRecom) {
            this.isRecom = isRecom;
        }

        public void setOperatorStatus(int operatorStatus) {
            this.operatorStatus = operatorStatus;
        }

        /**
         * Stores the reference given, including null, so later edits to that object show through
         * getRoomGame.
         */
        public void setRoomGame(RoomGameBean roomGame) {
            this.roomGame = roomGame;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setRoomModeType(int roomModeType) {
            this.roomModeType = roomModeType;
        }

        public void setRoomPwd(String roomPwd) {
            this.roomPwd = roomPwd;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public void setTagPict(String tagPict) {
            this.tagPict = tagPict;
        }



        /**
         * Static nested class for the game attached to one room entry. Its roomId and uid are
         * separate from the enclosing entry's fields of the same names, and nothing here keeps
         * them equal.
         */
        public static class RoomGameBean {
            /**
             * createTime : 0
             * gameId : 
             * gameName : 
             * roomId : 0
             * startUid : 0
             * status : 0
             * uid : 0
             * updateTime : 0
             */

            private long createTime;
            /**
             * gameId and gameName are Strings while the ids and times are numbers; both stay null
             * until set.
             */
            private String gameId;
            private String gameName;
            private long roomId;
            private int startUid;
            private int status;
            private int uid;
            private long updateTime;

            public long getCreateTime() {
                return createTime;
            }

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public long getRoomId() {
                return roomId;
            }

            public int getStartUid() {
                return startUid;
            }

            public int getStatus() {
                return status;
            }

            public int getUid() {
                return uid;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public void setRoomId(long roomId) {
                this.roomId = roomId;
            }

            public void setStartUid(int startUid) {
                this.startUid = startUid;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }

}
