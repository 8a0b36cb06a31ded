/*
 * An activity opened from a push notification. It starts MainActivity, finishes at once, and two
 * seconds later opens a voice or video room (skiptype 2), a web page (3) or a private chat (4).
 * skiptype comes as a string extra and is converted to an int before matching; any other value
 * opens only MainActivity.
 */
package com.dratavan.erban.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.utils.StringUtils;

public class OppoPushMiddleActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (null != intent) {
            Log.d("OppoPush", intent.toString());
            MainActivity.start(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Here skiptype is read as a string extra and converted, while the other push
                    // activity reads an int extra.
                    int skiptype = StringUtils.toInt(intent.getStringExtra("skiptype"));
                    if(skiptype == 2) { //跳转到音视频房间
                        String roomUid = intent.getStringExtra("roomUid");
                        // roomUid must be numeric text, because Long.parseLong throws on null or
                        // on anything that is not a number.
                        AVRoomActivity.startRoom(OppoPushMiddleActivity.this, Long.parseLong(roomUid));
                    }else if(skiptype == 4) {//跳转到私聊聊天页面
                        String uid = intent.getStringExtra("uid");
                        NimP2PMessageActivity.start(OppoPushMiddleActivity.this, uid);
                    }else if(skiptype == 3) {//跳转到H5页面
                        String roomUid = intent.getStringExtra("roomUid");
                        // The roomUid extra serves as the page address for the web view.
                        CommonWebViewActivity.start(OppoPushMiddleActivity.this, roomUid);
                    }

                }
            }, 2000);
        }
        finish();
    }
}
