/*
 * Shows the outcome of a finished room PK between two teams, built from the RoomPkData given to
 * the constructor. Once onCreate has bound the views, init() compares the winning team id in the
 * data with the team the current user is in. From that it picks which team to show first and
 * whether it is a win (1), loss (-1) or tie (0). bindTeam then draws that team's result images,
 * member avatars, score, guardian and status texts. The "see other" link flips between the two
 * teams through the shared fields currentTeam, result and showingOtherTeam.
 */
package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.dialog.BaseDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.ColorDecoration;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamMember;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPkData;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

public class PKResultDialog extends BaseDialog {

    private LinearLayout memberLayout, scoreLayout;
    private ImageView bottomResultImage, topResultImage;
    private RecyclerView recyclerView;
    private TextView scoreText, guardianNameText, guardianValueText;
    private TextView teamStatusText;
    private TextView seeOtherTeamText;
    private TextView teamLoseText;
    private LinearLayout guardianNameLayout, guardianValueLayout;
    private LinearLayout tieLayout;
    private TextView tieScoreText;

    /**
     * Created in onCreate with no data; fillMemberList replaces its contents each time a team is
     * bound.
     */
    private ResultMemberAdapter memberAdapter;
    /**
     * Team that is drawn right now; set by init and replaced by swapTeam on each toggle.
     */
    private PKTeamInfo currentTeam;
    /**
     * pk结果 1 胜利 -1 失败 0 平局
     */
    private int result = 0;
    /**
     * True while the team not chosen by init is on screen; restoreView uses it to swap back only
     * once.
     */
    private boolean showingOtherTeam = false;
    private RoomPkData pkData;

