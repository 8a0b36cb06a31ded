package com.dratavan.erban.miniworld.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.netease.nim.uikit.impl.NimUIKitImpl;

/**
 * A world's group chat, opened from the world's page or the recent list; it is the world team
 * chat screen, with the voice party tip bar bound too.
 */
public class MiniWorldTeamMessageActivity extends MWTeamRoomMessageAct {

    RelativeLayout rlTipsParty;
    TextView tvCountParty;

    /** fromWorld: opened from the world's own page (or the recent list knows the team is a world's). */
    public static void start(Context context, String teamId, boolean fromWorld) {
        Intent intent = new Intent(context, MiniWorldTeamMessageActivity.class);
        intent.putExtra("account", teamId);
        intent.putExtra("customization", NimUIKitImpl.commonTeamSessionCustomization);
        intent.putExtra("from_world", fromWorld);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /** The world's chat has the voice party tip bar, so it has a layout of its own. */
    @Override
    protected int getLayoutId() {
        return R.layout.act_mini_world_group_message;
    }
}
