/*
 * A status page that inflates fragment_reload and, from its arguments, replaces the icon and error
 * text.
 */
package com.dratavan.erban.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;

/**
 * Failed-load page put in a screen's status_layout; a tap reloads when there is a connection.
 */
public class ReloadFragment extends AbsStatusFragment {

    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";
    private static final String TIP_PARAM = "TIP_PARAM";

    /**
     * The ids ride in the arguments bundle so they are still there when the framework recreates
     * the fragment.
     */
    public static ReloadFragment newInstance(int drawableId, int tipId) {
        Bundle bundle = new Bundle();
        bundle.putInt(DRAWABLE_PARAM, drawableId);
        bundle.putInt(TIP_PARAM, tipId);
        ReloadFragment fragment = new ReloadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reload, container, false);
        Bundle args = getArguments();
        if (args != null) {
            int drawableId = args.getInt(DRAWABLE_PARAM);
            int tipId = args.getInt(TIP_PARAM);
            // An id of 0, which getInt also returns for a missing key, leaves the layout's icon in
            // place; the same holds for the tip below.
            if (drawableId > 0) {
                ((ImageView) view.findViewById(R.id.reload_icon)).setImageResource(drawableId);
            }
            if (tipId > 0) {
                ((TextView) view.findViewById(R.id.error_text)).setText(tipId);
            }
        }
        return view;
    }
}
