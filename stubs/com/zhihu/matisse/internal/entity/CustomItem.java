// Stand-in for the media picker (Matisse fork): one picked or shown medium: its path (local file or URL),
// file type (0 JPG/PNG, 1 GIF, -1 other) and format (extension). Parcelable for intents, Serializable for
// the pager options that carry it.
package com.zhihu.matisse.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CustomItem implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private String path;
    private int fileType;
    private String format;

    public CustomItem() {
    }

    protected CustomItem(Parcel in) {
        path = in.readString();
        fileType = in.readInt();
        format = in.readString();
    }

    public static final Creator<CustomItem> CREATOR = new Creator<CustomItem>() {
        @Override
        public CustomItem createFromParcel(Parcel in) {
            return new CustomItem(in);
        }

        @Override
        public CustomItem[] newArray(int size) {
            return new CustomItem[size];
        }
    };

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /** A still picture (JPG or PNG). */
    public boolean isImage() {
        return fileType == 0;
    }

    /** The path is a web address rather than a local file. */
    public boolean isNetImage() {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(fileType);
        dest.writeString(format);
    }
}
