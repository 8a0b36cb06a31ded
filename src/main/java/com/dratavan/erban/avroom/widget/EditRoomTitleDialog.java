/*
 * A single-field edit dialog reused for five texts chosen by the int type: 0 room name, 1 numeric
 * room password, 2 room topic, 3 group name and 4 party name. onCreate sets the title, hint,
 * length filter and counter from the type. OK passes the text to the TitleCallback method that
 * matches the type, and cancel calls the CancelCallback. When shown it focuses the field and opens
 * the keyboard after 200 ms, and when dismissed it hides the keyboard. The context passed in must
 * be an RxAppCompatActivity, because the show listener casts it.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.utils.SoftInputUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 编辑房间标题
 */
public class EditRoomTitleDialog extends AppCompatDialog {

    private EditText contentEdit;
    private TextView limitText;
    private TextView titleText;
    /**
     * Caps the text through LengthFilter and forms the right side of the counter. It stays 0 for
     * any type outside 0–4, so no filter is set and the counter reads "n/0".
     */
    private int maxLength = 0;
    private TitleCallback titleCallback;
    private CancelCallback cancelCallback;
    /**
     * Placed in the field with the cursor at the end when the dialog is created; ignored when null
     * or empty.
     */
    private String initalText;
    private int dialogType;
    private String cancelText;
    private Context context;

    public EditRoomTitleDialog(Context context, int type, String title) {
        super(context, R.style.TranslucentNoTitle);
        this.context = context;
        this.dialogType = type;
        this.initalText = title;
    }

    private void onCancelClick(View v) {
        dismiss();
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    /**
     * Empty text shows a toast and keeps the dialog open. Without a TitleCallback, OK does
     * nothing, not even dismiss. Otherwise the dialog is dismissed before the callback runs, and a
     * type outside 0–4 only dismisses.
     */
    private void onOkClick(View v) {
        if (TextUtils.isEmpty(contentEdit.getText().toString())) {
            ToastUtils.show("不能为空");
            return;
        }
        if (titleCallback != null) {
            dismiss();
            if (dialogType == 1) {
                titleCallback.onPasswordChanged(contentEdit.getText().toString());
            } else if (dialogType == 0) {
                titleCallback.onRoomNameChanged(contentEdit.getText().toString());
            } else if (dialogType == 2) {
                titleCallback.onRoomTopic(contentEdit.getText().toString());
            } else if (dialogType == 3) {
                titleCallback.onGroupName(contentEdit.getText().toString());
            } else if (dialogType == 4) {
                titleCallback.onPartyName(contentEdit.getText().toString());
            }
        }
    }

    /**
     * For example, "abc" in a type 0 dialog reads "3/15".
     */
    private void updateLimitText() {
        limitText.setText(contentEdit.getText().toString().length() + "/" + maxLength);
    }


    public void setCancelCallback(CancelCallback callback) {
        this.cancelCallback = callback;
    }

    public void setTitleCallback(TitleCallback callback) {
        this.titleCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_edit);
        contentEdit = (EditText) findViewById(R.id.et_content);
        limitText = (TextView) findViewById(R.id.tv_limit);
        titleText = (TextView) findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(initalText)) {
            contentEdit.setText(initalText);
            contentEdit.setSelection(initalText.length());
        }
        // Type 1 accepts digits only, up to 8 of them. Types 3 and 4 hide the counter but still
        // cap the text at 16 characters.
        if (dialogType == 1) {
            titleText.setText("房间密码");
            limitText.setVisibility(View.VISIBLE);
            contentEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            contentEdit.setHint("请输入房间密码");
            maxLength = 8;
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            updateLimitText();
        } else if (dialogType == 0) {
            titleText.setText("房间名编辑");
            limitText.setVisibility(View.VISIBLE);
            contentEdit.setHint("请输入房间名");
            maxLength = 15;
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            updateLimitText();
        } else if (dialogType == 2) {
            titleText.setText("房间话题编辑");
            limitText.setVisibility(View.VISIBLE);
            contentEdit.setHint("请输入房间话题");
            maxLength = 15;
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            updateLimitText();
        } else if (dialogType == 3) {
            titleText.setText("修改群聊名称");
            limitText.setVisibility(View.GONE);
            contentEdit.setHint("请输入群聊名称");
            maxLength = 16;
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            updateLimitText();
        } else if (dialogType == 4) {
            titleText.setText("修改派对名称");
            limitText.setVisibility(View.GONE);
            contentEdit.setHint("请输入派对名称");
            maxLength = 16;
            contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            updateLimitText();
        }
        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText + "");
        }
        cancelButton.setOnClickListener(this::onCancelClick);
        findViewById(R.id.btn_ok).setOnClickListener(this::onOkClick);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updates the counter on every change; the length filter keeps the left number at
                // or below maxLength.
                limitText.setText(charSequence.length() + "" + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                contentEdit.requestFocus();
                contentEdit.setSelection(contentEdit.getText().toString().length());
                // Waits 200 ms before opening the soft input so the focused field is in place. The
                // timer is bound to the activity's DESTROY event, so it is dropped if the activity
                // is destroyed first.
                Single.timer(200, TimeUnit.MILLISECONDS)
                        .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                SoftInputUtils.showSoftInput(getContext());
                            }
                        });
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SoftInputUtils.hideSoftInput(context);
            }
        });
    }


    /**
     * Called after the dialog dismisses itself on a cancel tap.
     */
    public static abstract class CancelCallback {
        public abstract void onCancel();
    }

    /**
     * Every method is an empty default, so callers override only the one that matches the dialog's
     * type.
     */
    public static abstract class TitleCallback {
        public void onRoomTopic(String title) {
        }

        public void onPasswordChanged(String pwd) {
        }

        public void onGroupName(String name) {
        }

        public void onPartyName(String name) {
        }

        public void onRoomNameChanged(String name) {
        }
    }
}
