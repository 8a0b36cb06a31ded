/*
 * Wraps one magic item for a data-bound list using the list_item_dialog_magic layout, exposing
 * observable selection and a price label.
 */
package com.dratavan.erban.ui.gift.dialog;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_library.bindinglist.BindingListItem;

public class MagicDialogItem extends BindingListItem<MagicInfo> {

    /**
     * Observable, so changing it updates the bound item.
     */
    public final ObservableBoolean selected = new ObservableBoolean();
    public final ObservableField<String> priceText = new ObservableField<>();

    public MagicInfo getMagicInfo() {
        return super.getData();
    }

    @Override
    public int getType() {
        return R.layout.list_item_dialog_magic;
    }

    public MagicDialogItem(Context context, MagicInfo magicInfo, boolean selected) {
        super(context, magicInfo);
        this.selected.set(selected);
        // Built once here, so a later price change is not reflected; a price of 20 gives "20钻石".
        priceText.set(magicInfo.getPrice() + "钻石");
    }
}
