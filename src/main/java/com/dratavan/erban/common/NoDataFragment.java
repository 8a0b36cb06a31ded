/*
 * Shows an empty-list page with an icon and tip text, built from a layout id, a drawable id and a
 * tip that the factories pass as arguments. Values come from saved state when restoring, otherwise
 * from the arguments, otherwise from built-in defaults. Any missing or non-positive value then
 * falls back to the defaults. A tap on the page runs the host's clickListener, and a tap on an
 * optional no_data_button runs the ActionListener callback.
 */
package com.dratavan.erban.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.erban.R;

public class NoDataFragment extends AbsStatusFragment {
    private CharSequence tip;
    private int drawableRes;
    private int layoutId;
    /**
     * Goes through onContainerClick, so clickListener is read when the tap happens, not when the
     * view is made.
     */
    private View.OnClickListener containerClickListener = v -> onContainerClick(v);
    /**
     * Held only in this field and never saved, so after the system recreates the fragment it stays
     * null until setCallback is called again, and the button does nothing.
     */
    private ActionListener callback;

    private void onContainerClick(View v) {
        if (clickListener != null)
            clickListener.onClick(v);
    }

    private void onButtonClick(View v) {
        if (callback != null)
            callback.onAction();
    }

    public static NoDataFragment newInstance(int layoutId, int drawableRes, CharSequence tip) {
        Bundle bundle = new Bundle();
        bundle.putInt("LAYOUTID", layoutId);
        bundle.putCharSequence("TIP_PARAM", tip);
        bundle.putInt("DRAWABLE_PARAM", drawableRes);
        NoDataFragment noDataFragment = new NoDataFragment();
        noDataFragment.setArguments(bundle);
        return noDataFragment;
    }

    public static NoDataFragment newInstanceWithCallback(int layoutId, int drawableRes, CharSequence tip, ActionListener callback) {
        Bundle bundle = new Bundle();
        bundle.putInt("LAYOUTID", layoutId);
        bundle.putCharSequence("TIP_PARAM", tip);
        bundle.putInt("DRAWABLE_PARAM", drawableRes);
        NoDataFragment noDataFragment = new NoDataFragment();
        noDataFragment.setArguments(bundle);
        noDataFragment.setCallback(callback);
        return noDataFragment;
    }

    /**
     * Stores no LAYOUTID, so onCreateView reads 0 and uses the default large-icon layout.
     */
    public static NoDataFragment newInstanceWithDrawable(int drawableRes, CharSequence tip) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("TIP_PARAM", tip);
        bundle.putInt("DRAWABLE_PARAM", drawableRes);
        NoDataFragment noDataFragment = new NoDataFragment();
        noDataFragment.setArguments(bundle);
        return noDataFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedstate) {

        // Saved state takes priority over the arguments, so on restore the values written by
        // onSaveInstanceState are used, including defaults filled in below.
        if (null != savedstate) {
            layoutId = savedstate.getInt("LAYOUTID");
            tip = savedstate.getCharSequence("TIP_PARAM");
            // getInt's default applies only when the key is absent; a stored 0, as newInstance
            // writes for drawableRes 0, is caught by the check below.
            drawableRes = savedstate.getInt("DRAWABLE_PARAM", R.drawable.icon_common_failure);
        } else {
            Bundle bundle = getArguments();
            if (null != bundle) {
                layoutId = bundle.getInt("LAYOUTID", 0);
                tip = bundle.getCharSequence("TIP_PARAM");
                drawableRes = bundle.getInt("DRAWABLE_PARAM", R.drawable.icon_common_failure);
            } else {
                layoutId = R.layout.fragment_no_data_large_iv;
                tip = getString(R.string.no_list_data);
                drawableRes = R.drawable.icon_common_failure;
            }
        }
        // An empty tip, such as "" passed to a factory, gets the same default text as a missing
        // one.
        if (tip == null || tip.length() <= 0) {
            tip = getString(R.string.no_list_data);
        }
        if (drawableRes <= 0) {
            drawableRes = R.drawable.icon_common_failure;
        }
        if (layoutId <= 0) {
            layoutId = R.layout.fragment_no_data_large_iv;
        }
        View ret = LayoutInflater.from(getActivity()).inflate(layoutId, container, false);
        // AbsStatusFragment.onViewCreated keeps this listener, which calls clickListener.
        ret.setOnClickListener(containerClickListener);
        // Any layout used here must contain no_data_icon and no_data_text; no_data_button is
        // optional and is wired only when present.
        ImageView noDataIv = ret.findViewById(R.id.no_data_icon);
        noDataIv.setImageDrawable(getResources().getDrawable(drawableRes));
        TextView noDataTv = ret.findViewById(R.id.no_data_text);
        noDataTv.setText(tip);
        if (ret.findViewById(R.id.no_data_button) != null)
            ret.findViewById(R.id.no_data_button).setOnClickListener(v -> onButtonClick(v));
        return ret;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the resolved values, after defaults are applied, so a restore rebuilds the same
        // page even when the arguments held 0 or an empty tip.
        outState.putInt("LAYOUTID", layoutId);
        outState.putCharSequence("TIP_PARAM", tip);
        outState.putInt("DRAWABLE_PARAM", drawableRes);
    }

    public void setCallback(ActionListener callback) {
        this.callback = callback;
    }

    /**
     * Separate from clickListener: it fires only for taps on no_data_button, not for taps on the
     * whole page.
     */
    public interface ActionListener {
        public void onAction();
    }
}
