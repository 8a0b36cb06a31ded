/*
 * Shows the current room's monster image in a non-cancelable dialog on a transparent window,
 * reading the monster info from MonsterDataManager when the view is built. The OK button dismisses
 * the dialog and finishes the host activity. show() adds the fragment only when no fragment with
 * the same tag is present, and it commits with state loss allowed.
 */
package com.dratavan.erban.monsterhunting;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;
import com.dratavan.xchat_android_core.monsterhunting.manager.MonsterDataManager;

public class MonsterEscapeDialog extends DialogFragment implements View.OnClickListener {

    private ImageView monsterImage;
    private TextView okButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // Passing the window's content view as parent gives the root view layout params without
        // attaching it, because attachToRoot is false.
        View view = inflater.inflate(R.layout.dialog_monster_escape, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close the dialog; the OK button is the exit it
        // offers.
        setCancelable(false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        monsterImage = (ImageView) view.findViewById(R.id.iv_monster_image);
        okButton = (TextView) view.findViewById(R.id.tv_operation_ok);
        okButton.setOnClickListener(this);

        MonsterProtocol.DataBean currentRoomMonsterInfo = MonsterDataManager.get().getCurrentRoomMonsterInfo();
        ImageLoader2.loadImageIfAlive(getContext(),currentRoomMonsterInfo.getMonsterImg(),monsterImage);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operation_ok:
                // dismissAllowingStateLoss avoids an exception if the click comes after the
                // activity has saved its state. getActivity() is checked because the fragment may
                // already be detached.
                dismissAllowingStateLoss();
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The tag check keeps repeated calls from stacking duplicate dialogs under one tag.
        if (manager.findFragmentByTag(tag) == null) {
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
        }
    }
}