    /**
     * The window is made full width, content height and centered; pkData is only stored here,
     * since the views do not exist until onCreate.
     */
    public PKResultDialog(Context context, RoomPkData data) {
        super(context, R.style.full_screen_dialog);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attr.gravity = Gravity.CENTER;
            window.setAttributes(attr);
        }
        pkData = data;
    }

    /**
     * Linear scan for the team whose id matches; returns null when there is no data or no team has
     * that id, and callers then pass that null into bindTeam.
     */
    private PKTeamInfo findTeamById(int id) {
        if (pkData == null) {
            return null;
        }
        for (PKTeamInfo pkTeamInfo : pkData.getTeams()) {
            if (id == pkTeamInfo.getTeam()) {
                return pkTeamInfo;
            }
        }
        return null;
    }

    /**
     * Returns the id of the first team listing this uid, or 0 when the user is in no team; init
     * and bindTeam read 0 as a spectator. Uids are compared as strings, so callers convert the
     * current uid with String.valueOf.
     */
    private int findTeamOfUser(String uid) {
        for (PKTeamInfo pkTeamInfo : pkData.getTeams()) {
            for (PKTeamMember pkTeamMember : pkTeamInfo.getTeamMembers()) {
                if (pkTeamMember.getUid().equals(uid)) {
                    return pkTeamInfo.getTeam();
                }
            }
        }
        return 0;
    }

    /**
     * The first click shows the other team and the next click goes back, alternating for as long
     * as the dialog is open.
     */
    private void onSeeOtherTeamClick(View view) {
        if (!showingOtherTeam) {
            showOtherTeam();
        } else {
            restoreView();
        }
    }

    /**
     * Reads the result field, not a parameter, so callers must set result before binding; any
     * value other than 1, -1 or 0 leaves the images unchanged.
     */
    private void updateResultImages() {
        if (result == 1) {
            topResultImage.setImageResource(R.mipmap.pk_result_victory_top);
            bottomResultImage.setImageResource(R.mipmap.pk_result_victory_bottom);
        } else if (result == -1) {
            topResultImage.setImageResource(R.mipmap.pk_result_fail_top);
            bottomResultImage.setImageResource(R.mipmap.pk_result_fail_bottom);
        } else if (result == 0) {
            topResultImage.setImageResource(R.mipmap.pk_result_tie_top);
            bottomResultImage.setImageResource(R.mipmap.pk_result_tie_bottom);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        // With no data nothing is bound and every view keeps its layout state.
        if (pkData == null) {
            return;
        }
        // Vote mode 2 hides both guardian rows for every branch below; bindTeam still writes their
        // texts, but they stay hidden.
        if (pkData.getVoteMode() == 2) {
            guardianNameLayout.setVisibility(View.GONE);
            guardianValueLayout.setVisibility(View.GONE);
        }
        // Winning team id, where 0 is handled as a tie.
        int team = pkData.getResult();
        int myTeam = findTeamOfUser(String.valueOf(AuthModel.get().getCurrentUid()));
        //我不是参战人员
        if (myTeam == 0) {
            // A spectator at a tie sees one shared score taken from the first team in the list.
            // bindTeam is not called here, so the member list and the link text are never set in
            // this case.
            if (team == 0) {
                result = 0;
                teamStatusText.setText("·势均力敌·");
                memberLayout.setVisibility(View.GONE);
                scoreLayout.setVisibility(View.GONE);
                guardianNameLayout.setVisibility(View.GONE);
                guardianValueLayout.setVisibility(View.GONE);
                tieLayout.setVisibility(View.VISIBLE);
                tieScoreText.setText(NumberFormatUtils.formatNumber(pkData.getTeams().get(0).getScore()));
                updateResultImages();
                return;
            }
            // A spectator at a decided PK first sees the winner as a victory. For example, winner
            // 2 shows the red team with victory images and the link offers the blue team; toggling
            // then shows blue with result -1.
            result = 1;
            currentTeam = findTeamById(team);
            bindTeam(result, currentTeam);
            return;
        }
        //我有所属队伍，先找到自己所属队伍
        currentTeam = findTeamById(myTeam);

        // The viewer's own team is always shown first when they took part.
        if (team == 0) {
            //有所属队伍但是是平局
            result = 0;
            teamStatusText.setText("·势均力敌·");
            scoreText.setText(currentTeam.getScore() + "");
            guardianNameLayout.setVisibility(View.GONE);
            guardianValueLayout.setVisibility(View.GONE);
            teamLoseText.setVisibility(View.GONE);
            bindTeam(result, currentTeam);
        } else {
            //有所属队伍且不是平局
            result = team == myTeam ? 1 : -1;
            // Example: winner 1, viewer's team 2 gives result -1, so the red team is drawn with
            // fail images and the lose text.
            bindTeam(result, currentTeam);
        }
    }

    /**
     * The result parameter shadows the field, but updateResultImages reads the field, so every
     * caller passes the field itself to keep both in step. The lose text is hidden first so a
     * previous bind cannot leave it showing.
     */
    private void bindTeam(int result, PKTeamInfo team) {
        teamLoseText.setVisibility(View.GONE);
        updateResultImages();
        fillMemberList(team);
        updateTextColors(team);
        scoreText.setText(NumberFormatUtils.formatNumber(team.getScore()));
        // A protector counts only when present with a non-zero uid; otherwise the guardian shows
        // "无" and 0.
        if (team.getProtector() != null && team.getProtector().getUid() != 0) {
            guardianNameText.setText(team.getProtector().getNick());
            guardianValueText.setText(NumberFormatUtils.formatNumber(team.getProtecScore()));
        } else {
            guardianNameText.setText("无");
            guardianValueText.setText("0");
        }
        // Recomputed on each bind, so the link text depends on whether the viewer is a spectator,
        // on this team, or on the other team.
        int myTeam = findTeamOfUser(String.valueOf(AuthModel.get().getCurrentUid()));
        if (team.getTeam() == 2) {
            teamStatusText.setText("·红队战绩·");
            if (myTeam == 0) {
                seeOtherTeamText.setText("查看蓝队战绩>");
            } else if (myTeam == team.getTeam()) {
                //我所在的队伍是红队
                if (result == 1) {
                    teamStatusText.setText("·您胜利了·");
                } else if (result == -1) {
                    // The lose text is hidden at the start of every bind and only made visible
                    // here, so it shows only on the viewer's own losing team.
                    teamLoseText.setVisibility(View.VISIBLE);
                }
                seeOtherTeamText.setText("查看对方战绩>");
            } else {
                seeOtherTeamText.setText("查看我的战绩>");
            }
        } else if (team.getTeam() == 1) {
            teamStatusText.setText("·蓝队战绩·");
            if (myTeam == 0) {
                seeOtherTeamText.setText("查看红队战绩>");
            } else if (myTeam == team.getTeam()) {
                //我所在的队伍是蓝队
                if (result == 1) {
                    teamStatusText.setText("·您胜利了·");
                } else if (result == -1) {
                    teamLoseText.setVisibility(View.VISIBLE);
                }
                seeOtherTeamText.setText("查看对方战绩>");
            } else {
                seeOtherTeamText.setText("查看我的战绩>");
            }
        } else {
            // Any team id other than 2 or 1 hides the link, and nothing in this class shows it
            // again.
            teamStatusText.setText("·未知队战绩·");
            seeOtherTeamText.setVisibility(View.GONE);
        }
    }

    /**
     * Moves between team ids 2 and 1 and flips a win to a loss or back; a tie stays 0, so both
     * teams keep the tie images.
     */
    private void swapTeam() {
        if (currentTeam.getTeam() == 2) {
            currentTeam = findTeamById(1);
        } else if (currentTeam.getTeam() == 1) {
            currentTeam = findTeamById(2);
        }
        if (result == 1) {
            result = -1;
        } else if (result == -1) {
            result = 1;
        }
    }

    /**
     * The link is drawn in the opposite team's color because it leads to that team; ids other than
     * 2 or 1 keep the previous colors.
     */
    private void updateTextColors(PKTeamInfo team) {
        if (team.getTeam() == 2) {
            scoreText.setTextColor(getContext().getResources().getColor(R.color.color_FD4D72));
            guardianNameText.setTextColor(getContext().getResources().getColor(R.color.color_FD4D72));
            guardianValueText.setTextColor(getContext().getResources().getColor(R.color.color_FD4D72));

            teamStatusText.setTextColor(getContext().getResources().getColor(R.color.color_FD4D72));
            seeOtherTeamText.setTextColor(getContext().getResources().getColor(R.color.color_59B9FB));
        } else if (team.getTeam() == 1) {
            scoreText.setTextColor(getContext().getResources().getColor(R.color.color_59B9FB));
            guardianNameText.setTextColor(getContext().getResources().getColor(R.color.color_59B9FB));
            guardianValueText.setTextColor(getContext().getResources().getColor(R.color.color_59B9FB));

            teamStatusText.setTextColor(getContext().getResources().getColor(R.color.color_59B9FB));
            seeOtherTeamText.setTextColor(getContext().getResources().getColor(R.color.color_FD4D72));
        }
    }

    /**
     * Swaps back only when the other team is showing, so it is safe to call in either state, and
     * it always redraws.
     */
    private void restoreView() {
        if (showingOtherTeam) {
            showingOtherTeam = false;
            swapTeam();
        }
        bindTeam(result, currentTeam);
    }

    private void showOtherTeam() {
        showingOtherTeam = true;
        swapTeam();
        bindTeam(result, currentTeam);
    }

    /**
     * Rebuilds the row list on every bind; a member is flagged MVP when their uid equals the
     * team's mvp value.
     */
    private void fillMemberList(PKTeamInfo team) {
        List<PkResultMember> resultMembers = new ArrayList<>();
        for (PKTeamMember pkTeamMember : team.getTeamMembers()) {
            PkResultMember member = new PkResultMember();
            member.avatar = pkTeamMember.getAvatar();
            member.nick = pkTeamMember.getNick();
            member.isMVP = pkTeamMember.getUid().equals(team.getMvp());
            resultMembers.add(member);
        }
        memberAdapter.setNewData(resultMembers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pk_result);

        memberLayout = findViewById(R.id.ll_pk_member);
        scoreLayout = findViewById(R.id.ll_score);
        bottomResultImage = findViewById(R.id.iv_result_bottom);
        topResultImage = findViewById(R.id.iv_result_top);
        recyclerView = findViewById(R.id.rv_list);
        scoreText = findViewById(R.id.tv_score);
        guardianNameLayout = findViewById(R.id.ll_guardian_name);
        guardianValueLayout = findViewById(R.id.ll_guardian_value);
        guardianNameText = findViewById(R.id.tv_guardian_name);
        guardianValueText = findViewById(R.id.tv_guardian_value);
        teamStatusText = findViewById(R.id.tv_team_status);
        seeOtherTeamText = findViewById(R.id.tv_see_other_team);
        teamLoseText = findViewById(R.id.tv_team_lose);
        tieLayout = findViewById(R.id.ll_result_tie);
        tieScoreText = findViewById(R.id.tv_tie_score);
        memberAdapter = new ResultMemberAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Horizontal row of avatars with 10dp spacing between items.
        recyclerView.addItemDecoration(new ColorDecoration(0, DensityUtil.dip2px(getContext(), 10.0F), 0, true));
        recyclerView.setAdapter(memberAdapter);
        seeOtherTeamText.setOnClickListener(this::onSeeOtherTeamClick);
        // Must run last, after every view and the adapter exist, since it binds straight into
        // them.
        init();
    }

    /**
     * Binds each member's avatar with a default placeholder and shows the MVP mark only for the
     * flagged member.
     */
    class ResultMemberAdapter extends BaseQuickAdapter<PkResultMember, BaseViewHolder> {
        public ResultMemberAdapter(@Nullable List<PkResultMember> data) {
            super(R.layout.item_pk_result_member_rv, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PkResultMember item) {
            CircleImageView avatar = helper.getView(R.id.civ_avatar);
            GlideApp.with(avatar).load(item.avatar)
                    .placeholder(R.drawable.default_avatar)
                    .dontAnimate()
                    .into(avatar);
            helper.setVisible(R.id.iv_mvp_mark, item.isMVP);
        }
    }

    /**
     * Row model for the member list; fields are read directly inside the dialog.
     */
    @Data
    class PkResultMember {
        String avatar;
        String nick;
        boolean isMVP;

    }
}
