/*
 * A serializable song record that the media-store scan fills and the local library stores as JSON.
 * Its equality decides both what counts as a duplicate when songs are added and which entry a
 * delete removes.
 */
package com.dratavan.xchat_android_core.music.db.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * 本地歌曲：id 为手机媒体库中的 id，localUri 为文件路径；两首歌 id 相同即为同一首
 */
public class LocalMusicBean implements Serializable {
    private long id;
    private String songName;
    private String artistName;
    private String localUri;
    private long duration;
    /**
     * A selection flag for list screens; LocalMusicModel.addAll resets it to false before storing
     * the song.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalMusicBean)) return false;
        LocalMusicBean that = (LocalMusicBean) o;
        // Two beans are equal only when both id and localUri match, so the same media id at
        // another path counts as a different song. The list contains and remove calls in both
        // models rely on this, and hashCode uses the same two fields.
        return id == that.id && Objects.equals(localUri, that.localUri);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, localUri);
    }
}
