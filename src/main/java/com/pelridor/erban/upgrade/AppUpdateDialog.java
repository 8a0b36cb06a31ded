/*
 * Shows the available-update prompt as a fixed-width dialog fragment and drives an APK download
 * through UpgradeModel while it is open. newInstance puts the version info into the arguments;
 * onCreateView sizes the window and calls initViews, which reads those arguments back, fills the
 * description and decides whether the close icon is shown. Tapping the update button hides it,
 * reveals the progress bar and tips and starts the download, whose listener callbacks write the
 * percentage into both. Tapping close stops a running download and dismisses the dialog; the close
 * icon is hidden for update status 3.
 */
package com.pelridor.erban.upgrade;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.orhanobut.logger.Logger;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.upgrade.bean.NewestVersionInfo;
import com.dratavan.xchat_android_core.upgrade.model.UpgradeModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.io.File;

public class AppUpdateDialog extends DialogFragment implements View.OnClickListener {

    private ImageView closeImage;

    private TextView updateButton;
    private TextView contentText;
    private ProgressBar progressBar;
    private TextView upgradingTips;
    private NewestVersionInfo versionInfo;

    /**
     * The prompt for the newest version that UpgradeModel.checkUpgrade gave.
     */
    public static AppUpdateDialog newInstance(NewestVersionInfo versionInfo) {
        Bundle arguments = new Bundle();
        // The info is stored under the same key that initViews reads, so it survives fragment
        // re-creation from its arguments.
        arguments.putSerializable("versionInfo", versionInfo);
        AppUpdateDialog dialog = new AppUpdateDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    private void updateCloseVisibility() {
        // Any other status leaves the close icon as the layout defines it.
        switch (versionInfo.getUpdateStatus()) {
            case 3:
                closeImage.setVisibility(View.GONE);
                break;
            case 4:
                closeImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        upgradingTips.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showVersionDesc() {
        contentText.setText(versionInfo.getUpdateVersionDesc());
    }

    private void initViews(View rootView) {
        closeImage = rootView.findViewById(R.id.close_image);
        updateButton = rootView.findViewById(R.id.iv_update_button);
        closeImage.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        contentText = rootView.findViewById(R.id.tv_update_dialog_content);
        progressBar = rootView.findViewById(R.id.progressBar);
        upgradingTips = rootView.findViewById(R.id.tv_upgrading_tips);
        // The version comes in the arguments that newInstance gives; without it the text and close
        // icon keep their layout defaults.
        versionInfo = getArguments() == null ? null : (NewestVersionInfo) getArguments().getSerializable("versionInfo");
        if (versionInfo != null) {
            showVersionDesc();
            updateCloseVisibility();
        }
        // The progress widgets stay hidden until the update button is tapped.
        setProgressVisible(false);
    }

    private void startDownload() {
        // Without version info nothing is downloaded, although onClick has already hidden the
        // button and shown the progress widgets.
        if (versionInfo == null) return;
        UpgradeModel.get().downloadNewVersion(new UpgradeModel.DownLoadListener() {
            @Override
            public void onStart() {
                progressBar.setMax(100);
                progressBar.setProgress(0);
                String str = String.format(getString(R.string.tips_downloading_percent), "0%");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                // Colors the text from index 5 up to, but not including, the last character of the
                // formatted tip; onProgress and onComplete rebuild the same span.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appColor)), 5, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                upgradingTips.setText(spannableStringBuilder);
            }

            @Override
            public void onProgress(long currentPos, long totalLen) {
                Logger.d("thread  " + Thread.currentThread().getName());
                // Integer percent from bytes: 512 of 2048 gives 0.25 * 100 = 25. The cast
                // truncates, so 99.9 shows as 99.
                int progress = (int) ((float) currentPos / (float) totalLen * 100.00f);
                progressBar.setProgress(progress);
                String percent = progress + "%";
                String str = String.format(getString(R.string.tips_downloading_percent), percent);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appColor)), 5, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                upgradingTips.setText(spannableStringBuilder);
            }

            @Override
            public void onComplete(File outputFile) {
                // Set to 100 here so the bar ends full even when the last progress value was
                // truncated below it.
                progressBar.setProgress(100);
                String str = String.format(getString(R.string.tips_downloading_percent), 100 + "%");
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appColor)), 5, str.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                upgradingTips.setText(spannableStringBuilder);
            }

            @Override
            public void onError(String error) {
                // The button comes back, so a failed download can be tried again.
                updateButton.setVisibility(View.VISIBLE);
                ToastUtils.showToast(error);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_update_button:
                updateButton.setVisibility(View.GONE);
                setProgressVisible(true);
                startDownload();
                break;
            case R.id.close_image:
                // Stopping first keeps a download from carrying on after the dialog is gone.
                if (UpgradeModel.get().isDownloading())
                    UpgradeModel.get().stopDownload();
                // Allowing state loss avoids an exception when the host has already saved its
                // state.
                dismissAllowingStateLoss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View rootView = inflater.inflate(R.layout.dialog_erban_update, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is fixed at 280dp converted to pixels and height follows the content; the
        // transparent drawable removes the default dialog background so only the inflated layout
        // is drawn.
        window.setLayout(DensityUtil.dip2px(getContext(), 280.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside taps do not dismiss, so the close icon is the only way out this
        // dialog offers.
        setCancelable(false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adding only when no fragment holds the tag keeps repeated calls from stacking two
        // dialogs. The commit allows state loss, so showing after the state is saved does not
        // throw.
        if (manager.findFragmentByTag(tag) == null) {
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
        }
    }
}
