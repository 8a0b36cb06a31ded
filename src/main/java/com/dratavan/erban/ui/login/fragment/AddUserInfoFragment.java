/*
 * Collects a nickname, gender and optional invite code for the signed-in account, and submits them
 * to complete its profile. initiate wires the click listeners and calls fillUserInfo, which either
 * prefills fields from third-party auth data or requests a random nickname, then restores an
 * invite code from linked info. The ok button checks the nickname and gender before submitUserInfo
 * sends the request and records statistics. On success it clears the third-party data and finishes
 * the host activity. The gender field is shared state, set both by the prefill and by the radio
 * group listener.
 */
package com.dratavan.erban.ui.login.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.entity.ThirdUserInfo;
import com.dratavan.xchat_android_core.linked.LinkedModel;
import com.dratavan.xchat_android_core.linked.bean.LinkedInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import me.shihao.library.XRadioGroup;

/**
 * 填写用户信息
 */
public class AddUserInfoFragment extends BaseFragment implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Static, so it outlives this fragment; it is overwritten on every submit attempt, whatever
     * the result.
     */
    public static String lastInviteCode = "";
    private TextInputEditText nickInput;
    private TextInputEditText inviteCodeInput;
    private Button okButton;
    private ImageView randomNickView;

    /**
     * -1 means no choice yet, 1 is male and 2 is female.
     */
    private int gender = -1;
    private XRadioGroup genderGroup;
    private RadioButton maleRadio;
    /**
     * Sent as the avatar unless a third-party prefill replaces it.
     */
    private String avatarUrl = "https://image.example/default_avatar.png";

    private void fillUserInfo() {
        ThirdUserInfo userInfo = AuthModel.get().getThirdUserInfo();
        if (userInfo != null) {
            // Only types 1 and 2 prefill. Any other non-null type leaves the fields empty and
            // requests no random nick, because that request sits only in the null branch.
            if (userInfo.getType() == 1 || userInfo.getType() == 2) {
                avatarUrl = userInfo.getUserIcon();
                String gender = userInfo.getUserGender() == null ? "" : userInfo.getUserGender();
                // Anything other than "m" maps to 2: "f", an unknown value, or a null gender read
                // as "" all give female.
                this.gender = gender.equals("m") ? 1 : 2;
                int resId = this.gender == 1 ? R.id.rb_male : R.id.rb_female;
                genderGroup.check(resId);
                nickInput.setText(userInfo.getUserName());
            }
        } else {
            requestRandomNick();
        }

        // Added after the prefill setText, so a prefilled name is not cut. A random nick that
        // arrives later is held to 8 characters.
        nickInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        // Registered after the check call above, so the prefill sets gender directly rather than
        // through this listener.
        genderGroup.setOnCheckedChangeListener((group, checkedId) -> onGenderChecked(group, checkedId));

        LinkedInfo linkedInfo = LinkedModel.get().getLinkedInfo();
        if (linkedInfo != null && !TextUtils.isEmpty(linkedInfo.getInviteCode())) {
            inviteCodeInput.setText(linkedInfo.getInviteCode());
        }
    }

    private void submitUserInfo(String nick, String avatar, int gendar, String inviteCode) {
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(AuthModel.get().getCurrentUid());
        userInfo.setNick(nick);
        userInfo.setAvatar(avatar);
        // Repeats the gender check from onClick; the half-built UserInfo is dropped when it fails.
        if (gendar != 1 && gendar != 2) {
            toast("必须要选性别哦");
            return;
        }
        userInfo.setGender(gendar);
        // Both the success and the error callbacks dismiss this dialog.
        getDialogManager().showProgressDialog(getContext(), "请稍后...");
        LinkedInfo linkedInfo = LinkedModel.get().getLinkedInfo();
        String channel = "";
        String shareUid = "";
        String roomUid = "";
        // Without linked info, channel, shareUid and roomUid are sent as empty strings.
        if (linkedInfo != null) {
            channel = linkedInfo.getChannel();
            roomUid = linkedInfo.getRoomUid();
            shareUid = linkedInfo.getUid();
        }

        // Stored before the request finishes, so it keeps the code even when submission fails.
        lastInviteCode = inviteCode;

        // Bound to DESTROY so the callbacks do not run after the fragment is destroyed.
        UserModel.get().requestCompleteUserInfo(userInfo, channel, shareUid, roomUid, inviteCode)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new SingleObserver<UserInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(UserInfo value) {
                        getDialogManager().dismissDialog();
                        StatisticManager.Instance().onEvent(
                                StatisticsProtocol.Event.EVENT_COMPLETE, "注册完成(提交个人资料)"
                        );
                        // 清空第三方授权信息
                        AuthModel.get().setThirdUserInfo(null);
                        // 补全信息成功
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getDialogManager().dismissDialog();
                        // Shows the error's message text directly as the toast.
                        toast(e.getMessage());
                    }
                });

        // Logged right after subscribing, before any response, so it counts submit attempts rather
        // than successes.
        Map<String, String> args = new HashMap<>(4);
        args.put("userUid", userInfo.getUid() + "");
        args.put("shareChannel", channel);
        args.put("shareUid", shareUid);
        args.put("roomUid", roomUid);
        StatisticManager.Instance().onEvent(getContext(), StatisticsProtocol.Event.EVENT_LOGIN_REPARI_SUCCESS_CLICK, "补全", args);
    }


    private void onGenderChecked(XRadioGroup group, int checkedId) {
        // Any checked id other than the male button counts as female (2).
        gender = (checkedId == maleRadio.getId()) ? 1 : 2;
    }

    /**
     * 请求随机昵称
     */
    private void requestRandomNick() {
        // Disabled while the request is pending so repeated taps cannot overlap. The callback
        // enables it again on both success and error.
        randomNickView.setVisibility(View.VISIBLE);
        randomNickView.setEnabled(false);
        UserModel.get().getRandomNick()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String name, String errMsg) {
                        super.accept(name, errMsg);
                        randomNickView.setEnabled(true);
                        // A non-null errMsg means failure. An empty name on success keeps the
                        // current nickname.
                        if (errMsg != null) {
                            toast(errMsg);
                        } else {
                            if (!TextUtils.isEmpty(name)) {
                                nickInput.setText(name);
                            }
                        }
                    }
                });
    }

    @Override
    public void initiate() {
        // Reset on each initiate so an earlier choice does not carry over; fillUserInfo may set it
        // again.
        gender = -1;
        okButton.setOnClickListener(this);
        randomNickView.setOnClickListener(this);

        fillUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                String nickString = nickInput.getText().toString().trim();
                if (TextUtils.isEmpty(nickString)) {
                    toast("昵称不能为空！");
                    return;
                }
                // Still -1 only when neither the prefill nor a radio selection set it.
                if (gender == -1) {
                    toast("必须要选性别哦");
                    return;
                }

                // A null text is sent as an empty invite code.
                String inviteCode = inviteCodeInput.getText() == null ? "" : inviteCodeInput.getText().toString().trim();
                submitUserInfo(nickInput.getText().toString().trim(), avatarUrl, gender, inviteCode);
                break;
            case R.id.tv_random_nick:
                StatisticManager.Instance().onEvent(
                        StatisticsProtocol.Event.EVENT_INFORMATION_RANDOM_NAME,
                        "随机昵称"
                );
                requestRandomNick();
                break;
            default:
        }
    }

    /**
     * Required by the listener interface; it ignores the picked time.
     */
    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_add_user_info;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nickInput = view.findViewById(R.id.tv_nick);
        inviteCodeInput = view.findViewById(R.id.tv_code);
        okButton = view.findViewById(R.id.ok_btn);
        randomNickView = view.findViewById(R.id.tv_random_nick);
        genderGroup = view.findViewById(R.id.rg_gender);
        maleRadio = view.findViewById(R.id.rb_male);
    }
}
