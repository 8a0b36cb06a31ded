/*
 * Compound layout that pairs a GridPasswordView display with a PasswordKeyboardView, plus text and
 * close/forget controls. Key presses do not type into the grid directly. The keyboard listener
 * keeps the keys in a list, rebuilds a StringBuilder from that list on each insert or delete, and
 * pushes the string to the grid with setPassword. getPassword returns the rebuilt string, and
 * clearPassword resets the list, the builder and the grid together.
 */
package com.dratavan.erban.pay.password;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.password.PasswordKeyboardView;

import java.util.ArrayList;
import java.util.List;

public class GiveGoldPasswordView extends RelativeLayout{
    private GridPasswordView pswView;
    private TextView titleTextView;
    private TextView tvGold, tvNickname,tvRate;
    private PasswordKeyboardView keyboardView;
    private ImageView closeImageView;
    private TextView forgetTextView;
    /**
     * Rebuilt from digits on each key event; getPassword reads it.
     */
    private StringBuilder passwordBuilder;
    /**
     * One entry per key press, in order, from which the password string is rebuilt.
     */
    private List<String> digits;


    public GiveGoldPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiveGoldPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before bindViews, whose findViewById calls look up the inflated
        // children.
        View.inflate(context, R.layout.view_give_gold_password, this);
        bindViews();
        // initData uses keyboardView, so it runs after bindViews.
        initData();
    }

    private void initData() {
        passwordBuilder = new StringBuilder();
        digits = new ArrayList<>();

        keyboardView.setIOnKeyboardListener(new PasswordKeyboardView.IOnKeyboardListener() {
            @Override
            public void onDeleteKeyEvent() {
                // The builder is cleared first, so a delete with nothing entered leaves
                // getPassword empty and does not touch the grid.
                passwordBuilder.setLength(0);
                if (digits.size() != 0) {
                    // Drops the last key: digits [1,2,3] become [1,2], and the grid shows "12".
                    digits.remove(digits.size() - 1);
                    for (int i = 0; i < digits.size(); i++) {
                        passwordBuilder.append(digits.get(i));
                    }
                    pswView.setPassword(passwordBuilder.toString());
                }
            }

            @Override
            public void onInsertKeyEvent(String item) {
                passwordBuilder.setLength(0);
                // Appending 7 to [1,2] rebuilds the builder as "127" and shows it in the grid.
                digits.add(item);
                for (int i = 0; i < digits.size(); i++) {
                    passwordBuilder.append(digits.get(i));
                }
                pswView.setPassword(passwordBuilder.toString());
            }
        });
    }

    private void bindViews() {
        pswView = (GridPasswordView) findViewById(R.id.view_password);
        closeImageView = (ImageView) findViewById(R.id.img_close);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        forgetTextView = (TextView) findViewById(R.id.tv_forgetPwd);
        keyboardView = (PasswordKeyboardView) findViewById(R.id.view_keyboard);
        tvGold = findViewById(R.id.tv_gold);
        tvNickname = findViewById(R.id.tv_nickname);
        tvRate = findViewById(R.id.tv_rate);
    }

    public void clearPassword() {
        // The list is emptied too, so the next key press starts from nothing.
        passwordBuilder.setLength(0);
        pswView.clearPassword();
        digits.clear();
    }

    public ImageView getCloseImageView() {
        return closeImageView;
    }

    public TextView getForgetTextView() {
        return forgetTextView;
    }
    public String getPassword() {
        return passwordBuilder.toString();
    }

    public GridPasswordView getPswView() {
        return pswView;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getTvGold() {
        return tvGold;
    }

    public TextView getTvNickname() {
        return tvNickname;
    }

    public TextView getTvRate() {
        return tvRate;
    }
}
