/*
 * Shows one family's home page and routes the user's actions on it: joining the family or its
 * groups, opening games and member profiles, sharing, managing, inviting, exiting and disbanding.
 * The family id arrives as the "KEY_EXTRA_1" extra. onResume and onNewIntent either show an empty
 * page that links to the family plaza or call loadFamily. loadFamily asks the presenter for the
 * family and passes the result through showFamily into bindFamilyInfo, which switches sections on
 * and off by enter status and position. Click handlers later read
 * getMvpPresenter().getFamilyInfo(), so they depend on the presenter still holding the family that
 * was last loaded. Most request subscriptions are added to the inherited mCompositeDisposable.
 */
package com.dratavan.erban.family.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.family.presenter.FamilyHomePresenter;
import com.dratavan.erban.family.view.adapter.FamilyGamesAdapter;
import com.dratavan.erban.family.view.adapter.FamilyGroupAdapter;
import com.dratavan.erban.family.view.adapter.FamilyMemberAdapter;
import com.dratavan.erban.family.dialog.DisbandFamilyDialog;
import com.dratavan.erban.family.dialog.FamilyGuideDialog;
import com.dratavan.erban.family.dialog.FamilyJoinDialog;
import com.dratavan.erban.family.dialog.FamilyMenuDialog;
import com.dratavan.erban.family.view.fragment.FamilyEmptyFragment;
import com.dratavan.erban.home.view.FamilyView;
import com.dratavan.erban.team.view.CreateTeamMessageActivity;
import com.dratavan.erban.team.view.NimTeamMessageActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.ShareDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.ColorDecoration;
import com.dratavan.erban.ui.widget.recyclerview.layoutmanager.FullyLinearLayoutManager;
import com.dratavan.xchat_android_core.family.bean.FamilyGameInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyGroupInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.widget.DrawableCenterTextView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

