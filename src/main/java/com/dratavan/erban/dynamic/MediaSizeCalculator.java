/*
 * Fits a media item's display size into a square bound of rect. It keeps the item's aspect ratio
 * but clamps very tall or very wide items to a 2:5 box.
 */
package com.dratavan.erban.dynamic;

import com.dratavan.xchat_android_core.community.bean.DynamicMedia;

public class MediaSizeCalculator {

    /**
     * 根据容器最大宽高、原始宽高，按比例计算显示内容最终宽高
     *
     * @param srcMediaWidth  原始内容宽
     * @param srcMediaHeight 原始内容高
     * @param rect           容器，内容最大宽高
     * @return ImageSize 内容最终尺寸
     */
    public static ImageSize calcSize(int srcMediaWidth, int srcMediaHeight, int rect) {
        // Square sources count as landscape, so 400x400 with rect 600 gives 600x600.
        boolean portrait = srcMediaWidth < srcMediaHeight;
        final int width;
        final int height;
        if (portrait) {
            //竖向
            if (srcMediaWidth * 5 <= srcMediaHeight * 2) {
                //宽高比不大于2：5，宽取最大值的2/5，高取最大值
                width = rect * 2 / 5;
                height = rect;
            } else {
                //竖向，高取最大值，宽按比例
                height = rect;
                // Example: 300x400 with rect 600 fails the 2:5 test (1500 > 800), so height is 600
                // and width is 300*600/400 = 450.
                width = (srcMediaHeight <= 0) ? height : (srcMediaWidth * height / srcMediaHeight);
            }
        } else {
            //横向
            if (srcMediaHeight * 5 <= srcMediaWidth * 2) {
                //高宽比不大于2：5，宽取最大值，高取最大值的2/5
                width = rect;
                // Example: 1000x300 with rect 500 passes 1500 <= 2000 and becomes 500x200.
                height = rect * 2 / 5;
            } else {
                //横向，宽取最大值，高按比例
                width = rect;
                height = (srcMediaWidth <= 0) ? width : (srcMediaHeight * width / srcMediaWidth);
            }
        }
        ImageSize imageSize = new ImageSize();
        imageSize.width = width;
        imageSize.height = height;
        return imageSize;
    }

    public static ImageSize calcMediaSize(DynamicMedia media, int rect) {
        // A null item yields 0x0 rather than an error.
        if (media == null) {
            return new ImageSize();
        }
        return calcSize(media.getWidth(), media.getHeight(), rect);
    }
}
