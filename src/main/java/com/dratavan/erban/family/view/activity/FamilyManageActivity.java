/*
 * Shows a four-column grid with three menu entries and opens the screen behind whichever entry is
 * tapped. onCreate builds the entries with item and hands them to the adapter. The click listener
 * maps the tapped position to a screen, so the order of the items list and the case numbers of the
 * switch must stay in step.
 */
package com.dratavan.erban.family.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.family.view.adapter.FamilyManageAdapter;
import com.dratavan.xchat_android_core.family.bean.FamilyManageItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The patriarch's family management menu: family info, removing members, and the family
 * currency.
 */
public class FamilyManageActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_manage_activty);
        initTitleBar("家族管理");
        // Position 0 is family info, 1 is member removal and 2 is the family currency; inserting
        // an entry here shifts every case below it.
        List<FamilyManageItemInfo> items = new ArrayList<>();
        items.add(item(R.drawable.ic_my_family, getString(R.string.family_info)));
        items.add(item(R.drawable.ic_family_remove_member, "移除成员"));
        items.add(item(R.drawable.ic_family_currency, getString(R.string.family_currency)));
        RecyclerView recyclerView = findViewById(R.id.rv_family_manage);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        FamilyManageAdapter adapter = new FamilyManageAdapter(items);
        adapter.setOnItemClickListener((a, view, position) -> {
            switch (position) {
                case 0:
                    FamilyInfoActivity.start(this);
                    break;
                case 1:
                    // Mode 3 is the member list's remove mode.
                    FamilyMemberListActivity.start(this, 3);
                    break;
                case 2:
                    FamilyCurrencyActivity.start(this);
                    break;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds one menu entry from a drawable resource and a label.
     */
    private static FamilyManageItemInfo item(int img, String name) {
        FamilyManageItemInfo info = new FamilyManageItemInfo();
        info.setImg(img);
        info.setName(name);
        return info;
    }
}
