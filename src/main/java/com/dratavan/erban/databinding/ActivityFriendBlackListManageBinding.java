/*
 * Binds the activity_friend_black_list_manage layout to a back ImageView and a RecyclerView under
 * a LinearLayout root. inflate builds the tree and calls bind. bind looks up both ids and throws
 * with the name of the first one not found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ActivityFriendBlackListManageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityFriendBlackListManageBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFriendBlackListManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFriendBlackListManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, while attaching is left to the addView call below
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_friend_black_list_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFriendBlackListManageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // This id is read from com.xuanyi.accompany.R rather than the imported app R. bind
            // fails if no view under the root has it.
            id = com.xuanyi.accompany.R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast throws ClassCastException for any other
            // root type.
            return new ActivityFriendBlackListManageBinding((LinearLayout) rootView, ivBack,
                    recyclerView);
        }
        // id still holds iv_back or the RecyclerView id, whichever lookup came back null first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
