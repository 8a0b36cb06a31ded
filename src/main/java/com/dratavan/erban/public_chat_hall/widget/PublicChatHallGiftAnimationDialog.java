/*
 * Shows a small popup for a public chat hall gift: giver and receiver avatars, the gift image and
 * count, all over an SVGA background animation that plays once. onCreate must run first, because
 * it inflates the layout, sizes the window, finds the views and creates the SVGA parser.
 * onAttachedToWindow then fills those views from the GiftReceiveInfo given to the constructor and
 * starts decoding the animation. The dialog closes itself when the animation finishes or fails to
 * load, but only if its context is still valid and it is still showing.
 */
package com.dratavan.erban.public_chat_hall.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseSdDialog;
import com.dratavan.erban.common.callback.NameTextSource;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.utils.ActivityUtil;

import java.net.MalformedURLException;
import java.net.URL;

public class PublicChatHallGiftAnimationDialog extends BaseSdDialog {

    private ImageView benefactorAvatarView;
    private ImageView receiverAvatarView;
    private ImageView giftImageView;
    private TextView giftNumberView;
    private SVGAImageView animationView;
    /**
     * Set once in the constructor and read only when the window is attached.
     */
    private GiftReceiveInfo giftReceiveInfo;
    /**
     * Created in onCreate and used in onAttachedToWindow, so it relies on onCreate having run
     * first.
     */
    private SVGAParser svgaParser;

    public PublicChatHallGiftAnimationDialog(Context context, GiftReceiveInfo giftReceiveInfo) {
        super(context);
        this.giftReceiveInfo = giftReceiveInfo;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 做初始化操作
        // 送礼者
        ImageLoader2.loadAvatarWithMode(getContext(), giftReceiveInfo.getAvatar(), benefactorAvatarView, true);
        // 接受礼物者
        ImageLoader2.loadAvatarWithMode(getContext(), giftReceiveInfo.getTargetAvatar(), receiverAvatarView, true);
        // 礼物
        GiftInfo alternatedGift = GiftModel.get().findGiftInfoById(giftReceiveInfo.getGiftId());
        // Uses the gift definition that GiftModel holds for this id, and falls back to the gift
        // carried in the received info.
        if (alternatedGift == null) {
            alternatedGift = giftReceiveInfo.getGift();
        }
        ImageLoader2.loadImageIfAlive(getContext(), alternatedGift.getGiftUrl(), giftImageView);
        // The count gets an x prefix, so 5 gifts show as "x5".
        giftNumberView.setText("x" + giftReceiveInfo.getGiftNum());
        try {
            //建设初始化动画
            svgaParser.decodeFromURL(new URL("https://image.example/public_chat_spring.svga"), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@Nullable SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    animationView.setImageDrawable(drawable);
                    animationView.startAnimation();
                }

                @Override
                public void onError() {
                    // The callback can arrive after the host screen is gone, so dismiss is tried
                    // only while the context is valid and the dialog is still showing.
                    if (!ActivityUtil.isValidContext(context)) {
                        return;
                    }
                    if (isShowing()) {
                        dismiss();
                    }
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.layout_public_chat_hall_gift_animation, null);
        setContentView(content.getRootView());
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window is a fixed 296 x 145 dp, converted to pixels for the screen density.
            attributes.width = DensityUtil.dip2px(getContext(), 296);
            attributes.height = DensityUtil.dip2px(getContext(), 145);
            attributes.dimAmount = 0.0f;
            attributes.gravity = Gravity.CENTER;
            attributes.windowAnimations = R.style.PublicChatHallGiftAnimationDialog;
            // FLAG_NOT_FOCUSABLE together with FLAG_NOT_TOUCH_MODAL lets touches outside the
            // window go to the screen behind it, so that screen stays usable while the popup
            // shows.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.setAttributes(attributes);
        }
        // 初始化组件
        benefactorAvatarView = (ImageView) findViewById(R.id.benefactor_avatar);
        receiverAvatarView = (ImageView) findViewById(R.id.receiver_avatar);
        giftImageView = (ImageView) findViewById(R.id.gift_img);
        giftNumberView = (TextView) findViewById(R.id.gift_number);
        animationView = findViewById(R.id.svga_gift_animation_background);
        // Plays a single loop and clears the last frame when it stops; the finish callback below
        // then closes the dialog.
        animationView.setLoops(1);
        animationView.setClearsAfterStop(true);
        animationView.setCallback(new NameTextSource() {
            @Override
            public void onFinished() {
                // 动画结束
                if (!ActivityUtil.isValidContext(context)) {
                    return;
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        svgaParser = new SVGAParser(getContext());
    }
}
