/*
 * Member picker over a paged RefreshRecyclerView that works in two modes chosen by the "type"
 * extra. Type 1 lists hall members outside chat chatId and invites the chosen ones through
 * HTeamModel. Any other value lists all members of the current hall and returns the choice as an
 * activity result. The selectedMembers map, keyed by uid, holds the selection: preselected members
 * seed it, each loaded page is marked from it, taps toggle it, and the confirm action reads it.
 * The count label always shows the map size.
 */
package com.dratavan.erban.module_hall.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.base.list.BaseViewHolder;
import com.dratavan.erban.base.list.CommonAdapter;
import com.dratavan.erban.base.list.IRecyclerListener;
import com.dratavan.erban.base.list.LineColorDecoration;
import com.dratavan.erban.base.list.RefreshRecyclerView;
import com.dratavan.erban.base.list.EmptyStateHelper;
import com.dratavan.erban.module_hall.team.adapter.SelectTeamMemberAdapter;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_core.module_hall.team.HTeamModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择群成员页面
 */
public class SelectTeamMemberActivity extends BaseActivity implements IRecyclerListener<MemberInfo, BaseViewHolder> {
    @BindView(R.id.tv_has_select_num)
    TextView tvHasSelectNum;
    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView refreshRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Keyed by uid, so members that appear twice in the preselected list, or on reloaded pages,
     * collapse to one entry.
     */
    private Map<Long, MemberInfo> selectedMembers = new ArrayMap<>();
    private SelectTeamMemberAdapter adapter;

    /**
     * 1 selects invite mode; any other value, including the default 0 when the extra is absent,
     * selects pick-and-return mode.
     */
    private int type;
    private long chatId;

    private void showSelectedCount(int selectedCount) {
        tvHasSelectNum.setText(getResources().getString(R.string.lu_has_select_num, selectedCount));
    }

    /**
     * Puts no preselected list in the intent, so a screen opened here starts with an empty
     * selection.
     */
    public static void start(Context context, int type, long chatId) {
        Intent intent = new Intent(context, SelectTeamMemberActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("extra_chat_id", chatId);
        context.startActivity(intent);
    }

    @Override
    public CommonAdapter<MemberInfo, BaseViewHolder> createAdapter(Context context) {
        adapter = new SelectTeamMemberAdapter(R.layout.list_item_common_group_member);
        // Only taps on the iv_select child toggle a member; taps elsewhere on the row do nothing
        // here.
        adapter.addChildClickIds(R.id.iv_select);
        adapter.setOnItemChildClickListener((helper, viewId, data, position) -> onMemberChecked(helper, viewId, data, position));
        return adapter;
    }

    private void onMemberChecked(BaseViewHolder helper, int viewId, MemberInfo data, int position) {
        // The flag on the row's MemberInfo is flipped first, and the map entry is then added or
        // removed to match. The icon is changed on this holder directly, with no adapter refresh.
        data.setSelect(!data.isSelect());
        if (data.isSelect()) {
            selectedMembers.put(data.getUid(), data);
        } else {
            selectedMembers.remove(data.getUid());
        }
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
        ivSelect.setImageResource(data.isSelect() ? R.drawable.ic_hall_member_checked : R.drawable.ic_hall_member_unchecked);

        // The count is taken from the selection map, so pre-selected members on pages not yet
        // loaded are counted too.
        showSelectedCount(selectedMembers.size());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public Single<List<MemberInfo>> getSingle(int page, int pageSize) {
        // The page size comes from setPageSize(50) in onCreate. Each page goes through
        // filterSelectedMembers before it reaches the list.
        return (type == 1 ? HTeamModel.get().getHallMemberButChat(chatId, page, pageSize) : HallModel.get().getAllMembers(HallManager.getInstance().getHallId2(), page, pageSize))
                .flatMap(listMemberInfo -> filterSelectedMembers(listMemberInfo));
    }

    /**
     * Each item's flag is reset from the map, so a page that is loaded again matches the current
     * selection. A null member list becomes an empty page.
     */
    private SingleSource<List<MemberInfo>> filterSelectedMembers(ListMemberInfo listMemberInfo) throws Exception {
        List<MemberInfo> list = listMemberInfo.getMembers();
        if (list == null) {
            list = new ArrayList<>();
        }
        for (MemberInfo selectMemberInfo : list) {
            if (selectedMembers.containsKey(selectMemberInfo.getUid())) {
                selectMemberInfo.setSelect(true);
            } else {
                selectMemberInfo.setSelect(false);
            }
        }
        return Single.just(list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_group_member);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        chatId = getIntent().getLongExtra("extra_chat_id", 0L);

        // Preselected members are matched to loaded rows by uid only, so these objects need not be
        // the ones the server returns.
        ArrayList<MemberInfo> selectedList = (ArrayList<MemberInfo>) getIntent().getSerializableExtra("extra_selected_members");
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        for (MemberInfo selectMemberInfo : selectedList) {
            selectedMembers.put(selectMemberInfo.getUid(), selectMemberInfo);
        }

        if (type == 1) {
            initTitleBar(R.string.lu_invite_group_member);
        } else {
            initTitleBar(R.string.lu_select_group_member);
        }
        refreshRecyclerView.addItemDecoration(new LineColorDecoration(this, R.color.line_color, 15, 15));
        refreshRecyclerView.setPageSize(50);
        refreshRecyclerView.setRecyclerListener(this, this);

        // 初始化titleBar数据
        titleBar.setActionTextColor(getResources().getColor(R.color.appColor));
        titleBar.addAction(new TitleBar.TextAction("确定") {
            @Override
            public void performAction(View view) {
                // The adapter is created through createAdapter; until then, confirming does
                // nothing.
                if (adapter == null) {
                    return;
                }
                // This list shadows the selection map; every selected member is returned, whether
                // its page has been loaded or not.
                ArrayList<MemberInfo> selectedMembers = new ArrayList<>();
                for (MemberInfo memberInfo : SelectTeamMemberActivity.this.selectedMembers.values()) {
                    selectedMembers.add(memberInfo);
                }

                // An empty selection shows a toast and keeps the screen open.
                if (selectedMembers.size() == 0) {
                    toast("至少选中一个成员");
                    return;
                }

                if (type == 1) {
                    // 邀请成员
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < selectedMembers.size(); i++) {
                        ids.append(selectedMembers.get(i).getUid());
                        if (i < selectedMembers.size() - 1) {
                            ids.append(",");
                        }
                    }
                    // The dialog is dismissed in doFinally on both success and error. Success
                    // shows the server's message and closes the screen; on error the message is
                    // shown and the screen stays open so the user can try again.
                    getDialogManager().showProgressDialog(context);
                    HTeamModel.get().invateHteamMember(chatId, ids.toString())
                            .compose(bindToLifecycle())
                            .doFinally(() -> dismissDialog())
                            .subscribe(new BeanObserver<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    toast(s);
                                    finish();
                                }

                                @Override
                                public void onErrorMsg(String message) {
                                    toast(message);
                                }
                            });
                } else {
                    Intent intent = new Intent();
                    // Returned as a serializable ArrayList under the same key that onCreate reads
                    // the preselected members from.
                    intent.putExtra("extra_selected_members", selectedMembers);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            private void dismissDialog() throws Exception {
                getDialogManager().dismissDialog();
            }
        });
        // The count starts from the preselected members.
        showSelectedCount(selectedMembers.size());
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
