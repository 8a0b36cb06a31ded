/*
 * Shows a centred popup with a transparent background, fixed at 275 by 128 dp, confirming that a
 * mentoring relationship was built. Callers use showBuildMentoringRelationship, which goes through
 * the overridden show so the fragment is added only when no fragment with the same tag is already
 * attached. The dialog window is sized and styled inside onCreateView, before the inflated view is
 * returned.
 */
package com.dratavan.tutu.mentoring_relationship.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;

/**
 * @description: 建立师徒关系成功
 */
public class BuildMentoringRelationshipSuccessDialog extends DialogFragment {

    /**
     * @param fm FragmentManager 对象
     */
    public void showBuildMentoringRelationship(FragmentManager fm) {
        show(fm, "BuildMentoringRelations");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Window window = getDialog().getWindow();
        // The window's content view is passed as parent only so the root gets layout params;
        // attachToRoot is false, so the dialog adds the view itself when it is returned.
        View view = inflater.inflate(R.layout.dialog_build_mentoring_relationship_success, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // The sizes are in dp and converted to pixels for the current density, so at density 3 the
        // window is 825 by 384 px.
        window.setLayout(UIUtil.dip2px(getContext(), 275), UIUtil.dip2px(getContext(), 128));
        this.setCancelable(true);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // A fragment already registered under this tag means the popup is showing or pending, so a
        // second call is ignored; commitAllowingStateLoss lets the add go through even after the
        // host has saved its state.
        if (fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }
}
