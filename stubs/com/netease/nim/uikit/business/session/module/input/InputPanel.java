// Stand-in for the NetEase IM UI kit: a session's input panel: the text box with send, the emoji
// picker, voice recording (hold to talk) and the action buttons. It lives in the screen's root view
// (its own layout, nim_input_panel, is added at the bottom when the screen's layout has none) and
// sends through the container's proxy.
package com.netease.nim.uikit.business.session.module.input;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.event.ActiveEvent;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Wires the text box, emoji, audio switch and action buttons to handlers that show one input area
 * at a time and send through the container's proxy; text is sent only when it is not blank, and
 * the box is cleared only when the proxy accepts the message. Pressing the record button posts a
 * NimAudioChatEvent whose callback starts the recorder, and lifting or cancelling the touch
 * completes it; the recorder's success callback sends the audio. setLimitLevel and disableButtons
 * share the disabled flag, so once the panel is disabled no later setLimitLevel call turns writing
 * back on.
 */
public class InputPanel implements IEmoticonSelectedListener, AitTextChangeListener {
    private static final int MAX_RECORD_SECONDS = 60;

    protected Container container;
    protected final View view;
    protected List<BaseAction> actions;

    protected final EditText messageEditText;
    protected final View sendMessageButton;
    protected final View emojiButton;
    protected final View moreFunctionButton;
    protected final View audioSwitchButton;
    protected final TextView audioRecordButton;
    protected final EmoticonPickerView emoticonPickerView;
    protected final LinearLayout actionPanel;

