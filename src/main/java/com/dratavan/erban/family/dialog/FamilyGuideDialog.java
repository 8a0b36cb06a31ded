/*
 * Shows three guide images one after another in a full-screen dialog, advancing on each tap of the
 * image. onCreate stretches the window to match its parent with no decor padding and loads the
 * image list. It shows the first image at once through the shared iterator. Each tap then loads
 * the next image, and the tap after the third one dismisses the dialog.
 */
package com.dratavan.erban.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FamilyGuideDialog extends Dialog {

    private ImageView guideImage;

    private List<Integer> guideImages = new ArrayList<>();

    private Iterator<Integer> pageIterator;

    public FamilyGuideDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getWindow can return null; sizing is then skipped and the dialog keeps its theme size.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            View rootView = dialogWindow.getDecorView();
            rootView.setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }

        setContentView(R.layout.dialog_family_guide);

        guideImages.add(R.mipmap.bg_family_guide_1);
        guideImages.add(R.mipmap.bg_family_guide_2);
        guideImages.add(R.mipmap.bg_family_guide_3);
        // The iterator is taken after all three adds, and the list is not changed afterwards, so
        // next() stays valid across taps.
        pageIterator = guideImages.iterator();

        guideImage = findViewById(R.id.iv_guide_1);
        GlideApp.with(getContext()).load(pageIterator.next()).dontAnimate().into(guideImage);
        guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageIterator.hasNext()) {
                    GlideApp.with(getContext()).load(pageIterator.next()).dontAnimate().into(guideImage);
                } else {
                    dismiss();
                }
            }
        });
    }
}
