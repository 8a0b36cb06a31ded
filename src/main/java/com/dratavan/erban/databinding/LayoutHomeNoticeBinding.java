/*
 * Wraps a view tree built from the layout_home_notice resource, with a RelativeLayout root holding
 * an arrow image, three cover images, a flag image and a title text, and exposes each child as a
 * final field. An instance comes either from inflate, which creates the tree and then calls bind,
 * or from bind on a tree that already exists. bind finds every child once and the fields never
 * change afterwards, so callers reach the views without further lookups.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutHomeNoticeBinding implements ViewBinding {
    /**
     * The tree's top view, returned by getRoot. bind casts the view it is given to RelativeLayout,
     * so a root of another type throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final ImageView cover1;

    @NonNull
    public final ImageView cover2;

    @NonNull
    public final ImageView cover3;

    @NonNull
    public final ImageView noticeFlag;

    @NonNull
    public final TextView noticeTitle;

    private LayoutHomeNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowRight,
            @NonNull ImageView cover1, @NonNull ImageView cover2, @NonNull ImageView cover3,
            @NonNull ImageView noticeFlag, @NonNull TextView noticeTitle) {
        this.rootView = rootView;
        this.arrowRight = arrowRight;
        this.cover1 = cover1;
        this.cover2 = cover2;
        this.cover3 = cover3;
        this.noticeFlag = noticeFlag;
        this.noticeTitle = noticeTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent from which to build LayoutParams for the
        // root's own layout attributes, and the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attach is always false. The inflater can then build
        // LayoutParams that match the parent without attaching the view, so it returns the new
        // root rather than the parent. The root is added only when asked, and bind always receives
        // the root itself.
        View root = inflater.inflate(R.layout.layout_home_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeNoticeBinding bind(@NonNull View rootView) {
        // id holds the resource id of the lookup in progress. A failed lookup breaks out of the
        // labelled block with id still set, so the message names the first missing view in lookup
        // order. For example, if the arrow and iv_cover_1 are found but iv_cover_2 is not, the
        // message names iv_cover_2.
        int id;
        missingId: {
            id = R.id.iv_arrow_right;
            ImageView arrowRight = rootView.findViewById(id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.iv_cover_1;
            ImageView cover1 = rootView.findViewById(id);
            if (cover1 == null) {
                break missingId;
            }

            id = R.id.iv_cover_2;
            ImageView cover2 = rootView.findViewById(id);
            if (cover2 == null) {
                break missingId;
            }

            id = R.id.iv_cover_3;
            ImageView cover3 = rootView.findViewById(id);
            if (cover3 == null) {
                break missingId;
            }

            id = R.id.iv_notice_flag;
            ImageView noticeFlag = rootView.findViewById(id);
            if (noticeFlag == null) {
                break missingId;
            }

            id = R.id.tv_notice_title;
            TextView noticeTitle = rootView.findViewById(id);
            if (noticeTitle == null) {
                break missingId;
            }

            return new LayoutHomeNoticeBinding((RelativeLayout) rootView, arrowRight, cover1, cover2,
                    cover3, noticeFlag, noticeTitle);
        }
        // Turns the id of the failed lookup into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
