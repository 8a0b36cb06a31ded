package com.dratavan.erban;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.databinding.ActivityMainBinding;
import com.dratavan.erban.home.fragment.ContactsListFragment;
import com.dratavan.erban.home.fragment.HomeFragmentContainer;
import com.dratavan.erban.home.fragment.MeFragment;
import com.dratavan.erban.home.presenter.MainPresenter;
import com.dratavan.erban.home.view.RoomView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.login.LoginPhoneActivity;
import com.dratavan.erban.ui.patriarch.PmModeChangeEvent;
import com.dratavan.erban.ui.patriarch.PmModeFragment;
import com.dratavan.erban.ui.patriarch.helper.PatriarchConfirmDialog;
import com.dratavan.erban.ui.patriarch.helper.PatriarchModeManager;
import com.dratavan.erban.utils.BannerSkipHandler;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.KickOutEvent;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.community.event.SquareTaskEvent;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.event.NeedCompleteInfoEvent;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.pelridor.erban.upgrade.UpgradeChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * The main screen: the bottom tabs (home, messages, me), the floating card of the room the user is
 * still in, and the routes that other screens hand to it (a splash link, the messages tab).
 */
@BindPresenter(MainPresenter.class)
public class MainActivity extends BaseMvpActivity<RoomView, MainPresenter> implements RoomView {
    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_ME = 2;
    private static final int REQUEST_LOG_IN = 1;

    private ActivityMainBinding binding;
    private final Fragment[] tabFragments = new Fragment[3];
    private PatriarchConfirmDialog pmLimitHelper;
    /** The log-in screen is open for this screen (a kick-out is followed by a log-out: it opens once). */
    private boolean loggingIn;

    public static void start(Context context) {
        start(context, new Intent());
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtras(extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the main screen and then acts on the intent's extras ("url" and "type" of a splash or
     * notification link, "msgTab" for the messages tab).
     */
    public static void startWithIntent(Context context, Intent extras) {
        start(context, extras == null ? new Intent() : extras);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);

        binding.mainTabLayout.addTab(getString(R.string.main_tab_home), R.drawable.main_tab_home);
        binding.mainTabLayout.addTab(getString(R.string.main_tab_message), R.drawable.main_tab_message);
        binding.mainTabLayout.addTab(getString(R.string.main_tab_me), R.drawable.main_tab_me);
        binding.mainTabLayout.setOnTabClickListener(this::showTab);

        binding.avatarImageLayout.setOnClickListener(v -> openCurrentRoom());
        binding.viewClose.setOnClickListener(v -> getMvpPresenter().exitRoom());

        if (savedInstanceState != null) {
            for (int i = 0; i < tabFragments.length; i++) {
                tabFragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
        }
        int defaultTab = InitialModel.get().getDefaultHomeTab();
        showTab(defaultTab >= TAB_HOME && defaultTab <= TAB_ME ? defaultTab : TAB_HOME);
        handleIntent(getIntent());

        AuthModel.get().autoLogin().subscribe(new DontWarnObserver<String>() {
            @Override
            public void accept(String s, String error) {
                if (error != null) {
                    logIn();
                }
            }
        });
        // The start-up config (server time, switches, the splash that the next start shows) is asked for at every start.
        InitialModel.get().init(true).subscribe((info, e) -> { });
        // A newer version is offered once a run (an optional one at most once a day, three times in all).
        UpgradeChecker.showUpgradeDialog(this);
        PatriarchModeManager.getInstance().checkAndSchedule(new WeakReference<>(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) return;
        if (intent.getBooleanExtra("msgTab", false)) {
            showTab(TAB_MESSAGE);
        }
        String url = intent.getStringExtra("url");
        int type = intent.getIntExtra("type", 0);
        if (!TextUtils.isEmpty(url) && type != 0) {
            BannerInfo link = new BannerInfo();
            link.setSkipType(type);
            link.setSkipUri(url);
            BannerSkipHandler.handleBannerSkip(this, link);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateRoomCard(AvRoomDataManager.get().mCurrentRoomInfo);
    }

    private void showTab(int position) {
        binding.mainTabLayout.select(position);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : tabFragments) {
            if (fragment != null) transaction.hide(fragment);
        }
        Fragment fragment = tabFragments[position];
        if (fragment == null) {
            fragment = createTab(position);
            tabFragments[position] = fragment;
            transaction.add(R.id.main_fragment, fragment, "tab" + position);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    private Fragment createTab(int position) {
        if (position == TAB_MESSAGE) return ContactsListFragment.newInstance();
        if (position == TAB_ME) return new MeFragment();
        // In teenager (patriarch) mode the home tab holds only the mode's notice.
        return DemoCache.readPmMode() ? PmModeFragment.Companion.newInstance() : new HomeFragmentContainer();
    }

    /**
     * Shows the floating card of the room the user is still in, or hides it when there is none.
     */
    private void updateRoomCard(RoomInfo roomInfo) {
        if (roomInfo == null) {
            binding.avatarImageLayout.setVisibility(View.GONE);
            return;
        }
        binding.avatarImageLayout.setVisibility(View.VISIBLE);
        binding.tvName.setText(roomInfo.getTitle());
        binding.tvId.setText(getString(R.string.main_room_id, String.valueOf(roomInfo.getRoomId())));
        ImageLoader2.loadAvatar(this, roomInfo.getAvatar(), binding.avatarImage);
    }

    private void openCurrentRoom() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            AVRoomActivity.startRoom(this, roomInfo.getUid());
        }
    }

    /**
     * The room left through the card's close button: its card goes away.
     */
    @Override
    public void onRoomExited(RoomInfo roomInfo) {
        updateRoomCard(null);
    }

    /**
     * A room that teenager mode keeps the user out of: the mode's notice says why.
     */
    public void joinPmRoom(String message) {
        if (pmLimitHelper == null) pmLimitHelper = new PatriarchConfirmDialog();
        pmLimitHelper.showConfirm(this, message, false, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPmModeChange(PmModeChangeEvent event) {
        // The home tab is rebuilt for the new mode when it is next shown.
        if (tabFragments[TAB_HOME] != null) {
            getSupportFragmentManager().beginTransaction().remove(tabFragments[TAB_HOME]).commitNowAllowingStateLoss();
            tabFragments[TAB_HOME] = null;
        }
        showTab(TAB_HOME);
    }

    /** Route 51 (a square task): the main screen comes forward on the home tab, whose square page shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSquareTask(SquareTaskEvent event) {
        start(this);
        showTab(TAB_HOME);
    }

    /**
     * At log-out: the room the last user kept is left as the card's close leaves it (which takes its card away), and
     * the log-in screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) getMvpPresenter().exitRoom();
        logIn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickOut(KickOutEvent event) {
        logIn();
    }

    private void logIn() {
        if (loggingIn) return;
        loggingIn = true;
        LoginPhoneActivity.startForResult(this, REQUEST_LOG_IN);
    }

    /** Back from the log-in screen with nobody signed in: the app closes rather than show the last user's screens. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_LOG_IN) return;
        loggingIn = false;
        if (resultCode != RESULT_OK) finish();
    }

    /** A user with no nick or avatar yet (just signed up) fills them in first. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedCompleteInfo(NeedCompleteInfoEvent event) {
        AppNavigator.openAddUserInfo(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (pmLimitHelper != null) pmLimitHelper.release();
        super.onDestroy();
    }
}
