package com.dratavan.erban.avroom.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.DialogDatingVipRuleBinding;
import com.dratavan.erban.ui.widget.dialog.BaseDialog;

/**
 * The rules of a dating room's VIP seat, shown to a user who is not a VIP when they tap it; the
 * close image dismisses it.
 */
public class DatingVipRuleDialog extends BaseDialog {

    public static DatingVipRuleDialog newInstance(Context context) {
        return new DatingVipRuleDialog(context);
    }

    private DatingVipRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogDatingVipRuleBinding binding = DialogDatingVipRuleBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.tvRule.setText(R.string.dating_vip_rule);
        binding.setOnClickListener(v -> dismiss());
    }
}
