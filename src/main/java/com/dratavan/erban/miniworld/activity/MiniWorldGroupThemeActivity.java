/*
 * Lets the user type a theme for a group chat, or fill one in from a random suggestion, and then
 * saves it through MWThemePresenter. The presenter loads suggestions into topics via showTopics
 * and reports a save via onTopicSaved. That method posts an MWChatTopicEvent with the saved text
 * and closes the screen. The text is kept in the topic field when Save is pressed, because the
 * callback receives no argument.
 */
package com.dratavan.erban.miniworld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.databinding.ActMiniWorldGroupThemeBinding;
import com.dratavan.erban.miniworld.presenter.MWThemePresenter;
import com.dratavan.erban.miniworld.view.TopicView;
import com.dratavan.xchat_android_core.miniworld.bean.TopicInfo;
import com.dratavan.xchat_android_core.miniworld.event.MWChatTopicEvent;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * The theme of a world's group chat: typed, or one of the suggested themes drawn at random.
 */
@BindPresenter(MWThemePresenter.class)
public class MiniWorldGroupThemeActivity extends BaseMvpActivity<TopicView, MWThemePresenter> implements TopicView {

    /**
     * Shown as the limit in the counter, so 12 typed characters read "12/30".
     */
    private static final int MAX_LENGTH = 30;

    private ActMiniWorldGroupThemeBinding binding;
    private final List<TopicInfo> topics = new ArrayList<>();
    private final Random random = new Random();
    private long chatId;
    private String topic;

    public static void start(Context context, long chatId) {
        Intent intent = new Intent(context, MiniWorldGroupThemeActivity.class);
        intent.putExtra("chat_id", chatId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActMiniWorldGroupThemeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initTitleBar("群聊主题");
        // Without the extra, the id is 0.
        chatId = getIntent().getLongExtra("chat_id", 0);
        binding.etThemeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the raw length, spaces included, while the saved theme is trimmed.
                binding.tvThemeCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        binding.tvThemeRandom.setOnClickListener(v -> {
            // Before suggestions load, or if none came, the button does nothing; otherwise nextInt
            // picks one index from 0 to size-1, each equally likely.
            if (!topics.isEmpty()) {
                binding.etThemeInput.setText(topics.get(random.nextInt(topics.size())).getTopic());
            }
        });
        binding.tvThemeSave.setOnClickListener(v -> {
            // This local hides the topic field; the trimmed text is copied into the field below.
            String topic = binding.etThemeInput.getText().toString().trim();
            if (TextUtils.isEmpty(topic)) {
                toast("请输入群聊主题");
                return;
            }
            // Kept for onTopicSaved, which has no parameter to carry the text.
            this.topic = topic;
            getMvpPresenter().updateGroupChat(chatId, topic);
        });
        getMvpPresenter().loadTopics(0);
    }

    @Override
    public void showTopics(List<TopicInfo> list) {
        topics.clear();
        // A null list leaves topics empty, so the random button then does nothing.
        if (list != null) topics.addAll(list);
    }

    @Override
    public void showTopicError(String error) {
        toast(error);
    }

    /** The theme was saved: the open chat shows it (a world has one group chat, whose id is the world's). */
    @Override
    public void onTopicSaved() {
        MWChatTopicEvent event = new MWChatTopicEvent();
        // The event's world id takes chatId, and it is posted before this screen finishes.
        event.setWorldId(chatId);
        event.setTopic(topic);
        EventBus.getDefault().post(event);
        toast("修改成功");
        finish();
    }

    @Override
    public void showTopicMessage(String message) {
        toast(message);
    }
}
