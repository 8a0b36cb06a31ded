/*
 * Shows one user's clan in two loads: first the user's hall-and-clan info by uid, then, once a
 * clan id is known, that clan's hall list, which fills the adapter. The title starts empty and
 * takes the clan name after the first load; a user with no clan gets a toast and the screen
 * closes. Both requests are bound to the activity's lifecycle and report errors as toasts of the
 * throwable's message. Tapping a row opens that hall and passes this screen's uid along.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanAndHallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

/**
 * A user's clan: its name in the title bar (with back) and the halls that belong to it. Tapping a hall
 * opens the hall's page, seen as the user whose clan this is.
 */
public class ModuleClanActivity extends BaseActivity {

    private static final String EXTRA_UID = "uid";

    private long uid;
    private HallListAdapter adapter;

    /**
     * The other two entry points both come here, so the uid extra is the only input the screen
     * reads.
     */
    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, ModuleClanActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        context.startActivity(intent);
    }

    /** The clan of the hall owner otherUid. */
    public static void startClan(Context context, long otherUid) {
        start(context, otherUid);
    }

    /** The logged-in user's own clan. */
    public static void startMyClan(Context context) {
        start(context, AuthModel.get().getCurrentUid());
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to the logged-in user when the extra is missing, so an Intent built without
        // start still shows the caller's own clan.
        uid = getIntent().getLongExtra(EXTRA_UID, AuthModel.get().getCurrentUid());
        setContentView(R.layout.activity_module_clan);
        initTitleBar("");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HallListAdapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            HallInfo hall = adapter.getItem(position);
            if (hall != null) {
                ModuleHallActivity.startHallActivity(this, hall.getHallId(), hall.getOwnerUid(), uid);
            }
        });
        recyclerView.setAdapter(adapter);
        // The hall list can only be requested once this answer gives the clan id, which is why the
        // second call is chained inside onClanLoaded.
        HallModel.get().getUserHallAndClan(uid)
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::onClanLoaded, e -> toast(e.getMessage()));
    }

    @SuppressLint("CheckResult")
    private void onClanLoaded(ClanAndHallInfo info) {
        ClanInfo clan = info.getClan();
        // A clan id of 0 or less means the user is in no clan.
        if (clan == null || clan.getId() <= 0) {
            toast("暂未加入家族");
            // Finishing here leaves no empty screen behind, and the return keeps the second
            // request from running.
            finish();
            return;
        }
        mTitleBar.setTitle(clan.getName());
        HallModel.get().getClanHallList(clan.getId())
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe(adapter::setNewData, e -> toast(e.getMessage()));
    }

    /**
     * Draws one row per hall with the owner's avatar and the hall name. Taps are handled on the
     * whole row by the listener set in onCreate.
     */
    private static class HallListAdapter extends BaseQuickAdapter<HallInfo, BaseViewHolder> {

        HallListAdapter() {
            super(R.layout.item_hall);
        }

        @Override
        protected void convert(BaseViewHolder helper, HallInfo item) {
            ImageLoader2.loadAvatar(mContext, item.getOwnerAvatar(), (ImageView) helper.getView(R.id.iv_hall_avatar));
            helper.setText(R.id.tv_hall_name, item.getHallName());
        }
    }
}
