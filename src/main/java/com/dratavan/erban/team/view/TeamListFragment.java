/*
 * Lists the teams the user has joined and, when hosted by SelectFriendActivity, invites a team
 * when a child view of its row is clicked. The type argument from newInstance becomes the
 * adapter's selected position. The list is reloaded on every resume.
 */
package com.dratavan.erban.team.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.databinding.FragmentTeamListBinding;
import com.dratavan.erban.friend.view.SelectFriendActivity;
import com.dratavan.erban.team.adapter.TeamListAdapter;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

@ViewLayout(R.layout.fragment_team_list)
public class TeamListFragment extends BaseBindingFragment<FragmentTeamListBinding> {
    private int type;
    private SelectFriendActivity selectFriendActivity;
    private TeamListAdapter adapter;
    private TeamVM teamRepository;

    /**
     * Passes the team's tid, icon and name to the host's invite flow; this needs both a host and a
     * row at that position.
     */
    private void onTeamItemChildClick(BaseQuickAdapter baseAdapter, View view, int position){
        TeamInfo teamInfo = adapter.getItem(position);
        if (selectFriendActivity != null && teamInfo != null) {
            selectFriendActivity.inviteFriend(teamInfo.getTid(), teamInfo.getIcon(), teamInfo.getName());
        }
    }

    /**
     * Only a non-empty result replaces the list, so an empty or failed load keeps the previous
     * rows.
     */
    private void onTeamsLoaded(List list, Throwable throwable) throws Exception {
        if (!CollectionUtils.isEmpty(list)) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores type under "key_type"; initiate reads it back and uses 0 when it is absent.
     */
    public static TeamListFragment newInstance(int type) {
        TeamListFragment familyFragment = new TeamListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        familyFragment.setArguments(bundle);
        return familyFragment;
    }

    @Override
    public void initiate() {
        if (getArguments() != null) {
            type = getArguments().getInt("key_type", 0);
        }
        teamRepository = new TeamVM();
        adapter = new TeamListAdapter(getContext());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setSelectedPosition(type);

        adapter.setOnItemChildClickListener((baseAdapter,view, position) -> onTeamItemChildClick(baseAdapter,view,position));
    }

    @Override
    public void onAttach(Activity context) {
        // The host is kept only when it is a SelectFriendActivity; anywhere else, child clicks do
        // nothing.
        if (context instanceof SelectFriendActivity) {
            this.selectFriendActivity = (SelectFriendActivity) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        teamRepository.queryJoinedTeams().subscribe((list, throwable) -> onTeamsLoaded(list, throwable));
    }
}
