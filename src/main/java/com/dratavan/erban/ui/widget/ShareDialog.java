package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * The share sheet: WeChat, Moments, QQ and QZone. A tap closes the sheet and hands the chosen
 * platform to the listener.
 */
public class ShareDialog extends BottomSheetDialog {

    private static final String[][] PLATFORMS = {
            {"微信", Wechat.NAME}, {"朋友圈", WechatMoments.NAME}, {"QQ", QQ.NAME}, {"QQ空间", QZone.NAME}
    };

    private OnShareListener mListener;
    /**
     * What is shared, set by the caller (4: the sign-in share image).
     */
    private int shareType;

    public ShareDialog(Context context) {
        super(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        for (String[] platform : PLATFORMS) {
            TextView item = new TextView(context);
            item.setText(platform[0]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onSharePlatformClick(ShareSDK.getPlatform(platform[1]));
                }
            });
            row.addView(item, new LinearLayout.LayoutParams(0, height, 1));
        }
        setContentView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setOnShareListener(OnShareListener listener) {
        mListener = listener;
    }

    public void setOnShareDialogItemClick(OnShareDialogItemClick listener) {
        mListener = listener;
    }

    public interface OnShareListener {
        void onSharePlatformClick(cn.sharesdk.framework.Platform platform);
    }

    public interface OnShareDialogItemClick extends OnShareListener {
    }
}
