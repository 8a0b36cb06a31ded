/*
 * Shows a network-error page whose taps act as a retry. A tap while there is no connection only
 * shows a toast; once connected, the tap runs the host's clickListener. The layout comes from the
 * LAYOUTID argument, with the default error layout as fallback.
 */
package com.dratavan.erban.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.NetworkUtils;

public class NetworkErrorFragment extends AbsStatusFragment {

    private int layoutId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedstate) {

        Bundle bundle = getArguments();
        if (null != bundle) {
            layoutId = bundle.getInt("LAYOUTID");
        } else {
            layoutId = R.layout.fragment_network_error;
        }
        // A bundle without LAYOUTID gives 0 from getInt, and 0 or any negative id falls back to
        // the default layout.
        if (layoutId <= 0) {
            layoutId = R.layout.fragment_network_error;
        }
        View ret = LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
        // AbsStatusFragment.onViewCreated keeps this retry check, which calls clickListener.
        ret.setOnClickListener(retryListener);
        return ret;
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // clickListener is read at tap time, so a listener set after the view exists still
            // takes effect here.
            if (!NetworkUtils.isNetworkConnected(getActivity())) {
                showNetworkErrorToast();
                return;
            }
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
