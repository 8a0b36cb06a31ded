/*
 * Lists the members of one chat team, read from the NIM team service by the tid in the launching
 * Intent, and returns the tapped member to the caller. RefreshRecyclerView drives it through the
 * IRecyclerListener callbacks, and this activity supplies the adapter, layout manager, empty state
 * and a Single per page. Paging is done locally: each page call queries the whole member list and
 * slices it. On a tap, the result Intent carries the member under "data" and the constant under
 * "type", and the screen finishes.
 */
package com.dratavan.erban.module_hall.team.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.list.BaseViewHolder;
import com.dratavan.erban.base.list.CommonAdapter;
import com.dratavan.erban.base.list.EmptyStateHelper;
import com.dratavan.erban.base.list.IRecyclerListener;
import com.dratavan.erban.base.list.RefreshRecyclerView;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * The members of a hall chat, to pick one: the picked member goes back to the caller as "data"
 * with "type" 2 (a team member), which is what the chat's "@" input reads.
 */
public class HTeamMemberListActivity extends BaseActivity implements IRecyclerListener<TeamMember, BaseViewHolder> {

    private static final String EXTRA_TID = "tid";
    private static final String EXTRA_NAME = "name";
    private static final String EXTRA_TYPE = "type";
    /** The "@" input's type for a team member. */
    private static final int RESULT_TYPE_TEAM_MEMBER = 2;

    private String tid;

    /**
     * The caller gets the pick in onActivityResult under requestCode, and the title shows the
     * team's name.
     */
    public static void startForResult(Activity activity, HTeamInfo teamInfo, int type, int requestCode) {
        Intent intent = new Intent(activity, HTeamMemberListActivity.class);
        intent.putExtra(EXTRA_TID, teamInfo.getTid());
        intent.putExtra(EXTRA_NAME, teamInfo.getName());
        intent.putExtra(EXTRA_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opened when "@" is typed in the chat. */
    public static void startForAit(Activity activity, HTeamInfo teamInfo, int type, int requestCode) {
        startForResult(activity, teamInfo, type, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing tid leaves this null, and getSingle then returns empty pages instead of
        // querying.
        tid = getIntent().getStringExtra(EXTRA_TID);
        setContentView(R.layout.activity_hteam_member_list);
        initTitleBar(getIntent().getStringExtra(EXTRA_NAME));
        RefreshRecyclerView refreshRecyclerView = findViewById(R.id.refresh_recycler_view);
        refreshRecyclerView.setRecyclerListener(this, this);
    }

    @Override
    public CommonAdapter<TeamMember, BaseViewHolder> createAdapter(Context context) {
        CommonAdapter<TeamMember, BaseViewHolder> adapter = new CommonAdapter<TeamMember, BaseViewHolder>(R.layout.item_hteam_member_common) {
            @Override
            protected void convert(BaseViewHolder helper, TeamMember item) {
                // The row shows the display name the UI kit resolves from tid and account, not the
                // raw account.
                helper.setText(R.id.tv_id, TeamHelper.getTeamMemberDisplayName(item.getTid(), item.getAccount()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            TeamMember member = adapter.getItem(position);
            if (member == null) {
                return;
            }
            Intent data = new Intent();
            data.putExtra("type", RESULT_TYPE_TEAM_MEMBER);
            // This putExtra overload compiles only because TeamMember is Serializable or
            // Parcelable, and the caller reads it back the same way.
            data.putExtra("data", member);
            setResult(RESULT_OK, data);
            finish();
        });
        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public Single<List<TeamMember>> getSingle(int page, int pageSize) {
        return Single.fromCallable(() -> {
            // queryMemberListBlock blocks until the list has been read, which is why it sits
            // inside fromCallable and runs only when the Single is subscribed.
            List<TeamMember> all = tid == null ? null : NIMClient.getService(TeamService.class).queryMemberListBlock(tid);
            List<TeamMember> pageList = new ArrayList<>();
            if (all != null) {
                // Pages are 1-based: page 2 with pageSize 20 copies indices 20 to 39, fewer if the
                // list is shorter. Once from passes the end of the list, nothing is copied and the
                // page is empty.
                int from = (page - 1) * pageSize;
                for (int i = from; i < all.size() && i < from + pageSize; i++) {
                    pageList.add(all.get(i));
                }
            }
            return pageList;
        });
    }

    @Override
    public int getEmptyResId() {
        return EmptyStateHelper.getEmptyResId(this);
    }

    @Override
    public String getEmptyTips() {
        return EmptyStateHelper.getEmptyTips(this);
    }
}
