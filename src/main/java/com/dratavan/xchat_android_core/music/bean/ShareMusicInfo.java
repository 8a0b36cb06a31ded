/*
 * A song entry from the shared music library, as a Lombok data class with generated accessors.
 */
package com.dratavan.xchat_android_core.music.bean;

import lombok.Data;

/**
 * 共享曲库中的一首歌；inLocalList 表示已加入本地歌单
 */
@Data
public class ShareMusicInfo {
    private long id;
    private String songName;
    private String author;
    private String nick;
    private String url;
    private boolean inLocalList;
}
