/*
 * Connects AudioPartyDialog's annotated fields and click methods to its views. The constructor
 * looks up four required views into the dialog's fields and attaches debounced click listeners
 * that call clickButton for the bottom bar and dialogRootViewClick for the root layout. unbind
 * clears those fields, detaches both listeners and drops the target, so a second unbind throws.
 */
package com.dratavan.erban.miniworld.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class AudioPartyDialog_ViewBinding implements Unbinder {
    private AudioPartyDialog target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View viewAudioPartyBottom;
    private View viewDialogRoot;

    @UiThread
    public AudioPartyDialog_ViewBinding(final AudioPartyDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup uses the quoted description in the error it raises if the view is missing or
        // of the wrong type.
        target.mBtnAudioParty = Utils.findRequiredViewAsType(source, R.id.tv_btn_audio_party, "field 'mBtnAudioParty'", TextView.class);
        target.mRvAudioParty = Utils.findRequiredViewAsType(source, R.id.rv_audio_party, "field 'mRvAudioParty'", RecyclerView.class);
        target.mSRLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSRLayout'", SwipeRefreshLayout.class);
        target.ivAudioPartyArrow = Utils.findRequiredViewAsType(source, R.id.iv_audio_party_arrow, "field 'ivAudioPartyArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_audio_party_bottom, "method 'clickButton'");
        viewAudioPartyBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_dialog_audio_party, "method 'dialogRootViewClick'");
        viewDialogRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dialogRootViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioPartyDialog target = this.target;
        // A null target means unbind already ran, so a repeat call fails here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnAudioParty = null;
        target.mRvAudioParty = null;
        target.mSRLayout = null;
        target.ivAudioPartyArrow = null;

        viewAudioPartyBottom.setOnClickListener(null);
        viewAudioPartyBottom = null;
        viewDialogRoot.setOnClickListener(null);
        viewDialogRoot = null;
    }
}
