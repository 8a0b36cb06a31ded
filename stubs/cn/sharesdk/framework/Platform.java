// Stand-in for ShareSDK (a share and sign-in service): a share is accepted and reported to the listener as
// complete (on the main thread), and the platform keeps what it was handed last (getSharedParams); sign-in
// (showUser) always reports an error to the listener, as a sign-in service is not rebuilt.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private volatile ShareParams shared;

    public abstract String getName();

    /** Package of the platform's client app. */
    protected abstract String clientPackage();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    /** Whether the platform's client app is installed. */
    public boolean isClientValid() {
        Context context = ShareSDK.context();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(clientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /** What was last handed to {@link #share}, as the platform's app would receive it; null before any share. */
    public ShareParams getSharedParams() {
        return shared;
    }

    public void share(final ShareParams params) {
        shared = params;
        final PlatformActionListener l = listener;
        MAIN.post(() -> {
            if (l == null) {
                return;
            }
            if (params == null || (TextUtils.isEmpty(params.getText()) && TextUtils.isEmpty(params.getImageUrl())
                    && TextUtils.isEmpty(params.getImagePath()) && TextUtils.isEmpty(params.getUrl()))) {
                l.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
                return;
            }
            HashMap<String, Object> res = new HashMap<>();
            res.put("platform", getName());
            res.put("shareType", params.getShareType());
            l.onComplete(this, ACTION_SHARE, res);
        });
    }

    public void showUser(String account) {
        final PlatformActionListener l = listener;
        MAIN.post(() -> {
            if (l != null) {
                l.onError(this, ACTION_USER_INFOR, new IllegalStateException(getName() + " client is not available"));
            }
        });
    }

    public static class ShareParams {
        private String text;
        private String imageUrl;
        private String imagePath;
        private String url;
        private int shareType;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
