/*
 * Wires VoiceMatchActivity's view fields to the views of its layout and clears them again. The
 * constructor looks up each view by id under the source view and casts it to the field's type.
 * unbind may run only once: it drops the screen reference and sets each of those fields back to
 * null.
 */
package com.dratavan.erban.audio;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.erban.audio.view.BottleContainer;
import com.dratavan.erban.base.TitleBar;
import com.opensource.svgaplayer.SVGAImageView;

public class VoiceMatchActivity_ViewBinding implements Unbinder {
    private VoiceMatchActivity target;

    @UiThread
    public VoiceMatchActivity_ViewBinding(VoiceMatchActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has another type, and
        // names the field in the message. The fields are package-visible, so they can be set from
        // here.
        target.bottleContainer = Utils.findRequiredViewAsType(source, R.id.bottle_container, "field 'bottleContainer'", BottleContainer.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.svgaGroupVoiceLike = Utils.findRequiredViewAsType(source, R.id.svga_group_voice_like, "field 'svgaGroupVoiceLike'", SVGAImageView.class);
        target.ivDontLike = Utils.findRequiredViewAsType(source, R.id.iv_group_dont_like, "field 'ivDontLike'", ImageView.class);
        target.layoutMyVoiceEntrance = Utils.findRequiredViewAsType(source, R.id.layout_my_voice_entrance, "field 'layoutMyVoiceEntrance'", FrameLayout.class);
        target.tvMyVoiceEntrance = Utils.findRequiredViewAsType(source, R.id.tv_my_voice_entrance, "field 'tvMyVoiceEntrance'", TextView.class);
        target.flStatusParent = Utils.findRequiredViewAsType(source, R.id.fl_status_parent, "field 'flStatusParent'", FrameLayout.class);
        target.groupVoiceLayout = Utils.findRequiredViewAsType(source, R.id.group_voice_layout, "field 'groupVoiceLayout'", Group.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceMatchActivity target = this.target;
        // A second unbind call fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this screen's references to the views, even while the screen
        // object itself lives on.
        target.bottleContainer = null;
        target.titleBar = null;
        target.svgaGroupVoiceLike = null;
        target.ivDontLike = null;
        target.layoutMyVoiceEntrance = null;
        target.tvMyVoiceEntrance = null;
        target.flStatusParent = null;
        target.groupVoiceLayout = null;
        target.ivLike = null;
    }
}
