/*
 * Holds a room list response: a total page count and a list of entries. Each entry is a plain bean
 * with getters and setters for the owner and room identifiers, room name, avatar and online count.
 * The setters store values as given, with no checks or copying, so lists and numbers arrive
 * exactly as set by the caller or a field-by-field mapper.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.util.List;

public class CollectionRoomInfo {

    private int totalPage;
    private List<FansRoomListBean> fansRoomList;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<FansRoomListBean> getFansRoomList() {
        return fansRoomList;
    }

    public void setFansRoomList(List<FansRoomListBean> fansRoomList) {
        this.fansRoomList = fansRoomList;
    }

    /**
     * Static nested class, so entries can be created without an enclosing CollectionRoomInfo
     * instance.
     */
    public static class FansRoomListBean {

        /**
         * Stored as an int, so values above 2147483647 cannot be held here.
         */
        private int erbanNo;
        private int id;
        private String roomAvatar;
        /**
         * roomId is a long while id, roomUid and uid are ints, so only roomId can carry a value
         * such as 3000000000.
         */
        private long roomId;
        private String roomName;
        private int roomOnlineNum;
        private int roomUid;
        private int uid;

        public int getErbanNo() {
            return erbanNo;
        }

        public void setErbanNo(int erbanNo) {
            this.erbanNo = erbanNo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRoomAvatar() {
            return roomAvatar;
        }

        public void setRoomAvatar(String roomAvatar) {
            this.roomAvatar = roomAvatar;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public int getRoomOnlineNum() {
            return roomOnlineNum;
        }

        public void setRoomOnlineNum(int roomOnlineNum) {
            this.roomOnlineNum = roomOnlineNum;
        }

        public int getRoomUid() {
            return roomUid;
        }

        public void setRoomUid(int roomUid) {
            this.roomUid = roomUid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