    private boolean robotMode;
    private boolean audioMode;
    private AudioRecorder audioRecorder;
    private boolean recording;
    private boolean cancelled;
    private boolean disabled;

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this(container, view, actions, true);
    }

    public InputPanel(Container container, View view, List<BaseAction> actions, boolean isTextAudioSwitchShow) {
        this.container = container;
        this.view = view;
        View panel = view.findViewById(R.id.nim_input_panel);
        if (panel == null) {
            panel = LayoutInflater.from(view.getContext()).inflate(R.layout.nim_input_panel, (ViewGroup) view, false);
            ((ViewGroup) view).addView(panel);
        }
        messageEditText = panel.findViewById(R.id.nim_input_edit);
        sendMessageButton = panel.findViewById(R.id.nim_input_send);
        emojiButton = panel.findViewById(R.id.nim_input_emoji_button);
        moreFunctionButton = panel.findViewById(R.id.nim_input_more_button);
        audioSwitchButton = panel.findViewById(R.id.nim_input_audio_switch);
        audioRecordButton = panel.findViewById(R.id.nim_input_audio_record);
        emoticonPickerView = panel.findViewById(R.id.nim_input_emoticon_picker);
        actionPanel = panel.findViewById(R.id.nim_input_actions);
        audioSwitchButton.setVisibility(isTextAudioSwitchShow ? View.VISIBLE : View.GONE);
        initListeners();
        reloadActions(actions);
    }

    private void initListeners() {
        sendMessageButton.setOnClickListener(v -> onTextMessageSendButtonPressed());
        emojiButton.setOnClickListener(v -> toggleEmojiLayout());
        moreFunctionButton.setOnClickListener(v -> toggleActionPanelLayout());
        audioSwitchButton.setOnClickListener(v -> switchToAudioMode(!audioMode));
        messageEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideEmojiLayout();
                hideActionPanelLayout();
                container.proxy.onInputPanelExpand();
            }
            return false;
        });
        messageEditText.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                MoonUtil.replaceEmoticons(view.getContext(), s, start, count);
            }
        });
        audioRecordButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelled = false;
                    EventBus.getDefault().post(new NimAudioChatEvent(granted -> startAudioRecord()));
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // In this stub a recording is cancelled only when the finger moves above the
                    // button's top edge, while the kit's panel also cancels when the finger slides
                    // out to the left or right.
                    cancelled = event.getY() < 0;
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    endAudioRecord(cancelled || event.getAction() == MotionEvent.ACTION_CANCEL);
                    return true;
                default:
                    return false;
            }
        });
    }

    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        setCustomization(customization);
        reloadActions(actions);
    }

    public void setCustomization(SessionCustomization customization) {
        emojiButton.setVisibility(customization == null || customization.withSticker ? View.VISIBLE : View.GONE);
    }

    /** Puts one button a action in the action panel. */
    public void reloadActions(List<BaseAction> actions) {
        this.actions = actions == null ? new ArrayList<>() : actions;
        actionPanel.removeAllViews();
        Context context = view.getContext();
        for (int i = 0; i < this.actions.size(); i++) {
            BaseAction action = this.actions.get(i);
            action.setIndex(i);
            action.setContainer(container);
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageResource(action.getIconResId());
            TextView title = new TextView(context);
            title.setText(action.getTitleId());
            item.addView(icon);
            item.addView(title);
            item.setOnClickListener(v -> action.onClick());
            actionPanel.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        moreFunctionButton.setVisibility(this.actions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(message)) {
            messageEditText.setText("");
            EventBus.getDefault().post(new ActiveEvent());
        }
    }

    public void sendCustomMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    private void toggleEmojiLayout() {
        if (emoticonPickerView.getVisibility() == View.VISIBLE) {
            hideEmojiLayout();
        } else {
            hideInputMethod();
            hideActionPanelLayout();
            switchToAudioMode(false);
            emoticonPickerView.setVisibility(View.VISIBLE);
            emoticonPickerView.show(this);
            container.proxy.onInputPanelExpand();
        }
    }

    private void toggleActionPanelLayout() {
        if (actionPanel.getVisibility() == View.VISIBLE) {
            hideActionPanelLayout();
        } else {
            hideInputMethod();
            hideEmojiLayout();
            actionPanel.setVisibility(View.VISIBLE);
            container.proxy.onInputPanelExpand();
        }
    }

    private void hideEmojiLayout() {
        emoticonPickerView.setVisibility(View.GONE);
    }

    private void hideActionPanelLayout() {
        actionPanel.setVisibility(View.GONE);
    }

    private void switchToAudioMode(boolean audio) {
        audioMode = audio;
        messageEditText.setVisibility(audio ? View.GONE : View.VISIBLE);
        audioRecordButton.setVisibility(audio ? View.VISIBLE : View.GONE);
        if (audio) {
            hideInputMethod();
            hideEmojiLayout();
            hideActionPanelLayout();
        }
    }

    /** Closes the emoji picker and the action panel; true when one of them was open. */
    public boolean collapse(boolean immediately) {
        // The immediately argument is ignored in this stub, which always hides both areas at once;
        // the kit uses it to choose between hiding at once and after a short delay.
        boolean open = emoticonPickerView.getVisibility() == View.VISIBLE || actionPanel.getVisibility() == View.VISIBLE;
        hideEmojiLayout();
        hideActionPanelLayout();
        return open;
    }

    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        }
        messageEditText.clearFocus();
    }

    public void addAitTextWatcher(TextWatcher watcher) {
        messageEditText.addTextChangedListener(watcher);
    }

    public int getEditSelectionStart() {
        return messageEditText.getSelectionStart();
    }

    public void switchRobotMode(boolean robotMode) {
        this.robotMode = robotMode;
        moreFunctionButton.setVisibility(robotMode || actions.isEmpty() ? View.GONE : View.VISIBLE);
        audioSwitchButton.setEnabled(!robotMode);
    }

    /** Whether the user may write: the input, send and action buttons are on or off (off for good once disabled). */
    public void setLimitLevel(boolean allowed) {
        allowed &= !disabled;
        messageEditText.setEnabled(allowed);
        sendMessageButton.setEnabled(allowed);
        moreFunctionButton.setEnabled(allowed);
        emojiButton.setEnabled(allowed);
        audioSwitchButton.setEnabled(allowed && !robotMode);
    }

    /** Turns writing off (e.g. the user is muted in the team), whatever the level limit allows later. */
    public void disableButtons() {
        disabled = true;
        setLimitLevel(false);
        collapse(true);
    }

    public boolean isRecording() {
        return recording;
    }

    private void startAudioRecord() {
        if (recording) {
            return;
        }
        audioRecorder = new AudioRecorder(view.getContext(), RecordType.AAC, MAX_RECORD_SECONDS, new IAudioRecordCallback() {
            @Override
            public void onRecordReady() {
            }

            @Override
            public void onRecordStart(File audioFile, RecordType recordType) {
                recording = true;
                audioRecordButton.setText(R.string.nim_kit_record_release);
            }

            @Override
            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                recording = false;
                audioRecordButton.setText(R.string.nim_kit_record_hold);
                container.proxy.sendMessage(MessageBuilder.createAudioMessage(container.account, container.sessionType,
                        audioFile, audioLength));
            }

            @Override
            public void onRecordFail() {
                recording = false;
                audioRecordButton.setText(R.string.nim_kit_record_hold);
            }

            @Override
            public void onRecordCancel() {
                recording = false;
                audioRecordButton.setText(R.string.nim_kit_record_hold);
            }

            // Does nothing in this stub when the 60-second limit is reached, whereas the kit asks
            // the user whether to send the recording.
            @Override
            public void onRecordReachedMaxTime(int maxTime) {
            }
        });
        audioRecorder.startRecord();
    }

    private void endAudioRecord(boolean cancel) {
        if (audioRecorder != null) {
            audioRecorder.completeRecord(cancel);
        }
    }

    /** A request code made by an action (BaseAction.makeRequestCode) goes back to that action. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    public void onPause() {
        if (recording) {
            endAudioRecord(true);
        }
    }

    public void onDestroy() {
        if (audioRecorder != null) {
            audioRecorder.destroyAudioRecorder();
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable editable = messageEditText.getText();
        if (MoonUtil.DELETE_KEY.equals(key)) {
            int end = messageEditText.getSelectionEnd();
            if (end > 0) {
                editable.delete(end - 1, end);
            }
            return;
        }
        int start = Math.max(messageEditText.getSelectionStart(), 0);
        int end = Math.max(messageEditText.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), key);
    }

    /**
     * Ignores the chosen sticker in this stub, while the kit builds a sticker message from the
     * category and name and sends it through the proxy.
     */
    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        Editable editable = messageEditText.getText();
        int at = Math.min(Math.max(start, 0), editable.length());
        editable.insert(at, content);
        messageEditText.setSelection(Math.min(at + length, editable.length()));
    }

}
