package com.dratavan.erban.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * Base for placeholder fragments; the host supplies a click listener, which is attached to the
 * root view after it is created, unless the page has set its own there (which calls it).
 */
public abstract class AbsStatusFragment extends Fragment {
    protected View.OnClickListener clickListener;

    public void showNetworkErrorToast() {
        Toast.makeText(BasicConfig.INSTANCE.getAppContext(), R.string.str_network_not_capable, Toast.LENGTH_SHORT).show();
    }

    /**
     * Must be called before the view is created; onViewCreated reads the field only once, so a
     * later call does not reach a view that has no listener of the page's own.
     */
    public void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the listener from the view when it is destroyed stops the view from holding on
        // to the host after it goes away.
        View view = getView();
        if (view != null) view.setOnClickListener(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!view.hasOnClickListeners()) view.setOnClickListener(clickListener);
    }
}
