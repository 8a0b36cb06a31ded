/*
 * Password dialog for giving gold, showing the amount plus an optional recipient nickname and rate
 * taken from its arguments. A static instance keeps at most one fragment from the two factories:
 * they create and show a fragment only while the field is null, otherwise they return the existing
 * one, and onDestroy clears the field. The password listener must be set before onCreateView,
 * because initViews passes it to the grid view only once. onStart stretches the window to full
 * width and height over a transparent background.
 */
package com.dratavan.erban.pay.password;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jungly.gridpasswordview.GridPasswordView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;

/**
 * 转赠支付密码弹窗
 */
public class GiveGoldPassWordFragment extends DialogFragment {

    private GiveGoldPasswordView passwordView;
    /**
     * Read only in initViews, so a later setPasswordListener call does not reach the grid view.
     */
    private GridPasswordView.OnPasswordChangedListener passwordListener;

    private void initViews(View view) {
        passwordView = view.findViewById(R.id.give_gold_password_view);

        passwordView.getCloseImageView().setOnClickListener(this::onCloseClick);
        passwordView.getForgetTextView().setOnClickListener(this::onForgetClick);
        passwordView.getPswView().setOnPasswordChangedListener(passwordListener);
        // The nickname and rate views hide when their value is empty or absent; showGold sets
        // neither key, so both are hidden.
        if (getArguments() != null) {
            if(!TextUtils.isEmpty(getArguments().getString("nickname")))
                passwordView.getTvNickname().setText("转赠给:"+getArguments().getString("nickname"));
            else
                passwordView.getTvNickname().setVisibility(View.GONE);
            if (!TextUtils.isEmpty(getArguments().getString("rate")))
                passwordView.getTvRate().setText(getArguments().getString("rate"));
            else
                passwordView.getTvRate().setVisibility(View.GONE);
            passwordView.getTvGold().setText(getArguments().getString("gold"));
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onForgetClick(View view) {
        // Opens phone verification in reset-password mode while the dialog stays open.
        VerifyPhoneActivity.startForResetPwd(getActivity(), true);
    }

    /**
     * Non-null from a factory call until onDestroy, and meanwhile factory calls return it
     * unchanged: showGold("10") then showGold("20") still shows 10.
     */
    private static GiveGoldPassWordFragment instance;

    public static GiveGoldPassWordFragment showGold(FragmentManager fragmentManager, String gold) {
        if (instance == null) {
            instance = new GiveGoldPassWordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gold",gold);
            instance.setArguments(bundle);
            instance.show(fragmentManager, "GiveGoldPassWordFragment");
        }
        return instance;
    }

    public static GiveGoldPassWordFragment showGoldWithDetails(FragmentManager fragmentManager, String gold, String nickname, String rate) {
        if (instance == null) {
            instance = new GiveGoldPassWordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("gold", gold);
            bundle.putString("nickname", nickname);
            bundle.putString("rate", rate);
            instance.setArguments(bundle);
            instance.show(fragmentManager, "GiveGoldPassWordFragment");
        }
        return instance;
    }

    public GiveGoldPasswordView getPasswordView() {
        return passwordView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_give_gold_password, container);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here lets the next factory call build and show a fresh dialog.
        instance = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            dialogWindow.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            // This call overwrites dm, so widthPixels comes from getMetrics and not from
            // getRealMetrics.
            dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(dm);
            params.width = dm.widthPixels;
            // Screen width and MATCH_PARENT height let the dialog window cover the display.
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Call right after a factory returns: show commits asynchronously, so onCreateView has not run
     * yet at that point.
     */
    public void setPasswordListener(GridPasswordView.OnPasswordChangedListener passwordListener) {
        this.passwordListener = passwordListener;
    }
}
