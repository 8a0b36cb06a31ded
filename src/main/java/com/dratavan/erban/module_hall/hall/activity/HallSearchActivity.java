/*
 * Reuses the hall search screen with its own launcher. The caller's int type goes into the
 * "key_type" extra, and only the search hint is changed here.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratavan.erban.ui.search.SearchHallActivity;

//公会搜索页
public class HallSearchActivity extends SearchHallActivity {
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, HallSearchActivity.class);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set after super.onCreate, so it is the last hint applied during onCreate.
        searchEdit.setHint("搜索昵称/66星球ID");
    }
}
