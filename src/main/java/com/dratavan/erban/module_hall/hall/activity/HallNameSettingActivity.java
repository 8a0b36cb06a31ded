/*
 * Lets the user edit a hall name and save it. onCreate pre-fills the field from the HallManager
 * singleton and adds a confirm action to the title bar. Confirming trims the text, checks it
 * locally and hands it to the presenter. The presenter reports back through
 * onUpdateHallNameSuccess, which caches the new name in HallManager and closes the screen, or
 * through onUpdateHallNameFail, which toasts the error.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.LimitEditText;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.ui.view.HallNameView;
import com.dratavan.erban.module_hall.hall.presenter.HallNamePresenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.ToastUtils;

@BindPresenter(HallNamePresenter.class)
public class HallNameSettingActivity extends BaseMvpActivity<HallNameView, HallNamePresenter> implements HallNameView {
    @BindView(R.id.et_hall_name)
    LimitEditText etHallName;

    /**
     * The clear icon empties the field only. Nothing is saved until the title-bar action is used.
     */
    @OnClick({R.id.iv_edit_clear})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_edit_clear) {
            etHallName.setText("");
        }
    }

    /**
     * Sends nothing for an empty name or one over 15 chars, and shows a toast instead. The length
     * counts Java chars, so a 15-char name passes and a 16-char one is rejected.
     */
    private void saveHallName(String hallName) {
        if (TextUtils.isEmpty(hallName)) {
            ToastUtils.show("公会名不能为空");
        }else if(hallName.length() > 15) {
            ToastUtils.show("公会名不能超过15个字");
        }else {
            getMvpPresenter().updateHallName(hallName);
        }
    }

    private void initConfirmAction() {
        mTitleBar.setActionTextColor(ContextCompat.getColor(this, R.color.appColor));
        mTitleBar.addAction(new TitleBar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                // Trimming happens before the check, so input made only of spaces is treated as
                // empty.
                saveHallName(etHallName.getText().toString().trim());
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, HallNameSettingActivity.class));
    }

    @Override
    public void onUpdateHallNameSuccess(String hallName) {
        ToastUtils.show("保存成功");
        // The cache changes only after the presenter reports success, so a failed save leaves the
        // old name to pre-fill next time.
        HallManager.getInstance().setHallName(hallName);
        finish();
    }

    @Override
    public void onUpdateHallNameFail(String error) {
        toast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_name);
        ButterKnife.bind(this);
        initTitleBar("设置公会名");
        initConfirmAction();
        String hallName = HallManager.getInstance().getHallName();
        // Only a non-empty cached name is written into the field.
        if(!TextUtils.isEmpty(hallName)) {
            etHallName.setTextAutoCursor(hallName);
        }
    }

}
