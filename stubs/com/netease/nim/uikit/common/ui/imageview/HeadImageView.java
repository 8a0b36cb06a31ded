// Stand-in for the NetEase IM UI kit: a round avatar, loaded with GlideApp from a url or from the
// avatar the IM keeps for an account.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.dratavan.erban.R;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        round();
    }

    private void round() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    /** The account's avatar as the IM keeps it, or the default avatar. */
    public void loadBuddyAvatar(String account) {
        UserInfo user = NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
        loadAvatar(user == null ? null : user.getAvatar());
    }

    public void loadAvatar(String url) {
        if (TextUtils.isEmpty(url)) {
            GlideApp.with(getContext()).clear(this);
            setImageResource(R.drawable.nim_kit_avatar_default);
        } else {
            GlideApp.with(getContext()).load(url).placeholder(R.drawable.nim_kit_avatar_default)
                    .error(R.drawable.nim_kit_avatar_default).into(this);
        }
    }

}
