// Stand-in for the NetEase IM UI kit: the kit's app Glide module, which gives the app its GlideApp
// API. Glide's annotation processor isn't set up here, so the classes it would generate from this
// module (GlideApp, GlideRequests, GlideRequest, com.bumptech.glide.GeneratedAppGlideModuleImpl)
// are written by hand beside it.
package com.netease.nim.uikit.support.glide;

import com.bumptech.glide.module.AppGlideModule;

public final class NIMGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
