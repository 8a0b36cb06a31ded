/*
 * Collects a payment password in a dialog and routes it once the grid is full. Keys from
 * PasswordKeyboardView edit the grid's string, and the grid reports completion through
 * onInputFinish. onPasswordFinished then either calls the host ExchangeGoldActivity with the
 * stored amount and pay type or posts the password on the EventBus, and closes the dialog.
 */
package com.dratavan.erban.ui.widget.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.setting.VerifyPhoneActivity;
import com.dratavan.erban.ui.wallet.ExchangeGoldActivity;
import com.jungly.gridpasswordview.GridPasswordView;

import org.greenrobot.eventbus.EventBus;

/**
 * Payment password dialog: six digits typed on its own keyboard. Opened for an exchange (with the
 * amount), the finished password goes to the exchange screen; otherwise it is posted as a
 * {@link PasswordEvent} for the screen that waits for it.
 */
public class PassWordFragment extends DialogFragment {

    private static final String KEY_GOLD_NUM = "goldNum";
    private static final String KEY_PAYWAY_TYPE = "paywayType";

    private GridPasswordView passwordView;

    /**
     * Without arguments the finished password always goes out as a PasswordEvent.
     */
    public static PassWordFragment newInstance() {
        return new PassWordFragment();
    }

    /**
     * The amount and pay type are kept in the arguments bundle, which survives the fragment being
     * recreated.
     */
    public static PassWordFragment newInstance(long goldNum, int paywayType) {
        PassWordFragment fragment = new PassWordFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_GOLD_NUM, goldNum);
        args.putInt(KEY_PAYWAY_TYPE, paywayType);
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager fragmentManager) {
        // The class name serves as the fragment tag.
        show(fragmentManager, PassWordFragment.class.getName());
    }

    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_password, container, false);
        passwordView = view.findViewById(R.id.view_password);
        PasswordKeyboardView keyboardView = view.findViewById(R.id.view_keyboard);
        view.findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_forgetPwd).setOnClickListener(
                v -> VerifyPhoneActivity.startForResetPwd(getActivity(), true));
        keyboardView.setIOnKeyboardListener(new PasswordKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String item) {
                // Each key press appends its digit to the grid's current text.
                passwordView.setPassword(passwordView.getPassWord() + item);
            }

            @Override
            public void onDeleteKeyEvent() {
                String password = passwordView.getPassWord();
                // Delete on an empty grid does nothing; otherwise only the last character is
                // removed.
                if (!password.isEmpty()) {
                    passwordView.setPassword(password.substring(0, password.length() - 1));
                }
            }
        });
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            // Partial changes are ignored; only the finished password is acted on.
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                onPasswordFinished(psw);
            }
        });
        return view;
    }

    private void onPasswordFinished(String password) {
        Bundle args = getArguments();
        // The direct call needs both the exchange arguments and an ExchangeGoldActivity host; any
        // other case, including arguments under another host, falls back to the event.
        if (args != null && getActivity() instanceof ExchangeGoldActivity) {
            ((ExchangeGoldActivity) getActivity()).exchangeGold2(args.getLong(KEY_GOLD_NUM),
                    args.getInt(KEY_PAYWAY_TYPE), password);
        } else {
            EventBus.getDefault().post(new PasswordEvent(password));
        }
        // The dialog closes after either route.
        dismiss();
    }
}
