/*
 * Screen for viewing and managing one group chat. Each onResume reads the team from TeamModel's
 * cache, or fetches it when missing. It then binds the team to the layout and shows or hides rows
 * by role. The two switches send a request, stay disabled until it answers, and put the old state
 * back on failure. Row clicks open member lists, the name editor, the photo picker, statistics, or
 * confirm dialogs for clearing history, deleting or quitting. The shared teamInfo field is null
 * until onResume fills it, and it is replaced on every resume.
 */
package com.dratavan.erban.team.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingTakePhotoActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.ActivityTeamManagementBinding;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.team.bean.TeamEvent;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.rxbus.RoomEventBus;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 群信息管理界面
 */
@ViewLayout(R.layout.activity_team_management)
public class NimTeamManagementActivity extends BaseBindingTakePhotoActivity<ActivityTeamManagementBinding> implements ShareDialog.OnShareListener, BaseBindingTakePhotoActivity.OnUploadListener {


    /**
     * Read from the "EXTRA_TEAM_ID" extra in init. onResume uses it as the cache key and as the
     * fetch argument, and clearChatHistory clears messages by it.
     */
    private String teamId;
    /**
     * Created in init before any listener or onResume can use it; every team request on this
     * screen goes through it.
     */
    private TeamVM teamService;
    /**
     * A new dialog is built on each tap of the share action, replacing the previous reference.
     */
    private ShareDialog shareDialog;
    /**
     * Set on each onResume from the cache, or after a successful fetch. Every handler that reads
     * it checks for null first, except the dialog actions and onUploadSuccess, which can only be
     * reached after such a check.
     */
    private TeamInfo teamInfo;

