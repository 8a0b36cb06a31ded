/*
 * Keeps one gift row in step with a GiftDialogItem by turning the item's observable and plain
 * fields into text, colours, an image URL and visibilities on ten views. Three things set a bit in
 * mDirtyFlags and request a rebind: setting the item, calling invalidateAll, or a change in one of
 * the four registered observables. executeBindings later takes and clears those bits and rewrites
 * only the view properties whose source bits are set. Each pass that reads an observable registers
 * it again, so listeners follow whichever item is current.
 */
package com.dratavan.erban.databinding;

import android.graphics.drawable.Drawable;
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
import com.dratavan.erban.ui.gift.dialog.GiftDialogItem;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;

public class ListItemDialogGiftBindingImpl extends ListItemDialogGiftBinding {

    /**
     * Both lookups stay null, so no included layouts and no id table are passed to mapBindings
     * when it collects the ten views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 price text, 0x2 count text, 0x4
     * isSelectable, 0x8 selected, 0x10 item replaced and 0x20 full invalidate. Higher bits are set
     * only on the local copy inside executeBindings, to record which branch of a condition was
     * taken. The starting value of -1 is overwritten with 0x20 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ListItemDialogGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 10 views; index 0 is the root RelativeLayout, and the
        // private constructor casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private ListItemDialogGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, local field ids 0 to 3, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[9]
                , (View) bindings[1]
        );
        // Each view's tag is cleared once mapBindings has found it; setRootTag then attaches this
        // binding to the root view.
        this.tvUnit.setTag(null);
        this.giftImg.setTag(null);
        this.gift.setTag(null);
        this.giftNum.setTag(null);
        this.badge.setTag(null);
        this.animFlag.setTag(null);
        this.abgLeft.setTag(null);
        this.abgRight.setTag(null);
        this.tvDesc.setTag(null);
        this.viewLeft.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so views show their null-item defaults until setGiftItem
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone passes every mask tested in
            // executeBindings (0x31, 0x32, 0x30, 0x34, 0x38), so every view property is rewritten.
            mDirtyFlags = 0x20L;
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
        // Only variable id 8 is accepted; any other id returns false and leaves the item
        // unchanged. The cast throws ClassCastException for an object that is not a
        // GiftDialogItem, while null passes through.
        if (8 == variableId) {
            setGiftItem(
                    (GiftDialogItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setGiftItem(@Nullable GiftDialogItem GiftItem) {
        this.mGiftItem = GiftItem;
        synchronized (this) {
            // Bit 0x10 passes every section mask in executeBindings, so replacing the item rebinds
            // all views and moves the four observable registrations to the new item's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a slot outside 0 to 3 returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeGiftItemTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeGiftItemSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeGiftItemDescVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeGiftItemSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGiftItemTitle(ObservableField<String> GiftItemTitle, int fieldId) {
        // Only a whole-value change (fieldId 0) sets bit 0x1; returning true lets the base class
        // request the rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGiftItemSubtitle(ObservableField<String> GiftItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 covers the isSelectable observable, which drives only the visibility of tvDesc.
     */
    private boolean onChangeGiftItemDescVisible(ObservableBoolean GiftItemDescVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 covers the selected observable, which drives two text colours, the tvUnit drawable
     * and viewLeft's visibility.
     */
    private boolean onChangeGiftItemSelected(ObservableBoolean GiftItemSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String giftItemTitleGet = null;
        ObservableField<String> giftItemTitle = null;
        String giftItemSubtitleGet = null;
        ObservableField<String> giftItemSubtitle = null;
        ObservableBoolean giftItemDescVisible = null;
        boolean giftItemDescVisibleGet = false;
        ObservableBoolean giftItemSelected = null;
        boolean giftItemSelectedGet = false;
        GiftDialogItem giftItem = mGiftItem;
        GiftInfo giftItemGiftInfo = null;
        boolean giftItemHasLatest = false;
        boolean giftItemRoomExcluded = false;
        boolean giftItemHasTimeLimit = false;
        boolean giftItemHasEffect = false;
        int giftItemHasLatestViewVISIBLEViewGONE = 0;
        int giftItemRoomExcludedViewVISIBLEViewGONE = 0;
        int giftItemHasTimeLimitViewVISIBLEViewGONE = 0;
        int giftItemHasEffectViewVISIBLEViewGONE = 0;
        int giftItemDescVisibleViewVISIBLEViewGONE = 0;
        int giftItemSelectedViewVISIBLEViewINVISIBLE = 0;
        int colorFromResourceGiftItemSelectedColorColor_ffb606_transparent_65ColorWhite_transparent_50 = 0;
        int colorFromResourceGiftItemSelectedColorColor_ffb606ColorWhite = 0;
        String giftItemGiftInfoGiftUrl = null;
        String giftItemGiftInfoGiftName = null;
        Drawable giftItemRadishSelectedIcon = null;
        Drawable giftItemRadishIcon = null;
        Drawable giftItemSelectedRadishIcon = null;

        // 0x3f is the union of all six source bits; when none is set, no later mask can match and
        // nothing is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Runs when the price text changed (0x1), the item was replaced (0x10) or everything
            // was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (giftItem != null) {
                    // read giftItem.title
                    giftItemTitle = giftItem.priceText;
                }
                // Registering slot 0 attaches a listener to the current price text and drops the
                // one on the previous item's field; with a null item the field stays null and the
                // old listener is only removed.
                updateRegistration(0, giftItemTitle);

                if (giftItemTitle != null) {
                    // read giftItem.title.get()
                    giftItemTitleGet = giftItemTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (giftItem != null) {
                    // read giftItem.subtitle
                    giftItemSubtitle = giftItem.countText;
                }
                updateRegistration(1, giftItemSubtitle);

                if (giftItemSubtitle != null) {
                    // read giftItem.subtitle.get()
                    giftItemSubtitleGet = giftItemSubtitle.get();
                }
            }
            // The plain flags and giftInfo are not observable, so they are reread only when the
            // item is replaced or everything is invalidated; a null item leaves all four flags
            // false.
            if ((dirtyFlags & 0x30L) != 0) {

                if (giftItem != null) {
                    // read giftItem.hasLatest
                    giftItemHasLatest = giftItem.hasLatest;
                    // read giftItem.roomExcluded
                    giftItemRoomExcluded = giftItem.roomExcluded;
                    // read giftItem.giftInfo
                    giftItemGiftInfo = giftItem.getGiftInfo();
                    // read giftItem.hasTimeLimit
                    giftItemHasTimeLimit = giftItem.hasTimeLimit;
                    // read giftItem.hasEffect
                    giftItemHasEffect = giftItem.hasEffect;
                }

                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= giftItemHasLatest ? 0x20000L : 0x10000L;
                    dirtyFlags |= giftItemRoomExcluded ? 0x200L : 0x100L;
                    dirtyFlags |= giftItemHasTimeLimit ? 0x200000L : 0x100000L;
                    dirtyFlags |= giftItemHasEffect ? 0x800000L : 0x400000L;
                }

                // read giftItem.hasLatest ? View.VISIBLE : View.GONE
                giftItemHasLatestViewVISIBLEViewGONE = giftItemHasLatest ? View.VISIBLE : View.GONE;
                // read giftItem.roomExcluded ? View.VISIBLE : View.GONE
                giftItemRoomExcludedViewVISIBLEViewGONE = giftItemRoomExcluded ? View.VISIBLE : View.GONE;
                // read giftItem.hasTimeLimit ? View.VISIBLE : View.GONE
                giftItemHasTimeLimitViewVISIBLEViewGONE = giftItemHasTimeLimit ? View.VISIBLE : View.GONE;
                // read giftItem.hasEffect ? View.VISIBLE : View.GONE
                giftItemHasEffectViewVISIBLEViewGONE = giftItemHasEffect ? View.VISIBLE : View.GONE;
                // With a null item or a null giftInfo, the URL and the name stay null and are
                // passed on as null.
                if (giftItemGiftInfo != null) {
                    // read giftItem.giftInfo.giftUrl
                    giftItemGiftInfoGiftUrl = giftItemGiftInfo.getGiftUrl();
                    // read giftItem.giftInfo.giftName
                    giftItemGiftInfoGiftName = giftItemGiftInfo.getGiftName();
                }
            }
            // The isSelectable observable decides tvDesc visibility: true gives VISIBLE, and false
            // or a null observable gives GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                if (giftItem != null) {
                    // read giftItem.descVisible
                    giftItemDescVisible = giftItem.isSelectable;
                }
                updateRegistration(2, giftItemDescVisible);

                if (giftItemDescVisible != null) {
                    // read giftItem.descVisible.get()
                    giftItemDescVisibleGet = giftItemDescVisible.get();
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (giftItemDescVisibleGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read giftItem.descVisible.get() ? View.VISIBLE : View.GONE
                if (!giftItemDescVisibleGet) {
                    giftItemDescVisibleViewVISIBLEViewGONE = View.GONE;
                } else {
                    giftItemDescVisibleViewVISIBLEViewGONE = View.VISIBLE;
                }
            }

            // Worked example: selected goes from false to true on the current item, so
            // onChangeGiftItemSelected sets 0x8. That bit fails masks 0x31, 0x32, 0x30 and 0x34
            // but passes 0x38, so only this block reads the flag. Reading true sets 0x800, the
            // icon step below reads radishSelectedIcon, and tvUnit, giftNum and viewLeft are the
            // only views written.
            if ((dirtyFlags & 0x38L) != 0) {

                if (giftItem != null) {
                    // read giftItem.selected
                    giftItemSelected = giftItem.selected;
                }
                updateRegistration(3, giftItemSelected);

                if (giftItemSelected != null) {
                    // read giftItem.selected.get()
                    giftItemSelectedGet = giftItemSelected.get();
                }

                // Selection also chooses bit 0x800 when true or 0x400 when false, and these gate
                // which of the two icon fields is read below, so only the needed drawable is
                // fetched.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (giftItemSelectedGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read giftItem.selected ? @color/color_ffb606_transparent_65 : @color/white_transparent_50
                colorFromResourceGiftItemSelectedColorColor_ffb606_transparent_65ColorWhite_transparent_50 = getColorFromResource(tvUnit, giftItemSelectedGet ? R.color.color_ffb606_transparent_65 : R.color.white_transparent_50);
                // read giftItem.selected ? View.VISIBLE : View.INVISIBLE
                giftItemSelectedViewVISIBLEViewINVISIBLE = giftItemSelectedGet ? View.VISIBLE : View.INVISIBLE;
                // read giftItem.selected ? @color/color_ffb606 : @color/white
                colorFromResourceGiftItemSelectedColorColor_ffb606ColorWhite = getColorFromResource(giftNum, giftItemSelectedGet ? R.color.color_ffb606 : R.color.white);
            }
        }
        // Set only in a pass that read selected as true; otherwise this drawable stays null.
        if ((dirtyFlags & 0x800L) != 0) {

            if (giftItem != null) {
                // read giftItem.radishSelectedIcon
                giftItemRadishSelectedIcon = giftItem.radishSelectedIcon;
            }
        }
        // The counterpart of the step above: 0x400 is set when selected read false, including when
        // the item or its observable is null.
        if ((dirtyFlags & 0x400L) != 0) {

            if (giftItem != null) {
                // read giftItem.radishIcon
                giftItemRadishIcon = giftItem.radishIcon;
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // the unit text shows the icon matching the selection state
            giftItemSelectedRadishIcon = giftItemSelectedGet ? giftItemRadishSelectedIcon : giftItemRadishIcon;
        }
        // The writing phase is split by the same masks as the reading phase, so a view property is
        // written only when one of its sources changed.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.tvUnit, giftItemSelectedRadishIcon);
            this.tvUnit.setTextColor(colorFromResourceGiftItemSelectedColorColor_ffb606_transparent_65ColorWhite_transparent_50);
            this.giftNum.setTextColor(colorFromResourceGiftItemSelectedColorColor_ffb606ColorWhite);
            this.viewLeft.setVisibility(giftItemSelectedViewVISIBLEViewINVISIBLE);
        }
        // tvUnit's text comes from the price text observable, while its drawable and colour follow
        // selection under a different mask.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvUnit, giftItemTitleGet);
        }
        // Item replacement or a full invalidate refreshes the image, the name and four flag-driven
        // views: badge follows hasEffect, animFlag follows roomExcluded, abgLeft follows
        // hasTimeLimit and abgRight follows hasLatest, and a false flag hides each with GONE.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.setNomalUrl(this.giftImg, giftItemGiftInfoGiftUrl);
            TextViewBindingAdapter.setText(this.giftNum, giftItemGiftInfoGiftName);
            this.badge.setVisibility(giftItemHasEffectViewVISIBLEViewGONE);
            this.animFlag.setVisibility(giftItemRoomExcludedViewVISIBLEViewGONE);
            this.abgLeft.setVisibility(giftItemHasTimeLimitViewVISIBLEViewGONE);
            this.abgRight.setVisibility(giftItemHasLatestViewVISIBLEViewGONE);
        }
        // tvDesc's text and visibility have separate masks, so a count-text change leaves
        // visibility alone and toggling isSelectable leaves the text alone.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvDesc, giftItemSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.tvDesc.setVisibility(giftItemDescVisibleViewVISIBLEViewGONE);
        }
    }
}
