package com.dratavan.erban.family.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.family.view.adapter.FamilyMemberListAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.family.bean.response.memberList.RespFamilymember;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A family's member list; in remove mode (3) the patriarch removes a member after confirming.
 */
public class FamilyMemberListActivity extends BaseActivity {

    private static final String EXTRA_MODE = "mode";

    private final Api api = RetrofitServiceFactory.create(Api.class);
    private FamilyMemberListAdapter adapter;
    private String familyId;

    /** mode: 1 view only, 2 members clickable, 3 members removable, 4 members selectable. */
    public static void start(Context context, int mode) {
        context.startActivity(new Intent(context, FamilyMemberListActivity.class).putExtra(EXTRA_MODE, mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FamilyInfo myFamily = FamilyModel.Instance().getMyFamily();
        familyId = myFamily == null ? null : myFamily.getFamilyId();
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FamilyMemberListAdapter(this, null, getIntent().getIntExtra(EXTRA_MODE, 1));
        adapter.setMemberClickListener(new FamilyMemberListAdapter.MemberClickListener() {
            @Override
            public void onMemberClick(FamilyMemberInfo memberInfo) {
            }

            @Override
            public void onMemberSelect(FamilyMemberInfo memberInfo) {
            }

            @Override
            public void onAvatarClick(FamilyMemberInfo memberInfo) {
            }

            @Override
            public void onRemoveClick(FamilyMemberInfo memberInfo) {
                getDialogManager().showOkCancelDialog("确定移除" + memberInfo.getName() + "吗？",
                        (ConfirmDialog.OkListener) () -> FamilyMemberListActivity.this.onRemoveClick(memberInfo));
            }
        });
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        api.getMembers(familyId, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe((RespFamilymember resp) -> adapter.setNewData(resp.getMembers()),
                        e -> toast(e.getMessage()));
    }

    /** Removes the member once the patriarch has confirmed. */
    public void onRemoveClick(FamilyMemberInfo memberInfo) {
        api.removeMember(familyId, AuthModel.get().getCurrentUid(), memberInfo.getUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(msg -> {
                    adapter.getData().remove(memberInfo);
                    adapter.notifyDataSetChanged();
                }, e -> toast(e.getMessage()));
    }

    private interface Api {
        @GET("/family/member/list")
        Single<ServiceResult<RespFamilymember>> getMembers(@Query("familyId") String familyId,
                                                           @Query("uid") long uid);

        @POST("/family/member/remove")
        Single<ServiceResult<String>> removeMember(@Query("familyId") String familyId,
                                                   @Query("uid") long uid,
                                                   @Query("targetUid") long targetUid);
    }
}
