/*
 * Feedback screen with a content field, a contact field and a commit button. Pressing commit sends
 * the current user id and both texts through HomeModel. A progress dialog opens on subscribe and
 * is dismissed by either outcome. Success shows a toast and closes the screen, while failure
 * leaves it open with the text kept.
 */
package com.dratavan.erban.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.netease.nim.uikit.StatusBarUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.model.HomeModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class FeedbackActivity extends BaseActivity {
    private EditText contentEdit;
    private EditText contactEdit;
    private Button commitButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * The layout must be set before initView, because the findViewById lookups need the inflated
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initTitleBar("反馈");
        initView();
        initData();
        initListeners();
    }

    private void initView(){
        contentEdit = (EditText)findViewById(R.id.edt_content);
        contactEdit = (EditText)findViewById(R.id.edt_contact);
        commitButton = (Button)findViewById(R.id.btn_commit);
    }

    private void initData(){

    }

    private void initListeners(){
        commitButton.setOnClickListener(this::commitFeedback);
    }

    /**
     * Makes the status bar transparent and switches it to light mode, which is used together with
     * needSteepStateBar returning true.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    /**
     * The texts are sent exactly as typed, with no emptiness check here. The request is disposed
     * when the activity reaches DESTROY, so neither callback runs after that.
     */
    private void commitFeedback(View view){
        HomeModel.get().commitFeedback(AuthModel.get().getCurrentUid(),contentEdit.getText().toString(),contactEdit.getText().toString())
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Showing the dialog in onSubscribe makes it appear as soon as the request starts,
                // before either outcome can dismiss it.
                getDialogManager().showProgressDialog(FeedbackActivity.this, "正在上传请稍后...");
            }
            @Override
            public void onSuccess(String data) {
                onFeedbackSuccess();
            }
            @Override
            public void onError(Throwable e) {
                onFeedbackError(e.getMessage());
            }
        });
    }

    public void onFeedbackSuccess() {
        getDialogManager().dismissDialog();
        toast("提交成功");
        finish();
    }

    /**
     * Only the dialog is dismissed. The error text is not shown, and the activity stays open so
     * the user can submit again.
     */
    public void onFeedbackError(String error) {
        getDialogManager().dismissDialog();
    }
}
