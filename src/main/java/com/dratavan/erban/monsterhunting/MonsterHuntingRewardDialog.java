/*
 * Shows the outcome of a monster hunt in a non-cancelable dialog. When its view is built, it
 * requests the hunt result for the current room's monster from MonsterHuntingModel on the io
 * scheduler. The reply fills in the top hunter's avatar, nickname, id and hurt value, plus a
 * horizontal list of awards. The request's Disposable is kept and disposed in onDestroyView. The
 * exit button closes the dialog and its activity, and the damage button opens the monster page for
 * the current monster id.
 */
package com.dratavan.erban.monsterhunting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHunter;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHuntingResult;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHuntingReward;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;
import com.dratavan.xchat_android_core.monsterhunting.manager.MonsterDataManager;
import com.dratavan.xchat_android_core.monsterhunting.model.MonsterHuntingModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;

/**
 * 怪兽奖励悬浮窗
 */
public class MonsterHuntingRewardDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Looked up once in initViews and written later, on the main thread, by displayResult2.
     */
    private ImageView exitButton, luckyAvatar, moreButton;
    private TextView luckyNameText, luckyIdText, impactValueText, rewardTitle, damageButton;
    private RecyclerView rewardRecycler;

    private MonsterHuntingRewardsAdapter rewardsAdapter;
    /**
     * The pending result request. It stays null when the room had no monster info, and it is reset
     * to null after disposal.
     */
    private Disposable resultDisposable;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_monster_hunting_reward, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        exitButton = (ImageView) view.findViewById(R.id.iv_monster_hunting_exit);
        luckyAvatar = (ImageView) view.findViewById(R.id.iv_luck_man_avatar);
        luckyNameText = (TextView) view.findViewById(R.id.tv_luck_man_name);
        luckyIdText = (TextView) view.findViewById(R.id.tv_luck_man_id);
        impactValueText = (TextView) view.findViewById(R.id.tv_impact_value);
        rewardTitle = (TextView) view.findViewById(R.id.tv_reward_title);

        rewardRecycler = (RecyclerView) view.findViewById(R.id.rv_reward_things);
        moreButton = (ImageView) view.findViewById(R.id.iv_reward_things_more);
        damageButton = (TextView) view.findViewById(R.id.rl_check_damage);

        exitButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        damageButton.setOnClickListener(this);
        // With no monster info, nothing is requested and the dialog keeps the layout's default
        // contents.
        MonsterProtocol.DataBean currentRoomMonsterInfo = MonsterDataManager.get().getCurrentRoomMonsterInfo();
        if (currentRoomMonsterInfo != null) {
            // subscribeOn runs the request on the io scheduler, and observeOn moves the callback
            // to the main thread, which the view updates in handleResult need. The two-argument
            // subscribe receives either the reply or the error.
            resultDisposable = MonsterHuntingModel.get().getRoomMonsterHuntingResult(String.valueOf(currentRoomMonsterInfo.getMonsterId()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((res, throwable) -> handleResult(res, throwable));
        }
    }

    /**
     * Errors are only printed. A reply marked unsuccessful shows its message as a toast, and a
     * successful reply with null data changes nothing. The data is cast to MonsterHuntingResult
     * because ServiceResult is used here without a type argument.
     */
    private void handleResult(ServiceResult res, Throwable throwable) throws Exception {
        if (throwable != null) {
            throwable.printStackTrace();
        } else {
            if (res != null && res.isSuccess()) {
                if (res.getData() != null) {
                    displayResult2((MonsterHuntingResult) res.getData());
                }
            } else if (res != null && !res.isSuccess()) {
                ToastUtils.show(res.getMessage());
            }
        }

    }

    /**
     * Each part is filled separately: the hunter block only when getLuckyDog() is non-null, and
     * the award list only when getAwards() is non-null.
     */
    public void displayResult2(MonsterHuntingResult monsterHuntingReward) {
        Log.e("MonsterHuntingRewardDia", "displayResult() called with: monsterHuntingReward = [" + monsterHuntingReward + "]");
        MonsterHunter monsterHunter = monsterHuntingReward.getLuckyDog();
        if (monsterHunter != null) {
            ImageLoader2.loadAvatarWithMode(getContext(), monsterHunter.getAvatar(), luckyAvatar, true);
            luckyNameText.setText(monsterHunter.getNick());
            // The text_user_id string resource serves as the format pattern, filled with the
            // hunter's number.
            luckyIdText.setText(String.format(Locale.getDefault(), getContext().getString(R.string.text_user_id), monsterHunter.getErbanNo()));
            impactValueText.setText(monsterHunter.getHurt());
        }
        List<MonsterHuntingReward> huntingRewards = monsterHuntingReward.getAwards();
        if (huntingRewards != null) {
            // The title's current text from the layout is the format pattern, filled with the
            // number of awards, so 3 awards put 3 into that pattern.
            rewardTitle.setText(String.format(Locale.getDefault(), rewardTitle.getText().toString(), huntingRewards.size()));
            rewardsAdapter = new MonsterHuntingRewardsAdapter(huntingRewards, getContext());
            rewardRecycler.setAdapter(rewardsAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rewardRecycler.setLayoutManager(layoutManager);
            // The more button is hidden whenever an award list is shown.
            moreButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_monster_hunting_exit:
                dismissAllowingStateLoss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.rl_check_damage:
                // This reads the monster info again and opens the page only when it is present.
                MonsterProtocol.DataBean monsterInfo = MonsterDataManager.get().getCurrentRoomMonsterInfo();
                if (monsterInfo != null) {
                    AppNavigator.openMonsterPage(getContext(), String.valueOf(monsterInfo.getMonsterId()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView keeps a reply still in flight from reaching the
        // views after they are gone. Setting the field to null readies it for the next view
        // creation.
        if (resultDisposable != null) {
            resultDisposable.dispose();
            resultDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Repeated shows under one tag are ignored while an instance is present, and the commit
        // allows state loss.
        if (manager.findFragmentByTag(tag) == null) {
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
        }
    }

}
