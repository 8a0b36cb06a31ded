/*
 * Declares an empty dialog fragment tied to the dialog_quit_team layout through its ViewLayout
 * annotation.
 */
package com.dratavan.erban.team.dialog;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.dialog_quit_team)
public class QuitTeamDialog extends AppCompatDialogFragment {
}
