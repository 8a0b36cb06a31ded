package com.pelridor.erban.upgrade.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dratavan.erban.databinding.DialogUpdateBinding;
import com.dratavan.xchat_android_core.upgrade.model.UpgradeModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.io.File;

/**
 * 新版本安装包的下载：弹出升级对话框（版本、说明），点更新后下载并显示进度，完成后打开安装。
 * 强制升级时对话框不能关闭。
 */
public class DownloadManager {

    private final DownloadTaskBuilder builder;
    private Dialog dialog;

    private DownloadManager(DownloadTaskBuilder builder) {
        this.builder = builder;
    }

    public void download() {
        Activity activity = builder.activity;
        if (activity.isFinishing()) return;
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(activity.getLayoutInflater());
        dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(!builder.forcedUpgrade);
        dialog.setOnCancelListener(d -> UpgradeModel.get().stopDownload());
        dialog.setCanceledOnTouchOutside(false);
        binding.tvTitle.setText("发现新版本 " + (builder.apkVersionName == null ? "" : builder.apkVersionName));
        binding.tvDescription.setText(builder.apkDescription);
        binding.tvSize.setVisibility(View.GONE);
        binding.npBar.setVisibility(View.GONE);
        binding.ibClose.setVisibility(builder.forcedUpgrade ? View.GONE : View.VISIBLE);
        binding.btnUpdate.setText("立即更新");
        binding.ibClose.setOnClickListener(v -> {
            UpgradeModel.get().stopDownload();
            dialog.dismiss();
        });
        binding.btnUpdate.setOnClickListener(v -> {
            binding.btnUpdate.setEnabled(false);
            binding.npBar.setVisibility(View.VISIBLE);
            UpgradeModel.get().download(builder.apkUrl, builder.apkName, new UpgradeModel.DownLoadListener() {
                @Override
                public void onStart() {
                    binding.npBar.setProgress(0);
                }

                @Override
                public void onProgress(long currentPos, long totalLen) {
                    if (totalLen > 0) binding.npBar.setProgress((int) (currentPos * 100 / totalLen));
                }

                @Override
                public void onComplete(File outputFile) {
                    binding.npBar.setProgress(100);
                    binding.btnUpdate.setEnabled(true);
                    binding.btnUpdate.setText("安装");
                    binding.btnUpdate.setOnClickListener(v1 -> install(outputFile));
                    install(outputFile);
                }

                @Override
                public void onError(String error) {
                    binding.btnUpdate.setEnabled(true);
                    ToastUtils.show(error);
                }
            });
        });
        dialog.show();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(builder.activity, builder.activity.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            builder.activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtils.show("无法打开安装包");
        }
    }

    public static class DownloadTaskBuilder {
        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private String apkVersionName;
        private int smallIcon;
        private boolean forcedUpgrade;
        private int apkVersionCode;
        private String apkDescription;

        public DownloadTaskBuilder(Activity activity) {
            this.activity = activity;
        }

        public DownloadTaskBuilder setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public DownloadTaskBuilder setApkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        public DownloadTaskBuilder setApkVersionName(String apkVersionName) {
            this.apkVersionName = apkVersionName;
            return this;
        }

        public DownloadTaskBuilder setSmallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public DownloadTaskBuilder setForcedUpgrade(boolean forcedUpgrade) {
            this.forcedUpgrade = forcedUpgrade;
            return this;
        }

        public DownloadTaskBuilder setApkVersionCode(int apkVersionCode) {
            this.apkVersionCode = apkVersionCode;
            return this;
        }

        public DownloadTaskBuilder setApkDescription(String apkDescription) {
            this.apkDescription = apkDescription;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
