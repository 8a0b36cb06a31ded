// Stand-in for BasePopup (razerdp.basepopup): a popup built from a layout and shown against an anchor view,
// placed by gravity (TOP/BOTTOM puts it above/below the anchor, LEFT/RIGHT/CENTER_HORIZONTAL aligns it).
package razerdp.basepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Wraps an Android PopupWindow whose content must be set with setContentView before
 * showPopupWindow is called. showPopupWindow measures the content with no bounds and offsets
 * showAsDropDown by gravity. For example, a 100-wide anchor and 60-wide wrap-content content under
 * CENTER_HORIZONTAL give x = (100 − 60) / 2 = 20, and TOP moves y up by the anchor height plus the
 * content height.
 */
public abstract class BasePopupWindow {

    private final Context context;
    private final PopupWindow popupWindow;
    private View contentView;
    private int popupGravity = Gravity.NO_GRAVITY;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null, false);
    }

    public void setContentView(View view) {
        contentView = view;
        popupWindow.setContentView(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        popupWindow.setOutsideTouchable(outSideDismiss);
        popupWindow.setFocusable(outSideDismiss);
        return this;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public BasePopupWindow setWidth(int width) {
        popupWindow.setWidth(width);
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.popupGravity = gravity;
        return this;
    }

    public void showPopupWindow(View anchor) {
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = popupWindow.getWidth() > 0 ? popupWindow.getWidth() : contentView.getMeasuredWidth();
        int height = popupWindow.getHeight() > 0 ? popupWindow.getHeight() : contentView.getMeasuredHeight();
        int horizontal = popupGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = popupGravity & Gravity.VERTICAL_GRAVITY_MASK;
        int x = 0;
        if (horizontal == Gravity.CENTER_HORIZONTAL && popupWindow.getWidth() != ViewGroup.LayoutParams.MATCH_PARENT) {
            x = (anchor.getWidth() - width) / 2;
        } else if (horizontal == Gravity.LEFT) {
            x = -width;
        } else if (horizontal == Gravity.RIGHT) {
            x = anchor.getWidth();
        }
        int y = vertical == Gravity.TOP ? -(anchor.getHeight() + height) : 0;
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