    /**
     * Puts the team id under the same extra key that init reads back.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, NimTeamManagementActivity.class);
        intent.putExtra("EXTRA_TEAM_ID", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initTitleBar(getString(R.string.text_team_info_title));
        mBinding.setClickListener(this);
        // Routes finished uploads from the photo picker to onUploadSuccess, where the new icon is
        // sent to the server.
        setOnUploadListener(this);
        teamService = new TeamVM();

        // If there is no intent, teamId stays null.
        if (getIntent() != null) {
            teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");
        }

        // Icon-only action: null text, and zero for text color and left drawable. Tapping it opens
        // a ShareDialog.
        mBinding.titleBar.addAction(new TitleBar.Action() {
            @Override
            public String getText() {
                return null;
            }

            @Override
            public int getDrawable() {
                return R.drawable.ic_share;

            }

            @Override
            public void performAction(View view) {
                shareDialog = new ShareDialog(NimTeamManagementActivity.this);
                // The dialog reports the chosen platform back through onSharePlatformClick.
                shareDialog.setOnShareListener(NimTeamManagementActivity.this);
                shareDialog.show();
            }

            @Override
            public int getTextColor() {
                return 0;
            }

            @Override
            public int getTextDrawableLeft() {
                return 0;
            }
        });

        mBinding.switchMessageNotify.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean isChecked) {
                // The switch stays disabled until the request answers, so a second tap cannot
                // start an overlapping request. If teamInfo is null the tap is undone and no
                // request is sent.
                if (teamInfo == null) {
                    // Flips the switch back to its state before the tap, since there is no team to
                    // update yet.
                    mBinding.switchMessageNotify.setOn(!isChecked, true, false);
                    return;
                }
                mBinding.switchMessageNotify.setEnabled(false);
                // Captured before the request so the failure branch can restore the switch to this
                // value.
                final boolean previousPrompt = teamInfo.isPromt();
                // Sends the current user's uid as a string, together with the wanted state.
                teamService.muteNotification2(teamInfo.getId(),
                        String.valueOf(AuthModel.get().getCurrentUid()), isChecked)
                        .compose(NimTeamManagementActivity.this.bindToLifecycle())
                        .subscribe((result, throwable) -> {
                            // Re-enabled on both success and failure, so the switch can be used
                            // again either way.
                            mBinding.switchMessageNotify.setEnabled(true);
                            if (throwable != null) {
                                throwable.printStackTrace();
                                toast("操作失败");
                                mBinding.switchMessageNotify.setOn(previousPrompt, true, false);
                            } else {
                                // Stores the new state in teamInfo and writes it to the cache
                                // under its tid, so the next onResume shows it.
                                NimTeamManagementActivity.this.teamInfo.setPromt(isChecked);
                                TeamModel.get().setTeamInfoCache(NimTeamManagementActivity.this.teamInfo.getTid(), teamInfo);
                            }
                        });
            }
        });

        // Same pattern as the notification switch: undo the tap when teamInfo is null, otherwise
        // disable, send and restore on failure.
        mBinding.switchTeamVerify.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean isChecked) {
                if (teamInfo == null) {
                    mBinding.switchTeamVerify.setOn(!isChecked, true, false);
                    return;
                }
                mBinding.switchTeamVerify.setEnabled(false);
                // The rollback value is read from this screen's teamInfo, the same team the
                // request below updates.
                final boolean previousVerify = teamInfo.isVerify();
                // The request uses this screen's teamInfo id.
                teamService.updateJoinAuthMethod(teamInfo.getId(), isChecked)
                        .compose(NimTeamManagementActivity.this.bindToLifecycle())
                        .subscribe((info, throwable) -> {
                            mBinding.switchTeamVerify.setEnabled(true);
                            if (throwable != null) {
                                throwable.printStackTrace();
                                toast("更新加入方式失败");
                                mBinding.switchTeamVerify.setOn(previousVerify, true, false);
                            } else {
                                // On success the server's returned team decides the flag. That
                                // returned object, not this screen's teamInfo, is what gets cached
                                // under its tid, and the join-auth label is set to match.
                                teamInfo.setVerify(info.isVerify());
                                TeamModel.get().setTeamInfoCache(info.getTid(), info);
                                mBinding.tvTeamJoinAuth.setText(info.isVerify() ? getString(R.string.text_team_join_auth_on) : getString(R.string.text_team_join_auth_off));
                            }
                        });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 102 with RESULT_OK is handled. It reads the target id, name and
        // session type (default 1) and sends the team currently bound to the layout as a sharing
        // message.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            String fid = data.getStringExtra("EXTRA_TARGET_UID");
            String mNickname = data.getStringExtra("EXTRA_TARGET_NAME");
            int mSessionType = data.getIntExtra("EXTRA_SESSION_TYPE", 1);
            IMNetEaseManager.get().sendSharingTeamMessage(mSessionType, fid, mBinding.getTeamInfo());
        }

    }

    @Override
    public void onClick(View view) {
        // Most rows return early while teamInfo is null. Clearing history does not, since it uses
        // teamId only.
        switch (view.getId()) {
            case R.id.btn_operation:
                if (teamInfo == null) {
                    return;
                }
                // Role 1 gets the delete dialog, roles 2 and 3 get the quit dialog, and any other
                // role does nothing.
                switch (teamInfo.getRole()) {
                    case 1://群主
                        showDeleteTeamDialog();
                        break;
                    case 2://管理
                    case 3://成员
                        showQuitTeamDialog();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rl_clear_chat_history: {
                showClearChatDialog();
            }
            break;
            case R.id.rl_group_statistics://群统计
                if (teamInfo == null) {
                    return;
                }
                TeamWeeklyBillActivity.start(this, teamInfo.getId());
                break;
            case R.id.rl_set_team_managers:
                if (teamInfo == null) {
                    return;
                }
                // Role 3 cannot open this list; other roles open the member list in mode 2.
                if (teamInfo.getRole() == 3) {
                    return;
                }
                TeamMemberListActivity.start(this, teamInfo.getTid(), teamInfo.getId(), 2);
                break;
            case R.id.rl_team_icon:
                if (teamInfo == null) {
                    return;
                }
                //群头像只有群主管理可以修改
                if (teamInfo.getRole() == 3) {
                    return;
                }
                showTakePhotoOperationDialog();
                break;
            case R.id.rl_team_member_count:
                if (teamInfo == null) {
                    return;
                }
                // The role is read from the cache rather than from teamInfo. Roles 1 and 2 open
                // mode 1 and any other role opens mode 0; for example, role 3 gives 0.
                if (TeamModel.get().getTeamInfoCache(teamInfo.getTid()).getRole() != 1
                        && TeamModel.get().getTeamInfoCache(teamInfo.getTid()).getRole() != 2) {
                    TeamMemberListActivity.start(this, teamInfo.getTid(), teamInfo.getId(), 0);
                } else {
                    TeamMemberListActivity.start(this, teamInfo.getTid(), teamInfo.getId(), 1);
                }
                break;
            case R.id.rl_team_mute_member:
                if (teamInfo == null) {
                    return;
                }
                //群禁言
                if (teamInfo.getRole() == 3) {
                    return;
                }
                TeamMemberListActivity.start(this, teamInfo.getTid(), teamInfo.getId(), 3);
                break;
            case R.id.rl_team_name:
                if (teamInfo == null) {
                    return;
                }
                //群名称只有群主管理可以修改
                if (teamInfo.getRole() == 3) {
                    return;
                }

                //修改群名称
                UpdateTeamNameActivity.start(this, teamInfo.getTid());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-item action sheet whose item clears the history, with a cancel label. Nothing
     * is shown if there is no dialog manager.
     */
    private void showClearChatDialog() {
        List<ActionSheetItem> items = new ArrayList<>();

        items.add(new ActionSheetItem(getString(R.string.text_clear_chat_history), () -> clearChatHistory()));
        ConfirmDialog dialogManager = getDialogManager();
        if (dialogManager != null) {
            dialogManager.showActionSheet(items, getString(R.string.cancel));
        }

    }

