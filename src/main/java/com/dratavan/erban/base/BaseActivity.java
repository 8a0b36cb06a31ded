/*
 * onCreate applies the window background from setBgColor and the status bar from
 * needSteepStateBar. onDestroy disposes the subscriptions and dismisses the dialog. Status pages
 * are fragments put into the layout's status_layout under one tag, so each new one replaces the
 * last and hideStatus removes whichever is shown. Their retry clicks lead to onReloadDate. Paging
 * states go instead to the StatusLayout that holds loading_more.
 */
package com.dratavan.erban.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.LoadingFragment;
import com.dratavan.erban.common.NetworkErrorFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.common.ReloadFragment;
import com.dratavan.erban.common.widget.StatusLayout;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.erban.common.permission.PermissionActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens: the title bar, the shared ConfirmDialog, toasts, the soft keyboard,
 * the status bar and the status pages (loading, no data, reload, network error) shown in the
 * layout's status_layout.
 */
public class BaseActivity extends PermissionActivity implements IDataStatus, DialogManagerInterface {

    /**
     * The single tag shared by every status fragment; hideStatus finds the shown page by it.
     */
    protected static final String STATUS_TAG = "STATUS_TAG";

    protected TitleBar mTitleBar;
    /**
     * context and mContext are both set to this in onCreate and are null before then.
     */
    protected Context context;
    protected Context mContext;
    /**
     * True from onSaveInstanceState until the next onResume, the span in which normal fragment
     * commits would throw. Nothing in this class reads it.
     */
    protected boolean afterOnSavedInstanceState;
    /**
     * Disposed in onDestroy, so subscriptions added here end with the screen. Under RxJava,
     * anything added after disposal is disposed at once.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Created lazily by getDialogManager and dropped in onDestroy.
     */
    private ConfirmDialog mDialogManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        if (setBgColor() != 0) {
            // The value is used as a drawable resource id, so a color resource works as well as a
            // drawable.
            getWindow().setBackgroundDrawableResource(setBgColor());
        }
        setStatusBar();
    }

    /**
     * 窗口背景色；0 时不改
     */
    protected int setBgColor() {
        return 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        afterOnSavedInstanceState = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        afterOnSavedInstanceState = true;
    }

    /**
     * Subclasses that draw behind the status bar return true.
     */
    protected boolean needSteepStateBar() {
        return false;
    }

    protected void setStatusBar() {
        // Only subclasses returning true, on API 21 and up, get their layout drawn under the
        // status bar. Translucency is cleared so the transparent color set below takes effect.
        if (needSteepStateBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void initTitleBar() {
        initTitleBar(null, true);
    }

    public void initTitleBar(String title) {
        initTitleBar(title, true);
    }

    public void initTitleBar(int titleResId) {
        initTitleBar(getString(titleResId), true);
    }

    public void initTitleBar(String title, boolean isShowBack) {
        // Looks up title_bar in the current content, so setContentView must come first. Without
        // that view, mTitleBar stays null and nothing is set.
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar == null) {
            return;
        }
        mTitleBar.setTitle(title);
        mTitleBar.setImmersive(false);
        if (isShowBack) {
            mTitleBar.setLeftImageResource(R.drawable.arrow_left);
            // The back arrow calls onLeftClickListener, which finishes by default; subclasses
            // override it to do something else.
            mTitleBar.setLeftClickListener(v -> onLeftClickListener());
        }
    }

    protected void onLeftClickListener() {
        finish();
    }

    @Override
    public ConfirmDialog getDialogManager() {
        if (mDialogManager == null) {
            // Tapping outside does not cancel this dialog.
            mDialogManager = new ConfirmDialog(this);
            mDialogManager.setCanceledOnClickOutside(false);
        }
        return mDialogManager;
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        if (mDialogManager != null) {
            // Dismissed before the window goes away so the dialog does not outlive the activity.
            mDialogManager.dismissDialog();
            mDialogManager = null;
        }
        super.onDestroy();
    }

    public Observable<Boolean> checkPermission(String... permissions) {
        // Makes a new RxPermissions for each call. RxPermissions emits one result for the whole
        // set, true only if every permission is granted.
        return new RxPermissions(this).request(permissions);
    }

    public boolean isValid() {
        // A finishing or destroyed screen is invalid, and the status methods then do nothing.
        return !isFinishing() && !isDestroyed();
    }

    protected boolean checkActivityValid() {
        return isValid();
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    public boolean checkNetToast() {
        boolean available = isNetworkAvailable();
        if (!available) {
            // Toasts only when offline, and returns the same availability either way.
            toast(R.string.str_network_not_capable);
        }
        return available;
    }

    public void toast(int resId) {
        // Uses the app context, so the toast does not hold this activity.
        ToastUtils.showResToast(BasicConfig.INSTANCE.getAppContext(), resId);
    }

    public void toast(String msg) {
        ToastUtils.show(msg);
    }

    public void hideIME() {
        // The keyboard is closed through the focused view's window token. With nothing focused,
        // the call is skipped.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideIME(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void showIME(EditText editText) {
        // Focus comes first because showSoftInput acts on the focused view. SHOW_IMPLICIT lets the
        // system decline to show the keyboard.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * What the status pages' retry does; subclasses reload their data here.
     */
    public void onReloadDate() {
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Each call returns a new listener that forwards to onReloadDate.
        return v -> onReloadDate();
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        // Returns null unless overridden; showPageError passes this on to the StatusLayout.
        return null;
    }

    @Override
    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }

    private View contentRoot() {
        // The window's content frame, so the overloads without a view search the whole screen for
        // status_layout.
        return findViewById(android.R.id.content);
    }

    /**
     * Puts the status page in the view's status_layout, replacing the one there; does nothing
     * when the screen is closing or the layout has no status_layout.
     */
    private void replaceStatus(View root, Fragment fragment) {
        if (!checkActivityValid() || root == null) {
            return;
        }
        View statusView = root.findViewById(R.id.status_layout);
        // A fragment needs a positive container id, so a status_layout without one is skipped.
        if (statusView == null || statusView.getId() <= 0) {
            return;
        }
        // commitAllowingStateLoss lets the change go through even after state is saved. In that
        // case the page may be missing after a restore.
        getSupportFragmentManager().beginTransaction()
                .replace(statusView.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        showLoading(0, 0);
    }

    @Override
    public void showLoading(View view) {
        showLoading(view, 0, 0);
    }

    @Override
    public void showLoading(int src, int tipId) {
        showLoading(contentRoot(), src, tipId);
    }

    @Override
    public void showLoading(View view, int src, int tipId) {
        replaceStatus(view, LoadingFragment.newInstance(src, tipId));
    }

    @Override
    public void showReload() {
        showReload(0, 0);
    }

    @Override
    public void showReload(int drawableId, int hintId) {
        showReload(contentRoot(), drawableId, hintId);
    }

    @Override
    public void showReload(View view, int drawableId, int hintId) {
        AbsStatusFragment fragment = ReloadFragment.newInstance(drawableId, hintId);
        // The reload, no-data and network-error pages get the retry listener. The loading page
        // gets none.
        fragment.setClickListener(getLoadListener());
        replaceStatus(view, fragment);
    }

    @Override
    public void showNoData() {
        showNoData(0, "");
    }

    @Override
    public void showNoData(CharSequence reason) {
        showNoData(0, reason);
    }

    @Override
    public void showNoData(int srcId, CharSequence hint) {
        showNoData(contentRoot(), srcId, hint);
    }

    @Override
    public void showNoData(View view, int srcId, CharSequence hint) {
        AbsStatusFragment fragment = NoDataFragment.newInstanceWithDrawable(srcId, hint);
        fragment.setClickListener(getLoadListener());
        replaceStatus(view, fragment);
    }

    @Override
    public void showNetworkErr() {
        AbsStatusFragment fragment = new NetworkErrorFragment();
        fragment.setClickListener(getLoadListener());
        replaceStatus(contentRoot(), fragment);
    }

    @Override
    public void showNoLogin() {
    }

    @Override
    public void showPageError(int errorCode) {
        showPageError(contentRoot(), errorCode);
    }

    @Override
    public void showPageError(View rootView, int errorCode) {
        if (!checkActivityValid() || rootView == null) {
            return;
        }
        View more = rootView.findViewById(R.id.loading_more);
        // Acts only when loading_more sits directly inside a StatusLayout; otherwise the error is
        // not shown. No fragment is used here.
        if (more != null && more.getParent() instanceof StatusLayout) {
            ((StatusLayout) more.getParent()).showPageError(errorCode, getLoadMoreListener());
        }
    }

    @Override
    public void showPageLoading() {
        View root = contentRoot();
        if (!checkActivityValid() || root == null) {
            return;
        }
        View more = root.findViewById(R.id.loading_more);
        if (more != null && more.getParent() instanceof StatusLayout) {
            ((StatusLayout) more.getParent()).showPageLoading();
        }
    }

    @Override
    public void hideStatus() {
        Fragment status = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (status != null) {
            // Does nothing when no page is shown under STATUS_TAG.
            getSupportFragmentManager().beginTransaction().remove(status).commitAllowingStateLoss();
        }
    }
}
