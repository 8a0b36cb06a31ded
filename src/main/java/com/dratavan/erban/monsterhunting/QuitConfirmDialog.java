/*
 * Asks the user to confirm leaving, in a cancelable dialog on a transparent window. Confirm
 * finishes the host activity directly, and cancel dismisses only the dialog. show() adds the
 * fragment only when no fragment with the same tag is present, and it commits with state loss
 * allowed.
 */
package com.dratavan.erban.monsterhunting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dratavan.erban.R;

public class QuitConfirmDialog extends DialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The layout is inflated against the container argument, not against the window's content
        // view as the other dialogs in this package do.
        View view = inflater.inflate(R.layout.dialog_quit_monster_hunting, container, false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);

        TextView ok = (TextView) view.findViewById(R.id.iv_operation_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.iv_operation_cancel);

        ok.setOnClickListener(this);
        cancel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_operation_confirm:
                // The dialog is not dismissed first; finishing the activity destroys the fragment
                // along with it.
                getActivity().finish();
                break;
            case R.id.iv_operation_cancel:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Repeated shows under one tag are ignored while an instance is present.
        if (manager.findFragmentByTag(tag) == null) {
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
        }
    }
}
