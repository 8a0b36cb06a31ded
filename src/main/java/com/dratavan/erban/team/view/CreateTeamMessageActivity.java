/*
 * Collects a name, an avatar, a verification setting and a starting member list, then asks TeamVM
 * to create a team in the user's family. The avatar starts at a default address, and the upload
 * listener replaces it with the uploaded URL. Members come back from AddMemberActivity through
 * onActivityResult and show as up to six avatars plus a count. Confirm disables itself and sends
 * the request. onCreateResult re-enables the button, then syncs the family and closes on success,
 * or shows the error message on failure.
 */
package com.dratavan.erban.team.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingTakePhotoActivity;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.databinding.ActivityCreateTeamMessageBinding;
import com.dratavan.erban.utils.SoftInputUtils;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import java.util.ArrayList;
import java.util.Objects;

@ViewLayout(R.layout.activity_create_team_message)
public class CreateTeamMessageActivity extends BaseBindingTakePhotoActivity<ActivityCreateTeamMessageBinding> implements BaseBindingTakePhotoActivity.OnUploadListener {
    /**
     * Sent as the team avatar; starts at a default image and onUploadSuccess overwrites it.
     */
    private String avatarUrl = "https://image.cdn.example/default_group_avatar.png";
    private TeamVM teamRepo;
    /**
     * Picks from the member screen; sent as uid strings on create and passed back to the picker so
     * its rows start ticked.
     */
    private ArrayList<FamilyMemberInfo> selectedMembers = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CreateTeamMessageActivity.class));
    }

    @Override
    protected void init() {
        initTitleBar(getString(R.string.title_create_team));
        teamRepo = new TeamVM();
        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty name disables the button and 1 to 15 characters enable it. Length is
                // counted before trimming, so three spaces enable the button and confirm then
                // rejects the name.
                if (!Objects.equals(s.toString(), "")) {
                    // Names longer than 15 characters raise a toast and disable the button.
                    if (s.toString().length() <= 15) {
                        mBinding.confirmButton.setEnabled(true);
                    } else {
                        mBinding.confirmButton.setEnabled(false);
                        toast("最多15字");
                    }
                } else {
                    mBinding.confirmButton.setEnabled(false);
                }
            }
        });
        mBinding.setClickListener(this);
        // The verification switch starts on, so needVerify is true unless the user turns it off.
        mBinding.swithPost.setOn(true, false);
        // Registers this activity so an uploaded photo replaces avatarUrl.
        setOnUploadListener(this);
        GlideApp.with(this).load(avatarUrl).dontAnimate().into(mBinding.ivMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the member picker; its list replaces the picks instead of merging
        // with them, and the avatar row is redrawn.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            ArrayList<FamilyMemberInfo> selectedList = (ArrayList<FamilyMemberInfo>) data.getSerializableExtra("EXTRA_SELECTED_MEMBER");
            if (selectedList != null) {
                Log.e("CreateTeamMessageActivi", "onActivityResult: " + selectedList);
                this.selectedMembers = selectedList;
                showMemberAvatars(selectedList);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item1:
                showTakePhotoOperationDialog();
                break;
            case R.id.rl_item2:
                // Passes the current picks so the picker opens with them ticked.
                AddMemberActivity.launchWithSelectedMembers(CreateTeamMessageActivity.this, selectedMembers);
                break;
            case R.id.rl_item3:
            case R.id.swith_post:
                if (view.getId() == R.id.rl_item3) {
                    mBinding.swithPost.performClick();
                } else {
                    // The row click goes through performClick so both paths toggle it.
                    mBinding.swithPost.setOn(!mBinding.swithPost.isOn(), true);
                }
                break;
            case R.id.confirm_button:
                // Disabled before the request so a second tap cannot send another create; it is
                // re-enabled when the name is empty or when the request ends.
                mBinding.confirmButton.setEnabled(false);
                SoftInputUtils.hideSoftInput(this, mBinding.editText);
                if (!Objects.equals(mBinding.editText.getText().toString().trim(), "")) {
                    boolean needVerify = mBinding.swithPost.isOn();
                    // Converts the picks to uid strings in order; no picks gives an empty array.
                    String[] stringArray = new String[selectedMembers.size()];
                    for (int i = 0; i < selectedMembers.size(); i++) {
                        stringArray[i] = String.valueOf(selectedMembers.get(i).getUid());
                    }
                    // Sends the id of the user's current family and the name as typed, without
                    // trimming.
                    teamRepo.createTeam(FamilyModel.Instance().getMyFamily().getFamilyId(),
                            String.valueOf(AuthModel.get().getCurrentUid()), avatarUrl, mBinding.editText.getText().toString(), needVerify, stringArray)
                            .compose(bindToLifecycle())
                            .subscribe((team, throwable) -> onCreateResult(team, throwable));
                } else {
                    mBinding.confirmButton.setEnabled(true);
                    toast("请输入内容");
                    return;
                }
                break;
        }
    }

    private void onCreateResult(String team, Throwable throwable) throws Exception {
        // Re-enabled on both outcomes so a failed create can be retried.
        mBinding.confirmButton.setEnabled(true);
        if (throwable == null) {
            // Starts a family sync without waiting for it, then closes the screen.
            FamilyModel.Instance().syncMyFamilyFromServer().subscribe();
            toast("创建成功");
            finish();
        } else {
            throwable.printStackTrace();
            toast(throwable.getMessage());
        }
    }

    private void showMemberAvatars(ArrayList<FamilyMemberInfo> selectedList) {
        // Six fixed avatar slots; all are hidden first so that a shorter new list leaves no stale
        // avatars.
        ImageView[] imageViews = new ImageView[6];
        imageViews[0] = mBinding.idPortro;
        imageViews[1] = mBinding.idPortror;
        imageViews[2] = mBinding.idPortrr;
        imageViews[3] = mBinding.idPortrri;
        imageViews[4] = mBinding.idPortrrp;
        imageViews[5] = mBinding.idPortrrt;
        for (ImageView imageView : imageViews) {
            imageView.setVisibility(View.GONE);
        }
        mBinding.tvContext.setVisibility(View.GONE);
        StringBuilder moreInfo = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            // From the seventh pick on there is no slot left, so the loop stops and the label gets
            // two leading spaces. Example: eight picks show six avatars, and the label gives the
            // total of 8.
            if (i >= 6) {
                moreInfo.append("  ");
                break;
            }
            ImageView imageView = imageViews[i];
            imageView.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(selectedList.get(i).getIcon()).dontAnimate().into(imageView);
        }
        // The count label stays hidden when nothing is picked.
        if (selectedList.size() > 0) {
            mBinding.tvContext.setVisibility(View.VISIBLE);
            mBinding.tvContext.setText(moreInfo.append("共" + selectedList.size() + "人"));
        }

    }

    @Override
    public void onUploadSuccess(String url) {
        avatarUrl = url;
        GlideApp.with(this).load(url).dontAnimate().into(mBinding.ivMessage);
    }
}
