/*
 * Horizontal, scrollable row of text tabs for gift categories, keyed by each tab's type rather
 * than its index. setTabs rebuilds the row and keeps the current type, and setPosition recolors
 * every tab. A tap on a different tab selects it and emits its type through the observable. Tabs
 * can be hidden or shown by type without changing the selection.
 */
package com.dratavan.erban.ui.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.gift.bean.GiftTab;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 礼物面板的分类标签：一排文字标签，选中的用选中色；点击切换时发出该标签的 type
 */
public class GiftIndicator extends HorizontalScrollView {

    private final LinearLayout container;
    /**
     * Emits only on taps, never on setPosition calls; subscribers get only the types sent after
     * they subscribe.
     */
    private final PublishSubject<Integer> tabChanges = PublishSubject.create();
    private final List<GiftTab> tabs = new ArrayList<>();
    private int normalColor;
    private int selectedColor;
    /**
     * Starts at 0 and survives setTabs, so a rebuilt row keeps its selection when that type still
     * exists.
     */
    private int currentType;

    public GiftIndicator(Context context) {
        this(context, null);
    }

    public GiftIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container);
    }

    public void setTabs(List<GiftTab> tabList, int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        tabs.clear();
        // Child i of container must stay the title for tabs.get(i); setPosition and
        // setTabVisibility rely on that order.
        tabs.addAll(tabList);
        container.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (GiftTab tab : tabList) {
            TextView title = new TextView(getContext());
            title.setText(tab.getName());
            title.setGravity(Gravity.CENTER);
            title.setPadding(padding, 0, padding, 0);
            title.setOnClickListener(v -> {
                // Tapping the tab that is already selected does nothing, so no duplicate event is
                // emitted.
                if (tab.getType() != currentType) {
                    // The selection is updated before emitting, so a subscriber that reads
                    // getCurrrentType sees the new type.
                    setPosition(tab.getType());
                    tabChanges.onNext(tab.getType());
                }
            });
            container.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Colors the new titles by the kept type; if no tab has that type, all show the normal
        // color.
        setPosition(currentType);
    }

    public Observable<Integer> getTabChangeObservable() {
        return tabChanges;
    }

    /**
     * 选中 type 对应的标签
     */
    public void setPosition(int type) {
        currentType = type;
        for (int i = 0; i < tabs.size(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(tabs.get(i).getType() == type ? selectedColor : normalColor);
        }
    }

    public int getCurrrentType() {
        return currentType;
    }

    public void showTab(int type) {
        setTabVisibility(type, View.VISIBLE);
    }

    public void hideTab(int type) {
        setTabVisibility(type, View.GONE);
    }

    /**
     * Hides or shows every tab of that type; a hidden tab can still be the selected one.
     */
    private void setTabVisibility(int type, int visibility) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getType() == type) {
                container.getChildAt(i).setVisibility(visibility);
            }
        }
    }
}
