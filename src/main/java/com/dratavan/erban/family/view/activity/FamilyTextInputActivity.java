/*
 * Edits one line of text, prefilled by the caller, and hands it back through a callback that start
 * parks in a static field. The title bar's action accepts the text only if something other than
 * whitespace remains, then notifies and closes. onDestroy drops the callback on a real finish.
 */
package com.dratavan.erban.family.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_library.base.Presenter;

public class FamilyTextInputActivity extends BaseMvpActivity implements Presenter {
    public interface TextInputListener {
        void onTextConfirmed(String text);
    }

    /**
     * Static for the same reason as the listener in start; cleared when this screen finishes.
     */
    private static TextInputListener sListener;
    private TitleBar titleBar;
    private EditText inputView;

    public static void start(Context context, String name, TextInputListener listener) {
        sListener = listener;
        Intent intent = new Intent(context, FamilyTextInputActivity.class);
        // The same key is read back in onCreate to prefill the input.
        intent.putExtra("KEY_EXTRA_1", name);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("KEY_EXTRA_1");
        setContentView(R.layout.activity_family_text_input);
        titleBar = findViewById(R.id.title_bar);
        inputView = findViewById(R.id.et_input);
        inputView.setText(name);
        initTitleBar(getResources().getString(R.string.family_name_hint));
        titleBar.setActionTextColor(R.color.text_color_primary);
        titleBar.addAction(new TitleBar.TextAction("完成") {
            @Override
            public void performAction(View view) {
                String value = inputView.getText().toString();
                if (!value.trim().replaceAll("\u3000", "").isEmpty()) {
                    if (sListener != null) {
                        sListener.onTextConfirmed(value);
                    }
                    finish();
                } else {
                    toast("所填内容为空！");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the caller's listener so it is not kept alive after this screen closes; a
        // rotation keeps it.
        if (isFinishing()) sListener = null;
        super.onDestroy();
    }
}
