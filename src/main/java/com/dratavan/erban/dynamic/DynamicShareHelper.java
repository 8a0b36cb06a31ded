/*
 * Shows the share dialog for a world post and, once the user picks a platform, builds the share
 * card and sends it through ShareModel. A post still under review is stopped with a toast before
 * any dialog opens. The card fields come from buildShareInfo at click time. The share is reported
 * to DynamicModel only after shareCommon succeeds.
 */
package com.dratavan.erban.dynamic;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;

import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.share.bean.ShareCommonInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class DynamicShareHelper {

    private Activity activity;

    public DynamicShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The title is the author's nick plus a fixed suffix, and empty content falls back to fixed
     * prompt text. The cover URL asks GlideImageHelper for a size of 50dp, turned into pixels for
     * the current screen.
     */
    private ShareCommonInfo buildShareInfo(WorldDynamicBean info, long worldId) {
        String title = info.getNick() + " 发布了一条新动态";
        String content = TextUtils.isEmpty(info.getContent()) ? "点击查看动态详情" : info.getContent();
        String imageUrl = GlideImageHelper.buildSizedUrl(info.getShareCover(),
                UIUtil.dip2px(BasicConfig.INSTANCE.getAppContext(), 50.0));
        // The page link carries the current user's uid (the sharer), not the post author's,
        // together with the post id and the world id passed in.
        String url = UriProvider.IM_SERVER_URL + "/modules/world/share-page/index.html?" +
                "uid=" + AuthModel.get().getCurrentUid() +
                "&dynamicId=" + info.getDynamicId() +
                "&worldId=" + worldId;
        return new ShareCommonInfo()
                .setTitle(title)
                .setContent(content)
                .setImageUrl(imageUrl)
                .setSiteUrl(url);
    }

    /**
     * Uses the post's own world id; call shareWithWorld to share the post under another world.
     */
    public void share(final WorldDynamicBean worldDynamicBean) {
        shareWithWorld(worldDynamicBean, worldDynamicBean.getWorldId());
    }

    public void shareWithWorld(final WorldDynamicBean worldDynamicBean, final long worldId) {
        if (worldDynamicBean.isChecking()) {
            ToastUtils.show("动态审核中");
            return;
        }

        ShareDialog shareDialog = new ShareDialog(activity);
        shareDialog.setOnShareListener(new ShareDialog.OnShareListener() {
            @Override
            public void onSharePlatformClick(Platform platform) {
                // Built on each click, so the card reflects the bean as it is when the platform is
                // chosen.
                ShareCommonInfo shareInfo = buildShareInfo(worldDynamicBean, worldId);
                // The report uses the author's uid, not the sharer's, and runs only inside
                // doOnSuccess, so a share that errors is not reported.
                ShareModel.get()
                        .shareCommon(platform, shareInfo, true)
                        .compose(RxHelper.bindContext(activity))
                        .doOnSuccess(s ->
                                DynamicModel.get()
                                        .reportShare(worldDynamicBean.getUid(), worldId, worldDynamicBean.getDynamicId())
                                        .subscribe(result -> {}, throwable -> {})
                        )
                        .subscribe(r -> {}, e -> {});
            }
        });
        shareDialog.show();
    }
}
