/*
 * Drops a banner from the top of the screen announcing apprentice recruiting, with the app logo
 * cropped to a circle. The banner closes itself after 3 seconds. Tapping it opens the main screen
 * with a message-tab extra and records a statistic. Window gravity and size are set in onStart,
 * once the dialog exists, and the height adds the status bar height so the banner content sits
 * below it. When the host is AVRoomActivity, the status bar turns white with light mode on start,
 * and light mode is switched off again on stop.
 */
package com.dratavan.tutu.mentoring_relationship.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.common.permission.PermissionUtils;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

 /**
 * @description: 收徒啦的通知弹框
 */
public class GrabApprenticesNoticeDialog extends DialogFragment{

    /**
     * Cached in onStart and read by applyStatusBarStyle, so applyStatusBarStyle must only run
     * after onStart has set it.
     */
    private Window dialogWindow;
    private ConstraintLayout containerLayout;
    private ImageView avatarView;
    private View rootView;

     /**
     * @param fm FragmentManager
     */
    public void showGrabApprenticesNotice(FragmentManager fm){
        show(fm,"GrabApprenticesNoticeDi");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why the top_dialog theme
        // is applied here rather than later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.top_dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @SuppressLint("CheckResult")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so initViews, called from onViewCreated, can look up child views.
        rootView = inflater.inflate(R.layout.dialog_grab_apprentices_notify, container, false);
        return rootView;
    }

     @Override
     public void onStart() {
         super.onStart();
         Dialog dialog = getDialog();
         dialog.setCanceledOnTouchOutside(true);
         dialog.setCancelable(true);
         dialogWindow = dialog.getWindow();

         dialogWindow.setGravity(Gravity.TOP);
         // Height example: 53 dp at density 3 is 159 px; with a 72 px status bar the window is 231
         // px tall and spans the full width.
         dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(), 53) + PermissionUtils.getStatusBarHeight(getContext()));
         applyStatusBarStyle();
     }

     @Override
     public void onStop() {
         super.onStop();
         // Undoes the light status bar mode set in applyStatusBarStyle, so the room screen gets
         // its normal status bar icons back.
         if (getActivity() instanceof AVRoomActivity) {
             StatusBarUtil.StatusBarLightMode(getActivity(), false);
         }
     }

     protected void applyStatusBarStyle() {
         if (getActivity() instanceof AVRoomActivity) {
             // Window.setStatusBarColor exists only from API 21, so older devices keep their
             // default status bar.
             if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
             {
                 dialogWindow.setStatusBarColor(getResources().getColor(R.color.white));
                 StatusBarUtil.StatusBarLightMode(getActivity(), true);
             }
         }
     }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @SuppressLint("CheckResult")
    private void initViews() {
        avatarView = rootView.findViewById(R.id.iv_avatar);
        containerLayout = rootView.findViewById(R.id.cl_container);

        // Loads the app logo from resources and crops it into a circle on the avatar view; no user
        // avatar is involved.
        GlideApp.with(getContext()).load(R.mipmap.app_logo).transform(new CircleCrop()).into(avatarView);
        // timer emits once after 3000 ms, and the handler dismisses the banner whether or not the
        // user interacted with it.
        Observable.timer(3000, TimeUnit.MILLISECONDS).subscribe(aLong -> onDisplayTimeout(aLong));
        containerLayout.setOnClickListener(v -> onContainerClick(v));
    }

    /**
     * 3秒自动消失
     */
    private void onDisplayTimeout(Long aLong) throws Exception {
        // The emitted value is ignored; only the elapsed time matters.
        dismiss();

    }

    /**
     * @param v 点击跳转
     */
    private void onContainerClick(View v) {
        // The banner is closed before navigating, and the intent carries msgTab=true for
        // MainActivity.start to act on.
        dismiss();
        Intent intent = new Intent();
        intent.putExtra("msgTab",true);
        MainActivity.start(getContext(),intent);
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.MENTOR_PUSH_JUMP, "师徒推送-点击跳转");
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // Same duplicate-tag guard as the other dialogs: a banner already attached under this tag
        // blocks a second one.
        if (fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

}
