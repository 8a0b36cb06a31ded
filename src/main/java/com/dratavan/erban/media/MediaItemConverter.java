/*
 * Converts between Matisse picker items and post media. Picked items become path strings, and post
 * media become picker items for preview.
 */
package com.dratavan.erban.media;

import com.dratavan.xchat_android_core.community.bean.DynamicMedia;
import com.zhihu.matisse.internal.entity.CustomItem;

import java.util.ArrayList;
import java.util.List;

public class MediaItemConverter {

    public static List<String> toPaths(List<CustomItem> items) {
        List<String> paths = new ArrayList<>();
        // A null list gives an empty result, not null. Null elements are not skipped.
        if (items == null) {
            return paths;
        }
        for (CustomItem item : items) {
            paths.add(item.getPath());
        }
        return paths;
    }

    public static ArrayList<CustomItem> toCustomItems(List<DynamicMedia> list) {
        ArrayList<CustomItem> items = new ArrayList<>();
        if (list == null) {
            return items;
        }
        for (DynamicMedia media : list) {
            CustomItem item = new CustomItem();
            item.setPath(media.getResUrl());
            // File type defaults to -1 and becomes 0 for JPG/PNG or 1 for GIF; JPG/PNG is checked
            // first.
            item.setFileType(-1);
            if (media.isJpgOrPng()) {
                item.setFileType(0);
            } else if (media.isGif()) {
                item.setFileType(1);
            }
            item.setFormat(media.getFormat());
            items.add(item);
        }
        return items;
    }

}
