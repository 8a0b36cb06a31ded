package com.dratavan.erban.miniworld.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * A topic's main page: the name newer callers give a world's page, which it is.
 */
public class TopicMainActivity extends MiniWorldGuestPageActivity {

    public static void start(Context context, @NonNull String worldId) {
        Intent intent = new Intent(context, TopicMainActivity.class);
        intent.putExtra("world_id", worldId);
        context.startActivity(intent);
    }
}
