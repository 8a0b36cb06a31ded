/*
 * Wraps the activity_dynamic_detail layout, rooted in a ConstraintLayout, giving typed final
 * access to nine views inside it. Inflation and binding are split: inflate builds the tree
 * unattached and may add it to a parent, then bind resolves each id with findViewById. A binding
 * exists only when every view was found, because the constructor is private and bind throws on the
 * first absent id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityDynamicDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmoticonPickerView emoticonPickerView;

    @NonNull
    public final EditText etReply;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final LinearLayout llReply;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvListComment;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSend;

    @NonNull
    public final View viewLine;

    /**
     * Stores exactly what bind found; no lookups or null checks happen here, so every field is
     * non-null by the time a caller sees the binding.
     */
    private ActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmoticonPickerView emoticonPickerView, @NonNull EditText etReply,
            @NonNull ImageView ivEmoji, @NonNull LinearLayout llReply,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvListComment,
            @NonNull TitleBar titleBar, @NonNull TextView tvSend, @NonNull View viewLine) {
        this.rootView = rootView;
        this.emoticonPickerView = emoticonPickerView;
        this.etReply = etReply;
        this.ivEmoji = ivEmoji;
        this.llReply = llReply;
        this.refreshLayout = refreshLayout;
        this.rvListComment = rvListComment;
        this.titleBar = titleBar;
        this.tvSend = tvSend;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so no LayoutParams are built from the
        // root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the root view itself; attaching happens by
        // hand below, and a true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The picker is required like any other view; a layout without this id cannot be
            // bound.
            id = R.id.emoticon_picker_view;
            EmoticonPickerView emoticonPickerView = rootView.findViewById(id);
            if (emoticonPickerView == null) {
                break missingId;
            }

            id = R.id.et_reply;
            EditText etReply = rootView.findViewById(id);
            if (etReply == null) {
                break missingId;
            }

            id = R.id.iv_emoji;
            ImageView ivEmoji = rootView.findViewById(id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.ll_reply;
            LinearLayout llReply = rootView.findViewById(id);
            if (llReply == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list_comment;
            RecyclerView rvListComment = rootView.findViewById(id);
            if (rvListComment == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = R.id.view_line;
            // Looked up as a plain View, so any view type with this id satisfies it.
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Casting to ConstraintLayout means bind only accepts a view tree whose root is that
            // type; anything else throws ClassCastException.
            return new ActivityDynamicDetailBinding((ConstraintLayout) rootView, emoticonPickerView,
                    etReply, ivEmoji, llReply, refreshLayout, rvListComment, titleBar, tvSend,
                    viewLine);
        }
        // id still holds the last id tried, which is the first missing one; if et_reply and
        // tv_send were both absent, the message reports et_reply.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
