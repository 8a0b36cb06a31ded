/*
 * Lets the room owner or an admin change the room's title and description. init fills both fields
 * from the "title" and "desc" intent extras and attaches watchers that show live length counters.
 * A confirm click trims both fields and calls submitRoomInfo, which sends the new text together
 * with every other setting copied from the current room info. The owner and the admin use
 * different requests. The activity is itself the BiConsumer that receives the result, and its
 * disposables and progress dialog are released in onDestroy.
 */
package com.dratavan.erban.avroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.ActivityRoomTitleEditBinding;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

@ViewLayout(R.layout.activity_room_title_edit)
public class RoomTitleEditActivity extends BaseBindingActivity<ActivityRoomTitleEditBinding> implements BiConsumer<RoomInfo, Throwable> {
    /**
     * Created in init and disposed in onDestroy; each update request started by submitRoomInfo is
     * added here.
     */
    private CompositeDisposable disposables;
    private ConfirmDialog loadingDialog;

    private TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the current length against 15, for example "7/15" after seven characters. It
            // only displays the count and does not stop longer input.
            mBinding.tvTitleCount.setText(s.length() + "/15");
        }
    };

    private TextWatcher descWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Same counter as the title field, measured against 300.
            mBinding.tvDescCount.setText(s.length() + "/300");
        }
    };

    private void submitRoomInfo(String title, String desc) {
        // The caller passes trimmed text, so a title made only of spaces is also rejected with
        // this toast.
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show("主题不能为空");
            return;
        }
        // A null description is replaced so the request always gets a non-null string.
        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }
        RoomInfo originRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // With no current room, nothing is sent and no message is shown.
        if (originRoomInfo == null)
            return;
        RoomSettingModel model = new RoomSettingModel();
        long uid = AuthModel.get().getCurrentUid();
        String ticket = AuthModel.get().getTicket();
        // A user who is neither owner nor admin falls through both branches, so nothing is sent
        // and no feedback is given.
        if (AvRoomDataManager.get().isRoomOwner()) {
            loadingDialog.showProgressDialog(this);
            // Every argument except the new title and description is taken from the current room
            // info, so only those two values change. The old title is passed first.
            Disposable disposable = model.updateRoomInfo(originRoomInfo.title,
                    title,
                    desc,
                    originRoomInfo.roomPwd,
                    originRoomInfo.getRoomTag(),
                    originRoomInfo.tagId,
                    uid,
                    ticket,
                    originRoomInfo.isHasAnimationEffect(),
                    originRoomInfo.getAudioQuality(),
                    originRoomInfo.getLimitType(),
                    originRoomInfo.isPureMode()
            ).subscribe(this);
            disposables.add(disposable);
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            loadingDialog.showProgressDialog(this);
            // The admin request names the room by its owner's uid and, unlike the owner request,
            // passes no limit type.
            Disposable disposable = model.updateByAdmin(originRoomInfo.getUid(),
                    originRoomInfo.title,
                    title,
                    desc,
                    originRoomInfo.roomPwd,
                    originRoomInfo.getRoomTag(),
                    originRoomInfo.tagId,
                    uid,
                    ticket,
                    originRoomInfo.isHasAnimationEffect(),
                    originRoomInfo.getAudioQuality(),
                    originRoomInfo.isPureMode()
            ).subscribe(this);
            disposables.add(disposable);
        }
    }

    /**
     * The caller receives the outcome through onActivityResult with request code 9999.
     */
    public static void start(Activity context, String title, String desc) {
        Intent intent = new Intent(context, RoomTitleEditActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("desc", desc);
        context.startActivityForResult(intent, 9999);
    }


    @Override
    protected void init() {
        initTitleBar(getResources().getString(R.string.title_room_title_edit));
        mBinding.setClickListener(this);
        mBinding.etTitle.addTextChangedListener(titleWatcher);
        mBinding.etDesc.addTextChangedListener(descWatcher);


        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String desc = intent.getStringExtra("desc");


        // The watchers are attached before these calls, so setText fires afterTextChanged and the
        // counters show the starting lengths straight away.
        mBinding.etTitle.setText(title);
        mBinding.etDesc.setText(desc);


        disposables = new CompositeDisposable();
        loadingDialog = new ConfirmDialog(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_confirm:
                submitRoomInfo(mBinding.etTitle.getText().toString().trim(),
                        mBinding.etDesc.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels any pending request, so accept is not called for it once the activity
        // is destroyed.
        loadingDialog.dismissDialog();
        disposables.dispose();
    }

    @Override
    public void accept(RoomInfo roomInfo, Throwable throwable) throws Exception {
        // accept runs for both outcomes. A non-null throwable means failure: its message is shown
        // and the screen stays open so the user can try again. On success the activity closes.
        loadingDialog.dismissDialog();
        if (throwable != null) {
            ToastUtils.show(throwable.getMessage());
            return;
        }
        finish();
    }

}
