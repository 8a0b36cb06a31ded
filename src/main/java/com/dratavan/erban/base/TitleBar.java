/*
 * Builds three children in code: a left text view, a centred title and a horizontal action row.
 * Each is exactly one bar tall and pinned to the bottom, so the top padding set by setImmersive
 * sits above them. onMeasure fixes the total height from getmHeight. Actions become views through
 * inflateAction, and each view carries its Action as a tag that its click handler reads back.
 * TextAction and ImageAction supply the text or the image half of Action and leave performAction
 * to subclasses.
 */
package com.dratavan.erban.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

/**
 * The screens' top bar: a back button with optional text on the left, the title in the middle and
 * a row of text or image actions on the right. When immersive it reserves the status bar's height
 * above itself.
 */
public class TitleBar extends FrameLayout {

    /**
     * Every child is this tall; at a density of 3.0 it comes to 144 px.
     */
    private static final int BAR_HEIGHT_DP = 48;

    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mRightLayout;
    /**
     * Shared by setImmersive and getmHeight, so the top padding and the measured height stay in
     * step.
     */
    private boolean mImmersive;
    private int mActionTextColor = Color.BLACK;
    private final int mBarHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converted once, so the bar height is fixed for the view's life.
        mBarHeight = dp(BAR_HEIGHT_DP);
        int padding = dp(12);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(padding, 0, padding, 0);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setSingleLine();
        // Bottom gravity keeps the left text inside the bar and out of the status-bar padding
        // above it.
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight, Gravity.START | Gravity.BOTTOM));

        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setTextColor(Color.BLACK);
        mTitleText.setSingleLine();
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        // The title is horizontally centred on the whole bar, not on the space left between the
        // left text and the actions, so long side content can overlap it.
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, mBarHeight, Gravity.END | Gravity.BOTTOM));
    }

    private int dp(float value) {
        // The int cast truncates: 12dp at a density of 2.75 is 33 px, and 48dp is 132 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int statusBarHeight() {
        // Looks up the platform's status-bar dimension by name; where that resource does not
        // exist, the height is 0.
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height spec with an exact one, so a layout height of wrap_content
        // or match_parent has no effect. For example, 48dp at density 3.0 plus a 72 px status bar
        // gives 216 px when immersive.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getmHeight(), MeasureSpec.EXACTLY));
    }

    public void setImmersive(boolean immersive) {
        mImmersive = immersive;
        // The top padding is replaced rather than added to, so a top padding set earlier is lost;
        // requestLayout makes onMeasure pick up the new height.
        setPadding(getPaddingLeft(), immersive ? statusBarHeight() : 0, getPaddingRight(), getPaddingBottom());
        requestLayout();
    }

    /**
     * The bar's height, with the status bar's when immersive.
     */
    public int getmHeight() {
        return mBarHeight + (mImmersive ? statusBarHeight() : 0);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitle(int resId) {
        mTitleText.setText(resId);
    }

    public CharSequence getTitle() {
        return mTitleText.getText();
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        // Sets only the drawable to the left of the text; the text stays as it was, so an icon and
        // a label can show together.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftTextSize(float sizeSp) {
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setLeftDrawPadding(int padding) {
        mLeftText.setCompoundDrawablePadding(padding);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    /**
     * The colour of the text actions added after this call.
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
    }

    /**
     * Appends in list order, so the first action ends up leftmost in the row.
     */
    public void addActions(ActionList actions) {
        for (Action action : actions) {
            addAction(action);
        }
    }

    public View addAction(Action action) {
        // Appending uses the current child count, which puts the new view at the end.
        return addAction(action, mRightLayout.getChildCount());
    }

    public View addAction(Action action, int index) {
        View view = inflateAction(action);
        view.setTag(action);
        // The handler reads the action from the tag at click time rather than capturing it.
        view.setOnClickListener(v -> ((Action) v.getTag()).performAction(v));
        // MATCH_PARENT height makes each action fill the bar height, so its padding gives a
        // full-height touch area.
        mRightLayout.addView(view, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    private View inflateAction(Action action) {
        int padding = dp(12);
        // TextUtils.isEmpty treats null as empty, so ImageAction, whose getText returns null,
        // always gets an ImageView.
        if (TextUtils.isEmpty(action.getText())) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageResource(action.getDrawable());
            image.setPadding(padding, 0, padding, 0);
            return image;
        }
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(action.getText());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A text colour of 0 means "not set": for example, TextAction("Save") uses
        // mActionTextColor, which defaults to black.
        text.setTextColor(action.getTextColor() != 0 ? action.getTextColor() : mActionTextColor);
        // A left icon is added only for a non-zero resource id; both built-in action types return
        // 0 here.
        if (action.getTextDrawableLeft() != 0) {
            text.setCompoundDrawablesWithIntrinsicBounds(action.getTextDrawableLeft(), 0, 0, 0);
        }
        text.setPadding(padding, 0, padding, 0);
        return text;
    }

    public void removeActionAt(int index) {
        mRightLayout.removeViewAt(index);
    }

    public void removeAllActions() {
        mRightLayout.removeAllViews();
    }

    /**
     * Counts the views in the action row, including ones removed from an ActionList after being
     * added.
     */
    public int getActionCount() {
        return mRightLayout.getChildCount();
    }

    /**
     * One button of the bar: text (with an optional icon left of it) when getText is not empty,
     * else the image getDrawable.
     */
    public interface Action {
        String getText();

        int getDrawable();

        int getTextDrawableLeft();

        int getTextColor();

        void performAction(View view);
    }

    /**
     * A LinkedList that exists only to give addActions a named argument type.
     */
    public static class ActionList extends LinkedList<Action> {
    }

    public static abstract class TextAction implements Action {
        private final String mText;
        private final int mTextColor;

        public TextAction(String text) {
            // A colour of 0 falls back to the bar's action colour in inflateAction.
            this(text, 0);
        }

        public TextAction(String text, int textColor) {
            mText = text;
            mTextColor = textColor;
        }

        @Override
        public String getText() {
            return mText;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public int getTextDrawableLeft() {
            return 0;
        }

        @Override
        public int getTextColor() {
            return mTextColor;
        }
    }

    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public String getText() {
            // Returning null is what sends this action down the image branch of inflateAction.
            return null;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public int getTextDrawableLeft() {
            return 0;
        }

        @Override
        public int getTextColor() {
            return 0;
        }
    }
}
