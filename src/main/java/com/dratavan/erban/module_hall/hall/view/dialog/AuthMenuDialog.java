/*
 * Shows a popup menu dialog anchored below a view near the top-end corner of the screen. The
 * constructor builds everything at once: it places the window, inflates the layout, and adds one
 * row for each AuthInfo the user owns. Each row's tag holds its code, and the row's icon is picked
 * by that code. Tapping a row passes the code to the registered listener and then closes the
 * dialog.
 */
package com.dratavan.erban.module_hall.hall.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.List;

public class AuthMenuDialog extends Dialog implements View.OnClickListener {

    private List<AuthInfo> authList;
    private LinearLayout menuLayout;
    private OnMenuItemClickListener listener;
    /**
     * Only chooses which background drawable the menu layout gets: the right-aligned variant when
     * true, the plain one otherwise.
     */
    private boolean alignRight;
    /**
     * The arrow image at the top of the menu. applyItemIcon rewrites its layout params for some
     * item codes, so it must be found before the rows are added.
     */
    private ImageView arrowView;
    private Context context;

    public AuthMenuDialog(@NonNull Context context, View rightView, List<AuthInfo> list, boolean alignRight) {
        super(context, R.style.hall_dialog);
        this.context = context;
        this.alignRight = alignRight;
        setupWindow(rightView, list);
    }

    /**
     * Does nothing for a null or empty list, or when the layout has no menu container. Otherwise
     * it clears the old rows first, so calling it again rebuilds the menu instead of appending
     * duplicates.
     */
    private void addMenuItems(List<AuthInfo> list){
        if(list != null && list.size() > 0 && menuLayout != null){
            menuLayout.removeAllViews();
            for(AuthInfo item : list){
                // Items the user does not own get no row at all, so a list with no owned items
                // leaves the menu empty.
                if(!item.isOwnAuth()){
                    continue;
                }
                View view = LayoutInflater.from(context).inflate(R.layout.item_auth_menu, menuLayout, false);
                ((TextView)view.findViewById(R.id.tv_menu)).setText(item.getName());
                ImageView ivMenu = view.findViewById(R.id.iv_menu);
                applyItemIcon(ivMenu, arrowView, item.getCode());
                menuLayout.addView(view);
                // onClick casts this tag back to String, so the tag must stay the item code.
                view.setTag(item.getCode());
                view.setOnClickListener(this);
            }
        }
    }

    /**
     * Window attributes are set before setContentView. arrowView and menuLayout are looked up
     * before addMenuItems runs, because each row's icon setup moves the arrow.
     */
    private void setupWindow(View rightView, List<AuthInfo> list) {
        // 弹窗显示在右上角，位于锚点视图下方
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.END;
        if(rightView != null){
            // With END gravity, x is measured in from the right edge. For example, a 40px-wide
            // anchor on a 2x density screen gives 20 - 8 = 12px, and a 40px-tall anchor gives y =
            // 40 + 30 = 70px. An anchor that has not been laid out yet reports 0 for both sizes,
            // so only the dp offsets apply.
            lp.x = rightView.getWidth() / 2 - DensityUtils.dpToPx(context, 4.0F);
            lp.y = rightView.getHeight() + DensityUtils.dpToPx(context, 15.0F);
        }
        window.setAttributes(lp);
        setContentView(R.layout.dialog_hall_menu);
        setCanceledOnTouchOutside(true);
        arrowView = findViewById(R.id.iv_top_arrow);
        menuLayout = findViewById(R.id.ll_menu);
        this.authList = list;
        addMenuItems(list);
        if(menuLayout != null){
            menuLayout.setBackgroundResource(alignRight ? R.drawable.bg_hall_menu_img_righ : R.drawable.bg_hall_menu_img);
        }
    }

    /**
     * Only hall_exit, clan_income and hall_name_set move the arrow, pinning it to the end with a
     * 15dp right margin. The other three known codes only set an icon, and any other code leaves
     * the row's inflated icon untouched. Several matching rows all set the same params, so the
     * final arrow position does not depend on item order.
     */
    private void applyItemIcon(ImageView ivMenu, ImageView ivArrow, String code){
        switch (code){
            case "hall_exit":
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, DensityUtils.dpToPx(context, 15.0F), 0);
                params.gravity = Gravity.END;
                ivArrow.setLayoutParams(params);
                ivMenu.setImageResource(R.drawable.ic_exit);
                break;
            case "clan_income":
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, DensityUtils.dpToPx(context, 15.0F), 0);
                params.gravity = Gravity.END;
                ivArrow.setLayoutParams(params);
                ivMenu.setImageResource(R.drawable.ic_hall_income);
                break;
            case "member_join_manager":
                ivMenu.setImageResource(R.drawable.ic_add_member);
                break;
            case "member_exit_manager":
                ivMenu.setImageResource(R.drawable.ic_remove_member);
                break;
            case "hall_manager_set":
                ivMenu.setImageResource(R.drawable.ic_set_admin);
                break;
            case "hall_name_set":
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, DensityUtils.dpToPx(context, 15.0F), 0);
                params.gravity = Gravity.END;
                ivArrow.setLayoutParams(params);
                ivMenu.setImageResource(R.drawable.ic_hall_name_set);
                break;
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener){
        this.listener = listener;
    }

    /**
     * With no listener set, a tap is ignored and the dialog stays open. The listener runs before
     * dismiss, while the dialog is still showing.
     */
    @Override
    public void onClick(View view) {
        if(listener == null){
            return;
        }
        listener.onMenuItemSelected((String)view.getTag());
        dismiss();
    }

    public interface OnMenuItemClickListener {
        void onMenuItemSelected(String itemCode);
    }
}
