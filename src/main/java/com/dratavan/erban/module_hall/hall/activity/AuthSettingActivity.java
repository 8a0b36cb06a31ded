/*
 * Lets the user edit one member's permissions and save them. onCreate reads the MemberInfo extra,
 * shows its avatar and nick, and asks the presenter to load the permission list, which returns
 * through onAuthListLoaded. bindAuthList builds one AuthSettingAdapter row per AuthInfo into
 * mLlAuthGroup, keeping adapters in the same order as the rows. The title-bar action joins the
 * codes the adapters report as selected and passes them to saveAuths. Going back compares each
 * adapter's status with the loaded list and asks for confirmation when something differs.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.hall.ui.view.AuthSettingView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.module_hall.hall.adapter.AuthSettingAdapter;
import com.dratavan.erban.module_hall.hall.presenter.AuthSettingPresenter;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(AuthSettingPresenter.class)
public class AuthSettingActivity extends BaseMvpActivity<AuthSettingView, AuthSettingPresenter> implements AuthSettingView {

    @BindView(R.id.iv_avatar)
    ImageView mAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_auth_group)
    LinearLayout mLlAuthGroup;

    /**
     * Set once in onCreate; when it is null the activity finishes before loading, so later uses of
     * getUid rely on it being present.
     */
    private MemberInfo memberInfo;
    /**
     * The list from the last non-empty load, kept as the baseline that isModify compares the
     * adapters against.
     */
    private List<AuthInfo> authInfos;

    /**
     * Holds one adapter per loaded AuthInfo, in the same order as the views in mLlAuthGroup; it is
     * emptied on every rebind so the two stay in step.
     */
    private List<AuthSettingAdapter> adapters = new ArrayList<>();

    /**
     * The extra key must match the one read in onCreate, and the value is read back with
     * getSerializableExtra, so MemberInfo is passed as a Serializable.
     */
    public static void start(Context context, MemberInfo memberInfo) {
        Intent intent = new Intent(context, AuthSettingActivity.class);
        intent.putExtra("memberInfo", memberInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_setting);
        ButterKnife.bind(this);

        setupTitleBar();

        memberInfo = (MemberInfo) getIntent().getSerializableExtra("memberInfo");
        if (memberInfo != null) {
            ImageLoader2.loadAvatarWithMode(this, memberInfo.getAvatar(), mAvatar, true);
            tvName.setText(memberInfo.getNick());

            // The load is asynchronous; the list arrives later through onAuthListLoaded, or an
            // error through onLoadFailed.
            getMvpPresenter().loadAuths(memberInfo.getUid());
        } else {
            finish();
        }
    }

    private void setupTitleBar() {
        initTitleBar("权限设置");
        mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.appColor));
        mTitleBar.addAction(new TitleBar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                submitAuth();
            }
        });
    }

    /**
     * Example: adapters reporting "a", an empty code, then "b" produce "a,b". When nothing is
     * selected, an empty string is still sent to saveAuths.
     */
    private void submitAuth() {
        StringBuilder authCodeBuilder = new StringBuilder();
        for (AuthSettingAdapter adapter : adapters) {
            String authCode = adapter.getSelectedCode();
            if (!TextUtils.isEmpty(authCode)) {
                authCodeBuilder.append(authCode).append(",");
            }
        }
        // Without this guard an empty builder would give lastIndexOf -1, and deleteCharAt(-1)
        // throws.
        if (authCodeBuilder.length() > 0) {
            // drop the trailing separator
            authCodeBuilder.deleteCharAt(authCodeBuilder.lastIndexOf(","));
        }
        getMvpPresenter().saveAuths(memberInfo.getUid(), authCodeBuilder.toString());
    }

    private void bindAuthList(List<AuthInfo> authList) {
        // A null or empty result leaves the previous rows, adapters and authInfos unchanged.
        if (authList == null || authList.size() == 0) {
            return;
        }
        authInfos = authList;

        // Old rows and adapters are cleared together so a reload does not leave stale adapters
        // feeding submitAuth or isModify.
        mLlAuthGroup.removeAllViews();
        adapters.clear();
        for (AuthInfo authInfo : authList) {
            AuthSettingAdapter adapter = new AuthSettingAdapter(this, mLlAuthGroup, authInfo);
            adapters.add(adapter);
            mLlAuthGroup.addView(adapter.getView());
        }

    }

    @Override
    public void onLoadFailed(String message) {
        toast(message);
    }

    @Override
    public void onSaveSuccess() {
        toast("设置成功");
        finish();
    }


    @Override
    public void onSaveFailed(String message) {
        toast(message);
    }

    @Override
    public void onAuthListLoaded(List<AuthInfo> authList) {
        bindAuthList(authList);
    }

    @Override
    protected void onLeftClickListener() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back navigation from both the system back key and the title bar's left button passes
        // through this check.
        if (isModify()) {
            showUnsavedDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * For each adapter, finds the loaded AuthInfo with the same code and compares statuses,
     * stopping at the first difference. Example: loaded status 0 and adapter status 1 for the same
     * code returns true. With no loaded list or no adapters, it returns false.
     */
    private boolean isModify() {
        boolean isModify = false;
        if (authInfos != null && authInfos.size() > 0) {
            if (adapters != null && adapters.size() > 0) {
                for (AuthSettingAdapter adapter : adapters) {
                    if (isModify) {
                        break;
                    }
                    for (AuthInfo info : authInfos) {
                        if (info.getCode().equals(adapter.getCode()) && info.getStatus() != adapter.getStatus()) {
                            isModify = true;
                            break;
                        }
                    }

                }
            }
        }
        return isModify;
    }


    /**
     * OK calls finish directly, so it skips the isModify check in onBackPressed. Cancel does
     * nothing and leaves the user on the page.
     */
    public void showUnsavedDialog() {
        SpannableString msg = new SpannableString("你有设置未保存,\n确定直接返回吗?");
        getDialogManager().showOkCancelDialog("提示", msg, "确定", "取消", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onOk() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