@BindPresenter(FamilyHomePresenter.class)
public class FamilyHomeActivity extends BaseMvpActivity<FamilyView, FamilyHomePresenter>
        implements FamilyView, View.OnClickListener, ShareDialog.OnShareListener {
    /**
     * Set in onCreate and onNewIntent from the "KEY_EXTRA_1" extra. When it is null, onResume
     * shows the empty plaza page instead of loading a family.
     */
    private String familyId;

    private ImageView backgroundImage;
    private RoundedImageView coverImage;
    private TextView nameText;
    private TextView idText;
    private TextView memberCountText;
    private DrawableCenterTextView manageText;

    private LinearLayout currencyLayout;
    private TextView currencyText;

    private LinearLayout patriarchLayout;
    private CircleImageView patriarchAvatar;
    private TextView patriarchNameText;

    private LinearLayout gamesLayout;
    private RecyclerView gameListView;

    private TextView allMemberText;
    private LinearLayout memberLayout;
    private TextView memberTitleText;
    private RecyclerView memberListView;

    private TextView groupTitleText;
    private TextView createGroupText;
    private RecyclerView groupListView;

    private LinearLayout noGroupLayout;

    private DrawableCenterTextView joinFamilyText;

    private FamilyGamesAdapter gamesAdapter;
    private FamilyMemberAdapter memberAdapter;

    private FamilyGroupAdapter groupAdapter;

    private ShareDialog shareDialog;

    /**
     * Preference key that saveFirstInFamily writes the first-entry guide flag under.
     */
    private final String firstTipPrefKey = "share_pref_is_first_in_family";

    /**
     * The extra is added only for a non-null id. Starting with null opens the page without the
     * extra, so familyId stays null and onResume shows the empty plaza page.
     */
    public static void start(Context context, @Nullable String familyId) {
        Intent intent = new Intent(context, FamilyHomeActivity.class);
        if (familyId != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_EXTRA_1", familyId);
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is only stored here. The network load runs in onResume, so it repeats every time
        // the page comes back to the front.
        familyId = getIntent().getStringExtra("KEY_EXTRA_1");
        setContentView(R.layout.activity_family_home);
        // The title starts empty; setupTitleBar replaces it with real text and actions once a
        // family is bound.
        initTitleBar("");
        backgroundImage = findViewById(R.id.iv_family_bg);
        coverImage = findViewById(R.id.riv_cover);
        nameText = findViewById(R.id.tv_name);
        idText = findViewById(R.id.tv_id);
        memberCountText = findViewById(R.id.tv_member_count);
        manageText = findViewById(R.id.tv_family_manage);
        currencyLayout = findViewById(R.id.ll_my_family_currency);
        currencyText = findViewById(R.id.tv_my_family_currency);
        patriarchLayout = findViewById(R.id.ll_family_patriarch);
        patriarchAvatar = findViewById(R.id.civ_patriarch_avatar);
        patriarchNameText = findViewById(R.id.tv_patriarch_name);
        gamesLayout = findViewById(R.id.ll_family_games);
        gameListView = findViewById(R.id.rv_family_game_list);
        allMemberText = findViewById(R.id.tv_all_member);
        memberLayout = findViewById(R.id.ll_family_member);
        memberTitleText = findViewById(R.id.tv_family_member_title);
        memberListView = findViewById(R.id.rv_family_member_list);
        groupTitleText = findViewById(R.id.tv_family_group_title);
        createGroupText = findViewById(R.id.tv_create_group);
        groupListView = findViewById(R.id.rv_family_group_list);
        noGroupLayout = findViewById(R.id.ll_no_group);
        joinFamilyText = findViewById(R.id.rl_join_family);
        // initView configures the list views found above, so it must run after every findViewById
        // call.
        initView();
    }

    private void initView() {
        // The game and member lists scroll horizontally and are separated by a transparent
        // decoration sized from 20dp converted to pixels.
        gameListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        gameListView.addItemDecoration(new ColorDecoration(Color.TRANSPARENT, DensityUtil.dip2px(this, 20.0F),
                0, false));
        // The adapters start with no data. bindFamilyInfo fills them with setNewData once a family
        // has loaded.
        gamesAdapter = new FamilyGamesAdapter(this, null);
        gamesAdapter.setOnItemClickListener((adapter, view, position) -> onGameItemClick(adapter, view, position));
        gameListView.setAdapter(gamesAdapter);
        memberListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        memberListView.addItemDecoration(new ColorDecoration(Color.TRANSPARENT, DensityUtil.dip2px(this, 20.0F),
                0, false));
        memberAdapter = new FamilyMemberAdapter(this, null);
        memberAdapter.setOnItemClickListener((adapter, view, position) -> onMemberItemClick(adapter, view, position));
        memberListView.setAdapter(memberAdapter);
        groupListView.setLayoutManager(new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        groupListView.addItemDecoration(new ColorDecoration(getResources().getColor(R.color.color_F1F1F1), 0, 1, false));
        groupAdapter = new FamilyGroupAdapter(this, null);
        groupAdapter.setGroupClickListener(new FamilyGroupAdapter.GroupClickListener() {
            @Override
            public void onJoinClick(FamilyGroupInfo groupInfo) {
                joinGroup(groupInfo);
            }

            @Override
            public void onItemClick(FamilyGroupInfo groupInfo) {
                // Tapping a group row opens the team chat for that group's tid. Tapping its join
                // button goes through joinGroup instead.
                NimTeamMessageActivity.start(FamilyHomeActivity.this, groupInfo.getTid());
            }
        });
        groupListView.setAdapter(groupAdapter);
    }

    /**
     * Picks the join path from the loaded family's enter status. Status 1: a group with isVerify
     * opens the message dialog, and any other group is applied for at once with an empty message.
     * Status 0: a user who already has a family only gets a toast; otherwise a family with
     * verifyType 1 or a verified group opens the tip dialog, and the rest apply at once with a
     * null message. Any other status does nothing. Example: status 0, no current family,
     * verifyType 0, group not verified → immediate request.
     */
    private void joinGroup(FamilyGroupInfo groupInfo) {
        if (getMvpPresenter().getFamilyInfo().getEnterStatus() == 1) {
            if (groupInfo.isVerify()) {
                showJoinGroupDialog(groupInfo);
            } else {
                getMvpPresenter().applyJoinGroup(String.valueOf(groupInfo.getId()), "")
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(String s) {
                                toast("加入群成功.");
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast(e.getMessage());
                            }
                        });
            }
        } else if (getMvpPresenter().getFamilyInfo().getEnterStatus() == 0) {
            // Checked before any request, so a user who already belongs to a family never sends a
            // group application from a family they have not joined.
            if (FamilyModel.Instance().getMyFamily() != null) {
                toast("需要退出当前家族才可以加入!");
                return;
            }
            if (getMvpPresenter().getFamilyInfo().getVerifyType() == 1 || groupInfo.isVerify()) {
                showJoinGroupTipDialog(groupInfo);
            } else {
                getMvpPresenter().applyJoinGroup(String.valueOf(groupInfo.getId()), null)
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(String s) {
                                toast("加入群成功.");
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast(e.getMessage());
                            }
                        });
            }
        }
    }

    /**
     * Only enter status 1 opens the game's link in a web view; every other status shows a toast.
     * The cast holds because gamesAdapter's data comes from familyInfo.getGames().
     */
    private void onGameItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getMvpPresenter().getFamilyInfo().getEnterStatus() == 1) {
            CommonWebViewActivity.start(this,((FamilyGameInfo)adapter.getData().get(position)).getLink());
        } else {
            toast("没在此家族,不能玩该家族的游戏哦~");
        }
    }

    private void onMemberItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the member list that bindFamilyInfo set from
        // familyInfo.getMembers().
        UserInfoActivity.Starter.start(this,  ((FamilyMemberInfo)adapter.getData().get(position)).getUid());
    }

    /**
     * Bound in bindFamilyInfo to the leader card, which is shown only in the enter status 0
     * layout.
     */
    private void onLeaderClick(FamilyMemberInfo familyMemberInfo, View view) {
        UserInfoActivity.Starter.start(this, familyMemberInfo.getUid());
    }

    /**
     * Wired as the second click listener of the empty-state fragment built in showNoData.
     */
    private void onPlazaClick(View view) {
        FamilyPlazaActivity.start(this);
    }

    /**
     * Runs from onResume, onNewIntent and reloadFamily. On success it shows the title bar and
     * binds the family. On failure it hides the status view, toasts the error message and closes
     * the page, so a failed load never leaves a half-bound screen open.
     */
    private void loadFamily(@NonNull String familyId) {
        getMvpPresenter().loadFamilyInfo(familyId).subscribe(new SingleObserver<FamilyInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(FamilyInfo familyInfo) {
                mTitleBar.setVisibility(View.VISIBLE);
                showFamily(familyInfo);
            }

            @Override
            public void onError(Throwable e) {
                hideStatus();
                finishWithMessage(e.getMessage());
            }
        });
    }

    public void finishWithMessage(String message) {
        toast(message);
        finish();
    }

    // The first-entry guide is currently disabled.
    private boolean canShowFirstTip() {
        return false;
    }

    /**
     * Stores the flag as a preference. showFirstInFamilyTip writes false right after showing the
     * guide, so a later guide check can read that it was already shown.
     */
    private void saveFirstInFamily(boolean isFirstInFamily) {
        SharedPreferenceUtils.put(firstTipPrefKey, new Boolean(isFirstInFamily));
    }

    /**
     * Returns before creating the dialog whenever canShowFirstTip is false. Called only from the
     * position 10 branch of bindFamilyInfo, which runs on every load.
     */
    private void showFirstInFamilyTip() {
        if (!canShowFirstTip()) {
            return;
        }
        FamilyGuideDialog dialog = new FamilyGuideDialog(this);
        dialog.show();
        saveFirstInFamily(false);
    }

    /**
     * FamilyView sends the family id through this callback; that family is loaded again.
     */
    @Override
    public void reloadFamily(String familyId) {
        // Goes through the same loadFamily path, so a failed reload also closes the page.
        loadFamily(familyId);
    }

    @Override
    public void showFamily(FamilyInfo familyInfo) {
        // Hides the loading view that onResume or onNewIntent showed before the request, then
        // binds.
        hideStatus();
        bindFamilyInfo(familyInfo);
    }

    /**
     * Clearing the listener when hidden means the view can no longer send tv_family_manage clicks
     * to onClick.
     */
    private void setManageVisible(boolean visible) {
        if (visible) {
            manageText.setVisibility(View.VISIBLE);
            manageText.setOnClickListener(this);
        } else {
            manageText.setVisibility(View.GONE);
            manageText.setOnClickListener(null);
        }
    }

    /**
     * A null family returns early and leaves whatever was bound before. Otherwise it binds, in
     * order: background, cover, name, id and count, games, the enter status branch, then groups.
     * Each call sets both visibility and content, so a repeated bind on resume replaces the
     * previous state.
     */
    private void bindFamilyInfo(FamilyInfo familyInfo) {
        if (familyInfo == null) {
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // bundled bg_family_home image.
        if (!TextUtils.isEmpty(familyInfo.getBackground())) {
            GlideApp
                    .with(this)
                    .load(familyInfo.getBackground())
                    .dontAnimate()
                    .into(backgroundImage);
        } else {
            GlideApp
                    .with(this)
                    .load(R.mipmap.bg_family_home)
                    .dontAnimate()
                    .into(backgroundImage);
        }

        GlideApp
                .with(this)
                .load(familyInfo.getFamilyIcon())
                .placeholder(R.drawable.default_cover)
                .into(coverImage);

        nameText.setText(familyInfo.getFamilyName());
        idText.setText(familyInfo.getFamilyId());
        memberCountText.setText(String.valueOf(familyInfo.getMemberCount()));

        // The games section is hidden when the list is null or empty, or when isOpenGame is false.
        // For example, three games with isOpenGame false are still hidden. When hidden, the
        // adapter keeps its old data.
        if (CollectionUtils.isEmpty(familyInfo.getGames()) || !familyInfo.isOpenGame()) {
            gamesLayout.setVisibility(View.GONE);
        } else {
            gamesLayout.setVisibility(View.VISIBLE);
            gamesAdapter.setNewData(familyInfo.getGames());
        }

        // Enter status 0 layout: join button, leader card, no currency or member list, no
        // create-group entry. The title is the family name with only the share action.
        if (familyInfo.getEnterStatus() == 0) {
            setManageVisible(false);
            currencyLayout.setVisibility(View.GONE);
            patriarchLayout.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.GONE);
            joinFamilyText.setVisibility(View.VISIBLE);
            joinFamilyText.setOnClickListener(this);
            setupTitleBar(familyInfo.getFamilyName(), false);
            createGroupText.setVisibility(View.GONE);
            FamilyMemberInfo leaderMemberInfo = familyInfo.getLeader();
            GlideApp
                    .with(this)
                    .load(leaderMemberInfo.getIcon())
                    .placeholder(R.drawable.default_cover)
                    .into(patriarchAvatar);
            patriarchNameText.setText(leaderMemberInfo.getName());
            // The lambda captures this load's leader, so each bind replaces the listener with one
            // for the latest leader.
            patriarchLayout.setOnClickListener((view) -> onLeaderClick(leaderMemberInfo, view));
        } else {
            // This makes the currency row visible, but the isOpenMoney check below sets its final
            // visibility.
            currencyLayout.setVisibility(View.VISIBLE);
            currencyLayout.setOnClickListener(this);
            patriarchLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.VISIBLE);
            allMemberText.setOnClickListener(this);
            joinFamilyText.setVisibility(View.GONE);
            setupTitleBar(getString(R.string.family_mine), true);

            // Position 10 shows the manage entry and the create-group entry and tries the
            // first-entry guide. Any other position hides both entries and clears their listeners,
            // so a role change shows up after the next load.
            if (familyInfo.getPosition() == 10) {
                setManageVisible(true);
                createGroupText.setVisibility(View.VISIBLE);
                createGroupText.setOnClickListener(this);
                showFirstInFamilyTip();
            } else {
                setManageVisible(false);
                createGroupText.setVisibility(View.GONE);
                createGroupText.setOnClickListener(null);
            }

            if (familyInfo.isOpenMoney()) {
                currencyLayout.setVisibility(View.VISIBLE);
                // Fills the family_currency_count format with the amount from
                // NumberFormatUtils.format and the family's money name.
                currencyText.setText(String.format(getResources().getString(R.string.family_currency_count), NumberFormatUtils.format(familyInfo.getFamilyMoney()), familyInfo.getMoneyName()));
            } else {
                currencyLayout.setVisibility(View.GONE);
            }

            // The member count in the title comes from getMemberCount, not from the size of the
            // member list given to the adapter.
            memberTitleText.setText(String.format(getResources().getString(R.string.family_member_title), String.valueOf(familyInfo.getMemberCount())));
            memberAdapter.setNewData(familyInfo.getMembers());
        }


        // The group count in the title is the size of the group list.
        groupTitleText.setText(String.format(getResources().getString(R.string.family_group_title), String.valueOf(familyInfo.getGroups().size())));

        // With no groups, the placeholder layout is shown and the adapter is not updated, so its
        // previous rows stay hidden behind it.
        if (CollectionUtils.isEmpty(familyInfo.getGroups())) {
            noGroupLayout.setVisibility(View.VISIBLE);
            groupListView.setVisibility(View.GONE);
        } else {
            noGroupLayout.setVisibility(View.GONE);
            groupListView.setVisibility(View.VISIBLE);
            groupAdapter.setNewData(familyInfo.getGroups());
        }
    }

    /**
     * Wraps the group name in quotes before formatting, then bolds from the first quote through
     * the last one (end is lastIndexOf + 1, so the closing quote is included). Example: if the
     * name lands at index 10 as "Fun", the span covers indices 10 to 15. Quotes elsewhere in the
     * format text would widen the span.
     */
    private void showJoinGroupDialog(FamilyGroupInfo info) {
        FamilyJoinDialog dialog = new FamilyJoinDialog(this);
        String src = String.format(getResources().getString(R.string.family_join_tip), "\"" + info.getName() + "\"");
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                src.indexOf("\""),
                src.lastIndexOf("\"") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setTip(spannableString);
        dialog.setInput(getResources().getString(R.string.family_group_join_hint));
        dialog.setListener(new FamilyJoinDialog.JoinListener() {
            @Override
            public void onConfirm(DialogInterface dialog, String message) {
                // The dialog closes before the request starts, and the typed text is sent as the
                // application message. The result is reported only by a toast.
                dialog.dismiss();
                getMvpPresenter().applyJoinGroup(String.valueOf(info.getId()), message)
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(String s) {
                                toast("加入群申请成功。");
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast(e.getMessage());
                            }
                        });
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A user who already has a family only gets a toast. With verifyType 1, a message dialog for
     * the presenter's family opens; otherwise the application is sent at once with a null message.
     * Success only shows a toast, and the page changes on the next load.
     */
    private void joinFamily(FamilyInfo familyInfo) {
        if (FamilyModel.Instance().getMyFamily() != null) {
            toast("需要退出当前家族才可以加入!");
            return;
        }
        if (familyInfo.getVerifyType() == 1) {
            showJoinFamilyDialog(getMvpPresenter().getFamilyInfo());
        } else {
            getMvpPresenter().applyJoinFamily(null)
                    .subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(String s) {
                            toast("加入成功.");
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast(e.getMessage());
                        }
                    });
        }
    }

    /**
     * Uses the same quote-and-bold method as showJoinGroupDialog, with the family name and the
     * family join hint. The typed text goes to applyJoinFamily.
     */
    private void showJoinFamilyDialog(FamilyInfo familyInfo) {
        FamilyJoinDialog dialog = new FamilyJoinDialog(this);
        String src = String.format(getResources().getString(R.string.family_join_tip), "\"" + familyInfo.getFamilyName() + "\"");
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                src.indexOf("\""),
                src.lastIndexOf("\"") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setTip(spannableString);
        dialog.setInput(getResources().getString(R.string.family_join_hint));
        dialog.setListener(new FamilyJoinDialog.JoinListener() {
            @Override
            public void onConfirm(DialogInterface dialog, String message) {
                dialog.dismiss();
                getMvpPresenter().applyJoinFamily(message)
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(String s) {
                                toast("申请成功.");
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast(e.getMessage());
                            }
                        });
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each handled id belongs to a view whose listener bindFamilyInfo or setManageVisible set
        // to this activity. Views with their listener cleared never reach here.
        switch (view.getId()) {
            case R.id.tv_family_manage:
                FamilyManageActivity.start(this);
                break;
            case R.id.ll_my_family_currency:
                FamilyCurrencyActivity.start(this);
                break;
            case R.id.tv_all_member:
                FamilyMemberListActivity.start(this, 1);
                break;
            case R.id.tv_create_group:
                CreateTeamMessageActivity.launch(this);
                break;
            case R.id.rl_join_family:
                // The statistics event is logged before joinFamily, so it is recorded even when
                // the join is then blocked.
                StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(),
                        StatisticsProtocol.Event.JOIN_FAMILY_CLICK, "加入家族", null);
                joinFamily(getMvpPresenter().getFamilyInfo());
                break;
            default:
                break;
        }
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Removing all actions first keeps repeated binds (one per resume) from stacking duplicate
     * buttons. The share action is always added; the more menu only when showMore is true, which
     * bindFamilyInfo passes outside the enter status 0 layout.
     */
    private void setupTitleBar(String title, boolean showMore) {
        mTitleBar.setTitle(title);
        mTitleBar.removeAllActions();
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_family_share) {
            @Override
            public void performAction(View view) {
                // Each tap builds a new ShareDialog and keeps it in the field. The dialog reports
                // the chosen platform back through onSharePlatformClick.
                shareDialog = new ShareDialog(FamilyHomeActivity.this);
                shareDialog.setOnShareListener(FamilyHomeActivity.this);
                shareDialog.show();
            }
        });
        if (showMore) {
            mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_family_more) {
                @Override
                public void performAction(View view) {
                    showMoreMenu(view);
                }
            });

        }
    }

    /**
     * The menu gets the presenter's current family and the tapped view. Invite opens the friend
     * picker, which calls inviteFriend with the picked id. Exit asks for confirmation and then
     * calls quitFamily. Disband opens DisbandFamilyDialog.
     */
    private void showMoreMenu(View view) {
        FamilyMenuDialog menuDialog = new FamilyMenuDialog(this, getMvpPresenter().getFamilyInfo(), view);

        menuDialog.setListener(new FamilyMenuDialog.FamilyMenuListener() {
            @Override
            public void onInviteSelected(DialogInterface dialog, FamilyInfo familyInfo) {
                FamilySelectFriendActivity.start(FamilyHomeActivity.this, (activity, id) -> inviteFriend(activity, id));
                dialog.dismiss();
            }

            @Override
            public void onExitSelected(DialogInterface dialog, FamilyInfo familyInfo) {
                dialog.dismiss();
                // The quit request is sent only after the user confirms the ok/cancel dialog.
                getDialogManager()
                        .showOkCancelDialog(new String[]{"退出家族后您的", "家族币将无法使用", "重新加入即可还原,你真的要退出吗?"},
                                () -> quitFamily());
            }

            private void quitFamily() {
                // On success the page finishes after the toast, so the member layout of a family
                // the user just left stays off screen.
                getMvpPresenter().exitFamily()
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(String s) {
                                toast("退出家族成功.");
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.show(e.getMessage());
                            }
                        });
            }

            private void inviteFriend(Activity activity, long uid) {
                // Sends the invite for the picked uid and reports the result by toast.
                getMvpPresenter().inviteToFamily(uid)
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                toast("邀请成功.");
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast(e.getMessage());
                            }
                        });
            }

            @Override
            public void onDisbandSelected(DialogInterface dialog, FamilyInfo familyInfo) {
                dialog.dismiss();
                // The menu closes first, then the disband confirmation opens as its own dialog.
                new DisbandFamilyDialog(FamilyHomeActivity.this).show();
            }

        });

        menuDialog.show();
    }

    private void showJoinGroupTipDialog(FamilyGroupInfo info) {
        FamilyJoinDialog dialog = new FamilyJoinDialog(this);
        // The same bold-quote tip, but built from the family_group_join_tip_1 text and the
        // family's name rather than the group's name.
        String src = String.format(getResources().getString(R.string.family_group_join_tip_1), "\"" + getMvpPresenter().getFamilyInfo().getFamilyName() + "\"");
        SpannableString spannableString = new SpannableString(src);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                src.indexOf("\""),
                src.lastIndexOf("\"") + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dialog.setTip(spannableString);
        dialog.setInput(getResources().getString(R.string.family_group_join_hint));
        dialog.setListener(new FamilyJoinDialog.JoinListener() {
            @Override
            public void onConfirm(DialogInterface dialog, String message) {
                dialog.dismiss();
                // The typed message goes with the application for this group's id. Success and
                // failure both end in a toast only.
                getMvpPresenter().applyJoinGroup(String.valueOf(info.getId()), message)
                        .subscribe(new SingleObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mCompositeDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(String s) {
                                toast("加入群申请成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                                toast(e.getMessage());
                            }
                        });
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored id with the new intent's extra. A null extra switches the page to
        // the empty plaza state, even if a family was shown before.
        familyId = intent.getStringExtra("KEY_EXTRA_1");
        if (familyId == null) {
            showNoData();
        } else {
            showLoading();
            loadFamily(familyId);
        }
    }

    @Override
    protected void onResume() {
        // Loading on each resume lets changes made on the manage, currency, member or create-group
        // pages show up when the user returns.
        super.onResume();
        if (familyId == null) {
            showNoData();
        } else {
            showLoading();
            loadFamily(familyId);
        }
    }

    @Override
    public void showNoData(int resId, CharSequence msg) {
        // Returns without doing anything if the activity is no longer valid, or if there is no
        // status_layout view with a positive id to host the empty fragment.
        if (!checkActivityValid()) {
            return;
        }
        int layoutId = R.id.status_layout;

        View parent = findViewById(layoutId);
        if (parent == null || parent.getId() <= 0) {
            LogUtils2.warn(this, "kestrel, had not set layout id ");
            return;
        }

        FamilyEmptyFragment emptyFragment =
                FamilyEmptyFragment.newInstance(0  - mTitleBar.getmHeight());
        // The fragment's second click opens the family plaza through onPlazaClick.
        emptyFragment.setClickListener2(view -> {
            onPlazaClick(view);
        });
        // Replaces the container's content under the tag "STATUS_TAG". commitAllowingStateLoss
        // lets the commit go through even after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().replace(parent.getId(), emptyFragment, "STATUS_TAG").commitAllowingStateLoss();
    }

    @Override
    public void onSharePlatformClick(Platform platform) {
        // Sharing is skipped when the presenter has no family yet. bindUntilEvent(DESTROY) stops
        // the result callbacks once the activity is destroyed, and the result text or error
        // message is toasted.
        FamilyInfo familyInfo = getMvpPresenter().getFamilyInfo();
        if (familyInfo != null) {
            ShareModel.get().shareFamily(platform,
                    familyInfo.getFamilyId(),
                    familyInfo.getFamilyIcon(),
                    familyInfo.getFamilyName())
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 101 with RESULT_OK. It reads the target uid and the session
        // type (default 1) and sends the presenter's family to that session as a sharing message.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String targetUid = data.getStringExtra("EXTRA_TARGET_UID");
            data.getStringExtra("EXTRA_TARGET_NAME");
            int sessionType = data.getIntExtra("EXTRA_SESSION_TYPE", 1);
            IMNetEaseManager.get().sendSharingFamilyMessage(sessionType, targetUid, getMvpPresenter().getFamilyInfo());
        }
    }

    /** What a confirm dialog of the family home does on OK (see FamilyHomeConfirmListener). */
    public interface FamilyHomeConfirmAction {
        void onConfirm();
    }
}
