package com.dratavan.tutu.mentoring_relationship.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;

/**
 * @description: 解除师徒成功关系
 */
public class ReleaseMentoringRelationshipSuccessDialog extends DialogFragment implements View.OnClickListener{


    /**
     * @param fm FragmentManager 对象
     */
    public void showReleaseMentoringRelationship(FragmentManager fm) {
        show(fm, "ReleaseMentoringRelation");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Window window = getDialog().getWindow();
        // Inflated against the window's content view only for layout params; attachToRoot is false
        // because the dialog attaches the returned view.
        View view = inflater.inflate(R.layout.dialog_release_mentoring_relationship_success, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        window.setLayout(UIUtil.dip2px(getContext(), 295), UIUtil.dip2px(getContext(), 193));
        this.setCancelable(true);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        TextView mTvIKnow = view.findViewById(R.id.tv_iknow);
        // The only view wired to onClick, so onClick sees only this id.
        mTvIKnow.setOnClickListener(this);
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        // Blocks duplicate popups under the same tag and commits even if the host's state has
        // already been saved.
        if (fm.findFragmentByTag(tag) == null) {
            fm.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_iknow) {
            // The state-loss variant avoids an exception when the tap lands after the host has
            // saved its state.
            dismissAllowingStateLoss();
        }
    }
}
