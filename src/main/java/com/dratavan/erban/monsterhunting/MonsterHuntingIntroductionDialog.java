/*
 * Shows a cancelable dialog on a transparent window, fixed at 431dp tall with the width set by its
 * content. Its confirm button only dismisses it. show() adds the fragment with no check for an
 * existing one under the same tag, so each call adds another instance.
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
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

public class MonsterHuntingIntroductionDialog extends DialogFragment implements View.OnClickListener {

    private TextView confirmButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_monster_hunting_introduction, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window is sized after inflation: the height is 431dp converted to pixels, and the
        // width follows the content.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 431));
        setCancelable(true);
        confirmButton = (TextView) view.findViewById(R.id.iv_operation_ok);
        confirmButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_operation_ok:
                // Only the dialog closes; the host activity stays open.
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state,
     * though then the add is not kept if that state is restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
    }

}
