/*
 * A nested data holder: GameHomeInfo keeps a list of RoomVosBean modules, each module holds a list
 * of DataBean entries, and each entry may point to one RoomGameBean. None of these classes
 * compute, check or copy anything. Every getter returns the stored field, and every setter
 * overwrites it. Lists and nested objects are therefore shared by reference with whoever set them.
 * A field that is never set stays null for objects and strings, 0 for numbers and false for
 * booleans, and callers must handle those defaults themselves.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.util.List;

public class GameHomeInfo {
    /**
     * Null until setRoomVos is called. Modules keep the order of the list as it was given, because
     * nothing here sorts them by seqNo.
     */
    private List<RoomVosBean> roomVos;

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this
     * object's contents.
     */
    public List<RoomVosBean> getRoomVos() {
        return roomVos;
    }

    /**
     * Keeps the passed reference without copying it, and passing null clears the modules.
     */
    public void setRoomVos(List<RoomVosBean> roomVos) {
        this.roomVos = roomVos;
    }

    /**
     * One module: its entries in data, plus moduleId, seqNo, title and type, which describe the
     * module itself rather than any single entry.
     */
    public static class RoomVosBean {
        /**
         * Entries of this module; it is null when setData was never called, so check it before
         * iterating.
         */
        private List<DataBean> data;
        private int moduleId;
        /**
         * Only stored; it has no effect on where this module sits in roomVos.
         */
        private int seqNo;
        /**
         * The title and type here belong to the module and are separate from the title and type
         * fields of each DataBean inside it.
         */
        private String title;
        private int type;

        /**
         * Returns the module's own list, or null if nothing was set.
         */
        public List<DataBean> getData() {
            return data;
        }

        public int getModuleId() {
            return moduleId;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * Stores the reference as given, so later edits to the caller's list show up in this
         * module.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * One entry inside a module, with numeric, string and flag fields plus an optional
         * RoomGameBean. Every field is written only through its setter, and no value is checked
         * against another.
         */
        public static class DataBean {

            private int abChannelType;
            private int audioQuality;
            private String avatar;
            private String backPic;
            private String badge;
            private int calcSumDataIndex;
            private boolean canOpenSituationPuzzle;
            private int count;
            private int erbanNo;
            private int gender;
            private boolean hasAnimationEffect;
            private boolean hasDragonGame;
            private boolean hasKTVPriv;
            /**
             * Boolean fields that start with "is" get getters named isIsX and setters named
             * setIsX. JavaBeans introspection therefore keeps the prefix in the property name:
             * isIsCloseScreen and setIsCloseScreen both map to the property isCloseScreen.
             */
            private boolean isCloseScreen;
            private boolean isExceptionClose;
            private boolean isOpenGame;
            private boolean isOpenKTV;
            /**
             * This field and isRecom are int, not boolean, so their getters are getIsPermitRoom
             * and getIsRecom and callers compare numbers instead of testing a flag. Both read 0
             * when never set.
             */
            private int isPermitRoom;
            private boolean isPureMode;
            private int isRecom;
            private String limitType;
            private String meetingName;
            private String nick;
            private int officeUser;
            private int onlineNum;
            /**
             * Kept as the raw String it was given; no parsing or time-zone handling happens in
             * this class.
             */
            private String openTime;
            private int operatorStatus;
            private String puzzleAnswer;
            private long puzzleId;
            private String puzzleRiddle;
            private int puzzleStage;
            private String puzzleTitle;
            private int recomSeq;
            private String roomDesc;
            /**
             * Null unless setRoomGame is called, so getRoomGame returns null for entries that
             * carry no game.
             */
            private RoomGameBean roomGame;
            /**
             * This is a long, while uid is an int. RoomGameBean carries its own roomId, and no
             * code here keeps the two equal.
             */
            private long roomId;
            private int roomModeType;
            private String roomPwd;
            private String roomTag;
            private int tagId;
            private String tagPict;
            private String title;
            private int type;
            private int uid;
            /**
             * Uses the plain getter isValid, unlike the isIsX accessors of the other flags.
             */
            private boolean valid;

            public int getAbChannelType() {
                return abChannelType;
            }

            public int getAudioQuality() {
                return audioQuality;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBackPic() {
                return backPic;
            }

            public String getBadge() {
                return badge;
            }

            public int getCalcSumDataIndex() {
                return calcSumDataIndex;
            }

            public int getCount() {
                return count;
            }

            public int getErbanNo() {
                return erbanNo;
            }

            public int getGender() {
                return gender;
            }

            public int getIsPermitRoom() {
                return isPermitRoom;
            }

            public int getIsRecom() {
                return isRecom;
            }

            public String getLimitType() {
                return limitType;
            }

            public String getMeetingName() {
                return meetingName;
            }

            public String getNick() {
                return nick;
            }

            public int getOfficeUser() {
                return officeUser;
            }

            public int getOnlineNum() {
                return onlineNum;
            }

            public String getOpenTime() {
                return openTime;
            }

            public int getOperatorStatus() {
                return operatorStatus;
            }

            public String getPuzzleAnswer() {
                return puzzleAnswer;
            }

            public long getPuzzleId() {
                return puzzleId;
            }

            public String getPuzzleRiddle() {
                return puzzleRiddle;
            }

            public int getPuzzleStage() {
                return puzzleStage;
            }

            public String getPuzzleTitle() {
                return puzzleTitle;
            }

            public int getRecomSeq() {
                return recomSeq;
            }

            public String getRoomDesc() {
                return roomDesc;
            }

            /**
             * Returns the nested object itself, not a copy, so changing it changes this entry.
             */
            public RoomGameBean getRoomGame() {
                return roomGame;
            }

            public long getRoomId() {
                return roomId;
            }

            public int getRoomModeType() {
                return roomModeType;
            }

            public String getRoomPwd() {
                return roomPwd;
            }

            public String getRoomTag() {
                return roomTag;
            }

            public int getTagId() {
                return tagId;
            }

            public String getTagPict() {
                return tagPict;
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

            /**
             * Each boolean getter returns false for a flag that was never set.
             */
            public boolean isHasAnimationEffect() {
                return hasAnimationEffect;
            }

            public boolean isHasDragonGame() {
                return hasDragonGame;
            }

            public boolean isHasKTVPriv() {
                return hasKTVPriv;
            }

            /**
             * The getter name comes from the field isCloseScreen. Renaming either the field or the
             * accessor changes the property name seen through JavaBeans introspection.
             */
            public boolean isIsCloseScreen() {
                return isCloseScreen;
            }

            public boolean isIsExceptionClose() {
                return isExceptionClose;
            }

            public boolean isIsOpenGame() {
                return isOpenGame;
            }

            public boolean isIsOpenKTV() {
                return isOpenKTV;
            }

            public boolean isIsPureMode() {
                return isPureMode;
            }

            public boolean isValid() {
                return valid;
            }

            public void setAbChannelType(int abChannelType) {
                this.abChannelType = abChannelType;
            }

            public void setAudioQuality(int audioQuality) {
                this.audioQuality = audioQuality;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBackPic(String backPic) {
                this.backPic = backPic;
            }

            public void setBadge(String badge) {
                this.badge = badge;
            }

            public void setCalcSumDataIndex(int calcSumDataIndex) {
                this.calcSumDataIndex = calcSumDataIndex;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setErbanNo(int erbanNo) {
                this.erbanNo = erbanNo;
            }

            public void setGender(int gender) {
                this.gender = gender;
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

            /**
             * Pairs with isIsCloseScreen so that both accessors resolve to the same property,
             * isCloseScreen.
             */
            public void setIsCloseScreen(boolean isCloseScreen) {
                this.isCloseScreen = isCloseScreen;
            }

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

            public void setIsPureMode(boolean isPureMode) {
                this.isPureMode = isPureMode;
            }

            public void setIsRecom(int isRecom) {
                this.isRecom = isRecom;
            }

            public void setLimitType(String limitType) {
                this.limitType = limitType;
            }

            public void setMeetingName(String meetingName) {
                this.meetingName = meetingName;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setOfficeUser(int officeUser) {
                this.officeUser = officeUser;
            }

            public void setOnlineNum(int onlineNum) {
                this.onlineNum = onlineNum;
            }

            public void setOpenTime(String openTime) {
                this.openTime = openTime;
            }

            public void setOperatorStatus(int operatorStatus) {
                this.operatorStatus = operatorStatus;
            }

            public void setPuzzleAnswer(String puzzleAnswer) {
                this.puzzleAnswer = puzzleAnswer;
            }

            public void setPuzzleId(long puzzleId) {
                this.puzzleId = puzzleId;
            }

            public void setPuzzleRiddle(String puzzleRiddle) {
                this.puzzleRiddle = puzzleRiddle;
            }

            public void setPuzzleStage(int puzzleStage) {
                this.puzzleStage = puzzleStage;
            }

            public void setPuzzleTitle(String puzzleTitle) {
                this.puzzleTitle = puzzleTitle;
            }

            public void setRecomSeq(int recomSeq) {
                this.recomSeq = recomSeq;
            }

            public void setRoomDesc(String roomDesc) {
                this.roomDesc = roomDesc;
            }

            /**
             * Stores the reference as given; passing null removes the game from this entry.
             */
            public void setRoomGame(RoomGameBean roomGame) {
                this.roomGame = roomGame;
            }

            /**
             * Takes a long, so any long id fits.
             */
            public void setRoomId(long roomId) {
                this.roomId = roomId;
            }

            public void setRoomModeType(int roomModeType) {
                this.roomModeType = roomModeType;
            }

            public void setRoomPwd(String roomPwd) {
                this.roomPwd = roomPwd;
            }

            public void setRoomTag(String roomTag) {
                this.roomTag = roomTag;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public void setTagPict(String tagPict) {
                this.tagPict = tagPict;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Takes an int, so only values within the int range can be stored here.
             */
            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setValid(boolean valid) {
                this.valid = valid;
            }

            /**
             * Game record attached to one entry. Its fields are filled only through setters, and
             * nothing checks them against the parent DataBean.
             */
            public static class RoomGameBean {

                /**
                 * This field and updateTime are stored as Strings, with no parsing, ordering or
                 * validation in this class.
                 */
                private String createTime;
                private String gameId;
                private String gameName;
                /**
                 * A separate room id that can differ from the parent DataBean's roomId, because no
                 * code links the two.
                 */
                private long roomId;
                /**
                 * This field and uid are distinct int fields, and both read 0 when never set.
                 */
                private int startUid;
                /**
                 * An int whose values are not interpreted anywhere in this class.
                 */
                private int status;
                private int uid;
                private String updateTime;

                public String getCreateTime() {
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

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setCreateTime(String createTime) {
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

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
