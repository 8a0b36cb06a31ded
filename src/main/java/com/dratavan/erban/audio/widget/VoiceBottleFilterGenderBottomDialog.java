/*
 * A bottom sheet with a radio group for the gender of bottles to catch. It opens with the given
 * gender checked, and on confirm it reports the checked choice to the listener.
 */
package com.dratavan.erban.audio.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.LayoutVoiceBottleFilterGenderBottomDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom dialog to pick whose voice bottles to catch: 1 boys, 2 girls, 0 anyone. The pick is
 * reported when confirmed.
 */
public class VoiceBottleFilterGenderBottomDialog extends BottomSheetDialog {

    private final OnGenderSelectedListener listener;
    private int gender;
    private LayoutVoiceBottleFilterGenderBottomDialogBinding binding;

    public VoiceBottleFilterGenderBottomDialog(Context context, int gender, OnGenderSelectedListener listener) {
        super(context);
        this.gender = gender;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and set as the whole content view.
        binding = LayoutVoiceBottleFilterGenderBottomDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Any value other than 1 or 2 checks the all button.
        binding.genderRadioGroup.check(gender == 1 ? R.id.rb_voice_filter_gender_male
                : gender == 2 ? R.id.rb_voice_filter_gender_female : R.id.rb_voice_filter_gender_all);
        binding.confirmButton.setOnClickListener(v -> onConfirm());
    }

    private void onConfirm() {
        // With nothing checked this id is -1, which maps to 0 below.
        int checked = binding.genderRadioGroup.getCheckedRadioButtonId();
        // Stored back, so the field holds the confirmed choice.
        gender = checked == R.id.rb_voice_filter_gender_male ? 1
                : checked == R.id.rb_voice_filter_gender_female ? 2 : 0;
        // The dialog is dismissed before the listener hears the pick.
        dismiss();
        if (listener != null) {
            listener.onGenderSelected(gender);
        }
    }

    public interface OnGenderSelectedListener {
        void onGenderSelected(int gender);
    }
}
