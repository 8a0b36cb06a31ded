/*
 * Shows a room-creation chooser with three options. The first and third close the dialog and then
 * call onCpRoom or onNormalRoom on the optional listener. The second opens a RoomShowsDialog on
 * top and leaves this chooser open.
 */
package com.dratavan.erban.home.dialog;

import android.content.Context;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogCreateRoomBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.dialog_create_room)
public class CreateRoomDialog extends BaseBindingDialog<DialogCreateRoomBinding> {

    public interface RoomTypeListener {
        void onCpRoom();
        void onNormalRoom();
    }

    private RoomTypeListener listener;

    public CreateRoomDialog(Context context, RoomTypeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void init() {
        // Dismissing before the callback means the listener runs with this dialog already closed,
        // so it can open something else without this dialog still showing.
        binding.firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
                if (listener != null) {
                    listener.onCpRoom();
                }
            }
        });

        binding.thirdTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSafely();
                if (listener != null) {
                    listener.onNormalRoom();
                }
            }
        });

        // This option is informational: it opens RoomShowsDialog without dismissing this dialog
        // and without telling the listener.
        binding.secondTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomShowsDialog dialog = new RoomShowsDialog(getContext());
                dialog.showSafely();
            }
        });
    }
}
