/*
 * A status page that inflates fragment_loading and, from the arguments set by the factory methods,
 * swaps in another image and tip text.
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
 * Loading page put in a screen's status_layout; the image and tip ids of 0 keep the layout's own.
 */
public class LoadingFragment extends AbsStatusFragment {

    private static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";
    private static final String TIP_PARAM = "TIP_PARAM";
    private static final String TYPE_PARAM = "TYPE_PARAM";

    public static LoadingFragment newInstance(int drawableId, int tipId) {
        return newInstanceWithType(drawableId, tipId, 0);
    }

    /**
     * The ids go into the arguments bundle, which the framework keeps when it recreates the
     * fragment.
     */
    public static LoadingFragment newInstanceWithType(int drawableId, int tipId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(DRAWABLE_PARAM, drawableId);
        bundle.putInt(TIP_PARAM, tipId);
        bundle.putInt(TYPE_PARAM, type);
        LoadingFragment fragment = new LoadingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading, container, false);
        Bundle args = getArguments();
        // Without arguments, as when the fragment is made without a factory method, the layout is
        // shown unchanged.
        if (args != null) {
            int drawableId = args.getInt(DRAWABLE_PARAM);
            int tipId = args.getInt(TIP_PARAM);
            // Bundle.getInt gives 0 for a missing key and a valid resource id is positive, so 0 or
            // less keeps the layout's image; the tip below follows the same rule.
            if (drawableId > 0) {
                ((ImageView) view.findViewById(R.id.loadingIv)).setImageResource(drawableId);
            }
            if (tipId > 0) {
                ((TextView) view.findViewById(R.id.loading_text)).setText(tipId);
            }
        }
        return view;
    }
}
