/*
 * Shows a dialog for choosing between a normal box and an honour box. A choice records a
 * statistics event that depends on the room type, passes 0 or 1 to the registered listener, and
 * closes the dialog. The honour box is clickable only when the current time falls inside
 * timeRange, which is parsed once when the view is created. A separate link opens the box key page
 * in a web view dialog. The listener is cleared when the fragment is destroyed.
 */
package com.dratavan.erban.treasure_box.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

public class ChooseTreasureBoxDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * May be null. A box click with no listener only closes the dialog, and no event is recorded.
     */
    private OnBoxChosenListener listener;
    private ConstraintLayout normalBoxLayout;
    private ConstraintLayout honourBoxLayout;
    private TextView openTimeView;
    /**
     * timeRange must be set before the view is created and must look like "HH:mm-HH:mm". It is
     * parsed in onViewCreated, where null leaves the honour box disabled and a missing "-" throws.
     */
    private String timeRange;
    private TextView honourOpenView;

    /**
     * The unused View parameter lets this method serve as a click listener through a method
     * reference.
     */
    private void openKeyPage(View view) {
        DialogWebViewActivity.start(getContext(), UriProvider.getBoxKey());
    }

    @Override
    public void onClick(View v) {
        // Both box branches dismiss the dialog whether or not a listener is set. The honour box
        // only reaches this switch when onViewCreated attached the listener during the open time
        // range.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.cl_box_normal:
                if (listener != null) {
                    if (AvRoomDataManager.get().isCpRoom()) {
                        // Both box choices share one event constant per room type and differ only
                        // in the label text.
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_SMASHEGG_CHOOSE,
                                "开始砸金蛋-陪伴房");
                    } else {
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_SMASHEGG_CHOOSE,
                                "开始砸金蛋-多人房");
                    }
                    listener.onBoxChosen(0);
                }
                dismiss();
                break;
            case R.id.cl_box_honour:
                if (listener != null) {
                    if (AvRoomDataManager.get().isCpRoom()) {
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_SMASHEGG_CHOOSE,
                                "开始砸至尊蛋-陪伴房");
                    } else {
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_SMASHEGG_CHOOSE,
                                "开始砸至尊蛋-多人房");
                    }
                    listener.onBoxChosen(1);
                }
                dismiss();
                break;
            default:
                break;

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_treasure_box_dialog, container);
        // The title feature is requested here, before the dialog's content view is set, and the
        // window background is made transparent so only the inflated layout is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null && getActivity().getWindowManager() != null && dialog.getWindow() != null) {
                getActivity().getWindowManager()
                        .getDefaultDisplay().getMetrics(dm);
                // Width and height are applied in onStart, when the dialog window exists: the
                // dialog spans the full width, wraps its height and is centered.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        normalBoxLayout = view.findViewById(R.id.cl_box_normal);
        honourBoxLayout = view.findViewById(R.id.cl_box_honour);

        openTimeView = view.findViewById(R.id.tv_open_time);
        honourOpenView = view.findViewById(R.id.tv_open_honour);

        view.findViewById(R.id.iv_close).setOnClickListener(this);
        normalBoxLayout.setOnClickListener(this);

        if (timeRange != null) {
            openTimeView.setText("限时 " + timeRange);
            // The colons are removed to turn each side into an HHmm integer. For example,
            // "10:00-22:00" gives startTime 1000 and endTime 2200, and both are passed to
            // isInTimeRange.
            int startTime = Integer.parseInt(timeRange.substring(0, timeRange.indexOf("-")).replace(":", ""));
            int endTime = Integer.parseInt(timeRange.substring(timeRange.indexOf("-") + 1).replace(":", ""));

            com.coorchice.library.utils.LogUtils.e("startTime" + startTime);
            com.coorchice.library.utils.LogUtils.e("endTime" + endTime);
            com.coorchice.library.utils.LogUtils.e("范围：" + TimeFormatUtils.isInTimeRange(startTime, endTime));

            // The time check runs only once, so a dialog left open across the range boundary keeps
            // its state from when the view was created.
            honourOpenView.setEnabled(TimeFormatUtils.isInTimeRange(startTime, endTime));

            // 至尊蛋只在限时范围内可点击
            if (TimeFormatUtils.isInTimeRange(startTime, endTime))
                honourBoxLayout.setOnClickListener(this);
        } else {
            // With no time range, the honour layout never gets a click listener and its label
            // shows as disabled.
            honourOpenView.setEnabled(false);
        }

        view.findViewById(R.id.ll_get_key).setOnClickListener(this::openKeyPage);
    }

    /**
     * Can be set any time before a box is clicked. onDestroy clears it.
     */
    public void setOnBoxChosenListener(OnBoxChosenListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before the view is created to have any effect, because the range is read only
     * in onViewCreated.
     */
    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }

    public interface OnBoxChosenListener {
        /**
         * id is 0 for the normal box and 1 for the honour box.
         */
        void onBoxChosen(int id);
    }
}
