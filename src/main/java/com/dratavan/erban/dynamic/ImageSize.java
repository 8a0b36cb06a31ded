/*
 * A plain mutable width and height pair; the no-argument form starts both at zero.
 */
package com.dratavan.erban.dynamic;

public class ImageSize {
    public int width;
    public int height;

    public ImageSize(int size) {
        width = size;
        height = size;
    }

    public ImageSize() {
        this(0);
    }
}
