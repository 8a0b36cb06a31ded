/*
 * Drives an overlay that reveals a prize with a pop-in animation and, for prize types other than
 * 1, offers sharing of an image of it. init must run first: it binds the views, hides the overlay
 * and makes a tap on it close it. It also chooses between a tips line for type 1 and a share
 * button for other types. show fills in the name and picture, then the picture scales and fades in
 * and the background follows 200 ms later. Sharing fetches an image from SignInModel, passes it to
 * ShareModel for the chosen platform and then reports the share, with the ConfirmDialog showing
 * progress meanwhile.
 */
package com.dratavan.erban.radish.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.dratavan.xchat_android_core.radish.signin.SignInModel;
import com.dratavan.xchat_android_core.radish.task.bean.PrizeAnim;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PrizeAnimUiHelper {

    @BindView(R.id.iv_reward_bg)
    ImageView ivRewardBg;
    @BindView(R.id.iv_reward_content)
    ImageView ivRewardContent;
    @BindView(R.id.tv_detail_prize_name)
    TextView tvDetailPrizeName;
    @BindView(R.id.tv_label_number)
    TextView tvLabelNum;
    @BindView(R.id.tv_detail_prize_number)
    TextView tvDetailPrizeNumber;
    @BindView(R.id.ll_prize_and_num)
    LinearLayout llPrizeAndNum;
    @BindView(R.id.tv_detail_tips)
    TextView tvDetailTips;
    @BindView(R.id.tv_detail_share)
    TextView tvDetailShare;
    private Context context;
    private View rootView;
    /**
     * Type 1 shows tips. Type 3 also logs a statistic on share clicks. Type 4 requests share image
     * type 3, and every other value requests type 2.
     */
    private int prizeType;
    /**
     * Prize now on display. hideView sets it to null, after which the share button does nothing.
     */
    private PrizeAnim prize;
    /**
     * Provides the progress indicator while sharing. init creates one when the caller passes null.
     */
    private ConfirmDialog dialog;

    /**
     * Kept so cancelAnimations can stop the latest runs; each show replaces them.
     */
    private AnimatorSet contentAnimator;
    private AnimatorSet bgAnimator;

    /**
     * Returns whether it hid a visible overlay, so the caller knows if the action was consumed.
     * Unlike a tap on the overlay, this leaves prize set.
     */
    public boolean hideIfVisible() {
        if (rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Must be called before any other method, because rootView and the bound views stay null until
     * then.
     */
    public void init(Context ctx, View root, int prizeType, ConfirmDialog dialog) {
        this.context = ctx;
        ButterKnife.bind(this, root);

        rootView = root;
        root.setOnClickListener(this::onRootClick);

        this.prizeType = prizeType;
        this.dialog = dialog == null ? new ConfirmDialog(ctx) : dialog;

        rootView.setVisibility(View.GONE);

        if (this.prizeType == 1) {
            tvDetailTips.setVisibility(View.VISIBLE);
            tvDetailShare.setVisibility(View.GONE);
        } else {
            tvDetailTips.setVisibility(View.GONE);
            tvDetailShare.setVisibility(View.VISIBLE);
            // The share listener is attached only here, so a later setPrizeType neither adds nor
            // removes it.
            tvDetailShare.setOnClickListener(v -> showShareDialog(ctx, v));
        }
    }

    private void onRootClick(View v) {
        hideView();
    }

    public void show(PrizeAnim prizeAnim) {
        // A null prize leaves the overlay unchanged.
        if (prizeAnim == null) {
            return;
        }
        this.prize = prizeAnim;
        rootView.setVisibility(View.VISIBLE);

        // A remote picture loads asynchronously and is bound to the context through RxHelper. Load
        // errors are ignored, so the image view keeps its previous content. Without a picture, the
        // local gold icon is shown at once.
        if (!TextUtils.isEmpty(prize.getPrizePic())) {
            ImageLoader2.loadDrawableSingle(
                    context, prize.getPrizePic()).compose(RxHelper.bindContext(context)).subscribe(new BeanObserver<Drawable>() {
                @Override
                public void onSuccess(Drawable drawable) {
                    showRewardContent(drawable);
                }

                @Override
                public void onErrorMsg(String errorMsg) {
                }
            });
        } else {
            showRewardContent(ivRewardContent.getContext().getResources().getDrawable(R.drawable.icon_draw_gold));
        }

        // The name is set immediately, before any remote image arrives. The number label and value
        // are hidden on every show.
        tvDetailPrizeName.setText(prizeAnim.getPrizeName());
        tvLabelNum.setVisibility(View.GONE);
        tvDetailPrizeNumber.setVisibility(View.GONE);
        if (prizeType == 1) {
            tvDetailTips.setText(prizeAnim.getTips());
        }
    }

    private void hideView() {
        rootView.setVisibility(View.GONE);
        prize = null;
    }

    @SuppressLint("CheckResult")
    private void showRewardContent(Drawable drawable) {
        ivRewardBg.setImageResource(R.drawable.icon_reward_bg);
        ivRewardContent.setImageDrawable(drawable);

        animateContentIn(ivRewardContent);
        ivRewardBg.setVisibility(View.INVISIBLE);
        Single.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .compose(RxHelper.bindContext(context))
                .subscribe(this::showRewardBg);
    }

    /**
     * Receives the timer's tick value, which is not used.
     */
    private void showRewardBg(Long aLong) throws Exception {
        animateBgIn(ivRewardBg);
        ivRewardBg.setVisibility(View.VISIBLE);
    }

    /**
     * Animators not created yet are skipped, so this may be called before any show.
     */
    public void cancelAnimations() {
        if (contentAnimator != null) {
            contentAnimator.cancel();
        }
        if (bgAnimator != null) {
            bgAnimator.cancel();
        }
    }

    /**
     * The background scales from 0 up to 1.1 and settles at 1, with deceleration. setDuration on
     * the set gives all three children 720 ms, replacing the 120 ms set on alpha.
     */
    private void animateBgIn(View bg) {
        ObjectAnimator scaleYAnimator =
                ObjectAnimator.ofFloat(bg, "scaleY", 0, 1.1f, 1);
        ObjectAnimator scaleXAnimator =
                ObjectAnimator.ofFloat(bg, "scaleX", 0, 1.1f, 1);
        ObjectAnimator alphaAnimator =
                ObjectAnimator.ofFloat(bg, "alpha", 0.4f, 1);
        alphaAnimator.setDuration(120);

        bgAnimator = new AnimatorSet();
        bgAnimator.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        bgAnimator.setDuration(720);
        bgAnimator.setInterpolator(new DecelerateInterpolator());
        bgAnimator.start();
    }

    /**
     * The fade keeps its 200 ms because contentAnimator sets no duration of its own. Both scale
     * children get 640 ms from scaleAnimator, overshooting to 1.15 before settling at 1.
     */
    private void animateContentIn(View content) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(content, "alpha", 0, 1);
        fadeIn.setDuration(200);

        ObjectAnimator scaleXAnimator =
                ObjectAnimator.ofFloat(content, "scaleX", 0, 1.15f, 1);
        ObjectAnimator scaleYAnimator =
                ObjectAnimator.ofFloat(content, "scaleY", 0, 1.15f, 1);
        AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.play(scaleXAnimator).with(scaleYAnimator);
        scaleAnimator.setDuration(640);

        contentAnimator = new AnimatorSet();
        contentAnimator.play(fadeIn).with(scaleAnimator);
        contentAnimator.setInterpolator(new DecelerateInterpolator());
        contentAnimator.start();
    }

    /**
     * Updates only the stored type used by show and by sharing. The tips and share visibility
     * chosen in init stays as it was.
     */
    public void setPrizeType(int prizeType) {
        this.prizeType = prizeType;
    }

    /**
     * Needs a prize on display. signDays gets a fixed suffix appended before it is sent with the
     * prize name.
     */
    private void showShareDialog(Context ctx, View anchor) {
        if (prize == null) {
            return;
        }

        String signDays = String.valueOf(prize.getSignDays()) + "天";
        String prizeName = prize.getPrizeName();

        ShareDialog dialog = new ShareDialog(ctx);
        dialog.setShareType(4);
        dialog.setOnShareDialogItemClick(platform -> {

            // Type 3 logs a click statistic before the request, and every other type goes straight
            // to the request.
            if (prizeType == 2) {
            } else if (prizeType == 3) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SIGN_REWARD_SHARE_CLICK, "累计奖励-分享");
            }

            requestShareImage(platform, signDays, prizeName);
        });

        dialog.show();
    }

    private void requestShareImage(Platform platform, String signDays, String prizeName) {
        // Example: prizeType 4 gives share image type 3, and prizeType 3 gives type 2.
        int shareType = prizeType == 4 ? 3 : 2;

        // Progress stays up until the image request fails or the platform share finishes.
        dialog.showProgressDialog(context, "", true);
        new SignInModel().getShareImage(shareType, signDays, prizeName).subscribe(new BeanObserver<String>() {
            @Override
            public void onErrorMsg(String errorMsg) {
                ToastUtils.show(errorMsg);
                dialog.dismissDialog();
            }

            @Override
            public void onSuccess(String imagePath) {
                shareSignImage(platform, imagePath);
            }
        });
    }

    /**
     * Dismisses progress on both outcomes; only a successful share calls signShare.
     */
    private void shareSignImage(Platform platform, String imagePath) {
        ShareModel.get().shareImageForSignIn(platform, imagePath)
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        dialog.dismissDialog();
                        new SignInModel().signShare();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismissDialog();
                    }
                });
    }
}
