/*
 * Keeps the blue and red rosters locally, filling them from PKSelectPeopleDialog picks and showing
 * each in four fixed avatar/name slots. Vote mode, time and PK mode are pushed to
 * CreatePKPresenter as the user chooses them. Creating needs both rosters non-empty and hands them
 * to openAndCreatePk. Success, or a successful close of PK mode, finishes the page; errors show as
 * toasts.
 */
package com.dratavan.erban.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.dialog.PKSelectPeopleDialog;
import com.dratavan.erban.avroom.dialog.PKTimePickerDialog;
import com.dratavan.erban.avroom.presenter.CreatePKPresenter;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.databinding.ActivityCreatePkBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A room manager creates a PK: picks the blue and red teams (up to four each), the vote type and
 * the time, and starts it (PK mode is opened first); or closes PK mode.
 */
@CreatePresenter(CreatePKPresenter.class)
public class CreatePKActivity extends BaseMvpActivity implements Presenter {

    /**
     * Team ids are passed to the select dialog and decide which roster a confirmed selection
     * fills.
     */
    private static final int BLUE = 1;
    private static final int RED = 2;

    private ActivityCreatePkBinding binding;
    private final List<UserInfo> blueTeam = new ArrayList<>();
    private final List<UserInfo> redTeam = new ArrayList<>();

    private CreatePKPresenter presenter() {
        return (CreatePKPresenter) getMvpPresenter();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CreatePKActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreatePkBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitleBar("创建PK");
        // PK mode value 1 is set on the presenter as soon as the page opens, before any team is
        // chosen.
        presenter().setPkMode(1);
        binding.glBlueTeam.setOnClickListener(v -> selectTeam(BLUE));
        binding.glRedTeam.setOnClickListener(v -> selectTeam(RED));
        // Vote mode 1 belongs to the gift-value option and 2 to the gift-member option.
        binding.rbVoteTypeGiftValue.setOnClickListener(v -> presenter().setVoteMode(1));
        binding.rbVoteTypeGiftMember.setOnClickListener(v -> presenter().setVoteMode(2));
        binding.llSelectTime.setOnClickListener(v -> {
            PKTimePickerDialog dialog = new PKTimePickerDialog(this);
            dialog.setOnTimeSelectedListener(seconds -> {
                presenter().setPkTime(seconds);
                // The picker reports seconds and the label shows whole minutes by integer
                // division, so 90 seconds reads as 1分钟.
                binding.tvPkTime.setText(seconds / 60 + "分钟");
            });
            dialog.show();
        });
        binding.okBtn.setOnClickListener(v -> createPk());
        // Closing PK mode finishes the page on success; an error only toasts and leaves the page
        // open.
        binding.tvClosePkMode.setOnClickListener(v -> presenter().closePk()
                .subscribe(s -> finish(), e -> toast(e.getMessage())));
    }

    private void selectTeam(int teamId) {
        PKSelectPeopleDialog dialog = new PKSelectPeopleDialog(this, teamId, PkModel.get().getPkMemberInfoList());
        dialog.setOnSelectListener(items -> {
            List<UserInfo> team = teamId == BLUE ? blueTeam : redTeam;
            // Each confirm replaces the team wholesale: the team is cleared first and then rebuilt
            // from the items still marked selected, so deselected members drop out.
            team.clear();
            for (PKSelectPeopleDialog.SelectPeopleItem item : items) {
                if (!item.selected) continue;
                UserInfo user = new UserInfo();
                // Account strings are parsed as numeric uids; a non-numeric account throws
                // NumberFormatException.
                user.setUid(Long.parseLong(item.account));
                user.setNick(item.nick);
                user.setAvatar(item.avatar);
                team.add(user);
            }
            // Both teams are redrawn even though only one changed.
            showTeams();
        });
        dialog.show();
    }

    private void showTeams() {
        showTeam(blueTeam, new ImageView[]{binding.ivBlueAvatar1, binding.ivBlueAvatar2, binding.ivBlueAvatar3, binding.ivBlueAvatar4},
                new TextView[]{binding.tvBlueName1, binding.tvBlueName2, binding.tvBlueName3, binding.tvBlueName4});
        showTeam(redTeam, new ImageView[]{binding.ivRedAvatar1, binding.ivRedAvatar2, binding.ivRedAvatar3, binding.ivRedAvatar4},
                new TextView[]{binding.tvRedName1, binding.tvRedName2, binding.tvRedName3, binding.tvRedName4});
    }

    private void showTeam(List<UserInfo> team, ImageView[] avatars, TextView[] names) {
        for (int i = 0; i < avatars.length; i++) {
            // Slots past the team size show the empty-seat image with a blank name; members beyond
            // the fourth are never shown.
            UserInfo user = i < team.size() ? team.get(i) : null;
            names[i].setText(user == null ? "" : user.getNick());
            if (user != null) {
                ImageLoader2.loadAvatar(this, user.getAvatar(), avatars[i]);
            } else {
                avatars[i].setImageResource(R.mipmap.bg_pk_select_people_seat);
            }
        }
    }

    private void createPk() {
        // Both sides need at least one member before the presenter is called.
        if (blueTeam.isEmpty() || redTeam.isEmpty()) {
            toast("请选择PK双方的成员");
            return;
        }
        presenter().openAndCreatePk(blueTeam, redTeam)
                .subscribe(s -> {
                    toast("PK创建成功");
                    finish();
                }, e -> toast(e.getMessage()));
    }
}
