/*
 * Shows a small family menu anchored to the top end of the screen near the view passed in. The
 * constructor sets the window position and builds the menu at once from familyInfo's position. At
 * position 10 an extra first item and a divider appear and the second item becomes disband;
 * otherwise the second item is exit. Item taps only call the FamilyMenuListener, which must be set
 * before a tap and is responsible for dismissing.
 */
package com.dratavan.erban.family.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_library.utils.DensityUtils;
import com.dratavan.xchat_android_library.widget.DrawableCenterTextView;

/**
 * <p> 家族菜单 Dialog </p>
 */

public class FamilyMenuDialog extends Dialog {

    private FamilyMenuListener listener;

    private FamilyInfo familyInfo;

    private Context context;

    public FamilyMenuDialog(@NonNull Context context, FamilyInfo familyInfo, View v) {
        super(context, R.style.easy_dialog_style);
        this.context = context;
        this.familyInfo = familyInfo;
        initMenu(v);
    }

    private void initMenu(View v) {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.TOP | Gravity.END;
        // Offsets count in from the top end: x is half the anchor width minus 9dp, and y is the
        // anchor height plus 10dp. At density 2, a view 48px wide and 40px tall gives x = 24 - 18
        // = 6 and y = 40 + 20 = 60. With a null view both keep their existing values.
        if (v != null) {
            wl.x = v.getWidth() / 2 - DensityUtils.dip2px(context, 9f);
            wl.y = v.getHeight() + DensityUtils.dip2px(context, 10f);
        }

        window.setAttributes(wl);
        this.setContentView(R.layout.dialog_family_menu);
        setCanceledOnTouchOutside(true);

        boolean isOwner = familyInfo.getPosition() == 10;

        DrawableCenterTextView menu1 = findViewById(R.id.tv_menu1);
        View divider = findViewById(R.id.v_divider_family);

        menu1.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        divider.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        // Without position 10 the item is hidden and gets no click listener.
        if (isOwner) {
            menu1.setOnClickListener(this::onMenu1Click);
        }

        DrawableCenterTextView menu2 = findViewById(R.id.tv_menu2);
        menu2.setText(isOwner ? getContext().getResources().getString(R.string.family_disband) : getContext().getResources().getString(R.string.family_exit_family));
        menu2.setCompoundDrawablesWithIntrinsicBounds(isOwner ? ContextCompat.getDrawable(context, R.drawable.ic_dissolve_family) : ContextCompat.getDrawable(context, R.drawable.ic_exit_family), null, null, null);
        menu2.setOnClickListener(this::onMenu2Click);
    }

    private void onMenu1Click(View view) {
        if (listener != null) {
            listener.onInviteSelected(this, familyInfo);
        }
    }

    private void onMenu2Click(View view) {
        if (listener != null) {
            // Re-reads the position at click time, using the same test against 10 as initMenu.
            if (familyInfo.getPosition() == 10) {
                listener.onDisbandSelected(this, familyInfo);
            } else {
                listener.onExitSelected(this, familyInfo);
            }
        }
    }

    public void setListener(FamilyMenuListener listener) {
        this.listener = listener;
    }

    public interface FamilyMenuListener {

        void onInviteSelected(DialogInterface dialog, FamilyInfo familyInfo);

        void onExitSelected(DialogInterface dialog, FamilyInfo familyInfo);

        void onDisbandSelected(DialogInterface dialog, FamilyInfo familyInfo);
    }
}
