/*
 * Loads the current user's family members from the server into a list and routes the adapter's
 * callbacks. An avatar tap opens the member's profile, a member tap fetches the family balance and
 * then opens a transfer dialog, and a remove tap asks for confirmation first. familyId is read
 * once in onCreate and reused, together with the current uid, by every request. A successful
 * removal edits the shown list in place, while a successful transfer posts FamilyMoneyChangedEvent
 * and closes the screen. Every request is bound to the activity's lifecycle, and a failure only
 * toasts the error message.
 */
package com.dratavan.erban.family.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.family.dialog.TransferDialog;
import com.dratavan.erban.family.view.adapter.FamilyMemberListAdapter;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.bean.response.moneyManagement.FamilyMoneyManagementInfo;
import com.dratavan.xchat_android_core.family.event.FamilyMoneyChangedEvent;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.family.bean.response.memberList.RespFamilymember;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A family's member list; a tap on a member's avatar opens the member's page. In mode 2 the
 * patriarch picks the member who gets some of the family's currency (转让), in remove mode (3)
 * removes a member after confirming.
 */
public class FamilyMemberListActivity extends BaseActivity {

    private static final String EXTRA_MODE = "mode";

    /**
     * One Retrofit service for the three endpoints in Api, created with the activity.
     */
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
        // Read once here; later requests reuse this value instead of asking FamilyModel again.
        familyId = myFamily == null ? null : myFamily.getFamilyId();
        setContentView(R.layout.activity_family_member_list);
        initTitleBar(getString(R.string.family_member_list));
        RecyclerView recyclerView = findViewById(R.id.rv_member);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra falls back to mode 1 (view only); the adapter starts with no data and is
        // filled by the request below.
        adapter = new FamilyMemberListAdapter(this, null, getIntent().getIntExtra(EXTRA_MODE, 1));
        adapter.setMemberClickListener(new FamilyMemberListAdapter.MemberClickListener() {
            @Override
            public void onMemberClick(FamilyMemberInfo memberInfo) {
                showTransferDialog(memberInfo);
            }

            @Override
            public void onMemberSelect(FamilyMemberInfo memberInfo) {
            }

            @Override
            public void onAvatarClick(FamilyMemberInfo memberInfo) {
                UserInfoActivity.Starter.start(FamilyMemberListActivity.this, memberInfo.getUid());
            }

            @Override
            public void onRemoveClick(FamilyMemberInfo memberInfo) {
                // This callback removes nothing itself; the confirm dialog receives a
                // FamilyMemberRemoveListener that holds this activity and the member.
                getDialogManager().showOkCancelDialog("确定移除" + memberInfo.getName() + "吗？",
                        new FamilyMemberRemoveListener(FamilyMemberListActivity.this, memberInfo));
            }
        });
        recyclerView.setAdapter(adapter);
        // handleBeanData unwraps the ServiceResult before the members replace the adapter's data;
        // on failure the list stays empty and the message is toasted.
        api.getMembers(familyId, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe((RespFamilymember resp) -> adapter.setNewData(resp.getMembers()),
                        e -> toast(e.getMessage()));
    }

    /** Removes the member once the patriarch has confirmed. */
    public void removeMember(FamilyMemberInfo memberInfo) {
        // The current uid is sent as the acting user and the member's uid as the target.
        api.removeMember(familyId, AuthModel.get().getCurrentUid(), memberInfo.getUid())
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(msg -> {
                    // On success the same object taken from the adapter is dropped from its list
                    // and the whole list is redrawn; the member list is not fetched again.
                    adapter.getData().remove(memberInfo);
                    adapter.notifyDataSetChanged();
                }, e -> toast(e.getMessage()));
    }

    /** The patriarch picked the member who gets the currency: the transfer dialog, with the family's balance. */
    private void showTransferDialog(FamilyMemberInfo memberInfo) {
        // Each tap fetches the money info anew, so the dialog shows the balance at that moment; if
        // the fetch fails, no dialog appears.
        FamilyModel.Instance().loadMoneyInfo()
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe((FamilyMoneyManagementInfo info) -> {
                    TransferDialog dialog = new TransferDialog(this, info, memberInfo);
                    // The dialog passes back both itself and the chosen amount, so transfer can
                    // dismiss it only after the server has accepted.
                    dialog.setListener((d, amount) -> transfer(d, memberInfo, amount));
                    dialog.show();
                }, e -> toast(e.getMessage()));
    }

    /** Moves the amount to the member; the currency page under this list loads the new balance. */
    private void transfer(DialogInterface dialog, FamilyMemberInfo memberInfo, double amount) {
        // The amount goes out as a double query parameter, exactly as the dialog gave it.
        api.transfer(familyId, AuthModel.get().getCurrentUid(), memberInfo.getUid(), amount)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(msg -> {
                    // On failure none of these steps run: the dialog stays open and only the error
                    // is toasted, so the user can try again.
                    dialog.dismiss();
                    toast("转让成功");
                    // Posted before this screen finishes.
                    EventBus.getDefault().post(new FamilyMoneyChangedEvent());
                    finish();
                }, e -> toast(e.getMessage()));
    }

    /**
     * Endpoints this screen uses; each one takes the family id and the acting user's uid.
     */
    private interface Api {
        @GET("/family/member/list")
        Single<ServiceResult<RespFamilymember>> getMembers(@Query("familyId") String familyId,
                                                           @Query("uid") long uid);

        @POST("/family/member/remove")
        Single<ServiceResult<String>> removeMember(@Query("familyId") String familyId,
                                                   @Query("uid") long uid,
                                                   @Query("targetUid") long targetUid);

        @POST("/family/money/transfer")
        Single<ServiceResult<String>> transfer(@Query("familyId") String familyId,
                                               @Query("uid") long uid,
                                               @Query("targetUid") long targetUid,
                                               @Query("amount") double amount);
    }
}
