/*
 * Full-screen dialog that shows a room's announcement title and description, taken from arguments.
 * A fallback text is used when either is empty. The close button dismisses it.
 */
package com.dratavan.erban.avroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dratavan.erban.R;

public class RoomTitleDialogFragment extends DialogFragment {

    public static DialogFragment newInstance(String title, String desc) {
        RoomTitleDialogFragment roomTitleDialogFragment = new RoomTitleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("desc", desc);
        roomTitleDialogFragment.setArguments(bundle);
        return roomTitleDialogFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The window is sized here, once the dialog exists. It fills the screen with a translucent
        // status bar.
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置窗体大小
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the app's DialogFragment style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.fragment_dialog_room_title, container);
        TextView titleView = itemView.findViewById(R.id.tv_title);
        TextView dialogDesc = itemView.findViewById(R.id.tv_dialog_desc);
        // Lets a long description scroll inside its TextView.
        dialogDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        Bundle arguments = getArguments();
        String title = null;
        String desc = null;
        // Missing arguments leave both values null, which still falls through to the defaults
        // below.
        if (arguments != null) {
            title = arguments.getString("title", "");
            desc = arguments.getString("desc", "");
        }
        // Null or empty values use the fallback text. For example, an empty title shows the
        // default heading, and a non-empty title is shown as given.
        String textTitle = TextUtils.isEmpty(title) ? "房间公告" : title;
        String textDesc = TextUtils.isEmpty(desc) ? "这个房主很懒哟..." : desc;
        titleView.setText(textTitle);
        dialogDesc.setText(textDesc);
        // The close button only dismisses the dialog.
        itemView.findViewById(R.id.tv_close).setOnClickListener(view -> onCloseClicked(view));
        return itemView;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }


}
