/*
 * Lets a user create a hall group chat from an uploaded icon, a name, a public or internal type
 * and an optional member list, then opens the new group's message screen. onCreate binds views,
 * runs init and asks HTeamModel for the creation limits to show, while the create button stays
 * unclickable until updateCreateButton sees both an icon URL and a non-blank name. Member picking
 * goes through SelectTeamMemberActivity and comes back in onActivityResult; the icon arrives
 * through onUploadSuccess; the presenter reports the create result through onCreateTeamSuccess or
 * onCreateTeamFailed, both of which close the progress dialog opened on the create tap.
 */
package com.dratavan.erban.module_hall.team.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpTakePhotoActivity;
import com.dratavan.erban.base.list.BaseViewHolder;
import com.dratavan.erban.base.list.CommonAdapter;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.hall.team.view.CreateHallTeamView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.module_hall.team.presenter.CreateHallTeamPresenter;
import com.dratavan.erban.utils.SoftInputUtils;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_core.module_hall.team.HTeamModel;
import com.dratavan.xchat_android_core.module_hall.team.bean.HTeamChatLimit;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.widget.decoration.RowColumnDifItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(CreateHallTeamPresenter.class)
public class CreateHallTeamActivity extends BaseMvpTakePhotoActivity<CreateHallTeamView, CreateHallTeamPresenter>
        implements CreateHallTeamView, BaseMvpTakePhotoActivity.OnUploadListener {


    private static final String TAG = CreateHallTeamActivity.class.getSimpleName();

    @BindView(R.id.et_team_name)
    EditText etTeamName;
    @BindView(R.id.stv_create_team)
    SuperTextView stvCreateTeam;
    @BindView(R.id.iv_team_icon)
    CircleImageView ivTeamIcon;
    @BindView(R.id.rb_public_group)
    RadioButton rbPublicGroup;
    @BindView(R.id.rb_private_group)
    RadioButton rbPrivateGroup;
    @BindView(R.id.rv_select_members)
    RecyclerView rvSelectMembers;
    @BindView(R.id.tv_limit_info)
    TextView tvLimitInfo;

    /**
     * Empty until an upload succeeds, and the create button stays disabled while it is empty.
     */
    private String teamIconUrl = "";
    /**
     * The full selection sent to the presenter; each member-picker result replaces it as a whole.
     */
    private ArrayList<MemberInfo> selectedMembers = new ArrayList<>();

    private static final int REQUEST_CODE_SELECT_MEMBERS = 2;

    /**
     * The button is enabled only when the icon URL is non-empty and the name is non-empty after
     * trim; a name of three spaces, for example, trims to empty and disables it. The returned flag
     * is the state just applied.
     */
    private boolean updateCreateButton() {
        boolean enabled = true;
        if (TextUtils.isEmpty(teamIconUrl) ||
                TextUtils.isEmpty(etTeamName.getText().toString().trim())) {
            enabled = false;
        }
        stvCreateTeam.setClickable(enabled);
        stvCreateTeam.setSolid(getResources().getColor(enabled ? R.color.appColor : R.color.color_DBDBDB));
        return enabled;
    }

    private void showSelectedMembers(ArrayList<MemberInfo> memberInfos) {
        List<MemberInfo> list = new ArrayList<>();
        // Only the first ten are shown, so with 13 selected the grid has 10 avatars while all 13
        // stay in selectedMembers for creation.
        int end = Math.min(10, memberInfos.size());
        for (int i = 0; i < end; i++) {
            list.add(memberInfos.get(i));
        }
        // Each call builds a fresh adapter over the copied list and replaces any earlier one.
        final CommonAdapter<MemberInfo, BaseViewHolder> adapter = new CommonAdapter<MemberInfo, BaseViewHolder>(R.layout.item_has_select_avatar, list) {
            @Override
            protected void convert(BaseViewHolder helper, MemberInfo item) {
                ImageLoader2.loadHead(item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
            }
        };
        rvSelectMembers.setAdapter(adapter);
    }

    protected void init() {
        initTitleBar(getString(R.string.lu_label_group_create));
        rbPublicGroup.setChecked(true);
        rbPrivateGroup.setChecked(false);
        // Re-checks the button after every edit of the name.
        etTeamName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCreateButton();
            }
        });
        // Routes the result of the photo upload flow to onUploadSuccess.
        setOnUploadListener(this);
        // Five columns, the same column count given to the decoration.
        rvSelectMembers.setLayoutManager(new GridLayoutManager(this, 5));
        rvSelectMembers.addItemDecoration(new RowColumnDifItemDecoration(this, 5,
                27, 20, false, true));
    }

    @OnClick({R.id.stv_create_team, R.id.view_upload, R.id.tv_select_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_create_team:
                getDialogManager().showProgressDialog(this);
                SoftInputUtils.hideSoftInput(this, etTeamName);
                // 2 is the internal group type; it is used unless the public radio button is
                // checked, which makes it 1.
                int groupType = 2;
                if (rbPublicGroup.isChecked()) {
                    groupType = 1;
                }
                // The result comes back through the view callbacks below, not as a return value.
                getMvpPresenter().createTeam(teamIconUrl, etTeamName.getText().toString().trim(), selectedMembers, groupType);
                break;
            case R.id.tv_select_member:
                Intent intent = new Intent(this, SelectTeamMemberActivity.class);
                // The current selection goes out under the same key that the result is read from,
                // so the picker can start from it.
                intent.putExtra("extra_selected_members", selectedMembers);
                startActivityForResult(intent, REQUEST_CODE_SELECT_MEMBERS);
                break;
            case R.id.view_upload:
                showTakePhotoOperationDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes, a cancelled picker or a null list all leave the selection
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_MEMBERS) {
            ArrayList<MemberInfo> list =
                    (ArrayList<MemberInfo>) data.getSerializableExtra("extra_selected_members");
            if (list != null) {
                selectedMembers = list;
                showSelectedMembers(list);
                updateCreateButton();
            }
        }
    }


    @Override
    public void onUploadSuccess(String url) {
        teamIconUrl = url;
        updateCreateButton();
        GlideApp.with(this)
                .load(url)
                .dontAnimate()
                .into(ivTeamIcon);
    }

    @Override
    public void onCreateTeamSuccess(HTeamInfo teamInfo) {
        getDialogManager().dismissDialog();
        toast("创建成功");
        // finish follows so that going back from the new group's screen does not return to this
        // form.
        HallTeamMessageActivity.start(context, teamInfo.getTid());
        finish();
    }

    @Override
    public void onCreateTeamFailed(String msg) {
        getDialogManager().dismissDialog();
        toast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_hall_team);
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this);
        init();
        HTeamModel.get().getHTeamLimitInfo()
                .compose(RxHelper.bindActivity(this))
                .subscribe(new Consumer<HTeamChatLimit>() {
                    @Override
                    public void accept(HTeamChatLimit hTeamChatLimit) throws Exception {
                        // Builds three lines from the public, internal and per-group member
                        // maximums.
                        String limitInfo = "公开群全站用户可加入，只能创建" + hTeamChatLimit.getPublicMax() + "个;\n" +
                                "内部群仅厅成员可加入，最多创建" + hTeamChatLimit.getPrivateMax() + "个;\n" +
                                "群聊成员最多不超过" + hTeamChatLimit.getMemberMax() + "人。";
                        tvLimitInfo.setText(limitInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the limit text keeps its layout default.
                    }
                });
        // Runs after init so the button starts disabled, because teamIconUrl is still empty at
        // this point.
        updateCreateButton();
    }
}
