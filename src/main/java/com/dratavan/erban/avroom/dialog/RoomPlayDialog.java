/*
 * Bottom sheet listing the room play entries: fairy treasure hunt, treasure box and radish pull.
 * The room's game config decides whether each entry is shown, and each entry opens its activity
 * and then closes the sheet. onCreate inflates the view binding and makes the window fill the
 * screen before it runs init, which reads the binding. init reads AvRoomDataManager's current
 * config once, when the dialog is created, so later config changes do not update a sheet that is
 * already open.
 */
package com.dratavan.erban.avroom.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogRoomPlayBinding;
import com.dratavan.erban.openbox.OpenBoxHelper;
import com.dratavan.erban.treasure_box.activity.TreasureBoxActivity;
import com.dratavan.erban.treasure_box.radish.PullRadishActivity;
import com.dratavan.erban.treasurefairy.HomeFairyActivity;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class RoomPlayDialog extends BottomSheetDialog {
    /**
     * Host context passed to the constructor; it is used to inflate the layout, reach the window
     * service and start each entry's activity.
     */
    private Context context;
    private DialogRoomPlayBinding binding;

    public RoomPlayDialog(@NonNull Context context) {
        super(context, R.style.ErbanBottomSheetDialogDimFalse);
        this.context = context;
    }

    /**
     * 进入精灵夺宝页面
     */
    private void openFairyActivity(View v) {
        // Only the fairy entry reports a click statistic; the other two entries just start their
        // activity and dismiss.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_TREASURE_ELF_ENTRANCE_CLICK, "精灵夺宝主入口点击");
        HomeFairyActivity.start(context);
        dismiss();
    }

    private void openTreasureBox(View v) {
        TreasureBoxActivity.start(context);
        dismiss();
    }

    private void openPullRadish(View v) {
        PullRadishActivity.start(context);
        dismiss();
    }

    @SuppressLint("CheckResult")
    private void init() {
        // Each entry is visible only when its config value equals 2, and a missing config counts
        // as 0, so with no config all three entries are GONE. For example, getSeizeTreasure()
        // returning 1 hides the fairy row.
        binding.fairyLayout.setVisibility((AvRoomDataManager.get().mRoomGameConfigVo != null
                ? AvRoomDataManager.get().mRoomGameConfigVo.getSeizeTreasure() : 0) == 2? View.VISIBLE : View.GONE);

        binding.fairyLayout.setOnClickListener(this::openFairyActivity);

        // The icon loads from OpenBoxHelper's address through the application context, and falls
        // back to the built-in treasure box drawable if loading fails.
        GlideApp.with(BasicConfig.INSTANCE.getAppContext())
                .load(OpenBoxHelper.getOpenBoxIcon())
                .error(R.drawable.icon_room_treasure_box)
                .into(binding.treasureBoxIcon);

        binding.treasureBoxLayout.setVisibility((AvRoomDataManager.get().mRoomGameConfigVo != null
                ? AvRoomDataManager.get().mRoomGameConfigVo.getOpenBox() : 0) == 2? View.VISIBLE : View.GONE);

        binding.treasureBoxLayout.setOnClickListener(this::openTreasureBox);

        binding.radishInLayout.setVisibility((AvRoomDataManager.get().mRoomGameConfigVo != null
                ? AvRoomDataManager.get().mRoomGameConfigVo.getLinearPool() : 0) == 2? View.VISIBLE : View.GONE);

        binding.radishInLayout.setOnClickListener(this::openPullRadish);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        binding = DialogRoomPlayBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        android.view.WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Setting both dimensions to MATCH_PARENT makes the sheet's window cover the whole screen
        // instead of wrapping its content.
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(lp);
        init();
    }
}
