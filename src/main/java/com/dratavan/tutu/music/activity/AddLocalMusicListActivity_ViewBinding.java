/*
 * Sets the activity's bound view fields from views found by id under a root view, and clears them
 * again on unbind. Each lookup goes through ButterKnife's findRequiredView or
 * findRequiredViewAsType, which fail with an error naming the field when a view is missing or of
 * the wrong type. unbind nulls every field it set and can run only once.
 */
package com.dratavan.tutu.music.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuanyi.accompany.R;

public class AddLocalMusicListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between construction and unbind; null means the bindings are already
     * cleared.
     */
    private AddLocalMusicListActivity target;

    @UiThread
    public AddLocalMusicListActivity_ViewBinding(AddLocalMusicListActivity target, View source) {
        this.target = target;

        // The quoted field name appears only in the error raised when this id cannot be found or
        // cast.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.back_btn, "field 'backBtn'", ImageView.class);
        target.ivOptionRight = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.iv_option_right, "field 'ivOptionRight'", ImageView.class);
        target.shareOption = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.tv_share_music_option, "field 'shareOption'", TextView.class);
        // Fields typed as plain View are looked up without a type check or cast.
        target.emptyBg = Utils.findRequiredView(source, com.dratavan.erban.R.id.empty_bg, "field 'emptyBg'");
        target.animationView = Utils.findRequiredView(source, com.dratavan.erban.R.id.animation_view, "field 'animationView'");
        target.pic = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.iv_animation, "field 'pic'", ImageView.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.btn_action, "field 'actionBtn'", Button.class);
        target.selectAllBtn = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.cb_select_all, "field 'selectAllBtn'", AppCompatCheckBox.class);
        target.musicBoxLayout = Utils.findRequiredView(source, com.dratavan.erban.R.id.music_box_layout, "field 'musicBoxLayout'");
    }

    @CallSuper
    @Override
    public void unbind() {
        AddLocalMusicListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so any second unbind call reaches the exception
        // above.
        this.target = null;

        target.recyclerView = null;
        target.backBtn = null;
        target.ivOptionRight = null;
        target.shareOption = null;
        target.emptyBg = null;
        target.animationView = null;
        target.pic = null;
        target.actionBtn = null;
        target.selectAllBtn = null;
        target.musicBoxLayout = null;
    }
}
