/*
 * Connects PrizeAnimUiHelper's eight view fields to views found by id under a source view, and
 * clears them again. Construction fails through findRequiredViewAsType if any id is missing or its
 * view has another type, so the root passed to init must contain all eight. unbind nulls every
 * field and works once; a later call throws IllegalStateException because target is already null.
 */
package com.dratavan.erban.radish.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class PrizeAnimUiHelper_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private PrizeAnimUiHelper target;

    @UiThread
    public PrizeAnimUiHelper_ViewBinding(PrizeAnimUiHelper target, View source) {
        this.target = target;

        // Each lookup puts its field name in the failure message, so a layout mismatch names the
        // affected field.
        target.ivRewardBg = Utils.findRequiredViewAsType(source, R.id.iv_reward_bg, "field 'ivRewardBg'", ImageView.class);
        target.ivRewardContent = Utils.findRequiredViewAsType(source, R.id.iv_reward_content, "field 'ivRewardContent'", ImageView.class);
        target.tvDetailPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_detail_prize_name, "field 'tvDetailPrizeName'", TextView.class);
        target.tvLabelNum = Utils.findRequiredViewAsType(source, R.id.tv_label_number, "field 'tvLabelNum'", TextView.class);
        target.tvDetailPrizeNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_prize_number, "field 'tvDetailPrizeNumber'", TextView.class);
        target.llPrizeAndNum = Utils.findRequiredViewAsType(source, R.id.ll_prize_and_num, "field 'llPrizeAndNum'", LinearLayout.class);
        target.tvDetailTips = Utils.findRequiredViewAsType(source, R.id.tv_detail_tips, "field 'tvDetailTips'", TextView.class);
        target.tvDetailShare = Utils.findRequiredViewAsType(source, R.id.tv_detail_share, "field 'tvDetailShare'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PrizeAnimUiHelper target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind stops at the check above.
        this.target = null;

        target.ivRewardBg = null;
        target.ivRewardContent = null;
        target.tvDetailPrizeName = null;
        target.tvLabelNum = null;
        target.tvDetailPrizeNumber = null;
        target.llPrizeAndNum = null;
        target.tvDetailTips = null;
        target.tvDetailShare = null;
    }
}
