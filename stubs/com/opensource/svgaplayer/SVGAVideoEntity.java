// Stand-in for SVGAPlayer: an SVGA animation file as loaded by SVGAParser: its view box, frame rate and frame
// count (read from the file's header), and the raw bytes. The stand-in keeps no sprites: it draws nothing.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private final double videoWidth;
    private final double videoHeight;
    private final int fps;
    private final int frames;

    SVGAVideoEntity(byte[] data, double videoWidth, double videoHeight, int fps, int frames) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.fps = fps;
        this.frames = frames;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public double getVideoWidth() {
        return videoWidth;
    }

    public double getVideoHeight() {
        return videoHeight;
    }

}
