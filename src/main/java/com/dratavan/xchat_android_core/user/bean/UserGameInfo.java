/*
 * Mutable holder for one user's game record: uid, game id, win count, a picture string and a first
 * flag, with a toString that prints all five.
 */
package com.dratavan.xchat_android_core.user.bean;

public class UserGameInfo {

    private int uid;
    private String gameId;
    private int winCount;
    private String gamePicture;
    private boolean first;

    public String getGameId() {
        return gameId;
    }

    public String getGamePicture() {
        return gamePicture;
    }

    public int getUid() {
        return uid;
    }

    public int getWinCount() {
        return winCount;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGamePicture(String gamePicture) {
        this.gamePicture = gamePicture;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    /**
     * String fields are wrapped in single quotes even when null: uid 7, gameId "g1", winCount 3,
     * gamePicture null and first true give UserGameInfo{uid=7, gameId='g1', winCount=3,
     * gamePicture='null', first=true}.
     */
    @Override
    public String toString() {
        return "UserGameInfo{" +
                "uid=" + uid +
                ", gameId='" + gameId + '\'' +
                ", winCount=" + winCount +
                ", gamePicture='" + gamePicture + '\'' +
                ", first=" + first +
                '}';
    }
}
