/*
 * Shows an informational room dialog whose close icon is its only control, and tapping it
 * dismisses the dialog.
 */
package com.dratavan.erban.home.dialog;

import android.content.Context;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogRoomShowsBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.dialog_room_shows)
public class RoomShowsDialog extends BaseBindingDialog<DialogRoomShowsBinding> {

    public RoomShowsDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
