/*
 * Binds one magic row to a MagicDialogItem: the item's magic info sets the icon and name, its
 * price text observable fills subtitleText, and its selected observable drives two text colours
 * and the indicator's visibility. setItem, invalidateAll and changes in the two registered
 * observables each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and rewrites only the views those bits reach.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.ViewAdapter;
import com.dratavan.erban.ui.gift.dialog.MagicDialogItem;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;

public class ListItemDialogMagicBindingImpl extends ListItemDialogMagicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 price text changed, 0x2 selected changed, 0x4 item replaced, 0x8 full invalidate.
     * The starting value of -1 is overwritten with 0x8 by the constructor; higher bits are set
     * only on executeBindings' local copy.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout mboundView0;

    public ListItemDialogMagicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views: index 0 is the root RelativeLayout, kept in mboundView0 because the base
        // class has no field for it, and indexes 1 to 4 go to the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ListItemDialogMagicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the price text and 1 for selected.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[1]
        );
        this.iconView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes masks 0xc, 0xd and 0xe, so every view property is rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false and leaves the item unchanged.
        if (8 == variableId) {
            setItem((MagicDialogItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable MagicDialogItem Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x4 is part of masks 0xc, 0xd and 0xe, so a new item rebinds all views and registers
            // both observables on it again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots other than 0 and 1 return false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeItemSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        // Only a whole-value change (fieldId 0) marks bit 0x1; returning true lets the base class
        // request the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemSelected(ObservableBoolean ItemSelected, int fieldId) {
        // The same rule for the selected observable, using bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during the pass sets a new bit
        // and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemMagicInfoGetIcon = null;
        ObservableField<String> itemTitle = null;
        ObservableBoolean itemSelected = null;
        boolean itemSelectedGet = false;
        MagicDialogItem item = mItem;
        String itemTitleGet = null;
        String itemMagicInfoGetName = null;
        MagicInfo itemMagicInfo = null;
        int colorFromResourceItemSelectedColorColor_7154EE_transparent_65ColorWhite_transparent_30 = 0;
        int itemSelectedViewVISIBLEViewINVISIBLE = 0;
        int colorFromResourceItemSelectedColorAppColorColorWhite = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Magic info is not observable, so the icon and the name are reread only on item
            // replacement (0x4) or invalidate (0x8); a null item or null info leaves both null.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.magicInfo
                        itemMagicInfo = item.getMagicInfo();
                    }


                    if (itemMagicInfo != null) {
                        // read item.magicInfo.icon
                        itemMagicInfoGetIcon = itemMagicInfo.getIcon();
                        // read item.magicInfo.name
                        itemMagicInfoGetName = itemMagicInfo.getName();
                    }
            }
            // Worked example: a price text change sets only 0x1, which passes 0xd but not 0xc or
            // 0xe, so subtitleText's text is the only property rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.priceText
                        itemTitle = item.priceText;
                    }
                    // Registering a null field drops the listener on the previous item's price text.
                    updateRegistration(0, itemTitle);


                    if (itemTitle != null) {
                        // read item.priceText.get()
                        itemTitleGet = itemTitle.get();
                    }
            }
            // A null item or observable reads as unselected, which gives an INVISIBLE indicator
            // and the unselected colours.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.selected
                        itemSelected = item.selected;
                    }
                    updateRegistration(1, itemSelected);

                    if (itemSelected != null) {
                        // read item.selected.get()
                        itemSelectedGet = itemSelected.get();
                    }

                    if ((dirtyFlags & 0xeL) != 0) {
                        if (itemSelectedGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                        }
                    }


                    // read item.selected ? View.VISIBLE : View.INVISIBLE
                    itemSelectedViewVISIBLEViewINVISIBLE = itemSelectedGet ? View.VISIBLE : View.INVISIBLE;
                    // read item.selected ? @color/appColor : @color/white
                    colorFromResourceItemSelectedColorAppColorColorWhite = getColorFromResource(nameText, itemSelectedGet ? R.color.appColor : R.color.white);
                    // read item.selected ? @color/color_7154EE_transparent_65 : @color/white_transparent_30
                    colorFromResourceItemSelectedColorColor_7154EE_transparent_65ColorWhite_transparent_30 = getColorFromResource(subtitleText, itemSelectedGet ? R.color.color_7154EE_transparent_65 : R.color.white_transparent_30);
            }
        }
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the row does
        // not shift when selection changes.
        if ((dirtyFlags & 0xeL) != 0) {

            this.subtitleText.setTextColor(colorFromResourceItemSelectedColorColor_7154EE_transparent_65ColorWhite_transparent_30);
            this.selectedIndicator.setVisibility(itemSelectedViewVISIBLEViewINVISIBLE);
            this.nameText.setTextColor(colorFromResourceItemSelectedColorAppColorColorWhite);
        }
        // nameText's text here and its colour above have separate masks, so a selection change
        // does not rewrite the name.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapter.setNomalUrl(this.iconView, itemMagicInfoGetIcon);
            TextViewBindingAdapter.setText(this.nameText, itemMagicInfoGetName);
        }
        // subtitleText's text follows the price text observable, independently of its selection
        // colour.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, itemTitleGet);
        }
    }
}
