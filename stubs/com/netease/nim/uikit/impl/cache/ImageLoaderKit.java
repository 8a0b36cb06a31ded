// Stand-in for the NetEase IM UI kit: the avatar image loader. Glide (GlideApp) keeps the images and
// the stand-in IM has no friend list whose avatars could be fetched ahead, so building the cache
// has nothing to fetch.
package com.netease.nim.uikit.impl.cache;

public class ImageLoaderKit {

    public void buildImageCache() {
    }
}
