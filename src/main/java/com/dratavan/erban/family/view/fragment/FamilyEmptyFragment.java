/*
 * Shows the empty-family placeholder, whose plaza entry forwards taps to a listener set by the
 * caller and whose center block can be pushed down by a top offset. newInstance stores the offset
 * under "topPx", and onCreateView inflates the layout, keeps the center block and applies the
 * offset through setTopMargin.
 */
package com.dratavan.erban.family.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.common.AbsStatusFragment;

public class FamilyEmptyFragment extends AbsStatusFragment {
    private View.OnClickListener clickListener2;

    private void handleClick(View view) {
        // Taps that arrive before a listener has been set do nothing.
        if (clickListener2 != null) clickListener2.onClick(view);
    }


    public static FamilyEmptyFragment newInstance(int yPadding){
        FamilyEmptyFragment fragment = new FamilyEmptyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topPx", yPadding);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setClickListener2(View.OnClickListener clickListener) {
        this.clickListener2 = clickListener;
    }

    private LinearLayout centerLayout;
    public void setTopMargin(int top) {
        // Before onCreateView the center view is null, so calls made then are ignored; the offset
        // passed to newInstance is applied later in onCreateView.
        if(centerLayout == null) return;
        // The cast assumes the center view sits in a LinearLayout; only the top margin changes,
        // and the other three margins keep their values.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) centerLayout.getLayoutParams();
        param.setMargins(param.leftMargin, top, param.rightMargin, param.bottomMargin);
        centerLayout.setLayoutParams(param);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_family_empty, container, false);
        centerLayout = view.findViewById(R.id.rl_family_empty_center);
        Bundle arguments = getArguments();
        // A missing "topPx" key falls back to a top margin of 0.
        if(arguments != null) setTopMargin(arguments.getInt("topPx", 0));
        TextView plaza = view.findViewById(R.id.tv_family_plaza);
        plaza.setOnClickListener((View v) -> {
            handleClick(v);
        });
        return view;
    }

}
