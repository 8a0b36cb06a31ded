// Stand-in for EasyPopup (com.zyyoona7.lib): a PopupWindow built from a layout, shown beside an anchor view
// (vertical: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom; horizontal: 0 centre, 1 left,
// 2 right, 3 align left, 4 align right), optionally dimming a view group behind it.
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class EasyPopup {

    private final Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private ViewGroup dimView;
    private ColorDrawable dim;
    private PopupWindow.OnDismissListener onDismissListener;

    public EasyPopup(Context context) {
        this.context = context;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        this.contentView = null;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        this.height = height;
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimView(ViewGroup dimView) {
        this.dimView = dimView;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(this::onDismiss);
        }
        return this;
    }

    public EasyPopup createPopup() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(this::onDismiss);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return contentView == null ? null : (T) contentView.findViewById(viewId);
    }

    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) {
            createPopup();
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = width > 0 ? width : contentView.getMeasuredWidth();
        int popupHeight = height > 0 ? height : contentView.getMeasuredHeight();
        int offsetX;
        switch (horizGravity) {
            case 1:
                offsetX = -popupWidth;
                break;
            case 2:
                offsetX = anchor.getWidth();
                break;
            case 3:
                offsetX = 0;
                break;
            case 4:
                offsetX = anchor.getWidth() - popupWidth;
                break;
            default:
                offsetX = (anchor.getWidth() - popupWidth) / 2;
                break;
        }
        int offsetY;
        switch (vertGravity) {
            case 1:
                offsetY = -(popupHeight + anchor.getHeight());
                break;
            case 2:
                offsetY = 0;
                break;
            case 3:
                offsetY = -anchor.getHeight();
                break;
            case 4:
                offsetY = -popupHeight;
                break;
            default:
                offsetY = -(popupHeight + anchor.getHeight()) / 2;
                break;
        }
        popupWindow.showAsDropDown(anchor, offsetX + x, offsetY + y);
        applyDim();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void applyDim() {
        // With no dim view nothing is dimmed in this stub, unlike the library, which then dims the
        // host Activity's content when its context is an Activity.
        if (!backgroundDimEnable || dimView == null) {
            return;
        }
        dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, dimView.getWidth(), dimView.getHeight());
        dim.setAlpha((int) (255 * 0.7f));
        dimView.getOverlay().add(dim);
    }

    private void onDismiss() {
        if (dim != null && dimView != null) {
            dimView.getOverlay().remove(dim);
            dim = null;
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
