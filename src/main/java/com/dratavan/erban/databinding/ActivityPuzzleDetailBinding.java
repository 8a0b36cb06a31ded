/*
 * Gives typed access to the views of the activity_puzzle_detail layout. Either inflate overload
 * builds the view tree, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each required child by id in a fixed order and returns an immutable holder only when all of them
 * are found. Otherwise it throws a NullPointerException naming the first absent id. The four
 * text-view ids come from com.xuanyi.accompany.R, while the layout and the title bar id come from
 * com.dratavan.erban.R.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityPuzzleDetailBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned by getRoot. bind casts the inflated root to
     * LinearLayout, so a different top-level element would fail with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView puzzleAnswer;

    @NonNull
    public final TextView puzzleChoose;

    @NonNull
    public final TextView puzzleSoup;

    @NonNull
    public final TextView puzzleTitle;

    @NonNull
    public final TitleBar titleBar;

    private ActivityPuzzleDetailBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView puzzleAnswer,
            @NonNull TextView puzzleChoose,
            @NonNull TextView puzzleSoup,
            @NonNull TextView puzzleTitle,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.puzzleAnswer = puzzleAnswer;
        this.puzzleChoose = puzzleChoose;
        this.puzzleSoup = puzzleSoup;
        this.puzzleTitle = puzzleTitle;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPuzzleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not generated against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPuzzleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView separately keeps the return
        // value as the layout's own root. With attachToRoot true the call would return the parent
        // instead, and bind would search the wrong tree.
        View root = inflater.inflate(com.dratavan.erban.R.layout.activity_puzzle_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPuzzleDetailBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress. After a break out of the labelled
        // block it therefore names exactly the view that was absent. For example, if puzzle_soup
        // is missing, id was set to puzzle_soup just before its lookup, and the message names it
        // even though puzzle_anwser and puzzle_choose were found.
        int id;
        missingId: {
            id = R.id.puzzle_anwser;
            TextView puzzleAnswer = rootView.findViewById(R.id.puzzle_anwser);
            if (puzzleAnswer == null) {
                break missingId;
            }

            id = R.id.puzzle_choose;
            TextView puzzleChoose = rootView.findViewById(R.id.puzzle_choose);
            if (puzzleChoose == null) {
                break missingId;
            }

            id = R.id.puzzle_soup;
            TextView puzzleSoup = rootView.findViewById(R.id.puzzle_soup);
            if (puzzleSoup == null) {
                break missingId;
            }

            id = R.id.puzzle_title;
            TextView puzzleTitle = rootView.findViewById(R.id.puzzle_title);
            if (puzzleTitle == null) {
                break missingId;
            }

            id = com.dratavan.erban.R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(com.dratavan.erban.R.id.title_bar);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new ActivityPuzzleDetailBinding((LinearLayout) rootView, puzzleAnswer,
                    puzzleChoose, puzzleSoup, puzzleTitle, titleBar);
        }
        // Turns the int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
