// Stand-in for TakePhoto: a taken or picked photo: the original file and the compressed one.
package com.jph.takephoto.model;

public class TImage {

    private String compressPath;

    TImage(String originalPath) {
        this.compressPath = originalPath;
    }

    public static TImage of(String path) {
        return new TImage(path);
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
