// Stand-in for the NetEase IM UI kit: GlideApp, the entry point that Glide's annotation processor
// generates from the kit's NIMGlideModule, written by hand. Each with(...) hands back the
// GlideRequests that Glide builds through GeneratedAppGlideModuleImpl's request manager factory.
package com.netease.nim.uikit.support.glide;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideApp {

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }
}
