/*
 * Shows a full-screen transparent dialog with a hint text and a heart image that plays one timed
 * animation and then dismisses itself. The hint travels through the fragment arguments:
 * newInstance stores it, onAttach reads it into hintText, and onViewCreated puts it on the text
 * view. onCreate picks the no-title full-screen style and onCreateDialog stretches the window.
 * onViewCreated then builds an AnimationSet whose end callback closes the dialog.
 */
package com.dratavan.erban.ui.im.audio;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dratavan.erban.R;

public class ShakeHeartDialogFragment extends DialogFragment {

    private String hintText;

    /**
     * The hint is stored under the same key that onAttach reads, so both strings must change
     * together. A fragment made with the plain constructor has no arguments and shows an empty
     * hint.
     */
    public static ShakeHeartDialogFragment newInstance(String hint) {
        Bundle bundle = new Bundle();
        bundle.putString("key_shake_heart", hint);
        ShakeHeartDialogFragment fragment = new ShakeHeartDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments the hint becomes an empty string; with arguments but no stored key,
        // getString returns null instead.
        if (getArguments() != null) {
            hintText = getArguments().getString("key_shake_heart");
        } else {
            hintText = "";
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window is centred, matches the parent in both directions and gets a transparent
        // background, so the layout covers the screen with nothing drawn behind it by the dialog
        // itself.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.fragment_shake_heart, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvHeartHint = view.findViewById(R.id.tv_heart_hint);
        tvHeartHint.setText(hintText);
        ImageView ivHeart = view.findViewById(R.id.iv_heart);

        // All steps pivot on the image centre and use linear timing. The heart grows from 0 to 1.2
        // over 0–250 ms, then shrinks from 1.2 back to 1 over 250–500 ms.
        Animation appearAnim = new ScaleAnimation(0, 1.2f, 0, 1.2f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        LinearInterpolator lir = new LinearInterpolator();
        appearAnim.setInterpolator(lir);
        appearAnim.setDuration(250);
        appearAnim.setFillAfter(true);

        Animation originSizeAnim = new ScaleAnimation(1.2f, 1, 1.2f, 1, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        originSizeAnim.setInterpolator(lir);
        originSizeAnim.setStartOffset(250);
        originSizeAnim.setDuration(250);
        originSizeAnim.setFillAfter(true);

        // After a 150 ms pause (500–650 ms) the heart tilts to -10 degrees over 300 ms. The tilt
        // ends at 950 ms, when the 100 ms swings below begin.
        Animation rotateAlX = new RotateAnimation(0, -10, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotateAlX.setInterpolator(lir);
        rotateAlX.setStartOffset(650);
        rotateAlX.setDuration(300);
        rotateAlX.setFillAfter(true);


        // Four back-to-back 100 ms rotations run from 950 to 1350 ms. Each starts at its own fixed
        // offset, so changing one duration means shifting the later offsets too.
        Animation al1 = new RotateAnimation(-10, 20, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        al1.setInterpolator(lir);
        al1.setStartOffset(950);
        al1.setDuration(100);
        al1.setFillAfter(true);

        Animation al2 = new RotateAnimation(10, -20, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        al2.setInterpolator(lir);
        al2.setStartOffset(1050);
        al2.setDuration(100);
        al2.setFillAfter(true);

        Animation al3 = new RotateAnimation(-10, 20, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        al3.setInterpolator(lir);
        al3.setStartOffset(1150);
        al3.setDuration(100);
        al3.setFillAfter(true);

        Animation al4 = new RotateAnimation(10, -10, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        al4.setInterpolator(lir);
        al4.setStartOffset(1250);
        al4.setDuration(100);
        al4.setFillAfter(true);

        // This fades the heart from opaque to invisible over 1000 ms starting at 1350 ms, so the
        // whole set lasts 2350 ms. fillAfter keeps the heart hidden until the dismiss.
        Animation alSet = new AlphaAnimation(1, 0);
        alSet.setInterpolator(lir);
        alSet.setStartOffset(1350);
        alSet.setDuration(1000);
        alSet.setFillAfter(true);

        // Passing false lets every child keep its own interpolator. Each child's start offset
        // counts from the start of the set, not from the end of the previous child.
        AnimationSet as = new AnimationSet(false);
        as.addAnimation(appearAnim);
        as.addAnimation(originSizeAnim);
        as.addAnimation(rotateAlX);
        as.addAnimation(al1);
        as.addAnimation(al2);
        as.addAnimation(al3);
        as.addAnimation(al4);
        as.addAnimation(alSet);
        as.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs once the last child, the fade, finishes, and closes the dialog without any
                // user action.
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivHeart.startAnimation(as);
    }
}
