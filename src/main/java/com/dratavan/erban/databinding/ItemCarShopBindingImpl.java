/*
 * Implements the car shop item binding with dirty-bit tracking. Each setter stores its value, ORs
 * its own bit into mDirtyFlags under a lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears those flags, then updates only the views whose inputs
 * changed. Car info feeds the car image and the name text, and the selected flag picks the name's
 * text color.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class ItemCarShopBindingImpl extends ItemCarShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by id go to binding slots 3 to 5; slots 0 to 2 are the bound views, located
     * through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_root, 3);
        sViewsWithIds.put(R.id.iv_tag, 4);
        sViewsWithIds.put(R.id.tv_try_drive, 5);
    }

    public ItemCarShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemCarShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so onFieldChange has nothing to watch.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.ivCar.setTag(null);
        this.rlCar.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, so only bit 0x4 is set; both masks 0x5 and 0x6 include
            // it, so the next executeBindings refreshes the car views and the name color.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 14 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false, meaning this layout has no such variable.
        if (1 == variableId) {
            setCarInfo((com.dratavan.xchat_android_core.decoration.car.bean.CarInfo) variable);
        }
        else if (14 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCarInfo(@Nullable com.dratavan.xchat_android_core.decoration.car.bean.CarInfo CarInfo) {
        this.mCarInfo = CarInfo;
        synchronized(this) {
            // 0x1 marks car info dirty; ORing keeps any bits already pending from other setters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter that runs mid-bind sets
            // its bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dratavan.xchat_android_core.decoration.car.bean.CarInfo carInfo = mCarInfo;
        java.lang.String carInfoPic = null;
        java.lang.String carInfoName = null;
        int colorsSelected = 0;
        java.lang.Boolean selected = mSelected;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null carInfo leaves pic and name null, and those nulls are still passed to the
                // image adapter and to setText below.
                if (carInfo != null) {
                    // read carInfo.pic
                    carInfoPic = carInfo.getPic();
                    // read carInfo.name
                    carInfoName = carInfo.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(selected)
                boolean selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedBoolean) {
                        // Records which color branch ran, in the local copy only.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(selected) ? R.color.appColor : R.color.color_666666
                colorsSelected = selectedBoolean ? getColorFromResource(tvName, R.color.appColor) : getColorFromResource(tvName, R.color.color_666666);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dratavan.erban.bindadapter.ViewAdapter.setNomalUrl(this.ivCar, carInfoPic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, carInfoName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // After invalidateAll this runs even while selected is unset, so the name starts in
            // color_666666.
            this.tvName.setTextColor(colorsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): carInfo
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
        flag 3 (0x8L): selected is false, color_666666
        flag 4 (0x10L): selected is true, appColor
    flag mapping end*/
}
