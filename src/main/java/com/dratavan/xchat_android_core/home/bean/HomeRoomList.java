package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups the home page's rooms into three lists: game, chat and recommended. Each getter returns
 * the list reference that was last set, or null if none was set.
 */
public class HomeRoomList implements Serializable {

    private List<HomeRoom> gameRooms;

    private List<HomeRoom> chatRooms;

    private List<HomeRoom> recomRooms;


    public List<HomeRoom> getGameRooms() {
        return gameRooms;
    }

    public void setGameRooms(List<HomeRoom> gameRooms) {
        this.gameRooms = gameRooms;
    }

    public List<HomeRoom> getChatRooms() {
        return chatRooms;
    }

    public void setChatRooms(List<HomeRoom> chatRooms) {
        this.chatRooms = chatRooms;
    }

    public List<HomeRoom> getRecomRooms() {
        return recomRooms;
    }

    public void setRecomRooms(List<HomeRoom> recomRooms) {
        this.recomRooms = recomRooms;
    }
}
