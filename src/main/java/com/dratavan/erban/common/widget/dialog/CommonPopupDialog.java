/*
 * Bottom-sheet action menu. The constructors store a title, a list of action items and a cancel
 * item, and onCreate builds the view from them. It adds one text row per item, shows the title
 * only when there are items, and shows the cancel button only when the cancel item has text.
 * Tapping a row runs that item's listener, and tapping cancel runs the cancel listener if one
 * exists; both then dismiss. The sheet cannot be swiped away, and its peek height is sized from
 * the item count.
 */
package com.dratavan.erban.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.ActionSheetItem;

import java.util.List;

public class CommonPopupDialog extends BottomSheetDialog implements View.OnClickListener {
    protected ViewGroup itemContainer;
    private Context context;
    private String title;
    private TextView messageView;
    private int mode;
    private int currentMode;
    private TextView cancelButton;
    private ViewGroup contentRoot;
    private List<ActionSheetItem> items;
    private ActionSheetItem cancelItem;
    private boolean dismissOnTouch = true;

    /**
     * Also controls whether a touch outside cancels the sheet, overriding the true set by the main
     * constructor.
     */
    public CommonPopupDialog(Context context, String title, List<ActionSheetItem> items, String cancelmsg, boolean dismissOnTouch) {
        // The cancel item has no listener, so tapping cancel only dismisses.
        this(0, context, title, items, new ActionSheetItem(cancelmsg, null));
        this.dismissOnTouch = dismissOnTouch;
        setCanceledOnTouchOutside(dismissOnTouch);
    }

    public CommonPopupDialog(Context context, String title, List<ActionSheetItem> items, String cancelmsg) {
        this(0, context, title, items, new ActionSheetItem(cancelmsg, null));
    }

    public CommonPopupDialog(int mode, Context context, String title, List<ActionSheetItem> items, ActionSheetItem cancelItem) {
        super(context, R.style.ErbanBottomSheetDialog);
        this.context = context;
        this.mode = mode;
        this.title = title;
        this.items = items;
        this.cancelItem = cancelItem;
        setCanceledOnTouchOutside(true);
    }

    /**
     * The item's listener is called without a null check, so each item passed in needs one;
     * dismissal follows the callback.
     */
    private void onItemClick(ActionSheetItem item, View v) {
        item.listener.onClick();
        dismiss();
    }

    private void onCancelClick(View v) {
        if (cancelItem != null && cancelItem.listener != null) {
            cancelItem.listener.onClick();
        }
        dismiss();
    }

    public void addItemView(final ActionSheetItem item) {
        // Each row is inflated from the item's own layout, whose root must be a TextView for the
        // cast.
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(item.layoutRes, itemContainer, false);
        // A textAppearance of −1 and a text color of 0 both mean no override, so the layout's own
        // styling is kept.
        if (item.textAppearance != -1) {
            textView.setTextAppearance(getContext(), item.textAppearance);
        }
        int textColor = item.getTextColor();
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
        textView.setText(item.text);
        textView.setOnClickListener(v -> onItemClick(item, v));
        // Ids are the row index plus a fixed offset, so the rows in one sheet get distinct ids.
        textView.setId(itemContainer.getChildCount() + 135798642);
        itemContainer.addView(textView, itemContainer.getChildCount());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Must be called after onCreate, since messageView is only looked up there.
     */
    public CommonPopupDialog showTitle(String title) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(title);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentMode = mode;

        contentRoot = (ViewGroup) View.inflate(getContext(), R.layout.layout_common_popup_dialog, null);
        itemContainer = contentRoot.findViewById(R.id.ll_more);
        messageView = contentRoot.findViewById(R.id.tv_message);
        cancelButton = contentRoot.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this::onCancelClick);

        setContentView(contentRoot);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowManager systemService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        systemService.getDefaultDisplay().getRealMetrics(dm);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.ErbanCommonWindowAnimationStyle);

        // A null list counts as empty: no title and no rows are shown, and the peek height counts
        // zero items.
        int length = items == null ? 0 : items.size();
        if (length > 0) {
            if (title != null && !title.isEmpty()) {
                showTitle(title);
            }
            itemContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < length; i++) {
                addItemView(items.get(i));
            }
        }

        if (cancelItem != null && cancelItem.text != null && !cancelItem.text.isEmpty()) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelItem.text);
        }

        // 直接设置 Behavior的高度
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        // This container is the material bottom-sheet frame that BottomSheetDialog wraps content
        // in. When present, the sheet is made non-hideable and its peek height is fitted to the
        // rows.
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheet);
            // Peek height is the row dimension, truncated to int, times (items + 3), plus 5dp. For
            // example, 2 items with a 50px row give 250px plus 5dp.
            mBehavior.setPeekHeight((int) context.getResources().getDimension(R.dimen.dialog_common_button_item_height) * (length + 3) + DensityUtil.dip2px(context, 5));
        }
    }


}
