/*
 * Base fragment for MVP screens that wires lifecycle hooks, status pages, permissions, toasts and
 * nested activity-result routing. Its lifecycle overrides call the subclass hooks in a fixed
 * order: onInitArguments in onCreate, getRootLayoutId in onCreateView, onFindViews then
 * onSetListener in onViewCreated, and restoreState then initiate in onActivityCreated. Loading,
 * no-data, reload and network-error pages are child fragments placed into the R.id.status_layout
 * container under one shared tag, so each replaces the previous one and hideStatus removes
 * whichever is shown. Nested fragments start activities through their parent, which records their
 * index and later forwards the result back to them.
 */
package com.dratavan.erban.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dratavan.erban.R;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.LoadingFragment;
import com.dratavan.erban.common.NetworkErrorFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.common.ReloadFragment;
import com.dratavan.erban.common.widget.StatusLayout;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.reciever.ConnectiveChangedReceiver;
import com.dratavan.xchat_android_library.base.AbstractMvpFragment;
import com.dratavan.xchat_android_library.base.BasePresenter;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.utils.ActivityUtil2;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Stack;

public abstract class BaseMvpFragment<V extends Presenter, P extends BasePresenter<V>> extends AbstractMvpFragment<V, P> implements
        KeyEvent.Callback, IDataStatus, ConnectiveChangedReceiver.NetworkChangeListener, FragmentManager.OnBackStackChangedListener,
        IAcitivityBase {

    public Context mContext;
    /**
     * Indexes, in this fragment's child manager, of children that started an activity through it;
     * children push them in getFragmentInParent and onActivityResult drains them.
     */
    public Stack<Integer> activityForResult = new Stack<>();
    protected View mView;

    /**
     * Tag shared by every status page, so replace and findFragmentByTag always act on the single
     * current one.
     */
    protected static final String STATUS_TAG = "STATUS_TAG";

    private SoftReference<View> mViewReference;
    protected CompositeDisposable mCompositeDisposable;
    protected boolean requested = false;
    /**
     * Created in onAttach; checkPermission dereferences it, so it must not be called before the
     * fragment is attached.
     */
    protected RxPermissions rxPermissions;

    @Override
    public void change2NoConnection() {
        // The network callbacks only log while this fragment is the visible top page, as decided
        // by isTopActive.
        if (!isTopActive()) {
            return;
        }
        LogUtils2.info(this, "change2NoConnection");
    }

    protected boolean checkActivityValid() {
        return ActivityUtil2.isActivityValid(getActivity());
    }

    /**
     * Returns network availability and toasts only when it is unavailable, so a caller can guard a
     * request with one check.
     */
    public boolean checkNetToast() {
        boolean networkAvailable = isNetworkAvailable();
        if (!networkAvailable) {
            toast(R.string.str_network_not_capable);
        }

        return networkAvailable;
    }

    @SuppressLint("CheckResult")
    public Observable<Boolean> checkPermission(String... permissions) {
        return rxPermissions.request(permissions);
    }

    @Override
    public void connectiveMobileData() {
        if (!isTopActive()) {
            return;
        }
        LogUtils2.info(this, "connectiveMobileData");
    }

    @Override
    public void connectiveWifi() {
        if (!isTopActive()) {
            return;
        }
        LogUtils2.info(this, "connectiveWifi");
    }

    public BaseMvpActivity getBaseActivity() {
        return (BaseMvpActivity) getActivity();
    }

    /**
     * The host activity must be a BaseActivity or else a BaseMvpActivity, because the second
     * branch casts without checking.
     */
    public ConfirmDialog getDialogManager() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).getDialogManager();
        } else {
            return getBaseActivity().getDialogManager();
        }
    }

    /**
     * Finds the manager that holds this fragment (the parent's child manager, or the fragment
     * manager when there is no parent) and looks up this fragment's index in it. When the parent
     * is a BaseMvpFragment, that index is pushed onto the parent's stack. Example: the third child
     * in the parent's list pushes 2. Returns the parent, or null for a top-level fragment.
     */
    protected Fragment getFragmentInParent() {
        Fragment parentFragment = this.getParentFragment();
        FragmentManager childFragmentManager = null;
        if (parentFragment != null) {
            childFragmentManager = parentFragment.getChildFragmentManager();
        } else {
            childFragmentManager = getFragmentManager();
        }
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (fragments != null) {
            int index = fragments.indexOf(this);
            if (parentFragment != null) {
                if (parentFragment instanceof BaseMvpFragment) {
                    BaseMvpFragment baseMvpFragment = (BaseMvpFragment) parentFragment;
                    baseMvpFragment.activityForResult.push(index);
                }
            }
        }
        return parentFragment;
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Status pages receive this listener, so a tap on them calls onReloadData, which
        // subclasses override to fetch again.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadData();
            }
        };
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        return null;
    }

    @Override
    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }

    @Override
    public void hideStatus() {
        // Looks up the current status page by the shared tag; commitAllowingStateLoss lets the
        // removal go through even after state has been saved.
        Fragment statusFragment = getChildFragmentManager()
                .findFragmentByTag(STATUS_TAG);
        if (null != statusFragment) {
            getChildFragmentManager()
                    .beginTransaction()
                    .remove(statusFragment)
                    .commitAllowingStateLoss();
        } else {
            LogUtils2.warn(this, "alexw, status fragment is NULL");
        }
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getActivity());
    }

    /**
     * 判断Fragment是否可用
     *
     * @return true:可用，false:不可用
     */
    public boolean isTopActive() {
        // Returns true only when this fragment is resumed, visible, user-visible and not covered
        // by a visible child. Example: children [shown LoadingFragment, hidden fragment] give
        // true, while any visible non-status child gives false. A null entry in the list ends the
        // scan with true.
        boolean visible = isResumed() && isVisible() && getUserVisibleHint();
        if (!visible) {
            return false;
        }

        FragmentManager manager = getChildFragmentManager();
        if (manager == null) {
            return true;
        }

        int size = manager.getFragments() == null ? 0 : manager.getFragments().size();
        if (size <= 0) {
            return true;
        }
        for (int i = 0; i < size; i++) {
            Fragment f = manager.getFragments().get(i);
            if (f == null) {
                return true;
            }
            // A status page is a child of this fragment, not a cover over it, so it is skipped.
            if (f instanceof AbsStatusFragment) { // 忽略显示为发生改变的状态页面
                continue;
            }
            if (f.isVisible()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void mobileDataChange2Wifi() {
        if (!isTopActive()) {
            return;
        }
        LogUtils2.info(this, "mobileDataChange2Wifi");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // restoreState runs before initiate so that initialization sees the restored values.
        restoreState(savedInstanceState);
        initiate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Drains every recorded child index and forwards the result to the child at that position
        // in the child manager. Indexes at or beyond the current list size are dropped. Example:
        // stack [2] with four children delivers to child 2 and leaves the stack empty. super runs
        // afterwards for this fragment's own handling.
        while (!activityForResult.isEmpty()) {
            Integer pop = activityForResult.pop();
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager == null) {
                childFragmentManager = getFragmentManager();
            }
            if (childFragmentManager != null) {
                List<Fragment> fragments = childFragmentManager.getFragments();
                if ((fragments != null) && (fragments.size() > pop)) {
                    fragments.get(pop).onActivityResult(requestCode, resultCode, data);
                }
            } else {
                LogUtils2.error(this, "嵌套fragment出现问题");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh disposable container for each creation; onDestroy disposes it and sets it to
        // null, so subscriptions must be added between these two callbacks.
        mCompositeDisposable = new CompositeDisposable();
        mContext = getContext();
        Bundle arguments = getArguments();
        onInitArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mView = inflater.inflate(getRootLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onDestroy() {
        if (null != mCompositeDisposable) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key calls showOptionsMenu but is not consumed; only the volume keys return
        // true.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showOptionsMenu();
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {    //降低音量，调用系统声音服务
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Volume keys adjust the voice-call stream, not the media stream, and show the system
            // volume UI with a sound.
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {    //增大音量，调用系统声音服务
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so the back-stack listener is active only while
        // the fragment is started.
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onFindViews();
        onSetListener();
    }

    @Override
    public void showLoading() {
        // Every showLoading overload funnels into the four-argument version with zero resource ids
        // and type 0, on the fragment's root view.
        showLoading(0, 0);
    }

    @Override
    public void showLoading(View view) {
        showLoading(view, 0, 0);
    }

    @Override
    public void showLoading(int src, int tipId) {
        showLoading(getView(), src, tipId);
    }

    @Override
    public void showLoading(View view, int src, int tipId) {
        showLoading(view, src, tipId, 0);
    }

    @Override
    public void showNetworkErr() {
        // Does nothing when the activity is invalid, the view is gone, or the view lacks a
        // status_layout container with a positive id.
        if (!checkActivityValid()) {
            return;
        }

        if (getView() == null) {
            LogUtils2.error(this, "alexw, showNetworkErr view is NULL");
            return;
        }

        View statusView = getView().findViewById(R.id.status_layout);
        if (null == statusView || statusView.getId() <= 0) {
            LogUtils2.error(this, "alexw, had not set layout id ");
            return;
        }

        AbsStatusFragment fragment = new NetworkErrorFragment();
        fragment.setClickListener(getLoadListener());//给状态的点击添加监听，重新加载数据

        getChildFragmentManager().beginTransaction()
                .replace(statusView.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void showNoData() {
        // The overloads reduce to showNoData(view, srcId, hint) on the root view, with drawable 0
        // and an empty hint by default.
        showNoData(0, "");
    }

    @Override
    public void showNoData(CharSequence reason) {
        showNoData(0, reason);
    }

    @Override
    public void showNoData(int srcId, CharSequence hint) {
        showNoData(getView(), srcId, hint);
    }

    @Override
    public void showNoData(View view, int srcId, CharSequence hint) {
        if (!checkActivityValid()) {
            return;
        }

        if (view == null) {
            LogUtils2.error(this, "alexw, showNoData view is NULL");
            return;
        }
        View statusView = view.findViewById(R.id.status_layout);
        if (null == statusView || statusView.getId() <= 0) {
            LogUtils2.error(this, "alexw, had not set layout id ");
            return;
        }

        AbsStatusFragment fragment = NoDataFragment.newInstanceWithDrawable(srcId, hint);
        fragment.setClickListener(getLoadListener());//给状态的点击添加监听，重新加载数据

        getChildFragmentManager().beginTransaction()
                .replace(statusView.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void showNoLogin() {

    }

    @Override
    public void showPageError(int errorCode) {
        showPageError(getView(), errorCode);
    }

    @Override
    public void showPageError(View rootView, int errorCode) {
        // showPageError and showPageLoading drive a StatusLayout instead of a child fragment. They
        // find it as the parent of the R.id.loading_more view, so that view must sit directly
        // inside a StatusLayout or the cast fails.
        if (!checkActivityValid()) {
            return;
        }

        if (rootView == null) {
            LogUtils2.error(this, "alexw, showReload view is NULL");
            return;
        }
        View buttonMore = rootView.findViewById(R.id.loading_more);
        if (buttonMore == null) {
            LogUtils2.error(this, "alexw, showReload more is NULL");
            return;
        }

        StatusLayout statusLayout = (StatusLayout) buttonMore.getParent();
        // Page errors get getLoadMoreListener, which returns null here unless a subclass overrides
        // it.
        statusLayout.showPageError(errorCode, getLoadMoreListener());
    }

    @Override
    public void showPageLoading() {
        if (!checkActivityValid()) {
            return;
        }

        if (getView() == null) {
            LogUtils2.error(this, "alexw, showReload view is NULL");
            return;
        }
        View view = getView();
        View buttonMore = view.findViewById(R.id.loading_more);
        if (buttonMore == null) {
            LogUtils2.error(this, "alexw, showReload more is NULL");
            return;
        }

        StatusLayout statusLayout = (StatusLayout) buttonMore.getParent();
        statusLayout.showPageLoading();
    }

    @Override
    public void showReload() {
        showReload(0, 0);
    }

    @Override
    public void showReload(int drawableId, int hintId) {
        showReload(getView(), drawableId, hintId);
    }

    @Override
    public void showReload(View view, int drawableId, int hintId) {
        if (!checkActivityValid()) {
            return;
        }

        if (view == null) {
            LogUtils2.error(this, "alexw, showReload view is NULL");
            return;
        }
        View statusView = view.findViewById(R.id.status_layout);
        if (null == statusView || statusView.getId() <= 0) {
            LogUtils2.error(this, "alexw, had not set layout id ");
            return;
        }

        // Reload page with the caller's drawable and hint ids, again wired to onReloadData.
        AbsStatusFragment fragment = ReloadFragment.newInstance(drawableId, hintId);
        fragment.setClickListener(getLoadListener());//给状态的点击添加监听，重新加载数据

        getChildFragmentManager().beginTransaction()
                .replace(statusView.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A nested fragment starts the activity through its parent, after recording its own index,
        // so the parent's onActivityResult can route the result back. A top-level fragment starts
        // it directly.
        Fragment fragmentInParent = getFragmentInParent();
        if (fragmentInParent == null) {
            super.startActivityForResult(intent, requestCode);
        } else {
            fragmentInParent.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void wifiChange2MobileData() {
    }

    protected void showOptionsMenu() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onReloadData() {
    }

    protected void restoreState(@Nullable Bundle savedInstanceState) {
    }

    protected void onInitArguments(Bundle arguments) {
    }

    public void toast(int resId) {
        toast(resId, 0);
    }

    public void toast(String msg) {
        toast(msg, 0);
    }

    public void toast(int resID, int gravity) {
        ToastUtils.showResToast(BasicConfig.INSTANCE.getAppContext(), resID);
    }

    public void toast(String msg, int gravity) {
        ToastUtils.showTextToast(BasicConfig.INSTANCE.getAppContext(), msg, gravity);
    }

    /**
     * Layout resource that onCreateView inflates as the fragment's root view.
     */
    public abstract int getRootLayoutId();

    /**
     * Type 0 selects LoadingFragment.newInstance and any other value selects newInstanceWithType
     * with that type. Unlike the other status pages, this method returns without logging when the
     * activity, view or container is missing.
     */
    protected void showLoading(View view, int srcId, int hintId, int type) {
        if (!checkActivityValid()) {
            return;
        }

        if (view == null) {
            return;
        }
        View statusView = view.findViewById(R.id.status_layout);
        if (null == statusView || statusView.getId() <= 0) {
            return;
        }

        LoadingFragment fragment;
        if (type == 0) {
            fragment = LoadingFragment.newInstance(srcId, hintId);
        } else {
            fragment = LoadingFragment.newInstanceWithType(srcId, hintId, type);
        }

        getChildFragmentManager().beginTransaction()
                .replace(statusView.getId(), fragment, STATUS_TAG)
                .commitAllowingStateLoss();
    }
}