    private void showDeleteTeamDialog() {
        // deleteTeam runs only after the user confirms.
        getDialogManager().showOkCancelDialog(getString(R.string.tips_delete_team), () -> deleteTeam());
    }

    private void showQuitTeamDialog() {
        // The prompt is split into three segments with the team's name in the middle; quitTeam
        // runs on confirm.
        getDialogManager().showSegmentedOkCancelDialog(new String[]{"退出后将收不到群消息，确认退出", teamInfo.getName(), "总群吗？"}, () -> quitTeam());
    }

    private void clearChatHistory() {
        // Clears stored messages, then tells the message list panel to drop its shown messages for
        // the same id. The success toast appears without any result being checked.
        teamService.clearTeamMessages(teamId);
        MessageListPanelHelper.getInstance().notifyClearMessages(teamId);
        toast("清空成功");
    }


    private void deleteTeam() {
        // Sends the team id and the team's uid. On success it posts a TeamEvent with operation 1
        // so listeners can react, then closes the screen; on failure it shows the error message.
        teamService.deleteTeam2(teamInfo.getId(), String.valueOf(teamInfo.getUid()))
                .compose(bindToLifecycle())
                .subscribe((s, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                        toast("删除失败" + throwable.getMessage());
                    } else {
                        toast("删除成功");
                        RoomEventBus.get().post(new TeamEvent().setOperation(1));
                        finish();
                    }
                });
    }


    private void quitTeam() {
        // Same flow as deleteTeam but posts operation 2 on success.
        teamService.quitTeam(teamInfo.getId())
                .compose(bindToLifecycle())
                .subscribe((s, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                        toast("退出失败" + throwable.getMessage());
                    } else {
                        toast("退出成功");
                        RoomEventBus.get().post(new TeamEvent().setOperation(2));
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes other screens wrote to the cache are
        // shown.
        TeamInfo cacheTeam = TeamModel.get().getTeamInfoCache(teamId);
        teamInfo = cacheTeam;

        if (cacheTeam == null) {
            // This request is bound until destroy, so its callback does not run after the
            // activity is gone.
            teamService.getTeamInfo2(teamId)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe((loadedTeamInfo, throwable) -> {
                        // A failed fetch shows the error and closes the screen, since nothing can
                        // be shown without the team.
                        if (throwable != null) {
                            toast(throwable.getMessage());
                            finish();
                        } else {
                            // A null result leaves the screen unbound and teamInfo null, so the
                            // guarded handlers keep doing nothing.
                            if (loadedTeamInfo != null) {
                                // Caching the loaded team means the next onResume takes the cache
                                // branch and makes no request.
                                TeamModel.get().setTeamInfoCache(teamId, loadedTeamInfo);
                                mBinding.setTeamInfo(loadedTeamInfo);
                                teamInfo = loadedTeamInfo;
                                mBinding.tvTeamJoinAuth.setText(loadedTeamInfo.isVerify() ? getString(R.string.text_team_join_auth_on) : getString(R.string.text_team_join_auth_off));
                                updateActionsByRole(loadedTeamInfo.getRole());
                            }
                        }
                    });
        } else {
            //更新ui
            mBinding.setTeamInfo(cacheTeam);
            // Same binding as the fetch branch, from the cached copy.
            mBinding.tvTeamJoinAuth.setText(teamInfo.isVerify() ? getString(R.string.text_team_join_auth_on) : getString(R.string.text_team_join_auth_off));
            updateActionsByRole(teamInfo.getRole());
        }


    }

    /**
     * 更新页面功能
     */
    private void updateActionsByRole(int role) {
        // Role 1 shows the managers row and loads family info to decide the statistics row. Role 2
        // hides the settings, join-auth, managers and statistics rows with their dividers. Role 3
        // hides the managers row and the arrows beside name and icon. Any other role changes
        // nothing.
        switch (role) {
            case 1://群主
                mBinding.btnAction.setText(R.string.btn_text_delete_team);
                mBinding.rlSetTeamManagers.setVisibility(View.VISIBLE);
                // The statistics row's visibility is settled only when the family request answers.
                loadFamilyInfo();

                break;
            case 2://管理员
                mBinding.btnAction.setText(R.string.btn_text_quit_team);
                mBinding.rlTeamSettingsOne.setVisibility(View.GONE);
                mBinding.dividerOne.setVisibility(View.GONE);
                mBinding.rlTeamJoinAuth.setVisibility(View.GONE);
                mBinding.dividerTwo.setVisibility(View.GONE);
                mBinding.rlSetTeamManagers.setVisibility(View.GONE);
                mBinding.dividerThree.setVisibility(View.GONE);
                mBinding.rlTeamGroupStatistics.setVisibility(View.GONE);
                mBinding.dividerFour.setVisibility(View.GONE);
                break;
            case 3://普通成员
                mBinding.btnAction.setText(R.string.btn_text_quit_team);
                mBinding.rlSetTeamManagers.setVisibility(View.GONE);
                mBinding.ivTeamNameMore.setVisibility(View.GONE);
                mBinding.ivTeamIconMore.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onUploadSuccess(String filePath) {
        // Sends the uploaded path as the new icon. On success the avatar is loaded from the same
        // path without animation, and the returned team is cached under its tid.
        teamService.updateTeamIcon2(teamInfo.getId(), filePath)
                .compose(bindToLifecycle())
                .subscribe((team, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                        toast("更新群头像失败");
                    } else {
                        GlideApp
                                .with(this)
                                .load(filePath)
                                .dontAnimate()
                                .into(mBinding.ivTeamAvatar);
                        TeamModel.get().setTeamInfoCache(team.getTid(), team);
                    }
                });
    }

    @Override
    public void onSharePlatformClick(Platform platform) {
        //分享
        if (teamInfo != null) {
            // Shares using the team's family id, icon and name, then toasts the returned string or
            // the error message.
            ShareModel.get().shareFamilyTeam(platform, teamInfo.getFamilyId(), teamInfo.getIcon(), teamInfo.getName())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(String s) {
                            toast(s);
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(e.getMessage());
                        }
                    });
        }
    }


    /**
     * 加载家族信息
     */
    private void loadFamilyInfo() {
        // Without a family of the user's own there is nothing to load, and the statistics row
        // keeps its current visibility.
        if (FamilyModel.Instance().getMyFamily() == null) {
            return;
        }
        // Loads by the user's family id, not by a field of the team.
        FamilyModel.Instance().loadFamilySimpleInfo(FamilyModel.Instance().getMyFamily().getFamilyId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<FamilyInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FamilyInfo familyInfo) {
                        // The statistics row is shown only when the loaded family has the
                        // open-money flag set.
                        if (familyInfo.isOpenMoney()) {
                            mBinding.rlTeamGroupStatistics.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.rlTeamGroupStatistics.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}
