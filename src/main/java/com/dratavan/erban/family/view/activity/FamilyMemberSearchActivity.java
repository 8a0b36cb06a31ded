/*
 * Lets the user type a nick or ID and lists the matching members of their family; any tap on a
 * member opens the member's profile. Each search fetches the whole member list again and
 * showMatches filters it on the device, so the server does no searching. The keyword is trimmed,
 * and an empty one stops before any request is made. The mode extra only decides how the shared
 * member list adapter draws its rows; every click kind except removal leads to the same profile
 * page.
 */
package com.dratavan.erban.family.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.family.view.adapter.FamilyMemberListAdapter;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.bean.response.memberList.RespFamilymember;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Searches the members of the user's family by nick or ID; tapping a member opens the member's
 * page. mode is the member list's mode (1 view only, 2 clickable, 3 removable, 4 selectable).
 */
public class FamilyMemberSearchActivity extends BaseActivity {

    private static final String EXTRA_MODE = "mode";

    private final Api api = RetrofitServiceFactory.create(Api.class);
    private FamilyMemberListAdapter adapter;
    private EditText searchEdit;

    public static void start(Context context, int mode) {
        context.startActivity(new Intent(context, FamilyMemberSearchActivity.class).putExtra(EXTRA_MODE, mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member_search);
        searchEdit = findViewById(R.id.search_edit);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without the extra, the adapter gets mode 1.
        adapter = new FamilyMemberListAdapter(this, null, getIntent().getIntExtra(EXTRA_MODE, 1));
        adapter.setMemberClickListener(new FamilyMemberListAdapter.MemberClickListener() {
            @Override
            public void onMemberClick(FamilyMemberInfo memberInfo) {
                openMember(memberInfo);
            }

            @Override
            public void onMemberSelect(FamilyMemberInfo memberInfo) {
                openMember(memberInfo);
            }

            @Override
            public void onAvatarClick(FamilyMemberInfo memberInfo) {
                openMember(memberInfo);
            }

            @Override
            public void onRemoveClick(FamilyMemberInfo memberInfo) {
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Clearing the text leaves the current results in place.
        findViewById(R.id.iv_clear_text).setOnClickListener(v -> searchEdit.setText(""));
        findViewById(R.id.tv_search).setOnClickListener(v -> search(searchEdit.getText().toString().trim()));
    }

    private void openMember(FamilyMemberInfo memberInfo) {
        UserInfoActivity.Starter.start(this, memberInfo.getUid());
    }

    @SuppressLint("CheckResult")
    private void search(String keyword) {
        // A keyword that is empty after trimming only shows a prompt and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            toast("请输入昵称或ID");
            return;
        }
        // The family is looked up on every search, not once when the screen is created.
        FamilyInfo myFamily = FamilyModel.Instance().getMyFamily();
        String familyId = myFamily == null ? null : myFamily.getFamilyId();
        api.getMembers(familyId, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe((RespFamilymember resp) -> showMatches(resp.getMembers(), keyword),
                        e -> toast(e.getMessage()));
    }

    /** Members whose nick contains the keyword or whose ID is the keyword. */
    private void showMatches(List<FamilyMemberInfo> members, String keyword) {
        List<FamilyMemberInfo> matches = new ArrayList<>();
        // A null member list counts as no members.
        if (members != null) {
            for (FamilyMemberInfo member : members) {
                // The nick match is a case-sensitive substring test, while the ID must match
                // exactly: with keyword 123, the nick abc123 and erbanNo 123 both match, but
                // erbanNo 1234 does not.
                if ((member.getName() != null && member.getName().contains(keyword))
                        || String.valueOf(member.getErbanNo()).equals(keyword)) {
                    matches.add(member);
                }
            }
        }
        // With no match the list below is still replaced, so earlier results disappear along with
        // the toast.
        if (matches.isEmpty()) {
            toast("没有找到该成员");
        }
        adapter.setNewData(matches);
    }

    private interface Api {
        @GET("/family/member/list")
        Single<ServiceResult<RespFamilymember>> getMembers(@Query("familyId") String familyId,
                                                           @Query("uid") long uid);
    }
}
