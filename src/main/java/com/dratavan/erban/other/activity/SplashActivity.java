/*
 * Launch screen that asks for privacy consent on first use, then shows a locally stored splash
 * picture before opening MainActivity. start() either shows the PrivacyDialog or calls
 * loadSplash(false) directly, and agreeing leads to loadSplash(true). loadSplash fades the picture
 * in and schedules goToMain after three seconds, or opens MainActivity at once when no picture is
 * stored. The tv_skip and tv_jump taps and the back key set jumped so the pending goToMain does
 * nothing. NimMiddleActivity.splashShowing is cleared on every path that starts MainActivity.
 */
package com.dratavan.erban.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.umeng.commonsdk.UMConfigure;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.NimMiddleActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.common.GlideTransform;
import com.dratavan.erban.common.dialog.PrivacyDialog;
import com.dratavan.erban.databinding.ActivitySplashBinding;
import com.dratavan.xchat_android_core.channel_page.model.ChannelPageModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.SplashComponent;
import com.dratavan.xchat_android_core.utils.OaidUtil;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener, PrivacyDialog.OnPrivacyResultListener {
    private static final String TAG = SplashActivity.class.getSimpleName();
    private ActivitySplashBinding binding;
    /**
     * Stays null until loadSplash reads it, and onClick ignores both buttons while it is null.
     */
    private SplashComponent splashComponent;
    /**
     * Set when the user leaves through a button or back, so the delayed goToMain call does nothing
     * afterwards.
     */
    private volatile boolean jumped = false;

    private void startSplashAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.f, 1.f);
        alphaAnimation.setDuration(500);
        binding.ivActivity.startAnimation(alphaAnimation);
        // The delay counts from the start of the animation: the fade ends at 500 ms and
        // MainActivity opens at 3000 ms unless jumped is set first.
        binding.ivActivity.postDelayed(this::goToMain, 3000);
    }

    private void checkPrivacyAgreement() {
        // Defaults to true, so the first launch shows the dialog; onPrivacyResult stores false
        // when the user agrees.
        boolean showPrivacyAgreement = (boolean) SharedPreferenceUtils.get("show_privacy_agreement", true);
        if (showPrivacyAgreement) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnPrivacyResultListener(this);
            dialog.show();
        } else {
            loadSplash(false);
        }
    }

    private void goToMain() {
        if (jumped) return;
        NimMiddleActivity.splashShowing = false;
        MainActivity.start(SplashActivity.this);
        finish();
    }

    private void loadSplash(boolean initDeviceInfo) {
        // The OAID arrives in a callback, possibly after the rest of loadSplash has run. The
        // channel ad check runs only when initDeviceInfo is true, which means right after consent.
        UMConfigure.getOaid(this, oaId -> {
            OaidUtil.setOaid(oaId);
            if (initDeviceInfo && BasicConfig.INSTANCE.isKuaishouChannel()) {
                ChannelPageModel.get().checkKwaiAd("1");
            }
        });

        binding.tvSecond.setVisibility(View.VISIBLE);
        splashComponent = InitialModel.get().getLocalSplashVo();
        // With no stored splash or an empty picture URL, MainActivity starts immediately and no
        // timer is scheduled.
        if (splashComponent != null && !TextUtils.isEmpty(splashComponent.getPict())) {
            startSplashAnimation();
            GlideApp.with(this).load(splashComponent.getPict())
                    .apply(RequestOptions.bitmapTransform(new GlideTransform()))
                    .into(binding.ivActivity);//加载闪屏
            // tvFirst needs the same nonzero type and non-empty link that onClick requires before
            // tv_jump leaves.
            if (splashComponent.getType() != 0 && !TextUtils.isEmpty(splashComponent.getLink()))
                binding.tvFirst.setVisibility(View.VISIBLE);

        } else {
            NimMiddleActivity.splashShowing = false;
            MainActivity.start(this);
            finish();
        }
    }

    @Override
    public void onPrivacyResult(boolean agree) {
        if (agree) {
            SharedPreferenceUtils.put("show_privacy_agreement", false);
            XChatApplication.initSdks();
            loadSplash(true);
        } else {
            // Declining closes the activity without starting MainActivity.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jump:
                if (splashComponent == null) break;
                String url = splashComponent.getLink();
                int type = splashComponent.getType();
                // With type 0 or an empty link the tap is ignored and the timer keeps running.
                if (TextUtils.isEmpty(url) || type == 0) {
                    break;
                }
                // Set before leaving so the pending goToMain returns instead of starting
                // MainActivity again.
                jumped = true;
                Intent intent = new Intent();
                intent.putExtra("url", url);
                intent.putExtra("type", type);
                NimMiddleActivity.splashShowing = false;
                MainActivity.startWithIntent(this, intent);
                finish();
                break;
            case R.id.tv_skip:
                if (splashComponent == null) break;
                jumped = true;
                NimMiddleActivity.splashShowing = false;
                MainActivity.start(this);
                finish();
                break;
        }
    }

    @SuppressLint("CheckResult")
    protected void start() {
        checkPrivacyAgreement();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NimMiddleActivity.splashShowing = true;
        // When this activity is not the task root, consent and splash are skipped and MainActivity
        // starts directly.
        if (!isTaskRoot()) {
            NimMiddleActivity.splashShowing = false;
            MainActivity.start(this);
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setOnClickListener(this);
        if (savedInstanceState != null) {
            // On recreation the launch intent is replaced by an empty one, so getIntent() returns
            // no extras afterwards.
            Intent intent = new Intent();
            setIntent(intent);
        }
        start();
    }

    @Override
    public void onBackPressed() {
        jumped = true;
        NimMiddleActivity.splashShowing = false;
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
